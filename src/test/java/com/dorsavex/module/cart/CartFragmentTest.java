/*
 * Opens the cart as a home-screen tab and drives it through the cart gateway calls. The flows
 * covered are delete from the long-press menu, confirming a combo delete, changing the count,
 * select and select-all, the stock limit, the empty cart, and claiming a VIP upgrade award. cart
 * builds a server cart with one group holding one SKU per title, with ids c1, c2 and so on, qty 1
 * and stock 3. Each call that changes the cart is answered with the whole cart the server sends
 * back, and the fragment renders that cart. Rows and dialog buttons are found by their visible
 * text through withText.
 */
package com.dorsavex.module.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorsavex.art.FromProgramStart;
import com.dorsavex.v1.home.activity.HomeActivity;
import com.dorsavex.art.Waiting;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CartFragmentTest extends FromProgramStart {
    /**
     * Set by openCart or by the empty-cart test; row and shown read the cart views from it.
     */
    private HomeActivity home;

    private static String cart(String groupType, String... titles) {
        StringBuilder skus = new StringBuilder();
        for (int i = 0; i < titles.length; i++) {
            // Ids count from c1, so the first title's item is always c1.
            skus.append(i == 0 ? "" : ",").append("{\"cartItemId\":\"c").append(i + 1)
                    .append("\",\"title\":\"").append(titles[i]).append("\",\"qty\":1,\"stock\":3}");
        }
        return "{\"sortedCartGroups\":[{\"groupType\":\"" + groupType + "\",\"skuInfoList\":[" + skus + "]}]}";
    }

    /** The cart as the home screen's tab, as its remote config names it. */
    private void openCart(String cartJson) {
        // Every cart opened here starts with 茶杯 at qty 1, so its row's text appearing means the
        // first render is done.
        gateway.answer("node_cart.renderShoppingCart", cartJson);
        home = openHome(List.of(homeTab("购物车", "cart", CartFragment.class.getName(), null))).get();
        Waiting.until(() -> row("茶杯 ×1") != null);
    }

    /**
     * A depth-first search that returns the first TextView whose whole text equals the string. It
     * returns null when none matches, so callers can wait for a row to appear or to vanish.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private View row(String text) {
        View items = home.findViewById(R.id.ll_cart_items);
        // Null until the fragment has inflated its item list, so Waiting.until can poll before the
        // tab is ready.
        return items == null ? null : withText(items, text);
    }

    private static void tapInLatestDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        withText(dialog.getWindow().getDecorView(), text).performClick();
        // Idling after the click lets any dialog it opens show, so the next tap finds that dialog
        // as the latest.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Each award is a coupon whose couponId is 100 plus the award id, so award 1 has couponId 101;
     * its use link also ends in the id.
     */
    private static String award(int id, String name) {
        return "{\"awardId\":" + id + ",\"taskKey\":\"task-1\",\"name\":\"" + name + "\",\"desc\":\"全场通用\",\"state\":\"NORMAL\","
                + "\"awardDetail\":{\"entityType\":\"Api_VIPUPGRADEACTIVITY_VipUpgradeActivityAward_CouponAward\","
                + "\"entity\":{\"couponId\":" + (100 + id) + ",\"useLink\":\"https://h5app.shop.example/r/coupon" + id + "\"}}}";
    }

    @Test
    public void vipUpgradeAwardIsClaimedOnce() {
        signIn(7, "token-7");
        openCart(cart("NORMAL", "茶杯"));
        // The dialog is shown from the CartFragment instance that the home activity hosts.
        CartFragment fragment = (CartFragment) home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CartFragment).findFirst().get();
        // taskTargetLimitNum 500 appears in the dialog's heading, which is checked just below.
        gateway.answer("vipUpgradeActivity.getTaskAwardInfo", "{\"taskTargetLimitNum\":500,\"userAwardList\":[],\"awardList\":["
                + award(1, "满100减10") + "," + award(2, "满200减30") + "]}");
        // A one-element array lets the lambda store what the dialog reports.
        String[] chosen = new String[1];
        VipUpgradeCouponDialog.show(fragment, home, "act-1",
                (activityId, success, title, desc, link) -> chosen[0] = activityId + " " + success + " " + title + " " + link);
        // Waits for both the dialog and its claim button to render.
        Waiting.until(() -> ShadowDialog.getLatestDialog() != null && withText(decor(), "领取") != null);
        assertNotNull(withText(decor(), "恭喜您成长值达500"));

        gateway.answer("vipUpgradeActivity.chooseAndReceiveAward", "{\"success\":true}");
        withText(decor(), "领取").performClick();
        Waiting.until(() -> withText(decor(), "去使用") != null);
        // Claiming sends the first award's id, "1".
        assertEquals("1", calls("vipUpgradeActivity.chooseAndReceiveAward").get(0).params.get("awardId"));
        assertNotNull(withText(decor(), "优惠券已放入您的账户，可在“我的-红包卡券”中查看"));

        ShadowDialog.getLatestDialog().findViewById(R.id.iv_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Closing the dialog reports the activity id, success, the claimed award's name and its
        // use link.
        assertEquals("act-1 true 满100减10 https://h5app.shop.example/r/coupon1", chosen[0]);
    }

    private static View decor() {
        // Measures and lays out the latest dialog's decor view at 1080 wide and at most 1920 high
        // every time it is read.
        View decor = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        decor.layout(0, 0, 1080, decor.getMeasuredHeight());
        return decor;
    }

    @Test
    public void deleteFromTheItemMenu() {
        openCart(cart("NORMAL", "茶杯", "茶壶"));
        assertNotNull(row("茶壶 ×1"));

        // A long press opens the item menu as a dialog; idling lets it show before the tap.
        row("茶杯 ×1").performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The delete is answered with the cart minus 茶杯, and the fragment renders that cart in
        // place.
        gateway.answer("node_cart.deleteSku", cart("NORMAL", "茶壶"));
        tapInLatestDialog("删除");
        Waiting.until(() -> row("茶杯 ×1") == null);

        // The call names the removed row's item id, c1.
        assertEquals("c1", calls("node_cart.deleteSku").get(0).params.get("cartItemIds"));
        assertNotNull(row("茶壶 ×1"));
    }

    @Test
    public void comboItemAsksFirstAndCancelKeepsIt() {
        openCart(cart("COMBO", "茶杯"));

        row("茶杯 ×1").performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        tapInLatestDialog("删除");
        // A COMBO item asks for confirmation in a second dialog; its message is matched together
        // with its surrounding newlines.
        assertNotNull(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "\n确定要删除优惠组合吗？\n"));
        tapInLatestDialog("取消");

        // Cancel sends no delete and keeps the row.
        assertTrue(calls("node_cart.deleteSku").isEmpty());
        assertNotNull(row("茶杯 ×1"));

        row("茶杯 ×1").performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        tapInLatestDialog("删除");
        // Confirming with 删除组合 sends the delete for c1.
        tapInLatestDialog("删除组合");
        Waiting.until(() -> !calls("node_cart.deleteSku").isEmpty());
        assertEquals("c1", calls("node_cart.deleteSku").get(0).params.get("cartItemIds"));
    }

    private View onRow(String text, int id) {
        // The control is looked up under the title's parent, so it has to sit in the same
        // container as the title.
        return ((View) row(text).getParent()).findViewById(id);
    }

    private String shown(int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    @Test
    public void countSelectAndSelectAllRenderTheServersCart() {
        // canSelect is spliced in just before qty, which makes the item selectable.
        String cup = cart("NORMAL", "茶杯").replace("\"qty\":1", "\"canSelect\":true,\"qty\":1");
        openCart(cup);
        assertEquals("☐", shown(R.id.itv_cart_select_all));

        // The answer carries qty 2, and the request sends the new count, 2, not a step of one.
        gateway.answer("node_cart.updateSkuCount", cup.replace("\"qty\":1", "\"qty\":2"));
        onRow("茶杯 ×1", R.id.tv_cart_item_add).performClick();
        Waiting.until(() -> row("茶杯 ×2") != null);
        assertEquals("2", calls("node_cart.updateSkuCount").get(0).params.get("skuCount"));

        // The answer adds selectedQty 2 and canAllSelect at the top level; the bottom bar shows
        // the selected count from it.
        gateway.answer("node_cart.selectSku", cup.replace("\"qty\":1", "\"qty\":2,\"selected\":true")
                .replace("{\"sortedCartGroups", "{\"selectedQty\":2,\"canAllSelect\":true,\"sortedCartGroups"));
        onRow("茶杯 ×2", R.id.itv_cart_item_select).performClick();
        Waiting.until(() -> shown(R.id.tv_cart_selected).equals("全选（已选 2 件）"));
        assertEquals("☑", ((TextView) onRow("茶杯 ×2", R.id.itv_cart_item_select)).getText().toString());
        assertEquals("c1", calls("node_cart.selectSku").get(0).params.get("cartItemId"));
        // Selecting sends isSelect as "1".
        assertEquals("1", calls("node_cart.selectSku").get(0).params.get("isSelect"));

        // allSelected in the answer turns the select-all mark on.
        gateway.answer("node_cart.selectAll", cup.replace("{\"sortedCartGroups", "{\"allSelected\":true,\"sortedCartGroups"));
        home.findViewById(R.id.itv_cart_select_all).performClick();
        Waiting.until(() -> shown(R.id.itv_cart_select_all).equals("☑"));
        assertEquals("1", calls("node_cart.selectAll").get(0).params.get("isSelect"));
    }

    @Test
    public void addPastTheStockToastsTheReasonAndSendsNothing() {
        // With stock 1 and qty 1, the client refuses the add itself: a toast shows the reason and
        // no updateSkuCount call is made.
        openCart(cart("NORMAL", "茶杯").replace("\"stock\":3", "\"stock\":1"));

        onRow("茶杯 ×1", R.id.tv_cart_item_add).performClick();
        Waiting.until(() -> ShadowToast.getLatestToast() != null);
        assertEquals("已达到购买上限", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertTrue(calls("node_cart.updateSkuCount").isEmpty());
    }

    @Test
    public void emptyCartShowsItsNote() {
        // An empty group list shows the empty note and hides the bottom bar.
        gateway.answer("node_cart.renderShoppingCart", "{\"sortedCartGroups\":[]}");
        home = openHome(List.of(homeTab("购物车", "cart", CartFragment.class.getName(), null))).get();

        Waiting.until(() -> home.findViewById(R.id.tv_cart_empty) != null
                && home.findViewById(R.id.tv_cart_empty).getVisibility() == View.VISIBLE);
        assertEquals("购物车还是空的", shown(R.id.tv_cart_empty));
        assertEquals(View.GONE, home.findViewById(R.id.ll_cart_bottom).getVisibility());
    }
}
