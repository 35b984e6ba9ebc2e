package net.minecraft;

import java.util.ArrayDeque;
import java.util.Queue;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

/** Stand-in for Minecraft's MinecraftClient: the player, the open screen and the task queue. */
public final class class_310 {
    private static final class_310 INSTANCE = new class_310();
    public final class_746 field_1724 = new class_746();
    public class_239 field_1765;
    public final class_327 field_1772 = new class_327();
    public class_437 field_1755;
    private final Queue<Runnable> tasks = new ArrayDeque<>();

    private class_310() {
        field_1724.mainHandStack = new class_1799(class_1802.field_8802);
    }

    public static class_310 method_1551() {
        return INSTANCE;
    }

    /** Shows a screen at the launcher's 640x360, telling the old one it was removed. */
    public void method_1507(class_437 screen) {
        if (field_1755 != null) field_1755.method_25432();
        field_1755 = screen;
        if (screen != null) screen.method_25423(this, 640, 360);
    }

    public void method_18858(Runnable task) {
        tasks.add(task);
    }

    /** One client tick: the queued tasks, then the end-of-tick listeners. */
    public void tick() {
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }
}
