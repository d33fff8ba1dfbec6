/*
 * Builds the result page for q around a TabLayout whose tab positions match the pages array: goods
 * at 0, shops at 1 and, once the tab loader reports one, auctions at 2. Tab selection drives show,
 * which adds a page on its first display and afterwards only shows or hides it, so each fragment
 * keeps its state while the user switches tabs.
 */
package com.dorsavex.modules.search;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dorsavex.m.app.client.api.resp.Api_SEARCH_SearchPageTabResult_Tab;
import com.dorsavex.m.app.client.facade.FacadeCallback;
import com.dorsavex.modules.search.fragment.AuctionSearchFragment;
import com.dorsavex.modules.search.fragment.ProductSearchFragment;
import com.dorsavex.modules.search.fragment.ShopSearchFragment;
import com.dorsavex.modules.search.util.GuideSearchShopDisplay;
import com.dorsavex.modules.search.util.SearchTabLoader;
import com.google.android.material.tabs.TabLayout;
import com.milania.common.base.BaseActivity;
import com.milania.navigator.Navigator;

import java.util.List;

/**
 * The search result page for the keyword q: goods and shops, each in its tab; tabsType "SHOP"
 * opens on the shops. Tapping the keyword goes back to the search page. Opened on the goods, it shows
 * the shop guide once. When the page's tabs from the gateway name an auction tab, an auctions tab
 * follows (tabsType "AUCTION" opens on it).
 */
public class SearchResultActivity extends BaseActivity {
    /** The keyword searched. */
    public String q = "";
    /** The tab to open on, as search suggestions name it. */
    public String tabsType = "";

    /**
     * The index is the tab position; the auction slot stays null until the loader reports an
     * auction tab.
     */
    private final Fragment[] pages = new Fragment[3];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
        TextView keywordView = findViewById(R.id.tv_search_result_keyword);
        keywordView.setText(q);
        // Opens a fresh search page and finishes this one, so going back from the search page
        // skips these results.
        keywordView.setOnClickListener(v -> {
            Navigator.newRequest("https://h5app.store.example/r/search").navigate(this);
            finish();
        });

        // Both pages are made here, but neither is added until it is first shown.
        pages[0] = ProductSearchFragment.newInstance(q, null);
        pages[1] = ShopSearchFragment.newInstance(q, "", "", "");
        TabLayout tabs = findViewById(R.id.tabLayout);
        tabs.addTab(tabs.newTab().setText("商品"));
        tabs.addTab(tabs.newTab().setText("店铺"));
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                show(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Any other tabsType, AUCTION included, starts on goods until the auction tab arrives.
        int first = "SHOP".equals(tabsType) ? 1 : 0;
        if (first == 0) {
            // The first tab added is already selected before the listener was attached, so no
            // callback comes for it and show(0) is called directly.
            show(0);
            // The shop guide is offered only when the page opens on goods.
            GuideSearchShopDisplay.INSTANCE.show(this);
        } else {
            // Selecting the shops tab fires the listener, which shows page 1.
            tabs.selectTab(tabs.getTabAt(first));
        }
        new SearchTabLoader().loadTabs(q, new FacadeCallback<List<Api_SEARCH_SearchPageTabResult_Tab>>() {
            @Override
            public void onSuccess(List<Api_SEARCH_SearchPageTabResult_Tab> result) {
                for (Api_SEARCH_SearchPageTabResult_Tab tab : result) {
                    // The null check stops a repeated auction entry from adding a second tab.
                    if ("AUCTION".equals(tab.tabType) && pages[2] == null) {
                        pages[2] = AuctionSearchFragment.newInstance(q);
                        // Added third, so its position is 2 and matches pages[2]; when tabsType is
                        // AUCTION it is selected at once, which calls show(2).
                        tabs.addTab(tabs.newTab().setText(tab.name), "AUCTION".equals(tabsType));
                    }
                }
            }
        });
    }

    private void show(int index) {
        androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < pages.length; i++) {
            Fragment page = pages[i];
            if (page == null) {
                continue;
            } else if (i == index && !page.isAdded()) {
                // On first display the fragment is added into the content frame; later displays
                // only show it.
                transaction.add(R.id.fl_search_result_content, page);
            } else if (i == index) {
                transaction.show(page);
            } else if (page.isAdded()) {
                // Only added pages are hidden; the others have nothing in the frame yet.
                transaction.hide(page);
            }
        }
        // commitNow applies the change at once, so a quick second tap already sees the fragment as
        // added.
        transaction.commitNow();
    }
}
