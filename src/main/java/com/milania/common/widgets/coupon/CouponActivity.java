package com.milania.common.widgets.coupon;

import com.milania.common.base.BaseActivity;

/**
 * The coupon screen.
 */
public class CouponActivity extends BaseActivity {
}
