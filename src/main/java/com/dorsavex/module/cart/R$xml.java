/*
 * Gives six names fixed int constants in a final, non-instantiable class.
 */
package com.dorsavex.module.cart;

public final class R$xml {
    public static final int filepaths = 2131886082;
    public static final int jpush_file_paths = 2131886083;
    /**
     * The values skip 2131886084 after jpush_file_paths, so they cannot be derived by counting.
     */
    public static final int standalone_badge = 2131886085;
    public static final int standalone_badge_gravity_bottom_end = 2131886086;
    public static final int standalone_badge_gravity_bottom_start = 2131886087;
    public static final int standalone_badge_gravity_top_start = 2131886088;

    private R$xml() {
    }
}
