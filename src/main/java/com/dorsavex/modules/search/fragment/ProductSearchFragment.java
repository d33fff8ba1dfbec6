/*
 * Pages through the goods search for one keyword and tab type, keeping the results in entries, a
 * list shared with SearchResultAdapter. loadPage builds the request from the keyword, the offset
 * and the checked filter options. Its answer is kept only if no later load started meanwhile; it
 * then replaces the list on refresh or is appended, and updates the offset, the more-pages flag,
 * the page state and the stick flag. The first answer that carries sections fixes them for good;
 * showFilters turns them into buttons and checkedFacets turns their checked options back into
 * request facets.
 */
package com.dorsavex.modules.search.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsavex.m.app.client.api.resp.Api_NodeSEARCH_FacetItem;
import com.dorsavex.m.app.client.api.resp.Api_NodeSEARCH_FacetItemValue;
import com.dorsavex.m.app.client.api.resp.Api_NodeSEARCH_PageParameter;
import com.dorsavex.m.app.client.api.resp.Api_NodeSEARCH_SearchRequestParam;
import com.dorsavex.m.app.client.facade.EmptyCallback;
import com.dorsavex.m.app.client.facade.SimpleMsg;
import com.dorsavex.modules.search.R;
import com.dorsavex.modules.search.adapter.product_result.SearchResultAdapter;
import com.dorsavex.modules.search.auction.SearchDataLoader;
import com.dorsavex.modules.search.model.ResultEntry;
import com.dorsavex.modules.search.model.SearchResult;
import com.dorsavex.modules.search.model.SearchSection;
import com.dorsavex.modules.search.model.SearchSectionItem;
import com.dorsavex.modules.search.widgets.FilterPopupWindow;
import com.dorsavex.modules.search.widgets.SearchResultEmptyView;
import com.milania.common.image.StatusViewManager;
import com.milania.common.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The goods tab of the search result page: pages of results for the keyword, 20 a page, loaded
 * as the list nears its end until a page comes back empty. The filter groups of the first answer
 * show as buttons above the list; each opens its options in the filter popup, and a confirmed
 * choice searches again from the first page with the checked options.
 */
public class ProductSearchFragment extends StickSearchChildFragment {
    /**
     * Also the step of nextOffset: each answered page moves the offset on by 20, whatever number
     * of entries the page held.
     */
    static final int PAGE_SIZE = 20;

    private String keyword = "";
    private String tabType;
    private final List<ResultEntry> entries = new ArrayList<>();
    private SearchResultAdapter adapter;
    private StatusViewManager pageState;
    /**
     * Offset for the next appended page; a refresh always asks from 0 and then sets this to 20.
     */
    private int nextOffset;
    /**
     * True from the start of a load until its own or a newer load's answer comes in. It blocks
     * further appends but not refreshes.
     */
    private boolean loading;
    /**
     * Turns false once a page comes back empty, which stops loading on scroll until a later load
     * brings a non-empty page.
     */
    private boolean hasMorePages = true;
    /** Counts the loads started; the answer of a load that a newer one replaced is dropped. */
    private int loadCount;
    private LinearLayout filterBar;
    private FilterPopupWindow.FilterPopupController filterPopup;
    /**
     * Null until an answer carries sections and never replaced after that. Later answers' sections
     * are ignored, and the options' checked flags carry over across refreshes.
     */
    private List<SearchSection> sections;

    public static ProductSearchFragment newInstance(String keyword, String tabType) {
        ProductSearchFragment fragment = new ProductSearchFragment();
        Bundle bundle = new Bundle();
        bundle.putString("q", keyword);
        bundle.putString("tabType", tabType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    boolean hasData() {
        return !entries.isEmpty();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            keyword = getArguments().getString("q", "");
            tabType = getArguments().getString("tabType");
        }
    }

    @Override
    public int getLayoutViewId() {
        return R.layout.fragment_search_result_product;
    }

    @Override
    public void initView(View view) {
        filterBar = view.findViewById(R.id.ll_filterBar);
        filterPopup = new FilterPopupWindow.FilterPopupController(context);
        filterPopup.setOnDisListener(new FilterPopupWindow.FilterPopupController.OnFilterDismissListener() {
            @Override
            public void onConfirm(SearchSection filterData) {
                // The buttons are rebuilt first so their marks follow the newly checked options,
                // then the list reloads from offset 0 with those options.
                showFilters();
                loadPage(true);
            }

            @Override
            public void onDismissed(String summary) {
            }
        });
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new SearchResultAdapter(entries, keyword);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView list, int dx, int dy) {
                // Asks for the next page once the last visible row is within three of the end;
                // with 20 entries, showing position 17 does it. loadPage drops the call while a
                // load is running or no more pages can come, so a burst of scroll events starts
                // only one load.
                if (layoutManager.findLastVisibleItemPosition() >= entries.size() - 3) {
                    loadPage(false);
                }
            }
        });
        pageState = StatusViewManager.create(context, recyclerView);
        SearchResultEmptyView emptyView = new SearchResultEmptyView(context);
        emptyView.show(keyword);
        pageState.setEmptyView(emptyView);
        // Retry from the error view always starts over from the first page.
        pageState.setRetryClickListener(v -> loadPage(true));
    }

    @Override
    public void onLoadRequested(boolean toLoad) {
        super.onLoadRequested(toLoad);
        if (toLoad) {
            loadPage(true);
        }
    }

    /**
     * The first page again, or the next one while more can come.
     */
    void loadPage(final boolean refresh) {
        // A refresh goes ahead even over a running load; the higher loadCount then makes the older
        // answer be dropped.
        if (!refresh && (loading || !hasMorePages)) {
            return;
        }
        // This load's number, kept for the callbacks to compare with loadCount.
        final int load = ++loadCount;
        final int offset = refresh ? 0 : nextOffset;
        Api_NodeSEARCH_SearchRequestParam param = new Api_NodeSEARCH_SearchRequestParam();
        param.q = keyword;
        param.tabType = tabType;
        param.page = new Api_NodeSEARCH_PageParameter();
        param.page.offset = offset;
        param.page.limit = PAGE_SIZE;
        // Null when no option is checked or no sections have come yet.
        param.facetItems = checkedFacets();
        loading = true;
        SearchDataLoader.loadProductSearch(new EmptyCallback<SearchResult>() {
            @Override
            public void onStart() {
                if (refresh) {
                    // Appends load quietly; only a refresh puts up the loading view.
                    pageState.showLoading();
                }
            }

            @Override
            public void onSuccess(SearchResult result) {
                // An overtaken load returns here without touching loading, which stays true until
                // the newer load answers.
                if (load != loadCount) {
                    return;
                }
                loading = false;
                // A null answer or item list counts as an empty page, which clears the list on
                // refresh and ends paging.
                List<ResultEntry> page = result == null || result.resultItems == null ? new ArrayList<>() : result.resultItems;
                if (refresh) {
                    entries.clear();
                }
                entries.addAll(page);
                if (sections == null && result != null && result.sections != null && !result.sections.isEmpty()) {
                    sections = result.sections;
                    showFilters();
                }
                // Based on the offset this load asked for, not on entries.size(); for example, an
                // append from 40 sets 60.
                nextOffset = offset + PAGE_SIZE;
                hasMorePages = !page.isEmpty();
                adapter.notifyDataSetChanged();
                // The search bar may stick only while the list has results.
                setStickEnabled(!entries.isEmpty());
                if (entries.isEmpty()) {
                    pageState.showEmpty();
                } else {
                    pageState.showContent();
                }
            }

            @Override
            public void onFailed(SimpleMsg msg) {
                if (load != loadCount) {
                    return;
                }
                loading = false;
                // A failed first page replaces the list with the error view and its retry. A
                // failed append keeps what is shown and only toasts; nextOffset is unchanged, so
                // the next scroll asks for the same page again.
                if (refresh) {
                    pageState.showError(msg);
                } else {
                    ToastUtils.showToastApp(msg.getMessage());
                }
            }
        }, param);
    }

    /**
     * One button a filter group, named by its attribute and marked while an option is checked.
     */
    private void showFilters() {
        // Rebuilt from scratch on each call, so it can run after every confirm.
        filterBar.removeAllViews();
        for (final SearchSection section : sections) {
            // Groups with no options get no button.
            if (section.options == null || section.options.isEmpty()) {
                continue;
            }
            TextView button = new TextView(context);
            button.setText(section.type);
            button.setGravity(Gravity.CENTER);
            // A group counts as picked when any of its options is checked; its button then takes
            // the same checked colour the filter tags use.
            boolean picked = !checkedValues(section).isEmpty();
            button.setSelected(picked);
            button.setTextColor(picked ? Color.parseColor("#C13B38") : Color.parseColor("#333333"));
            button.setOnClickListener(v -> filterPopup.show(filterBar, section));
            // Zero width with weight 1 shares the bar equally among the buttons.
            filterBar.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        // The bar is hidden when no group had options.
        filterBar.setVisibility(filterBar.getChildCount() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Builds one request value from each checked option, in option order; the list is empty for a
     * group with no checked options or with null options.
     */
    private static List<Api_NodeSEARCH_FacetItemValue> checkedValues(SearchSection section) {
        List<Api_NodeSEARCH_FacetItemValue> values = new ArrayList<>();
        if (section.options != null) {
            for (SearchSectionItem option : section.options) {
                if (option.checked) {
                    // The inverse of the answer's mapping in SearchDataLoader.
                    Api_NodeSEARCH_FacetItemValue value = new Api_NodeSEARCH_FacetItemValue();
                    value.valueId = option.count;
                    value.valueText = option.label;
                    value.outSpm = option.value;
                    value.sideSpm = option.extra;
                    values.add(value);
                }
            }
        }
        return values;
    }

    /**
     * The groups with a checked option, each with only those options; null when none is checked.
     */
    private List<Api_NodeSEARCH_FacetItem> checkedFacets() {
        // With no sections yet, nothing can be checked.
        if (sections == null) {
            return null;
        }
        List<Api_NodeSEARCH_FacetItem> facets = new ArrayList<>();
        for (SearchSection section : sections) {
            List<Api_NodeSEARCH_FacetItemValue> values = checkedValues(section);
            if (!values.isEmpty()) {
                Api_NodeSEARCH_FacetItem facet = new Api_NodeSEARCH_FacetItem();
                facet.type = section.name;
                facet.attributeName = section.type;
                facet.isShowOut = section.expanded;
                facet.outSpm = section.summary;
                facet.sideSpm = section.hint;
                facet.attributeValues = values;
                facets.add(facet);
            }
        }
        // An empty result is sent as null rather than an empty list, so an unfiltered request
        // carries no facet list.
        return facets.isEmpty() ? null : facets;
    }
}
