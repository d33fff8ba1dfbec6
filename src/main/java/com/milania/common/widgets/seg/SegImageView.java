/*
 * Shows one image of an article body across the screen width less the side paddings, with a tap
 * that opens its link. The static setImageSize holds the height calculation and is shared with
 * SegVideoView, so both keep the same aspect rule.
 */
package com.milania.common.widgets.seg;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.milania.common.image.ImageLoader;
import com.milania.navigator.Navigator;
import com.milania.utils.DisplayUtils;
import com.milania.utils.StringUtils;

/**
 * An image block of an article's body; an image with a link opens it when tapped.
 */
public class SegImageView extends AppCompatImageView {

    public SegImageView(Context context) {
        super(context);
        setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    /**
     * Sizes the view for an image of width x height shown across the screen less the given side
     * paddings; an image of unknown size keeps its own height.
     */
    public void setImageSize(int width, int height, int paddingLeft, int paddingRight) {
        setImageSize(this, width, height, paddingLeft, paddingRight);
    }

    /**
     * Only the height is set. The width is left to the view's existing params, which must already
     * exist because they are read and changed in place.
     */
    static void setImageSize(android.view.View view, int width, int height, int paddingLeft, int paddingRight) {
        // An unknown size leaves the height as it was.
        if (width <= 0 || height <= 0) {
            return;
        }
        int viewWidth = DisplayUtils.getDisplayWidth() - paddingLeft - paddingRight;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // The height keeps the image's aspect: a 1080 screen with paddings of 30 and 30 and an
        // 800x600 image gives 1020 * 600 / 800 = 765. Integer division drops any fraction.
        params.height = viewWidth * height / width;
        view.setLayoutParams(params);
    }

    public void setData(String url, String linkUrl, String spm) {
        setContentDescription(url);
        ImageLoader.loadImageDefault(this, url);
        if (StringUtils.isBlank(linkUrl)) {
            // Setting a listener, even a null one, makes the view clickable on Android, so
            // clickable is cleared afterwards. In the other order, a plain image would still take
            // taps.
            setOnClickListener(null);
            setClickable(false);
        } else {
            // Captures linkUrl for this bind; a later bind replaces the listener.
            setOnClickListener(v -> Navigator.open(v.getContext(), linkUrl));
        }
    }
}
