package net.minecraft;

import java.util.function.Predicate;

/** Stand-in for Minecraft's TagKey, carrying the tag's members as the loaded data would. */
public record class_6862<T>(Predicate<T> members) {
}
