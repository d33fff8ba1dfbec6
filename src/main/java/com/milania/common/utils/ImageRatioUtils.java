/*
 * Turns an image's pixel size into a height-to-width ratio, with 0 standing in for an unknown
 * size.
 */
package com.milania.common.utils;

/**
 * Ratios of images by their size.
 */
public class ImageRatioUtils {

    /**
     * The height of an image per unit of its width, as ScaleImageView takes it; 0, which keeps
     * the laid-out height, when a side is unknown.
     */
    public static float getRatio(int width, int height) {
        if (width <= 0 || height <= 0) {
            return 0;
        }
        // Float division, so width 300 and height 600 gives 2.0.
        return (float) height / width;
    }
}
