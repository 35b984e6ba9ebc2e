/*
 * The editor screen. The constructor builds one list of registered items, skipping the item the
 * header calls air, and shares it with two HandTab objects. Each widget setup adds two tab
 * buttons, lays out the active tab in the area below them and places Done. Background, render,
 * clicks and scrolling go to the active tab first, then to the screen. Switching tabs and
 * undo/redo call rebuildActiveTab, and closing saves at once.
 */
package com.example.idealviewmodel.gui;

import com.example.idealviewmodel.IdealViewModelClient;
import com.example.idealviewmodel.api.IdealViewModelApi;
import com.example.idealviewmodel.gui.tab.GuiTab;
import com.example.idealviewmodel.gui.tab.HandTab;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.glfw.GLFW;

import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_4185;
import net.minecraft.class_746;
import net.minecraft.class_7923;

/**
 * The editor: a Main Hand and an Off Hand tab over every registered item but air. The tab shown
 * follows {@link IdealViewModelClient#editingMainHand}.
 */
public class IdealViewModelScreen extends net.minecraft.class_437 {
    private final GuiTab mainTab;
    private final GuiTab offTab;

    public IdealViewModelScreen() {
        super(class_2561.method_43470("Ideal View Model"));
        // Built once, in registry order, and shared by both tabs rather than copied.
        List<class_1792> items = new ArrayList<>();
        for (class_1792 item : class_7923.field_41178) {
            if (item != class_1802.field_8162) items.add(item);
        }
        // Both tabs are made only here, so a rebuild re-inits the same tab objects rather than new
        // ones.
        mainTab = new HandTab(true, items);
        offTab = new HandTab(false, items);
    }

    private GuiTab activeTab() {
        return IdealViewModelClient.editingMainHand ? mainTab : offTab;
    }

    @Override
    protected void method_25426() {
        int tabX = 10;
        // Puts the buttons at x 10 and x 104: each is 90 wide with a 4-pixel gap, on the row at y
        // 6.
        for (GuiTab tab : List.of(mainTab, offTab)) {
            boolean main = tab == mainTab;
            class_4185 button = method_37063(class_4185.method_46430(class_2561.method_43470(tab.title()), b -> {
                // main is fixed per loop pass; the flag is set before the rebuild so that the
                // setup picks the newly chosen tab.
                IdealViewModelClient.editingMainHand = main;
                rebuildActiveTab();
            }).method_46434(tabX, 6, 90, 20).method_46431());
            // The shown tab's button is inactive, marking which tab is open.
            button.field_22763 = main != IdealViewModelClient.editingMainHand;
            tabX += 94;
        }
        GuiTab tab = activeTab();
        // The content area starts at (10, 32); on a 320x240 screen it measures 300 by 178.
        tab.init(this, 10, 32, field_22789 - 20, field_22790 - 62);
        // Done goes under the tab's content where it reports a bottom, else at the screen's foot.
        int doneY = tab.lastContentBottomY() >= 0 ? tab.lastContentBottomY() + 4 : field_22790 - 26;
        // Done is centred: 100 wide, starting 50 left of the middle.
        method_37063(class_4185.method_46430(class_2561.method_43470("Done"), b -> method_25419())
                .method_46434(field_22789 / 2 - 50, doneY, 100, 20).method_46431());
    }

    public <T extends class_339> T addManagedWidget(T widget) {
        return method_37063(widget);
    }

    public void rebuildActiveTab() {
        // Tab switches, undo and redo all come through here to rebuild the widgets from current
        // values.
        method_41843();
    }

    public class_327 getFontRenderer() {
        return field_22793;
    }

    public class_746 player() {
        return field_22787.field_1724;
    }

    @Override
    public void method_25420(class_332 gfx, int mouseX, int mouseY, float delta) {
        super.method_25420(gfx, mouseX, mouseY, delta);
        activeTab().renderBackground(gfx, mouseX, mouseY, delta);
    }

    @Override
    public void method_25394(class_332 gfx, int mouseX, int mouseY, float delta) {
        super.method_25394(gfx, mouseX, mouseY, delta);
        activeTab().render(gfx, mouseX, mouseY, delta);
    }

    @Override
    public boolean method_25402(double mx, double my, int button) {
        // A true result from the tab stops the click from reaching the screen's own widgets.
        return activeTab().mouseClicked(mx, my, button) || super.method_25402(mx, my, button);
    }

    @Override
    public boolean method_25401(double mx, double my, double h, double v) {
        return activeTab().mouseScrolled(mx, my, h, v) || super.method_25401(mx, my, h, v);
    }

    /** Ctrl+Z and Ctrl+Y step through the shared undo history. */
    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Only the control bit is tested, so Ctrl+Shift+Z also undoes.
        if ((modifiers & GLFW.GLFW_MOD_CONTROL) != 0 && (keyCode == GLFW.GLFW_KEY_Z || keyCode == GLFW.GLFW_KEY_Y)) {
            if (keyCode == GLFW.GLFW_KEY_Z) IdealViewModelApi.undoRedo().undo();
            else IdealViewModelApi.undoRedo().redo();
            // Rebuilds even when there was nothing to undo or redo, since the boolean results are
            // ignored.
            rebuildActiveTab();
            return true;
        }
        return super.method_25404(keyCode, scanCode, modifiers);
    }

    /** Closing saves at once, not only after markDirtyAndMaybeSave's delay. */
    @Override
    public void method_25432() {
        IdealViewModelApi.saveNow();
    }
}
