/*
 * Wraps a row view without caching any child views; the adapter finds them from itemView itself.
 */
package com.milania.common.adapter.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list row whose adapter reads its views from itemView itself.
 */
public class SimpleViewHolder extends RecyclerView.ViewHolder {

    public SimpleViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
