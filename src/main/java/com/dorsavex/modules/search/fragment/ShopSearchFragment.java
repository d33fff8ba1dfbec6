/*
 * Shows paginated shop search results for one keyword in a single RecyclerView, with a primary
 * shop list, an extended shop list and empty and banner rows stacked through a DelegateAdapter.
 * Loads go through onLoadMore, which the paginator, the retry button, the sort tabs and
 * onLoadRequested all call. The SearchDataLoader callback then rewrites the shared lists, the
 * paging cursor lastShopId and the sort type, and toggles which rows, app bar and stick state are
 * shown. Sort tabs are built once, from the first response, and each tab change starts a fresh
 * first-page load.
 */
package com.dorsavex.modules.search.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.dorsavex.m.app.client.api.resp.Api_NodeSEARCH_SearchShopInfoEntity;
import com.dorsavex.m.app.client.api.resp.Api_NodeSHOPSEARCH_ClientShopResult;
import com.dorsavex.m.app.client.api.resp.Api_NodeSHOPSEARCH_ClientShopResult_SortTab;
import com.dorsavex.m.app.client.facade.EmptyCallback;
import com.dorsavex.m.app.client.facade.SimpleMsg;
import com.dorsavex.modules.search.R;
import com.dorsavex.modules.search.adapter.delegate.SearchDelegateFactory;
import com.dorsavex.modules.search.adapter.delegate.SearchResultShopAdapter;
import com.dorsavex.modules.search.auction.SearchDataLoader;
import com.dorsavex.modules.search.widgets.SearchResultEmptyView;
import com.milania.common.adapter.DelegateSingleAdapter;
import com.milania.common.image.PaginateHelper;
import com.milania.common.image.StatusViewManager;
import com.milania.common.utils.ListUtil;
import com.milania.common.utils.ToastUtils;
import com.milania.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ShopSearchFragment extends StickSearchChildFragment implements PaginateHelper.LoadCallback, View.OnClickListener {
    String keyword = "";
    /**
     * Sent with every request, but each successful response overwrites it with the server's own
     * sortType, so the server has the final say on the sort in use.
     */
    private String sortType = "COMPOUND";
    private AppBarLayout appBarLayout;
    private TabLayout tabLayout;
    private RecyclerView recyclerView;

    ImageView backTopView;
    /**
     * Running sum of vertical scroll deltas since the last scrollToTop, used only to decide
     * whether the back-to-top button shows.
     */
    private int scrollOffset = 0;

    private DelegateAdapter delegateAdapter;
    private SearchResultShopAdapter shopAdapter;
    private SearchResultShopAdapter extendShopAdapter;
    private DelegateSingleAdapter noResultAdapter;
    private DelegateSingleAdapter noExtendAdapter;
    private StatusViewManager pageStateLayout;
    private PaginateHelper listLoader;
    /**
     * The fragment mutates these two lists and then calls notifyDataSetChanged on the adapters
     * built from them, so they must not be reassigned after initView.
     */
    private List<Api_NodeSEARCH_SearchShopInfoEntity> shops = new ArrayList<>();
    private List<Api_NodeSEARCH_SearchShopInfoEntity> extendShops = new ArrayList<>();

    /**
     * Paging cursor: the shopId of the last shop received, sent as the start point of the next
     * page and reset to 0 on refresh.
     */
    private int lastShopId;

    @Override
    boolean hasData() {
        // Checks only the primary shop list, so a page that shows only extended shops counts as
        // having no data here.
        return !StringUtils.isEmpty(shops);
    }

    /**
     * The four argument keys must match what onCreate reads; only "q" is used afterwards.
     */
    public static ShopSearchFragment newInstance(String keyword, String searchKeyWordType, String position, String originalWord) {
        ShopSearchFragment fragment = new ShopSearchFragment();
        Bundle bundle = new Bundle();
        bundle.putString("q", keyword);
        bundle.putString("searchKeyWordType", searchKeyWordType);
        bundle.putString("predictiveWordPosition", position);
        bundle.putString("predictiveWordOriginalWord", originalWord);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutViewId() {
        return R.layout.fragment_search_result_shop;
    }

    @Override
    public void initView(View frameLayout) {
        appBarLayout = frameLayout.findViewById(R.id.appbar);
        tabLayout = frameLayout.findViewById(R.id.tabFilters);
        // Hidden until the first successful response supplies sort tabs to setupSortTabs.
        tabLayout.setVisibility(View.GONE);

        recyclerView = frameLayout.findViewById(R.id.recyclerView);
        backTopView = frameLayout.findViewById(R.id.iv_backTop);
        backTopView.setOnClickListener(this);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        delegateAdapter = new DelegateAdapter(layoutManager);
        shopAdapter = new SearchResultShopAdapter(context, shops, keyword, false);
        noResultAdapter = SearchDelegateFactory.createEmptyAdapter(context, recyclerView, keyword);
        noExtendAdapter = SearchDelegateFactory.createBannerAdapter(context, recyclerView);
        extendShopAdapter = new SearchResultShopAdapter(context, extendShops, keyword, true);
        // DelegateAdapter lays out sections in the order added: primary shops, then the no-result
        // view, then the banner, then extended shops.
        delegateAdapter.addAdapter(shopAdapter);
        delegateAdapter.addAdapter(noResultAdapter);
        delegateAdapter.addAdapter(noExtendAdapter);
        delegateAdapter.addAdapter(extendShopAdapter);
        recyclerView.setAdapter(delegateAdapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example: scrolling down 25 pixels shows the button, and scrolling back up 10
                // leaves an offset of 15, which hides it again.
                scrollOffset = scrollOffset + dy;
                if (scrollOffset > 20) {
                    backTopView.setVisibility(View.VISIBLE);
                } else {
                    backTopView.setVisibility(View.GONE);
                }
            }
        });

        pageStateLayout = StatusViewManager.create(context, recyclerView);
        SearchResultEmptyView emptyView = new SearchResultEmptyView(context);
        emptyView.show(keyword);
        pageStateLayout.setEmptyView(emptyView);
        // Retry from the error page repeats a full first-page load, the same path a failed refresh
        // came from.
        pageStateLayout.setRetryClickListener(v -> {
            pageStateLayout.showLoading();
            onLoadMore(true);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Registers this fragment as the paginator's load callback and lets it watch the list's
        // scrolling.
        listLoader = PaginateHelper.of(this);
        listLoader.attachTo(recyclerView);
    }

    /**
     * Resets the scroll sum together with the list position so the back-to-top threshold starts
     * from zero again, and expands the app bar without animation.
     */
    private void scrollToTop() {
        recyclerView.scrollToPosition(0);
        scrollOffset = 0;
        resetStickState();
        backTopView.setVisibility(View.GONE);
        appBarLayout.setExpanded(true, false);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (view.getId() == R.id.iv_backTop) {
            scrollToTop();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // The adapters and empty view built in initView take this keyword, so it has to be
            // read here first.
            keyword = args.getString("q", "");
            args.getString("searchKeyWordType", "");
            args.getString("predictiveWordPosition", "");
            args.getString("predictiveWordOriginalWord", "");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when the view was never built, so there is no paginator to release.
        if (listLoader != null) {
            listLoader.releasePaginator();
        }
    }

    @Override
    public void onLoadMore(final boolean refresh) {
        if (refresh) {
            // A refresh restarts paging from the beginning; other calls continue from the last
            // received shop.
            lastShopId = 0;
        }

        // Requests pages of 10 shops for the keyword, starting after lastShopId, using the current
        // sortType.
        SearchDataLoader.loadShopSearch(new EmptyCallback<Api_NodeSHOPSEARCH_ClientShopResult>() {
            @Override
            public void onSuccess(Api_NodeSHOPSEARCH_ClientShopResult data) {
                sortType = data.sortType;
                // Tabs are built only on the first response; later responses change only sortType,
                // not the tabs.
                if (tabLayout.getTabCount() == 0) {
                    setupSortTabs(data.sortTabs);
                }

                // Turns the three known sort types into a display label for both adapters; any
                // other type gives an empty label.
                String rule = "";
                if ("COMPOUND".equals(sortType)) {
                    rule = "综合";
                } else if ("DSR".equals(sortType)) {
                    rule = "信用";
                } else if ("SALE".equals(sortType)) {
                    rule = "销量";
                }
                shopAdapter.setRule(rule);
                extendShopAdapter.setRule(rule);
                // Plain mode: only the primary list is used, so the extended list and its banner
                // are cleared and hidden.
                if (!data.useExtend) {
                    noExtendAdapter.setShow(false);
                    extendShops.clear();
                    if (!StringUtils.isEmpty(data.shops)) {
                        if (refresh) {
                            shops.clear();
                            recyclerView.scrollToPosition(0);
                        }

                        shops.addAll(data.shops);

                        // Example: if a page ends with a shop whose shopId is 5731, the next
                        // request passes 5731 as its cursor.
                        lastShopId = data.shops.get(data.shops.size() - 1).info.shopId;
                        noResultAdapter.setShow(false);
                        listLoader.updateHasMore(data.shops);
                        setStickEnabled(true);
                    } else {
                        // An empty page ends paging. On a refresh it means no results at all, so
                        // the no-result row replaces the app bar; otherwise the list just reached
                        // its end.
                        listLoader.updateHasMore(null);
                        if (refresh) {
                            shops.clear();
                            noResultAdapter.setShow(true);
                            appBarLayout.setVisibility(View.GONE);
                            setStickEnabled(false);
                        } else {
                            appBarLayout.setVisibility(View.VISIBLE);
                            noResultAdapter.setShow(false);
                            setStickEnabled(true);
                        }
                    }
                    shopAdapter.notifyDataSetChanged();
                } else {
                    // Extended mode: the primary list is replaced only on refresh, and later pages
                    // append only to the extended list.
                    if (refresh) {
                        shops.clear();
                        shops.addAll(data.shops);
                    }
                    // The no-result row can show above extended shops when the primary list is
                    // empty but extended results exist.
                    if (shops.size() == 0) {
                        noResultAdapter.setShow(true);
                        appBarLayout.setVisibility(View.GONE);
                        setStickEnabled(false);
                    } else {
                        noResultAdapter.setShow(false);
                        appBarLayout.setVisibility(View.VISIBLE);
                        setStickEnabled(true);
                    }
                    if (!StringUtils.isEmpty(data.extendShops)) {
                        if (refresh) {
                            extendShops.clear();
                            recyclerView.scrollToPosition(0);
                        }

                        extendShops.addAll(data.extendShops);
                        // In this mode the cursor and the has-more flag follow the extended list,
                        // because that is the one that keeps paging.
                        lastShopId = data.extendShops.get(data.extendShops.size() - 1).info.shopId;

                        listLoader.updateHasMore(data.extendShops);
                    } else {
                        listLoader.updateHasMore(null);
                        if (refresh) {
                            extendShops.clear();
                            noExtendAdapter.setShow(false);
                        }
                    }
                    shopAdapter.notifyDataSetChanged();
                    extendShopAdapter.notifyDataSetChanged();
                }
                // The full-page empty state appears only when both lists are empty after this
                // response.
                if (ListUtil.isEmpty(shops) && ListUtil.isEmpty(extendShops)) {
                    pageStateLayout.showEmpty();
                } else {
                    pageStateLayout.showContent();
                }
            }

            @Override
            public void onStart() {
                // Only a refresh takes over the whole page with a loading state and turns off
                // sticking until the result arrives; page appends load quietly.
                if (refresh) {
                    pageStateLayout.showLoading();
                    resetStickState();
                    setStickEnabled(false);
                }
            }

            @Override
            public void onFailed(SimpleMsg msg) {
                // A failed refresh shows the error page, whose retry listener reloads. A failed
                // append shows a toast and tells the paginator so it can try that page again.
                if (refresh) {
                    pageStateLayout.showError(msg);
                    setStickEnabled(false);
                } else {
                    ToastUtils.showToastApp(msg.getMessage());
                    listLoader.onLoadFailed();
                    setStickEnabled(true);
                }
            }
        }, keyword, lastShopId, 10, sortType, false);
    }

    private void setupSortTabs(final List<Api_NodeSHOPSEARCH_ClientShopResult_SortTab> sortTabs) {
        for (int i = 0; i < sortTabs.size(); i++) {
            final Api_NodeSHOPSEARCH_ClientShopResult_SortTab item = sortTabs.get(i);
            TabLayout.Tab tab = tabLayout.newTab().setText(item.name);
            // The tab's index into sortTabs, which the listener uses to look up that tab's
            // sortType.
            tab.setTag(i);
            // Preselects the tab matching the server's current sort so the first load and the tab
            // state agree.
            tabLayout.addTab(tab, sortType.equals(item.sortType));
        }
        // Added after the tabs so their initial selection does not trigger an extra reload.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            @SensorsDataInstrumented
            public void onTabSelected(TabLayout.Tab tab) {
                int position = (int) tab.getTag();
                sortType = sortTabs.get(position).sortType;
                onLoadMore(true);
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this,tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Tapping the current tab again reloads the same sort from the first page.
                onLoadMore(true);
            }
        });
        tabLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadRequested(boolean toLoad) {
        super.onLoadRequested(toLoad);
        // A load request is always served as a full refresh, never as an append.
        if (toLoad) {
            onLoadMore(true);
        }
    }
}
