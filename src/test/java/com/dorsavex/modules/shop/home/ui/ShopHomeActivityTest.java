/*
 * Opens the shop home screen through the Navigator route with shopId, shopName and sourcePage
 * extras, and checks what it shows from the shop-info answer: the title, the service entry, the
 * tab switch, the product list and the follow button. open follows the recorded intent into a real
 * ShopHomeActivity kept in screen, which text reads from, returning null for a missing view.
 * Answers are stubbed before open because loading begins at setup, and each test waits for its
 * visible result before asserting.
 */
package com.dorsavex.modules.shop.home.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dorsavex.art.FromProgramStart;
import com.dorsavex.modules.shop.R;
import com.milania.navigator.Navigator;
import com.dorsavex.art.Waiting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShopHomeActivityTest extends FromProgramStart {
    private ShopHomeActivity screen;

    private void open(int shopId, String sourcePage) {
        Application app = RuntimeEnvironment.getApplication();
        // All extras are strings; shopId is converted with valueOf, so 3 becomes "3", which the
        // info request sends back.
        Navigator.newRequest("https://h5app.shop.example/r/shop", new String[0])
                .withString("shopId", String.valueOf(shopId)).withString("shopName", "小铺").withString("sourcePage", sourcePage)
                .navigate(app);
        screen = Robolectric.buildActivity(ShopHomeActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    private String text(int id) {
        TextView view = screen.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    @Test
    public void shopTabShowsTheShopFromTheGatewayAndOpensItsService() throws InterruptedException {
        gateway.answer("node_shop.getShopHomeInfoV2", "{\"shopInfo\":{\"shopId\":3,\"shopName\":\"青瓷小铺\"},"
                + "\"serviceUrl\":\"https://h5app.shop.example/r/product?product_id=5\"}");
        open(3, "SHOP_HOME");
        // The info load is asynchronous, so the title is awaited before anything else is checked.
        Waiting.until(() -> "青瓷小铺".equals(text(R.id.tv_shop_home_title)));

        assertEquals("青瓷小铺", text(R.id.tv_shop_home_title));
        assertEquals("3", calls("node_shop.getShopHomeInfoV2").get(0).params.get("shopId"));
        assertEquals(0, ((ViewPager) screen.findViewById(R.id.view_pager)).getCurrentItem());
        assertEquals("客服", text(R.id.tv_cutstom_service));

        // With a serviceUrl in the answer, the service entry opens the product details page that
        // the url routes to.
        screen.findViewById(R.id.ll_custom_service).performClick();
        Intent service = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.dorsavex.modules.productinfo.detail.ui.activity.ProductDetailsActivity", service.getComponent().getClassName());

        // Tapping fl_store_trend moves the pager to page 1 and hides dot_view.
        screen.findViewById(R.id.fl_store_trend).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((ViewPager) screen.findViewById(R.id.view_pager)).getCurrentItem());
        assertEquals(View.GONE, screen.findViewById(R.id.dot_view).getVisibility());
    }

    @Test
    public void unknownShopShowsTheServersWordAndKeepsTheServiceOff() throws InterruptedException {
        // The info call fails with code 5. The screen toasts the server's message, the service
        // label switches to its unavailable text, and a tap starts nothing.
        gateway.answer("node_shop.getShopHomeInfoV2", 5, "店铺不存在", "{}");
        open(9, null);
        Waiting.until(() -> ShadowToast.getLatestToast() != null);

        assertEquals("店铺不存在", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertEquals("客服暂不可用", text(R.id.tv_cutstom_service));
        screen.findViewById(R.id.ll_custom_service).performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void shopTabListsTheProductsAndFollowsTheShop() {
        signIn(7, "token-7");
        gateway.answer("node_shop.getShopHomeInfoV2", "{\"shopInfo\":{\"shopId\":3,\"shopName\":\"青瓷小铺\"}}");
        gateway.answer("node_shop.clientShopProducts", "{\"products\":[{\"saleInfo\":{\"productName\":\"青瓷杯\","
                + "\"linkUrl\":\"https://h5app.shop.example/r/product?product_id=5\"}}]}");
        open(3, "SHOP_HOME");
        ViewGroup products = screen.findViewById(R.id.ll_shop_home_products);
        // The button holds "关注" while hidden; it shows once the shop's own answer is in.
        Waiting.until(() -> products.getChildCount() == 1 && screen.findViewById(R.id.tv_shop_home_follow).getVisibility() == View.VISIBLE
                && "关注".equals(text(R.id.tv_shop_home_follow)));
        // The products request sends the shop id as a JSON string in param.
        assertEquals("{\"shopId\":3}", calls("node_shop.clientShopProducts").get(0).params.get("param"));

        // Tapping a product opens the page its linkUrl routes to.
        products.getChildAt(0).performClick();
        assertEquals("com.dorsavex.modules.productinfo.detail.ui.activity.ProductDetailsActivity",
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // The follow answer is stubbed just before the tap, since the follow call is made only
        // then.
        gateway.answer("followShop.followShop", "{\"value\":true}");
        screen.findViewById(R.id.tv_shop_home_follow).performClick();
        Waiting.until(() -> "已关注".equals(text(R.id.tv_shop_home_follow)));
        assertEquals("3", calls("followShop.followShop").get(0).params.get("shopId"));
    }

    @Test
    public void failedFollowShowsTheServersWordAndKeepsTheState() {
        signIn(7, "token-7");
        // followed is true, so the button starts in the followed state and a tap sends
        // unfollowShop.
        gateway.answer("node_shop.getShopHomeInfoV2", "{\"shopInfo\":{\"shopId\":3,\"shopName\":\"青瓷小铺\",\"followed\":true}}");
        gateway.answer("followShop.unfollowShop", 6, "操作太频繁", "{}");
        open(3, "SHOP_HOME");
        Waiting.until(() -> "已关注".equals(text(R.id.tv_shop_home_follow)));

        screen.findViewById(R.id.tv_shop_home_follow).performClick();
        Waiting.until(() -> ShadowToast.getLatestToast() != null);
        assertEquals("操作太频繁", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        // A failed unfollow shows the server's message and leaves the followed text in place.
        assertEquals("已关注", text(R.id.tv_shop_home_follow));
    }
}
