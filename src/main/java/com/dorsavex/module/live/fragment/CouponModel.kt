/*
 * Holds one coupon card's display fields plus the mutable mStatus that a claim rewrites.
 */
package com.dorsavex.module.live.fragment

data class CouponModel(
        var mCode: String?,
        var mValue: Int,
        var mRule: String?,
        var mTitle: String?,
        var mTime: String?,
        var mStatus: Int, //完券：-2，未领取：0
        var mIsNew: Boolean
)
