package net.minecraft;

/** Stand-in for Minecraft's ActionResult: the one result the mod answers. */
public enum class_1269 {
    field_5811
}
