/*
 * Drives three product facade calls against canned gateway answers and checks both what reaches
 * the caller and the parameters sent. The setup signs in first, so each call goes out for a
 * signed-in user. The helper unwraps the boolean answer, or falls back to the failure message.
 */
package com.dorsavex.modules.productinfo.combo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dorsavex.art.FromProgramStart;
import com.dorsavex.m.app.client.api.resp.Api_BoolResp;
import com.dorsavex.m.app.client.facade.EmptyCallback;
import com.dorsavex.m.app.client.facade.SimpleMsg;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.Consumer;

/** Favourite and stock alert of a product, for a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class ProductFacadeTest extends FromProgramStart {
    private Object answer;

    @Before
    public void user() {
        signIn(7, "token-7");
    }

    private Object await(Consumer<EmptyCallback<Api_BoolResp>> call) throws InterruptedException {
        answer = null;
        call.accept(new EmptyCallback<Api_BoolResp>() {
            @Override
            public void onSuccess(Api_BoolResp value) {
                // Only the boolean is kept, so a response whose value is null would leave the loop
                // waiting its full 15 seconds.
                answer = value.value;
            }

            @Override
            public void onFailed(SimpleMsg msg) {
                answer = msg.getMessage();
            }
        });
        for (int i = 0; i < 1500 && answer == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return answer;
    }

    @Test
    public void favouriteAndUnfavourite() throws InterruptedException {
        gateway.answer("collectSpu.saveCollectSpu", "{\"value\":true}");
        gateway.answer("collectSpu.batchCancelCollectSpu", "{\"value\":true}");

        assertEquals(true, await(cb -> ProductFacade.loadSaveCollectSpu(cb, 42)));
        assertEquals(true, await(cb -> ProductFacade.loadCancelCollectSpu(cb, 42)));
        // The single id goes out as a JSON array, the same shape for saving and for the batch
        // cancel.
        assertEquals("[42]", calls("collectSpu.saveCollectSpu").get(0).params.get("spuIds"));
        assertEquals("[42]", calls("collectSpu.batchCancelCollectSpu").get(0).params.get("spuIds"));
    }

    @Test
    public void stockAlertRefusedReachesTheCaller() throws InterruptedException {
        // The four-argument form answers with refusal code 4 and a message, which must arrive
        // unchanged through onFailed.
        gateway.answer("stockArriveNotify.subscribe", 4, "已订阅到货提醒", "{}");

        assertEquals("已订阅到货提醒", await(cb -> ProductFacade.loadSubscribeStockArrive(cb, 42)));
        // Unlike the favourite calls, the stock alert sends the id as a plain string, not an
        // array.
        assertEquals("42", calls("stockArriveNotify.subscribe").get(0).params.get("spuId"));
    }
}
