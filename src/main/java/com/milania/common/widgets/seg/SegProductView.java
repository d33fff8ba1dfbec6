/*
 * Adds an 80 dp square product image in front of the text column from SegProductNoImgView. setData
 * loads the image after the superclass has set the name and price.
 */
package com.milania.common.widgets.seg;

import android.content.Context;
import android.widget.ImageView;

import com.dorsavex.m.app.client.api.resp.Api_SPU_NodeSpuInfo;
import com.milania.common.image.ImageLoader;
import com.milania.utils.DisplayUtils;

/**
 * A product block of an article's body: the product's image before its name and price.
 */
public class SegProductView extends SegProductNoImgView {
    private final ImageView imageView;

    public SegProductView(Context context) {
        super(context);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        int size = DisplayUtils.dpToPx(80f);
        LayoutParams params = new LayoutParams(size, size);
        params.rightMargin = DisplayUtils.dpToPx(10f);
        // Index 0 puts the image before the text column that the superclass constructor added; the
        // 10 dp right margin separates the two.
        addView(imageView, 0, params);
    }

    @Override
    public void setData(Api_SPU_NodeSpuInfo spuInfo, String from, int position, String postId) {
        super.setData(spuInfo, from, position, postId);
        // Same guard as the superclass: no productInfo means no image load.
        if (spuInfo.productInfo != null) {
            ImageLoader.loadImageDefault(imageView, spuInfo.productInfo.thumbnailUrl);
        }
    }
}
