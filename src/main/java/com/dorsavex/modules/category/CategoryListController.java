/*
 * Loads the top-level categories into a RecyclerView and then selects the first one. `init`
 * installs a layout manager, a fresh `TreeListAdapter` and the change listener, then
 * `loadCategories` marks any previous request as cancelled and sends a new one with caching on.
 * The callback wraps each returned item as a top-level `CategoryTreeNode`. A null or empty
 * response is routed into the failure path, which shows a no-network state whose retry calls
 * `init` again. After data is set, a posted runnable either selects row 0 or shows the retry state
 * when the adapter is empty.
 */
package com.dorsavex.modules.category;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.dorsavex.m.app.client.api.request.Node_fcategoryV4Client_GetFCategoryV4;
import com.dorsavex.m.app.client.api.resp.Api_NodeFCATEGORYV4CLIENT_FCategoryV4Item;
import com.dorsavex.m.app.client.api.resp.Api_NodeFCATEGORYV4CLIENT_GetFCategoryV4Response;
import com.dorsavex.m.app.client.facade.BaseFacade;
import com.dorsavex.m.app.client.facade.FacadeCallback;
import com.dorsavex.m.app.client.facade.SimpleMsg;
import com.dorsavex.modules.category.adapter.CategoryTreeNode;
import com.dorsavex.modules.category.adapter.TreeListAdapter;
import com.milania.common.widgets.LoadingView;

import java.util.ArrayList;
import java.util.List;

public class CategoryListController {
    /**
     * Holds the latest request so the next load can cancel it. The initial instance is never sent.
     */
    private Node_fcategoryV4Client_GetFCategoryV4 request = new Node_fcategoryV4Client_GetFCategoryV4();

    public void init(RecyclerView recyclerView, LoadingView loadingView, TreeListAdapter.OnCategoryChangeListener listener) {
        recyclerView.setLayoutManager(new FixLinearLayoutManager(recyclerView.getContext()));
        final TreeListAdapter adapter = new TreeListAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnCategoryChangeListener(listener);

        loadCategories(recyclerView, loadingView, adapter, listener);
    }

    private void loadCategories(final RecyclerView recyclerView,
                                final LoadingView loadingView,
                                final TreeListAdapter adapter,
                                final TreeListAdapter.OnCategoryChangeListener listener) {
        // The previous request is marked cancelled before the field is replaced, so only the
        // newest request stays referenced here.
        request.setCancel(true);

        request = new Node_fcategoryV4Client_GetFCategoryV4();
        request.setShouldCache(true);
        BaseFacade.requestAsync(request, new CategoryLoadCallback(this, adapter, loadingView, recyclerView, listener));
    }



    class CategoryLoadCallback extends FacadeCallback<Api_NodeFCATEGORYV4CLIENT_GetFCategoryV4Response> {
        final CategoryListController controller;
        final TreeListAdapter adapter;
        final LoadingView loadingView;
        final RecyclerView recyclerView;
        final TreeListAdapter.OnCategoryChangeListener listener;
        CategoryLoadCallback(CategoryListController controller,
                             TreeListAdapter adapter,
                             LoadingView loadingView,
                             RecyclerView recyclerView,
                             TreeListAdapter.OnCategoryChangeListener listener) {
            this.controller = controller;
            this.adapter = adapter;
            this.loadingView = loadingView;
            this.recyclerView = recyclerView;
            this.listener = listener;
        }

        @Override
        public void onSuccess(@NonNull Api_NodeFCATEGORYV4CLIENT_GetFCategoryV4Response result) {
            super.onSuccess(result);
            // A null or empty value is treated as a failure with code -1770 and a fixed message,
            // which leads to the same retry screen as a real failure.
            if(result.value == null || result.value.isEmpty()) {
                onFailed(new SimpleMsg(-1770,
                        "网络异常，请尝试切换 WIFI 或 流量"));
                return;
            }
            List<CategoryTreeNode> categories = new ArrayList<>();
            for(Api_NodeFCATEGORYV4CLIENT_FCategoryV4Item item : result.value) {
                final CategoryTreeNode node = new CategoryTreeNode(item);
                node.setTopLevel(true);
                categories.add(node);
            }
            // The adapter receives only top-level nodes here; each is flagged through
            // `setTopLevel(true)` before being added.
            adapter.setDataList(categories);
            loadingView.setVisibility(View.GONE);
            // Posting queues the follow-up check behind work already waiting on the view's message
            // queue, after the new data is handed to the adapter.
            recyclerView.post(new CategoryRefreshRunnable(this));
        }

        @Override
        public void onFailed(@NonNull SimpleMsg msg) {
            super.onFailed(msg);
            // The retry handler re-runs `init`, not just the request, so the layout manager and
            // adapter are replaced as well.
            loadingView.showNoNetWork(new ErrorRetryListener(this));
        }

        class ErrorRetryListener implements View.OnClickListener {
            final CategoryLoadCallback callback;
            ErrorRetryListener(CategoryLoadCallback callback) {
                this.callback = callback;
            }
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // Goes through `init`, so a new adapter and layout manager are installed before
                // loading again.
                callback.controller.init(callback.recyclerView, callback.loadingView, callback.listener);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }

        }

        class CategoryRefreshRunnable implements Runnable {
            final CategoryLoadCallback callback;
            CategoryRefreshRunnable(CategoryLoadCallback callback) {
                this.callback = callback;
            }

            @Override
            public void run() {
                // An empty adapter shows the loading view again with a retry action; otherwise the
                // first row is clicked programmatically so a category is selected without user
                // input.
                if (callback.adapter.getItemCount() == 0) {
                    callback.loadingView.setVisibility(View.VISIBLE);
                    callback.loadingView.showNoNetWork(new EmptyRetryListener(this));
                } else {
                    callback.adapter.onItemClick(0);
                }
            }

            class EmptyRetryListener implements View.OnClickListener {
                final CategoryRefreshRunnable runnable;
                EmptyRetryListener(CategoryRefreshRunnable runnable) {
                    this.runnable = runnable;
                }
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    // The same full re-initialisation as the failure retry, reached through the
                    // runnable's callback.
                    runnable.callback.controller.init(runnable.callback.recyclerView, runnable.callback.loadingView, runnable.callback.listener);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            }
        }
    }
}
