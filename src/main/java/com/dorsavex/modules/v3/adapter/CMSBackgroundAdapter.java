/*
 * Shows one background image behind the page as a vlayout fixed item at offset 0,0. The view is
 * passed in from outside and returned by onCreateViewHolder every time. onBindViewHolder sizes it
 * to the display width, stretches the image and loads imageUrl into it.
 */
package com.dorsavex.modules.v3.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.FixLayoutHelper;
import com.milania.common.adapter.holder.RecyclerHolder;
import com.milania.common.image.ImageLoader;
import com.milania.common.utils.UrlUtil;
import com.milania.common.widgets.ScaleImageView;
import com.milania.utils.DisplayUtils;

public class CMSBackgroundAdapter extends DelegateAdapter.Adapter<RecyclerHolder> {

    private ScaleImageView imageView;
    private String imageUrl;

    public CMSBackgroundAdapter(@NonNull ScaleImageView scaleImageView, @NonNull String imageUrl) {
        this.imageView = scaleImageView;
        this.imageUrl = imageUrl;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new FixLayoutHelper(0, 0);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerHolder holder, int position) {
        ScaleImageView view = (ScaleImageView) holder.getItemView();
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(DisplayUtils.getDisplayWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(lp);
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        // Negative elevation draws the image beneath the other items.
        view.setElevation(-100);
        // The ratio derived from the URL is applied only when it is positive; otherwise the view
        // keeps the ratio it already has.
        float scale = UrlUtil.getThumbScale(imageUrl);
        if (scale > 0) {
            view.setScaleRatio(scale);
        }
        ImageLoader.loadImageSafe(view, imageUrl);
    }

    @Override
    @NonNull
    public RecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The same view instance is returned on every call, which fits this adapter's single item.
        return RecyclerHolder.from(imageView);
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 3002;
    }
}
