package net.minecraft;

/** Stand-in for Minecraft's Registries: an item registry with a few vanilla items. */
public final class class_7923 {
    public static final class_7922<class_1792> field_41178 = new class_7922<>();

    static {
        for (String id : new String[] {"air", "diamond_sword", "iron_sword", "wooden_sword", "iron_pickaxe",
                "iron_axe", "shield", "stick"}) {
            field_41178.add("minecraft:" + id, new class_1792());
        }
    }

    private class_7923() {}
}
