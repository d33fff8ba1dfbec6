package com.dorsavex.modules.productinfo.warmup

import com.dorsavex.m.app.client.api.resp.Api_NodePRODUCT_ActivityNoticeNotifyInfo

/**
 * 取消提醒返回后台数据实体
 */
data class ProductDetailWarmUpCancelNotifyEntityResult(
    var isCancelNotifySuccess: Boolean,
    var notifyInfo: Api_NodePRODUCT_ActivityNoticeNotifyInfo
)
