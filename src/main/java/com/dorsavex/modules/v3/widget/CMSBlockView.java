/*
 * Base LinearLayout for CMS blocks. Subclasses clear their children, then build a block by
 * appending full-width images and text lines through addImage and addText, with opens attaching a
 * link tap. The page URL is kept in a field that setMPageUrl fills for subclasses to read. Two
 * shared colors serve titles and secondary text.
 */
package com.dorsavex.modules.v3.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.milania.common.widgets.ScaleImageView;
import com.milania.navigator.Navigator;
import com.milania.utils.StringUtils;

/**
 * Base of the CMS block widgets: a vertical column that knows the page it is shown on and adds
 * the images and texts a block shows, each opening its link when tapped.
 */
public class CMSBlockView extends LinearLayout {
    protected String mPageUrl;

    public CMSBlockView(Context context) {
        this(context, null);
    }

    public CMSBlockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // attrs is null only for the constructor used in code; views inflated from XML keep the
        // params their parent gives them.
        if (attrs == null) {
            // Made in code as a list row: the row's margins are set on these params.
            setLayoutParams(new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setMPageUrl(String pageUrl) {
        mPageUrl = pageUrl;
    }

    /** Adds an image as wide as the block, its height by the ratio of its URL or defaultScale. */
    protected ScaleImageView addImage(String url, float defaultScale, String link) {
        ScaleImageView image = new ScaleImageView(getContext());
        // CENTER_CROP fills the full width and the computed height, cropping any overflow.
        image.setScaleType(ScaleImageView.ScaleType.CENTER_CROP);
        image.setScaleByUrl(url, defaultScale);
        image.loadImage(url);
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // A blank link leaves the image without a listener, so tapping it does nothing. The image
        // is returned so callers can adjust it further.
        opens(image, link);
        return image;
    }

    /** Adds a line of text; blank text adds nothing. */
    protected TextView addText(String text, float sizeSp, int color) {
        // Callers get null back for blank text and must check for it before using the view.
        if (StringUtils.isBlank(text)) {
            return null;
        }
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setTextColor(color);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return view;
    }

    protected static void opens(View view, String link) {
        // Null or whitespace-only links add no listener. Navigator opens the link with the tapped
        // view's context.
        if (!StringUtils.isBlank(link)) {
            view.setOnClickListener(v -> Navigator.open(v.getContext(), link));
        }
    }

    /**
     * TITLE_COLOR is for headings; SUB_COLOR is for subtitles and the footer's link.
     */
    protected static final int TITLE_COLOR = Color.parseColor("#333333");
    protected static final int SUB_COLOR = Color.parseColor("#999999");
}
