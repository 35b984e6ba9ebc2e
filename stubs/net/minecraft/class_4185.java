package net.minecraft;

/** Stand-in for Minecraft's ButtonWidget, made through its builder. */
public class class_4185 extends class_339 {
    private final class_4241 onPress;

    private class_4185(class_7840 b) {
        super(b.x, b.y, b.width, b.height, b.message);
        this.onPress = b.onPress;
    }

    public static class_7840 method_46430(class_2561 message, class_4241 onPress) {
        class_7840 builder = new class_7840();
        builder.message = message;
        builder.onPress = onPress;
        return builder;
    }

    public void method_25306() { onPress.onPress(this); }

    @Override
    public void method_25348(double mouseX, double mouseY) { method_25306(); }

    public interface class_4241 {
        void onPress(class_4185 button);
    }

    public static class class_7840 {
        private class_2561 message;
        private class_4241 onPress;
        private int x, y, width = 150, height = 20;

        public class_7840 method_46434(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        public class_4185 method_46431() { return new class_4185(this); }
    }
}
