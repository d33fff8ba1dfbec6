// Stands in for SmartRefreshLayout's header styles (com.scwang.smartrefresh.layout.constant.SpinnerStyle).
package com.scwang.smartrefresh.layout.constant;

/**
 * How a header moves while the content is pulled. {@link #values} is indexed by {@link #ordinal},
 * which is also the number the srlClassicsSpinnerStyle attribute takes.
 */
public class SpinnerStyle {
    public static final SpinnerStyle Translate = new SpinnerStyle(0);
    public static final SpinnerStyle FixedBehind = new SpinnerStyle(1);
    public static final SpinnerStyle FixedFront = new SpinnerStyle(2);
    public static final SpinnerStyle MatchLayout = new SpinnerStyle(3);
    public static final SpinnerStyle Scale = new SpinnerStyle(4);
    public static final SpinnerStyle[] values = {Translate, FixedBehind, FixedFront, MatchLayout, Scale};

    public final int ordinal;

    private SpinnerStyle(int ordinal) {
        this.ordinal = ordinal;
    }
}
