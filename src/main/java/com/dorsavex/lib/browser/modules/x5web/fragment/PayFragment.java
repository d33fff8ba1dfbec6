/*
 * Runs an order payment for a page. pay asks the payment gateway for the order's parameters, then
 * either sends them to WeChat and listens for the app's WXPay broadcast, or runs Alipay's pay task
 * on a worker thread and posts its result back to the main thread. Each path answers the listener
 * once it knows the outcome: onSuccess with "1", or onFailure with "0" and the order number.
 */
package com.dorsavex.lib.browser.modules.x5web.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.dorsavex.lib.browser.modules.x5web.b.PaymentApi;
import com.dorsavex.lib.browser.modules.x5web.c.PayResultHelper;
import com.dorsavex.m.app.client.api.resp.Api_PAYMENT_PayParams;
import com.dorsavex.m.app.client.facade.EmptyCallback;
import com.dorsavex.m.app.client.facade.SimpleMsg;
import com.milania.common.utils.ToastUtils;
import com.milania.common.wechat.WechatUtils;
import com.milania.utils.ThreadUtils;

import java.util.Map;

/**
 * Headless fragment that pays an order in the way the page chose ("微信APP" or "支付宝APP"): it
 * asks the gateway for the order's pay parameters and hands them to WeChat, whose answer comes back
 * through the app's WeChat entry activity, or to Alipay's pay task, whose answer it reports. A
 * failure reports "0" with the order, a success "1"; without WeChat on the device WeChat pay fails
 * at once.
 */
public class PayFragment extends Fragment {
    /**
     * The only pay type handled by WeChat; any other type that gets parameters goes to Alipay.
     */
    static final String WECHAT = "微信APP";

    public void pay(final String payType, final String orderNo, String payAmount, String unionPayMode,
                    final PayResultHelper.PayResultListener listener) {
        final IWXAPI wxApi = WechatUtils.getApi(requireContext());
        // Checked before the gateway call, so no order parameters are requested when WeChat cannot
        // be used.
        if (WECHAT.equals(payType) && !wxApi.isWXAppInstalled()) {
            ToastUtils.showToast(getContext(), "请先安装微信");
            listener.onFailure("0", orderNo);
            return;
        }
        // Taken while the fragment is attached, since requireActivity throws once it is not and
        // the callback may come later.
        final FragmentActivity activity = requireActivity();
        PaymentApi.requestPay(orderNo, payAmount, payType, unionPayMode, new EmptyCallback<Api_PAYMENT_PayParams>() {
            @Override
            public void onSuccess(Api_PAYMENT_PayParams params) {
                // A gateway answer with no parameters counts as a failure for either pay type.
                if (params == null) {
                    listener.onFailure("0", orderNo);
                } else if (WECHAT.equals(payType)) {
                    PayReq req = new PayReq();
                    req.appId = params.appId;
                    req.partnerId = params.partnerId;
                    req.prepayId = params.prepayId;
                    req.packageValue = params.packageValue;
                    req.nonceStr = params.nonceStr;
                    req.timeStamp = params.timeStamp;
                    req.sign = params.sign;
                    // sendReq returning false means WeChat was not opened, so there is no answer
                    // to wait for.
                    if (!wxApi.sendReq(req)) {
                        listener.onFailure("0", orderNo);
                    } else {
                        // The application context keeps the receiver registered even if the
                        // activity goes away before WeChat answers.
                        awaitWechatResult(activity.getApplicationContext(), orderNo, listener);
                    }
                } else {
                    payWithAlipay(activity, params.orderInfo, orderNo, listener);
                }
            }

            @Override
            public void onFailed(SimpleMsg msg) {
                ToastUtils.showToastMsg(getContext(), msg);
                listener.onFailure("0", orderNo);
            }
        });
    }

    /**
     * WeChat's answer comes as the entry activity's "WXPay" broadcast; the first one answers the
     * page, errCode 0 as paid.
     */
    private static void awaitWechatResult(final Context context, final String orderNo,
                                          final PayResultHelper.PayResultListener listener) {
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                // Unregistered on the first broadcast, so each payment reports once and receivers
                // do not pile up.
                context.unregisterReceiver(this);
                // A broadcast without errCode falls back to a generic error, so only an explicit 0
                // counts as paid.
                if (intent.getIntExtra("errCode", BaseResp.ErrCode.ERR_COMM) == BaseResp.ErrCode.ERR_OK) {
                    listener.onSuccess("1");
                } else {
                    listener.onFailure("0", orderNo);
                }
            }
        };
        IntentFilter filter = new IntentFilter("WXPay");
        // From Android 13 the flag is accepted; not exported limits the action to broadcasts from
        // within the app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    /**
     * Alipay's pay task blocks until the user is done, so it runs on a worker; "9000" is paid.
     */
    private static void payWithAlipay(final FragmentActivity activity, final String orderInfo, final String orderNo,
                                      final PayResultHelper.PayResultListener listener) {
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                // A result without resultStatus is also a failure; only "9000" sends "1".
                final boolean paid = "9000".equals(result.get("resultStatus"));
                // Posted back so the listener runs on the main thread, where a registered
                // receiver's onReceive also runs.
                ThreadUtils.postToMain(new Runnable() {
                    @Override
                    public void run() {
                        if (paid) {
                            listener.onSuccess("1");
                        } else {
                            listener.onFailure("0", orderNo);
                        }
                    }
                });
            }
        });
    }
}
