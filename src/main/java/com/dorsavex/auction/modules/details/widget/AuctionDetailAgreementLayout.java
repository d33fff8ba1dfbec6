/*
 * Shows an agreement row: a tappable check icon whose checked flag is kept in a field and drawn as
 * one of two icon strings and colours, beside a protocol text that opens the auction protocol
 * screen. Taps on the icon first call any listener set from outside, then flip the flag and
 * redraw. setChecked changes the flag and redraws without calling that listener.
 */
package com.dorsavex.auction.modules.details.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.dorsavex.auction.AuctionNavigator;
import com.dorsavex.auction.R;
import com.dorsavex.auction.databinding.YitAuctionViewAuctionDetailAgreementBinding;
import com.milania.common.utils.ClickThrottleListener;

public class AuctionDetailAgreementLayout extends LinearLayout {
    private YitAuctionViewAuctionDetailAgreementBinding binding;
    private boolean checked = false;
    private OnClickListener checkBtnClickListener;

    public AuctionDetailAgreementLayout(Context context) {
        this(context, null);
    }

    public AuctionDetailAgreementLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        setGravity(android.view.Gravity.CENTER);
        setOrientation(HORIZONTAL);
        LayoutInflater.from(getContext()).inflate(R.layout.yit_auction_view_auction_detail_agreement, this, true);
        // bind(this) finds the child views inside this layout, so it has to come after the inflate
        // that attached them to it.
        binding = YitAuctionViewAuctionDetailAgreementBinding.bind(this);
        // Draws the starting unchecked state, since checked begins false.
        updateCheckText();
        binding.tvProtocol.setOnClickListener(new ClickThrottleListener() {
            @Override
            public void onSafeClick(@NonNull View v) {
                AuctionNavigator.openAuctionProtocol(v.getContext());
            }
        });
        binding.tvCheckIcon.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The outside listener runs before the flip, so isChecked() read inside it still
                // returns the old value; e.g. when the icon goes from unchecked to checked, the
                // listener sees false.
                if (checkBtnClickListener != null) {
                    checkBtnClickListener.onClick(v);
                }
                checked = !checked;
                updateCheckText();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private void updateCheckText() {
        if (checked) {
            binding.tvCheckIcon.setText(getResources().getText(R.string.icon_selected));
            binding.tvCheckIcon.setTextColor(Color.parseColor("#C13B38"));
        } else {
            binding.tvCheckIcon.setText(getResources().getText(R.string.icon_unselect));
            binding.tvCheckIcon.setTextColor(Color.parseColor("#666666"));
        }
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * Unlike a tap, this does not call the listener passed to setCheckBtnOnClickListener.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
        updateCheckText();
    }

    public void setCheckBtnOnClickListener(OnClickListener checkBtnClickListener) {
        this.checkBtnClickListener = checkBtnClickListener;
    }
}
