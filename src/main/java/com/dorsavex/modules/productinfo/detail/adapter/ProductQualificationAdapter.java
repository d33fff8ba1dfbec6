/*
 * Shows each image link as its own full-width row in a vlayout list, with 15dp side margins, and
 * hands the loading to the shared image loader.
 */
package com.dorsavex.modules.productinfo.detail.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.milania.common.image.ImageLoader;
import com.milania.utils.DisplayUtils;

import java.util.List;

/**
 * The product's qualification images (licences, certificates), one a row, at full width within
 * the page's side padding.
 */
public class ProductQualificationAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    /**
     * The list is held by reference, so changes to it show only after the adapter is refreshed.
     */
    private final List<String> images;

    public ProductQualificationAdapter(List<String> images) {
        this.images = images;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView image = new ImageView(parent.getContext());
        // With a wrap-content height, this lets the view take the image's aspect ratio instead of
        // a fixed height.
        image.setAdjustViewBounds(true);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int padding = DisplayUtils.dpToPx(15f);
        params.setMargins(padding, 0, padding, 0);
        image.setLayoutParams(params);
        return new RecyclerView.ViewHolder(image) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ImageView image = (ImageView) holder.itemView;
        // Accessibility services read the link as the image's description.
        image.setContentDescription(images.get(position));
        ImageLoader.loadImageSafe(image, images.get(position));
    }

    @Override
    public int getItemCount() {
        return images.size();
    }
}
