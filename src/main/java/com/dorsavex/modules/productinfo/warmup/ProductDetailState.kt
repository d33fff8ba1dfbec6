/*
 * Holds the product detail response and the user's address list for the detail view. Both fields
 * start null.
 */
package com.dorsavex.modules.productinfo.warmup

import com.dorsavex.m.app.client.api.resp.Api_NodePRODUCT_GetProductDetailV2Response
import com.dorsavex.m.app.client.api.resp.Api_USER_RecAddressList

class ProductDetailState {
    var productInfo: Api_NodePRODUCT_GetProductDetailV2Response? = null
    var userAddressInfo: Api_USER_RecAddressList? = null
}
