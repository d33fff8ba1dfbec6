/*
 * Shows a bottom sheet with an art product's price breakdown. start stores the promotion list in
 * the shared ParamCache and passes the price, range flag, coupon link and VIP level as intent
 * extras. initContent reads them back to fill the header and hands the list to the nested adapter.
 * The list travels through ParamCache, not the intent, under the key "ArtDiscountActivity", and
 * initContent removes it, so each start call supplies the list for one content build. Each row
 * shows a VIP icon for VIP-type items and colours its amount by whether the item is the origin
 * price.
 */
package com.dorsavex.modules.social.art.ui;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.dorsavex.m.app.client.api.resp.Api_NodeSOCIAL_ArtProductPromotionDetail;
import com.dorsavex.module.social.R;
import com.milania.common.adapter.RecyclerSingleAdapter;
import com.milania.common.adapter.holder.RecyclerHolder;
import com.milania.common.tuple.AppColors;
import com.milania.common.utils.ClickThrottleListener;
import com.milania.common.widgets.VipIconView;
import com.milania.common.widgets.sheet.SheetActivity;
import com.milania.navigator.Navigator;
import com.milania.navigator.data.ParamCache;
import com.milania.utils.DisplayUtils;
import com.milania.utils.StringUtils;

import java.util.List;

public class ArtDiscountActivity extends SheetActivity {
    @Override
    protected void initContent(@NonNull FrameLayout flParent) {
        View root = LayoutInflater.from(context).inflate(R.layout.activity_social_art_discount, flParent, true);
        TextView tvCancel = root.findViewById(R.id.tv_art_discount_close);
        LinearLayout llRule = root.findViewById(R.id.ll_art_discount_rule);
        TextView tvPrice = root.findViewById(R.id.tv_art_discount_price);
        TextView tvEnd = root.findViewById(R.id.tv_art_discount_end);
        RecyclerView recyclerView = root.findViewById(R.id.rv_art_discount_content);
        // The sheet is fixed at four fifths of the display height using integer math, so a 2340 px
        // display gives 1872 px.
        root.getLayoutParams().height = DisplayUtils.getDisplayHeight() * 4 / 5;
        tvCancel.setOnClickListener(v -> {
            this.onBackPressed();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Without a coupon link the rule row is INVISIBLE rather than GONE, so it keeps its space
        // in the layout. With a link, a click opens it through Navigator, throttled by
        // ClickThrottleListener.
        final String couponLink = getIntent().getStringExtra("couponLink");
        if (StringUtils.isBlank(couponLink)) {
            llRule.setVisibility(View.INVISIBLE);
        } else {
            llRule.setVisibility(View.VISIBLE);
            llRule.setOnClickListener(new ClickThrottleListener() {
                @Override
                public void onSafeClick(@NonNull View v) {
                    Navigator.open(v.getContext(), couponLink);
                }
            });
        }
        tvPrice.setText(getIntent().getStringExtra("estimatedPrice"));
        // The end marker appears only when the intent flags the price as a range, and a missing
        // extra counts as false.
        if (getIntent().getBooleanExtra("isRangePrice", false)) {
            tvEnd.setVisibility(View.VISIBLE);
        } else {
            tvEnd.setVisibility(View.GONE);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Removing the entry both fetches and clears the list that start stored. The cast is
        // unchecked, so the cache must hold a list of promotion details under this key.
        recyclerView.setAdapter(new DiscountItemAdapter(context, getIntent().getStringExtra("vipLevel"), (List<Api_NodeSOCIAL_ArtProductPromotionDetail>) ParamCache.getInstance().remove("ArtDiscountActivity")));
    }

    /**
     * Binds one promotion row per item. vipLevel is the same for every row and is used only on
     * VIP-type items.
     */
    private static class DiscountItemAdapter extends RecyclerSingleAdapter<Api_NodeSOCIAL_ArtProductPromotionDetail> {
        private String vipLevel;

        DiscountItemAdapter(Context context, String vipLevel, List<Api_NodeSOCIAL_ArtProductPromotionDetail> list) {
            super(context);
            this.vipLevel = vipLevel;
            setItemData(list);
        }

        @Override
        public void onBindViewHolder(RecyclerHolder holder, int position) {
            // A position past the end of the list returns without binding anything.
            if (position >= getItemData().size()) {
                return;
            }
            Api_NodeSOCIAL_ArtProductPromotionDetail item = getItemData().get(position);
            VipIconView vipView = (VipIconView) holder.getView(R.id.wgt_art_discount_item_vip);
            TextView tvTitle = (TextView) holder.getView(R.id.tv_art_discount_item_title);
            TextView tvPrice = (TextView) holder.getView(R.id.tv_art_discount_item_desc);
            if ("VIP".equals(item.type)) {
                vipView.setVisibility(View.VISIBLE);
                vipView.setVipLevel(vipLevel);
            } else {
                vipView.setVisibility(View.GONE);
            }
            tvTitle.setText(item.promotionDesc);
            // ORIGIN rows use the origin colour, and every other type, VIP included, uses the
            // promotion colour.
            if ("ORIGIN".equals(item.type)) {
                tvPrice.setTextColor(AppColors.originTextColor);
            } else {
                tvPrice.setTextColor(AppColors.promotionTextColor);
            }
            tvPrice.setText(item.discountAmount);
        }

        @Override
        public View createItemView(ViewGroup viewGroup, int i) {
            return inflater.inflate(R.layout.activity_social_art_discount_item, viewGroup, false);
        }
    }

    /**
     * Must be used to open the sheet, because it fills the ParamCache entry that initContent
     * removes before the activity starts.
     */
    public static void start(@NonNull Context context, String estimatedPrice, boolean isRangePrice, String couponLink, String vipLevel, List<Api_NodeSOCIAL_ArtProductPromotionDetail> list) {
        ParamCache.getInstance().put("ArtDiscountActivity", list);
        Intent intent = new Intent(context, ArtDiscountActivity.class);
        intent.putExtra("estimatedPrice", estimatedPrice);
        intent.putExtra("isRangePrice", isRangePrice);
        intent.putExtra("vipLevel", vipLevel);
        intent.putExtra("couponLink", couponLink);
        context.startActivity(intent);
    }
}
