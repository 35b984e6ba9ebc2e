package com.example.idealviewmodel.profile;

import com.example.idealviewmodel.config.ConfigManager;
import com.example.idealviewmodel.config.HandSettings;
import com.example.idealviewmodel.config.ItemSettings;

/** What a profile stores for one item: the favorite flag and both hands' settings. */
public class ItemProfileEntry {
    public boolean favorite;
    private HandSettings mainHandSettings = new HandSettings();
    private HandSettings offHandSettings = new HandSettings();
    private ItemSettings mainItemSettings = new ItemSettings();
    private ItemSettings offItemSettings = new ItemSettings();

    /** The live object, changed in place by the editor. */
    public HandSettings handSettings(boolean mainHand) {
        return mainHand ? mainHandSettings : offHandSettings;
    }

    public ItemSettings itemSettings(boolean mainHand) {
        return mainHand ? mainItemSettings : offItemSettings;
    }

    public void setHandSettings(boolean mainHand, HandSettings settings) {
        if (mainHand) mainHandSettings = settings; else offHandSettings = settings;
    }

    public void setItemSettings(boolean mainHand, ItemSettings settings) {
        if (mainHand) mainItemSettings = settings; else offItemSettings = settings;
    }

    /** A deep copy through JSON, so undo steps and the clipboard share no object with a profile. */
    public ItemProfileEntry copy() {
        return ConfigManager.GSON.fromJson(ConfigManager.GSON.toJson(this), ItemProfileEntry.class);
    }
}
