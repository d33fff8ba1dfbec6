/*
 * Robolectric tests for the footprint list. A scripted gateway page is loaded through the
 * footprint API and handed to the adapter on a RecyclerView that fills a host activity. The list
 * is laid out at a fixed size so every row exists. The tests read titles, prices, badges and
 * visibility from the rows and check the link that each click starts.
 */
package com.dorsavex.lib.modules.mine.footprint;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsavex.art.FromProgramStart;
import com.dorsavex.lib.modules.mine.R;
import com.dorsavex.lib.modules.mine.model.ValueItem;
import com.dorsavex.m.app.client.facade.FacadeCallback;
import com.milania.common.base.BaseActivity;
import com.dorsavex.art.Waiting;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The footprint list: a page from the gateway drawn by the artwork and auction binders.
 */
@RunWith(RobolectricTestRunner.class)
public class FootprintListTest extends FromProgramStart {
    public static class HostActivity extends BaseActivity {
    }

    private HostActivity host;
    private RecyclerView list;

    @Before
    public void setUp() {
        host = Robolectric.buildActivity(HostActivity.class).setup().get();
        // The list gets a linear layout manager before it becomes the content view, so it can lay
        // out rows once data arrives.
        list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        host.setContentView(list);
    }

    /** Loads the first page into the list as a footprint screen would. */
    private void showFootprints(String viewList) throws InterruptedException {
        signIn(42, "tk-7");
        gateway.answer("node_footprints.showUserFootprints",
                "{\"userFootprints\":{\"rows\":[{\"viewTime\":\"12-14\",\"viewList\":[" + viewList + "]}]}}");
        List<List<ValueItem<FootprintItem>>> pages = new ArrayList<>();
        FootprintApi.loadPage(0, new FacadeCallback<List<ValueItem<FootprintItem>>>() {
            @Override
            public void onSuccess(List<ValueItem<FootprintItem>> rows) {
                pages.add(rows);
            }
        });
        // Waits for the page callback before the adapter receives its rows.
        Waiting.untilWithClock(() -> !pages.isEmpty());
        FootprintAdapter adapter = new FootprintAdapter(host, null);
        list.setAdapter(adapter);
        adapter.setItemData(pages.get(0));
        shadowOf(Looper.getMainLooper()).idle();
        // An exact 1080 by 20000 measure and layout leaves room for every row, so getChildAt
        // reaches each item in data order.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private String openedPath() {
        Intent intent = shadowOf(host).getNextStartedActivity();
        // Returns null when no activity was started; otherwise returns the path the navigator put
        // in the intent.
        return intent == null ? null : intent.getStringExtra("navigatorPath");
    }

    @Test
    public void footprintsShowAnArtworkAndAnAuctionAndOpenTheirLinks() throws Exception {
        showFootprints("{\"type\":\"ArtProduct\",\"artSpuInfo\":{\"id\":5,\"text1\":\"山居图\",\"onSale\":true,"
                + "\"stock\":3,\"priceStr\":\"¥1,200\",\"linkUrl\":\"https://h5app.store.example/art/5\"}},"
                + "{\"type\":\"AuctionProduct\",\"auctionSpuInfo\":{\"id\":8,\"title\":\"青花瓷瓶\","
                + "\"auctionState\":\"FINISHED\",\"auctionResultState\":\"SOLD\",\"currentPrice\":1234500,"
                + "\"bidCount\":3,\"linkUrl\":\"https://h5.shop.example/apponly_lot_detail.html?id=8\"}}");

        View art = list.getChildAt(0);
        assertEquals("山居图", text(art, com.milania.common.R.id.tv_artwork_product_title));
        // An artwork that is on sale with stock 3 shows no status badge.
        assertEquals(View.GONE, art.findViewById(com.milania.common.R.id.tv_status).getVisibility());
        View auction = list.getChildAt(1);
        assertEquals("青花瓷瓶", text(auction, R.id.tv_auction_product_title));
        assertEquals("成交价 RMB ", text(auction, R.id.tv_auction_product_price_tag));
        // The auction price 1234500 is expected as 12,345, that is, divided by 100 and grouped by
        // thousands, under the sold-price tag.
        assertEquals("12,345", text(auction, R.id.tv_auction_product_price));
        assertEquals("3次出价", text(auction, R.id.tv_auction_product_count));

        // Each kind of item opens its own link from a different clickable view.
        art.findViewById(R.id.artwork_view).performClick();
        assertEquals("https://h5app.store.example/art/5", openedPath());
        auction.findViewById(R.id.cl_content).performClick();
        assertEquals("https://h5.shop.example/apponly_lot_detail.html?id=8", openedPath());
    }

    @Test
    public void soldOutArtworkGetsItsBadgeAndRowsWithoutAProductStayEmptyCells() throws Exception {
        showFootprints("{\"type\":\"ArtProduct\",\"artSpuInfo\":{\"id\":6,\"text1\":\"荷塘\",\"onSale\":true,\"stock\":0}},"
                + "{\"type\":\"AuctionProduct\",\"auctionSpuInfo\":{\"id\":0,\"title\":\"无\"}},"
                + "{\"type\":\"SimpleProduct\",\"spuInfo\":{\"spuId\":3}}");

        View art = list.getChildAt(0);
        assertEquals(View.VISIBLE, art.getVisibility());
        // Stock 0 while on sale gives the sold-out badge.
        assertEquals("已售罄", text(art, com.milania.common.R.id.tv_status));
        // An auction with id 0 and an item of another type both stay in the list as invisible
        // cells, so positions still match the data.
        assertEquals(View.INVISIBLE, list.getChildAt(1).getVisibility());
        assertEquals(View.INVISIBLE, list.getChildAt(2).getVisibility());
    }
}
