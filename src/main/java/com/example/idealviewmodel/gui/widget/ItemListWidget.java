package com.example.idealviewmodel.gui.widget;

import com.example.idealviewmodel.util.ItemUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.Consumer;
import java.util.function.Predicate;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_327;
import net.minecraft.class_332;

/**
 * Scrolling list of items, one row each: icon, id and a favorite star at the right edge.
 * Favorites come first; the search query keeps the ids that contain it, ignoring case.
 */
public class ItemListWidget {
    private static final int ROW_HEIGHT = 18;
    /** A click in the star column toggles the favorite instead of selecting. */
    private static final int STAR_WIDTH = 12;

    private final List<class_1792> items;
    private final Predicate<String> isFavorite;
    private final Consumer<String> onToggleFavorite;
    private final Consumer<String> onSelect;
    private String query = "";
    private String selectedId;
    private int scrollRows;
    private int x, y, width, height;

    public ItemListWidget(List<class_1792> items, Predicate<String> isFavorite,
                          Consumer<String> onToggleFavorite, Consumer<String> onSelect) {
        this.items = items;
        this.isFavorite = isFavorite;
        this.onToggleFavorite = onToggleFavorite;
        this.onSelect = onSelect;
    }

    /** Only a new query scrolls to the top, not the same one from a rebuild. */
    public void setSearchQuery(String query) {
        String lower = query.toLowerCase(Locale.ROOT);
        if (!lower.equals(this.query)) this.scrollRows = 0;
        this.query = lower;
    }

    public void setSelected(String id) {
        this.selectedId = id;
    }

    public void setBounds(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /** Filtered items, favorites first; read fresh each time, as favorites change elsewhere. */
    private List<class_1792> visibleItems() {
        List<class_1792> shown = new ArrayList<>();
        List<class_1792> others = new ArrayList<>();
        for (class_1792 item : items) {
            String id = ItemUtil.idOf(item);
            if (id.toLowerCase(Locale.ROOT).contains(query)) (isFavorite.test(id) ? shown : others).add(item);
        }
        shown.addAll(others);
        return shown;
    }

    private boolean inside(double mx, double my) {
        return mx >= x && mx < x + width && my >= y && my < y + height;
    }

    public void render(class_332 gfx, class_327 font, int mouseX, int mouseY) {
        gfx.method_44379(x, y, x + width, y + height);
        gfx.method_25294(x, y, x + width, y + height, 0x80000000);
        List<class_1792> shown = visibleItems();
        for (int i = scrollRows; i < shown.size() && (i - scrollRows) * ROW_HEIGHT < height; i++) {
            String id = ItemUtil.idOf(shown.get(i));
            int rowY = y + (i - scrollRows) * ROW_HEIGHT;
            if (id.equals(selectedId)) gfx.method_25294(x, rowY, x + width, rowY + ROW_HEIGHT, 0x60FFFFFF);
            gfx.method_51427(new class_1799(shown.get(i)), x + 1, rowY + 1);
            gfx.method_51433(font, id, x + 20, rowY + 5, 0xFFFFFFFF, false);
            gfx.method_51433(font, isFavorite.test(id) ? "★" : "☆", x + width - STAR_WIDTH + 2, rowY + 5, 0xFFFFD700, false);
        }
        gfx.method_44380();
    }

    public boolean mouseClicked(double mx, double my, int button) {
        if (!inside(mx, my)) return false;
        List<class_1792> shown = visibleItems();
        int row = (int) ((my - y) / ROW_HEIGHT) + scrollRows;
        if (row < shown.size()) {
            String id = ItemUtil.idOf(shown.get(row));
            if (mx >= x + width - STAR_WIDTH) onToggleFavorite.accept(id);
            else onSelect.accept(id);
        }
        return true;
    }

    /** Scrolls one row per wheel step and stops at either end. */
    public boolean mouseScrolled(double mx, double my, double amount) {
        if (!inside(mx, my)) return false;
        int maxRows = Math.max(0, visibleItems().size() - height / ROW_HEIGHT);
        scrollRows = Math.max(0, Math.min(maxRows, scrollRows - (int) Math.signum(amount)));
        return true;
    }
}
