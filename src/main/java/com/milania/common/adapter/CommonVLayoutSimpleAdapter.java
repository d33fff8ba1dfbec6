/*
 * Puts one fixed view into a vlayout list as a single-row block with a SingleLayoutHelper.
 */
package com.milania.common.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;

/**
 * A sub-adapter of one row: the given view.
 */
public class CommonVLayoutSimpleAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private final View view;

    public CommonVLayoutSimpleAdapter(@NonNull View view) {
        this.view = view;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new SingleLayoutHelper();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every holder wraps the same view instance given to the constructor; no new view is
        // created.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // Always one row, so the block never disappears from the list.
        return 1;
    }
}
