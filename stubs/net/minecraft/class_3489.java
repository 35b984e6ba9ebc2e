package net.minecraft;

/** Stand-in for Minecraft's ItemTags. */
public final class class_3489 {
    /**
     * Membership here is a suffix test on the item id, not loaded tag data.
     */
    public static final class_6862<class_1792> field_42611 =
            new class_6862<>(item -> class_7923.field_41178.method_10221(item).toString().endsWith("_sword"));

    private class_3489() {}
}
