/*
 * Checks the mod's client wiring and chat command through Game: the key binding and attack hook
 * registered at load, per-profile storage and the refusal of bad profile names, the animation
 * subcommand and its saving, and that saved settings come back when initialize runs again. Each
 * test starts on an empty config folder, so only its own commands shape what is saved.
 */
package com.example.idealviewmodel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.idealviewmodel.animation.AnimationManager;
import com.example.idealviewmodel.animation.AnimationPreset;
import com.example.idealviewmodel.animation.AnimationSettings;
import com.example.idealviewmodel.api.IdealViewModelApi;
import com.example.idealviewmodel.clipboard.UndoRedoManager;
import com.example.idealviewmodel.gui.IdealViewModelScreen;
import com.example.idealviewmodel.profile.ItemProfileEntry;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_304;
import net.minecraft.class_310;

class ModTest {
    @BeforeEach
    void start() throws Exception {
        Game.start();
    }

    @Test
    void loadRegistersKeyBindingAndAnAttackHookThatPasses() {
        // Game.start loads once per JVM, so exactly one attack listener is expected; its answer is
        // field_5811, the pass result, so the hook never decides the attack.
        assertEquals(1, AttackEntityCallback.EVENT.listenerCount());
        assertEquals(class_1269.field_5811, AttackEntityCallback.EVENT.invoker()
                .interact(class_310.method_1551().field_1724, null, class_1268.field_5810, null, null));
        // Both the key command and the bare /idealviewmodel command must open the editor.
        Game.run("key key.idealviewmodel.open");
        assertInstanceOf(IdealViewModelScreen.class, Game.screen());
        assertTrue(class_304.ALL.containsKey("key.idealviewmodel.open"));
        Game.run("close");
        Game.run("/idealviewmodel");
        assertInstanceOf(IdealViewModelScreen.class, Game.screen());
    }

    @Test
    void profilesKeepTheirOwnEntriesAndBadNamesAreRefused() {
        // Favoriting creates an entry in the default profile; pvp-2, a name with a hyphen and
        // digit, is accepted and starts without that entry.
        IdealViewModelApi.toggleFavorite("minecraft:stick");
        Game.run("/idealviewmodel profile pvp-2");
        assertNull(IdealViewModelApi.activeProfile().get("minecraft:stick"));
        IdealViewModelApi.toggleFavorite("minecraft:shield");
        // Switching back shows the default profile's own entries, untouched by what pvp-2 got.
        Game.run("/idealviewmodel profile default");
        assertTrue(IdealViewModelApi.isFavorite("minecraft:stick"));
        assertNull(IdealViewModelApi.activeProfile().get("minecraft:shield"));

        // A no-op edit gives the history something a switch could lose.
        IdealViewModelApi.undoRedo().execute(new UndoRedoManager.Edit() {
            @Override public void undo() {}
            @Override public void redo() {}
        });
        // A name with a dot is refused, leaving the default profile active and the undo history as
        // it was.
        Game.run("/idealviewmodel profile bad.name");
        assertEquals("default", IdealViewModelApi.config().activeProfile);
        assertTrue(IdealViewModelApi.undoRedo().undo());
    }

    @Test
    void animationCommandSetsAndSavesAndRefusesUnknownPresets() {
        Game.run("/idealviewmodel animation main pulse 0.5 2");
        // A preset alone, in mixed case, must change only the preset and keep the amplitude and
        // speed set just before.
        Game.run("/idealviewmodel animation main Sigma");
        // An unknown preset is refused and leaves the off hand at NONE.
        Game.run("/idealviewmodel animation off nope");
        // Reloading the animation settings from disk shows the commands saved what they set.
        AnimationManager.load();
        AnimationSettings main = IdealViewModelApi.config().mainHandAnimation;
        assertEquals(AnimationPreset.SIGMA, main.preset);
        assertEquals(0.5f, main.amplitude);
        assertEquals(2.0f, main.speed);
        assertEquals(AnimationPreset.NONE, IdealViewModelApi.config().offHandAnimation.preset);
    }

    @Test
    void settingsSurviveARestart() {
        Game.run("/idealviewmodel profile pvp");
        Game.run("/idealviewmodel");
        IdealViewModelApi.config().mainHandGlobalItem.posX = 0.5f;
        ItemProfileEntry entry = IdealViewModelApi.getOrDefault("minecraft:stick");
        entry.favorite = true;
        // false selects the off-hand item settings, so the last check reads that hand.
        entry.itemSettings(false).transform.rotY = 30.0f;
        IdealViewModelApi.put("minecraft:stick", entry);
        Game.run("close");

        // Initializing again rereads the saved files, so each value below must have reached disk
        // under the pvp profile.
        IdealViewModelApi.initialize();
        assertEquals("pvp", IdealViewModelApi.config().activeProfile);
        assertEquals(0.5f, IdealViewModelApi.config().mainHandGlobalItem.posX);
        assertTrue(IdealViewModelApi.isFavorite("minecraft:stick"));
        assertEquals(30.0f, IdealViewModelApi.getOrDefault("minecraft:stick").itemSettings(false).transform.rotY);
    }
}
