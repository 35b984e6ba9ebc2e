package net.minecraft;

/** Stand-in for Minecraft's MutableText: plain text. */
public record class_5250(String getString) implements class_2561 {
}
