/*
 * Two shared integer constants, zero and one, exposed as public statics.
 */
package com.milania.common;

public class TypeConstants {
    public static final int ZERO = 0;
    public static final int ONE = 1;
}
