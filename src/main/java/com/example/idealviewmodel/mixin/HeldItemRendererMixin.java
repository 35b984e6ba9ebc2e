/*
 * Hooks the first-person held-item render method. At HEAD, resolve stores this call's render
 * context, matrix stack and raw swing progress. The two variable handlers then replace the swing
 * and equip progress with HandRenderManager's values. Each item draw and arm draw is wrapped in a
 * push before the call and a pop after it, so the transforms affect only those draws. The shared
 * state lives in @Unique fields on the renderer and is overwritten on each call, so it assumes one
 * call finishes before the next begins.
 */
package com.example.idealviewmodel.mixin;

import com.example.idealviewmodel.renderer.HandRenderManager;
import com.example.idealviewmodel.renderer.RenderContext;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_742;
import net.minecraft.class_759;

/**
 * Joins HandRenderManager to renderFirstPersonItem: adjusts the swing and equip progress and
 * wraps vanilla's item and arm calls in the configured transforms.
 */
@Mixin(class_759.class)
public abstract class HeldItemRendererMixin {
    /**
     * Owner and name without a descriptor, so any overload of either method matches.
     */
    private static final String RENDER_ITEM = "Lnet/minecraft/class_759;method_3233";
    private static final String RENDER_ARM = "Lnet/minecraft/class_759;method_3219";

    @Unique private RenderContext idealviewmodel$ctx;
    @Unique private class_4587 idealviewmodel$matrices;
    /** The swing progress as it came in, before adjustSwingProgress. */
    @Unique private float idealviewmodel$swing;

    // Declared before the two HEAD variable changes below, so it runs first and they see its ctx.
    @Inject(method = "method_3228", at = @At("HEAD"))
    private void idealviewmodel$resolve(class_742 player, float tickDelta, float pitch, class_1268 hand,
            float swingProgress, class_1799 item, float equipProgress, class_4587 matrices,
            class_4597 vertexConsumers, int light, CallbackInfo ci) {
        idealviewmodel$ctx = HandRenderManager.resolve(item, hand);
        idealviewmodel$matrices = matrices;
        // Kept raw because pushItemTransform runs after adjustSwingProgress may have replaced the
        // parameter.
        idealviewmodel$swing = swingProgress;
    }

    // Float parameters by ordinal: tickDelta 0, pitch 1, swingProgress 2, equipProgress 3.
    @ModifyVariable(method = "method_3228", at = @At("HEAD"), argsOnly = true, ordinal = 2)
    private float idealviewmodel$swingProgress(float swingProgress) {
        // Uses the ctx that resolve stored for this same call.
        return HandRenderManager.adjustSwingProgress(idealviewmodel$ctx, swingProgress);
    }

    @ModifyVariable(method = "method_3228", at = @At("HEAD"), argsOnly = true, ordinal = 3)
    private float idealviewmodel$equipProgress(float equipProgress) {
        return HandRenderManager.adjustEquipProgress(idealviewmodel$ctx, equipProgress);
    }

    /**
     * Fires just before each invocation of the item draw in the method, opening a transform for
     * that draw alone.
     */
    @Inject(method = "method_3228", at = @At(value = "INVOKE", target = RENDER_ITEM))
    private void idealviewmodel$pushItem(CallbackInfo ci) {
        HandRenderManager.pushItemTransform(idealviewmodel$matrices, idealviewmodel$ctx, idealviewmodel$swing);
    }

    /**
     * Shifted to just after the call returns, so each push has a pop and the matrix stack is back
     * at its depth before the next draw.
     */
    @Inject(method = "method_3228", at = @At(value = "INVOKE", target = RENDER_ITEM, shift = At.Shift.AFTER))
    private void idealviewmodel$popItem(CallbackInfo ci) {
        HandRenderManager.popItemTransform(idealviewmodel$matrices, idealviewmodel$ctx);
    }

    @Inject(method = "method_3228", at = @At(value = "INVOKE", target = RENDER_ARM))
    private void idealviewmodel$pushHand(CallbackInfo ci) {
        // The arm gets its own push and pop pair, separate from the item's, so the hand transform
        // does not carry over to the item.
        HandRenderManager.pushHandTransform(idealviewmodel$matrices, idealviewmodel$ctx);
    }

    @Inject(method = "method_3228", at = @At(value = "INVOKE", target = RENDER_ARM, shift = At.Shift.AFTER))
    private void idealviewmodel$popHand(CallbackInfo ci) {
        HandRenderManager.popHandTransform(idealviewmodel$matrices, idealviewmodel$ctx);
    }
}
