/*
 * Exercises the bridge handlers that leave the current page, each called on a product page opened
 * before every test. Most of them start a route whose URL travels in the navigatorPath extra,
 * which next and path read. Handlers that wait for a result receive it through the shadow
 * activity's receiveResult and then answer the page. Flows that use the network are primed with
 * gateway answers, waited on with Waiting.until, and checked through the recorded calls. Dialogs
 * and views are found through Robolectric shadows or the page's own view tree.
 */
package com.dorsavex.lib.browser.modules.x5web.bridge.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorsavex.lib.browser.modules.x5web.WebPageTest;
import com.milania.utils.MmkvStore;
import com.dorsavex.art.Waiting;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * Handlers that open other screens (by their routes), the system's apps, or the app's own
 * widgets: open URL, special jump, order list, banner preview, address and address list, share
 * and single share, report, image picker, map navigation, customer service, activity result, the
 * profile popup and the coupon push.
 */
@RunWith(RobolectricTestRunner.class)
public class NavigationHandlersTest extends WebPageTest {

    @Before
    public void openPage() {
        open("https://h5app.shop.example/product/33.html");
    }

    /**
     * Takes the next started activity off the shadow's queue. Each call consumes one intent, so a
     * second call returns the one after it.
     */
    private Intent next() {
        return shadowOf(page).getNextStartedActivity();
    }

    /**
     * The route URL that app navigation puts on each intent it starts.
     */
    private static String path(Intent intent) {
        return intent.getStringExtra("navigatorPath");
    }

    @Test
    public void openUrlHandsTheUrlToTheSystem() {
        // An external URL goes to the system as ACTION_VIEW, with the URL as the intent's data
        // rather than in navigatorPath.
        call("yit_openurl_callback", "{\"url\":\"https://maps.example/route\"}");
        Intent view = next();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://maps.example/route", view.getDataString());
    }

    @Test
    public void specialJumpOpensSearchOrTheGivenUrl() {
        // type search opens the search route; a call with a url and no type opens that url.
        call("yit_special_jump", "{\"type\":\"search\"}");
        assertTrue(path(next()).startsWith("https://h5app.store.example/r/search"));
        call("yit_special_jump", "{\"url\":\"https://h5app.shop.example/brand/4.html\"}");
        assertTrue(path(next()).startsWith("https://h5app.shop.example/brand/4.html"));
    }

    @Test
    public void orderListOpensTheListOfTheOrderStatus() {
        // orderType 1 reaches the order list as type "waitPay".
        call("yit_showorder_callback", "{\"orderType\":1}");
        Intent list = next();
        assertTrue(path(list).startsWith("https://h5app.store.example/orderlist.html"));
        assertEquals("waitPay", list.getStringExtra("type"));
    }

    @Test
    public void bannerPreviewOpensThePreviewAtAClampedPosition() {
        // One video and two images are given, the second image with an empty imageUrl, and
        // position 7 lies past every entry.
        call("yit_preview_callback", "{\"videoUrl\":[{\"videoUrl\":\"https://v.example/1.mp4\"}],"
                + "\"imageUrl\":[{\"imageUrl\":\"https://i.example/1.jpg\",\"title\":\"front\"},{\"imageUrl\":\"\"}],\"position\":7}");
        Intent preview = next();
        assertTrue(path(preview).startsWith("https://h5app.example/apponly_product_banner_preview.html"));
        // Position 7 comes out as "1", which the test name describes as clamped.
        assertEquals("1", preview.getStringExtra("position"));
    }

    @Test
    public void addressGetAnswersEmptyAsTheRetiredAddressStoreKeepsNothing() throws Exception {
        // A set sends back nothing, and the address it carries is not kept.
        call("yit_limit_address_callback", "{\"action\":\"set\",\"value\":{\"addressId\":12,\"city_name\":\"上海市\"}}");
        assertNull(answer());
        call("yit_limit_address_callback", "{\"action\":\"get\"}");
        // The get that follows sends back an empty string.
        assertEquals("", answer());
    }

    @Test
    public void addressListAnswersTheChosenAddress() throws Exception {
        call("yit_showaddress_callback", "{}");
        ShadowActivity.IntentForResult list = shadowOf(page).getNextStartedActivityForResult();
        assertTrue(path(list.intent).startsWith("https://h5app.example/apponly_addresslist.html"));
        // Both result extras are copied into the answer, and the long id stays a JSON number.
        shadowOf(page).receiveResult(list.intent, Activity.RESULT_OK, new Intent().putExtra("backtype", "select").putExtra("shippingAddressId", 77L));
        assertEquals("{\"backtype\":\"select\",\"shippingAddressId\":77}", answer());
    }

    @Test
    public void shareOpensTheSharePageAndSingleShareItsOwnPage() {
        call("yit_show_share", "{\"shareInfo\":{\"title\":\"Vase\",\"shareUrl\":\"https://h5app.shop.example/product/33.html\"}}");
        // The full share opens the share route. The single share opens a different route and
        // carries the share info in mJsonShareInfo.
        assertTrue(path(next()).startsWith("https://h5app.shop.example/apponly_share.html"));
        call("yit_show_share_single", "{\"shareInfo\":{\"title\":\"Vase\"}}");
        Intent single = next();
        assertTrue(path(single).startsWith("https://h5app.example/apponly_share_single.html"));
        assertTrue(single.hasExtra("mJsonShareInfo"));
    }

    @Test
    public void reportOpensTheEntitysReasonsAndSendsThePickedOneAndWithoutAnIdSaysInfoIsMissing() throws Exception {
        // Both answers are primed before the call: the reasons are fetched when the report
        // fragment opens, and the commit is sent after a reason is clicked.
        gateway.answer("socialReport.getReportReasons", "{\"value\":[\"广告\",\"侵权\"]}");
        gateway.answer("socialReport.commitReport", "{\"value\":true}");
        call("yit_social_report", "{\"type\":\"ARTICLE\",\"entityId\":\"88\"}");
        // The reasons list belongs to the fragment tagged share_report_fragment on the page's
        // fragment manager.
        RecyclerView reasons = page.getSupportFragmentManager().findFragmentByTag("share_report_fragment").requireView()
                .findViewById(com.dorsavex.modules.share.R.id.rv_share_items);
        // The adapter reaches two items once the primed reasons arrive.
        Waiting.until(() -> reasons.getAdapter() != null && reasons.getAdapter().getItemCount() == 2);
        // Measure and layout are run by hand so that the list has child views to click;
        // getChildAt(1) is then the second reason.
        reasons.measure(0, 0);
        reasons.layout(0, 0, 1080, 800);
        // Clicking the second row picks the second reason, which the commit then carries as
        // reportReasonType.
        reasons.getChildAt(1).findViewById(com.dorsavex.modules.share.R.id.tv_share_report).performClick();
        Waiting.until(() -> !calls("socialReport.commitReport").isEmpty());

        assertEquals("ARTICLE", calls("socialReport.getReportReasons").get(0).params.get("entityType"));
        String report = calls("socialReport.commitReport").get(0).params.get("report");
        // entityId arrives as the string "88" but goes out in the report as the number 88.
        assertTrue(report, report.contains("\"entityId\":88") && report.contains("\"reportReasonType\":\"侵权\""));
        assertEquals("已收到您的举报", toast());

        // Without entityId, the expected outcome is the missing-share-info toast.
        call("yit_social_report", "{\"type\":\"ARTICLE\"}");
        assertEquals("缺少分享信息", toast());
    }

    @Test
    public void imagePickerOpensThePickerWithPermissionAndAnswersFailureWithout() throws Exception {
        // With storage permission already granted, the picker opens directly.
        shadowOf(page.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        call("yit_uploadimage_callback", "{\"maximagecount\":3,\"uploadtype\":\"POST_IMG\"}");
        Intent picker = shadowOf(page).getNextStartedActivityForResult().intent;
        assertTrue(path(picker).startsWith("https://h5app.shop.example/image_picker.html"));
        // maximagecount 3 travels as the string extra "3".
        assertEquals("3", picker.getStringExtra("imageCount"));

        shadowOf(page.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With the permission denied, the handler requests it. The denial is delivered by calling
        // onRequestPermissionsResult with the recorded request code.
        call("yit_uploadimage_callback", "{}");
        ShadowActivity.PermissionsRequest asked = shadowOf(page).getLastRequestedPermission();
        page.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals("无存储权限无法选择图片", toast());
        // After the toast, the page is answered with result "0".
        assertEquals("{\"result\":\"0\"}", answer());
    }

    @Test
    public void mapNavigationOpensTheWebMapOrOffersTheMapApps() {
        // webOpen "1" opens a web map URL built from lat, lng and name.
        call("yit_open_map", "{\"lat\":31.2,\"lng\":121.5,\"name\":\"Gallery\",\"webOpen\":\"1\"}");
        assertTrue(next().getDataString().startsWith("http://api.map.baidu.com/marker?location=31.2,121.5&title=Gallery"));
        // Without webOpen, a dialog offering map apps is shown instead.
        call("yit_open_map", "{\"lat\":31.2,\"lng\":121.5,\"name\":\"Gallery\"}");
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "高德地图"));
    }

    @Test
    public void customerServiceOpensTheServicePageWithTheItem() {
        call("yit_customservice", "{\"desc\":\"Vase\",\"img_url\":\"https://i.example/v.jpg\",\"item_url\":\"https://h5app.shop.example/product/33.html\",\"price\":\"99\"}");
        Intent service = next();
        assertTrue(path(service).startsWith("https://h5app.example/r/customer"));
        // The price "99" gains a currency sign in the extra.
        assertEquals("¥99", service.getStringExtra("price"));
    }

    @Test
    public void activityResultOpensThePathAndAnswersItsResult() throws Exception {
        // Each entry of params becomes a string extra on the started intent.
        call("start_activity_for_result", "{\"path\":\"https://h5app.shop.example/r/pick\",\"params\":{\"kind\":\"coupon\"}}");
        Intent pick = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals("coupon", pick.getStringExtra("kind"));
        shadowOf(page).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("couponId", "c9"));
        // The answer combines the result code with the extras of the returned intent.
        JSONObject result = new JSONObject(answer());
        assertEquals(Activity.RESULT_OK, result.getInt("resultCode"));
        assertEquals("c9", result.getString("couponId"));
    }

    @Test
    public void theProfilePopupIsCheckedForASignedInUser() throws Exception {
        signIn(42, "token-42");
        // The check is the gateway call user.getUserProfileStatus. It is waited for because the
        // test does not rely on it being made before call returns.
        call("yit_show_userprofile_callback", "{\"isdelay\":\"0\"}");
        Waiting.until(() -> !calls("user.getUserProfileStatus").isEmpty());
        assertFalse(calls("user.getUserProfileStatus").isEmpty());
    }

    @Test
    public void couponPushShowsTheStoredMessageOverThePageAndTheCouponLayerShrinksIt() {
        // The DAILY_TASK message is read from this key. Even with UNKNOWN also listed, the popup
        // still shows.
        MmkvStore.putString("DISCOVERY-daily_task", "{\"image\":\"https://i.example/task.png\"}");
        call("yit_show_coupon_alert", "{\"types\":[\"DAILY_TASK\",\"UNKNOWN\"]}");
        assertTrue(page.getCouponUtils().isCouponShowing());
        View icon = page.findViewById(com.milania.common.R.id.iv_coupon_popup_icon);
        // The popup icon starts at full scale.
        assertEquals(1f, icon.getScaleX(), 0f);
        // The coupon layer hidden by the page shrinks the entry to its small form.
        call("yit_show_coupon_layer", "{\"isShow\":false}");
        assertEquals(0.5f, icon.getScaleX(), 0f);
    }
}
