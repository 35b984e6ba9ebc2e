package com.example.idealviewmodel.animation;

/** Swing animation presets; AnimationPresetApplier gives each its offset. */
public enum AnimationPreset {
    NONE, PULSE, EXHIBITION, SIGMA, OLD_1_7, RISE, MOON, ASTOLFO
}
