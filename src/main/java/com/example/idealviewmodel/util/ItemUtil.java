package com.example.idealviewmodel.util;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_7923;

/** Item ids as profiles store them, e.g. "minecraft:diamond_sword". */
public final class ItemUtil {
    private ItemUtil() {}

    /** Null for an empty stack, which has no entry. */
    public static String idOf(class_1799 stack) {
        return stack == null || stack.method_7960() ? null : idOf(stack.method_7909());
    }

    public static String idOf(class_1792 item) {
        return class_7923.field_41178.method_10221(item).toString();
    }
}
