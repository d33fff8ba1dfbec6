/*
 * Inflates a wallet entry layout into this vertical LinearLayout and keeps its value, title, tag
 * and dot views. setData fills the texts and stores the link, setShowDot toggles the dot, and
 * setClickListener sets an extra listener. The view's own click listener is set once in the
 * constructor and reads the latest stored listener and link at tap time. Either can therefore
 * change later without registering again.
 */
package com.dorsavex.lib.modules.mine.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dorsavex.lib.modules.mine.R;
import com.milania.navigator.Navigator;

/**
 * One entry of the wallet row: its value above its title, a tag and a dot for something new. A tap
 * runs the click listener, then opens the entry's link.
 */
public class MineWalletItemView extends LinearLayout {
    private final TextView valueText;
    private final TextView titleText;
    private final TextView descText;
    private final View dot;
    /**
     * Read at tap time; a null or empty value means a tap opens nothing.
     */
    private String url;
    /** The entry's tracking position from the server, kept with its link. */
    private String spm;
    private View.OnClickListener clickListener;

    public MineWalletItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.yit_mine_item_wallet, this, true);
        valueText = findViewById(R.id.tv_wallet_value);
        titleText = findViewById(R.id.tv_wallet_title);
        descText = findViewById(R.id.tv_wallet_desc);
        dot = findViewById(R.id.v_wallet_dot);
        // Replacing this through setOnClickListener would stop the link from opening;
        // setClickListener adds behaviour without that.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller's listener runs before navigation, and without one the link still
                // opens.
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
                if (!TextUtils.isEmpty(url)) {
                    Navigator.open(getContext(), url);
                }
            }
        });
    }

    /**
     * A blank desc hides the tag.
     */
    public void setData(CharSequence value, String title, @Nullable String desc, @Nullable String url, @Nullable String spm) {
        valueText.setText(value);
        titleText.setText(title);
        descText.setText(desc);
        descText.setVisibility(TextUtils.isEmpty(desc) ? GONE : VISIBLE);
        // Stored for the next tap. Calling setData again replaces the link and does not add a
        // second one.
        this.url = url;
        this.spm = spm;
    }

    public void setShowDot(boolean show) {
        dot.setVisibility(show ? VISIBLE : GONE);
    }

    public void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }
}
