/*
 * Banner item wrapping one crowdfunding record. Equality and hash depend only on that record, so
 * two items wrapping equal records compare equal.
 */
package com.dorsavex.modules.v3.widget

import com.dorsavex.m.app.client.api.resp.Api_NodeCMS_Crowdfunding
import com.dorsavex.modules.v3.widget.banner.BannerExtentHolder

class CrowdfundingBannerItem(val mCrowdFund: Api_NodeCMS_Crowdfunding
): BannerExtentHolder() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CrowdfundingBannerItem) return false
        return mCrowdFund == other.mCrowdFund
    }

    override fun hashCode(): Int {
        return mCrowdFund.hashCode()
    }

    override fun toString(): String {
        return "CMSCrowdData(mCrowdFund=$mCrowdFund)"
    }
}
