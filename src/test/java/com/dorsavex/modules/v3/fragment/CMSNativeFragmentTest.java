package com.dorsavex.modules.v3.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorsavex.art.FromProgramStart;
import com.dorsavex.art.Waiting;
import com.dorsavex.modules.cms.R;
import com.dorsavex.modules.v3.widget.CMSHeaderView;
import com.dorsavex.modules.v3.widget.CMSIconView;
import com.dorsavex.v1.home.activity.HomeActivity;
import com.google.gson.JsonObject;
import com.milania.common.widgets.LoadingLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The CMS page as a home tab: its blocks come from the gateway and show through their adapters.
 */
@RunWith(RobolectricTestRunner.class)
public class CMSNativeFragmentTest extends FromProgramStart {

    private static final String PAGE = "{\"moduleDataList\":["
            + "{\"type\":\"banner\",\"headerData\":{\"title\":\"今日推荐\"},\"bodyData\":{\"subModuleDataList\":[{\"entityList\":["
            + "{\"entityType\":\"Api_NodeCMS_Article\",\"entity\":{\"imgUrl\":\"https://img.example/a_750x420.jpg\",\"h5link\":\"x\"}}]}]}},"
            + "{\"type\":\"h5Unknown\",\"bodyData\":{\"subModuleDataList\":[]}},"
            + "{\"type\":\"h5FourPicLine\",\"bodyData\":{\"subModuleDataList\":[{\"entityList\":["
            + "{\"entityType\":\"Api_NodeCMS_Article\",\"entity\":{\"imgUrl\":\"https://img.example/1.jpg\"}},"
            + "{\"entityType\":\"Api_NodeCMS_Article\",\"entity\":{\"imgUrl\":\"https://img.example/2.jpg\"}}]}]}}]}";

    /** Opens the home screen with one tab, the CMS page of the given identity, as remote config names it. */
    private static HomeActivity openPage(String pageIdentity) {
        JsonObject arguments = new JsonObject();
        arguments.addProperty("pageIdentity", pageIdentity);
        return openHome(List.of(homeTab("艺术生活", "artLife", CMSNativeFragment.class.getName(), arguments))).get();
    }

    private static RecyclerView laidOut(HomeActivity home) {
        RecyclerView list = home.findViewById(R.id.rv_cms_page);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    @Test
    public void homeTabShowsThePageBlocksFromTheGateway() {
        gateway.answer("node_cms.getPageDataV2", PAGE);
        HomeActivity home = openPage("artLife");
        Waiting.until(() -> home.findViewById(R.id.rv_cms_page) != null
                && ((RecyclerView) home.findViewById(R.id.rv_cms_page)).getAdapter().getItemCount() > 0);

        assertEquals("artLife", calls("node_cms.getPageDataV2").get(0).params.get("pageIdentity"));
        RecyclerView list = laidOut(home);
        // The banner's header and image, then the four-picture line's two pictures; the unknown
        // block is left out.
        assertEquals(4, list.getAdapter().getItemCount());
        CMSHeaderView header = (CMSHeaderView) list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("今日推荐", ((TextView) header.getChildAt(0)).getText().toString());
        assertTrue(list.findViewHolderForAdapterPosition(2).itemView instanceof CMSIconView);
    }

    @Test
    public void aFailedLoadShowsTheErrorAndRetryLoadsThePage() {
        gateway.answer("node_cms.getPageDataV2", 20001, "页面不存在", "{}");
        HomeActivity home = openPage("gone");
        // The home tabs come after the config answer, so the page is looked up inside the wait.
        Waiting.until(() -> home.findViewById(R.id.ll_cms_loading) != null
                && ((LoadingLayout) home.findViewById(R.id.ll_cms_loading)).isShowingError());
        LoadingLayout loading = home.findViewById(R.id.ll_cms_loading);
        TextView error = (TextView) loading.getChildAt(loading.getChildCount() - 1);
        assertEquals("页面不存在\n点击重试", error.getText().toString());

        gateway.answer("node_cms.getPageDataV2", PAGE);
        error.performClick();
        RecyclerView list = home.findViewById(R.id.rv_cms_page);
        Waiting.until(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(2, calls("node_cms.getPageDataV2").size());
        assertEquals(4, laidOut(home).getAdapter().getItemCount());
        assertEquals(false, loading.isShowingError());
    }
}
