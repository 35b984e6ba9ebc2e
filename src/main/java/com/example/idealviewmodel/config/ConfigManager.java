/*
 * Holds the single shared Config and reads and writes the mod's JSON files under idealviewmodel/
 * in the Fabric config directory. read and write are generic, so config.json, animations.json and
 * profile files all go through them. I/O failures are rethrown as UncheckedIOException.
 */
package com.example.idealviewmodel.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Holds the config and reads and writes the mod's JSON files under config/idealviewmodel/.
 */
public final class ConfigManager {
    /**
     * Gson skips transient fields, so the Config's animation settings never reach config.json;
     * ItemProfileEntry.copy also uses this instance.
     */
    public static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Defaults until load replaces the object; a caller holding the old reference keeps the old
     * object.
     */
    private static Config config = new Config();

    private ConfigManager() {}

    public static void load() {
        config = read("config.json", Config.class, new Config());
    }

    public static Config get() {
        return config;
    }

    public static void save() {
        write("config.json", config);
    }

    /** Reads a file of the mod's folder, or gives the fallback when there is none yet. */
    public static <T> T read(String file, Class<T> type, T fallback) {
        Path path = path(file);
        // Only a missing file gives the fallback; an existing file is parsed as is, and malformed
        // JSON throws Gson's JsonSyntaxException, which is not caught here.
        if (!Files.exists(path)) return fallback;
        try {
            return GSON.fromJson(Files.readString(path), type);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void write(String file, Object value) {
        Path path = path(file);
        try {
            // Creates any missing folders, such as profiles/ on a profile's first save.
            Files.createDirectories(path.getParent());
            Files.writeString(path, GSON.toJson(value));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static Path path(String file) {
        // For example, "profiles/default.json" resolves to idealviewmodel/profiles/default.json
        // inside the config directory.
        return FabricLoader.getInstance().getConfigDir().resolve("idealviewmodel").resolve(file);
    }
}
