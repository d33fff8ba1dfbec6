/*
 * Creates and binds the view holder for the load-more row; DEFAULT inflates rv_loadmore as a
 * static row.
 */
package com.milania.utils.paginate.recycler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.milania.utils.R;

/**
 * 加载更多适配器
 */
public interface LoadMoreAdapter {

    /**
     * 默认实现
     */
    LoadMoreAdapter DEFAULT = new LoadMoreAdapter() {

        /**
         * 缺省实现
         */
        @Override
        public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType) {
            // Passing the parent with attachToRoot false gives the view the parent's layout params
            // and leaves attaching it to RecyclerView.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_loadmore, parent, false);
            // ViewHolder is abstract, so an empty anonymous subclass wraps the view.
            return new RecyclerView.ViewHolder(view) {};
        }

        // There is nothing to bind, because the default row shows the same inflated content at
        // every position.
        @Override
        public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {

        }
    };

    /**
     * This method works just like RecyclerView.Adapter.onCreateViewHolder(ViewGroup, int)
     */
    RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int type);

    /**
     * This method works just like RecyclerView.Adapter.onBindViewHolder(RecyclerView.ViewHolder, int)
     */
    void bindViewHolder(RecyclerView.ViewHolder holder, int position);
}
