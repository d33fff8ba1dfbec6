/*
 * Opens each link-only screen through the navigator and checks that the screen it lands on has
 * read the link's query into its fields. The open helper sends the link from the application
 * context and asserts which activity class the started intent names. It then builds that activity
 * from the same intent up to onCreate, so the fields checked are those set during creation.
 */
package com.milania.navigator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.dorsavex.art.FromProgramStart;
import com.dorsavex.auction.modules.deposit.ui.BiddingNumberActivity;
import com.dorsavex.auction.modules.live.AuctionLiveActivity;
import com.dorsavex.modules.social.art.ui.ArtExhibitionEntryActivity;
import com.dorsavex.modules.social.art.ui.ArtProductActivity;
import com.dorsavex.modules.social.article.ui.LongArticleActivity;
import com.dorsavex.modules.social.nft.ui.NftCollectionPlayActivity;
import com.milania.module.flutterlib.YitFlutterHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.article.detail.ArticleDetailActivity;

/** Screens that only a link reaches, each opened by its link as a server answer or a page hands it on. */
@RunWith(RobolectricTestRunner.class)
public class ScreenLinksTest extends FromProgramStart {

    /**
     * Generic over the screen class, so each assertion can read that activity's own fields without
     * a cast.
     */
    private static <T extends Activity> T open(String link, Class<T> screen) {
        Application app = RuntimeEnvironment.getApplication();
        // Navigates from the application rather than from an activity, so the started intent is
        // read from the application's shadow.
        Navigator.open(app, link);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Only create runs, not start or resume, so these fields must already be filled by the end
        // of onCreate.
        return Robolectric.buildActivity(screen, intent).create().get();
    }

    @Test
    public void eachScreenOpensFromItsLinkWithTheLinksParameters() {
        // Numeric query values arrive as text in the link but are asserted as numbers, so each
        // screen parses them; sessionId stays text.
        assertEquals(5, open("https://h5.shop.example/apponly_auction_live.html?activityId=5", AuctionLiveActivity.class).activityId);
        assertEquals("pay-9", open("https://h5.shop.example/apponly_auction_biddingnumber.html?sessionId=pay-9", BiddingNumberActivity.class).sessionId);
        assertEquals(9, open("https://h5app.shop.example/social/art_product?productId=9", ArtProductActivity.class).productId);
        assertEquals(808, open("https://h5app.shop.example/social/art_exhibition_entry?inviterUserId=808", ArtExhibitionEntryActivity.class).inviterUserId);
        assertEquals(77, open("https://h5app.shop.example/social/long_article?postId=77", LongArticleActivity.class).postId);
        ArticleDetailActivity article = open("https://h5app.example/r/article/detail?pageId=p-3&articleType=EVERYDAY_NEW", ArticleDetailActivity.class);
        assertEquals("p-3", article.pageId);
        assertEquals("EVERYDAY_NEW", article.articleType);
        String play = "https://h5app.shop.example/social/nft_collection_play?from=share";
        // This screen keeps the whole link, query included, as its navigator path.
        assertEquals(play, open(play, NftCollectionPlayActivity.class).getNavigatorPath());
        String home = "https://h5app.store.example/social/home?tab=new";
        // The Flutter home's pageName only has to start with the link, so it may carry more after
        // it.
        assertTrue(open(home, YitFlutterHomeActivity.class).getInitRoute().get("pageName").toString().startsWith(home));
    }
}
