/*
 * Static wrappers for order, address, customs clearance, invoice and after-sale calls. Each one
 * turns its arguments into a typed request object and passes it, with the caller's callback, to
 * the inherited requestAsync, so results come back only through FacadeCallback. Some methods pass
 * arguments straight into the request constructor. Others first fill a separate body object and
 * then wrap or attach it: the ones for cancelling an order, submitting clearance info, changing an
 * order address and cancelling an after-sale request. The class keeps no fields, so each call
 * stands on its own.
 */
package com.dorsavex.lib.modules.mine.order.api;

import com.dorsavex.m.app.client.api.request.NewrmaCside_CancelRma;
import com.dorsavex.m.app.client.api.request.OnlineInvoiceHttp_GetSubOrderInvoiceStatus;
import com.dorsavex.m.app.client.api.request.Orders_AppendStoreOrderAddressV2;
import com.dorsavex.m.app.client.api.request.Orders_GetCancelReason;
import com.dorsavex.m.app.client.api.request.Orders_GetNewOrderDetail;
import com.dorsavex.m.app.client.api.request.Orders_ModifyOrderAddress;
import com.dorsavex.m.app.client.api.request.Orders_OrderCancelV3;
import com.dorsavex.m.app.client.api.request.Orders_QueryOrderAddress;
import com.dorsavex.m.app.client.api.request.User_GetCustomsClearanceInfoList;
import com.dorsavex.m.app.client.api.request.User_GetRecAddressInfo;
import com.dorsavex.m.app.client.api.request.User_GetRecAddressList;
import com.dorsavex.m.app.client.api.request.User_GetSubmitStatus;
import com.dorsavex.m.app.client.api.request.User_SubmitCustomsClearanceInfo;
import com.dorsavex.m.app.client.api.resp.Api_NEWRMACSIDE_LiteRma;
import com.dorsavex.m.app.client.api.resp.Api_NEWRMACSIDE_RmaUpdateRequestInfo;
import com.dorsavex.m.app.client.api.resp.Api_ONLINEINVOICEHTTP_SubOrderInvoiceStatusMsg;
import com.dorsavex.m.app.client.api.resp.Api_ORDERS_CancelOrderRequest;
import com.dorsavex.m.app.client.api.resp.Api_ORDERS_CustomerDetailedOrderResponse;
import com.dorsavex.m.app.client.api.resp.Api_ORDERS_ModifyOrderAddressRequest;
import com.dorsavex.m.app.client.api.resp.Api_ORDERS_ModifyOrderAddressResponse;
import com.dorsavex.m.app.client.api.resp.Api_ORDERS_OrderAddressResponse;
import com.dorsavex.m.app.client.api.resp.Api_ORDERS_OrderCancelV3Response;
import com.dorsavex.m.app.client.api.resp.Api_ORDERS_StoreOrderAddressResponse;
import com.dorsavex.m.app.client.api.resp.Api_StringArrayResp;
import com.dorsavex.m.app.client.api.resp.Api_USER_CustomsClearanceInfo;
import com.dorsavex.m.app.client.api.resp.Api_USER_CustomsClearanceInfo_ArrayResp;
import com.dorsavex.m.app.client.api.resp.Api_USER_RecAddressInfo;
import com.dorsavex.m.app.client.api.resp.Api_USER_RecAddressList;
import com.dorsavex.m.app.client.api.resp.Api_USER_SubmitReceiverResp;
import com.dorsavex.m.app.client.facade.BaseFacade;
import com.dorsavex.m.app.client.facade.FacadeCallback;

/**
 * Every method here is static and returns void; callers get success or failure only through the
 * callback they pass in.
 */
public class OrderApi extends BaseFacade {

    /**
     * 获取订单详情 (新)
     *
     * @param orderNum 订单号
     */
    public static void getOrderDetail(String orderNum, FacadeCallback<Api_ORDERS_CustomerDetailedOrderResponse> callback) {
        // The order number is the only input and goes straight into the request constructor; the
        // same pattern is used for invoice status, order address and customs submit status.
        requestAsync(new Orders_GetNewOrderDetail(orderNum), callback);
    }

    /**
     * 开票状态查询
     */
    public static void getSubOrderInvoiceStatus(String orderNum, FacadeCallback<Api_ONLINEINVOICEHTTP_SubOrderInvoiceStatusMsg> callback) {
        requestAsync(new OnlineInvoiceHttp_GetSubOrderInvoiceStatus(orderNum), callback);
    }

    /**
     * 获取地址列表
     */
    public static void getRecAddressList(FacadeCallback<Api_USER_RecAddressList> callback) {
        requestAsync(new User_GetRecAddressList(), callback);
    }


    /**
     * 查询订单地址
     */
    public static void queryOrderAddress(String orderNum, FacadeCallback<Api_ORDERS_OrderAddressResponse> callback) {
        requestAsync(new Orders_QueryOrderAddress(orderNum), callback);
    }

    /**
     * 取消订单
     *
     * @param reason   取消原因
     * @param orderNum 订单号
     */
    public static void cancelOrder(String reason, String orderNum, FacadeCallback<Api_ORDERS_OrderCancelV3Response> callback) {
        // The reason text and order number are copied into a body object, and that body is wrapped
        // by the V3 cancel request; the reason string is sent exactly as given.
        Api_ORDERS_CancelOrderRequest request = new Api_ORDERS_CancelOrderRequest();
        request.cancelReason = reason;
        request.orderNum = orderNum;
        requestAsync(new Orders_OrderCancelV3(request), callback);
    }

    /**
     * 获取取消原因
     */
    public static void getCancelReasons(FacadeCallback<Api_StringArrayResp> callback) {
        requestAsync(new Orders_GetCancelReason(), callback);
    }

    /**
     * 获取清关信息提交状态
     */
    public static void getCustomsSubmitStatus(String orderNum, FacadeCallback<Api_USER_CustomsClearanceInfo> callback) {
        requestAsync(new User_GetSubmitStatus(orderNum), callback);
    }

    /**
     * 提交清关信息
     *
     * @param recName  客户姓名
     * @param credtNum 身份证号码
     */
    public static void submitCustomsClearanceInfo(String recName, String credtNum, FacadeCallback<Api_USER_SubmitReceiverResp> callback) {
        Api_USER_CustomsClearanceInfo request = new Api_USER_CustomsClearanceInfo();
        request.recName = recName;
        request.credtNum = credtNum;
        // The credential type is fixed to "ID", so every submission made through this method is
        // tagged that way whatever the caller passes.
        request.type = "ID";

        requestAsync(new User_SubmitCustomsClearanceInfo(request), callback);
    }

    /**
     * 提交地址到订单
     *
     * @param orderNum           订单号
     * @param receiverId         收货地址Id
     * @param customerClearanceId 清关信息Id
     */
    public static void appendStoreOrderAddress(String orderNum, int receiverId, int customerClearanceId,
                                               FacadeCallback<Api_ORDERS_StoreOrderAddressResponse> callback) {
        // The order number and receiver id go in through the constructor, while the clearance id
        // is set afterwards through a setter on the same request object.
        Orders_AppendStoreOrderAddressV2 request = new Orders_AppendStoreOrderAddressV2(orderNum, receiverId);
        request.setCustomerClearanceId(customerClearanceId);
        requestAsync(request, callback);
    }

    /**
     * 查询收货地址
     *
     * @param recAddressId 收货地址Id
     */
    public static void getRecAddressInfo(long recAddressId, FacadeCallback<Api_USER_RecAddressInfo> callback) {
        // This address id is a long, while appendStoreOrderAddress takes its receiver id as an
        // int.
        requestAsync(new User_GetRecAddressInfo(recAddressId), callback);
    }

    /**
     * 清关信息列表查询
     */
    public static void getCustomsClearanceInfoList(final FacadeCallback<Api_USER_CustomsClearanceInfo_ArrayResp> callback) {
        requestAsync(new User_GetCustomsClearanceInfoList(), callback);
    }


    /**
     * 修改订单地址
     *
     * @param orderNum       订单号
     * @param addressId      地址id
     * @param confirmAddress 是否确认订单地址
     */
    public static void modifyOrderAddress(String orderNum, long addressId, boolean confirmAddress, final FacadeCallback<Api_ORDERS_ModifyOrderAddressResponse> callback) {
        // The address id goes in through the constructor, while the confirm flag travels in a
        // separate body object that is attached with setModifyOrderAddressRequest before sending.
        Orders_ModifyOrderAddress request = new Orders_ModifyOrderAddress(orderNum, addressId);
        Api_ORDERS_ModifyOrderAddressRequest modifyOrderAddressRequest = new Api_ORDERS_ModifyOrderAddressRequest();
        modifyOrderAddressRequest.confirmAddress = confirmAddress;
        request.setModifyOrderAddressRequest(modifyOrderAddressRequest);
        requestAsync(request, callback);
    }

    /**
     * 撤销售后申请
     *
     * @param rmaId   rmaId
     * @param version version
     */
    public static void cancelRma(int rmaId, int version, final FacadeCallback<Api_NEWRMACSIDE_LiteRma> callback) {
        // Both the after-sale id and the version number are copied unchanged into the update body,
        // which is then wrapped by the cancel request.
        Api_NEWRMACSIDE_RmaUpdateRequestInfo updateRma = new Api_NEWRMACSIDE_RmaUpdateRequestInfo();
        updateRma.rmaId = rmaId;
        updateRma.version = version;
        requestAsync(new NewrmaCside_CancelRma(updateRma), callback);
    }
}
