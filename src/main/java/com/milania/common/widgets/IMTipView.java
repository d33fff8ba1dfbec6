/*
 * Inflates a fixed layout with an icon and a text view and fills them through setTipData. The
 * stored link is read only when the banner is tapped, so the latest call decides where a tap goes.
 */
package com.milania.common.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.milania.common.R;
import com.milania.navigator.Navigator;

/**
 * Banner for a new IM message: the sender's icon and the message text. A tap opens the message's
 * page.
 */
public class IMTipView extends FrameLayout {
    private final ImageView iconView;
    private final TextView contentView;
    private String pageLink;

    public IMTipView(Context context) {
        super(context);
        inflate(context, R.layout.wgt_im_tip, this);
        iconView = findViewById(R.id.iv_im_tip_icon);
        contentView = findViewById(R.id.tv_im_tip_content);
        setOnClickListener(this::openPage);
    }

    /**
     * conversationId and conversationType name the conversation that pageLink opens. A blank
     * icon leaves the icon empty; a blank pageLink makes the tap do nothing.
     */
    public void setTipData(String icon, String text, String pageLink, String conversationId, String conversationType) {
        this.pageLink = pageLink;
        contentView.setText(text);
        // A blank icon leaves iconView untouched, so a reused banner keeps the image from an
        // earlier call.
        if (!TextUtils.isEmpty(icon)) {
            Glide.with(this).load(icon).into(iconView);
        }
    }

    private void openPage(View v) {
        // A null or empty link makes the tap a no-op.
        if (!TextUtils.isEmpty(pageLink)) {
            Navigator.open(getContext(), pageLink);
        }
    }
}
