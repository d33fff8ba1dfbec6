/*
 * Shows a filter section's options as a column of full-width tags and flips an option's checked
 * flag when its tag is tapped. setItems copies the list and redraws everything. onBindViewHolder
 * colours each tag by its option's checked flag and sets a click listener that changes that item
 * and redraws only its row. getData therefore returns the same item objects, carrying their new
 * checked values.
 */
package com.dorsavex.modules.search.adapter;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsavex.modules.search.model.SearchSectionItem;
import com.milania.common.adapter.holder.SimpleViewHolder;
import com.milania.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The options of a filter section as tags; a tap checks or unchecks one.
 */
public class FilterTagsAdapter extends RecyclerView.Adapter<SimpleViewHolder> {
    /**
     * Starts empty, so getItemCount is 0 until setItems is called.
     */
    private List<SearchSectionItem> items = new ArrayList<>();

    /**
     * Shows the given options in a list of the adapter's own, so the caller's list is not the one
     * that getData hands back.
     */
    public void setItems(List<SearchSectionItem> items) {
        // Only the list is copied; it holds the same item objects, so a tap's change to checked
        // shows in the caller's items too.
        this.items = new ArrayList<>(items);
        notifyDataSetChanged();
    }

    public List<SearchSectionItem> getData() {
        return items;
    }

    @NonNull
    @Override
    public SimpleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Tags are plain TextViews built in code, one view type for every row.
        TextView tag = new TextView(parent.getContext());
        int padding = DisplayUtils.dpToPx(8);
        tag.setPadding(padding, padding, padding, padding);
        tag.setGravity(Gravity.CENTER);
        tag.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new SimpleViewHolder(tag);
    }

    @Override
    public void onBindViewHolder(@NonNull SimpleViewHolder holder, int position) {
        SearchSectionItem item = items.get(position);
        TextView tag = (TextView) holder.itemView;
        tag.setText(item.label);
        tag.setSelected(item.checked);
        tag.setTextColor(item.checked ? Color.parseColor("#C13B38") : Color.parseColor("#333333"));
        tag.setBackgroundColor(item.checked ? Color.parseColor("#FFF3F3") : Color.parseColor("#F7F7F7"));
        // The listener is set again on each bind and holds that bind's item. The holder's position
        // is read at tap time, so the redraw goes to the row the tag sits in now.
        tag.setOnClickListener(v -> {
            item.checked = !item.checked;
            notifyItemChanged(holder.getBindingAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
