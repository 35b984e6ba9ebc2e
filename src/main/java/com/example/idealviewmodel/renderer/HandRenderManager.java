package com.example.idealviewmodel.renderer;

import com.example.idealviewmodel.animation.AnimationPreset;
import com.example.idealviewmodel.animation.AnimationPresetApplier;
import com.example.idealviewmodel.animation.AnimationSettings;
import com.example.idealviewmodel.config.Config;
import com.example.idealviewmodel.config.ConfigManager;
import com.example.idealviewmodel.config.Transform;

import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_239;
import net.minecraft.class_310;
import net.minecraft.class_3489;
import net.minecraft.class_4587;
import net.minecraft.class_746;

/**
 * Applies the configured first-person transforms around item and hand rendering.
 *
 * <h2>Push order</h2>
 * <ol>
 *   <li>{@link #pushItemTransform} — <b>global item</b> TRS → <b>per-item</b> TRS
 *       → <b>animation preset</b> offset (only while swinging with an active preset).</li>
 *   <li>{@link #pushHandTransform} — hand-settings TRS.</li>
 * </ol>
 */
public final class HandRenderManager {

    /** Last-time-of-attack timestamps (System.nanoTime) per hand. */
    private static final long[] lastAttackNanos = {Long.MIN_VALUE / 2, Long.MIN_VALUE / 2};

    /** Window within which an entity attack is considered recent. */
    private static final long ATTACK_WINDOW_NANOS = 500_000_000L;

    private HandRenderManager() {}

    // ─── Resolution ─────────────────────────────────────────────────────

    public static RenderContext resolve(class_1799 stack, class_1268 hand) {
        // Anything other than the main hand is treated as the off hand.
        boolean mainHand = hand == class_1268.field_5808;
        return RendererCache.resolve(stack, mainHand);
    }

    // ─── Attack detection ──────────────────────────────────────────────

    public static void markEntityAttack(class_1268 hand) {
        boolean mainHand = hand == class_1268.field_5808;
        // Slot 0 holds the main hand and slot 1 the off hand, the same indexing used when reading.
        lastAttackNanos[mainHand ? 0 : 1] = System.nanoTime();
    }

    // ─── Frozen-swing logic ─────────────────────────────────────────────

    /**
     * Replace vanilla's swingProgress input with 0 when an animation preset
     * replaces vanilla swing for this hand, or when the hand's swing is frozen.
     */
    public static float adjustSwingProgress(RenderContext ctx, float vanillaSwingProgress) {
        // An active swing preset zeroes vanilla swing even when ctx is inactive. This keeps
        // vanilla motion from stacking with the preset offset.
        if (shouldReplaceVanillaSwing(ctx)) return 0.0f;
        // Freezing only applies when the context is active and has hand settings.
        if (ctx.active && ctx.handSettings != null && ctx.handSettings.freezeSwing) return 0.0f;
        return vanillaSwingProgress;
    }

    /**
     * Replace vanilla's equipProgress input with 1.0 (hand fully raised) on
     * frozen-equip swaps.
     */
    public static float adjustEquipProgress(RenderContext ctx, float vanillaEquippedProgress) {
        // 1.0 pins the hand fully raised, so equip swaps show no lowering.
        if (ctx.active && ctx.handSettings != null && ctx.handSettings.freezeEquip) return 1.0f;
        return vanillaEquippedProgress;
    }

    // ─── Transform push / pop ──────────────────────────────────────────

    /**
     * {@code push(); applyGlobal; applyPerItem; applyAnimation} — the animation
     * offset is applied only while swinging with an active swing preset.
     */
    public static void pushItemTransform(class_4587 poseStack, RenderContext ctx, float swingProgress) {
        // This push must be matched by popItemTransform on every path. Transforms compose in call
        // order: global first, then per-item, then animation.
        poseStack.method_22903();
        Transform global = globalItemTransform(ctx.mainHand);
        TransformApplier.apply(poseStack, global);
        if (ctx.active && ctx.itemSettings != null) {
            TransformApplier.apply(poseStack, ctx.itemSettings.transform);
        }
        // The progress is clamped to 0..1 before use: 1.2 becomes 1.0 and -0.1 becomes 0.
        float progress = swingProgress < 0.0f ? 0.0f : (swingProgress > 1.0f ? 1.0f : swingProgress);
        // At progress 0 no offset is applied, so an idle hand keeps only its static transforms.
        if (progress > 0.0f && shouldReplaceVanillaSwing(ctx)) {
            AnimationSettings anim = animationSettings(ctx.mainHand);
            Transform delta = AnimationPresetApplier.computeOffset(anim, progress, ctx.mainHand);
            TransformApplier.apply(poseStack, delta);
        }
    }

    /** True when this hand's animation preset replaces vanilla swing. */
    private static boolean shouldReplaceVanillaSwing(RenderContext ctx) {
        // A null context never replaces vanilla swing.
        return ctx != null && hasActiveSwingPreset(ctx.mainHand);
    }

    /** True when this hand's animation has a swing preset with a positive amplitude. */
    private static boolean hasActiveSwingPreset(boolean mainHand) {
        AnimationSettings anim = animationSettings(mainHand);
        // A preset with zero amplitude counts as inactive.
        return anim.preset != AnimationPreset.NONE && anim.amplitude > 0.0f;
    }

    private static boolean recentlyAttackedEntity(boolean mainHand) {
        long attack = lastAttackNanos[mainHand ? 0 : 1];
        // The difference is compared rather than the raw timestamps, because nanoTime has no fixed
        // origin. The Long.MIN_VALUE / 2 start makes a hand that never attacked read as long ago
        // without overflowing.
        return System.nanoTime() - attack <= ATTACK_WINDOW_NANOS;
    }

    private static boolean isHeldItemSword(boolean mainHand) {
        class_746 player = class_310.method_1551().field_1724;
        if (player == null) return false;
        class_1799 held = mainHand ? player.method_6047() : player.method_6079();
        return held.method_31573(class_3489.field_42611);
    }

    private static boolean isTargetingBlock() {
        class_239 hitResult = class_310.method_1551().field_1765;
        return hitResult != null && hitResult.method_17783() == class_239.class_240.field_1332;
    }

    private static Transform globalItemTransform(boolean mainHand) {
        Config config = ConfigManager.get();
        // Each hand has its own global item transform in the config.
        return mainHand ? config.mainHandGlobalItem : config.offHandGlobalItem;
    }

    private static AnimationSettings animationSettings(boolean mainHand) {
        Config config = ConfigManager.get();
        return mainHand ? config.mainHandAnimation : config.offHandAnimation;
    }

    public static void popItemTransform(class_4587 poseStack, RenderContext ctx) {
        // This pops unconditionally to balance pushItemTransform, which always pushes. ctx is not
        // used.
        poseStack.method_22909();
    }

    /** {@code push; applyHand}. */
    public static void pushHandTransform(class_4587 poseStack, RenderContext ctx) {
        // The push happens even when nothing is applied, so popHandTransform stays balanced.
        poseStack.method_22903();
        if (ctx.active && ctx.handSettings != null) {
            TransformApplier.apply(poseStack, ctx.handSettings.transform);
        }
    }

    public static void popHandTransform(class_4587 poseStack, RenderContext ctx) {
        poseStack.method_22909();
    }
}
