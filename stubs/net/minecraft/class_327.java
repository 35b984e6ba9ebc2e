package net.minecraft;

/** Stand-in for Minecraft's TextRenderer; nothing here reads glyphs. */
public class class_327 {
}
