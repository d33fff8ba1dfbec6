/*
 * Starts PopupActivity by component name with a popupJson extra and FLAG_ACTIVITY_NEW_TASK, then
 * reads the dialog it shows and what its right button starts. The button's type picks the route:
 * type 1 opens the URL inside the app through the navigator, and type 2 hands it to a browser with
 * a view intent. Either way the activity finishes; without the extra it finishes at once and shows
 * nothing.
 */
package com.milania.common.modules.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.TextView;

import com.milania.common.R;
import com.milania.common.utils.ArtUpgradeActivity;
import com.milania.navigator.Navigator;
import com.milania.utils.MmkvStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The server popup, started the way the gateway client starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class PopupActivityTest {

    @Before
    public void setUp() {
        // Stores the privacy flag as true and registers the navigator before the popup starts.
        MmkvStore.putBoolean("privacy_dialog_v2", true);
        Navigator.register("android_viewmap_5.10.0.json", () -> false);
    }

    @Test
    public void popupShowsItsTextsAndItsInAppButtonOpensTheLink() {
        // Two buttons: the left of type 0 with no URL, the right of type 1 with an in-app URL.
        Intent intent = new Intent()
                .setComponent(new ComponentName(RuntimeEnvironment.getApplication().getPackageName(),
                        "com.milania.common.modules.popup.PopupActivity"))
                .putExtra("popupJson", "{\"title\": \"Upgrade\", \"message\": \"A new version is out.\","
                        + " \"leftButton\": {\"text\": \"Later\", \"type\": 0},"
                        + " \"rightButton\": {\"text\": \"See it\", \"type\": 1, \"url\": \"https://h5app.shop.example/digitArt/upgrade\"}}")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // By the time setup() returns, the popup's dialog is already showing.
        PopupActivity activity = Robolectric.buildActivity(PopupActivity.class, intent).setup().get();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Upgrade", ((TextView) dialog.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("A new version is out.", ((TextView) dialog.findViewById(R.id.tvMessage)).getText().toString());
        assertEquals("Later", ((TextView) dialog.findViewById(R.id.tvLeftButton)).getText().toString());
        TextView right = dialog.findViewById(R.id.tvRightButton);
        assertEquals("See it", right.getText().toString());

        right.performClick();

        // Type 1 routed the URL through the navigator, which maps the upgrade path to
        // ArtUpgradeActivity.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ArtUpgradeActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void browserButtonOpensTheLinkInTheBrowser() {
        // An added browser with a default-category https view filter, so the view intent below has
        // an activity to resolve to.
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(browser, filter);
        // Only a right button of type 2; this JSON has no left button.
        Intent intent = new Intent()
                .setComponent(new ComponentName(RuntimeEnvironment.getApplication().getPackageName(),
                        "com.milania.common.modules.popup.PopupActivity"))
                .putExtra("popupJson", "{\"title\": \"Notice\", \"message\": \"Read more on the web.\","
                        + " \"rightButton\": {\"text\": \"Open\", \"type\": 2, \"url\": \"https://h5app.shop.example/notice\"}}")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PopupActivity activity = Robolectric.buildActivity(PopupActivity.class, intent).setup().get();

        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvRightButton)).performClick();

        // The browser intent is read from the application's record of started activities.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://h5app.shop.example/notice", started.getDataString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void popupWithoutJsonClosesAtOnce() {
        // No extras at all: the activity finishes during setup and no dialog is shown.
        PopupActivity activity = Robolectric.buildActivity(PopupActivity.class).setup().get();

        assertTrue(activity.isFinishing());
        assertEquals(null, ShadowDialog.getLatestDialog());
    }
}
