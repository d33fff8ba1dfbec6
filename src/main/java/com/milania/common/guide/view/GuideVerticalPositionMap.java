/*
 * Holds the same TOP-to-1, BOTTOM-to-2 ordinal table as the vertical array in
 * GuideImagePositionMap, built once on class initialization; any other vertical constant maps to
 * 0.
 */
package com.milania.common.guide.view;

import com.milania.common.guide.model.GuideVerticalImagePosition;

/**
 * Ordinal lookup table used when switching over the vertical guide image position.
 */
public final class GuideVerticalPositionMap {
    public static final int[] $SwitchMap$com$milania$common$guide$model$GuideVerticalImagePosition = new int[GuideVerticalImagePosition.values().length];

    static {
        $SwitchMap$com$milania$common$guide$model$GuideVerticalImagePosition[GuideVerticalImagePosition.TOP.ordinal()] = 1;
        $SwitchMap$com$milania$common$guide$model$GuideVerticalImagePosition[GuideVerticalImagePosition.BOTTOM.ordinal()] = 2;
    }
}
