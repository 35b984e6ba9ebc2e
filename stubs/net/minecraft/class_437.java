package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's Screen: holds child widgets and passes input to them. */
public abstract class class_437 {
    public int field_22789, field_22790;
    protected class_327 field_22793;
    protected class_310 field_22787;
    private final List<class_364> children = new ArrayList<>();
    private class_364 focused;

    /**
     * The title is dropped, while the game's screen keeps it for getTitle and narration.
     */
    protected class_437(class_2561 title) {
    }

    public void method_25423(class_310 client, int width, int height) {
        field_22787 = client;
        field_22793 = client.field_1772;
        field_22789 = width;
        field_22790 = height;
        method_41843();
    }

    protected void method_25426() {
    }

    public void method_25419() { field_22787.method_1507(null); }

    public void method_25432() {
    }

    protected <T extends class_364 & class_4068> T method_37063(T child) {
        children.add(child);
        return child;
    }

    protected void method_41843() {
        children.clear();
        focused = null;
        method_25426();
    }

    public List<class_364> method_25396() { return children; }

    public void method_25420(class_332 gfx, int mouseX, int mouseY, float delta) {
        gfx.method_25294(0, 0, field_22789, field_22790, 0xC0101010);
    }

    public void method_25394(class_332 gfx, int mouseX, int mouseY, float delta) {
        method_25420(gfx, mouseX, mouseY, delta);
        for (class_364 child : children) ((class_4068) child).method_25394(gfx, mouseX, mouseY, delta);
    }

    /** The child that takes the click gets the focus, and with it keys and typed characters. */
    public boolean method_25402(double mouseX, double mouseY, int button) {
        for (class_364 child : List.copyOf(children)) {
            if (child.method_25402(mouseX, mouseY, button)) {
                focused = child;
                return true;
            }
        }
        return false;
    }

    public boolean method_25401(double mouseX, double mouseY, double h, double v) {
        // Offers the scroll to each child in turn until one takes it, while the game's screen
        // offers it only to the child under the cursor.
        return children.stream().anyMatch(child -> child.method_25401(mouseX, mouseY, h, v));
    }

    /** Escape (256) closes the screen. */
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Escape always closes here, while the game's screen first asks shouldCloseOnEsc and also
        // moves focus with Tab and the arrow keys.
        if (keyCode == 256) method_25419();
        return keyCode == 256 || focused != null && focused.method_25404(keyCode, scanCode, modifiers);
    }

    public boolean method_25400(char chr, int modifiers) {
        return focused != null && focused.method_25400(chr, modifiers);
    }
}
