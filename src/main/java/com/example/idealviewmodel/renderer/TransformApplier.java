package com.example.idealviewmodel.renderer;

import com.example.idealviewmodel.config.Transform;

import org.joml.Quaternionf;

import net.minecraft.class_4587;

/** Applies a Transform to a matrix stack: translate, rotate X then Y then Z, scale. */
public final class TransformApplier {
    private TransformApplier() {}

    public static void apply(class_4587 matrices, Transform t) {
        matrices.method_46416(t.posX, t.posY, t.posZ);
        matrices.method_22907(new Quaternionf().rotateXYZ((float) Math.toRadians(t.rotX),
                (float) Math.toRadians(t.rotY), (float) Math.toRadians(t.rotZ)));
        matrices.method_22905(t.scaleX, t.scaleY, t.scaleZ);
    }
}
