/*
 * Opens the craftsman channel activity through its route and checks how it renders the answer to
 * the selection call. open resolves a URL through Navigator, takes the intent that was started
 * from the shadow application and builds the activity from that intent, so the route's query
 * reaches the activity as a real navigation would deliver it. card builds one JSON card whose
 * image field name is passed in, so one helper serves both the crowdfunding and the flash-sale
 * lists. A second test checks that a failed selection call leaves the page without boards and
 * still goes on to ask for the guess-like list.
 */
package com.dorsavex.module.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorsavex.art.FromProgramStart;
import com.dorsavex.art.Waiting;
import com.dorsavex.module.craftman.R;
import com.milania.common.widgets.LoadingLayout;
import com.milania.navigator.Navigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CraftManChannelActivityTest extends FromProgramStart {
    private static final String SELECTION = "node_artisan.getArtisanSelectionInfo";
    private static final String GUESS_LIKE = "node_userRec.getGuessLikeList";

    private CraftManChannelActivity open(String url) {
        Application app = RuntimeEnvironment.getApplication();
        Navigator.newRequest(url).navigate(app);
        // Navigator only starts an intent; the activity itself is built by hand from the intent
        // Robolectric recorded.
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(CraftManChannelActivity.class, intent).setup().get();
    }

    private static String card(String field, String link, int price, int people) {
        // dailyPrice is always twice price, and every card gets progress 40 and the same title, so
        // only the price and buyer count vary.
        return "{\"" + field + "\":\"x\",\"pageLink\":\"" + link + "\",\"linkUrl\":\"" + link + "\",\"price\":" + price
                + ",\"dailyPrice\":" + (price * 2) + ",\"buyerNum\":" + people + ",\"progressPercent\":40,\"title\":\"茶盏\"}";
    }

    @Test
    public void channelShowsCrowdfundingAndFlashSaleBoards() {
        String crowd = card("headImgUrl1", "https://h5app.store.example/crowd/1", 1990, 12);
        String sale = card("sceneImage", "https://h5app.store.example/sale/1", 5000, 0);
        gateway.answer(SELECTION, "{\"crowdfundingModule\":{\"pageLink\":\"https://h5app.store.example/r/craftsChannel?topArtisanId=9\",\"list\":["
                + crowd + "," + crowd + "," + crowd + "]},\"craftFlashSaleModule\":{\"list\":[" + sale + "," + sale + "," + sale + "]}}");

        CraftManChannelActivity activity = open("https://h5app.store.example/r/craftsChannel?topArtisanId=7");
        RecyclerView list = activity.findViewById(R.id.mRvContent);
        // Waits for at least two rows, one board for crowdfunding and one for flash sale.
        Waiting.until(() -> list.getChildCount() >= 2);

        // The call carries the route's topArtisanId 7, not the 9 in the module's own page link.
        assertEquals("7", calls(SELECTION).get(0).params.get("topArtisanId"));
        View board = list.getChildAt(0);
        View firstCard = board.findViewById(R.id.card0);
        // A buyer count of 12 renders as the people label.
        assertEquals("12人支持", ((TextView) firstCard.findViewById(R.id.tv_people)).getText().toString());
        // Price 1990 renders as ¥19.9, so prices arrive in hundredths and the display drops the
        // trailing zero.
        assertEquals("¥19.9", ((TextView) firstCard.findViewById(R.id.tv_price)).getText().toString());
        // Row 1 is the flash-sale board; its third card still shows the shared title.
        assertEquals("茶盏", ((TextView) list.getChildAt(1).findViewById(R.id.card2).findViewById(R.id.tv_title)).getText().toString());

        // "See more" opens the module's page.
        board.findViewById(R.id.rl_content).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CraftManChannelActivity.class.getName(), next.getComponent().getClassName());
        // The see-more click opens the module's pageLink, which carries topArtisanId 9, and that
        // page is again this activity.
        assertTrue(String.valueOf(next.getExtras()).contains("topArtisanId=9"));
    }

    @Test
    public void failedLoadLeavesNoBoardsAndStillAsksForGuessLike() {
        // A positive error code with no body makes the selection call fail.
        gateway.answer(SELECTION, 3001, "工匠频道暂不可用", null);

        CraftManChannelActivity activity = open("https://h5app.store.example/r/craftsChannel");
        LoadingLayout loading = activity.findViewById(R.id.loadingLayout);
        // The guess-like list is asked for once the selection call is over.
        Waiting.until(() -> !calls(SELECTION).isEmpty() && !loading.isLoading() && !calls(GUESS_LIKE).isEmpty());

        // The failure does not put the loading layout into its error state. Instead, no row may
        // hold a board's see-more view.
        assertFalse(loading.isShowingError());
        RecyclerView list = activity.findViewById(R.id.mRvContent);
        for (int i = 0; i < list.getChildCount(); i++) {
            assertNull(list.getChildAt(i).findViewById(R.id.rl_content));
        }
    }
}
