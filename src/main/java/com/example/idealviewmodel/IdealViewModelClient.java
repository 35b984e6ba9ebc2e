/*
 * Client entry point: it loads the stored settings through the API, then registers the client
 * commands, the keybinds and an entity-attack hook, and logs a load message. The attack hook tells
 * the hand renderer which hand struck an entity.
 */
package com.example.idealviewmodel;

import com.example.idealviewmodel.api.IdealViewModelApi;
import com.example.idealviewmodel.command.IdealViewModelCommand;
import com.example.idealviewmodel.keybind.KeybindManager;
import com.example.idealviewmodel.renderer.HandRenderManager;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.minecraft.class_1269;

public class IdealViewModelClient implements ClientModInitializer {
    /**
     * Global mutable flag that any class can read or flip. It starts on the main hand.
     */
    public static boolean editingMainHand = true;

    @Override
    public void onInitializeClient() {
        // Runs first, so config, profiles and animation data are loaded before any command,
        // keybind or attack callback is registered.
        IdealViewModelApi.initialize();
        ClientCommandRegistrationCallback.EVENT.register(IdealViewModelCommand::register);
        KeybindManager.register();
        AttackEntityCallback.EVENT.register((player, level, hand, entity, hitResult) -> {
            // Fires on each entity attack and passes the attacking hand to the renderer. The
            // callback's return value is the same constant on every call.
            HandRenderManager.markEntityAttack(hand);
            return class_1269.field_5811;
        });
        System.out.println("[IdealViewModel] loaded");
    }
}
