/*
 * Static facade through which the rest of the client reads and edits settings. Per-item edits are
 * read from the active profile, changed in place and written back through put. put marks the
 * profile dirty, which may trigger a save. Bulk operations (resetAll, saveNow, switchProfile) also
 * invalidate the renderer cache. resetAll and a successful profile switch clear the one shared
 * undo history.
 */
package com.example.idealviewmodel.api;

import com.example.idealviewmodel.animation.AnimationManager;
import com.example.idealviewmodel.clipboard.TransformClipboard;
import com.example.idealviewmodel.clipboard.UndoRedoManager;
import com.example.idealviewmodel.config.Config;
import com.example.idealviewmodel.config.ConfigManager;
import com.example.idealviewmodel.config.HandSettings;
import com.example.idealviewmodel.config.ItemSettings;
import com.example.idealviewmodel.config.Transform;
import com.example.idealviewmodel.profile.ItemProfileEntry;
import com.example.idealviewmodel.profile.Profile;
import com.example.idealviewmodel.profile.ProfileManager;
import com.example.idealviewmodel.renderer.RendererCache;

/**
 * Internal API surface wrapping ConfigManager, ProfileManager and the shared
 * UndoRedoManager.
 */
public final class IdealViewModelApi {
    /**
     * A single history shared by every caller. It is cleared by resetAll and by a successful
     * profile switch, so steps never cross profiles.
     */
    private static final UndoRedoManager UNDO_REDO = new UndoRedoManager();

    private IdealViewModelApi() {}

    /**
     * Order matters only as written: config, then profiles, then animations.
     */
    public static void initialize() {
        ConfigManager.load();
        ProfileManager.load();
        AnimationManager.load();
    }

    public static Config config() {
        return ConfigManager.get();
    }

    public static UndoRedoManager undoRedo() {
        return UNDO_REDO;
    }

    public static Profile activeProfile() {
        return ProfileManager.active();
    }

    public static ItemProfileEntry getOrDefault(String itemId) {
        return ProfileManager.active().getOrDefault(itemId);
    }

    /**
     * Every write goes through here, so each edit marks the profile dirty and may save it.
     */
    public static void put(String itemId, ItemProfileEntry entry) {
        ProfileManager.active().put(itemId, entry);
        ProfileManager.markDirtyAndMaybeSave();
    }

    /**
     * Read-modify-write: an item with only a default entry gains a stored one after this call.
     */
    public static void setHandSettings(String itemId, boolean mainHand, HandSettings settings) {
        ItemProfileEntry entry = getOrDefault(itemId);
        entry.setHandSettings(mainHand, settings);
        put(itemId, entry);
    }

    public static void setItemSettings(String itemId, boolean mainHand, ItemSettings settings) {
        ItemProfileEntry entry = getOrDefault(itemId);
        entry.setItemSettings(mainHand, settings);
        put(itemId, entry);
    }

    public static void reset(String itemId) {
        put(itemId, new ItemProfileEntry());
    }

    /**
     * Uses get rather than getOrDefault, so an item with no stored entry reports false and gains
     * no entry.
     */
    public static boolean isFavorite(String itemId) {
        ItemProfileEntry e = ProfileManager.active().get(itemId);
        return e != null && e.favorite;
    }

    public static void toggleFavorite(String itemId) {
        ItemProfileEntry entry = getOrDefault(itemId);
        entry.favorite = !entry.favorite;
        put(itemId, entry);
    }

    /**
     * Passes the stored entry as is, which may be null when the item has none.
     */
    public static void copy(String itemId) {
        TransformClipboard.copy(ProfileManager.active().get(itemId));
    }

    /**
     * Returns false and leaves the item untouched when the clipboard yields nothing.
     */
    public static boolean paste(String itemId) {
        ItemProfileEntry pasted = TransformClipboard.paste();
        if (pasted == null) return false;
        put(itemId, pasted);
        return true;
    }

    /**
     * Clears every per-item entry of the active profile and resets the global
     * main-hand and off-hand transforms back to defaults, then saves and clears
     * the undo history.
     */
    public static void resetAll() {
        ProfileManager.active().entries.clear();
        Config cfg = ConfigManager.get();
        cfg.mainHandGlobalItem = new Transform();
        cfg.offHandGlobalItem = new Transform();
        // The config is saved at once, while the profile goes through the dirty path.
        ConfigManager.save();
        ProfileManager.markDirtyAndMaybeSave();
        RendererCache.invalidate();
        UNDO_REDO.clear();
    }

    public static void saveConfig() {
        ConfigManager.save();
    }

    /**
     * Unlike saveConfig, this also writes the active profile immediately and invalidates the
     * renderer cache.
     */
    public static void saveNow() {
        ConfigManager.save();
        ProfileManager.saveActive();
        RendererCache.invalidate();
    }

    public static boolean switchProfile(String name) {
        boolean switched = ProfileManager.switchTo(name);
        // On a failed switch, the cache and undo history of the current profile are kept.
        if (switched) {
            RendererCache.invalidate();
            UNDO_REDO.clear();
        }
        return switched;
    }
}
