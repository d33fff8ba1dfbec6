/*
 * Starts an app payment for the order described by the page's JSON and sends the outcome back as
 * JSON. Only pay_type 2 and 3 are accepted, and each picks one of two channel labels passed to
 * PayResultHelper.pay along with order_no and need_pay_amount. Any other pay_type shows a toast,
 * and so does any exception thrown while parsing or starting the payment.
 */
package com.dorsavex.lib.browser.modules.x5web.bridge.handlers;

import com.dorsavex.lib.browser.modules.x5web.bridge.AbstractJsHandler;
import com.dorsavex.lib.browser.modules.x5web.c.PayResultHelper;
import com.dorsavex.lib.browser.modules.x5web.c.WebUtil;
import com.milania.common.base.BaseActivity;
import com.milania.common.callback.ResultCallback;
import com.milania.common.utils.ToastUtils;
import com.milania.utils.Logger;

import org.json.JSONObject;

public class PayHandler extends AbstractJsHandler {
    @Override
    public void handle(final BaseActivity activity, String event, Object data, final ResultCallback callback) throws Exception {
        try {
            JSONObject json = WebUtil.parseJsonObject(data);
            if (json == null) {
                return;
            }
            final String payType = json.optString("pay_type");
            // pay_type is compared as text, and optString converts a numeric value, so both 2 and
            // "2" in the JSON take this branch.
            if ("2".equals(payType) || "3".equals(payType)) {
                String paytype = "2".equals(payType)?"支付宝APP":"微信APP";
                final String orderNo = json.optString("order_no");
                String amount = json.optString("need_pay_amount");

                PayResultHelper payResultHelper = new PayResultHelper(activity);
                payResultHelper.pay(paytype, orderNo, amount, "",new PayResultHelper.PayResultListener(){

                    @Override
                    public void onFailure(String payresult, String outTradeNo) {
                        if (callback != null) {
                            try {
                                JSONObject resultJson = new JSONObject();
                                resultJson.put("payresult", payresult);
                                resultJson.put("outTradeNo", outTradeNo);
                                Logger.reportMessage("jsbridge","支付成功返回：order_no:" + orderNo + ":outTradeNo:" + outTradeNo);
                                callback.onResult(resultJson.toString());
                            } catch (Exception e) {
                                Logger.reportException("WebViewActivity.callPayJavascript(): ", e);
                            }
                        }
                    }

                    @Override
                    public void onSuccess(String payresult) {
                        if (callback != null) {
                            try {
                                JSONObject resultJson = new JSONObject();
                                resultJson.put("payresult", payresult);
                                Logger.reportMessage("jsbridge","支付失败返回：order_no:" + orderNo + ":payResult:" + payresult);
                                callback.onResult(resultJson.toString());
                            } catch (Exception e) {
                                Logger.reportException("WebViewActivity.callPayJavascript(): ", e);
                            }
                        }
                    }
                });
            } else {
                ToastUtils.showToast(activity, "系统异常");
            }
        } catch (Exception e) {
            ToastUtils.showToast(activity, "未知异常");
        }
    }
}
