/*
 * Only air and the diamond sword, unlike Minecraft's full Items class.
 */
package net.minecraft;

/** Stand-in for Minecraft's Items. */
public final class class_1802 {
    public static final class_1792 field_8162 = class_7923.field_41178.method_10223(new class_2960("minecraft:air"));
    public static final class_1792 field_8802 = class_7923.field_41178.method_10223(new class_2960("minecraft:diamond_sword"));

    private class_1802() {}
}
