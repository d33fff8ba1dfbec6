/*
 * Wraps three server calls used by web-page payment flows: requesting pay parameters, querying pay
 * status, and forwarding an arbitrary JSON request. Each public method runs its private worker off
 * the caller through execute, and the AsyncWork result reaches the EmptyCallback. The workers call
 * request on a built request object and then read its return code. A nonzero code becomes a
 * pending SimpleMsg and a null result, so callers must treat null as failure. sendRequestInternal
 * also strips control fields from the caller's JSONObject, maps a security_type string to a number
 * and copies an optional header map onto the request.
 */
package com.dorsavex.lib.browser.modules.x5web.b;

import com.google.gson.JsonParser;
import com.dorsavex.m.app.client.ApiResult;
import com.dorsavex.m.app.client.LocalException;
import com.dorsavex.m.app.client.api.request.CommonRequest;
import com.dorsavex.m.app.client.api.request.Payment_QueryPay;
import com.dorsavex.m.app.client.api.request.Payment_RequestPayV2;
import com.dorsavex.m.app.client.api.resp.Api_BoolResp;
import com.dorsavex.m.app.client.api.resp.Api_PAYMENT_PayParams;
import com.dorsavex.m.app.client.facade.AsyncWork;
import com.dorsavex.m.app.client.facade.BaseFacade;
import com.dorsavex.m.app.client.facade.EmptyCallback;
import com.dorsavex.m.app.client.facade.SimpleMsg;
import com.milania.utils.StringUtils;
import com.milania.utils.app.DeviceIdentity;

import java.util.Iterator;

import org.json.JSONObject;

public class PaymentApi extends BaseFacade {
    /**
     * A nonzero server return code gives null instead of an exception; the code and message are
     * stored with setPendingMessage for the callback side to report.
     */
    private static Api_PAYMENT_PayParams requestPayParams(String orderCode, String payAmount, String appId, String unionPayChannel) throws Exception {
        Payment_RequestPayV2 apiCall = new Payment_RequestPayV2(orderCode, payAmount, appId);
        // A blank channel leaves the goods tag unset, so the request carries only the order code,
        // amount and app id.
        if (!StringUtils.isBlank(unionPayChannel)) {
            apiCall.setGoodsTag(unionPayChannel);
        }
        request(apiCall);
        int returnCode = apiCall.getReturnCode();
        if (returnCode != 0) {
            setPendingMessage(new SimpleMsg(returnCode, apiCall.getReturnMessage()));
            return null;
        }
        return apiCall.getResponse();
    }

    /**
     * The four strings go unchanged to requestPayParams inside the async worker.
     */
    public static void requestPay(final String orderCode, final String payAmount, final String appId, final String unionPayChannel, EmptyCallback<Api_PAYMENT_PayParams> callback) {
        execute(new AsyncWork<Api_PAYMENT_PayParams>() {
            @Override
            public Api_PAYMENT_PayParams doWork() throws Exception {
                return requestPayParams(orderCode, payAmount, appId, unionPayChannel);
            }
        }, callback);
    }

    public static void queryPay(final String orderNumber, EmptyCallback<Api_BoolResp> callback) {
        execute(new AsyncWork<Api_BoolResp>() {
            @Override
            public Api_BoolResp doWork() throws Exception {
                return queryPayInternal(orderNumber);
            }
        }, callback);
    }

    /**
     * sendRequestInternal changes the passed JSONObject, removing control keys and adding _did, so
     * callers should not reuse it expecting its original contents.
     */
    public static void sendRequest(final JSONObject jo, EmptyCallback<String> callback) {
        execute(new AsyncWork<String>() {
            @Override
            public String doWork() throws Exception {
                return sendRequestInternal(jo);
            }
        }, callback);
    }

    private static Api_BoolResp queryPayInternal(String orderCode) throws Exception {
        Payment_QueryPay apiCall = new Payment_QueryPay(orderCode);
        request(apiCall);
        int returnCode = apiCall.getReturnCode();
        if (returnCode != 0) {
            setPendingMessage(new SimpleMsg(returnCode, apiCall.getReturnMessage()));
            return null;
        }
        return apiCall.getResponse();
    }

    private static String sendRequestInternal(JSONObject jo) throws Exception {
        int securityType;
        jo.optString("referer");
        // optString returns an empty string for a missing key, so an absent security_type reaches
        // the last branch and becomes 0; "User" gives 1, "REGISTERED_DEVICE" gives 8, and anything
        // else gives 0.
        String sType = jo.optString("security_type").trim();
        boolean isAnonym = "Anonym".equals(sType);
        if (isAnonym) {
            securityType = 0;
        } else if ("REGISTERED_DEVICE".equals(sType)) {
            securityType = 8;
        } else {
            securityType = "User".equals(sType) ? 1 : 0;
        }
        JSONObject headerData = null;
        // A _headers value that does not parse as JSON is dropped silently, which leaves
        // headerData null and sends no extra headers.
        if (jo.has("_headers")) {
            try {
                headerData = new JSONObject(jo.optString("_headers"));
            } catch (Exception e) {
            }
        }
        // These control keys are removed before the body is serialized, so they never reach the
        // server as payload; a _did supplied by the caller is replaced below.
        jo.remove("security_type");
        jo.remove("_aid");
        jo.remove("_did");
        jo.remove("_headers");
        String did = DeviceIdentity.getDeviceId();
        if (!StringUtils.isBlank(did)) {
            // The device id is sent with a leading minus sign, so an id abc becomes "-abc"; when
            // the id is blank, no _did is sent.
            jo.put("_did", "-" + did);
        }
        // The org.json object is parsed again through its string form because CommonRequest takes
        // a Gson JsonObject.
        CommonRequest apiCall = new CommonRequest(new JsonParser().parse(jo.toString()).getAsJsonObject(), securityType);
        if (headerData != null) {
            Iterator<String> keys = headerData.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // Values are read with optString, so non-string header values are sent in their
                // string form.
                apiCall.getHeaderParams().put(key, headerData.optString(key));
            }
        }
        ApiResult apiResult;
        try {
            apiResult = request(apiCall);
        } catch (LocalException e2) {
            // Negative exception codes are rethrown to the async layer. A non-negative code can
            // still carry a JSON body, which is returned to the page as if the call had succeeded.
            if (e2.getCode() < 0) {
                throw e2;
            }
            String jsonData = e2.getJsonData();
            if (!StringUtils.isBlank(jsonData)) {
                return jsonData;
            }
            apiResult = null;
        }
        // Null here comes from a non-negative LocalException that has no JSON body; that path
        // stores the fixed -1770 message and returns null.
        if (apiResult != null) {
            String dataJson = apiResult.getDataJson();
            if (!StringUtils.isBlank(dataJson)) {
                return dataJson;
            }
        } else {
            setPendingMessage(new SimpleMsg(-1770, "\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u5c1d\u8bd5\u5207\u6362 WIFI \u6216 \u6d41\u91cf"));
        }
        // Also reached after a successful call that returned blank data, and in that case no
        // pending message is set.
        return null;
    }
}
