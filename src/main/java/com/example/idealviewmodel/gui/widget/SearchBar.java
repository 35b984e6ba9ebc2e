package com.example.idealviewmodel.gui.widget;

import java.util.function.Consumer;

import net.minecraft.class_2561;
import net.minecraft.class_327;
import net.minecraft.class_342;

/** The item list's search field; every change of its text goes to the listener. */
public class SearchBar extends class_342 {
    public SearchBar(class_327 textRenderer, int x, int y, int width, int height, Consumer<String> onChange) {
        super(textRenderer, x, y, width, height, class_2561.method_43470("Search"));
        method_47404(class_2561.method_43470("Search..."));
        method_1863(onChange);
    }
}
