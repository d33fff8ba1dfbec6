/*
 * Pairs whether adding a notify succeeded with the notify info it applies to.
 */
package com.dorsavex.modules.productinfo.warmup

import com.dorsavex.m.app.client.api.resp.Api_NodePRODUCT_ActivityNoticeNotifyInfo

data class ProductDetailWarmUpAddNotifyEntityResult(
    var isAddNotifySuccess: Boolean,
    var notifyInfo: Api_NodePRODUCT_ActivityNoticeNotifyInfo
)
