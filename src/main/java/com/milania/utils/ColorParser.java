/*
 * parse tries the given text, adding a leading "#" when it is missing. On a blank or unparsable
 * value it parses fallback instead, which must itself be a valid colour.
 */
package com.milania.utils;

import android.graphics.Color;

/**
 * Colours given as text by the server.
 */
public class ColorParser {

    /**
     * The colour of a "#RRGGBB" or "#AARRGGBB" text, or of fallback when the text is blank or not a
     * colour.
     */
    public static int parse(String color, String fallback) {
        if (!StringUtils.isBlank(color)) {
            try {
                // Example: "FF0000" becomes "#FF0000" before it is parsed.
                return Color.parseColor(color.startsWith("#") ? color : "#" + color);
            } catch (IllegalArgumentException e) {
                // Not a colour: the fallback below.
            }
        }
        // A bad fallback is not caught here, so its IllegalArgumentException reaches the caller.
        return Color.parseColor(fallback);
    }
}
