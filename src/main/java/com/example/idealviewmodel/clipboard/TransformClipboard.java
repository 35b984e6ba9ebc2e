package com.example.idealviewmodel.clipboard;

import com.example.idealviewmodel.profile.ItemProfileEntry;

/** Holds one copied entry; every paste hands out a fresh copy of it. */
public final class TransformClipboard {
    private static ItemProfileEntry content;

    private TransformClipboard() {}

    /** Null empties the clipboard, as when the copied item has no stored entry. */
    public static void copy(ItemProfileEntry entry) {
        content = entry == null ? null : entry.copy();
    }

    public static ItemProfileEntry paste() {
        return content == null ? null : content.copy();
    }

    public static boolean hasContent() {
        return content != null;
    }
}
