/*
 * Asks RecentCollectFacade for recent collectors twice and checks that the art route and the
 * series route give equal models. The gateway gets the same JSON for both method names. The helper
 * load waits on the Robolectric main looper for each callback. The recorded gateway calls then
 * show which parameter carried each id and the offset.
 */
package nft.recentcollect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.nft.model.NftCollectionUserListEntity;
import app.nft.model.NftRecentCollectUserListResp;

import com.dorsavex.art.FromProgramStart;
import com.dorsavex.m.app.client.facade.FacadeCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Recent collectors come from the art query without a series id and from the series query with
 * one, as one model.
 */
@RunWith(RobolectricTestRunner.class)
public class RecentCollectFacadeTest extends FromProgramStart {
    private static final String ANSWER = "{\"hasMore\":true,\"isExposureHall\":true,\"collectInfoList\":[{\"headImgUrl\":\"h.png\","
            + "\"userId\":5,\"userName\":\"阿明\",\"collectTime\":\"2022-12-01\",\"collectionHallPageLink\":\"https://h5app.shop.example/hall/5\"}]}";

    /**
     * Passes 20 as the third argument and then polls for the result. The loop runs at most 1500
     * rounds of a 10 ms sleep, about 15 s, and returns null if onSuccess never ran by then.
     */
    private static NftRecentCollectUserListResp load(int artId, String seriesId) throws InterruptedException {
        AtomicReference<NftRecentCollectUserListResp> got = new AtomicReference<>();
        RecentCollectFacade.INSTANCE.loadRecentCollectors(artId, seriesId, 20, new FacadeCallback<NftRecentCollectUserListResp>() {
            @Override
            public void onSuccess(NftRecentCollectUserListResp resp) {
                got.set(resp);
            }
        });
        // Robolectric's main looper runs posted work only when it is idled, so each round lets a
        // callback posted to the main thread run.
        for (int i = 0; i < 1500 && got.get() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return got.get();
    }

    @Test
    public void artAndSeriesQueriesGiveTheSameCollectors() throws Exception {
        gateway.answer("art.getNftRecentCollectResp", ANSWER);
        gateway.answer("nft.getRecentCollectResp", ANSWER);

        NftRecentCollectUserListResp byArt = load(31, "");
        NftRecentCollectUserListResp bySeries = load(31, "S7");

        assertEquals(new NftRecentCollectUserListResp(true, true, java.util.Collections.singletonList(
                new NftCollectionUserListEntity("h.png", 5, "阿明", "2022-12-01", "https://h5app.shop.example/hall/5"))), byArt);
        assertEquals(byArt, bySeries);
        // The art id goes out as the string "31" under artistId, but the series id goes under
        // userId. The page parameter is JSON text that carries the 20 as its offset.
        assertEquals("31", calls("art.getNftRecentCollectResp").get(0).params.get("artistId"));
        assertEquals("S7", calls("nft.getRecentCollectResp").get(0).params.get("userId"));
        assertTrue(calls("nft.getRecentCollectResp").get(0).params.get("page").contains("\"offset\":20"));
    }
}
