/*
 * Fills the product side of a category screen for one chosen category: a pager of product pages,
 * an optional row of tabs with a matching popup menu, and a banner carousel. bindCategoryItem is
 * the entry point. For a category with children it builds the tabs, fills the popup and links tab
 * and pager selection both ways. In every case it then sets a new pager adapter and loads banners
 * when the banner pager view is found. The helper keeps the last linked pager and tab layout, with
 * their listeners, so the next bind can detach them before attaching new ones.
 */
package com.dorsavex.modules.category;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.dorsavex.m.app.client.api.resp.Api_NodeFCATEGORYV4CLIENT_FCategoryV4Item;
import com.dorsavex.modules.category.adapter.ProductEventListener;
import com.dorsavex.modules.category.widgets.CategoryPopupWindow;
import com.dorsavex.modules.category.widgets.TagView;
import com.milania.common.widgets.CustomViewPager;
import com.milania.utils.DisplayUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class CategoryLayoutHelper {
    /**
     * The pager and tab layout linked last, with the listeners put on them, kept so the next link
     * can remove those listeners first.
     */
    private ViewPager2 linkedPager;
    private ViewPager2.OnPageChangeCallback pageChangeCallback;
    private TabLayout linkedTabLayout;
    private TabLayout.OnTabSelectedListener tabSelectedListener;
    /**
     * Called for each category shown; the tab row, popup, pager and banner are refilled from
     * itemModel on every call.
     */
    public void bindCategoryItem(TabLayout tabLayout, RelativeLayout bannerCarouselParentLayout, final RecyclerView rv_category_tree, final View category_tab_more, final CategoryPopupWindow categoryPopupWindow, final ViewPager2 mViewPager, FragmentActivity activity, Api_NodeFCATEGORYV4CLIENT_FCategoryV4Item itemModel, ProductEventListener productEventListener) {
        List<Api_NodeFCATEGORYV4CLIENT_FCategoryV4Item> categoryItems;
        // A category with no children gets one page showing itself, the tab row is hidden and the
        // pager takes the tree list's full height.
        if (itemModel.children == null || itemModel.children.isEmpty()) {
            ((View) tabLayout.getParent()).setVisibility(View.GONE);
            categoryItems = new ArrayList<>();
            categoryItems.add(itemModel);

            setPagerHeight(mViewPager, rv_category_tree.getHeight());
        } else {
            // With tabs, the pager gets the tree list's height less the tab row's, e.g. 1200 - 96
            // = 1104 px; a zero or negative result, as before the first layout, falls back to the
            // display height in setPagerHeight.
            setPagerHeight(mViewPager, rv_category_tree.getHeight() - tabLayout.getHeight());
            categoryItems = new ArrayList<>();
            for (Api_NodeFCATEGORYV4CLIENT_FCategoryV4Item child : itemModel.children) {
                // Children without a title are skipped here, in buildTabs and in fillMenu alike,
                // so page, tab and menu entry i all refer to the same child.
                if (!TextUtils.isEmpty(child.title)) {
                    categoryItems.add(child);
                }
            }

            ((View) tabLayout.getParent()).setVisibility(View.VISIBLE);
            categoryPopupWindow.setCategoryProductPagerView(mViewPager);
            buildTabs(tabLayout, category_tab_more, itemModel);
            fillMenu(categoryPopupWindow, itemModel);
            linkTabsAndPager(tabLayout, mViewPager);
        }

        // The pager adapter is replaced on every bind, so the pages are rebuilt from
        // categoryItems.
        setupPager(activity, mViewPager, itemModel.bannerList != null && !itemModel.bannerList.isEmpty(),
                bannerCarouselParentLayout, rv_category_tree, categoryItems, productEventListener);
        // The banner area holds the category's banner pager and its dots, when the page has one.
        CustomViewPager bannerPager = bannerCarouselParentLayout.findViewById(R.id.yit_category_banner_pager);
        if (bannerPager != null) {
            // The indicator is looked up in the same banner area; the category's own bannerList is
            // passed as it is, which may be null or empty.
            new BannerController().loadBanners(bannerPager, bannerCarouselParentLayout.findViewById(R.id.yit_category_banner_indicator), itemModel.bannerList);
        }
    }

    /**
     * Refills the popup's tags, one per titled child, in child order.
     */
    private void fillMenu(CategoryPopupWindow categoryPopupWindow, Api_NodeFCATEGORYV4CLIENT_FCategoryV4Item itemModel) {
        categoryPopupWindow.clearTags();
        for (Api_NodeFCATEGORYV4CLIENT_FCategoryV4Item item : itemModel.children) {
            if (!TextUtils.isEmpty(item.title)) {
                categoryPopupWindow.addTag(item.title);
            }
        }
    }

    /**
     * Rebuilds the tab row from the titled children, widens each tab to fit its text, then
     * schedules the more-button check.
     */
    private void buildTabs(final TabLayout tabLayout, final View category_tab_more, Api_NodeFCATEGORYV4CLIENT_FCategoryV4Item itemModel) {
        tabLayout.removeAllTabs();
        int index = 0;
        for (Api_NodeFCATEGORYV4CLIENT_FCategoryV4Item item : itemModel.children) {
            if (!TextUtils.isEmpty(item.title)) {
                TabLayout.Tab tab = tabLayout.newTab();
                TagView tagView = (TagView) View.inflate(tabLayout.getContext(), R.layout.yit_category_tablayout_tab, null);
                tagView.setText(item.title);
                // index counts only titled children, so the first titled child is the one checked
                // and selected even when earlier children have no title.
                tagView.setChecked(index == 0);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // These margins are raw pixel values, not dp.
                layoutParams.rightMargin = 6;
                layoutParams.leftMargin = 6;
                tagView.setLayoutParams(layoutParams);
                tab.setCustomView(tagView);
                tabLayout.addTab(tab, index++ == 0);
            }
        }

        // The TabLayout's first child is the strip that holds one view per tab.
        ViewGroup tabStrip = (ViewGroup) tabLayout.getChildAt(0);
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            final View tabView = tabStrip.getChildAt(i);
            try {
                // The tab view's customView field is read by reflection to reach the TagView set
                // above, used as a TextView; if the field is missing or the cast fails, the
                // exception is printed and that tab keeps its width.
                Field mCustomView = tabView.getClass().getDeclaredField("customView");
                mCustomView.setAccessible(true);
                final TextView mTextView = (TextView) mCustomView.get(tabView);

                //以字的长度调整控件宽度
                ViewGroup.LayoutParams lp = tabView.getLayoutParams();
                // Width is 15 dp per character plus 24 dp, e.g. a four-character title gives 4 *
                // 15 + 24 = 84 dp.
                lp.width = DisplayUtils.dpToPx(mTextView.getText().length() * 15 + 24);
                tabView.setLayoutParams(lp);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The more button shows only while the tabs overflow the row. It is checked after the
        // row's next layout, when the strip's right edge has been measured: a home tab that is
        // hidden lays its views out only once it is shown. The check is posted so the button
        // changes after that layout pass, not within it.
        final Runnable showMoreWhenOverflowing = new Runnable() {
            @Override
            public void run() {
                View firTabView = tabLayout.getChildAt(0);
                if (firTabView.getRight() > tabLayout.getRight()) {
                    category_tab_more.setVisibility(View.VISIBLE);
                } else {
                    category_tab_more.setVisibility(View.GONE);
                }
            }
        };
        // The listener removes itself on its first call, so the overflow check runs once per
        // buildTabs call.
        tabLayout.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                tabLayout.removeOnLayoutChangeListener(this);
                tabLayout.post(showMoreWhenOverflowing);
            }
        });
    }

    /**
     * Installs a new CategoryPagerAdapter over the given items, one page per item.
     */
    private void setupPager(FragmentActivity activity, ViewPager2 viewPager, boolean isBanner, RelativeLayout carouselParentLayout, RecyclerView rv_category_tree, @NonNull List<Api_NodeFCATEGORYV4CLIENT_FCategoryV4Item> items, ProductEventListener productEventListener) {
        viewPager.setAdapter(new CategoryPagerAdapter(activity, items, rv_category_tree, viewPager, productEventListener));
    }

    /**
     * Detaches the listeners from the previously linked pair before linking this pair, so repeated
     * binds do not stack callbacks.
     */
    private void linkTabsAndPager(final TabLayout tabLayout, final ViewPager2 mViewPager) {
        if (linkedPager != null && pageChangeCallback != null) {
            linkedPager.unregisterOnPageChangeCallback(pageChangeCallback);
        }
        if (linkedTabLayout != null && tabSelectedListener != null) {
            linkedTabLayout.removeOnTabSelectedListener(tabSelectedListener);
        }
        linkedPager = mViewPager;
        linkedTabLayout = tabLayout;
        // Pager to tabs: while the pager scrolls, the tab at the pager's current item is selected
        // if it is not already; a position with no tab is ignored.
        mViewPager.registerOnPageChangeCallback(pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                if (mViewPager.getCurrentItem() != tabLayout.getSelectedTabPosition()) {
                    TabLayout.Tab tab = tabLayout.getTabAt(mViewPager.getCurrentItem());
                    if (tab != null) {
                        tab.select();
                    }
                }
            }
        });
        tabLayout.addOnTabSelectedListener(tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            @SensorsDataInstrumented
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs to pager: the pager moves only when it shows a different page, so each
                // listener acts only on a mismatch and the two do not keep triggering each other.
                if (tabLayout.getSelectedTabPosition() != mViewPager.getCurrentItem()) {
                    mViewPager.setCurrentItem(tabLayout.getSelectedTabPosition());
                }
                // The TagView's checked look follows selection here and in onTabUnselected.
                View customView = tab.getCustomView();
                if (customView instanceof TagView) {
                    ((TagView) customView).setChecked(true);
                }
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (customView instanceof TagView) {
                    ((TagView) customView).setChecked(false);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    /**
     * Sets the pager's layout height; zero or negative, as when the list has not been measured,
     * falls back to the display height, and without layout params nothing changes.
     */
    private void setPagerHeight(ViewPager2 mViewPager, int height) {
        ViewGroup.LayoutParams layoutParams1 = mViewPager.getLayoutParams();
        if (layoutParams1 != null) {
            layoutParams1.height = height;

            if (height <= 0) {
                layoutParams1.height = DisplayUtils.getDisplayHeight();
            }

            mViewPager.setLayoutParams(layoutParams1);
        }
    }
}
