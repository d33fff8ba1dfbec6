/*
 * Callbacks for order list events. Each is keyed by an order id, except the one that delivers the
 * loaded list of row view models.
 */
package com.dorsavex.lib.modules.mine.order.adapter

import com.dorsavex.lib.modules.mine.order.model.OrderListItemVM
import com.dorsavex.m.app.client.api.resp.Api_ORDERS_OrderListItemResponse

interface OrderListListener {

    fun onOrderItemClicked(orderId:String)

    fun onOrderItemUpdated(orderId: String, newItem: Api_ORDERS_OrderListItemResponse)

    fun onCancelOrder(orderId: String)

    fun onConfirmReceipt(orderId: String)

    fun onDeleteOrder(orderId: String)

    fun onListLoaded(orderVMs: List<OrderListItemVM>)
}
