package com.example.idealviewmodel.gui.tab;

import com.example.idealviewmodel.gui.IdealViewModelScreen;

import net.minecraft.class_332;

/** One tab of the editor screen, which hands it the area below the tab buttons. */
public interface GuiTab {
    String title();

    void init(IdealViewModelScreen screen, int contentX, int contentY, int contentWidth, int contentHeight);

    /** -1 when the tab reports no content bottom. */
    int lastContentBottomY();

    /** Drawn before the screen's widgets; render after them. */
    void renderBackground(class_332 gfx, int mouseX, int mouseY, float partialTick);

    void render(class_332 gfx, int mouseX, int mouseY, float partialTick);

    boolean mouseClicked(double mx, double my, int button);

    boolean mouseScrolled(double mx, double my, double h, double v);
}
