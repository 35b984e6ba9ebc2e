package com.example.idealviewmodel.animation;

/** One hand's swing preset with its strength and wave speed. */
public class AnimationSettings {
    public AnimationPreset preset = AnimationPreset.NONE;
    public float amplitude = 1.0f;
    public float speed = 1.0f;
}
