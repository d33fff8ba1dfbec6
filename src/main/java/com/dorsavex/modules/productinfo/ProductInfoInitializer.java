/*
 * Provides the module's start-up hook, which takes a context and runs nothing, so repeated calls
 * have no effect.
 */
package com.dorsavex.modules.productinfo;

import android.content.Context;

/**
 * The product module's start, run by its bridge creator. Nothing needs setting up: the module's
 * cache (ProductSelectCache) lives in memory and its screens are reached through the route table.
 */
public class ProductInfoInitializer {

    public static void init(Context context) {
    }
}
