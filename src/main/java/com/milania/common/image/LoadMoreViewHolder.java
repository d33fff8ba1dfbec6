/*
 * Supplies the footer row that a paginated RecyclerView shows at its end: a spinner while a page
 * loads, or a text line once no more data is expected. State set through the setters is stored in
 * fields and pushed onto the views when they exist, so it can be set before or after
 * createViewHolder.
 */
package com.milania.common.image;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.internal.PaintDrawable;
import com.scwang.smartrefresh.layout.internal.ProgressDrawable;
import com.milania.common.R;
import com.milania.utils.paginate.recycler.LoadMoreAdapter;

/**
 * @desc: 分页加载时的显示
 */
public class LoadMoreViewHolder implements LoadMoreAdapter {
    private boolean notLoadMore;

    private TextView messageView; // 没有更多数据时候显示的文本框
    private LinearLayout loadingContainer; // 加载中时显示的布局

    private ImageView progressView;
    private String loadMoreMessage;


    public LoadMoreViewHolder() {}

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType) {
        // Each call overwrites the view fields, so the setters only update the most recently
        // created row.
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_rv_loadmore, parent, false);

        messageView = root.findViewById(R.id.tv_load_msg);
        loadingContainer = root.findViewById(R.id.ll_loading);

        progressView = root.findViewById(R.id.vv_loading_progress);

        PaintDrawable progressDrawable = new ProgressDrawable();

        progressDrawable.setColor(0xFF666666);
        progressView.setImageDrawable(progressDrawable);

        // Reapplies state set before any row existed.
        setNotLoadMore(notLoadMore);
        setLoadMoreMessage(loadMoreMessage);

        return new RecyclerView.ViewHolder(root) {};
    }

    /**
     * Nothing to bind: the row's content is driven by the setters, not by position.
     */
    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {}

    /**
     * 设置没有更多数据时显示的文本
     */
    public void setLoadMoreMessage(String loadMoreMessage) {
        this.loadMoreMessage = loadMoreMessage;
        // An empty or null message leaves the layout's own text in place.
        if (messageView != null && !TextUtils.isEmpty(loadMoreMessage)) {
            messageView.setText(loadMoreMessage);
        }
    }

    public void setNotLoadMore(boolean notLoadMore) {
        this.notLoadMore = notLoadMore; // 设置默认显示的状态
        if (progressView != null && messageView != null) {
            if (notLoadMore) {
                loadingContainer.setVisibility(View.GONE);
                messageView.setVisibility(View.VISIBLE);
            } else {
                loadingContainer.setVisibility(View.VISIBLE);
                messageView.setVisibility(View.GONE);
            }
        }
    }

}
