package net.minecraft;

/**
 * Stand-in for Minecraft's HeldItemRenderer: the three methods that HeldItemRendererMixin
 * targets, drawing nothing. The launcher weaves no mixins.
 */
public class class_759 {
    private void method_3228(class_742 player, float tickDelta, float pitch, class_1268 hand, float swingProgress,
                             class_1799 item, float equipProgress, class_4587 matrices, class_4597 vertexConsumers, int light) {
    }

    public void method_3233(class_1309 entity, class_1799 stack, class_811 mode, boolean leftHanded,
                            class_4587 matrices, class_4597 vertexConsumers, int light) {
    }

    private void method_3219(class_4587 matrices, class_4597 vertexConsumers, int light, float equipProgress,
                             float swingProgress, class_1306 arm) {
    }
}
