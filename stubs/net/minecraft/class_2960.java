package net.minecraft;

/** Stand-in for Minecraft's Identifier, as "namespace:path". */
public record class_2960(String id) {
    @Override
    public String toString() { return id; }
}
