/*
 * An ImageView with two load helpers that send a URL through Glide with the same placeholder,
 * bound to this view's lifecycle. A new load into the view replaces any request still pending.
 */
package com.milania.common.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.milania.common.R;
import com.milania.common.utils.UrlUtil;

/**
 * An ImageView that loads its own image, sized on the image server to the size it is shown at.
 */
public class LoadImageView extends AppCompatImageView {

    public LoadImageView(Context context) {
        super(context);
    }

    public LoadImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows ic_loading_default until the image of url, resized to width x height, arrives.
     */
    public void loadImage(String url, int width, int height) {
        // width and height are used only by UrlUtil.getResizedImageUrl to build the requested URL;
        // Glide still fits the result to the view.
        Glide.with(this)
                .load(UrlUtil.getResizedImageUrl(url, width, height))
                .placeholder(R.drawable.ic_loading_default)
                .into(this);
    }

    /**
     * Shows ic_loading_default until the image of url arrives.
     */
    public void loadImage(String url) {
        Glide.with(this)
                .load(url)
                .placeholder(R.drawable.ic_loading_default)
                .into(this);
    }
}
