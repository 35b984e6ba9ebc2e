/*
 * Checks HandRenderManager's use of stored settings at render time: pushing an item transform
 * stacks the global, per-item and animation transforms in that order and popping restores the
 * stack; freeze flags override swing and equip progress; and an entry put after a resolve shows in
 * the next. AnimationPresetApplier's offsets are expected to vanish for the default preset, zero
 * progress or zero amplitude, and to mirror between hands.
 */
package com.example.idealviewmodel;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.example.idealviewmodel.animation.AnimationPreset;
import com.example.idealviewmodel.animation.AnimationPresetApplier;
import com.example.idealviewmodel.animation.AnimationSettings;
import com.example.idealviewmodel.api.IdealViewModelApi;
import com.example.idealviewmodel.config.Transform;
import com.example.idealviewmodel.profile.ItemProfileEntry;
import com.example.idealviewmodel.renderer.HandRenderManager;
import com.example.idealviewmodel.renderer.RenderContext;
import com.example.idealviewmodel.renderer.TransformApplier;

import org.joml.Matrix4f;
import org.junit.jupiter.api.Test;

import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_4587;

class RenderTest {
    /**
     * A plain diamond sword stack; resolve looks it up by its id, minecraft:diamond_sword.
     */
    private static final class_1799 SWORD = new class_1799(class_1802.field_8802);

    @Test
    void pushPopOrderFreezesAndFreshEntries() throws Exception {
        Game.start();
        // The live global transform is changed in place, so resolve sees it without a save.
        Transform global = IdealViewModelApi.config().mainHandGlobalItem;
        global.posX = 0.5f;
        ItemProfileEntry entry = new ItemProfileEntry();
        // A 90 degree Y turn makes the order of the transforms show in the matrix, since the
        // global translate then differs from one applied after the turn.
        entry.itemSettings(true).transform.rotY = 90.0f;
        IdealViewModelApi.put("minecraft:diamond_sword", entry);
        AnimationSettings anim = IdealViewModelApi.config().mainHandAnimation;
        anim.preset = AnimationPreset.PULSE;

        class_4587 matrices = new class_4587();
        // field_5808 pairs with the true, main-hand settings here and field_5810 with the false
        // ones.
        RenderContext ctx = HandRenderManager.resolve(SWORD, class_1268.field_5808);
        HandRenderManager.pushItemTransform(matrices, ctx, 0.4f);
        class_4587 expected = new class_4587();
        // Each TransformApplier call multiplies onto the matrix, so the expected one is global,
        // then item, then the pulse offset at progress 0.4, the order push must use.
        TransformApplier.apply(expected, global);
        TransformApplier.apply(expected, entry.itemSettings(true).transform);
        TransformApplier.apply(expected, AnimationPresetApplier.computeOffset(anim, 0.4f, true));
        assertEquals(expected.method_23760().method_23761(), matrices.method_23760().method_23761());
        HandRenderManager.popItemTransform(matrices, ctx);
        // Pop must leave the identity the fresh stack began with.
        assertEquals(new Matrix4f(), matrices.method_23760().method_23761());

        // A frozen swing gives 0 and a frozen equip 1; an entry put after a resolve shows in the next.
        entry.handSettings(false).freezeSwing = true;
        IdealViewModelApi.put("minecraft:diamond_sword", entry);
        ctx = HandRenderManager.resolve(SWORD, class_1268.field_5810);
        // With swing frozen the result is 0 whatever progress is passed; equip is not frozen yet,
        // so 0.3 passes through.
        assertEquals(0.0f, HandRenderManager.adjustSwingProgress(ctx, 0.7f));
        assertEquals(0.3f, HandRenderManager.adjustEquipProgress(ctx, 0.3f));
        // The edited copy goes under the same id, and a fresh resolve must see its frozen equip,
        // giving 1.
        ItemProfileEntry edited = entry.copy();
        edited.handSettings(false).freezeEquip = true;
        IdealViewModelApi.put("minecraft:diamond_sword", edited);
        assertEquals(1.0f, HandRenderManager.adjustEquipProgress(HandRenderManager.resolve(SWORD, class_1268.field_5810), 0.3f));
    }

    @Test
    void presetOffsetRules() {
        AnimationSettings settings = new AnimationSettings();
        // Default settings give no offset.
        assertEquals(0.0f, AnimationPresetApplier.computeOffset(settings, 0.5f, true).rotX);
        settings.preset = AnimationPreset.RISE;
        // At progress 0 a RISE offset is zero.
        assertEquals(0.0f, AnimationPresetApplier.computeOffset(settings, 0.0f, true).rotX);
        Transform main = AnimationPresetApplier.computeOffset(settings, 0.5f, true);
        // The off hand flips the sign of posX, rotY and rotZ and keeps rotX; a main posX of 0.1
        // would become -0.1.
        Transform off = AnimationPresetApplier.computeOffset(settings, 0.5f, false);
        assertEquals(-main.posX, off.posX);
        assertEquals(main.rotX, off.rotX);
        assertEquals(-main.rotY, off.rotY);
        assertEquals(-main.rotZ, off.rotZ);
        // Zero amplitude removes the offset at progress 0.5 too.
        settings.amplitude = 0.0f;
        assertEquals(0.0f, AnimationPresetApplier.computeOffset(settings, 0.5f, true).rotX);
    }
}
