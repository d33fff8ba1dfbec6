package com.dorsavex.modules.productinfo.adapter

import com.dorsavex.m.app.client.api.resp.Api_NodePRODUCT_VoucherInfo

/**
 * A voucher with its expanded or collapsed description state.
 */
internal data class CouponExchangeVM(
        val voucherInfo: Api_NodePRODUCT_VoucherInfo,
        var isExpand: Boolean
)
