/*
 * Lets a caller reach the CouponManager that an implementing page part uses.
 */
package com.milania.common.base;

import com.milania.common.image.CouponManager;

/**
 * A page part that shows coupons with its own CouponManager, for example the selected home tab.
 */
public interface CouponProvider {
    CouponManager getCouponUtils();
}
