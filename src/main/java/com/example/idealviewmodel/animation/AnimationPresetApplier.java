/*
 * Turns a swing progress into a positional and rotational offset for one of seven named animation
 * presets. computeOffset rejects inactive input, then clamps progress, floors speed and picks a
 * mirroring sign. It then hands a fresh Transform to one preset method, which overwrites all six
 * fields. Each preset mixes the same few sine curves, all zero at progress 0 and 1, scaled by
 * amplitude and fixed per-axis weights.
 */
package com.example.idealviewmodel.animation;

import com.example.idealviewmodel.config.Transform;

public final class AnimationPresetApplier {
    private static final float PI = (float) Math.PI;

    private AnimationPresetApplier() {
    }

    /**
     * Returns an untouched new Transform when settings are null, the preset is NONE, or amplitude
     * or progress is zero or below. Otherwise it returns the preset's offset.
     */
    public static Transform computeOffset(AnimationSettings settings, float swingProgress, boolean mainHand) {
        Transform t = new Transform();
        if (settings == null || settings.preset == AnimationPreset.NONE || settings.amplitude <= 0.0f || swingProgress <= 0.0f) {
            return t;
        }

        float p = clamp01(swingProgress);
        float amp = settings.amplitude;
        // The floor of 0.1 keeps the extra oscillation term from stalling at zero speed or running
        // backwards. Speed only scales that term's frequency, never the main arc or snap curves.
        float speed = Math.max(0.1f, settings.speed);
        // For the off hand, side is -1. This mirrors posX, rotY and rotZ, while posY, posZ and
        // rotX stay the same for both hands.
        float side = mainHand ? 1.0f : -1.0f;

        switch (settings.preset) {
            case PULSE -> pulse(t, p, amp, speed, side);
            case EXHIBITION -> exhibition(t, p, amp, speed, side);
            case SIGMA -> sigma(t, p, amp, speed, side);
            case OLD_1_7 -> old17(t, p, amp, speed, side);
            case RISE -> rise(t, p, amp, speed, side);
            case MOON -> moon(t, p, amp, speed, side);
            case ASTOLFO -> astolfo(t, p, amp, speed, side);
            // Any listed preset without its own case leaves the Transform as created.
            default -> {
            }
        }
        return t;
    }

    private static void pulse(Transform t, float p, float a, float speed, float side) {
        // arc = sin(sqrt(p)·π) peaks early, at p = 0.25, where sqrt is 0.5. snap = sin(p²·π) peaks
        // late, at p ≈ 0.707. For example, at p = 0.25 and amplitude 1, arc is 1 and snap is about
        // 0.195. That gives posY = 0.42 and rotX = -54.
        float arc = sin((float) Math.sqrt(p) * PI);
        float snap = sin(p * p * PI);
        float twist = sin(p * PI * speed) * sin(p * PI);
        t.posX = side * -0.30f * a * snap;
        t.posY = 0.42f * a * arc;
        t.posZ = -0.24f * a * snap;
        t.rotX = -54.0f * a * arc;
        t.rotY = side * 48.0f * a * snap;
        t.rotZ = side * 20.0f * a * twist;
    }

    private static void exhibition(Transform t, float p, float a, float speed, float side) {
        float arc = sin((float) Math.sqrt(p) * PI);
        float cut = sin(p * PI);
        // Twice the swing frequency times speed. Multiplying by cut fades the wobble to zero at
        // both ends of the swing.
        float wobble = sin(p * PI * 2.0f * speed) * cut;
        t.posX = side * -0.42f * a * arc;
        t.posY = 0.09f * a * cut;
        t.posZ = -0.32f * a * arc;
        t.rotX = -38.0f * a * arc;
        t.rotY = side * 84.0f * a * arc;
        t.rotZ = side * -16.0f * a * wobble;
    }

    private static void sigma(Transform t, float p, float a, float speed, float side) {
        float snap = sin(p * p * PI);
        float arc = sin((float) Math.sqrt(p) * PI);
        float roll = sin(p * PI * speed) * sin(p * PI);
        t.posX = side * -0.14f * a * snap;
        t.posY = 0.25f * a * arc;
        t.posZ = -0.38f * a * snap;
        t.rotX = -82.0f * a * arc;
        t.rotY = side * 24.0f * a * snap;
        t.rotZ = side * 58.0f * a * roll;
    }

    private static void old17(Transform t, float p, float a, float speed, float side) {
        float arc = sin((float) Math.sqrt(p) * PI);
        float cut = sin(p * PI);
        t.posX = side * -0.26f * a * arc;
        t.posY = -0.02f * a * cut;
        t.posZ = -0.16f * a * arc;
        t.rotX = -96.0f * a * arc;
        t.rotY = side * 32.0f * a * arc;
        // The only roll in this preset is a small speed-scaled wiggle, damped by cut.
        t.rotZ = side * 8.0f * a * sin(p * PI * speed) * cut;
    }

    private static void rise(Transform t, float p, float a, float speed, float side) {
        float arc = sin((float) Math.sqrt(p) * PI);
        float snap = sin(p * p * PI);
        float wobble = sin(p * PI * 2.5f * speed) * sin(p * PI);
        t.posX = side * -0.34f * a * snap;
        t.posY = -0.12f * a * arc;
        t.posZ = -0.28f * a * arc;
        t.rotX = -54.0f * a * arc;
        t.rotY = side * -62.0f * a * snap;
        t.rotZ = side * 34.0f * a * wobble;
    }

    private static void moon(Transform t, float p, float a, float speed, float side) {
        float arc = sin((float) Math.sqrt(p) * PI);
        float orbit = sin(p * PI);
        float twist = sin(p * PI * 1.5f * speed) * orbit;
        t.posX = side * 0.18f * a * orbit;
        t.posY = 0.18f * a * arc;
        t.posZ = -0.34f * a * orbit;
        t.rotX = -68.0f * a * arc;
        t.rotY = side * 68.0f * a * orbit;
        t.rotZ = side * -48.0f * a * twist;
    }

    private static void astolfo(Transform t, float p, float a, float speed, float side) {
        float arc = sin((float) Math.sqrt(p) * PI);
        float snap = sin(p * p * PI);
        float spin = sin(p * PI * 2.0f * speed) * sin(p * PI);
        t.posX = side * -0.22f * a * arc;
        t.posY = 0.22f * a * snap;
        t.posZ = -0.30f * a * arc;
        t.rotX = -44.0f * a * arc;
        t.rotY = side * 42.0f * a * snap;
        t.rotZ = side * 78.0f * a * spin;
    }

    /**
     * Float wrapper so the preset math stays in float without casts at each call.
     */
    private static float sin(float value) {
        return (float) Math.sin(value);
    }

    /**
     * Limits progress to 0..1, so sqrt and squaring stay within the curves' intended single hump.
     */
    private static float clamp01(float value) {
        return Math.max(0.0f, Math.min(1.0f, value));
    }
}
