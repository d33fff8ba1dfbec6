/*
 * An order list row: a nullable order response, a row type defaulting to 0, a time, and an
 * optional announcement or comment-tip URL.
 */
package com.dorsavex.lib.modules.mine.order.model

import com.dorsavex.m.app.client.api.resp.Api_NEWANNOUNCEMENT_AnnouncementClientEntity
import com.dorsavex.m.app.client.api.resp.Api_ORDERS_OrderListItemResponse

data class OrderListItemVM(var orderItem: Api_ORDERS_OrderListItemResponse?, var type: Int = 0, var systemTime: Long = 0, val announcement: Api_NEWANNOUNCEMENT_AnnouncementClientEntity? = null, var commentTipUrl: String? = null)
