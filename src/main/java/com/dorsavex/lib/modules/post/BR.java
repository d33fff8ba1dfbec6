/*
 * Fixed ids of the binding variables, which DataBinderMapperImpl turns back into names.
 */
package com.dorsavex.lib.modules.post;

/**
 * The post module's data binding variable ids.
 */
public class BR {
    public static final int _all = 0;

    public static final int post = 1;
}
