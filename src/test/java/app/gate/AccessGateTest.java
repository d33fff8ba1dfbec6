/*
 * Tests AccessGate.requireOnSale, which asks the gateway for product2.getProduct with the product
 * id. It runs the given action only when one of the skus in the answer is on sale; otherwise it
 * shows a toast. The gateway answer arrives on a worker thread and the action or toast is posted
 * to the main thread. So the tests poll the main looper in 10 ms steps for up to 1500 rounds
 * before asserting.
 */
package app.gate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.dorsavex.art.FromProgramStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The on-sale gate asks the gateway for the product before it lets the action run.
 */
@RunWith(RobolectricTestRunner.class)
public class AccessGateTest extends FromProgramStart {

    /**
     * Waits until the call is recorded and at least one toast has been shown, for at most about 15
     * s of sleep. It does not fail on a timeout; the assertions that follow do.
     */
    private static void waitForCalls(String method) throws InterruptedException {
        for (int i = 0; i < 1500 && (calls(method).isEmpty() || ShadowToast.shownToastCount() == 0); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void onSaleRunsTheActionWhenOneSkuIsOnSale() throws Exception {
        gateway.answer("product2.getProduct", "{\"skuInfo\":{\"skus\":[{\"onSale\":false},{\"onSale\":true}]}}");
        AtomicInteger ran = new AtomicInteger();

        // The action is a Kotlin function returning Unit, so the lambda must return
        // kotlin.Unit.INSTANCE.
        AccessGate.INSTANCE.requireOnSale(12, () -> { ran.incrementAndGet(); return kotlin.Unit.INSTANCE; });
        for (int i = 0; i < 1500 && ran.get() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(1, ran.get());
        // The id goes out as a string parameter, so 12 is sent as "12".
        assertEquals("12", calls("product2.getProduct").get(0).params.get("productId"));
    }

    @Test
    public void offSaleOrAFailedCallSaysTheProductIsOff() throws Exception {
        gateway.answer("product2.getProduct", "{\"skuInfo\":{\"skus\":[{\"onSale\":false}]}}");
        AtomicInteger ran = new AtomicInteger();

        AccessGate.INSTANCE.requireOnSale(12, () -> { ran.incrementAndGet(); return kotlin.Unit.INSTANCE; });
        waitForCalls("product2.getProduct");
        assertEquals("当前商品已下架", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());

        // An error answer with code 2001 must give the same toast as an off-sale product. The loop
        // waits for a second toast because the first one is still counted.
        gateway.answer("product2.getProduct", 2001, "商品不存在", "{}");
        AccessGate.INSTANCE.requireOnSale(13, () -> { ran.incrementAndGet(); return kotlin.Unit.INSTANCE; });
        for (int i = 0; i < 1500 && ShadowToast.shownToastCount() < 2; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("当前商品已下架", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertEquals(0, ran.get());
        assertTrue(calls("product2.getProduct").size() == 2);
    }
}
