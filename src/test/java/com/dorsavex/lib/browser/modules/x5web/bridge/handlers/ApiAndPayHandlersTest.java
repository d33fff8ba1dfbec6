/*
 * Checks the page handlers that reach outside the web view. yit_request_callback sends the page's
 * API call through the gateway and answers with its content or its error code. yit_pay_callback
 * answers the page with payresult: it either fails at once or asks the gateway for pay parameters
 * and hands off to the pay app. Replies that follow network work are polled with awaitAnswer, and
 * WeChat's return is played through WXPayEntryActivity once installWeChat has made it look
 * installed.
 */
package com.dorsavex.lib.browser.modules.x5web.bridge.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;

import com.dorsavex.art.Waiting;
import com.dorsavex.art.wxapi.WXPayEntryActivity;
import com.dorsavex.lib.browser.modules.x5web.WebPageTest;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/**
 * A page's API requests go through the app's gateway client; pay goes through the pay app.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiAndPayHandlersTest extends WebPageTest {

    @Before
    public void openPage() {
        open("https://h5app.shop.example/order/confirm.html");
    }

    private String awaitAnswer() throws Exception {
        // Polls up to 1500 times at 10 ms, about 15 seconds, idling the main looper each time so
        // that a posted reply gets evaluated; after that it returns whatever answer() gives,
        // possibly null.
        for (int i = 0; i < 1500 && answer() == null; i++) {
            Thread.sleep(10);
            idle();
        }
        return answer();
    }

    @Test
    public void anApiRequestGoesOutThroughTheGatewayAndItsAnswerBackToThePage() throws Exception {
        gateway.answer("node_topic.getTopicDetail", "{\"title\":\"Spring sale\"}");
        // _mt names the gateway method, and the other fields, topicId among them, go out as its
        // parameters.
        call("yit_request_callback", "{\"_mt\":\"node_topic.getTopicDetail\",\"topicId\":\"9\",\"security_type\":\"Anonym\"}");
        JSONObject answer = new JSONObject(awaitAnswer());
        // The reply wraps the gateway's result as the first element of content.
        assertEquals("Spring sale", answer.getJSONArray("content").getJSONObject(0).getString("title"));
        assertEquals("9", calls("node_topic.getTopicDetail").get(0).params.get("topicId"));
    }

    @Test
    public void aFailedApiRequestAnswersItsErrorCode() throws Exception {
        // Sets the gateway's status code to -160, which the handler is expected to return
        // unchanged as errCode.
        gateway.statCode(-160);
        call("yit_request_callback", "{\"_mt\":\"node_topic.getTopicDetail\"}");
        assertEquals(-160, new JSONObject(awaitAnswer()).getInt("errCode"));
    }

    @Test
    public void weChatPayWithoutWeChatAnswersAFailureAndAnUnknownPayTypeIsASystemError() throws Exception {
        // With WeChat absent, a pay_type 3 payment shows a toast and answers straight away,
        // without polling.
        call("yit_pay_callback", "{\"pay_type\":\"3\",\"order_no\":\"N100\",\"need_pay_amount\":\"99.00\"}");
        assertEquals("请先安装微信", toast());
        JSONObject result = new JSONObject(answer());
        // A failed payment answers payresult 0 together with the order number as outTradeNo.
        assertEquals("0", result.getString("payresult"));
        assertEquals("N100", result.getString("outTradeNo"));

        // pay_type 7 is handled as a system error: a toast, and no answer reaches the page.
        call("yit_pay_callback", "{\"pay_type\":\"7\",\"order_no\":\"N101\"}");
        assertEquals("系统异常", toast());
        assertNull(answer());
    }

    @Test
    public void alipayAsksTheGatewayForThePayParametersAndAnswersItsRefusal() throws Exception {
        signIn(42, "token-42");
        // The gateway refuses the pay request with an error code and message and no data; that
        // message is expected as the toast.
        gateway.answer("payment.requestPayV2", 5001, "订单已关闭", null);
        call("yit_pay_callback", "{\"pay_type\":\"2\",\"order_no\":\"N102\",\"need_pay_amount\":\"10.00\"}");
        // The gateway request is asynchronous, so the reply is polled for.
        JSONObject result = new JSONObject(awaitAnswer());
        assertEquals("0", result.getString("payresult"));
        assertEquals("订单已关闭", toast());
        assertEquals("N102", calls("payment.requestPayV2").get(0).params.get("orderCode"));
        // The request names the order as orderCode and the pay app by its appId.
        assertEquals("支付宝APP", calls("payment.requestPayV2").get(0).params.get("appId"));
    }

    /** WeChat on the device as its SDK checks it: WeChat's certificate, which the SDK holds, and a pay entry. */
    private static void installWeChat() throws Exception {
        // The SDK checks WeChat's package signature against the certificate it holds, which is
        // read here by reflection so that the installed package matches it.
        Field certificate = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        certificate.setAccessible(true);
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[] {new Signature((String) certificate.get(null))};
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = "com.tencent.mm";
        weChat.applicationInfo.metaData = new Bundle();
        // The SDK also reads a pay entry class name from WeChat's metadata; the test only checks
        // the started intent's package, so any name will do.
        weChat.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.PayEntry");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    /** The page pays order with WeChat, and WeChat comes back through the app's pay entry with errCode. */
    private JSONObject payWithWeChat(String order, int errCode) throws Exception {
        call("yit_pay_callback", "{\"pay_type\":\"3\",\"order_no\":\"" + order + "\",\"need_pay_amount\":\"5.00\"}");
        Intent[] toWeChat = new Intent[1];
        // Polls until the intent to WeChat is started; the array lets the lambda keep that intent.
        Waiting.untilWithClock(() -> (toWeChat[0] = shadowOf(page).getNextStartedActivity()) != null);
        assertEquals("com.tencent.mm", toWeChat[0].getComponent().getPackageName());
        // While WeChat is open the page has no answer yet; the answer comes only with WeChat's
        // reply.
        assertNull(answer());

        PayResp resp = new PayResp();
        resp.errCode = errCode;
        // A fresh WXPayEntryActivity receives the PayResp as WeChat's return would deliver it.
        Robolectric.buildActivity(WXPayEntryActivity.class, new Intent()).setup().get().onResp(resp);
        // The reply to the page is posted to the main looper, so the looper runs before answer()
        // reads it.
        idle();
        return new JSONObject(answer());
    }

    @Test
    public void weChatPayAnswersThePageOnceWithWeChatsResult() throws Exception {
        installWeChat();
        signIn(42, "token-42");
        gateway.answer("payment.requestPayV2", "{\"appId\":\"wx1\",\"partnerId\":\"p1\",\"prepayId\":\"pp1\","
                + "\"packageValue\":\"Sign=WXPay\",\"nonceStr\":\"n1\",\"timeStamp\":\"1700000000\",\"sign\":\"s1\"}");

        // A successful payment answers only payresult 1, with no order number.
        assertEquals("{\"payresult\":\"1\"}", payWithWeChat("N103", BaseResp.ErrCode.ERR_OK).toString());
        // A second payment from the same page is cancelled, and its reply must carry its own order
        // number, N104.
        JSONObject cancelled = payWithWeChat("N104", BaseResp.ErrCode.ERR_USER_CANCEL);
        assertEquals("0", cancelled.getString("payresult"));
        assertEquals("N104", cancelled.getString("outTradeNo"));
        // Each result answered its own payment alone: no payment waits any more.
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(new Intent("WXPay")));
    }
}
