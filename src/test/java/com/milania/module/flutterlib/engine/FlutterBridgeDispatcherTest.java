/*
 * Signs in, opens the test Flutter home page, and then acts as the Dart side by sending calls on
 * the bridge channel. An app-info query must come back as a JSON string carrying the app and login
 * flags, and a go-back action must finish the page that was opened.
 */
package com.milania.module.flutterlib.engine;

import static com.milania.module.flutterlib.FlutterPagesTest.dart;
import static com.milania.module.flutterlib.FlutterPagesTest.openTestHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorsavex.art.FromProgramStart;
import com.milania.module.flutterlib.YitFlutterActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A call on the Flutter page's bridge channel reaches the web bridge's handler, and its answer goes back to Dart. */
@RunWith(RobolectricTestRunner.class)
public class FlutterBridgeDispatcherTest extends FromProgramStart {
    private static final String CHANNEL = "yitaction://flutter/yitbridge";

    @Test
    public void bridgeActionIsAnsweredByTheWebBridgeHandlerAndGoBackClosesThePage() throws Exception {
        // Signing in first is what lets the isLogin flag come back true.
        signIn(42, "user-token");
        YitFlutterActivity page = openTestHome();

        // The answer arrives as a JSON string, so it is parsed before its fields are read; isapp
        // is checked as the int 1, not as a boolean.
        JSONObject info = new JSONObject((String) dart(CHANNEL, "yit_appinfo", "{\"params\":[\"isapp\",\"isLogin\"]}"));
        assertEquals(1, info.getInt("isapp"));
        assertTrue(info.getBoolean("isLogin"));

        // The go-back call returns nothing worth checking; its effect shows only as the page
        // finishing.
        dart(CHANNEL, "yit_goback", null);
        assertTrue(page.isFinishing());
    }
}
