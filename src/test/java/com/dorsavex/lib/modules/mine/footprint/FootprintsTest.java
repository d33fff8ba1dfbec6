/*
 * Checks two mine-module facade calls against gateway answers set after signing in. Each test sets
 * the answer before starting the asynchronous call and collects whatever the callback delivers
 * into a local list. It then waits with the clock until that list fills, and asserts on both the
 * result and the parameters the gateway recorded for the call.
 */
package com.dorsavex.lib.modules.mine.footprint;

import static org.junit.Assert.assertEquals;

import com.dorsavex.art.FromProgramStart;
import com.dorsavex.lib.modules.mine.facade.FollowFacade;
import com.dorsavex.lib.modules.mine.model.ValueItem;
import com.dorsavex.m.app.client.facade.EmptyCallback;
import com.dorsavex.m.app.client.facade.FacadeCallback;
import com.dorsavex.m.app.client.facade.SimpleMsg;
import com.dorsavex.art.Waiting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Footprints, a page of products grouped by the day they were seen, and following a shop.
 */
@RunWith(RobolectricTestRunner.class)
public class FootprintsTest extends FromProgramStart {

    @Test
    public void footprintDaysFlattenIntoRowsByProductKind() throws Exception {
        signIn(42, "tk-7");
        // Three days: the first has two products, the second has no viewList at all, and the third
        // has one product.
        gateway.answer("node_footprints.showUserFootprints", "{\"userFootprints\":{\"rows\":["
                + "{\"viewTime\":\"12-14\",\"viewList\":[{\"type\":\"ArtProduct\",\"artSpuInfo\":{\"id\":5}},"
                + "{\"type\":\"AuctionProduct\",\"auctionSpuInfo\":{\"id\":8}}]},"
                + "{\"viewTime\":\"12-13\"},"
                + "{\"viewTime\":\"12-12\",\"viewList\":[{\"type\":\"SimpleProduct\",\"spuInfo\":{\"spuId\":3}}]}]}}");
        List<List<ValueItem<FootprintItem>>> pages = new ArrayList<>();

        FootprintApi.loadPage(20, new FacadeCallback<List<ValueItem<FootprintItem>>>() {
            @Override
            public void onSuccess(List<ValueItem<FootprintItem>> rows) {
                pages.add(rows);
            }
        });
        Waiting.untilWithClock(() -> !pages.isEmpty());

        List<ValueItem<FootprintItem>> rows = pages.get(0);
        // Rows come only from products, so 2 + 0 + 1 gives 3; the day without a viewList adds no
        // row of its own.
        assertEquals(3, rows.size());
        assertEquals(4, rows.get(0).getItem_type());
        assertEquals(8, rows.get(1).getItem().getItemProductId());
        // The auction product is the second in its day, so its group position is 1, counted from
        // zero.
        assertEquals(1, rows.get(1).getItem().getGroupPosition());
        assertEquals(2, rows.get(2).getItem_type());
        assertEquals("12-12", rows.get(2).getItem().getViewTime());
        // The 20 passed to loadPage reaches the gateway as the page's offset.
        assertEquals(true, calls("node_footprints.showUserFootprints").get(0).params.get("page").contains("\"offset\":20"));
    }

    @Test
    public void followingAShopThatFailsReportsTheServersMessage() throws Exception {
        signIn(42, "tk-7");
        gateway.answer("followShop.followShop", 2001, "店铺已关闭", "{}");
        List<Object> results = new ArrayList<>();

        FollowFacade.followShopAsync(77, new EmptyCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean followed) {
                results.add(followed);
            }

            @Override
            public void onFailed(SimpleMsg msg) {
                // Both callbacks fill the same list, so the wait also ends on failure and the
                // assertion sees the server's message.
                results.add(msg.getMessage());
            }
        });
        Waiting.untilWithClock(() -> !results.isEmpty());

        assertEquals("店铺已关闭", results.get(0));
        assertEquals("77", calls("followShop.followShop").get(0).params.get("shopId"));
    }
}
