/*
 * Holds one compile-time int constant in a class that cannot be instantiated.
 */
package com.dorsavex.module.cart;

public final class R$plurals {
    private R$plurals() {
    }

    public static final int mtrl_badge_content_description = 2131558400;
}
