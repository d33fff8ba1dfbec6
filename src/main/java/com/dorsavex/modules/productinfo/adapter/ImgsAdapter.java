/*
 * Shows a list of image links as fixed-height tiles, loading each one with Glide. setItems
 * replaces the list as a whole and redraws everything.
 */
package com.dorsavex.modules.productinfo.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.milania.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The images of one trial review (row pos of its list), as square tiles.
 */
class ImgsAdapter extends RecyclerView.Adapter<ImgsAdapter.ImageHolder> {
    final int pos;
    private final List<String> items = new ArrayList<>();

    static class ImageHolder extends RecyclerView.ViewHolder {
        ImageHolder(ImageView view) {
            super(view);
        }
    }

    ImgsAdapter(int pos) {
        this.pos = pos;
    }

    /**
     * Copies the links into the adapter's own list, so later changes to the caller's list do not
     * show. A null list clears the tiles.
     */
    void setItems(List<String> imgs) {
        items.clear();
        if (imgs != null) {
            items.addAll(imgs);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView view = new ImageView(parent.getContext());
        // Tiles are 100dp tall and as wide as the layout manager allows. With 2dp margins on every
        // side, neighbouring tiles sit 4dp apart.
        int size = DisplayUtils.dpToPx(100.0F);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size);
        int margin = DisplayUtils.dpToPx(2.0F);
        params.setMargins(margin, margin, margin, margin);
        view.setLayoutParams(params);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageHolder holder, int position) {
        // Glide ties the request to the view, so a recycled tile drops its old load before the new
        // one starts.
        Glide.with(holder.itemView).load(items.get(position)).into((ImageView) holder.itemView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
