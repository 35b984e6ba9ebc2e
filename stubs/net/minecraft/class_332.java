package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's DrawContext: records what is drawn, one line each, to be printed. */
public class class_332 {
    public final List<String> drawn = new ArrayList<>();

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        drawn.add(String.format("fill %d,%d..%d,%d #%08X", x1, y1, x2, y2, color));
    }

    /**
     * Returns x plus a fixed 6 per character, where the game measures each glyph with the font.
     */
    public int method_51433(class_327 font, String text, int x, int y, int color, boolean shadow) {
        drawn.add(String.format("text \"%s\" at %d,%d", text, x, y));
        return x + 6 * text.length();
    }

    public void method_51427(class_1799 stack, int x, int y) {
        drawn.add(String.format("item %s at %d,%d", class_7923.field_41178.method_10221(stack.method_7909()), x, y));
    }

    public void method_44379(int x1, int y1, int x2, int y2) { drawn.add(String.format("scissor %d,%d..%d,%d", x1, y1, x2, y2)); }

    public void method_44380() { drawn.add("scissor off"); }
}
