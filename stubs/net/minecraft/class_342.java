package net.minecraft;

import java.util.function.Consumer;

/** Stand-in for Minecraft's TextFieldWidget: typed characters and backspace edit its text. */
public class class_342 extends class_339 {
    private String text = "";
    private Consumer<String> listener = t -> { };

    public class_342(class_327 font, int x, int y, int width, int height, class_2561 message) {
        super(x, y, width, height, message);
    }

    public void method_1863(Consumer<String> listener) { this.listener = listener; }

    public String method_1882() { return text; }

    public void method_1852(String text) {
        this.text = text;
        listener.accept(text);
    }

    public void method_47404(class_2561 placeholder) {
    }

    @Override
    public boolean method_25400(char chr, int modifiers) {
        // Appends every character with no check or limit, while the game's field filters
        // characters and caps its text, at 32 by default.
        method_1852(text + chr);
        return true;
    }

    /** Backspace (259) deletes the last character. */
    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (keyCode != 259 || text.isEmpty()) return false;
        method_1852(text.substring(0, text.length() - 1));
        return true;
    }
}
