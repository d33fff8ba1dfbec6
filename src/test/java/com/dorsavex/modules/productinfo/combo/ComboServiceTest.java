/*
 * Checks the combo service end to end against canned gateway answers. Each test loads the fixed
 * combo answered in the setup, then asks to add it to the cart, so the effectiveness check always
 * runs before any cart call. A shared field and a polling helper turn the callback-style service
 * calls into plain return values. The helper runs the main looper between waits so callbacks
 * posted there are delivered.
 */
package com.dorsavex.modules.productinfo.combo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dorsavex.art.FromProgramStart;
import com.dorsavex.m.app.client.facade.EmptyCallback;
import com.dorsavex.m.app.client.facade.SimpleMsg;
import com.dorsavex.modules.productinfo.entity.ComboDetailEntity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.Consumer;

@RunWith(RobolectricTestRunner.class)
public class ComboServiceTest extends FromProgramStart {
    /**
     * Written by whichever callback fires; await clears it first so a value left from an earlier
     * call is never taken for the new answer.
     */
    private Object answer;

    /** Runs the call and waits for its callback: the answer, or the failure's message. */
    private Object await(Consumer<EmptyCallback<Object>> call) throws InterruptedException {
        answer = null;
        call.accept(new EmptyCallback<Object>() {
            @Override
            public void onSuccess(Object value) {
                answer = value;
            }

            @Override
            public void onFailed(SimpleMsg msg) {
                answer = msg.getMessage();
            }
        });
        // Polls up to 1500 times at 10 ms, about 15 seconds. A success carrying null looks the
        // same as no answer yet, so it waits the full time and returns null.
        for (int i = 0; i < 1500 && answer == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return answer;
    }

    /** A fixed combo of the viewed product 42 (optional) and a required teapot. */
    @Before
    public void comboDetail() {
        // Only spuId 43 is marked required. 44 is neither viewed nor required, so it is the
        // product the cart request must leave out.
        gateway.answer("combo.getComboDetailInfo", "{\"comboId\":7,\"comboType\":\"FIXED_COMBO\",\"maxComboReducedAmount\":1000,"
                + "\"comboSpuDetailInfoList\":[{\"spuId\":42,\"title\":\"茶杯\",\"minSellUnits\":1,\"comboSkuInfos\":[{\"skuId\":421}]},"
                + "{\"spuId\":43,\"title\":\"茶壶\",\"isRequired\":true,\"minSellUnits\":2,\"comboSkuInfos\":[{\"skuId\":431}]},"
                + "{\"spuId\":44,\"title\":\"茶盘\",\"minSellUnits\":1,\"comboSkuInfos\":[{\"skuId\":441}]}]}");
    }

    @SuppressWarnings("unchecked")
    @Test
    public void selectedAndRequiredProductsGoToTheCart() throws InterruptedException {
        ComboDetailEntity detail = (ComboDetailEntity) await(cb -> ComboService.loadComboDetail((EmptyCallback) cb, 7, 42));
        // maxComboReducedAmount 1000 shows as ¥10, so amounts here are in hundredths of a yuan.
        assertEquals("（已省¥10）", detail.list.get(0).saveMone);

        gateway.answer("combo.checkComboEffective", "{\"value\":true}");
        gateway.answer("cart.addComboToCart", "{\"value\":1}");
        assertEquals("已加入购物车！", await(cb -> ComboService.addComboToCartAsync((EmptyCallback) cb, 7, detail.list)));

        JsonObject request = JsonParser.parseString(calls("cart.addComboToCart").get(0).params.get("request")).getAsJsonObject();
        assertEquals(7, request.get("comboId").getAsInt());
        // The list holds 421 from the viewed product 42, then 431 from the required 43, each with
        // customize 0. It has no quantity, even though 43 has minSellUnits 2.
        assertEquals("[{\"skuId\":421,\"customize\":0},{\"skuId\":431,\"customize\":0}]", request.get("comboSkuList").toString());
    }

    @SuppressWarnings("unchecked")
    @Test
    public void endedComboIsNotAdded() throws InterruptedException {
        ComboDetailEntity detail = (ComboDetailEntity) await(cb -> ComboService.loadComboDetail((EmptyCallback) cb, 7, 42));
        gateway.answer("combo.checkComboEffective", "{\"value\":false}");

        assertEquals("活动已结束", await(cb -> ComboService.addComboToCartAsync((EmptyCallback) cb, 7, detail.list)));
        // A false effectiveness answer ends the flow with that message before the cart call is
        // made.
        assertTrue(calls("cart.addComboToCart").isEmpty());
    }
}
