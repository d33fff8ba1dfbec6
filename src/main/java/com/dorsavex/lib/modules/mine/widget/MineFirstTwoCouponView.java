/*
 * Inflates view_mine_first_two_coupon into this LinearLayout and keeps references to its button
 * layout, two coupon images, four description texts and two tip texts, then hides itself on a
 * white background. Every constructor ends in the three-argument one, so initViews runs once per
 * instance.
 */
package com.dorsavex.lib.modules.mine.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dorsavex.lib.modules.mine.R;

@Deprecated
public class MineFirstTwoCouponView extends LinearLayout {

    /**
     * Package-private references; this class only looks them up and never fills them with content.
     */
    TextView desc1Text, desc2Text, desc3Text, desc4Text, tip1Text, tip2Text;
    BtnALayout topButtonLayout;
    ImageView couponImage;
    ImageView couponImageSecond;

    public MineFirstTwoCouponView(Context context) {
        this(context, null);
    }

    public MineFirstTwoCouponView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MineFirstTwoCouponView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }


    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_mine_first_two_coupon, this, true);
        topButtonLayout = findViewById(R.id.btn_a_top);
        couponImage = findViewById(R.id.iv_coupon);
        couponImageSecond = findViewById(R.id.iv_coupon2);
        desc1Text = findViewById(R.id.tv_desc1);
        desc2Text = findViewById(R.id.tv_desc2);
        desc3Text = findViewById(R.id.tv_desc3);
        desc4Text = findViewById(R.id.tv_desc4);
        tip1Text = findViewById(R.id.tv_tip1);
        tip2Text = findViewById(R.id.tv_tip2);
        // The view is hidden from creation on and nothing in this class makes it visible again.
        setVisibility(GONE);
        setBackgroundColor(getResources().getColor(R.color.white));
    }

}
