/*
 * Runs several facades end to end against the gateway: each test gives a method its answer, calls
 * the facade, waits on Result for the callback, then reads back the recorded call's params and
 * system fields. Result connects the facade's asynchronous delivery to the test thread. setUp
 * signs in user 8, so calls carry that uid. The cases cover a true answer, a false answer turned
 * into a failure, price parsing and formatting, the guess-like request parameters, and a server
 * error code passed through.
 */
package com.milania.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dorsavex.art.FromProgramStart;
import com.dorsavex.m.app.client.api.resp.Api_COUPON_ReceiveActivityCardResult;
import com.dorsavex.m.app.client.api.resp.Api_NodeUSERREC_getGuessLikeListResp;
import com.dorsavex.m.app.client.facade.EmptyCallback;
import com.dorsavex.m.app.client.facade.SimpleMsg;
import com.milania.common.facade.PromotionCardFacade;
import com.milania.common.notify.NotifyApi;
import com.milania.common.price.PriceInfo;
import com.milania.common.price.PriceManager;
import com.milania.common.recommend.guesslike.GuessLikeRepository;
import com.milania.common.recommend.model.RecParams;

import gateway.GatewayStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/**
 * The notify, price, guess-like and promotion facades against the gateway stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonFacadesTest extends FromProgramStart {

    /** Records what BaseFacade.execute delivers. */
    private static class Result<T> extends EmptyCallback<T> {
        /**
         * Volatile so that values written on a callback thread are seen by the polling test
         * thread; each callback writes done last, so once done is seen the result field is visible
         * too.
         */
        volatile T success;
        volatile SimpleMsg failed;
        volatile boolean done;

        @Override
        public void onSuccess(T t) {
            success = t;
            done = true;
        }

        @Override
        public void onFailed(SimpleMsg msg) {
            failed = msg;
            done = true;
        }

        /**
         * Polls up to 1500 times, idling the main looper for callbacks posted there and sleeping
         * 10 ms for worker threads; fails with "no callback" if neither method has run after about
         * 15 seconds.
         */
        Result<T> await() throws InterruptedException {
            for (int i = 0; i < 1500 && !done; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            assertTrue("no callback", done);
            return this;
        }
    }

    @Before
    public void setUp() {
        // A signed-in user: calls of security type 1 carry the user's token.
        signIn(8, "user-token");
    }

    @Test
    public void activityNotifyIsSetAndItsAnswerReachesTheCaller() throws Exception {
        gateway.answer("node_activityNotify.addActivityNotifyV2", "{\"value\":true}");
        Result<Boolean> result = new Result<>();

        // The numeric ids reach the gateway as strings, as the params map below shows, and the
        // trailing 0 becomes skuId.
        NotifyApi.addActivityNotifyAsync("ART_FIRST_EPISODE", 301, 4001, 0, result);

        assertTrue(result.await().success);
        GatewayStandIn.Call call = calls("node_activityNotify.addActivityNotifyV2").get(0);
        assertEquals(Map.of("activityId", "301", "activityType", "ART_FIRST_EPISODE", "skuId", "0",
                "spuId", "4001"), call.params);
        // The uid in the system fields comes from the signIn in setUp.
        assertEquals("8", call.system.get("_uid"));
    }

    @Test
    public void activityNotifyAnsweredFalseFailsWithCodeZero() throws Exception {
        gateway.answer("node_activityNotify.cancelActivityNotifyV2", "{\"value\":false}");
        Result<Boolean> result = new Result<>();

        // An answer of false is delivered as onFailed with code 0, not as onSuccess(false), so
        // success stays null.
        NotifyApi.cancelActivityNotifyAsync("ART_FIRST_EPISODE", 301, 4001, 0, result);

        assertEquals(0, result.await().failed.getCode());
        assertNull(result.success);
    }

    @Test
    public void pricesAreFetchedCachedAndFormatted() throws Exception {
        gateway.answer("product.getStockPriceV3", "{\"value\":["
                + "{\"id\":11,\"onSale\":true,\"stock\":3,\"priceInfo\":{\"minPriceInfo\":{\"price\":1990,\"dailyPrice\":2590},"
                + "\"maxPriceInfo\":{\"price\":2990,\"dailyPrice\":2990}},\"indicatorList\":[{\"type\":\"VIDEO\"}]},"
                + "{\"id\":12,\"onSale\":false,\"stock\":0,\"visibility\":\"NOT_VISIBLE\",\"priceInfo\":{\"minPriceInfo\":{\"price\":10000,\"dailyPrice\":10000},"
                + "\"maxPriceInfo\":{\"price\":10000,\"dailyPrice\":10000}}}]}");
        // Clearing the cache makes both ids go to the gateway instead of being served from an
        // earlier test.
        PriceManager.getInstance().clearCache();
        // A one-element array lets the anonymous listener hand its result back to the test.
        final Map<Integer, PriceInfo>[] delivered = new Map[1];
        PriceManager.getInstance().newRequest().addIds(new int[]{11, 12}).setListener(new PriceManager.PriceListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(Map<Integer, PriceInfo> priceInfoMap) {
                delivered[0] = priceInfoMap;
            }

            @Override
            public void onFailed(SimpleMsg msg) {
            }
        }).execute();
        for (int i = 0; i < 1500 && delivered[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        // Both ids go out in one request, serialized as a JSON array.
        assertEquals("[11,12]", calls("product.getStockPriceV3").get(0).params.get("spuIds"));
        PriceInfo onSale = delivered[0].get(11);
        // Prices are in cents: min 1990 and max 2990 give ¥19.9~¥29.9; a daily price of 2590 above
        // the 1990 price marks a discount, and the VIDEO indicator sets hasVideo.
        assertEquals("¥19.9~¥29.9", onSale.priceRange.rangeText);
        assertEquals("¥19.9", onSale.priceRange.lowText);
        assertTrue(onSale.hasDiscount);
        assertTrue(onSale.hasVideo);
        assertFalse(onSale.soldOut);
        // Equal min and max of 10000 collapse to the single text ¥100; not on sale, no stock and
        // NOT_VISIBLE yield soldOut and the off-shelf status text.
        PriceInfo offShelf = delivered[0].get(12);
        assertEquals("¥100", offShelf.priceRange.rangeText);
        assertTrue(offShelf.soldOut);
        assertEquals("已下架", offShelf.statusText);
    }

    @Test
    public void guessLikeListAsksForTwentyCardsOfThePage() throws Exception {
        gateway.answer("node_userRec.getGuessLikeList", "{\"feedTabInfos\":[{\"name\":\"为你推荐\"}]}");
        // The third argument becomes sessionId and the fourth becomes tabId in the request.
        RecParams params = new RecParams("https://h5app.mall.example/r/art", false, "s-1", 5, "guess", null);
        Result<Api_NodeUSERREC_getGuessLikeListResp> result = new Result<>();

        GuessLikeRepository.Companion.loadGuessLikeList(params, result);

        assertEquals("为你推荐", result.await().success.feedTabInfos.get(0).name);
        GatewayStandIn.Call call = calls("node_userRec.getGuessLikeList").get(0);
        // The limit of twenty is added by the repository; RecParams carries no page size.
        assertEquals("20", call.params.get("limit"));
        assertEquals("5", call.params.get("tabId"));
        assertEquals("s-1", call.params.get("sessionId"));
        assertEquals("https://h5app.mall.example/r/art", call.params.get("url"));
        // paramsEx lists the extra card types the list is asked to include.
        assertEquals("{\"extraShowCardType\":[\"CHANNEL\",\"ART_PRODUCT\",\"AUCTION_PRODUCT\"]}",
                call.params.get("paramsEx"));
    }

    @Test
    public void promotionCardIsReceivedAndAFailureCarriesTheServerMessage() throws Exception {
        gateway.answer("coupon.receivePromotionCardActivityCoupon", "{}");
        Result<Api_COUPON_ReceiveActivityCardResult> received = new Result<>();

        PromotionCardFacade.receivePromotionCardAsync("77", received);

        assertNotNull(received.await().success);
        assertEquals(Map.of("activityId", "77"), calls("coupon.receivePromotionCardActivityCoupon").get(0).params);

        // The same method now answers with error code 4002 and a message, both of which must reach
        // onFailed unchanged.
        gateway.answer("coupon.receivePromotionCardActivityCoupon", 4002, "已领完", null);
        Result<Api_COUPON_ReceiveActivityCardResult> gone = new Result<>();
        PromotionCardFacade.receivePromotionCardAsync("77", gone);
        assertEquals(4002, gone.await().failed.getCode());
        assertEquals("已领完", gone.failed.getMessage());
    }
}
