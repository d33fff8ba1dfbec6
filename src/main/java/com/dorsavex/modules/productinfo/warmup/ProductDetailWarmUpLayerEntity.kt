package com.dorsavex.modules.productinfo.warmup

import com.dorsavex.m.app.client.api.resp.Api_NodePRODUCT_ActivityNoticeLayer

/**
 * 预热活动提醒弹层数据实体类
 */
data class ProductDetailWarmUpLayerEntity(
    var noticeLayer: Api_NodePRODUCT_ActivityNoticeLayer,
    var vipBuyUrlH5: String?
)
