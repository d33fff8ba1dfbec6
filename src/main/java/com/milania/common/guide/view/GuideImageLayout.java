/*
 * Extends the base guide page with a positioned image. bind first inflates the page layout through
 * GuideLayout. Then, for image page data only, it tints this view, inflates an image layout chosen
 * from the config, places the image with gravity and margins from the config, and adds that layout
 * on top of the page layout.
 */
package com.milania.common.guide.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.milania.common.R;
import com.milania.common.guide.model.GuideImageConfig;
import com.milania.common.guide.model.GuideImagePageData;
import com.milania.common.guide.model.GuidePageData;

/**
 * A guide page with an image placed by its {@link GuideImageConfig} over a tinted background.
 */
public class GuideImageLayout extends GuideLayout {

    public GuideImageLayout(@NonNull Context context) {
        super(context);
    }

    @Override
    public void bind(@NonNull GuidePageData guidePageData) {
        super.bind(guidePageData);
        // Other page data keeps only the base page layout, with no tint and no image.
        if (!(guidePageData instanceof GuideImagePageData)) {
            return;
        }
        GuideImagePageData data = (GuideImagePageData) guidePageData;
        GuideImageConfig config = data.getGuideImageConfig();
        setBackgroundColor(config.getBackgroundColor());

        // Inflated without attaching, so the params can be edited before addView. The cast below
        // holds only when iv_guide_image's parent in that layout is a FrameLayout.
        View imageLayout = LayoutInflater.from(getContext()).inflate(GuideLayoutResolver.getLayoutResId(config), this, false);
        ImageView imageView = imageLayout.findViewById(R.id.iv_guide_image);
        imageView.setImageResource(data.getGuideImageResId());
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) imageView.getLayoutParams();

        switch (GuideImagePositionMap.$SwitchMap$com$milania$common$guide$model$GuideHorizontalImagePosition[config.getGuideHorizontalImagePosition().ordinal()]) {
            case 1:
                // Keeps the vertical gravity bits and swaps the horizontal ones, so
                // TOP|CENTER_HORIZONTAL becomes TOP|START; the margin goes on the same side, and
                // the next case does the same for END.
                params.gravity = (params.gravity & Gravity.VERTICAL_GRAVITY_MASK) | Gravity.START;
                params.setMarginStart(config.getHorizontalMarginPosition());
                break;
            case 2:
                params.gravity = (params.gravity & Gravity.VERTICAL_GRAVITY_MASK) | Gravity.END;
                params.setMarginEnd(config.getHorizontalMarginPosition());
                break;
        }
        switch (GuideImagePositionMap.$SwitchMap$com$milania$common$guide$model$GuideVerticalImagePosition[config.getGuideVerticalImagePosition().ordinal()]) {
            case 1:
                params.topMargin = config.getVerticalMarginPosition();
                // A 0 resource id means no background, which leaves the image layout's own
                // background in place.
                if (config.getGuideTopBackgroundResId() != 0) {
                    imageLayout.setBackgroundResource(config.getGuideTopBackgroundResId());
                }
                break;
            case 2:
                params.bottomMargin = config.getVerticalMarginPosition();
                if (config.getGuideBottomBackgroundResId() != 0) {
                    imageLayout.setBackgroundResource(config.getGuideBottomBackgroundResId());
                }
                break;
        }
        imageView.setLayoutParams(params);
        addView(imageLayout);
    }
}
