package com.example.idealviewmodel.config;

import com.example.idealviewmodel.animation.AnimationSettings;

/** The mod's settings, written to config.json. */
public class Config {
    public Transform mainHandGlobalItem = new Transform();
    public Transform offHandGlobalItem = new Transform();
    /** Transient: AnimationManager keeps these in animations.json. */
    public transient AnimationSettings mainHandAnimation = new AnimationSettings();
    public transient AnimationSettings offHandAnimation = new AnimationSettings();
    /** Name of the profile whose file ProfileManager loads. */
    public String activeProfile = "default";
}
