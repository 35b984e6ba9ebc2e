/*
 * Maps the slider's 0..1 position linearly onto min..max. The constructor turns the initial value
 * into a clamped position and refreshes the label, so the value shows from the start. The two
 * overrides share current(): one rewrites the "label: value" text and the other passes the value
 * to onChange.
 */
package com.example.idealviewmodel.gui.widget;

import com.example.idealviewmodel.util.MathUtil;

import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.class_2561;
import net.minecraft.class_357;

/** A slider over min..max that shows "label: value" and hands each new value on. */
public class LabeledSlider extends class_357 {
    private final String label;
    private final double min;
    private final double max;
    private final Function<Double, String> formatter;
    private final Consumer<Double> onChange;

    public LabeledSlider(int x, int y, int width, int height, String label, double min, double max, double initial,
                         Function<Double, String> formatter, Consumer<Double> onChange) {
        // With min -2, max 2 and initial 1, the position is (1 + 2) / 4 = 0.75; an initial 5 gives
        // 1.75, clamped to 1, so the slider sits at max.
        super(x, y, width, height, class_2561.method_43470(label), MathUtil.clamp((initial - min) / (max - min), 0.0, 1.0));
        this.label = label;
        this.min = min;
        this.max = max;
        this.formatter = formatter;
        this.onChange = onChange;
        // Called after the fields are set, because the label uses formatter and the range.
        method_25346();
    }

    private double current() {
        // Position 0.75 over -2..2 gives -2 + 0.75 * 4 = 1.0.
        return min + field_22753 * (max - min);
    }

    @Override
    protected void method_25346() {
        method_25355(class_2561.method_43470(label + ": " + formatter.apply(current())));
    }

    @Override
    protected void method_25344() {
        onChange.accept(current());
    }
}
