/*
 * Gson type token for ArrayList<Integer> that also keeps the CouponActivity it was created with.
 */
package com.milania.common.widgets.coupon;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class IntListTypeToken extends TypeToken<ArrayList<Integer>> {
    final CouponActivity activity;

    IntListTypeToken(CouponActivity couponActivity) {
        this.activity = couponActivity;
    }
}
