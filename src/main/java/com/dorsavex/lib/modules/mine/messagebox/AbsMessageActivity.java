/*
 * Pages through one message segment from MessageBoxApi into a RecyclerView. onCreate builds the
 * list with the subclass's adapter and loads page 0. A scroll listener asks for the next page
 * while fewer messages are loaded than the server's total. load merges each result into the shared
 * items list that the adapter reads, and the loading flag lets only one request run at a time.
 */
package com.dorsavex.lib.modules.mine.messagebox;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsavex.lib.modules.mine.R;
import com.dorsavex.lib.modules.mine.messagebox.adapter.MessageBaseAdapter;
import com.dorsavex.lib.modules.mine.messagebox.api.MessageBoxApi;
import com.dorsavex.lib.modules.mine.model.PageResult;
import com.dorsavex.m.app.client.facade.EmptyCallback;
import com.dorsavex.m.app.client.facade.SimpleMsg;
import com.milania.common.adapter.item.ItemViewType;
import com.milania.common.base.BaseActivity;
import com.milania.common.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * One segment of the message box as a list: the first page loads on opening, the next one when the
 * list is scrolled to its end, and an empty segment shows a placeholder row (view type -2).
 */
public abstract class AbsMessageActivity extends BaseActivity {
    /**
     * The adapter receives this very list, so rows change only by editing it and calling
     * notifyDataSetChanged.
     */
    protected final List<ItemViewType> items = new ArrayList<>();
    protected MessageBaseAdapter adapter;
    private int page;
    private int total;
    /** Messages received from the server since the first page, deleted ones included. */
    private int loaded;
    private boolean loading;

    /** The segment whose messages the list shows, as the server names it. */
    protected abstract String getSegmentKey();

    protected abstract MessageBaseAdapter createAdapter(List<ItemViewType> items);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yit_mine_activity_message_list);
        RecyclerView list = findViewById(R.id.xrv_message_content);
        list.setLayoutManager(new LinearLayoutManager(this));
        // createAdapter runs during onCreate, so any subclass field it reads must already be set
        // by then.
        adapter = createAdapter(items);
        adapter.setContext(this);
        list.setAdapter(adapter);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Example: with a total of 25 and ten messages a page, reaching the end at loaded
                // 10 asks for page 1, at 20 asks for page 2, and at 25 asks for nothing more.
                if (!recyclerView.canScrollVertically(1) && loaded < total) {
                    load(page + 1, false);
                }
            }
        });
        reload(true);
    }

    /**
     * Loads the first page again; the rows shown are replaced when it arrives.
     */
    public void reload(boolean showLoading) {
        load(0, showLoading);
    }

    /**
     * True while the server holds messages that the list has not loaded, so a list emptied by
     * deleting is filled again instead of showing the placeholder.
     */
    public boolean shouldReloadWhenEmpty() {
        return loaded < total;
    }

    private void load(final int nextPage, final boolean showLoading) {
        // A call made while a request is open is dropped, not queued.
        if (loading) {
            return;
        }
        loading = true;
        MessageBoxApi.loadMessages(nextPage, getSegmentKey(), new EmptyCallback<PageResult<ItemViewType>>() {
            @Override
            public void onStart() {
                if (showLoading) {
                    showLoading("");
                }
            }

            @Override
            public void onSuccess(PageResult<ItemViewType> result) {
                if (nextPage == 0) {
                    items.clear();
                    loaded = 0;
                } else if (!items.isEmpty() && items.get(items.size() - 1).getViewType() == -2) {
                    items.remove(items.size() - 1);
                }
                page = nextPage;
                // A null result counts as a total of zero.
                total = result == null ? 0 : result.getTotal();
                if (result != null && result.getItemData() != null && !result.getItemData().isEmpty()) {
                    items.addAll(result.getItemData());
                    loaded += result.getItemData().size();
                } else if (nextPage > 0) {
                    // An empty later page ends the list whatever the total says.
                    total = loaded;
                }
                // An empty list always gets exactly one placeholder of view type -2, whether the
                // first page was empty or a later one added nothing to an emptied list.
                if (items.isEmpty()) {
                    items.add(new ItemViewType(-2));
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(SimpleMsg msg) {
                ToastUtils.showToast(AbsMessageActivity.this, msg.getMessage());
            }

            @Override
            public void onFinish() {
                // Clearing the flag here is what lets the next load run.
                loading = false;
                hideLoading();
            }
        });
    }
}
