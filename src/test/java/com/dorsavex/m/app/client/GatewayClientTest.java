/*
 * Exercises the API client against scripted gateway answers: BaseFacade.requestAsync with a
 * recording callback, batched calls through the bridge RequestFacade, the response cache, and a
 * failed TLS handshake. send() issues a call and then pumps the main looper every 10 ms until
 * onFinish has run, after which answers and errors are read from the Outcome's fields. setUp
 * selects environment index 1, whose host the path assertion expects. calls() returns what the
 * gateway received, with the system parameters kept apart from the call parameters.
 */
package com.dorsavex.m.app.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dorsavex.art.FromProgramStart;
import com.dorsavex.m.app.client.api.request.Cart_GetCartTotalQty;
import com.dorsavex.m.app.client.api.request.Combo_CheckComboEffective;
import com.dorsavex.m.app.client.api.resp.Api_BoolResp;
import com.dorsavex.m.app.client.api.resp.Api_NumberResp;
import com.dorsavex.m.app.client.facade.BaseFacade;
import com.dorsavex.m.app.client.facade.FacadeCallback;
import com.dorsavex.m.app.client.facade.SimpleMsg;
import com.dorsavex.m.app.client.facade.bridge.RequestFacade;
import com.dorsavex.mobile.app.client.util.EnvConfig;
import com.milania.utils.DateUtil;
import com.milania.yitbridge.BridgeHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import gateway.GatewayStandIn;

@RunWith(RobolectricTestRunner.class)
public class GatewayClientTest extends FromProgramStart {

    /** Records what requestAsync delivers; onFinish ends every outcome. */
    private static class Outcome extends FacadeCallback<Object> {
        /**
         * Every onCache delivery in order; a stale cache hit adds one before the fresh answer
         * arrives.
         */
        final List<Object> cached = new ArrayList<>();
        /**
         * The fields are volatile because callbacks may run on a thread other than the test's.
         */
        volatile Object success;
        volatile SimpleMsg failed;
        volatile boolean onMain;
        volatile boolean finished;

        @Override
        public void onCache(Object o) {
            cached.add(o);
        }

        @Override
        public void onSuccess(Object o) {
            success = o;
            // Records whether the success callback ran on the main looper's thread.
            onMain = Looper.myLooper() == Looper.getMainLooper();
        }

        @Override
        public void onFailed(SimpleMsg msg) {
            failed = msg;
        }

        @Override
        public void onFinish() {
            finished = true;
        }
    }

    @Before
    public void setUp() {
        EnvConfig.setEnvIndex(1);
    }

    private static Outcome send(ApiCall<?> call) throws InterruptedException {
        Outcome outcome = new Outcome();
        BaseFacade.requestAsync(call, outcome);
        // Callbacks posted to the main looper only run when the test thread idles it; the loop
        // gives up after 1500 rounds of 10 ms, about 15 seconds.
        for (int i = 0; i < 1500 && !outcome.finished; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Fails the test if onFinish never came.
        assertTrue("no callback", outcome.finished);
        return outcome;
    }

    private static Combo_CheckComboEffective check() {
        // Combo 12 with no options, which is sent as "12" and "[]".
        return new Combo_CheckComboEffective(12, Collections.emptyList());
    }

    @Test
    public void requestAsyncSendsTheCallAndDeliversItsResponseOnTheMainThread() throws Exception {
        gateway.answer("combo.checkComboEffective", "{\"value\":true}");

        Outcome outcome = send(check());

        assertEquals(1, calls("combo.checkComboEffective").size());
        GatewayStandIn.Call sent = calls("combo.checkComboEffective").get(0);
        // Every call parameter arrives as a string.
        assertEquals(Map.of("comboId", "12", "options", "[]"), sent.params);
        assertEquals("/api-i7.shop.example/apigw/m.api", sent.path);
        assertEquals("combo.checkComboEffective", sent.system.get("_mt"));
        // The app id, a SHA-1 signature method, and a 40-character signature, which is the hex
        // form of SHA-1's 160 bits.
        assertEquals("2", sent.system.get("_aid"));
        assertEquals("sha1", sent.system.get("_sm"));
        assertEquals(40, sent.system.get("_sig").length());
        assertTrue(((Api_BoolResp) outcome.success).value);
        // The success callback runs on the main thread.
        assertTrue(outcome.onMain);
        assertNull(outcome.failed);
    }

    @Test
    public void batchIsSplitBackByPosition() {
        gateway.answer("cart.getCartTotalQty", "{\"value\":7}");
        // The combo call gets code 3001 together with a body.
        gateway.answer("combo.checkComboEffective", 3001, "套餐已失效", "{\"value\":true}");
        Cart_GetCartTotalQty count = new Cart_GetCartTotalQty();
        Combo_CheckComboEffective check = check();

        // The assertions follow directly, so executeAsync has filled in both calls' results by the
        // time it returns.
        BridgeHelper.getService(RequestFacade.class).executeAsync(count, check);

        // A single request carries both methods, comma-joined in argument order under _mt.
        assertEquals("cart.getCartTotalQty,combo.checkComboEffective", calls("cart.getCartTotalQty").get(0).system.get("_mt"));
        assertEquals(Map.of(), calls("cart.getCartTotalQty").get(0).params);
        assertEquals(Map.of("comboId", "12", "options", "[]"), calls("combo.checkComboEffective").get(0).params);
        // Results are split back by position: the count gets code 0 and value 7, while the check
        // gets 3001, its message, and still its body.
        assertEquals(0, count.getReturnCode());
        assertEquals(7, count.getResponse().value);
        assertEquals(3001, check.getReturnCode());
        assertEquals("套餐已失效", check.getReturnMessage());
        assertTrue(check.getResponse().value);
    }

    @Test
    public void positiveCallCodeReachesOnFailedWithItsMessage() throws Exception {
        // A positive code with no body.
        gateway.answer("combo.checkComboEffective", 3001, "套餐已失效", null);

        Outcome outcome = send(check());

        assertEquals(3001, outcome.failed.getCode());
        assertEquals("套餐已失效", outcome.failed.getMessage());
        assertNull(outcome.success);
    }

    @Test
    public void negativeCallCodeAndStatErrorFail() throws Exception {
        // A negative call code fails the same way, with its code and message.
        gateway.answer("combo.checkComboEffective", -360, "签名错误", null);
        Outcome negative = send(check());
        assertEquals(-360, negative.failed.getCode());
        assertEquals("签名错误", negative.failed.getMessage());
        assertNull(negative.success);

        gateway.answer("combo.checkComboEffective", "{\"value\":true}");
        // A stat code of -100 fails the whole response, even though the answer itself is valid,
        // and reports "common error".
        gateway.statCode(-100);
        Outcome stat = send(check());
        assertEquals(-100, stat.failed.getCode());
        assertEquals("common error", stat.failed.getMessage());
        assertNull(stat.success);
    }

    @Test
    public void nonJsonAnswerFails() throws Exception {
        // The body is not JSON, so the call fails with code 0.
        gateway.rawBody("<html>busy</html>");

        Outcome outcome = send(check());

        assertEquals(0, outcome.failed.getCode());
        assertNull(outcome.success);
    }

    @Test
    public void cachedAnswerIsServedWhileFreshAndRefreshedWhenStale() throws Exception {
        gateway.answer("cart.getCartTotalQty", "{\"value\":5}");
        Cart_GetCartTotalQty first = new Cart_GetCartTotalQty();
        // Only calls marked with setShouldCache take part in the cache.
        first.setShouldCache(true);
        assertEquals(5, ((Api_NumberResp) send(first).success).value);

        gateway.answer("cart.getCartTotalQty", "{\"value\":6}");
        Cart_GetCartTotalQty fresh = new Cart_GetCartTotalQty();
        fresh.setShouldCache(true);
        // Within the active window the cached 5 is returned and no second call is sent.
        assertEquals(5, ((Api_NumberResp) send(fresh).success).value);
        assertEquals(1, calls("cart.getCartTotalQty").size());

        // Every answer recalibrates the client's clock, so the start's own calls have to be over
        // first: no new call for a second.
        for (int i = 0, seen = -1; i < 100 && seen != gateway.calls().size(); i++) {
            // Waits, for up to 100 seconds, until a whole second passes with no new call.
            seen = gateway.calls().size();
            Thread.sleep(1000);
        }
        // Sixteen minutes later by the client's clock: past the active window (one minute in
        // debug, fifteen otherwise), within the day the entry is kept.
        DateUtil.setTimeCalibrator(16 * 60 * 1000L);
        Cart_GetCartTotalQty stale = new Cart_GetCartTotalQty();
        stale.setShouldCache(true);
        Outcome outcome = send(stale);
        // The stale entry is first delivered through onCache as 5, then the fresh call's 6 arrives
        // through onSuccess.
        assertEquals(1, outcome.cached.size());
        assertEquals(5, ((Api_NumberResp) outcome.cached.get(0)).value);
        assertEquals(6, ((Api_NumberResp) outcome.success).value);
        assertEquals(2, calls("cart.getCartTotalQty").size());
    }

    @Test
    public void failedTlsHandshakeIsNotResentOverPlainHttp() throws Exception {
        // A host that answers in plain HTTP, so the client's TLS handshake with it fails; it notes
        // each request that reaches it unencrypted.
        List<String> plain = new CopyOnWriteArrayList<>();
        // Port 0 picks a free port, bound to loopback only.
        try (ServerSocket host = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"))) {
            new Thread(() -> {
                while (true) {
                    try (Socket s = host.accept()) {
                        s.setSoTimeout(10000);
                        // A plain request begins with the ASCII bytes "POST", while a TLS
                        // handshake does not.
                        String head = new String(s.getInputStream().readNBytes(4), StandardCharsets.US_ASCII);
                        if (head.equals("POST")) {
                            plain.add(head);
                        }
                        // Replies with plain HTTP, then shuts its output and drains the input
                        // before the socket closes.
                        s.getOutputStream().write("HTTP/1.1 400 Bad Request\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                        s.shutdownOutput();
                        s.getInputStream().readAllBytes();
                    } catch (IOException e) {
                        // accept throws once try-with-resources closes the server socket, and the
                        // thread exits only in that case.
                        if (host.isClosed()) {
                            return;
                        }
                    }
                }
            }).start();
            // https is pointed at the plain-HTTP port, so the handshake fails.
            EnvConfig.apiHost = "https://127.0.0.1:" + host.getLocalPort() + "/";

            Outcome outcome = send(check());

            assertNotNull(outcome.failed);
            // The call failed, and no plain POST reached the host.
            assertEquals(List.of(), plain);
        }
    }
}
