/*
 * Builds individual detail-section widgets on a plain BaseActivity and feeds them hand-made
 * response objects, with no gateway reply involved. The @Before method creates a fresh activity
 * for each test to serve as context, and text reads a TextView by id from any view. The tests
 * cover the countdown price block, the topic card strip and the open/close footer adapter.
 */
package com.dorsavex.modules.productinfo.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorsavex.art.FromProgramStart;
import com.dorsavex.m.app.client.api.resp.Api_NodeAMCLIENT_SpuActivityVO;
import com.dorsavex.m.app.client.api.resp.Api_NodePRODUCT_PriceInfo;
import com.dorsavex.m.app.client.api.resp.Api_NodePRODUCT_ProductDetail;
import com.dorsavex.m.app.client.api.resp.Api_NodePRODUCT_RelatedTopicsList;
import com.dorsavex.modules.productinfo.R;
import com.dorsavex.modules.productinfo.adapter.ProductDetailsOpenCloseAdapter;
import com.milania.common.base.BaseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/** Sections of the product detail screen, shown in a screen of the program. */
@RunWith(RobolectricTestRunner.class)
public class DetailSectionsTest extends FromProgramStart {
    private BaseActivity screen;

    @Before
    public void screen() {
        screen = Robolectric.buildActivity(BaseActivity.class).setup().get();
    }

    /**
     * The cast is unchecked, so an id that is missing or not a TextView fails with an exception
     * rather than a failed assertion.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void countdownPriceShowsTheRangeAndTheHigherDailyPrice() {
        Api_NodePRODUCT_PriceInfo price = new Api_NodePRODUCT_PriceInfo();
        // Amounts are in cents: 9900 and 12900 are shown as ¥99~129, and the daily price 15900 as
        // ¥159.
        price.minPrice = 9900;
        price.maxPrice = 12900;
        price.minDailyPrice = 15900;
        price.maxDailyPrice = 15900;
        Api_NodeAMCLIENT_SpuActivityVO activity = new Api_NodeAMCLIENT_SpuActivityVO();
        // The activity ends an hour from now, so the countdown is running after the bind;
        // cancelTimer at the end stops it.
        activity.endTime = new Date(System.currentTimeMillis() + 3_600_000L);
        CountDownBView view = new CountDownBView(screen);

        view.bindPrice(price, activity, null, new Api_NodePRODUCT_ProductDetail(), false);

        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals("¥99~129", text(view, R.id.tv_price));
        assertEquals("¥159", text(view, R.id.tv_daily_price));

        // Lowering the daily maximum to 12900, equal to the price maximum, hides the daily price.
        // Compared with the first bind, this shows the daily price appears when it is above the
        // price range.
        price.maxDailyPrice = 12900;
        view.bindPrice(price, activity, null, new Api_NodePRODUCT_ProductDetail(), false);
        assertEquals(View.GONE, view.findViewById(R.id.tv_daily_price).getVisibility());
        view.cancelTimer();
    }

    @Test
    public void countdownWithoutActivityIsHidden() {
        CountDownBView view = new CountDownBView(screen);
        // With a null activity the whole view is gone, even though price data is present.
        view.bindPrice(new Api_NodePRODUCT_PriceInfo(), null, null, new Api_NodePRODUCT_ProductDetail(), false);

        assertEquals(View.GONE, view.getVisibility());
    }

    @Test
    public void topicCardsReportTheirPositions() {
        List<Integer> bound = new ArrayList<>();
        List<Integer> clicked = new ArrayList<>();
        TopicView view = new TopicView(screen);
        view.setTopicItemClickListener(new TopicView.TopicItemClickListener() {
            @Override
            public void onItemClick(int position, Api_NodePRODUCT_RelatedTopicsList item) {
                clicked.add(item.id);
            }

            @Override
            public void onItemBind(int position, Api_NodePRODUCT_RelatedTopicsList item) {
                bound.add(position);
            }
        });
        // Two topics give two cards, and onItemBind reports positions 0 and 1 in order during
        // setData.
        view.setData(Arrays.asList(topic(11, "茶器"), topic(12, "花器")));

        ViewGroup cards = view.findViewById(R.id.ll_content);
        assertEquals(2, cards.getChildCount());
        assertEquals(Arrays.asList(0, 1), bound);
        // Clicking the second card reports the topic itself, so the recorded value is its id 12,
        // not its position.
        cards.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(12), clicked);

        // An empty list hides the whole strip rather than leaving an empty row.
        view.setData(new ArrayList<>());
        assertEquals(View.GONE, view.getVisibility());
    }

    @Test
    public void openedSectionRemovesItsFooterForGood() {
        List<String> heard = new ArrayList<>();
        // The adapter starts with one footer item. Its row is created against a throwaway
        // FrameLayout parent because only the view is needed.
        ProductDetailsOpenCloseAdapter footer = ProductDetailsOpenCloseAdapter.create(screen, v -> heard.add("open"), v -> heard.add("close"));
        assertEquals(1, footer.getItemCount());
        View row = footer.onCreateViewHolder(new android.widget.FrameLayout(screen), 0).itemView;

        // The first click on the open button empties the adapter and relabels the button as
        // collapse.
        row.findViewById(R.id.tv_spec_open).performClick();
        assertEquals(0, footer.getItemCount());
        assertEquals("收起", text(row, R.id.tv_spec_open));

        // Clicking the now-detached row again fires no close callback: heard still holds only the
        // single open event.
        row.findViewById(R.id.tv_spec_open).performClick();
        assertEquals(Arrays.asList("open"), heard);
    }

    private static Api_NodePRODUCT_RelatedTopicsList topic(int id, String title) {
        Api_NodePRODUCT_RelatedTopicsList topic = new Api_NodePRODUCT_RelatedTopicsList();
        topic.id = id;
        topic.title = title;
        return topic;
    }
}
