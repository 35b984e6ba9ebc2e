package com.example.idealviewmodel.profile;

import java.util.LinkedHashMap;
import java.util.Map;

/** A named set of per-item entries, keyed by item id. */
public class Profile {
    public Map<String, ItemProfileEntry> entries = new LinkedHashMap<>();

    public ItemProfileEntry get(String itemId) {
        return entries.get(itemId);
    }

    /** A new entry is not stored here; every change goes through put. */
    public ItemProfileEntry getOrDefault(String itemId) {
        ItemProfileEntry entry = entries.get(itemId);
        return entry != null ? entry : new ItemProfileEntry();
    }

    public void put(String itemId, ItemProfileEntry entry) {
        entries.put(itemId, entry);
    }
}
