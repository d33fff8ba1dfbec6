package com.milania.common.widgets.richtext;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.milania.common.image.ImageLoader;

/**
 * One block of an article's body: the image at the body's URL, as wide as the measure width less
 * the parent's side paddings, with a margin under it.
 */
public class FixedRichAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private final String body;
    private int measureWidth = ViewGroup.LayoutParams.MATCH_PARENT;
    private int cellMarginBottom;
    private int parentPaddingLeft;
    private int parentPaddingRight;

    public FixedRichAdapter(String body) {
        this.body = body;
    }

    public void setMeasureWidth(int measureWidth) {
        this.measureWidth = measureWidth;
    }

    public void setCellMarginBottom(int cellMarginBottom) {
        this.cellMarginBottom = cellMarginBottom;
    }

    public void setParentPaddingLeft(int parentPaddingLeft) {
        this.parentPaddingLeft = parentPaddingLeft;
    }

    public void setParentPaddingRight(int parentPaddingRight) {
        this.parentPaddingRight = parentPaddingRight;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView image = new ImageView(parent.getContext());
        image.setAdjustViewBounds(true);
        int width = measureWidth < 0 ? measureWidth : measureWidth - parentPaddingLeft - parentPaddingRight;
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(parentPaddingLeft, 0, parentPaddingRight, cellMarginBottom);
        image.setLayoutParams(params);
        return new RecyclerView.ViewHolder(image) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ImageView image = (ImageView) holder.itemView;
        image.setContentDescription(body);
        ImageLoader.loadImageSafe(image, body);
    }

    @Override
    public int getItemCount() {
        return 1;
    }
}
