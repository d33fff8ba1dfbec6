/*
 * Checks that pages run the upgrade check as they open, and that only a page listed in the
 * app_art_upgrade config starts ArtUpgradeActivity. The test first opens an unlisted page and
 * waits until the resource has been requested and ArtUpgradeActivity's static upgradeUrl holds the
 * config's download URL. It then expects no start. Opening the listed page afterwards must start
 * the upgrade screen.
 */
package com.milania.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.dorsavex.art.Waiting;
import com.dorsavex.lib.browser.modules.x5web.WebPageTest;
import com.milania.utils.app.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * Pages run the upgrade check as they come to the front: the app_art_upgrade config names the
 * pages that the upgrade screen covers.
 */
@RunWith(RobolectricTestRunner.class)
public class UpgradeCheckTest extends WebPageTest {
    private static final String PAGE = "https://h5app.shop.example/product/12.html";

    @Test
    public void aCoveredPageOpensTheUpgradeScreenAndOtherPagesDoNot() throws Exception {
        // One above the installed version code, so the config offers a newer version.
        int newer = AppUtils.getVersionCode(RuntimeEnvironment.getApplication()) + 1;
        String config = "{\"mainVersionCode\": \"" + newer + "\", \"mainDownloadUrl\": \"https://cdn.example/app.apk\", \"pages\": [\"" + PAGE + "\"]}";
        gateway.answer("user.getResource", "{\"keyValue\": [{\"key\": \"app_art_upgrade\", \"value\": \""
                + config.replace("\"", "\\\"") + "\"}]}");

        open("https://h5app.shop.example/product/11.html");
        // Waits for a user.getResource request whose keyList is app_art_upgrade, which shows the
        // check has been sent.
        Waiting.untilWithClock(() -> calls("user.getResource").stream().anyMatch(c -> "app_art_upgrade".equals(c.params.get("keyList"))));
        // The check's answer is in (it leaves no mark but the URL it keeps) before a covered page opens.
        Waiting.untilWithClock(() -> "https://cdn.example/app.apk"
                .equals(ReflectionHelpers.getStaticField(ArtUpgradeActivity.class, "upgradeUrl")));
        // Page 11 is not in the config's pages list, so nothing is started even though the answer
        // is in.
        assertNull(shadowOf(page).getNextStartedActivity());

        open(PAGE);
        assertEquals(ArtUpgradeActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }
}
