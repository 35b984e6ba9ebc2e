package com.example.idealviewmodel.keybind;

import com.example.idealviewmodel.gui.IdealViewModelScreen;

import org.lwjgl.glfw.GLFW;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import net.minecraft.class_3675;

/** The key binding that opens the editor, on I, which vanilla leaves free. */
public final class KeybindManager {
    private KeybindManager() {}

    public static void register() {
        class_304 open = KeyBindingHelper.registerKeyBinding(new class_304("key.idealviewmodel.open",
                class_3675.class_307.field_1668, GLFW.GLFW_KEY_I, "category.idealviewmodel"));
        // The while loop drains every queued press; two presses in one tick make two screens, and
        // only the second one stays.
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            while (open.method_1436()) client.method_1507(new IdealViewModelScreen());
        });
    }
}
