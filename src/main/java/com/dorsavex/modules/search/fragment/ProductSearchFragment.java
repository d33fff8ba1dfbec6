package com.dorsavex.modules.search.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsavex.m.app.client.api.resp.Api_NodeSEARCH_PageParameter;
import com.dorsavex.m.app.client.api.resp.Api_NodeSEARCH_SearchRequestParam;
import com.dorsavex.m.app.client.facade.EmptyCallback;
import com.dorsavex.m.app.client.facade.SimpleMsg;
import com.dorsavex.modules.search.R;
import com.dorsavex.modules.search.adapter.product_result.SearchResultAdapter;
import com.dorsavex.modules.search.auction.SearchDataLoader;
import com.dorsavex.modules.search.model.ResultEntry;
import com.dorsavex.modules.search.model.SearchResult;
import com.dorsavex.modules.search.widgets.SearchResultEmptyView;
import com.milania.common.image.StatusViewManager;
import com.milania.common.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The goods tab of the search result page: pages of results for the keyword, 20 a page, loaded
 * as the list nears its end until a page comes back empty.
 */
public class ProductSearchFragment extends StickSearchChildFragment {
    static final int PAGE_SIZE = 20;

    private String keyword = "";
    private String tabType;
    private final List<ResultEntry> entries = new ArrayList<>();
    private SearchResultAdapter adapter;
    private StatusViewManager pageState;
    private int nextOffset;
    private boolean loading;
    private boolean hasMorePages = true;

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
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new SearchResultAdapter(entries, keyword);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView list, int dx, int dy) {
                if (layoutManager.findLastVisibleItemPosition() >= entries.size() - 3) {
                    loadPage(false);
                }
            }
        });
        pageState = StatusViewManager.create(context, recyclerView);
        SearchResultEmptyView emptyView = new SearchResultEmptyView(context);
        emptyView.show(keyword);
        pageState.setEmptyView(emptyView);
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
        if (loading || (!refresh && !hasMorePages)) {
            return;
        }
        final int offset = refresh ? 0 : nextOffset;
        Api_NodeSEARCH_SearchRequestParam param = new Api_NodeSEARCH_SearchRequestParam();
        param.q = keyword;
        param.tabType = tabType;
        param.page = new Api_NodeSEARCH_PageParameter();
        param.page.offset = offset;
        param.page.limit = PAGE_SIZE;
        loading = true;
        SearchDataLoader.loadProductSearch(new EmptyCallback<SearchResult>() {
            @Override
            public void onStart() {
                if (refresh) {
                    pageState.showLoading();
                }
            }

            @Override
            public void onSuccess(SearchResult result) {
                loading = false;
                List<ResultEntry> page = result == null || result.resultItems == null ? new ArrayList<>() : result.resultItems;
                if (refresh) {
                    entries.clear();
                }
                entries.addAll(page);
                nextOffset = offset + PAGE_SIZE;
                hasMorePages = !page.isEmpty();
                adapter.notifyDataSetChanged();
                setStickEnabled(!entries.isEmpty());
                if (entries.isEmpty()) {
                    pageState.showEmpty();
                } else {
                    pageState.showContent();
                }
            }

            @Override
            public void onFailed(SimpleMsg msg) {
                loading = false;
                if (refresh) {
                    pageState.showError(msg);
                } else {
                    ToastUtils.showToastApp(msg.getMessage());
                }
            }
        }, param);
    }
}
