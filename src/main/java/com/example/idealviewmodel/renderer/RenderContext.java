package com.example.idealviewmodel.renderer;

import com.example.idealviewmodel.config.HandSettings;
import com.example.idealviewmodel.config.ItemSettings;
import com.example.idealviewmodel.profile.ItemProfileEntry;

/** One hand's resolved settings for a frame; inactive when the item has no stored entry. */
public class RenderContext {
    public final boolean active;
    public final boolean mainHand;
    public final HandSettings handSettings;
    public final ItemSettings itemSettings;
    /** The entry this was made from, so RendererCache can tell when it was replaced. */
    final ItemProfileEntry entry;

    RenderContext(ItemProfileEntry entry, boolean mainHand) {
        this.entry = entry;
        this.mainHand = mainHand;
        this.active = entry != null;
        this.handSettings = entry != null ? entry.handSettings(mainHand) : null;
        this.itemSettings = entry != null ? entry.itemSettings(mainHand) : null;
    }
}
