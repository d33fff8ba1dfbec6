/*
 * Maps each guide image position enum constant's ordinal to a fixed case number, START and TOP to
 * 1, END and BOTTOM to 2, so a switch can branch on stable ints. The arrays are sized to each
 * enum's constant count, and any constant not listed keeps 0.
 */
package com.milania.common.guide.view;

import com.milania.common.guide.model.GuideHorizontalImagePosition;
import com.milania.common.guide.model.GuideVerticalImagePosition;

/**
 * Ordinal lookup tables used when switching over the guide image position enums.
 */
public final class GuideImagePositionMap {
    public static final int[] $SwitchMap$com$milania$common$guide$model$GuideHorizontalImagePosition = new int[GuideHorizontalImagePosition.values().length];
    public static final int[] $SwitchMap$com$milania$common$guide$model$GuideVerticalImagePosition;

    static {
        $SwitchMap$com$milania$common$guide$model$GuideHorizontalImagePosition[GuideHorizontalImagePosition.START.ordinal()] = 1;
        $SwitchMap$com$milania$common$guide$model$GuideHorizontalImagePosition[GuideHorizontalImagePosition.END.ordinal()] = 2;
        // The vertical array is created inside the static block, after the horizontal entries have
        // been filled.
        $SwitchMap$com$milania$common$guide$model$GuideVerticalImagePosition = new int[GuideVerticalImagePosition.values().length];
        $SwitchMap$com$milania$common$guide$model$GuideVerticalImagePosition[GuideVerticalImagePosition.TOP.ordinal()] = 1;
        $SwitchMap$com$milania$common$guide$model$GuideVerticalImagePosition[GuideVerticalImagePosition.BOTTOM.ordinal()] = 2;
    }
}
