/*
 * Shows one category's products in a vertical list, fetched from the search gateway by offset and
 * limit. onCreateView builds the list over the fragment's own products list, wires the load-more
 * gesture and starts the first fetch. loadPage sends at most one request at a time, and each
 * success appends its page to that list and moves the offset on. setData has to run before the
 * view is created, because loadPage sends nothing while category is null.
 */
package com.dorsavex.modules.category.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorsavex.m.app.client.api.request.Node_search_SearchFCategoryV4;
import com.dorsavex.m.app.client.api.resp.Api_NodeFCATEGORYV4CLIENT_FCategoryV4Item;
import com.dorsavex.m.app.client.api.resp.Api_NodeSEARCH_PageParameter;
import com.dorsavex.m.app.client.api.resp.Api_NodeSEARCH_SearchFCategoryRequestParam;
import com.dorsavex.m.app.client.api.resp.Api_NodeSEARCH_SearchFCategoryV4Product;
import com.dorsavex.m.app.client.api.resp.Api_NodeSEARCH_SearchFCategoryV4Result;
import com.dorsavex.m.app.client.facade.BaseFacade;
import com.dorsavex.m.app.client.facade.FacadeCallback;
import com.dorsavex.m.app.client.facade.SimpleMsg;
import com.dorsavex.modules.category.adapter.ProductEventListener;
import com.dorsavex.modules.category.adapter.ProductListAdapter;
import com.dorsavex.modules.category.databinding.YitCategoryLayoutCategoryContentPageItemBinding;
import com.dorsavex.modules.category.widgets.PageEndListener;
import com.milania.common.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the category pager: the products of one category, 20 a page. Pulling up at the end
 * loads the next page; once a page comes back empty, pulling up tells the page-end listener,
 * which moves on to the next category.
 */
public class CategoryProductContentFragment extends Fragment {
    /**
     * Serves as both the request limit and the step by which nextOffset advances.
     */
    static final int PAGE_SIZE = 20;

    private Api_NodeFCATEGORYV4CLIENT_FCategoryV4Item category;
    private PageEndListener pageEndListener;
    private ProductEventListener productEventListener;
    /**
     * The fragment owns this list and hands it to the adapter. loadPage only ever appends to it,
     * so the adapter shows every page in the order it arrived.
     */
    private final List<Api_NodeSEARCH_SearchFCategoryV4Product> products = new ArrayList<>();
    private ProductListAdapter adapter;
    private YitCategoryLayoutCategoryContentPageItemBinding binding;
    /**
     * Offset of the next request. It starts at 0 and grows by PAGE_SIZE for each page that loads
     * (0, 20, 40, …), whatever number of products the page held.
     */
    private int nextOffset;
    /**
     * Starts true so that the first pull-up fetches. It turns false only after an empty page.
     */
    private boolean hasMorePages = true;
    /**
     * True while a request is in flight. It makes a pull-up during the first load a no-op.
     */
    private boolean loading;

    public static CategoryProductContentFragment newInstance() {
        return new CategoryProductContentFragment();
    }

    /**
     * Only stores the values and starts no load. It must be called before onCreateView, whose
     * first loadPage needs category.
     */
    public void setData(Api_NodeFCATEGORYV4CLIENT_FCategoryV4Item category, PageEndListener pageEndListener, ProductEventListener productEventListener) {
        this.category = category;
        this.pageEndListener = pageEndListener;
        this.productEventListener = productEventListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The FrameLayout made here becomes the fragment's view and holds the inflated page
        // layout.
        FrameLayout root = new FrameLayout(inflater.getContext());
        binding = YitCategoryLayoutCategoryContentPageItemBinding.inflate(inflater, root);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        // The adapter works on the same products list, so notifyDataSetChanged after an append is
        // all the update it needs.
        adapter = new ProductListAdapter(products);
        adapter.setItemActionListener(new ProductListAdapter.ItemActionListener() {
            @Override
            public void onItemClick(int position, String spm) {
                if (productEventListener != null) {
                    // A null spm is sent on as an empty string.
                    productEventListener.onItemTriggered(position, spm == null ? "" : spm);
                }
            }

            @Override
            public void onMoreClick(int position, String spm) {
                if (productEventListener != null) {
                    // The card's "more" tap is reported to the listener as onItemDismissed.
                    productEventListener.onItemDismissed(position, spm == null ? "" : spm);
                }
            }

            @Override
            public void onItemExposed(int position, String spm) {
                // A card shown is no tap: productEventListener reports taps only.
            }
        });
        binding.recyclerView.setAdapter(adapter);
        // With pages left, this fetches the next one. If a request is already running, loadPage
        // returns and that request's callback closes the footer. With no pages left, the footer is
        // closed at once and the page-end listener takes over.
        binding.refreshLayout.setOnLoadMoreListener(layout -> {
            if (hasMorePages) {
                loadPage();
            } else {
                binding.refreshLayout.finishLoadMore();
                if (pageEndListener != null) {
                    pageEndListener.onPageEnd();
                }
            }
        });
        // The first page is requested as soon as the view exists.
        loadPage();
        return root;
    }

    private void loadPage() {
        if (loading || category == null) {
            return;
        }
        // The offset is captured here so that the callback computes the next offset from the page
        // it actually asked for.
        final int offset = nextOffset;
        Api_NodeSEARCH_SearchFCategoryRequestParam param = new Api_NodeSEARCH_SearchFCategoryRequestParam();
        param.fCategoryId = category.id;
        param.page = new Api_NodeSEARCH_PageParameter();
        param.page.offset = offset;
        param.page.limit = PAGE_SIZE;
        loading = true;
        BaseFacade.requestAsync(new Node_search_SearchFCategoryV4(param), new FacadeCallback<Api_NodeSEARCH_SearchFCategoryV4Result>() {
            @Override
            public void onSuccess(Api_NodeSEARCH_SearchFCategoryV4Result result) {
                super.onSuccess(result);
                // Cleared before anything else so that a later pull-up can fetch.
                loading = false;
                // A null result or a null product list counts as an empty page, which ends paging.
                List<Api_NodeSEARCH_SearchFCategoryV4Product> page = result == null || result.products == null
                        ? new ArrayList<>() : result.products;
                products.addAll(page);
                // For example, a page asked at offset 40 sets the next offset to 60 even if only 7
                // products came back. A short page that is not empty still leaves hasMorePages
                // true.
                nextOffset = offset + PAGE_SIZE;
                hasMorePages = !page.isEmpty();
                adapter.notifyDataSetChanged();
                binding.refreshLayout.finishLoadMore();
            }

            @Override
            public void onFailed(SimpleMsg msg) {
                super.onFailed(msg);
                loading = false;
                // Closes the footer as failed. nextOffset and hasMorePages stay as they were, so
                // the next pull-up asks for the same offset again.
                binding.refreshLayout.finishLoadMore(false);
                ToastUtils.showToast(getContext(), msg.getMessage());
            }
        });
    }
}
