/*
 * Sets up the category tab's views once the base fragment has inflated its layout. The title bar
 * starts loading hot words, the tab-menu arrow opens a popup, and the category tree controller
 * calls back with a node. That callback passes the node's item to the layout helper's
 * bindCategoryItem, together with the tab row, the banner area, the tree, the arrow, the popup,
 * the pager and the host activity.
 */
package com.dorsavex.modules.category.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.dorsavex.modules.category.CategoryLayoutHelper;
import com.dorsavex.modules.category.CategoryListController;
import com.dorsavex.modules.category.R;
import com.dorsavex.modules.category.widgets.CategoryPopupWindow;
import com.dorsavex.modules.category.widgets.CategoryTitleView;
import com.milania.common.base.BaseFragment;

/**
 * The category page, a home tab (the home screen builds its tabs from the fragment class names in
 * its remote config): the title bar with search and scan, the category tree, and for the picked
 * category its banners, its sub-category tabs with their menu and one product page each.
 */
public class CategoryFragment extends BaseFragment {

    @Override
    public int getLayoutViewId() {
        return R.layout.yit_category_fragment;
    }

    @Override
    public void initView(View view) {
        ((CategoryTitleView) view.findViewById(R.id.yit_category_title_view)).loadHotWords();
        TabLayout tabLayout = view.findViewById(R.id.yit_category_tablayout);
        RelativeLayout bannerLayout = view.findViewById(R.id.yit_category_banner_layout);
        RecyclerView tree = view.findViewById(R.id.yit_category_list);
        View tabMore = view.findViewById(R.id.yit_category_tablayout_arrow);
        ViewPager2 pager = view.findViewById(R.id.yit_category_content_pager);
        // One popup is made each time the view is created, and it is shared by every arrow tap and
        // by the layout helper.
        CategoryPopupWindow popupWindow = new CategoryPopupWindow(requireContext());
        tabMore.setOnClickListener(v -> {
            // The menu opens over the tab row.
            int[] location = new int[2];
            ((View) tabLayout.getParent()).getLocationOnScreen(location);
            // location[1] is the on-screen y of the tab row's parent, passed along with the page
            // root as the anchor.
            popupWindow.showAt(view, location[1]);
            // Reports the tap to the Sensors Data analytics tracker after the popup is shown.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        CategoryLayoutHelper layoutHelper = new CategoryLayoutHelper();
        new CategoryListController().init(tree, view.findViewById(R.id.yit_category_loading), node ->
                layoutHelper.bindCategoryItem(tabLayout, bannerLayout, tree, tabMore, popupWindow, pager,
                        requireActivity(), node.getItem(), null));
    }
}
