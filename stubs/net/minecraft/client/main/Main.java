package net.minecraft.client.main;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.minecraft.*;

/**
 * Stand-in for the game's launcher with Fabric Loader: loads the mods that fabric.mod.json names,
 * then plays the player's part from lines on standard input (the README lists them).
 */
public final class Main {
    private static final CommandDispatcher<FabricClientCommandSource> DISPATCHER = new CommandDispatcher<>();

    private Main() {}

    /**
     * The game's main parses launch options and opens the game window, while this one drives the
     * client from lines on standard input.
     */
    public static void main(String[] args) throws Exception {
        load();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.isBlank()) continue;
            System.out.println("> " + line.trim());
            handle(line.trim());
        }
    }

    /** Fabric Loader's part, then the client commands register. */
    public static void load() throws Exception {
        // Runs only the client entrypoints, each built through its no-argument constructor, while
        // Fabric Loader also runs main entrypoints first and resolves dependencies and mixins.
        JsonElement mod = JsonParser.parseReader(new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json")));
        for (JsonElement entrypoint : mod.getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray("client")) {
            ((ClientModInitializer) Class.forName(entrypoint.getAsString()).getDeclaredConstructor().newInstance())
                    .onInitializeClient();
        }
        // Commands register once, here, with null for the registry access, while Fabric API fires
        // this callback with real access each time the client joins a world.
        ClientCommandRegistrationCallback.EVENT.invoker().register(DISPATCHER, null);
    }

    public static void handle(String line) {
        class_310 client = class_310.method_1551();
        class_437 screen = client.field_1755;
        String[] w = line.split(" +");
        if (screen == null && List.of("press", "type", "click", "scroll", "screen", "close").contains(w[0])) {
            System.out.println("no screen is open");
            return;
        }
        if (line.startsWith("/")) {
            try {
                DISPATCHER.execute(line.substring(1), new FabricClientCommandSource());
            } catch (CommandSyntaxException e) {
                System.out.println("error: " + e.getMessage());
            }
            // The client ticks once only after a command or key line, while the game ticks twenty
            // times a second whatever the input.
            client.tick();
        } else switch (w[0]) {
            case "key" -> {
                if (class_304.ALL.containsKey(w[1])) class_304.ALL.get(w[1]).press();
                else System.out.println("no key binding " + w[1]);
                client.tick();
            }
            case "press" -> System.out.println("handled: " + screen.method_25404(Integer.parseInt(w[1]), 0,
                    w.length > 2 ? Integer.parseInt(w[2]) : 0));
            case "type" -> line.substring(5).chars().forEach(c -> screen.method_25400((char) c, 0));
            case "click" -> System.out.println("handled: "
                    + screen.method_25402(Double.parseDouble(w[1]), Double.parseDouble(w[2]), 0));
            case "scroll" -> System.out.println("handled: " + screen.method_25401(Double.parseDouble(w[1]),
                    Double.parseDouble(w[2]), 0, Double.parseDouble(w[3])));
            case "hold" -> {
                class_1799 stack = new class_1799(class_7923.field_41178.method_10223(new class_2960(w[2])));
                if (w[1].equals("main")) client.field_1724.mainHandStack = stack;
                else client.field_1724.offHandStack = stack;
            }
            case "attack" -> System.out.println("attack: " + AttackEntityCallback.EVENT.invoker().interact(client.field_1724,
                    new class_1937(), w[1].equals("main") ? class_1268.field_5808 : class_1268.field_5810,
                    new class_1297(), new class_3966()));
            case "screen" -> {
                class_332 gfx = new class_332();
                screen.method_25394(gfx, 0, 0, 0.0f);
                for (class_364 c : screen.method_25396()) {
                    class_339 b = (class_339) c;
                    System.out.printf("%s %d,%d %dx%d \"%s\"%s%n", b.getClass().getSimpleName(), b.method_46426(), b.method_46427(),
                            b.method_25368(), b.method_25364(), b.method_25369().getString(), b.field_22763 ? "" : " inactive");
                }
                gfx.drawn.forEach(d -> System.out.println("  drew " + d));
            }
            case "close" -> screen.method_25419();
            default -> System.out.println("unknown line: " + line);
        }
        System.out.println("screen: " + (client.field_1755 == null ? "none" : client.field_1755.getClass().getSimpleName()));
    }
}
