package com.example.idealviewmodel.profile;

import com.example.idealviewmodel.config.ConfigManager;

import java.util.regex.Pattern;

/** Loads, saves and switches the active profile, kept in profiles/&lt;name&gt;.json. */
public final class ProfileManager {
    /** Names become file names, so only letters, digits, '-' and '_' are taken. */
    private static final Pattern NAME = Pattern.compile("[A-Za-z0-9_-]+");
    private static Profile active = new Profile();
    private static long lastSaveMillis;

    private ProfileManager() {}

    /** Reads the profile that the config names; a new name starts empty. */
    public static void load() {
        active = ConfigManager.read(file(), Profile.class, new Profile());
    }

    public static Profile active() {
        return active;
    }

    public static void saveActive() {
        ConfigManager.write(file(), active);
        lastSaveMillis = System.currentTimeMillis();
    }

    /** Writes at most once a second, so a dragged slider does not write on every step. */
    public static void markDirtyAndMaybeSave() {
        if (System.currentTimeMillis() - lastSaveMillis >= 1000) saveActive();
    }

    public static boolean switchTo(String name) {
        if (!NAME.matcher(name).matches()) return false;
        saveActive();
        ConfigManager.get().activeProfile = name;
        load();
        ConfigManager.save();
        return true;
    }

    private static String file() {
        return "profiles/" + ConfigManager.get().activeProfile + ".json";
    }
}
