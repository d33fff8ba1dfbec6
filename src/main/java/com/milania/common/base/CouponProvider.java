package com.milania.common.base;

import com.milania.common.image.CouponManager;

/**
 * A page part (e.g. a home tab fragment) that has its own coupon manager, which the hosting
 * activity hands out instead of its own.
 */
public interface CouponProvider {
    CouponManager getCouponUtils();
}
