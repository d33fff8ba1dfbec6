/*
 * Opens the debug screen, picks the second environment in its switch dialog by tapping the row
 * that holds the wanted web host text, and confirms. The switch must set the environment index and
 * hosts, restart home with the switch_env action and finish the debug screen, after which the next
 * gateway request goes to the new API host.
 */
package com.milania.module.shell.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorsavex.art.FromProgramStart;
import com.dorsavex.m.app.client.api.request.Cart_GetCartTotalQty;
import com.dorsavex.m.app.client.facade.BaseFacade;
import com.dorsavex.mobile.app.client.util.EnvConfig;
import com.milania.common.widgets.CustomAlertDialog2;
import com.milania.module.shell.R;
import com.milania.utils.MmkvStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DebugActivityTest extends FromProgramStart {

    @Test
    public void chosenEnvironmentIsWhereTheNextRequestGoes() {
        Application app = RuntimeEnvironment.getApplication();
        // setup runs the activity through create, start and resume, so its views and click
        // handlers exist.
        DebugActivity debug = Robolectric.buildActivity(DebugActivity.class, new Intent(app, DebugActivity.class))
                .setup().get();

        debug.findViewById(R.id.btn_switch).performClick();
        // The switch button shows a CustomAlertDialog2, which the cast assumes.
        CustomAlertDialog2 dialog = (CustomAlertDialog2) ShadowDialog.getLatestDialog();
        View row = findText(dialog.getWindow().getDecorView(), "网页：h5app-i7.shop.example");
        // The matched text view may not be clickable itself, so the loop climbs to the first
        // ancestor that has a click listener; it relies on one existing.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        // The confirm button is found by its text in the same dialog.
        findText(dialog.getWindow().getDecorView(), "确定").performClick();

        // Index 1 is the row that was picked.
        assertEquals(1, EnvConfig.envIndex);
        assertEquals("https://h5app-i7.shop.example", EnvConfig.h5Host);
        // The restart is read from the debug activity's started intents.
        Intent restart = shadowOf(debug).getNextStartedActivity();
        assertEquals("com.dorsavex.v1.home.activity.HomeActivity", restart.getComponent().getClassName());
        assertEquals("switch_env", restart.getStringExtra("yit_action"));
        assertTrue(debug.isFinishing());

        // The switch wiped the stored consent with the rest of the store; the user agrees again.
        MmkvStore.putBoolean("privacy_dialog_v2", true);
        // The synchronous request reaches the gateway, which records it under its method name.
        BaseFacade.request(new Cart_GetCartTotalQty());
        // The recorded path begins with the switched API host, which shows that the request
        // followed the new environment.
        assertEquals("/api-i7.shop.example/apigw/m.api", calls("cart.getCartTotalQty").get(0).path);
    }

    /**
     * Depth-first search for the first TextView whose text equals the given string exactly;
     * contentEquals also compares styled text, and null comes back when nothing matches.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
