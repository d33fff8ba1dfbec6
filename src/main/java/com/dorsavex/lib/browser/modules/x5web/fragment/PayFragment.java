package com.dorsavex.lib.browser.modules.x5web.fragment;

import androidx.fragment.app.Fragment;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.dorsavex.lib.browser.modules.x5web.b.PaymentApi;
import com.dorsavex.lib.browser.modules.x5web.c.PayResultHelper;
import com.dorsavex.m.app.client.api.resp.Api_PAYMENT_PayParams;
import com.dorsavex.m.app.client.facade.EmptyCallback;
import com.dorsavex.m.app.client.facade.SimpleMsg;
import com.milania.common.thirdparty.alipay.AlipayUtils;
import com.milania.common.utils.ToastUtils;
import com.milania.common.wechat.WechatUtils;

/**
 * Headless fragment that pays an order in the pay app the page chose ("微信APP" or "支付宝APP"):
 * it asks the gateway for the order's pay parameters and hands them to WeChat, whose answer comes
 * back through the app's WeChat entry activity. Without the pay app on the device, or without pay
 * parameters, it reports a failure ("0" with the order) at once.
 */
public class PayFragment extends Fragment {
    static final String WECHAT = "微信APP";

    public void pay(final String payType, final String orderNo, String payAmount, String unionPayMode,
                    final PayResultHelper.PayResultListener listener) {
        final IWXAPI wxApi = WechatUtils.getApi(requireContext());
        boolean installed = WECHAT.equals(payType) ? wxApi.isWXAppInstalled() : AlipayUtils.isAlipayInstalled(requireContext());
        if (!installed) {
            ToastUtils.showToast(getContext(), WECHAT.equals(payType) ? "请先安装微信" : "请先安装支付宝");
            listener.onFailure("0", orderNo);
            return;
        }
        PaymentApi.requestPay(orderNo, payAmount, payType, unionPayMode, new EmptyCallback<Api_PAYMENT_PayParams>() {
            @Override
            public void onSuccess(Api_PAYMENT_PayParams params) {
                if (params != null && WECHAT.equals(payType)) {
                    PayReq req = new PayReq();
                    req.appId = params.appId;
                    req.partnerId = params.partnerId;
                    req.prepayId = params.prepayId;
                    req.packageValue = params.packageValue;
                    req.nonceStr = params.nonceStr;
                    req.timeStamp = params.timeStamp;
                    req.sign = params.sign;
                    if (wxApi.sendReq(req)) {
                        return;
                    }
                }
                listener.onFailure("0", orderNo);
            }

            @Override
            public void onFailed(SimpleMsg msg) {
                ToastUtils.showToastMsg(getContext(), msg);
                listener.onFailure("0", orderNo);
            }
        });
    }
}
