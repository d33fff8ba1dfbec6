/*
 * Exercises NFT views and dialogs on their own, each hosted by a bare BaseActivity built by
 * page(). The transfer-verify tests drive the SMS code request through the gateway and then the
 * six-digit confirm. The filter tests check how the project filter cycles its sorts, and how
 * NftFilterPopup keeps pending choices apart from confirmed ones. The dialog tests check text
 * binding, the button callbacks, and that the airdrop and blind-box dialogs close themselves when
 * they have no content. Listener lambdas return kotlin.Unit.INSTANCE because they are Kotlin
 * function types.
 */
package com.dorsavex.modules.social.nft.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorsavex.art.FromProgramStart;
import com.dorsavex.m.app.client.api.resp.Api_NodeNFT_AirdropPopupInfo;
import com.dorsavex.m.app.client.api.resp.Api_NodeNFT_ClientNftFilter_ClientNftFilterValue;
import com.dorsavex.module.social.R;
import com.google.gson.JsonObject;
import com.milania.common.base.BaseActivity;
import com.milania.common.tuple.AppColors;
import com.milania.common.widgets.AutoSwitchLineViewGroup;
import com.dorsavex.art.Waiting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The NFT dialogs and views on a page of the program.
 */
@RunWith(RobolectricTestRunner.class)
public class NftWidgetsTest extends FromProgramStart {

    /**
     * Builds a fresh activity on every call, so widgets in different tests never share a window.
     */
    private static BaseActivity page() {
        return Robolectric.buildActivity(BaseActivity.class).setup().get();
    }

    /**
     * Returns null while no toast exists. This lets Waiting.until poll it without throwing before
     * the toast appears.
     */
    private static String toast() {
        return ShadowToast.getLatestToast() == null ? null : ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    @Test
    public void transferVerifySendsTheCodeRequestAndConfirmsSixDigits() throws Exception {
        signIn(3, "tk3");
        gateway.answer("nft.nftTransferSendSmsCode", "{\"value\":true}");
        BaseActivity page = page();
        NftTransferVerifyView verify = new NftTransferVerifyView(page);
        page.setContentView(verify);
        List<String> confirmed = new ArrayList<>();
        // The listener records each confirmed code. As a Kotlin function type it must return Unit.
        verify.setMConfirmListener(code -> { confirmed.add(code); return kotlin.Unit.INSTANCE; });
        verify.show();

        TextView send = verify.findViewById(R.id.tv_nft_transfer_verify_code);
        send.performClick();
        // A true answer starts the countdown: the label gains the "重新发送(" prefix and turns the
        // counting color.
        Waiting.until(() -> send.getText().toString().startsWith("重新发送("));
        assertEquals(AppColors.colorTextCounting, send.getCurrentTextColor());

        EditText code = verify.findViewById(R.id.et_nft_transfer_verify_code);
        // Five digits leave confirm disabled. Six digits enable it, and the code reaches the
        // listener unchanged.
        code.setText("12345");
        assertFalse(verify.findViewById(R.id.tv_nft_transfer_verify_confirm).isEnabled());
        code.setText("123456");
        verify.findViewById(R.id.tv_nft_transfer_verify_confirm).performClick();
        assertEquals(Arrays.asList("123456"), confirmed);
    }

    @Test
    public void transferVerifyRefusedCodeSaysSoAndLetsTheUserAskAgain() throws Exception {
        signIn(3, "tk3");
        // An answer of false counts as refused. The view shows a failure toast and puts back the
        // request label so the user can ask again.
        gateway.answer("nft.nftTransferSendSmsCode", "{\"value\":false}");
        BaseActivity page = page();
        NftTransferVerifyView verify = new NftTransferVerifyView(page);
        page.setContentView(verify);
        verify.show();

        verify.findViewById(R.id.tv_nft_transfer_verify_code).performClick();
        Waiting.until(() -> "验证码发送失败".equals(toast()));
        assertEquals("获取验证码", ((TextView) verify.findViewById(R.id.tv_nft_transfer_verify_code)).getText().toString());
    }

    @Test
    public void projectFilterCyclesOneSortAndClearsTheOther() throws Exception {
        NftProjectDetailFilterView filter = new NftProjectDetailFilterView(page());
        List<String> results = new ArrayList<>();
        // Bound to an empty response object. Each sort change reports its type and direction,
        // recorded as "status message".
        filter.bind(new com.dorsavex.m.app.client.api.resp.Api_NodeDIGITALART_GetDigitalArtProjectDetailPageResp(),
                (status, message) -> results.add(status + " " + message));

        View rank = filter.findViewById(R.id.ll_nft_project_detail_filter_rank);
        rank.performClick();
        // With the pause, the second rank tap counts as its own step, and the expected results
        // list both.
        Thread.sleep(650);
        rank.performClick();
        filter.findViewById(R.id.ll_nft_project_detail_filter_price).performClick();

        // The first rank tap sorts up and the second sorts down. Switching to price starts it at
        // up and puts the rank arrow back to the normal color.
        assertEquals(Arrays.asList("TYPE_RANK SORT_UP", "TYPE_RANK SORT_DOWN", "TYPE_PRICE SORT_UP"), results);
        assertEquals(AppColors.colorTextNormal, ((TextView) filter.findViewById(R.id.tv_nft_project_detail_filter_rank_down)).getCurrentTextColor());
        assertEquals(AppColors.colorTextSelected, ((TextView) filter.findViewById(R.id.tv_nft_project_detail_filter_price_up)).getCurrentTextColor());
    }

    /**
     * Builds a filter value with only its showName set; nothing else in it is filled.
     */
    private static Api_NodeNFT_ClientNftFilter_ClientNftFilterValue filter(String name) {
        Api_NodeNFT_ClientNftFilter_ClientNftFilterValue value = new Api_NodeNFT_ClientNftFilter_ClientNftFilterValue();
        value.showName = name;
        return value;
    }

    @Test
    public void filterPopupKeepsOnlyConfirmedChoices() {
        NftFilterPopup popup = new NftFilterPopup(page());
        List<Api_NodeNFT_ClientNftFilter_ClientNftFilterValue> all = Arrays.asList(filter("限量"), filter("盲盒"), filter("空投"));
        popup.setFilterList(all);
        AutoSwitchLineViewGroup items = popup.getContentView().findViewById(R.id.ll_nft_collection_play_select_filter_content);
        assertEquals(3, items.getChildCount());

        items.getChildAt(0).performClick();
        items.getChildAt(2).performClick();
        // Taps change only the pending count and the item colors. The selected list stays empty
        // until confirm is tapped.
        assertEquals(2, popup.getTemSelectNum());
        assertEquals(AppColors.textSelected, ((TextView) items.getChildAt(2)).getCurrentTextColor());
        assertTrue(popup.getSelectFilterList().isEmpty());

        popup.getContentView().findViewById(R.id.tv_nft_collection_play_select_filter_confirm).performClick();
        // Confirm copies the tapped values into the selected list, in list order.
        assertEquals(Arrays.asList(all.get(0), all.get(2)), popup.getSelectFilterList());

        // Reset sets the pending count back to zero and returns the items to the normal color.
        popup.getContentView().findViewById(R.id.tv_nft_collection_play_select_filter_reset).performClick();
        assertEquals(0, popup.getTemSelectNum());
        assertEquals(AppColors.textNormal, ((TextView) items.getChildAt(0)).getCurrentTextColor());
    }

    @Test
    public void filterPopupReopensShowingOnlyConfirmedChoices() {
        BaseActivity activity = page();
        NftFilterPopup popup = new NftFilterPopup(activity);
        popup.setFilterList(Arrays.asList(filter("限量"), filter("盲盒")));
        AutoSwitchLineViewGroup items = popup.getContentView().findViewById(R.id.ll_nft_collection_play_select_filter_content);
        items.getChildAt(0).performClick();
        popup.getContentView().findViewById(R.id.tv_nft_collection_play_select_filter_confirm).performClick();
        // This tap comes after confirm and is never confirmed. Dismissing and reopening must show
        // only the confirmed first item as selected.
        items.getChildAt(1).performClick();
        popup.dismiss();

        popup.showBelow(activity.getWindow().getDecorView());
        assertEquals(AppColors.textSelected, ((TextView) items.getChildAt(0)).getCurrentTextColor());
        assertEquals(AppColors.textNormal, ((TextView) items.getChildAt(1)).getCurrentTextColor());
    }

    @Test
    public void confirmDialogShowsItsTextsAndHandsTheDialogToTheButtons() {
        NftCollectionPlayConfirmDialog dialog = new NftCollectionPlayConfirmDialog(page());
        List<Dialog> clicked = new ArrayList<>();
        // The right button's callback receives the dialog itself, so the caller can dismiss it.
        dialog.showWithButtons("激活藏品集", "消耗 3 个藏品", "取消", d -> kotlin.Unit.INSTANCE,
                "确定", d -> { clicked.add(d); return kotlin.Unit.INSTANCE; }).show();

        assertEquals("激活藏品集", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("取消", ((TextView) dialog.findViewById(R.id.rtv_left_btn)).getText().toString());
        dialog.findViewById(R.id.tv_right_btn).performClick();
        assertSame(dialog, clicked.get(0));
    }

    @Test
    public void airDropShowsEachCollectionAndAnEmptyDropCloses() {
        NftAirDropDialog dialog = new NftAirDropDialog(page());
        Api_NodeNFT_AirdropPopupInfo info = new Api_NodeNFT_AirdropPopupInfo();
        info.topic = "新春空投";
        JsonObject one = new JsonObject();
        one.addProperty("name", "福虎");
        // One entry has a name and one is an empty object. The adapter still counts both.
        info.briefInfoList = Arrays.asList(one, new JsonObject());
        dialog.setPopupInfo(info);
        dialog.show();

        assertEquals("新春空投", ((TextView) dialog.findViewById(R.id.tv_ntf_collection_air_drop_title)).getText().toString());
        RecyclerView rv = dialog.findViewById(R.id.rv_ntf_collection_air_drop_content);
        assertEquals(2, rv.getAdapter().getItemCount());
        dialog.findViewById(R.id.tv_ntf_collection_air_drop_close).performClick();
        assertFalse(dialog.isShowing());

        // An airdrop with no info closes as soon as it is shown.
        NftAirDropDialog empty = new NftAirDropDialog(page());
        empty.setPopupInfo(new Api_NodeNFT_AirdropPopupInfo());
        empty.show();
        assertFalse(empty.isShowing());
    }

    @Test
    public void blindBoxWithoutACardSaysOpeningFailed() {
        // Shown with no card set, the blind-box dialog shows a failure toast and closes straight
        // away.
        NftBlindBoxOpenDialog dialog = new NftBlindBoxOpenDialog(page());
        dialog.show();

        assertEquals("盲盒开启失败", toast());
        assertFalse(dialog.isShowing());
    }
}
