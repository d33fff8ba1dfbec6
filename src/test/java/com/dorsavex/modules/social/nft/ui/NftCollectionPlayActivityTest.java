/*
 * Checks NftCollectionPlayActivity as filled from a single activity-info answer, INFO. open signs
 * in user 6, sets that answer, starts the page and waits until the energy reads "40", the sign
 * that INFO has been applied. The exhibit test goes through the add button, the collection list,
 * the select confirm and a confirm dialog. It then expects the exhibit call and a second info
 * request. digitsLeftToRight reads the prize digit cells in on-screen order.
 */
package com.dorsavex.modules.social.nft.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorsavex.art.FromProgramStart;
import com.dorsavex.module.social.R;
import com.dorsavex.art.Waiting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.TreeMap;

/**
 * The collection-play page: the prize digits, energy, rank and cards from the activity info, the
 * self-operated bonus and putting collections on show.
 */
@RunWith(RobolectricTestRunner.class)
public class NftCollectionPlayActivityTest extends FromProgramStart {
    /**
     * Each field backs one check: 320 for the header, 5021 for the digit row, 40 and "/100" for
     * energy, ranking 5, two exhibited series giving two cards, and percents 8 giving "+8%".
     */
    private static final String INFO = "{\"userCollectorsCoinCurrentAmount\":320,\"prizeTotalAmount\":5021,\"userEnergy\":40,"
            + "\"totalEnergy\":100,\"currentRanking\":5,\"exhibitedNftSeriesInfoList\":[{\"seriesName\":\"山\"},{\"seriesName\":\"水\"}],"
            + "\"selfEmployedInfo\":{\"btnStatus\":\"RIGHTS_AND_INTERESTS\",\"premiumPassNftAdditionInfo\":{\"percents\":8}}}";

    private NftCollectionPlayActivity open() throws InterruptedException {
        signIn(6, "tk6");
        gateway.answer("node_nft.getUserNftExhibitionActivityInfo", INFO);
        NftCollectionPlayActivity page = Robolectric.buildActivity(NftCollectionPlayActivity.class).setup().get();
        TextView energy = page.findViewById(R.id.tv_nft_collection_play_bottom_energy);
        // The energy view is used as the load signal, so the other fields are read only after INFO
        // has been applied.
        Waiting.until(() -> "40".equals(energy.getText().toString()));
        return page;
    }

    private static String digitsLeftToRight(LinearLayout row) {
        // Measure specs of 0 mean unspecified with no size. Measuring and then laying out gives
        // each cell a real left edge; without layout every left edge would be 0, and the map would
        // keep only the last digit.
        row.measure(0, 0);
        row.layout(0, 0, row.getMeasuredWidth(), row.getMeasuredHeight());
        // Keyed by left edge, so the digits come back in left-to-right screen order whatever order
        // the children were added in. Two cells sharing a left edge would collapse into one.
        TreeMap<Integer, String> digits = new TreeMap<>();
        for (int i = 0; i < row.getChildCount(); i++) {
            ViewGroup cell = (ViewGroup) row.getChildAt(i);
            // Each cell's digit is the text of its second child.
            digits.put(cell.getLeft(), ((TextView) cell.getChildAt(1)).getText().toString());
        }
        return String.join("", digits.values());
    }

    @Test
    public void pageShowsThePrizeEnergyRankAndCardsAndTheBonus() throws Exception {
        NftCollectionPlayActivity page = open();

        assertEquals("320", ((TextView) page.findViewById(R.id.tv_nft_collection_play_header_value)).getText().toString());
        assertEquals("5021", digitsLeftToRight(page.findViewById(R.id.ll_nft_collection_play_value_item)));
        assertEquals("/100", ((TextView) page.findViewById(R.id.tv_nft_collection_play_bottom_energy_total)).getText().toString());
        assertEquals("第 5 名", ((TextView) page.findViewById(R.id.tv_nft_collection_play_bottom_value)).getText().toString());
        assertEquals(2, ((ViewPager) page.findViewById(R.id.vp_nft_collection_play_card)).getAdapter().getCount());
        assertEquals("+8%", ((TextView) page.findViewById(R.id.tv_nft_collection_play_rocket_add)).getText().toString());

        // Tapping the rocket shadow opens the addition layout, which repeats the same 8 percent in
        // its rule text.
        page.findViewById(R.id.iv_nft_collection_play_rocket_shadow).performClick();
        View addition = page.findViewById(R.id.nft_collection_play_addition_layout);
        assertEquals(View.VISIBLE, addition.getVisibility());
        assertEquals("能量加成 +8%", ((TextView) addition.findViewById(R.id.tv_pledge_series_rule)).getText().toString());
    }

    @Test
    public void pickedCollectionsGoOnShowAndThePageReloads() throws Exception {
        NftCollectionPlayActivity page = open();
        // These answers are set after open, because the list and the exhibit call are only
        // requested once add and confirm are tapped.
        gateway.answer("node_nft.getUserNftPlayCollectListV2", "{\"collectList\":[{\"digitalCollectionId\":\"D1\",\"name\":\"福虎\"},"
                + "{\"digitalCollectionId\":\"D2\",\"name\":\"玉兔\"}]}");
        gateway.answer("nftExhibitionActivity.exhibitNft", "{\"value\":true}");

        page.findViewById(R.id.iv_nft_collection_play_bottom_add).performClick();
        View select = page.findViewById(R.id.nft_collection_play_select_layout);
        RecyclerView list = select.findViewById(R.id.rv_pledge_series);
        Waiting.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // The RecyclerView must be measured and laid out at 1080 by 800 before it creates item
        // views. Child 1 is then the second item, D2.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 800);
        list.getChildAt(1).performClick();
        select.findViewById(R.id.tv_nft_collection_play_select_confirm).performClick();
        // Confirming a selection opens a dialog, and its right button is the one that sends the
        // exhibit call.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_right_btn).performClick();
        Waiting.until(() -> !calls("nftExhibitionActivity.exhibitNft").isEmpty());
        // Only D2 was picked, and the ids go out as a JSON array in a single string parameter.
        assertEquals("[\"D2\"]", calls("nftExhibitionActivity.exhibitNft").get(0).params.get("digitalCollectionIds"));
        // After exhibiting, the page requests the activity info again, which is why at least two
        // calls are expected.
        Waiting.until(() -> calls("node_nft.getUserNftExhibitionActivityInfo").size() >= 2);

        assertEquals(View.GONE, select.getVisibility());
    }

    @Test
    public void confirmingWithNothingPickedSaysSo() throws Exception {
        NftCollectionPlayActivity page = open();
        // With an empty collection list, tapping confirm straight away must show a prompt toast
        // and send no exhibit call.
        gateway.answer("node_nft.getUserNftPlayCollectListV2", "{\"collectList\":[]}");
        page.findViewById(R.id.iv_nft_collection_play_bottom_add).performClick();
        View select = page.findViewById(R.id.nft_collection_play_select_layout);

        select.findViewById(R.id.tv_nft_collection_play_select_confirm).performClick();

        assertEquals("请选择要展出的藏品", ((TextView) org.robolectric.shadows.ShadowToast.getLatestToast().getView()).getText().toString());
        assertTrue(calls("nftExhibitionActivity.exhibitNft").isEmpty());
    }
}
