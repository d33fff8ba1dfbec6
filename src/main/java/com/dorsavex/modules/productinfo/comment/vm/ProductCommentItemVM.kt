/*
 * Bundles a block of product comments with a flag for the trial tab and the text of its view-more
 * tip.
 */
package com.dorsavex.modules.productinfo.comment.vm

import com.dorsavex.m.app.client.api.resp.Api_NodePRODUCT_SimpleComment

data class ProductCommentItemVM(
    val comments: List<Api_NodePRODUCT_SimpleComment>,
    val isTrialTab: Boolean,
    val viewMoreTip: String
)
