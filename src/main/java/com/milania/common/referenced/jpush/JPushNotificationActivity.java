/*
 * Opens the link carried by a tapped push notification and then closes itself. onCreate takes one
 * of two payload paths. When the intent's rom_type extra is "jpush", it reads a JSON string from
 * the cn.jpush.android.EXTRA extra. Otherwise it reads the message JSON from the intent data or
 * the JMessageExtra extra and parses its n_extras field as nested JSON. On both paths the url
 * field goes to openDeepLink, any parse error sends the user to the index page, and finish runs at
 * the end.
 */
package com.milania.common.referenced.jpush;

import android.os.Bundle;
import android.text.TextUtils;

import com.milania.common.base.BaseActivity;
import com.milania.common.base.app.AppSession;
import com.milania.common.modules.deeplink.DeepLinkManager;
import com.milania.navigator.Navigator;
import com.milania.navigator.util.UrlUtil;
import com.milania.utils.Logger;

import org.json.JSONObject;

public class JPushNotificationActivity extends BaseActivity {
    private static final String logTag = JPushNotificationActivity.class.getSimpleName();

    private void openDeepLink(String deepLink) {
        // The host is rewritten first, then the link's campaign parameters and store id are
        // recorded before navigating.
        deepLink = UrlUtil.replaceHost(deepLink);
        DeepLinkManager.setParamByLink(deepLink);
        // When the app is not running, the link is parked in DeepLinkManager and the welcome page
        // opens instead, leaving the parked link for launchPendingWebAction.
        if (AppSession.getInstance().isAppRunning())
            Navigator.newRequest(deepLink, new String[]{}).navigate(activityContext);
        else {
            DeepLinkManager.setLaunchWebAction(deepLink);
            Navigator.newRequest("https://h5app.store.example/apponly_welcome.html", new String[]{}).navigate(activityContext);
        }
    }

    private String getMessageContent() {
        Logger.logDebug(logTag, "用户点击打开了通知");
        String messageContent = null;
        // The data URI string takes priority. The JMessageExtra extra is used only when there is
        // no data or the data string is empty.
        if (getIntent().getData() != null)
            messageContent = getIntent().getData().toString();
        if (TextUtils.isEmpty(messageContent) && getIntent().getExtras() != null)
            messageContent = getIntent().getExtras().getString("JMessageExtra");
        Logger.logDebug(logTag, "msg content is " + messageContent);
        return messageContent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String romType = getIntent().getStringExtra("rom_type");
        if (romType != null && romType.equals("jpush")) {
            if (getIntent() != null) {
                try {
                    String extra = getIntent().getExtras().getString("cn.jpush.android.EXTRA");
                    JSONObject extraJson = new JSONObject(extra);
                    // A missing url field gives an empty string rather than an exception.
                    String deepLink = extraJson.optString("url", "");
                    openDeepLink(deepLink);
                } catch (Exception e) {
                    Logger.reportException(logTag, e);
                    Navigator.newRequest("https://h5app.store.example/index.html", new String[]{}).navigate(JPushNotificationActivity.this);
                }
            }
        } else {
            String msg = getMessageContent();
            try {
                JSONObject jsonObject = new JSONObject(msg);
                String msgId = jsonObject.optString("msg_id");
                // rom_type is narrowed to a byte, so only its low 8 bits reach getPlatformName;
                // for example, 264 becomes 8.
                byte platform = (byte) jsonObject.optInt("rom_type");
                String title = jsonObject.optString("n_title");
                String content = jsonObject.optString("n_content");
                String extras = jsonObject.optString("n_extras");
                String msgInfo = ("msgId:" + msgId + "\ntitle:" + title + "\ncontent:" + content + "\nextras:" + extras
                        + "\nplatform:" + getPlatformName(platform));
                Logger.logDebug(logTag, msgInfo);
                // n_extras is itself JSON text, so it is parsed a second time to read the url.
                JSONObject extraJson = new JSONObject(extras);
                String deepLink = extraJson.optString("url", "");
                openDeepLink(deepLink);
            } catch (Exception e) {
                Logger.logDebug(logTag, "parse notification error");
                Navigator.newRequest("https://h5app.store.example/index.html", new String[]{}).navigate(JPushNotificationActivity.this);
            }
        }

        // Runs on every path, so this screen never stays open after dispatching.
        finish();
    }

    /**
     * Maps the push channel number to a label used only in the debug log. The values 0 and 7, and
     * any other unlisted value, read as jpush.
     */
    private String getPlatformName(byte platform) {
        String platformStr;
        switch (platform) {
            case 1:
                platformStr = "xiaomi";
                break;
            case 2:
                platformStr = "huawei";
                break;
            case 3:
                platformStr = "meizu";
                break;
            case 4:
                platformStr = "oppo";
                break;
            case 5:
                platformStr = "vivo";
                break;
            case 6:
                platformStr = "asus";
                break;
            case 8:
                platformStr = "fcm";
                break;
            default:
                platformStr = "jpush";
        }
        return platformStr;
    }
}
