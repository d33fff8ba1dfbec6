/*
 * Bundles an order page's announcement, its evaluate-return-point prompt flag and declaration URL
 * with the mutable list of row models.
 */
package com.dorsavex.lib.modules.mine.order.model

import com.dorsavex.m.app.client.api.resp.Api_NEWANNOUNCEMENT_AnnouncementClientEntity

data class OrderVM(val announcement: Api_NEWANNOUNCEMENT_AnnouncementClientEntity?,
                   val promptEvaluateReturnPoint:Boolean,
                   val evaluateReturnPointDeclareURL:String?,
                   var orderListItemVMs: List<OrderListItemVM>)
