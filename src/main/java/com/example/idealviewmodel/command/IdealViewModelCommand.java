/*
 * Registers the client command tree with Brigadier. The bare command queues opening the editor.
 * "profile" hands the name to IdealViewModelApi.switchProfile and reports a refusal. "animation"
 * has a "main" and an "off" branch, built in one loop. Each branch takes a preset alone or a
 * preset followed by amplitude and speed, and every form ends in setAnimation. setAnimation edits
 * the config's settings in place and then saves animations.json. Handlers return 1 on success and
 * 0 on failure.
 */
package com.example.idealviewmodel.command;

import static net.fabricmc.fabric.api.client.command.v2.ClientCommandManager.argument;
import static net.fabricmc.fabric.api.client.command.v2.ClientCommandManager.literal;

import com.example.idealviewmodel.animation.AnimationManager;
import com.example.idealviewmodel.animation.AnimationPreset;
import com.example.idealviewmodel.animation.AnimationSettings;
import com.example.idealviewmodel.api.IdealViewModelApi;
import com.example.idealviewmodel.gui.IdealViewModelScreen;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.FloatArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import java.util.Arrays;
import java.util.Locale;

import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_7157;

/**
 * /idealviewmodel opens the editor; "profile &lt;name&gt;" switches profiles and
 * "animation &lt;main|off&gt; &lt;preset&gt; [&lt;amplitude&gt; &lt;speed&gt;]" sets a hand's swing preset.
 */
public final class IdealViewModelCommand {
    private IdealViewModelCommand() {}

    public static void register(CommandDispatcher<FabricClientCommandSource> dispatcher, class_7157 registryAccess) {
        LiteralArgumentBuilder<FabricClientCommandSource> animation = literal("animation");
        // Each pass builds the same branch, and its lambdas capture that pass's mainHand, so
        // "main" always edits the main hand and "off" always edits the off hand.
        for (boolean mainHand : new boolean[] {true, false}) {
            // Only the preset node and the speed node execute; the amplitude node has none, so
            // "main pulse 2" is rejected as incomplete.
            animation.then(literal(mainHand ? "main" : "off").then(argument("preset", StringArgumentType.word())
                    .executes(ctx -> setAnimation(ctx, mainHand, false))
                    .then(argument("amplitude", FloatArgumentType.floatArg())
                            .then(argument("speed", FloatArgumentType.floatArg())
                                    .executes(ctx -> setAnimation(ctx, mainHand, true))))));
        }
        // The animation branches built above are attached last, through then(animation).
        dispatcher.register(literal("idealviewmodel")
                .executes(ctx -> {
                    // Queued, so the editor opens after the chat screen has closed.
                    class_310 client = ctx.getSource().getClient();
                    client.method_18858(() -> client.method_1507(new IdealViewModelScreen()));
                    return 1;
                })
                .then(literal("profile").then(argument("name", StringArgumentType.word()).executes(ctx -> {
                    String name = StringArgumentType.getString(ctx, "name");
                    // A false result is reported as a refused name, and returning 0 marks the
                    // command as failed.
                    if (!IdealViewModelApi.switchProfile(name)) {
                        ctx.getSource().sendError(class_2561.method_43470("Refused profile name '" + name
                                + "': only letters, digits, - and _"));
                        return 0;
                    }
                    ctx.getSource().sendFeedback(class_2561.method_43470("Active profile: " + name));
                    return 1;
                })))
                .then(animation));
    }

    /** Amplitude and speed stay as they were when the command leaves them out. */
    private static int setAnimation(CommandContext<FabricClientCommandSource> ctx, boolean mainHand, boolean withValues) {
        String name = StringArgumentType.getString(ctx, "preset");
        AnimationPreset preset;
        try {
            // Matching ignores case, so "moon" gives MOON and "old_1_7" gives OLD_1_7; Locale.ROOT
            // keeps the "i" in "sigma" or "exhibition" from becoming a dotted capital under a
            // Turkish locale.
            preset = AnimationPreset.valueOf(name.toUpperCase(Locale.ROOT));
        } catch (IllegalArgumentException e) {
            ctx.getSource().sendError(class_2561.method_43470("Unknown preset '" + name + "', one of "
                    + Arrays.toString(AnimationPreset.values())));
            return 0;
        }
        // This is the live object in the config, changed in place, so the change takes effect
        // without a reload.
        AnimationSettings settings = mainHand ? IdealViewModelApi.config().mainHandAnimation
                : IdealViewModelApi.config().offHandAnimation;
        settings.preset = preset;
        // The float arguments have no bounds, so negative or zero amplitude and speed are stored
        // as given.
        if (withValues) {
            settings.amplitude = FloatArgumentType.getFloat(ctx, "amplitude");
            settings.speed = FloatArgumentType.getFloat(ctx, "speed");
        }
        // Saved at once, so the change survives even if the editor is never opened.
        AnimationManager.save();
        ctx.getSource().sendFeedback(class_2561.method_43470((mainHand ? "Main" : "Off") + " hand: " + preset
                + ", amplitude " + settings.amplitude + ", speed " + settings.speed));
        return 1;
    }
}
