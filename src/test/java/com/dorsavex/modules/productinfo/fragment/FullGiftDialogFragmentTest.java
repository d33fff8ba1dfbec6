/*
 * Shows FullGiftDialogFragment over a bare BaseActivity, with its data passed as a JSON string
 * argument. It checks the condition text, the number of listed rows and what the collect-bills row
 * does. The dialog's view exists only after the show transaction runs on the idled main looper.
 */
package com.dorsavex.modules.productinfo.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorsavex.art.FromProgramStart;
import com.dorsavex.modules.productinfo.R;
import com.milania.common.base.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FullGiftDialogFragmentTest extends FromProgramStart {

    @Test
    public void giftsAreListedAndCollectingBillsOpensTheActivity() {
        BaseActivity product = Robolectric.buildActivity(BaseActivity.class).setup().get();
        FullGiftDialogFragment dialog = new FullGiftDialogFragment();
        Bundle arguments = new Bundle();
        // One product gift and one coupon gift are supplied; the row count below expects exactly
        // two, one for each.
        arguments.putString("giftActivityInfo", "{\"productActivityInfo\":{\"activityId\":5,\"ruleDesc\":\"满199赠\","
                + "\"url\":\"https://h5app.shop.example/\"},\"productGiftList\":[{\"name\":\"茶巾\"}],"
                + "\"couponGiftList\":[{\"offAmount\":1000,\"amountDesc\":\"满100减10\"}]}");
        dialog.setArguments(arguments);
        dialog.show(product.getSupportFragmentManager(), "fullGift");
        // show commits its transaction asynchronously; idling runs it so that getView returns the
        // inflated layout.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("满199赠", ((TextView) dialog.getView().findViewById(R.id.tv_condition)).getText().toString());
        ViewGroup rows = dialog.getView().findViewById(R.id.ll_content);
        assertEquals(2, rows.getChildCount());

        // The click both dismisses the dialog, so it is no longer added after the idle, and starts
        // an activity. That activity is read from the application's recorded intents, and its
        // class name must end in HomeActivity.
        dialog.getView().findViewById(R.id.rl_collectBills).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isAdded());
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(shadowOf(app).getNextStartedActivity().getComponent().getClassName().endsWith("HomeActivity"));
    }
}
