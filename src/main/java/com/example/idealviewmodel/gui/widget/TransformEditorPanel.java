/*
 * Lays out and creates a transform editor: two panels of nine labeled sliders each, one bound to
 * the item settings' transform and one to a caller-supplied global transform, then rows of action
 * buttons. computeLayout works out the panel bounds without creating anything. build calls it,
 * fills each panel through buildPanelContents and addSlider, then places the buttons below at the
 * width given by Layout.combinedWidth. Every widget goes through the caller's WidgetAdder, and
 * each slider writes its value straight into the Transform it was given before running that
 * panel's change callback.
 */
package com.example.idealviewmodel.gui.widget;

import com.example.idealviewmodel.config.HandSettings;
import com.example.idealviewmodel.config.ItemSettings;
import com.example.idealviewmodel.config.Transform;
import com.example.idealviewmodel.util.MathUtil;

import java.util.Locale;
import java.util.function.Consumer;

import net.minecraft.class_2561;
import net.minecraft.class_339;
import net.minecraft.class_4185;

/**
 * Builds the transform-editor sliders + action buttons. Two slider groups are shown:
 * <ul>
 *   <li><b>Item mesh</b> — the per-item transform of the current item.</li>
 *   <li><b>Global (all items)</b> — the global transform passed in by the caller.</li>
 * </ul>
 * The groups are placed side by side when the available width allows it,
 * otherwise they are stacked vertically.
 */
public final class TransformEditorPanel {

    /**
     * Per-panel width bounds used when the panels sit side by side; side by side needs at least 2
     * * 160 + 6 = 326 px.
     */
    private static final int MIN_PANEL_WIDTH = 160;
    private static final int MAX_PANEL_WIDTH = 290;
    /**
     * Height of each slider and of the header label; every slider row advances by this plus GAP,
     * 16 px.
     */
    private static final int SLIDER_HEIGHT = 15;
    private static final int GAP = 1;
    /** Height reserved for each panel's header. */
    private static final int HEADER_HEIGHT = SLIDER_HEIGHT + 2;
    /** 9 rows of (slider + gap) plus the two gaps between the slider groups. */
    private static final int COLUMN_HEIGHT = 9 * (SLIDER_HEIGHT + GAP) + 2 * GAP;
    /**
     * Inset between a panel's bounds and its widgets on all sides, so the widgets span the panel
     * width minus 8.
     */
    private static final int PANEL_PADDING = 4;
    private static final int PANEL_SPACING = 6;
    private static final int ACTION_BUTTON_HEIGHT = 22;

    /** Adds a widget to the hosting screen and returns it. */
    @FunctionalInterface
    public interface WidgetAdder {
        <T extends class_339> T add(T widget);
    }

    /** Pixel bounds of one settings panel. */
    public record PanelBounds(int x, int y, int width, int height) {}

    /** Layout produced for a widget block; consumable without involving widget creation. */
    public record Layout(PanelBounds itemPanel, PanelBounds globalPanel, boolean stacked, int contentBottomY) {
        /** Width that the action buttons should span. */
        public int combinedWidth() {
            // Stacked panels share one width, so the buttons span a single panel; side by side
            // they span both panels and the gap, e.g. 197 + 6 + 197 = 400.
            if (stacked) return itemPanel.width();
            return itemPanel.width() + PANEL_SPACING + globalPanel.width();
        }
    }

    private TransformEditorPanel() {}

    /**
     * Only availableWidth picks the arrangement, and every panel is 17 + 146 + 8 = 171 px tall
     * either way.
     */
    public static Layout computeLayout(int x, int y, int availableWidth) {
        int panelHeight = HEADER_HEIGHT + COLUMN_HEIGHT + PANEL_PADDING * 2;
        boolean sideBySide = availableWidth >= 2 * MIN_PANEL_WIDTH + PANEL_SPACING;

        if (sideBySide) {
            // The width left after spacing is halved, bounded by 160 and 290 through
            // MathUtil.clamp, then truncated; 400 px gives (400 - 6) / 2.0 = 197, so the global
            // panel starts at x + 203.
            int widthPerPanel = (int) MathUtil.clamp((availableWidth - PANEL_SPACING) / 2.0, MIN_PANEL_WIDTH, MAX_PANEL_WIDTH);
            PanelBounds item = new PanelBounds(x, y, widthPerPanel, panelHeight);
            PanelBounds global = new PanelBounds(x + widthPerPanel + PANEL_SPACING, y, widthPerPanel, panelHeight);
            return new Layout(item, global, false, y + panelHeight);
        }

        // Stacked panels take the full width, bounded by 160 and 586 (two maximum panels plus
        // spacing); at 100 px available the panel is still 160 wide and extends past the available
        // space.
        int panelWidth = (int) MathUtil.clamp(availableWidth, MIN_PANEL_WIDTH, 2 * MAX_PANEL_WIDTH + PANEL_SPACING);
        PanelBounds item = new PanelBounds(x, y, panelWidth, panelHeight);
        // The global panel sits one panel height plus spacing lower, so content ends at y + 171 +
        // 6 + 171 = y + 348.
        int globalY = y + panelHeight + PANEL_SPACING;
        PanelBounds global = new PanelBounds(x, globalY, panelWidth, panelHeight);
        return new Layout(item, global, true, globalY + panelHeight);
    }

    /**
     * Build all sliders + action buttons starting at ({@code x}, {@code y}).
     *
     * @param availableWidth width the panels may consume (uses {@link Layout#combinedWidth()})
     * @return y coordinate immediately after the last widget
     */
    public static int build(WidgetAdder adder,
                            int x, int y, int availableWidth,
                            HandSettings handSettings, ItemSettings itemSettings, Runnable onTransformChange,
                            Transform globalTransform, Runnable onGlobalChange,
                            boolean favorite, Runnable onFavoriteToggle, Runnable onFreezeSwingToggle, Runnable onFreezeEquipToggle,
                            boolean canPaste, Runnable onCopy, Runnable onPaste, Runnable onReset) {
        Layout layout = computeLayout(x, y, availableWidth);
        int combinedWidth = layout.combinedWidth();

        // The sliders capture the Transform instance they are passed, so edits land directly in
        // itemSettings.transform and globalTransform.
        buildPanelContents(adder, layout.itemPanel(), "Item mesh", itemSettings.transform, onTransformChange);
        buildPanelContents(adder, layout.globalPanel(), "Global (all items)", globalTransform, onGlobalChange);

        int rowY = layout.contentBottomY() + PANEL_SPACING;

        // Frozen toggles
        adder.add(class_4185.method_46430(
                        class_2561.method_43470("Swing: " + (handSettings.freezeSwing ? "frozen" : "normal")),
                        b -> onFreezeSwingToggle.run())
                .method_46434(x, rowY, (combinedWidth - GAP) / 2, ACTION_BUTTON_HEIGHT)
                .method_46431());
        // The two halves are each (combinedWidth - 1) / 2 wide with GAP between them; at width 400
        // each is 199 and the second starts at x + 200.
        adder.add(class_4185.method_46430(
                        class_2561.method_43470("Equip: " + (handSettings.freezeEquip ? "frozen" : "normal")),
                        b -> onFreezeEquipToggle.run())
                .method_46434(x + (combinedWidth + GAP) / 2, rowY, (combinedWidth - GAP) / 2, ACTION_BUTTON_HEIGHT)
                .method_46431());
        rowY += ACTION_BUTTON_HEIGHT + 2;

        // Favorite
        adder.add(class_4185.method_46430(
                        class_2561.method_43470(favorite ? "★ Favorited" : "☆ Favorite"),
                        b -> onFavoriteToggle.run())
                .method_46434(x, rowY, combinedWidth, ACTION_BUTTON_HEIGHT)
                .method_46431());
        rowY += ACTION_BUTTON_HEIGHT + 2;

        // Copy / Paste / Reset
        int third = (combinedWidth - 2 * GAP) / 3;
        // Thirds are (combinedWidth - 2) / 3 wide; at width 400 they are 132 wide at x, x + 133
        // and x + 266, and any remainder is left empty on the right.
        adder.add(class_4185.method_46430(
                        class_2561.method_43470("Copy"),
                        b -> onCopy.run())
                .method_46434(x, rowY, third, ACTION_BUTTON_HEIGHT)
                .method_46431());
        class_4185 paste = class_4185.method_46430(
                        class_2561.method_43470("Paste"),
                        b -> onPaste.run())
                .method_46434(x + third + GAP, rowY, third, ACTION_BUTTON_HEIGHT)
                .method_46431();
        // field_22763 is set from canPaste before the widget is added, the same flag the header
        // sets to false.
        paste.field_22763 = canPaste;
        adder.add(paste);
        adder.add(class_4185.method_46430(
                        class_2561.method_43470("Reset"),
                        b -> onReset.run())
                .method_46434(x + (third + GAP) * 2, rowY, third, ACTION_BUTTON_HEIGHT)
                .method_46431());
        rowY += ACTION_BUTTON_HEIGHT + 1;

        // The three button rows add 24 + 24 + 23, so the result is contentBottomY + 6 + 71.
        return rowY;
    }

    /**
     * Places a header, then nine sliders in groups of three (position, rotation, scale) with one
     * extra GAP between groups, which is the height COLUMN_HEIGHT reserves.
     */
    private static void buildPanelContents(WidgetAdder adder,
                                           PanelBounds bounds,
                                           String title,
                                           Transform t,
                                           Runnable onChange) {
        int innerX = bounds.x() + PANEL_PADDING;
        int innerY = bounds.y() + PANEL_PADDING;
        int innerW = bounds.width() - PANEL_PADDING * 2;

        // Header is non-interactive — a button used as a section label.
        class_4185 header = class_4185.method_46430(
                        class_2561.method_43470(title), b -> {})
                .method_46434(innerX, innerY, innerW, SLIDER_HEIGHT)
                .method_46431();
        header.field_22763 = false;
        adder.add(header);
        // Sliders start 2 px below the 15 px header, matching HEADER_HEIGHT of 17.
        int sliderY = innerY + SLIDER_HEIGHT + 2;

        // Each lambda narrows the slider's double to float, stores it on t and only then runs
        // onChange, so the callback sees the new value.
        sliderY = addSlider(adder, innerX, sliderY, innerW, "Position X", -2.0, 2.0, t.posX, v ->
                { t.posX = v.floatValue(); onChange.run(); });
        sliderY = addSlider(adder, innerX, sliderY, innerW, "Position Y", -2.0, 2.0, t.posY, v ->
                { t.posY = v.floatValue(); onChange.run(); });
        sliderY = addSlider(adder, innerX, sliderY, innerW, "Position Z", -2.0, 2.0, t.posZ, v ->
                { t.posZ = v.floatValue(); onChange.run(); });
        sliderY += GAP;

        sliderY = addSlider(adder, innerX, sliderY, innerW, "Rotation X", -180.0, 180.0, t.rotX, v ->
                { t.rotX = v.floatValue(); onChange.run(); });
        sliderY = addSlider(adder, innerX, sliderY, innerW, "Rotation Y", -180.0, 180.0, t.rotY, v ->
                { t.rotY = v.floatValue(); onChange.run(); });
        sliderY = addSlider(adder, innerX, sliderY, innerW, "Rotation Z", -180.0, 180.0, t.rotZ, v ->
                { t.rotZ = v.floatValue(); onChange.run(); });
        sliderY += GAP;

        // Scale's range starts at 0.05 rather than 0.
        sliderY = addSlider(adder, innerX, sliderY, innerW, "Scale X", 0.05, 3.0, t.scaleX, v ->
                { t.scaleX = v.floatValue(); onChange.run(); });
        sliderY = addSlider(adder, innerX, sliderY, innerW, "Scale Y", 0.05, 3.0, t.scaleY, v ->
                { t.scaleY = v.floatValue(); onChange.run(); });
        // The returned y is dropped because nothing follows the last slider in the panel.
        addSlider(adder, innerX, sliderY, innerW, "Scale Z", 0.05, 3.0, t.scaleZ, v ->
                { t.scaleZ = v.floatValue(); onChange.run(); });
    }

    private static int addSlider(WidgetAdder adder, int x, int y, int width,
                                 String label, double min, double max, double initial,
                                 Consumer<Double> onChange) {
        // Ranges wider than 10 get one decimal (rotation spans 360) and narrower ones get three
        // (position 4, scale 2.95); Locale.US keeps a dot as the decimal separator whatever the
        // default locale.
        String fmt = (max - min) > 10 ? "%.1f" : "%.3f";
        LabeledSlider slider = new LabeledSlider(
                x, y, width, SLIDER_HEIGHT, label, min, max, initial,
                v -> String.format(Locale.US, fmt, v), onChange);
        adder.add(slider);
        // Returns the y for the next row, 16 px lower.
        return y + SLIDER_HEIGHT + GAP;
    }
}
