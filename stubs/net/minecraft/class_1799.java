package net.minecraft;

/** Stand-in for Minecraft's ItemStack: one item, no count or components. */
public record class_1799(class_1792 method_7909) {
    public static final class_1799 field_8037 = new class_1799(class_1802.field_8162);

    public boolean method_7960() { return method_7909 == class_1802.field_8162; }

    public boolean method_31573(class_6862<class_1792> tag) { return tag.members().test(method_7909); }
}
