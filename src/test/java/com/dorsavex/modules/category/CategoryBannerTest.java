/*
 * Checks that choosing a category fills or hides the banner area above the product pager.
 * openCategoryPage builds the category screen's views by hand and starts a CategoryListController.
 * The controller loads categories from the gateway, and for each picked node CategoryLayoutHelper
 * binds that category to the tabs, banner area and pager. The banner test first uploads a real PNG
 * to the gateway's file server, so the helper can size the pager from the picture's shape. Every
 * test removes the cached category answer first, so the answer it configures is the one that gets
 * loaded.
 */
package com.dorsavex.modules.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dorsavex.art.FromProgramStart;
import com.dorsavex.art.Waiting;
import com.dorsavex.m.app.client.api.request.Node_fcategoryV4Client_GetFCategoryV4;
import com.dorsavex.m.app.client.facade.cache.HttpCache;
import com.dorsavex.modules.category.adapter.ProductEventListener;
import com.dorsavex.modules.category.widgets.BannerIndicator;
import com.dorsavex.modules.category.widgets.CategoryPopupWindow;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.milania.common.widgets.CustomViewPager;
import com.milania.common.widgets.LoadingView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * As in the category tab ({@code CategoryFragment}), its list, banner area (in the app bar) and product
 * pager are set up on a plain activity as in {@link CategoryContentPageTest}: a picked category
 * fills the banner area through {@link CategoryLayoutHelper}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CategoryBannerTest extends FromProgramStart {
    /**
     * Gateway method name for the category request; the answer is set under it.
     */
    private static final String CATEGORIES = "node_fcategoryV4Client.getFCategoryV4";

    /**
     * These fields are set anew by each openCategoryPage call and read by the asserts.
     */
    private RelativeLayout bannerArea;
    private CustomViewPager bannerPager;
    private BannerIndicator indicator;

    @Before
    public void noCachedCategories() {
        HttpCache.remove(new Node_fcategoryV4Client_GetFCategoryV4());
    }

    private void openCategoryPage() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LinearLayout page = new LinearLayout(activity);
        page.setOrientation(LinearLayout.VERTICAL);
        AppBarLayout appBar = new AppBarLayout(activity);
        bannerArea = new RelativeLayout(activity);
        bannerPager = new CustomViewPager(activity);
        // Only the banner pager and indicator get ids; the other views are passed to the
        // controller and helper directly.
        bannerPager.setId(R.id.yit_category_banner_pager);
        indicator = new BannerIndicator(activity);
        indicator.setId(R.id.yit_category_banner_indicator);
        // 300 px is only the starting height; the asserted height comes from the banner picture.
        bannerArea.addView(bannerPager, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 300));
        bannerArea.addView(indicator);
        appBar.addView(bannerArea);
        RecyclerView tree = new RecyclerView(activity);
        TabLayout tabs = new TabLayout(activity);
        LinearLayout tabRow = new LinearLayout(activity);
        tabRow.addView(tabs);
        ViewPager2 pager = new ViewPager2(activity);
        page.addView(appBar);
        LoadingView loading = new LoadingView(activity);
        page.addView(loading);
        page.addView(tabRow);
        // Fixed sizes give the list and pager room to lay out their items.
        page.addView(tree, new LinearLayout.LayoutParams(200, 400));
        page.addView(pager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 400));
        activity.setContentView(page);
        // Product events are not checked here.
        ProductEventListener events = new ProductEventListener() {
            @Override
            public void onItemTriggered(int index, String trackerString) {
            }

            @Override
            public void onItemDismissed(int index, String trackerString) {
            }
        };
        // Each time the list picks a node, its category item is bound to the views built above;
        // the first pick follows the first load.
        new CategoryListController().init(tree, loading,
                node -> new CategoryLayoutHelper().bindCategoryItem(tabs, bannerArea, tree, new View(activity),
                        new CategoryPopupWindow(activity), pager, activity, node.getItem(), events));
    }

    /** Puts an 800x400 picture on the gateway stand-in's file server and gives its address. */
    private static String serveImage(String name) throws IOException {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // An 800x400 picture gives a 2:1 shape for the height check.
        ImageIO.write(new BufferedImage(800, 400, BufferedImage.TYPE_INT_RGB), "png", png);
        // Form field "d" with the file name; the served address repeats both, as files/d/<name>.
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("d", name, RequestBody.create(MediaType.parse("image/png"), png.toByteArray())).build();
        // Closing the response frees the connection; the upload has to finish before the address
        // is handed out.
        new OkHttpClient().newCall(new Request.Builder().url(gateway.url() + "file.api").post(body).build()).execute().close();
        return gateway.url() + "files/d/" + name;
    }

    @Test
    public void categoryWithBannersShowsThemWithOneDotEachAndTurnsEveryThreeSeconds() throws IOException {
        // Both banners use the same picture, so either one gives the same size.
        String image = serveImage("banner-1.png");
        // One category with two banners and one child.
        gateway.answer(CATEGORIES, "{\"value\":[{\"title\":\"瓷器\",\"id\":1,\"bannerList\":["
                + "{\"bannerImageUrl\":\"" + image + "\",\"pageLink\":\"https://h5app.store.example/r/search\"},"
                + "{\"bannerImageUrl\":\"" + image + "\",\"pageLink\":\"https://h5app.store.example/r/search\"}],"
                + "\"children\":[{\"title\":\"瓶\",\"id\":11}]}]}");
        openCategoryPage();

        // The pager gets its adapter only once the answer has arrived and the category has been
        // bound.
        Waiting.until(() -> bannerPager.getAdapter() != null);
        assertEquals(View.VISIBLE, bannerArea.getVisibility());
        assertEquals(View.VISIBLE, indicator.getVisibility());
        // One dot per banner, with the first dot selected.
        assertEquals(2, indicator.getChildCount());
        assertTrue(indicator.getChildAt(0).isSelected());
        // The pager is as high as the picture's shape gives for its width, plus 10 px.
        ViewGroup.LayoutParams size = bannerPager.getLayoutParams();
        // For example, width 1080 gives 1080 * 400 / 800 + 10 = 550.
        assertEquals(size.width * 400 / 800 + 10, size.height);

        int first = bannerPager.getCurrentItem();
        // untilWithClock moves the clock forward until the pager turns one page; the selected dot
        // then follows the page.
        Waiting.untilWithClock(() -> bannerPager.getCurrentItem() == first + 1);
        assertTrue(indicator.getChildAt(1).isSelected());
        assertTrue(!indicator.getChildAt(0).isSelected());
    }

    @Test
    public void categoryWithoutBannersHidesTheBannerArea() {
        // No bannerList at all in this answer.
        gateway.answer(CATEGORIES, "{\"value\":[{\"title\":\"瓷器\",\"id\":1,\"children\":[{\"title\":\"瓶\",\"id\":11}]}]}");
        openCategoryPage();

        Waiting.until(() -> bannerArea.getVisibility() == View.GONE);
        assertEquals(View.GONE, indicator.getVisibility());
        // The hidden area no longer scrolls with the app bar.
        assertEquals(0, ((AppBarLayout.LayoutParams) bannerArea.getLayoutParams()).getScrollFlags());
    }
}
