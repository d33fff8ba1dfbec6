/*
 * Tests for CMSAdapter.createAdapter, which chooses a block adapter from a module's type and
 * returns null for a type it does not know. Modules are written as JSON strings by the entity,
 * article, module, subModules and sub helpers, then parsed with
 * Api_NodeCMS_ModuleDataV2.deserialize. The page helper stacks the block adapters in a
 * DelegateAdapter over a VirtualLayoutManager in a plain Activity, so adapter positions run block
 * after block in the order given. Each test then reads the holders at those positions to check
 * item counts, widget classes and what a tap starts.
 */
package com.dorsavex.modules.v3.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.dorsavex.art.FromProgramStart;
import com.dorsavex.m.app.client.api.resp.Api_NodeCMS_ModuleDataV2;
import com.dorsavex.modules.cms.R;
import com.dorsavex.modules.v3.widget.CMSCompositionCouponView;
import com.dorsavex.modules.v3.widget.CMSCompositionShopView;
import com.dorsavex.modules.v3.widget.CMSFooterView;
import com.dorsavex.modules.v3.widget.CMSHeaderView;
import com.dorsavex.modules.v3.widget.CMSIconView;
import com.dorsavex.modules.v3.widget.CMSTimeLimitView;
import com.dorsavex.modules.v3.widget.banner.BannerView;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * CMS blocks: each block of a page's module data shown through the adapter its type names.
 */
@RunWith(RobolectricTestRunner.class)
public class CMSBlocksTest extends FromProgramStart {

    /**
     * Sets typeName and entityType to the same type string.
     */
    private static String entity(String type, String json) {
        return "{\"typeName\":\"" + type + "\",\"entityType\":\"" + type + "\",\"entity\":" + json + "}";
    }

    /**
     * The extra string is inserted raw right after the type, so it must be empty or begin with a
     * comma. All entities go into one sub-module.
     */
    private static Api_NodeCMS_ModuleDataV2 module(String type, String extra, String... entities) {
        return Api_NodeCMS_ModuleDataV2.deserialize(JsonParser.parseString("{\"type\":\"" + type + "\"" + extra
                + ",\"bodyData\":{\"subModuleDataList\":[{\"entityList\":[" + String.join(",", entities) + "]}]}}").getAsJsonObject());
    }

    /**
     * An article with an empty image string is how the tests check that blocks drop entries that
     * have no image.
     */
    private static String article(String image, String link) {
        return entity("Api_NodeCMS_Article", "{\"imgUrl\":\"" + image + "\",\"h5link\":\"" + link + "\"}");
    }

    /**
     * Blocks keep the order of the arguments, which fixes every position the assertions use. The
     * 8000 height lets every item be laid out, so each position has a holder.
     */
    private static RecyclerView page(Activity activity, DelegateAdapter.Adapter<?>... blocks) {
        RecyclerView list = new RecyclerView(activity);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(activity);
        list.setLayoutManager(layoutManager);
        DelegateAdapter adapter = new DelegateAdapter(layoutManager);
        for (DelegateAdapter.Adapter<?> block : blocks) {
            adapter.addAdapter(block);
        }
        list.setAdapter(adapter);
        activity.setContentView(list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        return list;
    }

    @Test
    public void pageShowsEachBlockThroughItsAdapter() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Three articles, the second without an image, plus header and footer data for the banner.
        CMSAdapter banner = CMSAdapter.createAdapter(module("banner",
                ",\"headerData\":{\"title\":\"今日推荐\",\"subTitle\":\"每日更新\"},\"footerData\":{\"moreLink\":{\"linkUrl\":\"https://h5app.mall.example/\"}}",
                article("https://img.example/a_750x420.jpg", "https://h5app.mall.example/"),
                article("", "https://h5app.mall.example/"),
                article("https://img.example/b_750x420.jpg", "https://h5app.mall.example/")));
        CMSAdapter four = CMSAdapter.createAdapter(module("h5FourPicLine", "",
                article("https://img.example/1.jpg", "x"), article("https://img.example/2.jpg", "x"),
                article("https://img.example/3.jpg", "x"), article("https://img.example/4.jpg", "x")));
        CMSAdapter looper = CMSAdapter.createAdapter(module("h5Slider1", "",
                entity("Api_NodeCMS_CarouselArticle", "{\"imgUrl\":\"https://img.example/c_750x300.jpg\"}"),
                entity("Api_NodeCMS_CarouselArticle", "{\"imgUrl\":\"https://img.example/d_750x300.jpg\"}"),
                entity("Api_NodeCMS_CarouselArticle", "{\"imgUrl\":\"https://img.example/e.jpg\",\"flag\":\"1\"}")));
        RecyclerView list = page(activity, banner, four, looper, new SpaceAdapter(20));

        // The banner takes positions 0 to 3, with its header first and its footer last. The
        // four-picture line takes 4 to 7, the slider 8 and the space 9.
        assertEquals(4 + 4 + 1 + 1, list.getAdapter().getItemCount());
        View header = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("今日推荐", ((TextView) ((CMSHeaderView) header).getChildAt(0)).getText().toString());
        assertTrue(list.findViewHolderForAdapterPosition(4).itemView instanceof CMSIconView);
        BannerView slider = (BannerView) list.findViewHolderForAdapterPosition(8).itemView;
        // Only two of the three carousel entities reach the pager. The third differs in its flag
        // and in an image name without a size suffix.
        assertEquals(2, slider.getContentView().getAdapter().getCount());
        // SpaceAdapter(20) lays out a single item 20 pixels high.
        assertEquals(20, list.findViewHolderForAdapterPosition(9).itemView.getHeight());

        // The footer is the banner's last item, at position 3, just before the four-picture line
        // starts.
        CMSFooterView footer = (CMSFooterView) list.findViewHolderForAdapterPosition(3).itemView;
        TextView more = (TextView) footer.getChildAt(0);
        assertEquals("查看更多", more.getText().toString());
        // The footer's more link leads to HomeActivity, started from the plain activity.
        more.performClick();
        assertEquals("com.dorsavex.v1.home.activity.HomeActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Each argument becomes its own sub-module with its own entity list. Block types that lay out
     * several parts read them from here.
     */
    private static Api_NodeCMS_ModuleDataV2 subModules(String type, String... subModules) {
        return Api_NodeCMS_ModuleDataV2.deserialize(JsonParser.parseString("{\"type\":\"" + type
                + "\",\"bodyData\":{\"subModuleDataList\":[" + String.join(",", subModules) + "]}}").getAsJsonObject());
    }

    /**
     * A null setting leaves the setting key out. Otherwise the setting entity is placed before the
     * entity list.
     */
    private static String sub(String setting, String... entities) {
        return "{" + (setting == null ? "" : "\"setting\":" + setting + ",") + "\"entityList\":[" + String.join(",", entities) + "]}";
    }

    @Test
    public void everyOtherBlockTypeShowsItsWidgets() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String product = entity("Api_NodeCMS_Product", "{\"imgUrl\":\"https://img.example/p.jpg\",\"h5link\":\"x\"}");
        String crowd = entity("Api_NodeCMS_CrowdfundingOfSpecial", "{\"crowdfundingList\":[{}]}");
        String icon = entity("Api_NodeCMS_IconConfigInfo", "{}");
        String picture = entity("Api_NodeCMS_ImageComposeInfo", "{\"imgUrl\":\"https://img.example/g_300x300.jpg\"}");
        // Ten blocks, one for each remaining type, built from the entity strings above.
        RecyclerView list = page(activity,
                CMSAdapter.createAdapter(module("h5ContentProduct", "", product, product, product, product)),
                CMSAdapter.createAdapter(subModules("h5Composition",
                        sub(null, entity("Api_NodeCMS_FullLayoutCouponCenter", "{}")),
                        sub(null, entity("Api_NodeCMS_FullLayoutArticle", "{\"type\":\"SHOP\"}")))),
                CMSAdapter.createAdapter(subModules("h5CardEntrance", sub(
                        entity("Api_NodeCMS_CardEntranceSetting", "{\"leftCount\":1,\"rightCount\":1,\"subModuleMargin\":16}"),
                        entity("Api_NodeCMS_CardEntrance", "{\"cardList\":[{\"imgUrl\":\"https://img.example/l_300x480.jpg\"}]}"),
                        entity("Api_NodeCMS_CardEntrance", "{\"cardList\":[{\"imgUrl\":\"https://img.example/r_300x480.jpg\"}]}")))),
                CMSAdapter.createAdapter(module("h5TimeLimit", "", entity("Api_NodeCMS_FlashSaleInfoOfPT", "{}"))),
                CMSAdapter.createAdapter(module("h5BrandSlider", "", entity("Api_NodeCMS_BrandFlashSale", "{}"), entity("Api_NodeCMS_BrandFlashSale", "{}"))),
                CMSAdapter.createAdapter(module("h5ActivityProductsInfoEntry", "",
                        entity("Api_NodeCMS_ActivityProductsInfoEntry", "{\"productList\":[{\"imgUrl\":\"https://img.example/p.jpg\"}],\"style\":{}}"))),
                CMSAdapter.createAdapter(subModules("h5CrowdItemAndNovelty", sub(null, crowd), sub(null, crowd))),
                CMSAdapter.createAdapter(subModules("h5Icon", sub(null, icon, icon, icon, icon, icon, icon), sub(null, icon))),
                CMSAdapter.createAdapter(module("h5PictureLine", "", article("https://img.example/1_300x200.jpg", "x"), article("https://img.example/2_300x200.jpg", "x"))),
                CMSAdapter.createAdapter(subModules("h5PictureGoods", sub(
                        entity("Api_NodeCMS_ImageComposeSetting", "{\"showStyleType\":\"SIDESLIP\",\"sideslipScreenShowCount\":2.5}"), picture, picture, picture))));

        // Every one of these ten types shows as a single item, so positions 0 to 9 map one to one
        // onto the blocks.
        assertEquals(10, list.getAdapter().getItemCount());
        BannerView products = (BannerView) list.findViewHolderForAdapterPosition(0).itemView;
        // Four products give a pager of two pages.
        assertEquals(2, products.getContentView().getAdapter().getCount());
        View composition = list.findViewHolderForAdapterPosition(1).itemView;
        // The first sub-module fills the left slot as a coupon view, and the second fills the
        // right slot as a shop view.
        assertTrue(((ViewGroup) composition.findViewById(R.id.item_composition_left)).getChildAt(0) instanceof CMSCompositionCouponView);
        assertTrue(((ViewGroup) composition.findViewById(R.id.item_composition_right)).getChildAt(0) instanceof CMSCompositionShopView);
        View cards = list.findViewHolderForAdapterPosition(2).itemView;
        // A setting with a right count of 1 and a right card makes the right entrance visible.
        assertEquals(View.VISIBLE, cards.findViewById(R.id.wgt_card_entrance_right).getVisibility());
        assertTrue(list.findViewHolderForAdapterPosition(3).itemView instanceof CMSTimeLimitView);
        assertEquals(2, ((BannerView) list.findViewHolderForAdapterPosition(4).itemView).getContentView().getAdapter().getCount());
        // The super group's product pager has one page for its one product.
        BannerView group = list.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.wgt_super_group_product);
        assertEquals(1, group.getContentView().getAdapter().getCount());
        // Two sub-modules with one crowdfunding entry each give three children in the content row.
        assertEquals(3, ((ViewGroup) list.findViewHolderForAdapterPosition(6).itemView.findViewById(R.id.ll_crowd_novelty_content)).getChildCount());
        View icons = list.findViewHolderForAdapterPosition(7).itemView;
        // The first icon sub-module's six icons fill the first row, and the line below is shown.
        assertEquals(6, ((ViewGroup) icons.findViewById(R.id.ll_icon_slider_content1)).getChildCount());
        assertEquals(View.VISIBLE, icons.findViewById(R.id.ll_icon_slider_line).getVisibility());
        // The picture line's item holds one child per article, two here.
        assertEquals(2, ((ViewGroup) list.findViewHolderForAdapterPosition(8).itemView).getChildCount());
        // In the side-slip style each of the three pictures becomes a child of the slider content.
        assertEquals(3, ((ViewGroup) list.findViewHolderForAdapterPosition(9).itemView.findViewById(R.id.ll_picture_goods_slider_content)).getChildCount());
    }

    @Test
    public void blocksWithoutContentOrOfAnUnknownTypeAreLeftOut() {
        // An unknown type yields null, so callers must skip null rather than add it to the page.
        assertNull(CMSAdapter.createAdapter(module("h5Unknown", "", article("https://img.example/a.jpg", "x"))));
        CMSAdapter noImages = CMSAdapter.createAdapter(module("banner",
                ",\"headerData\":{\"title\":\"今日推荐\"}", article("", "x")));
        // A banner whose only article lacks an image has zero items, with not even its header
        // shown.
        assertEquals(0, noImages.getItemCount());
    }

    @Test
    public void tappingTheSuperGroupBackgroundOpensTheShownProduct() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The first product has only a link and the second has both an image and a link. The tap
        // below therefore shows which entry the background uses.
        RecyclerView list = page(activity, CMSAdapter.createAdapter(module("h5ActivityProductsInfoEntry", "",
                entity("Api_NodeCMS_ActivityProductsInfoEntry", "{\"productList\":[{\"h5link\":\"x\"},"
                        + "{\"imgUrl\":\"https://img.example/p.jpg\",\"h5link\":\"https://h5app.mall.example/\"}],\"style\":{}}"))));

        // The first product has no image, so the banner's first page shows the second.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_super_group_background).performClick();

        // The second product's link leads to HomeActivity, started from the plain activity.
        assertEquals("com.dorsavex.v1.home.activity.HomeActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
