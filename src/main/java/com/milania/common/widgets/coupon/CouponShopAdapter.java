/*
 * Lists product coupons as full-width vertical cards in a vlayout page, one item for each coupon
 * that passed the constructor's null filter. Each bind sizes the card from the screen width,
 * writes the price and texts, and then picks colors, the action button and the state badge from a
 * state derived from runOut, received and userReceiveLimit. A received card's button opens the
 * coupon url through Navigator and reports the click to Sensors Data. A normal card's button posts
 * a CouponEvent with the card code on the default EventBus. An unable card hides the button.
 */
package com.milania.common.widgets.coupon;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.dorsavex.m.app.client.api.resp.Api_COUPON_CardInfoResponse;
import com.dorsavex.m.app.client.api.resp.Api_COUPON_ProductCardInfoResponse;
import com.milania.common.R;
import com.milania.common.adapter.holder.RecyclerHolder;
import com.milania.common.utils.ClickThrottleListener;
import com.milania.common.utils.NumberFormatUtils;
import com.milania.common.utils.span.SpanBuilder;
import com.milania.common.utils.span.segment.SpanSegment;
import com.milania.navigator.Navigator;
import com.milania.utils.DisplayUtils;
import com.milania.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

class CouponShopAdapter extends DelegateAdapter.Adapter<RecyclerHolder> {
    /**
     * Card width is the screen width minus 30dp, and height is 28% of that width, both computed
     * once at class load. For example, a 1080px screen at density 3 gives 990px wide and (int)
     * 277.2 = 277px high.
     */
    private static final int cardWidth = DisplayUtils.getDisplayWidth() - DisplayUtils.dpToPx(30.0F);
    private static final int cardHeight = (int) (0.28f * cardWidth);
    /**
     * Colors parsed once at class load and reused on every bind.
     */
    private static final int darkColor = Color.parseColor("#2A343F");
    private static final int grayColor = Color.parseColor("#999999");
    private static final int redColor = Color.parseColor("#D35E5B");

    private Context context;
    /**
     * Filtered list of coupons, so getItemCount is the number of coupons kept, not the number
     * passed in.
     */
    private List<Api_COUPON_ProductCardInfoResponse> coupons;

    @Override
    public int getItemCount() {
        return coupons.size();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @NonNull
    @Override
    public RecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return RecyclerHolder.from(LayoutInflater.from(context).inflate(R.layout.wgt_coupon_shop, parent, false));
    }

    /**
     * Same rules as the pack adapter: run out gives received or unable, depending on received;
     * with stock left, the coupon is received only when userReceiveLimit is also set.
     */
    private String getCouponState(Api_COUPON_ProductCardInfoResponse productCouponInfo) {
        if (productCouponInfo.runOut) {
            if (productCouponInfo.received) {
                return "STATE_RECEIVED";
            } else {
                return "STATE_UNABLE";
            }
        } else {
            if (productCouponInfo.received && productCouponInfo.userReceiveLimit) {
                return "STATE_RECEIVED";
            } else {
                return "STATE_NORMAL";
            }
        }
    }

    CouponShopAdapter(Context context, List<Api_COUPON_ProductCardInfoResponse> data) {
        this.context = context;
        coupons = new ArrayList<>();

        // Entries that are null or lack cardInfoResponse are skipped, because onBindViewHolder
        // reads cardInfoResponse fields directly.
        if (!StringUtils.isEmpty(data)) {
            for (Api_COUPON_ProductCardInfoResponse coupon : data) {
                if (coupon != null && coupon.cardInfoResponse != null) {
                    coupons.add(coupon);
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerHolder holder, int position) {
        LinearLayout contentView = (LinearLayout) holder.getView(R.id.ll_coupon_shop_content);
        TextView priceView = (TextView) holder.getView(R.id.tv_coupon_shop_price);
        TextView descView = (TextView) holder.getView(R.id.tv_coupon_shop_desc);
        TextView nameView = (TextView) holder.getView(R.id.tv_coupon_shop_title);
        TextView timeView = (TextView) holder.getView(R.id.tv_coupon_shop_date);
        TextView remindView = (TextView) holder.getView(R.id.tv_coupon_shop_date_limit);
        TextView actionView = (TextView) holder.getView(R.id.tv_coupon_shop_action);
        ImageView stateView = (ImageView) holder.getView(R.id.iv_coupon_shop_label);
        TextView limitView = (TextView) holder.getView(R.id.tv_coupon_shop_limit);

        Api_COUPON_ProductCardInfoResponse productCouponInfo = coupons.get(position);
        Api_COUPON_CardInfoResponse couponInfo = productCouponInfo.cardInfoResponse;

        // New layout params on every bind force the fixed card size regardless of what the layout
        // declares.
        contentView.setLayoutParams(new LinearLayout.LayoutParams(cardWidth, cardHeight));

        // Every card here shows a yen amount; referentialMode is not consulted.
        SpanBuilder builder = new SpanBuilder();
        SpanSegment seg0 = new SpanSegment("¥ ");
        seg0.setTextSize(18.0F);
        builder.append(seg0);
        builder.append(NumberFormatUtils.formatCents(couponInfo.cardAmount));
        priceView.setText(builder.build());

        descView.setText(couponInfo.amountDesc);
        nameView.setText(couponInfo.cardName);
        timeView.setText(couponInfo.timeDesc);
        remindView.setText(couponInfo.useTimeRemindDesc);

        String couponState = getCouponState(productCouponInfo);
        // getCouponState returns only these three values, so exactly one branch runs and sets
        // every styled view.
        if ("STATE_RECEIVED".equals(couponState)) {
            contentView.setBackgroundResource(R.drawable.bg_coupon_shop_normal);
            priceView.setTextColor(Color.WHITE);
            descView.setTextColor(Color.WHITE);
            nameView.setTextColor(darkColor);
            timeView.setTextColor(darkColor);
            remindView.setTextColor(redColor);
            actionView.setVisibility(View.VISIBLE);
            // Selected marks the button's look for the browse action; the claim branch sets it
            // back to unselected for recycled views.
            actionView.setSelected(true);
            actionView.setText("可用商品");
            // This listener is a plain lambda, so it calls the Sensors Data click tracking itself,
            // and it is not throttled like the claim button.
            actionView.setOnClickListener(view -> {
                Navigator.open(context, couponInfo.url);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
            stateView.setVisibility(View.VISIBLE);
            stateView.setImageResource(R.drawable.ic_coupon_received);
        } else if ("STATE_UNABLE".equals(couponState)) {
            contentView.setBackgroundResource(R.drawable.bg_coupon_shop_unable);
            priceView.setTextColor(grayColor);
            descView.setTextColor(grayColor);
            nameView.setTextColor(grayColor);
            timeView.setTextColor(grayColor);
            remindView.setTextColor(grayColor);
            // GONE removes the button from the layout, and clearing its listener stops a recycled
            // view from keeping an older action.
            actionView.setVisibility(View.GONE);
            actionView.setOnClickListener(null);
            stateView.setVisibility(View.VISIBLE);
            stateView.setImageResource(R.drawable.ic_coupon_unable);
        } else if ("STATE_NORMAL".equals(couponState)) {
            contentView.setBackgroundResource(R.drawable.bg_coupon_shop_normal);
            priceView.setTextColor(Color.WHITE);
            descView.setTextColor(Color.WHITE);
            nameView.setTextColor(darkColor);
            timeView.setTextColor(darkColor);
            remindView.setTextColor(redColor);
            actionView.setVisibility(View.VISIBLE);
            actionView.setSelected(false);
            actionView.setText("立即领取");
            actionView.setOnClickListener(new ClickThrottleListener() {
                @Override
                public void onSafeClick(@NonNull View view) {
                    EventBus.getDefault().post(CouponEvent.create(couponInfo.cardCode));
                }
            });
            // INVISIBLE keeps the badge's space, so normal cards line up with received and unable
            // ones.
            stateView.setVisibility(View.INVISIBLE);
        }

        // Set in every state, outside the state branches.
        limitView.setText(couponInfo.description);
    }
}
