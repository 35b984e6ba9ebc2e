/*
 * Drives the editor screen end to end through Game. Before each test the client is reset and the
 * /idealviewmodel command opens the editor; tests then click widgets by label or screen position,
 * send key presses, and read the results back through IdealViewModelApi and ConfigManager.
 * Game.start leaves a diamond sword in the main hand, so edits made before any other item is
 * selected land on that item's entry.
 */
package com.example.idealviewmodel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.idealviewmodel.api.IdealViewModelApi;
import com.example.idealviewmodel.config.ConfigManager;
import com.example.idealviewmodel.gui.IdealViewModelScreen;
import com.example.idealviewmodel.profile.ItemProfileEntry;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.class_410;

class EditorScreenTest {
    private static final String SWORD = "minecraft:diamond_sword";

    @BeforeEach
    void open() throws Exception {
        Game.start();
        Game.run("/idealviewmodel");
    }

    /**
     * The tests expect null for an item the active profile holds no entry for, which is how
     * untouched items are checked.
     */
    private static ItemProfileEntry stored(String id) {
        return IdealViewModelApi.activeProfile().get(id);
    }

    @Test
    void searchNarrowsTheListAClickSelectsAndFavoriteToggles() {
        Game.click("Search");
        // Typing narrows the item list; the following click is expected to select the iron pickaxe
        // from what remains.
        Game.run("type PICK");
        Game.run("click 40 60");
        Game.click("☆ Favorite");
        assertTrue(IdealViewModelApi.isFavorite("minecraft:iron_pickaxe"));
        Game.click("★ Favorited");
        assertFalse(IdealViewModelApi.isFavorite("minecraft:iron_pickaxe"));
        // Moving sliders on the favorited item must not clear its favorite flag.
        Game.click("Position X");
        Game.run("click 172 57");
        Game.click("Position Y");
        assertTrue(IdealViewModelApi.isFavorite("minecraft:iron_pickaxe"));
    }

    @Test
    void itemSliderEditsAreUndoneAndRedone() {
        Game.click("Position X");
        // Clicking at three quarters of the slider width moves the value off zero and creates the
        // sword's entry.
        float moved = stored(SWORD).itemSettings(true).transform.posX;
        assertNotEquals(0.0f, moved);
        // The test expects this key press to undo the slider move and the next one to redo it.
        Game.run("press 90 2");
        assertEquals(0.0f, stored(SWORD).itemSettings(true).transform.posX);
        Game.run("press 89 2");
        assertEquals(moved, stored(SWORD).itemSettings(true).transform.posX);
        // A second click at a quarter of the width is one more edit, so a single undo returns to
        // the first moved value, not to zero.
        Game.click(Game.widgets("Position X").get(0), 0.25);
        Game.run("press 90 2");
        assertEquals(moved, stored(SWORD).itemSettings(true).transform.posX);
    }

    @Test
    void globalSliderChangesOnlyThisHandAndIsSaved() {
        // Index 1 is the second Position Y slider in screen order, the global one; clicking near
        // its left end drives posY well below zero.
        Game.click(Game.widgets("Position Y").get(1), 0.05);
        // Reloading from disk shows the global change was saved, not just held in memory.
        ConfigManager.load();
        assertTrue(IdealViewModelApi.config().mainHandGlobalItem.posY < -1.5f);
        assertEquals(0.0f, IdealViewModelApi.config().offHandGlobalItem.posY);
        // A global edit must not create a per-item entry.
        assertNull(stored(SWORD));
    }

    @Test
    void offHandTabSwingToggleFlipsThatHandOnly() {
        Game.click("Off Hand");
        // The tab flips the shared editing flag that Game.start set to true.
        assertFalse(IdealViewModelClient.editingMainHand);
        assertFalse(Game.widgets("Off Hand").get(0).field_22763);
        Game.click("Swing: normal");
        assertTrue(stored(SWORD).handSettings(false).freezeSwing);
        assertFalse(stored(SWORD).handSettings(true).freezeSwing);
        // The swing button relabels itself, and only the shown hand has one.
        assertEquals(1, Game.widgets("Swing: frozen").size());
    }

    @Test
    void copyPasteAndReset() {
        // With the clipboard emptied by Game.start, Paste is expected to have this flag false.
        assertFalse(Game.widgets("Paste").get(0).field_22763);
        Game.click("Swing: normal");
        Game.click("Copy");
        // Selects another row, which the assertions below show to be the stick.
        Game.run("click 40 170");
        Game.click("Paste");
        assertTrue(stored("minecraft:stick").handSettings(true).freezeSwing);
        Game.click("Reset");
        assertFalse(stored("minecraft:stick").handSettings(true).freezeSwing);
    }

    @Test
    void resetAllAsksFirst() {
        Game.click("Swing: normal");
        // A global value set directly shows that Reset All clears globals as well as entries.
        IdealViewModelApi.config().offHandGlobalItem.rotX = 45.0f;
        Game.click("Reset All");
        // Reset All opens a class_410 screen instead of acting at once; No must return to the
        // editor with nothing changed.
        assertInstanceOf(class_410.class, Game.screen());
        Game.click("No");
        assertInstanceOf(IdealViewModelScreen.class, Game.screen());
        assertTrue(stored(SWORD).handSettings(true).freezeSwing);
        Game.click("Reset All");
        Game.click("Yes");
        // Yes empties the profile's entries and zeroes the global transform.
        assertTrue(IdealViewModelApi.activeProfile().entries.isEmpty());
        assertEquals(0.0f, IdealViewModelApi.config().offHandGlobalItem.rotX);
    }
}
