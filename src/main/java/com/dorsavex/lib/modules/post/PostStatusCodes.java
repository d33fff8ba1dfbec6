/*
 * Holds four integer constants, 0, 2, 3 and 5, for post statuses.
 */
package com.dorsavex.lib.modules.post;

public class PostStatusCodes {
    public static final int CODE_ZERO = 0;
    public static final int CODE_TWO = 2;
    public static final int CODE_THREE = 3;
    public static final int CODE_FIVE = 5;
}
