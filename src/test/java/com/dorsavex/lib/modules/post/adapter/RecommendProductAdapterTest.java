/*
 * Checks the recommended-product rows of a post under Robolectric. `product` builds a SpuInfo from
 * JSON with one indicator and a sale flag. `show` hosts the adapter in a RecyclerView through a
 * vlayout DelegateAdapter and lays it out at a fixed 1080x1920. Each test then clicks row views
 * and reads the next started activity from the host's shadow. A row tap reaches SearchActivity,
 * since every product here carries the same r/search linkUrl. The buy button opens the spec page,
 * unless MYRIAD_GROUPBUY is the indicator, in which case it follows the link as well.
 */
package com.dorsavex.lib.modules.post.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.dorsavex.art.FromProgramStart;
import com.dorsavex.lib.modules.post.PostDealsTest;
import com.dorsavex.lib.modules.post.R;
import com.dorsavex.m.app.client.api.resp.Api_SPU_SpuInfo;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The recommended products of a post: their rows, and where a tap on a row or its buy button goes.
 */
@RunWith(RobolectricTestRunner.class)
public class RecommendProductAdapterTest extends FromProgramStart {

    /**
     * Builds the product through the API type's own deserialize, so the fields are read as the app
     * reads a gateway reply. The onSale flag also sets the price info's stock: 5 when on sale, 0
     * otherwise. For example, product(702, ..., false, ...) gives onSale false and stock 0, which
     * the first test expects to show the sold-out label and hide the buy button. Values are pasted
     * in unescaped, so a name must hold no quotes.
     */
    private static Api_SPU_SpuInfo product(int spuId, String name, boolean onSale, String indicator) {
        String json = "{\"spuId\":" + spuId + ",\"spm\":\"s." + spuId + "\",\"productInfo\":{\"productName\":\"" + name
                + "\",\"thumbnailUrl\":\"https://img.example/" + spuId + ".jpg\",\"linkUrl\":\"https://h5app.store.example/r/search\",\"stock\":5,"
                + "\"indicatorList\":[{\"type\":\"" + indicator + "\"}],\"stockPriceInfo\":{\"onSale\":" + onSale + ",\"stock\":" + (onSale ? 5 : 0)
                + ",\"priceInfo\":{\"minPriceInfo\":{\"price\":2500,\"dailyPrice\":3000},\"maxPriceInfo\":{\"price\":2500,\"dailyPrice\":3000}}}}}";
        return Api_SPU_SpuInfo.deserialize(JsonParser.parseString(json).getAsJsonObject());
    }

    /**
     * The adapter is the only sub-adapter of a DelegateAdapter, because a VirtualLayoutManager
     * lays out through delegate adapters. The explicit measure and layout at 1080x1920 make the
     * RecyclerView create and bind its rows now, so getChildAt(0) and getChildAt(1) are the first
     * two rows without waiting for a frame.
     */
    private static RecyclerView show(PostDealsTest.HostActivity host, RecommendProductAdapter adapter) {
        RecyclerView list = new RecyclerView(host);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(host);
        list.setLayoutManager(layoutManager);
        DelegateAdapter delegate = new DelegateAdapter(layoutManager);
        delegate.addAdapter(adapter);
        list.setAdapter(delegate);
        host.setContentView(list, new FrameLayout.LayoutParams(1080, 1920));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void rowsShowSaleStateAndOpenTheProductOrItsSpecs() {
        // setup() runs the host through create, start and resume, so it can take a content view
        // and start activities.
        PostDealsTest.HostActivity host = Robolectric.buildActivity(PostDealsTest.HostActivity.class).setup().get();
        RecommendProductAdapter adapter = new RecommendProductAdapter("31", 2, "EVERYDAY_NEW");
        // Product 702 is not on sale, so the second row is the sold-out case and the first the
        // normal one.
        adapter.setData(List.of(product(701, "青花盘", true, "NORMAL"), product(702, "紫砂壶", false, "NORMAL")));
        RecyclerView list = show(host, adapter);

        View first = list.getChildAt(0);
        View second = list.getChildAt(1);
        assertTrue(((TextView) first.findViewById(R.id.tv_title)).getText().toString().contains("青花盘"));
        assertEquals(View.GONE, first.findViewById(R.id.tv_sale_out).getVisibility());
        assertEquals(View.VISIBLE, second.findViewById(R.id.tv_sale_out).getVisibility());
        assertEquals("已售罄", ((TextView) second.findViewById(R.id.tv_sale_out)).getText().toString());
        assertEquals(View.GONE, second.findViewById(R.id.iv_buy).getVisibility());

        // The click records the started intent on the host's shadow, and getNextStartedActivity
        // removes it, so the next read sees only the buy button's intent.
        first.findViewById(R.id.fl_item).performClick();
        Intent product = shadowOf(host).getNextStartedActivity();
        assertEquals("com.dorsavex.modules.search.SearchActivity", product.getComponent().getClassName());

        // A product that is no group buy opens the spec selection from a daily deal post.
        first.findViewById(R.id.iv_buy).performClick();
        // The spec page gets the spuId as a string and a fromContentType of "12" for an adapter
        // built with EVERYDAY_NEW.
        Intent specs = shadowOf(host).getNextStartedActivity();
        assertEquals("com.dorsavex.modules.productinfo.detailselect.activity.ProductDetailSelectActivity", specs.getComponent().getClassName());
        assertEquals("701", specs.getStringExtra("spuId"));
        assertEquals("12", specs.getStringExtra("fromContentType"));
    }

    @Test
    public void groupBuyButtonOpensTheProductLink() {
        PostDealsTest.HostActivity host = Robolectric.buildActivity(PostDealsTest.HostActivity.class).setup().get();
        // Same on-sale state as the normal row, but MYRIAD_GROUPBUY is the only indicator and the
        // type is MUST_BUY_LIST, so the buy button follows the product link instead of opening
        // specs.
        RecommendProductAdapter adapter = new RecommendProductAdapter("31", 2, "MUST_BUY_LIST");
        adapter.setData(List.of(product(703, "建盏", true, "MYRIAD_GROUPBUY")));
        RecyclerView list = show(host, adapter);

        list.getChildAt(0).findViewById(R.id.iv_buy).performClick();
        assertEquals("com.dorsavex.modules.search.SearchActivity", shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void buyButtonOfAProductWithoutIndicatorsOpensItsSpecs() {
        PostDealsTest.HostActivity host = Robolectric.buildActivity(PostDealsTest.HostActivity.class).setup().get();
        RecommendProductAdapter adapter = new RecommendProductAdapter("31", 2, "EVERYDAY_NEW");
        Api_SPU_SpuInfo plain = product(704, "汝窑杯", true, "NORMAL");
        // Clearing indicatorList after deserializing covers a null list, which the buy button must
        // handle like a list without the group-buy indicator.
        plain.productInfo.indicatorList = null;
        adapter.setData(List.of(plain));
        RecyclerView list = show(host, adapter);

        list.getChildAt(0).findViewById(R.id.iv_buy).performClick();
        Intent specs = shadowOf(host).getNextStartedActivity();
        assertEquals("com.dorsavex.modules.productinfo.detailselect.activity.ProductDetailSelectActivity", specs.getComponent().getClassName());
        assertEquals("704", specs.getStringExtra("spuId"));
    }
}
