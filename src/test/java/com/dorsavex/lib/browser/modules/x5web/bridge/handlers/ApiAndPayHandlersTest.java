package com.dorsavex.lib.browser.modules.x5web.bridge.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dorsavex.lib.browser.modules.x5web.WebPageTest;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
        for (int i = 0; i < 1500 && answer() == null; i++) {
            Thread.sleep(10);
            idle();
        }
        return answer();
    }

    @Test
    public void anApiRequestGoesOutThroughTheGatewayAndItsAnswerBackToThePage() throws Exception {
        gateway.answer("node_topic.getTopicDetail", "{\"title\":\"Spring sale\"}");
        call("yit_request_callback", "{\"_mt\":\"node_topic.getTopicDetail\",\"topicId\":\"9\",\"security_type\":\"Anonym\"}");
        JSONObject answer = new JSONObject(awaitAnswer());
        assertEquals("Spring sale", answer.getJSONArray("content").getJSONObject(0).getString("title"));
        assertEquals("9", calls("node_topic.getTopicDetail").get(0).params.get("topicId"));
    }

    @Test
    public void aFailedApiRequestAnswersItsErrorCode() throws Exception {
        gateway.statCode(-160);
        call("yit_request_callback", "{\"_mt\":\"node_topic.getTopicDetail\"}");
        assertEquals(-160, new JSONObject(awaitAnswer()).getInt("errCode"));
    }

    @Test
    public void weChatPayWithoutWeChatAnswersAFailureAndAnUnknownPayTypeIsASystemError() throws Exception {
        call("yit_pay_callback", "{\"pay_type\":\"3\",\"order_no\":\"N100\",\"need_pay_amount\":\"99.00\"}");
        assertEquals("请先安装微信", toast());
        JSONObject result = new JSONObject(answer());
        assertEquals("0", result.getString("payresult"));
        assertEquals("N100", result.getString("outTradeNo"));

        call("yit_pay_callback", "{\"pay_type\":\"7\",\"order_no\":\"N101\"}");
        assertEquals("系统异常", toast());
        assertNull(answer());
    }

    @Test
    public void alipayAsksTheGatewayForThePayParametersAndAnswersItsRefusal() throws Exception {
        signIn(42, "token-42");
        gateway.answer("payment.requestPayV2", 5001, "订单已关闭", null);
        call("yit_pay_callback", "{\"pay_type\":\"2\",\"order_no\":\"N102\",\"need_pay_amount\":\"10.00\"}");
        JSONObject result = new JSONObject(awaitAnswer());
        assertEquals("0", result.getString("payresult"));
        assertEquals("订单已关闭", toast());
        assertEquals("N102", calls("payment.requestPayV2").get(0).params.get("orderCode"));
        assertEquals("支付宝APP", calls("payment.requestPayV2").get(0).params.get("appId"));
    }
}
