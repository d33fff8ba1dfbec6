/*
 * Wraps the order-related APIs used by the order screens. One-shot actions such as cancel, hide,
 * confirm, buy again, push delivery and compensation forward a single request and the caller's
 * callback to requestAsync. Three suspend loaders build view models. Each calls onStart, runs its
 * requests on the given dispatcher, and on the first page also fetches announcements in parallel.
 * It then switches to Main to call onFinish followed by onSuccess or onFailed. The refresh loader
 * re-requests loaded orders by number, merges the result into the existing rows and drops
 * announcement rows whose id is in a stored blacklist.
 */
package com.dorsavex.lib.modules.mine.order.api

import com.dorsavex.lib.modules.mine.order.model.OrderListItemVM
import com.dorsavex.lib.modules.mine.order.model.OrderVM
import com.dorsavex.m.app.client.ApiCall
import com.dorsavex.m.app.client.api.request.NewAnnouncement_GetGlobalAnnouncementInfo
import com.dorsavex.m.app.client.api.request.NewrmaCside_AddOrderCompensateRma
import com.dorsavex.m.app.client.api.request.NewrmaCside_RenderOrderCompensateRma
import com.dorsavex.m.app.client.api.request.OrderSearch_SearchForOrderWithInjectInfoV2
import com.dorsavex.m.app.client.api.request.Orders_FinalConfirmOrderItemByOrderNumber
import com.dorsavex.m.app.client.api.request.Orders_GetOrderListForCustomer
import com.dorsavex.m.app.client.api.request.Orders_OrderBuyAgain
import com.dorsavex.m.app.client.api.request.Orders_OrderCancel
import com.dorsavex.m.app.client.api.request.Orders_PushDeliverByOrderNumber
import com.dorsavex.m.app.client.api.request.Orders_SetOrderUnvisible
import com.dorsavex.m.app.client.api.request.Orders_TryConfirmOrderByOrderNumber
import com.dorsavex.m.app.client.api.resp.Api_BoolResp
import com.dorsavex.m.app.client.api.resp.Api_NEWANNOUNCEMENT_AnnouncementChannelPageResult
import com.dorsavex.m.app.client.api.resp.Api_NEWANNOUNCEMENT_AnnouncementClientEntity
import com.dorsavex.m.app.client.api.resp.Api_NEWRMACSIDE_CsideRmaAddRequestInfo
import com.dorsavex.m.app.client.api.resp.Api_NEWRMACSIDE_LiteRma
import com.dorsavex.m.app.client.api.resp.Api_NEWRMACSIDE_RenderOrderCompensateRmaResponse
import com.dorsavex.m.app.client.api.resp.Api_ORDERSEARCH_PageParameter
import com.dorsavex.m.app.client.api.resp.Api_ORDERSEARCH_SearchOrderResult
import com.dorsavex.m.app.client.api.resp.Api_ORDERS_ConfirmOrderByOrderNumberResponse
import com.dorsavex.m.app.client.api.resp.Api_ORDERS_CustomerOrderListPageInfo
import com.dorsavex.m.app.client.api.resp.Api_ORDERS_FinalConfirmOrderByOrderNumberResponse
import com.dorsavex.m.app.client.api.resp.Api_ORDERS_OrderBuyAgainResponse
import com.dorsavex.m.app.client.api.resp.Api_ORDERS_OrderListItemResponse
import com.dorsavex.m.app.client.api.resp.Api_ORDERS_OrderListQueryRequest
import com.dorsavex.m.app.client.api.resp.Api_ORDERS_PageParameter
import com.dorsavex.m.app.client.api.resp.Api_ORDERS_PushDeliverResponse
import com.dorsavex.m.app.client.facade.BaseFacade
import com.dorsavex.m.app.client.facade.FacadeCallback
import com.dorsavex.m.app.client.facade.SimpleMsg
import com.milania.utils.DateUtil
import com.milania.utils.GsonUtil
import com.milania.utils.Logger
import com.milania.utils.MmkvStore
import com.milania.utils.StringUtils
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/**
 * Stateless singleton: it declares no fields, and the only persisted data it reads is the
 * announcement blacklist in MmkvStore.
 */
object OrderFacadeV2 : BaseFacade() {
    /**
     * This and the other callback-style actions build one request from the order id and hand it,
     * with the callback, straight to requestAsync; no response mapping happens here.
     */
    @JvmStatic
    fun cancelOrder(orderId: String, httpCallback: FacadeCallback<Api_BoolResp?>) {
        requestAsync(Orders_OrderCancel(orderId), httpCallback)
    }

    @JvmStatic
    fun hideOrder(orderId: String, httpCallback: FacadeCallback<Api_BoolResp?>) {
        requestAsync(Orders_SetOrderUnvisible(orderId), httpCallback)
    }

    @JvmStatic
    fun finalConfirmOrder(orderId: String, httpCallback: FacadeCallback<Api_ORDERS_FinalConfirmOrderByOrderNumberResponse>) {
        requestAsync(Orders_FinalConfirmOrderItemByOrderNumber(orderId), httpCallback)
    }

    @JvmStatic
    fun buyAgain(orderId: String, httpCallback: FacadeCallback<Api_ORDERS_OrderBuyAgainResponse>) {
        requestAsync(Orders_OrderBuyAgain(orderId), httpCallback)
    }

    @JvmStatic
    fun tryConfirmOrder(orderId: String, httpCallback: FacadeCallback<Api_ORDERS_ConfirmOrderByOrderNumberResponse>) {
        requestAsync(Orders_TryConfirmOrderByOrderNumber(orderId), httpCallback)
    }

    @JvmStatic
    fun pushDeliver(orderId: String, httpCallback: FacadeCallback<Api_ORDERS_PushDeliverResponse>) {
        requestAsync(Orders_PushDeliverByOrderNumber(orderId), httpCallback)
    }

    /**
     * Null or empty input yields a new empty list. Otherwise every row gets type 200 and the same
     * current time, read once before the loop.
     */
    private fun toOrderListItemVMs(list: List<Api_ORDERS_OrderListItemResponse>?): MutableList<OrderListItemVM> {
        val vmList: MutableList<OrderListItemVM> = ArrayList()
        if (list != null && list.isNotEmpty()) {
            val current = DateUtil.getCurrentTime()
            for (it in list) {
                vmList.add(OrderListItemVM(it, 200, current))
            }
        }
        return vmList
    }

    /**
     * The request object is returned after requestWithPageUrl and callers read returnCode and
     * response from it right away, so it serves as both request and result holder.
     */
    private fun getAnnouncements(url: String): ApiCall<Api_NEWANNOUNCEMENT_AnnouncementChannelPageResult?> {
        val req = NewAnnouncement_GetGlobalAnnouncementInfo()
        requestWithPageUrl(url, req)
        return req
    }

    /**
     * The full-list load passes null for orderNumbers, while the refresh passes the numbers of
     * already loaded orders. orderStatus is null for channels toOrderStatus does not map.
     */
    private fun getOrderList(url: String, orderStatus: String?, orderNumbers: List<String?>?, limit: Int, offset: Int): ApiCall<Api_ORDERS_CustomerOrderListPageInfo?> {
        val req = Api_ORDERS_OrderListQueryRequest()
        req.orderStatus = orderStatus
        req.orderNumberList = orderNumbers
        val page = Api_ORDERS_PageParameter()
        page.limit = limit
        page.offset = offset
        req.pageParameter = page
        val req1 = Orders_GetOrderListForCustomer(req)
        requestWithPageUrl(url, req1)
        return req1
    }

    private fun searchOrders(url: String, orderNumber: String, limit: Int, offset: Int): ApiCall<Api_ORDERSEARCH_SearchOrderResult?> {
        val page = Api_ORDERSEARCH_PageParameter()
        page.limit = limit
        page.offset = offset
        // Unlike getOrderList, search takes a single order number plus paging.
        val req = OrderSearch_SearchForOrderWithInjectInfoV2(orderNumber, page)
        requestWithPageUrl(url, req)
        return req
    }

    /**
     * Maps the four tab channels to status strings, for example "waitSend" to "SEND_PENDING". Any
     * other channel returns null.
     */
    private fun toOrderStatus(channel: String?): String? {
        return  if ("waitPay" == channel) {
                    "PAY_PENDING"
                } else if ("waitSend" == channel) {
                    "SEND_PENDING"
                } else if ("waitConfirm" == channel) {
                    "RECEIVE_PENDING"
                } else if ("waitEvaluate" == channel) {
                    "NEED_COMMENT"
                } else null
    }

    private fun filterAnnouncement(list: MutableList<OrderListItemVM>): MutableList<OrderListItemVM> {
        try {
            // -1 means "no announcement row": it covers an empty list, no type-201 row, or a null
            // announcement id.
            var announcementId = -1
            if (list.isNotEmpty()) {
                announcementId = list.firstOrNull { it.type == 201 }?.announcement?.announcementId
                        ?: -1
            }
            if (announcementId != -1) {
                // The blacklist is a JSON list of ints stored under "blackList_noticeIds".
                // Example: rows [201(id 7), 200, 200] with blacklist [3, 7] give a new list [200,
                // 200].
                val blackList = GsonUtil.parseList(MmkvStore.getString("blackList_noticeIds", ""), Int::class.java)
                if (blackList?.any { it == announcementId } == true) {
                    val newList = ArrayList<OrderListItemVM>()
                    for (vm in list) {
                        if (vm.type != 201) {
                            newList.add(vm)
                        }
                    }
                    // When the id is not blacklisted, the same list instance is returned
                    // unchanged.
                    return newList
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.reportException(e.message, e)
        }
        return list
    }

    /**
     * Example: requested [A, B, C], response [A', C']. B is removed, and A and C get their new
     * items and a fresh systemTime. The new list holds the same row objects as allOrders, so
     * updates are visible through allOrders too, but removals are not.
     */
    private fun mergeOrders(
            orderNumbers: List<String>,
            allOrders: MutableList<OrderListItemVM>,
            updateItems: MutableList<Api_ORDERS_OrderListItemResponse>
    ): MutableList<OrderListItemVM> {
        val list: MutableList<OrderListItemVM> = ArrayList()
        list.addAll(allOrders)
        // 找出需要删除的订单
        val deleteList: MutableList<String?> = ArrayList()
        for (number in orderNumbers) {
            // A requested number with no matching response item counts as gone and is queued for
            // deletion.
            if (updateItems.none { it.orderNumberForShow == number }) {
                // 以前获取加载出来的订单，在上次更新中，被删除掉了，这里也需要删除
                deleteList.add(number)
            }
        }
        // 删除已不存在的订单，更新订单的状态
        for (i in list.indices.reversed()) {
            // Only order rows (type 200) are touched; announcement rows pass through. The loop
            // runs backwards so removeAt(i) does not shift indices still to be visited.
            if (list[i].type != 200) {
                continue
            }
            val orderItem = list[i].orderItem
            if (deleteList.contains(orderItem?.orderNumberForShow)) {
                // 记录删除的订单，移除这些订单数据
                list.removeAt(i)
                continue
            }
            if (StringUtils.isEmpty(updateItems)) {
                continue
            }
            val orderNumber = list[i].orderItem?.orderNumberForShow
            if (orderNumber.isNullOrEmpty()) {
                continue
            }
            for (item in updateItems) {
                if (orderNumber == item.orderNumberForShow) {
                    // Removing from updateItems while iterating is safe only because break follows
                    // at once. Consumed items cannot match a later row, and the caller's list is
                    // mutated.
                    updateItems.remove(item)
                    list[i].orderItem = item
                    // systemTime is reset to the wall-clock time whenever a row's order data is
                    // replaced.
                    list[i].systemTime = System.currentTimeMillis()
                    break
                }
            }
        }
        return list
    }

    /**
     * Failures always call onFinish before onFailed on Main, the same order as the success path.
     */
    private suspend fun <T> onFailed(httpCallback: FacadeCallback<T>, returnCode: Int, returnMessage: String) {
        withContext(Dispatchers.Main) {
            httpCallback.onFinish()
            httpCallback.onFailed(SimpleMsg(returnCode, returnMessage))
        }
    }

    // 获取订单列表，带公告
    suspend fun asyncGetAllOrders(url: String, channel: String, limit: Int, offset: Int, httpCallback: FacadeCallback<OrderVM>, dispatcher: CoroutineDispatcher = Dispatchers.IO) {
        try {
            // onStart runs in the caller's context, before the switch to the dispatcher.
            httpCallback.onStart()
            withContext(dispatcher) {
                // Orders and, on the first page only, announcements are requested concurrently.
                // Each await happens only after both are started.
                val orderAsyncReq = async { getOrderList(url, toOrderStatus(channel), null, limit, offset) }
                // 第一页加载时，加载公告，否则不加载
                val announcementAsyncReq = if (offset == 0) async { getAnnouncements(url) } else null
                val orderResp = orderAsyncReq.await()
                val announcementResp = announcementAsyncReq?.await()
                // Only the order result decides success; a failed or missing announcement response
                // just leaves announcement null.
                if (orderResp.returnCode == 0) {
                    // 公告拼接
                    var announcement: Api_NEWANNOUNCEMENT_AnnouncementClientEntity? = null
                    if (announcementResp != null && announcementResp.returnCode == 0) {
                        // All rows fold into the first entity's content, separated by spaces. For
                        // example, rows "A", "B" give "A            B". This mutates the first row
                        // object.
                        announcementResp.response?.rows?.let { list ->
                            list.forEachIndexed { index, next ->
                                if (index == 0) {
                                    announcement = next
                                } else {
                                    announcement?.content = "${announcement?.content}            ${next.content}"
                                }
                            }
                        }
                    }
                    val resp = orderResp.response
                    if (resp == null) {
                        // A success code with no body is reported as failure 1001.
                        onFailed(httpCallback, 1001, "数据出错啦!")
                    } else {
                        val orders = resp.orderListItems?.toList()
                        val orderVMs = toOrderListItemVMs(orders)
                        val vm = OrderVM(announcement, resp.promptEvaluateReturnPoint, resp.evaluateReturnPointDeclareURL, orderVMs)
                        withContext(Dispatchers.Main) {
                            httpCallback.onFinish()
                            httpCallback.onSuccess(vm)
                        }
                    }
                } else {
                    onFailed(httpCallback, orderResp.returnCode, orderResp.returnMessage)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            onFailed(httpCallback, 1001, e.message ?: "数据出错啦!")
        }
    }

    // 获取订单列表，带公告
    suspend fun asyncGetOrderForSearch(url: String, orderNum: String, limit: Int, offset: Int, httpCallback: FacadeCallback<OrderVM>, dispatcher: CoroutineDispatcher = Dispatchers.IO) {
        try {
            httpCallback.onStart()
            withContext(dispatcher) {
                // Same flow as asyncGetAllOrders, with a number search in place of the status
                // list.
                val orderAsyncReq = async { searchOrders(url, orderNum, limit, offset) }
                // 第一页加载时，加载公告，否则不加载
                val announcementAsyncReq = if (offset == 0) async { getAnnouncements(url) } else null
                val orderResp = orderAsyncReq.await()
                val announcementResp = announcementAsyncReq?.await()
                if (orderResp.returnCode == 0) {
                    // 取第一条公告
                    val announcement = if (announcementResp != null && announcementResp.returnCode == 0) {
                        val list = announcementResp.response?.rows?.toList()
                        list?.firstOrNull()
                    } else null
                    val resp = orderResp.response
                    if (resp == null) {
                        onFailed(httpCallback, 1001, "数据出错啦!")
                    } else {
                        val list = ArrayList<Api_ORDERS_OrderListItemResponse>()
                        // Each search result contributes its order. Results with a null order are
                        // skipped.
                        resp.orders?.toList()?.forEach { title ->
                            title.order?.let { list.add(it) }
                        }
                        val orders = toOrderListItemVMs(list)
                        // Search results never prompt for evaluation points, so the flag is false
                        // and the URL is empty.
                        val vm = OrderVM(announcement, false, "", orders)
                        withContext(Dispatchers.Main) {
                            httpCallback.onFinish()
                            httpCallback.onSuccess(vm)
                        }
                    }
                } else {
                    onFailed(httpCallback, orderResp.returnCode, orderResp.returnMessage)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            onFailed(httpCallback, 1001, e.message ?: "数据出错啦!")
        }
    }

    // 按已加载订单的订单号重新获取，更新订单状态
    suspend fun asyncGetSomeOrders(url: String, channel: String, updateOrders: MutableList<OrderListItemVM>, allOrders: MutableList<OrderListItemVM>, limit: Int, offset: Int, httpCallback: FacadeCallback<MutableList<OrderListItemVM>?>, dispatcher: CoroutineDispatcher = Dispatchers.IO) {
        try {
            httpCallback.onStart()
            withContext(dispatcher) {
                // Numbers come from the rows to refresh. Rows without an order or number are
                // skipped, so they are neither re-requested nor deleted by mergeOrders.
                val orderNumbers: MutableList<String> = ArrayList()
                for (item in updateOrders) {
                    val orderNum = item.orderItem?.orderNumberForShow
                    if (orderNum != null) {
                        orderNumbers.add(orderNum)
                    }
                }
                // Plain sequential call with no announcement request, since the refresh only
                // updates existing rows.
                val orderResp = getOrderList(url, toOrderStatus(channel), orderNumbers, limit, offset)
                if (orderResp.returnCode == 0) {
                    val resp = orderResp.response
                    if (resp == null) {
                        onFailed(httpCallback, 1001, "数据出错啦!")
                    } else {
                        // Copied into a mutable list because mergeOrders removes matched items
                        // from it.
                        val orders = resp.orderListItems?.toList()?.toMutableList() ?: ArrayList()
                        // Merge first, then filter, so a newly blacklisted announcement row is
                        // dropped from the merged list as well.
                        val vm = filterAnnouncement(mergeOrders(orderNumbers, allOrders, orders))
                        withContext(Dispatchers.Main) {
                            httpCallback.onFinish()
                            httpCallback.onSuccess(vm)
                        }
                    }
                } else {
                    onFailed(httpCallback, orderResp.returnCode, orderResp.returnMessage)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            onFailed(httpCallback, 1001, e.message ?: "数据出错啦!")
        }
    }

    @JvmStatic
    fun renderOrderCompensate(orderId: String, httpCallback: FacadeCallback<Api_NEWRMACSIDE_RenderOrderCompensateRmaResponse?>) {
        requestAsync(NewrmaCside_RenderOrderCompensateRma(orderId), httpCallback)
    }

    @JvmStatic
    fun addOrderCompensate(orderId: String, idempotentId: String, orderItemIds: IntArray, httpCallback: FacadeCallback<Api_NEWRMACSIDE_LiteRma?>) {
        // The order id is sent as subOrderNo, and idempotentId is forwarded exactly as given by
        // the caller.
        val req = Api_NEWRMACSIDE_CsideRmaAddRequestInfo()
        req.subOrderNo = orderId
        req.idempotentId = idempotentId
        req.orderItemIds = orderItemIds
        requestAsync(NewrmaCside_AddOrderCompensateRma(req), httpCallback)
    }
}
