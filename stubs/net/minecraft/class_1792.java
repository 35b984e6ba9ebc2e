package net.minecraft;

/** Stand-in for Minecraft's Item; the registry gives its id. */
public class class_1792 {
}
