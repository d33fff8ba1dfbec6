/*
 * Maps a product label string to an icon resource. Every label maps to 0, so callers always fall
 * back to showing text.
 */
package com.milania.common.utils;

/**
 * Icons of the product labels that cards show before a title.
 */
public class ProductLabelUtils {

    /**
     * The drawable of a product label, or 0 for a label that has no icon in the app; the app ships
     * no label icons, so every label is shown as text only.
     */
    public static int getLabelDrawableRes(String productLabelStr) {
        return 0;
    }
}
