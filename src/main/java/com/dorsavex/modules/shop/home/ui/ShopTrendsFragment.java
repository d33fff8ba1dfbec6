/*
 * Gives the shop's trends tab its own fragment class; the Builder passes that class to the hybrid
 * Flutter builder, so it builds ShopTrendsFragment.
 */
package com.dorsavex.modules.shop.home.ui;

import com.milania.module.flutterlib.page.HybridFlutterFragment;

/**
 * The shop's trends tab: a Flutter page of the shop.
 */
public class ShopTrendsFragment extends HybridFlutterFragment {

    public static class Builder extends HybridFlutterFragment.Builder<Builder> {
        public Builder() {
            super(ShopTrendsFragment.class);
        }
    }
}
