/*
 * Moves both hands' animation settings between animations.json and the transient fields of the
 * shared Config. load reads the file and puts its two objects into the current config; save
 * collects the config's objects and writes them back. load must follow ConfigManager.load, which
 * replaces the Config with one holding default animations.
 */
package com.example.idealviewmodel.animation;

import com.example.idealviewmodel.config.Config;
import com.example.idealviewmodel.config.ConfigManager;

/** Keeps both hands' animation settings in animations.json, apart from the config. */
public final class AnimationManager {
    private static final String FILE = "animations.json";

    /** The file's layout. */
    private static final class Animations {
        AnimationSettings mainHand = new AnimationSettings();
        AnimationSettings offHand = new AnimationSettings();
    }

    private AnimationManager() {}

    public static void load() {
        // A missing file yields the fallback's default settings; the loaded objects are then
        // shared by reference with the config, so in-place edits reach save.
        Animations stored = ConfigManager.read(FILE, Animations.class, new Animations());
        Config cfg = ConfigManager.get();
        cfg.mainHandAnimation = stored.mainHand;
        cfg.offHandAnimation = stored.offHand;
    }

    public static void save() {
        Animations stored = new Animations();
        stored.mainHand = ConfigManager.get().mainHandAnimation;
        stored.offHand = ConfigManager.get().offHandAnimation;
        ConfigManager.write(FILE, stored);
    }
}
