/*
 * Shows one fixed view as a vlayout block whose row count, one or zero, follows the show flag.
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
 * A section of one given view that can be shown or taken out of the list; shown at first.
 */
public class DelegateSingleAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private final View view;
    private boolean show = true;

    public DelegateSingleAdapter(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        // Notifies only on a real change, so repeated calls with the same value cause no relayout.
        if (this.show != show) {
            this.show = show;
            notifyDataSetChanged();
        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new SingleLayoutHelper();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A view can have only one parent and ViewGroup.addView throws for a view that still has
        // one, so it is first detached from any earlier list or layout.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // Zero rows hides the block, while the view instance is kept for later.
        return show ? 1 : 0;
    }
}
