/*
 * Shows product coupons as one horizontally scrolling row inside a vlayout page. The outer adapter
 * reports a single item, inflates a horizontal RecyclerView for it, and on each bind attaches a
 * new inner adapter over the filtered coupon list. The inner adapter styles each card from three
 * values it derives per coupon: a label (VIP or new-user) and a channel (app or retail store) from
 * cardMarkList, and a state (normal, received or unable) from runOut, received and
 * userReceiveLimit. Tapping a normal card posts a CouponEvent with its card code, tapping a
 * received card opens its url through Navigator, and unable cards get no listener. The static
 * scrollOffset is saved when scrolling stops and reapplied after each rebind, so every instance of
 * this adapter shares it.
 */
package com.milania.common.widgets.coupon;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.dorsavex.m.app.client.api.resp.Api_COUPON_CardInfoResponse;
import com.dorsavex.m.app.client.api.resp.Api_COUPON_ProductCardInfoResponse;
import com.milania.common.R;
import com.milania.common.adapter.RecyclerSingleAdapter;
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

class CouponPackAdapter extends DelegateAdapter.Adapter<RecyclerHolder> {
    /**
     * Pixel margins computed once at class load. The first card gets both margins, so the row
     * starts 15dp in; later cards set only the right margin, which makes 11dp the gap between
     * cards.
     */
    private static final int leftMargin = DisplayUtils.dpToPx(15.0F);
    private static final int rightMargin = DisplayUtils.dpToPx(11.0F);
    // Horizontal scroll position kept across rebinds of the pack row
    private static int scrollOffset = 0;

    private Context context;
    /**
     * Holds only non-null coupons that have a cardInfoResponse. The inner adapter reads
     * cardInfoResponse without a null check, so the constructor's filter must stay in place.
     */
    private List<Api_COUPON_ProductCardInfoResponse> coupons;

    /**
     * Binds one card per coupon. Views are recycled, so every branch sets visibility, colors and
     * backgrounds explicitly rather than relying on the layout's defaults.
     */
    private static class CouponPackItemAdapter extends RecyclerSingleAdapter<Api_COUPON_ProductCardInfoResponse> {
        /**
         * A run-out coupon shows as received if the user already has it and as unable otherwise.
         * With stock left, it counts as received only when userReceiveLimit is also set. For
         * example, received=true with userReceiveLimit=false gives STATE_NORMAL, so the card keeps
         * its claim click.
         */
        private String getCouponState(Api_COUPON_ProductCardInfoResponse response) {
            if (response.runOut) {
                if (response.received) {
                    return "STATE_RECEIVED";
                } else {
                    return "STATE_UNABLE";
                }
            } else {
                if (response.received && response.userReceiveLimit) {
                    return "STATE_RECEIVED";
                } else {
                    return "STATE_NORMAL";
                }
            }
        }

        /**
         * Hands the outer adapter's filtered list straight to the base adapter; positions index
         * into that list.
         */
        CouponPackItemAdapter(Context context, List<Api_COUPON_ProductCardInfoResponse> list) {
            super(context);
            setItemData(list);
        }

        @Override
        public void onBindViewHolder(RecyclerHolder holder, int position) {
            View itemView = holder.getItemView();
            ImageView iconView = (ImageView) holder.getView(R.id.iv_coupon_label);
            TextView labelTextView = (TextView) holder.getView(R.id.tv_coupon_label);
            TextView priceView = (TextView) holder.getView(R.id.tv_coupon_price);
            TextView descView = (TextView) holder.getView(R.id.tv_coupon_desc);
            TextView tipsView = (TextView) holder.getView(R.id.tv_coupon_tag);

            // The layout params object is changed in place. Only position 0 gets the left margin.
            if (position == 0) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
                params.leftMargin = CouponPackAdapter.leftMargin;
                params.rightMargin = CouponPackAdapter.rightMargin;
            } else {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
                params.rightMargin = CouponPackAdapter.rightMargin;
            }

            Api_COUPON_ProductCardInfoResponse productCouponInfo = getItemData().get(position);
            Api_COUPON_CardInfoResponse couponInfo = productCouponInfo.cardInfoResponse;
            String couponLabel = null;
            String couponChannel = null;
            // VIP wins over NEW_USER, and APP wins over RETAIL_STORE, when both are present. Marks
            // with neither give an empty string, and empty marks leave both values null. Every
            // later equals check treats both cases as no label and no channel.
            if (!StringUtils.isEmpty(couponInfo.cardMarkList)) {
                couponLabel = couponInfo.cardMarkList.contains("VIP") ? "VIP" : (couponInfo.cardMarkList.contains("NEW_USER") ? "NEW_USER" : "");
                couponChannel = couponInfo.cardMarkList.contains("APP") ? "APP" : (couponInfo.cardMarkList.contains("RETAIL_STORE") ? "RETAIL_STORE" : "");
            }

            String couponState = getCouponState(productCouponInfo);

            SpanBuilder builder = new SpanBuilder();
            if ("DISCOUNT_COUPONS".equals(couponInfo.referentialMode)) {
                // cardAmount holds the discount in tenths
                if (couponInfo.cardAmount % 10 == 0) {
                    builder.append(couponInfo.cardAmount / 10 + "");
                } else {
                    builder.append(couponInfo.cardAmount / 10 + "." + couponInfo.cardAmount % 10);
                }
                SpanSegment separator = new SpanSegment("折");
                separator.setTextSize(12.0F);
                builder.append(separator);

            } else {
                // Any other mode shows a yen sign at 18sp before the amount formatted by
                // NumberFormatUtils.formatCents.
                SpanSegment seg0 = new SpanSegment("¥ ");
                seg0.setTextSize(18.0F);
                builder.append(seg0);
                builder.append(NumberFormatUtils.formatCents(couponInfo.cardAmount));
            }
            priceView.setText(builder.build());
            descView.setText(couponInfo.amountDesc);
            // VIP cards always show the VIP label. The background, label colors, channel icon and
            // text colors then follow the state, and the unable look uses the same gray scheme as
            // non-VIP unable cards.
            if ("VIP".equals(couponLabel)) {
                labelTextView.setVisibility(View.VISIBLE);
                labelTextView.setText("VIP专享");
                if ("STATE_UNABLE".equalsIgnoreCase(couponState)) {
                    itemView.setBackgroundResource(R.drawable.bg_coupon_unable);
                    labelTextView.setBackgroundResource(R.drawable.bg_coupon_label_unable);
                    labelTextView.setTextColor(Color.parseColor("#EDEDED"));

                    if ("APP".equals(couponChannel)) {
                        iconView.setVisibility(View.VISIBLE);
                        iconView.setImageResource(R.drawable.ic_coupon_app_unable);
                    } else if ("RETAIL_STORE".equals(couponChannel)) {
                        iconView.setVisibility(View.VISIBLE);
                        iconView.setImageResource(R.drawable.ic_coupon_store_unable);
                    } else {
                        // INVISIBLE rather than GONE keeps the icon's space, so the card layout
                        // does not shift when there is no channel.
                        iconView.setVisibility(View.INVISIBLE);
                    }

                    priceView.setTextColor(Color.parseColor("#999999"));
                    descView.setTextColor(Color.parseColor("#999999"));
                    tipsView.setBackgroundResource(R.drawable.bg_coupon_tag_unable);
                    tipsView.setTextColor(Color.parseColor("#999999"));
                } else {
                    // Received and normal VIP cards differ only in background; the label, icon and
                    // text colors are shared.
                    if ("STATE_RECEIVED".equalsIgnoreCase(couponState)) {
                        itemView.setBackgroundResource(R.drawable.bg_coupon_received_vip);
                    } else {
                        itemView.setBackgroundResource(R.drawable.bg_coupon_vip);
                    }
                    labelTextView.setBackgroundResource(R.drawable.bg_coupon_label_vip);
                    labelTextView.setTextColor(Color.parseColor("#FEF4DF"));

                    if ("APP".equals(couponChannel)) {
                        iconView.setVisibility(View.VISIBLE);
                        iconView.setImageResource(R.drawable.ic_coupon_app_vip);
                    } else if ("RETAIL_STORE".equals(couponChannel)) {
                        iconView.setVisibility(View.VISIBLE);
                        iconView.setImageResource(R.drawable.ic_coupon_store_vip);
                    } else {
                        iconView.setVisibility(View.INVISIBLE);
                    }

                    priceView.setTextColor(Color.parseColor("#333333"));
                    descView.setTextColor(Color.parseColor("#333333"));
                    tipsView.setBackgroundResource(R.drawable.bg_coupon_tag_vip);
                    tipsView.setTextColor(Color.parseColor("#775F39"));
                }
            } else {
                // Non-VIP cards show a label only for NEW_USER. The label is hidden as INVISIBLE,
                // which keeps its space, and otherwise the branch mirrors the VIP one with the
                // unable, received and normal drawables.
                if ("STATE_UNABLE".equalsIgnoreCase(couponState)) {
                    itemView.setBackgroundResource(R.drawable.bg_coupon_unable);

                    if ("NEW_USER".equals(couponLabel)) {
                        labelTextView.setVisibility(View.VISIBLE);
                        labelTextView.setText("新人专享");
                        labelTextView.setBackgroundResource(R.drawable.bg_coupon_label_unable);
                        labelTextView.setTextColor(Color.parseColor("#EDEDED"));
                    } else {
                        labelTextView.setVisibility(View.INVISIBLE);
                    }

                    if ("APP".equals(couponChannel)) {
                        iconView.setVisibility(View.VISIBLE);
                        iconView.setImageResource(R.drawable.ic_coupon_app_unable);
                    } else if ("RETAIL_STORE".equals(couponChannel)) {
                        iconView.setVisibility(View.VISIBLE);
                        iconView.setImageResource(R.drawable.ic_coupon_store_unable);
                    } else {
                        iconView.setVisibility(View.INVISIBLE);
                    }

                    priceView.setTextColor(Color.parseColor("#999999"));
                    descView.setTextColor(Color.parseColor("#999999"));
                    tipsView.setBackgroundResource(R.drawable.bg_coupon_tag_unable);
                    tipsView.setTextColor(Color.parseColor("#999999"));
                } else {
                    // As in the VIP branch, received and normal differ only in card background.
                    if ("STATE_RECEIVED".equalsIgnoreCase(couponState)) {
                        itemView.setBackgroundResource(R.drawable.bg_coupon_received);
                    } else {
                        itemView.setBackgroundResource(R.drawable.bg_coupon_normal);
                    }

                    if ("NEW_USER".equals(couponLabel)) {
                        labelTextView.setVisibility(View.VISIBLE);
                        labelTextView.setText("新人专享");
                        labelTextView.setBackgroundResource(R.drawable.bg_coupon_label_normal);
                        labelTextView.setTextColor(Color.parseColor("#C13B38"));
                    } else {
                        labelTextView.setVisibility(View.INVISIBLE);
                    }

                    if ("APP".equals(couponChannel)) {
                        iconView.setVisibility(View.VISIBLE);
                        iconView.setImageResource(R.drawable.ic_coupon_app_normal);
                    } else if ("RETAIL_STORE".equals(couponChannel)) {
                        iconView.setVisibility(View.VISIBLE);
                        iconView.setImageResource(R.drawable.ic_coupon_store_normal);
                    } else {
                        iconView.setVisibility(View.INVISIBLE);
                    }

                    priceView.setTextColor(Color.WHITE);
                    descView.setTextColor(Color.WHITE);
                    tipsView.setBackgroundResource(R.drawable.bg_coupon_tag_normal);
                    tipsView.setTextColor(Color.WHITE);
                }
            }

            // Both branches set visibility, so a recycled card that had tips does not keep them
            // when this coupon has a blank additionalDescription.
            if (StringUtils.isBlank(couponInfo.additionalDescription)) {
                tipsView.setVisibility(View.INVISIBLE);
            } else {
                tipsView.setVisibility(View.VISIBLE);
                tipsView.setText(couponInfo.additionalDescription);
            }

            // The click action follows the derived state. Clearing the listener for unable cards
            // drops any listener left on a recycled view.
            if ("STATE_UNABLE".equalsIgnoreCase(couponState)) {
                itemView.setOnClickListener(null);
            } else if ("STATE_RECEIVED".equalsIgnoreCase(couponState)) {
                itemView.setOnClickListener(new ClickThrottleListener() {
                    @Override
                    public void onSafeClick(@NonNull View view) {
                        // Received cards open the coupon's url through Navigator instead of
                        // claiming again.
                        Navigator.open(CouponPackItemAdapter.this.context, couponInfo.url);
                    }
                });
            } else {
                itemView.setOnClickListener(new ClickThrottleListener() {
                    @Override
                    public void onSafeClick(@NonNull View view) {
                        // Claiming only posts the card code on the default EventBus. Nothing here
                        // changes the card after posting, so its look updates only when it is
                        // bound again with new data.
                        EventBus.getDefault().post(CouponEvent.create(couponInfo.cardCode));
                    }
                });
            }
        }

        @Override
        public View createItemView(ViewGroup parent, int viewType) {
            // Each card uses wgt_coupon_pack_item, inflated without attaching so the RecyclerView
            // adds it itself.
            return inflater.inflate(R.layout.wgt_coupon_pack_item, parent, false);
        }
    }

    /**
     * Drops null entries and entries without cardInfoResponse. An empty input leaves coupons
     * empty, but the row is still shown, because getItemCount is fixed at 1.
     */
    CouponPackAdapter(Context context, List<Api_COUPON_ProductCardInfoResponse> list) {
        this.context = context;

        coupons = new ArrayList<>();
        if (!StringUtils.isEmpty(list)) {
            for (Api_COUPON_ProductCardInfoResponse coupon : list) {
                if (coupon != null && coupon.cardInfoResponse != null) {
                    coupons.add(coupon);
                }
            }
        }
    }

    /**
     * The whole pack is a single vlayout item, and the horizontal list inside it holds the cards.
     */
    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A single-item layout helper to match the fixed count of one.
        return new SingleLayoutHelper();
    }

    @NonNull
    @Override
    public RecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The root of wgt_coupon_pack must be a RecyclerView, or this cast throws
        // ClassCastException.
        final RecyclerView recyclerView = (RecyclerView) LayoutInflater.from(context).inflate(R.layout.wgt_coupon_pack, parent, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        // Stores the horizontal offset only when scrolling settles to idle, so the static value
        // always reflects a resting position.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    scrollOffset = recyclerView.computeHorizontalScrollOffset();
                }
            }
        });
        return RecyclerHolder.from(recyclerView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerHolder holder, int position) {
        View itemView = holder.getItemView();
        // Guards the cast, so a holder whose view is not a RecyclerView is left unbound.
        if (itemView instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) itemView;
            // A new inner adapter on every bind starts the list at offset 0. That is why the saved
            // offset is reapplied right after.
            recyclerView.setAdapter(new CouponPackItemAdapter(context, coupons));
            // For example, if the user had scrolled 300px before a rebind, the new adapter starts
            // at 0 and scrollBy(300, 0) returns the row to where it was.
            recyclerView.scrollBy(scrollOffset, 0);
        }
    }
}
