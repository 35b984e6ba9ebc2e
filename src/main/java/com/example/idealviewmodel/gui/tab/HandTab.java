package com.example.idealviewmodel.gui.tab;

import com.example.idealviewmodel.api.IdealViewModelApi;
import com.example.idealviewmodel.clipboard.TransformClipboard;
import com.example.idealviewmodel.clipboard.UndoRedoManager;
import com.example.idealviewmodel.config.Config;
import com.example.idealviewmodel.config.Transform;
import com.example.idealviewmodel.gui.IdealViewModelScreen;
import com.example.idealviewmodel.gui.widget.ItemListWidget;
import com.example.idealviewmodel.gui.widget.SearchBar;
import com.example.idealviewmodel.gui.widget.TransformEditorPanel;
import com.example.idealviewmodel.profile.ItemProfileEntry;
import com.example.idealviewmodel.util.ItemUtil;
import com.example.idealviewmodel.util.MathUtil;

import java.util.List;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_410;
import net.minecraft.class_4185;

/**
 * The shared Main Hand / Off Hand edit layout: a left item-list with a search
 * bar, and a right column with the transform editor panels and a Reset All
 * button below them. Both tabs have identical structure; only the
 * {@code mainHand} flag differs.
 */
public class HandTab implements GuiTab {
    private final boolean mainHand;
    private final List<class_1792> allItems;

    private ItemListWidget itemList;
    private SearchBar searchBar;
    private String selectedId;
    /**
     * Entry state before the next commit, used as that commit's undo target. Null means the next
     * commit copies the entry itself.
     */
    private ItemProfileEntry preEditSnapshot;
    /**
     * Kept so select can rebuild the tab from list callbacks, which don't carry the screen.
     */
    private IdealViewModelScreen screenRef;

    /** Layout bounds from the most recent init(), used by renderBackground to draw the panels. */
    private TransformEditorPanel.Layout lastLayout;

    /** Position of the Reset All divider, computed in init, drawn in renderBackground. */
    private int resetAllDividerX = -1;
    private int resetAllDividerY = -1;
    private int resetAllDividerWidth = -1;

    /** Lowest Y of any tab-content widget. */
    private int contentBottomY = -1;

    public HandTab(boolean mainHand, List<class_1792> allItems) {
        this.mainHand = mainHand;
        this.allItems = allItems;
    }

    @Override
    public String title() {
        return mainHand ? "Main Hand" : "Off Hand";
    }

    @Override
    public void init(IdealViewModelScreen screen, int contentX, int contentY, int contentWidth, int contentHeight) {
        this.screenRef = screen;
        // Default selection: the item currently in this hand, or first item.
        if (selectedId == null) selectedId = defaultSelection(screen);

        // List takes 32% of the width, clamped to a sensible range.
        int listWidth = (int) MathUtil.clamp(contentWidth * 0.32, 110, 170);
        // 12 px gap between list and editor. The editor never gets under 120 px, even past the
        // content width: at contentWidth 200 the list is 110 and the editor 120, 242 px in total.
        int panelX = contentX + listWidth + 12;
        int panelAvailableWidth = Math.max(120, contentWidth - listWidth - 12);

        // The list starts 20 px below contentY, under the 16 px search bar, and is at least 60 px
        // tall. The Reset All bottom replaces this value when an item is selected.
        int listBottom = contentY + 20 + Math.max(60, contentHeight - 20);

        if (selectedId != null) {
            // The callbacks below change this entry object in place and then commit it.
            ItemProfileEntry entry = IdealViewModelApi.getOrDefault(selectedId);
            // Only taken when none is held, so a rebuild does not overwrite the state recorded by
            // the last commit.
            if (preEditSnapshot == null) preEditSnapshot = entry.copy();
            Config cfg = IdealViewModelApi.config();
            Transform globalTransform = mainHand ? cfg.mainHandGlobalItem : cfg.offHandGlobalItem;

            // Pre-compute layout so renderBackground can paint the two stacked panels.
            this.lastLayout = TransformEditorPanel.computeLayout(panelX, contentY, panelAvailableWidth);

            // Returns the lowest Y of the editor widgets; Reset All is placed from it.
            int bottomY = TransformEditorPanel.build(
                    screen::addManagedWidget,
                    panelX, contentY, panelAvailableWidth,
                    entry.handSettings(mainHand),
                    entry.itemSettings(mainHand),
                    () -> commit(entry),
                    globalTransform,
                    IdealViewModelApi::saveConfig,
                    entry.favorite,
                    () -> toggleFavorite(selectedId),
                    () -> {
                        // Toggles in place so that commit records the undo step before the rebuild
                        // reads the entry again.
                        entry.handSettings(mainHand).freezeSwing = !entry.handSettings(mainHand).freezeSwing;
                        commit(entry); screen.rebuildActiveTab();
                    },
                    () -> {
                        entry.handSettings(mainHand).freezeEquip = !entry.handSettings(mainHand).freezeEquip;
                        commit(entry); screen.rebuildActiveTab();
                    },
                    TransformClipboard.hasContent(),
                    () -> IdealViewModelApi.copy(selectedId),
                    () -> { IdealViewModelApi.paste(selectedId); resetSnapshot(); screen.rebuildActiveTab(); },
                    () -> { IdealViewModelApi.reset(selectedId); resetSnapshot(); screen.rebuildActiveTab(); }
            );

            // Reset All sits below the editor column, under a horizontal divider
            // spanning the column's combined width.
            int panelMaxFullWidth = lastLayout.combinedWidth();
            this.resetAllDividerX = panelX;
            this.resetAllDividerY = bottomY + 3;
            this.resetAllDividerWidth = panelMaxFullWidth;

            // Reset All button sits below the divider, centered within the column.
            int resetAllWidth = Math.min(180, panelMaxFullWidth);
            // Centres the button in the column. For example, a 260 px column gives a 180 px button
            // at panelX + 40.
            int resetAllX = panelX + (panelMaxFullWidth - resetAllWidth) / 2;
            int resetAllY = bottomY + 6;
            int resetAllHeight = 20;
            screen.addManagedWidget(class_4185.method_46430(class_2561.method_43470("Reset All"),
                            b -> confirmResetAll(screen))
                    .method_46434(resetAllX, resetAllY, resetAllWidth, resetAllHeight)
                    .method_46431());

            // Track the full tab height; the item list stretches down to it.
            this.contentBottomY = resetAllY + resetAllHeight;
            // Stretches the list to end level with Reset All, replacing the earlier estimate.
            listBottom = this.contentBottomY;
        } else {
            // With no selection, no panels or divider are drawn and no content bottom is reported.
            this.lastLayout = null;
            this.resetAllDividerX = -1;
            this.contentBottomY = -1;
        }

        // For example, contentY 30 and listBottom 200 give a 150 px list; it is never under 60.
        int listHeight = Math.max(60, listBottom - (contentY + 20));

        // The search bar is recreated on every rebuild, keeps the query and forwards it to the list.
        String query = searchBar != null ? searchBar.method_1882() : "";
        searchBar = screen.addManagedWidget(new SearchBar(screen.getFontRenderer(),
                contentX, contentY, listWidth, 16, q -> {
            if (itemList != null) itemList.setSearchQuery(q);
        }));
        searchBar.method_1852(query);

        // The list is created once and reused so its state survives rebuilds; only its selection
        // and bounds are refreshed.
        if (itemList == null) {
            itemList = new ItemListWidget(allItems, IdealViewModelApi::isFavorite, this::toggleFavorite, this::select);
        }
        itemList.setSelected(selectedId);
        itemList.setBounds(contentX, contentY + 20, listWidth, listHeight);
    }

    private void confirmResetAll(IdealViewModelScreen screen) {
        class_310 mc = class_310.method_1551();
        // Opens a confirm screen. The callback returns to this screen first, whether or not the
        // user confirmed.
        mc.method_1507(new class_410(confirmed -> {
            mc.method_1507(screen);
            if (confirmed) {
                IdealViewModelApi.resetAll();
                // The old snapshot holds pre-reset state, so it is dropped.
                resetSnapshot();
                screen.rebuildActiveTab();
            }
        }, class_2561.method_43470("Reset everything?"),
            class_2561.method_43470("This resets ALL items (both hands) and both global offsets back to default. This cannot be undone.")));
    }

    private String defaultSelection(IdealViewModelScreen screen) {
        // Picks the item in this tab's hand. Otherwise it falls back to the first listed item, or
        // null when the list is empty.
        class_1799 held = mainHand ? screen.player().method_6047() : screen.player().method_6079();
        String id = ItemUtil.idOf(held);
        if (id != null) return id;
        return allItems.isEmpty() ? null : ItemUtil.idOf(allItems.get(0));
    }

    private void select(String id) {
        this.selectedId = id;
        // A newly selected item starts without a snapshot, so its first commit copies its own
        // state.
        this.preEditSnapshot = null;
        if (screenRef != null) screenRef.rebuildActiveTab();
    }

    private void toggleFavorite(String id) {
        IdealViewModelApi.toggleFavorite(id);
        // Rebuilt from the stored entry, so the next edit and its undo keep the new flag.
        resetSnapshot();
        screenRef.rebuildActiveTab();
    }

    private void resetSnapshot() {
        preEditSnapshot = null;
    }

    /**
     * Records one undo step from the snapshot to the current entry, then makes the current state
     * the next step's "before". With no snapshot, before and after are equal copies.
     */
    private void commit(ItemProfileEntry entry) {
        ItemProfileEntry before = preEditSnapshot != null ? preEditSnapshot : entry.copy();
        ItemProfileEntry after = entry.copy();
        preEditSnapshot = after;
        // The edit belongs to the item selected now, not whichever is selected at undo time.
        String itemId = selectedId;
        IdealViewModelApi.undoRedo().execute(new UndoRedoManager.Edit() {
            // Copies, so the editor's in-place changes never reach a recorded step.
            @Override public void undo() { IdealViewModelApi.put(itemId, before.copy()); }
            @Override public void redo() { IdealViewModelApi.put(itemId, after.copy()); }
        });
    }

    @Override
    public int lastContentBottomY() {
        return contentBottomY;
    }

    @Override
    public void renderBackground(class_332 gfx, int mouseX, int mouseY, float partialTick) {
        if (lastLayout == null) return;
        // Stacked panel boxes: item panel on top, global panel below, then the Reset All divider.
        drawPanelBox(gfx, lastLayout.itemPanel(), 0xFFAAAAAA);
        drawPanelBox(gfx, lastLayout.globalPanel(), 0xFFAAAAAA);
        // -1 means no divider; init sets it when nothing is selected.
        if (resetAllDividerX >= 0) {
            gfx.method_25294(resetAllDividerX, resetAllDividerY,
                    resetAllDividerX + resetAllDividerWidth, resetAllDividerY + 1, 0xFFC94A4A);
        }
    }

    /**
     * Draws a translucent fill with a 1 px accent border, 4 px outside the bounds on each side.
     * For example, bounds at x 100 with width 50 give x0 96 and x1 154.
     */
    private static void drawPanelBox(class_332 gfx, TransformEditorPanel.PanelBounds bounds, int accentColor) {
        int x0 = bounds.x() - 4;
        int y0 = bounds.y() - 4;
        int x1 = bounds.x() + bounds.width() + 4;
        int y1 = bounds.y() + bounds.height() + 4;
        gfx.method_25294(x0, y0, x1, y1, 0x80202020);
        gfx.method_25294(x0, y0, x1, y0 + 1, accentColor);
        gfx.method_25294(x0, y1 - 1, x1, y1, accentColor);
        gfx.method_25294(x0, y0, x0 + 1, y1, accentColor);
        gfx.method_25294(x1 - 1, y0, x1, y1, accentColor);
    }

    @Override
    public void render(class_332 gfx, int mouseX, int mouseY, float partialTick) {
        if (itemList != null) {
            itemList.render(gfx, class_310.method_1551().field_1772, mouseX, mouseY);
        }
    }

    @Override
    public boolean mouseClicked(double mx, double my, int button) {
        return itemList != null && itemList.mouseClicked(mx, my, button);
    }

    @Override
    public boolean mouseScrolled(double mx, double my, double h, double v) {
        return itemList != null && itemList.mouseScrolled(mx, my, v);
    }
}
