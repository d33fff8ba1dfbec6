/*
 * State codes spaced two apart by shifting 0 to 3 left one bit: 0, 2, 4, 6.
 */
package com.dorsavex.modules.share;

public class ShareConstants {
    public static final int STATE_NONE = 0 << 1;

    public static final int STATE_FIRST = 1 << 1;
    public static final int STATE_SECOND = 2 << 1;
    public static final int STATE_THIRD = 3 << 1;

}
