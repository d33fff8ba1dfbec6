/*
 * Drives the NFT programme list presenter against gateway answers and checks how a page of
 * programmes becomes list rows and how paging moves on. The load helper calls loadData on the
 * page's lifecycle scope and polls the main looper until a callback stores either the item list or
 * the failure message. A successful page with one programme and two series yields four rows and
 * moves the offset on by one. A failed page leaves the presenter on its first page.
 */
package nft.recentcollect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import app.nft.model.NftListItem;
import app.nft.model.NftProgrammeSeries;
import app.nft.model.NftProgrammeStatusItem;

import com.dorsavex.art.FromProgramStart;
import com.dorsavex.m.app.client.facade.FacadeCallback;
import com.dorsavex.m.app.client.facade.SimpleMsg;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The programme list flattens each programme into its title, its series and a status row, and
 * pages by programme.
 */
@RunWith(RobolectricTestRunner.class)
public class NftProgrammeListPresenterTest extends FromProgramStart {

    /**
     * Returns Object because success and failure store different types; callers cast to the type
     * they expect.
     */
    private static Object load(NftProgrammeListPresenter presenter, AppCompatActivity page) throws InterruptedException {
        AtomicReference<Object> got = new AtomicReference<>();
        presenter.loadData("https://h5app.shop.example/digitArt/programme", LifecycleOwnerKt.getLifecycleScope(page),
                new FacadeCallback<List<NftListItem>>() {
                    @Override
                    public void onSuccess(List<NftListItem> items) {
                        got.set(items);
                    }

                    @Override
                    public void onFailed(SimpleMsg msg) {
                        got.set(msg);
                    }
                });
        // Up to 1500 rounds of 10 ms, about 15 seconds, idling the main looper so the callback can
        // run; the result is null if neither callback came.
        for (int i = 0; i < 1500 && got.get() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return got.get();
    }

    @Test
    public void programmesFlattenAndTheNextPageStartsAfterThem() throws Exception {
        // One programme with two series; the second series has no name and position 9.
        gateway.answer("node_nft.getNftProgrammeListV2", "{\"hasMore\":true,\"nftGalleryProgrammeList\":[{\"galleryProgrammeId\":4,"
                + "\"galleryProgrammeName\":\"春季\",\"hasMore\":true,\"seriesNftGalleryList\":[{\"seriesId\":\"S1\",\"seriesName\":\"山\",\"position\":7},"
                + "{\"seriesId\":\"S2\",\"position\":9}]}]}");
        AppCompatActivity page = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NftProgrammeListPresenter presenter = new NftProgrammeListPresenter();

        @SuppressWarnings("unchecked")
        List<NftListItem> items = (List<NftListItem>) load(presenter, page);

        // Four rows: the programme title, one row for each series, and a status row.
        assertEquals(4, items.size());
        assertEquals(NftListItem.NFT_LIST_TITLE_TYPE, items.get(0).getType());
        // A series that has no name in the answer gets an empty name, not null.
        assertEquals("", ((NftProgrammeSeries) items.get(2)).getName());
        NftProgrammeStatusItem status = (NftProgrammeStatusItem) items.get(3);
        // The status row's position, 9, matches the last series' position.
        assertEquals(9, status.getPosition());
        assertEquals(2, status.getState());
        assertTrue(presenter.getHasMore());
        assertFalse(presenter.isFirstPage());

        load(presenter, page);
        // The second request's offset is 1, one past the single programme of the first page, so
        // paging counts programmes, not rows.
        assertEquals("1", calls("node_nft.getNftProgrammeListV2").get(1).params.get("offset"));
    }

    @Test
    public void aFailedPageKeepsItsOffset() throws Exception {
        // An answer with error code 5001, a message and an empty body.
        gateway.answer("node_nft.getNftProgrammeListV2", 5001, "稍后再试", "{}");
        AppCompatActivity page = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NftProgrammeListPresenter presenter = new NftProgrammeListPresenter();

        SimpleMsg failed = (SimpleMsg) load(presenter, page);

        assertEquals(5001, failed.getCode());
        // The failure does not advance paging, so the presenter still reports its first page.
        assertTrue(presenter.isFirstPage());
    }
}
