/*
 * Entry point and shared types for the VIP upgrade coupon choice. show requests the task awards,
 * and CouponDialogCallback turns the reply into a dialog whose cells are AwardItem values built by
 * buildList and drawn by AwardViewHolder. Each item's integer state drives its cell. Taps on
 * unclaimed cells go through AwardClickListener and ReceiveCallback, and the OnAwardChooseListener
 * results rewrite item states before the grid is redrawn. OnCouponChosenListener tells the caller
 * whether a coupon was taken and which one.
 */
package com.dorsavex.module.cart;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsavex.m.app.client.api.resp.Api_VIPUPGRADEACTIVITY_VipUpgradeActivityAward;
import com.dorsavex.m.app.client.api.resp.Api_VIPUPGRADEACTIVITY_VipUpgradeActivityAward_CouponAward;
import com.dorsavex.m.app.client.api.resp.Api_VIPUPGRADEACTIVITY_VipUpgradeTaskAwardInfo;
import com.dorsavex.m.app.client.api.resp.Api_VIPUPGRADEACTIVITY_VipUpgradeUserAward;
import com.dorsavex.module.cart.service.CartService;
import com.milania.common.base.BaseFragment;
import com.milania.common.utils.SAStat;
import com.milania.navigator.Navigator;
import com.milania.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VipUpgradeCouponDialog {
    public interface OnCouponChosenListener {
        /**
         * success is the chosen flag set during the dialog; the three strings are empty when no
         * claimed item was recorded.
         */
        void onChosen(String activityId, boolean success, String couponTitle, String couponDesc, String couponLink);
    }

    /**
     * Nothing is shown until the award request returns; the dialog is built in
     * CouponDialogCallback.onSuccess.
     */
    public static void show(BaseFragment biz, Context context, String activityId, OnCouponChosenListener listener) {
        CartService.getVipUpgradeTaskAward(activityId, new CouponDialogCallback(context, biz, listener, activityId));
    }

    static class AwardViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout bgLayout;
        private ImageView imageView;
        private TextView titleView;
        private TextView descView;
        private TextView button;
        private ImageView acceptIcon;
        BaseFragment fragment;

        public AwardViewHolder(@NonNull View itemView, BaseFragment biz) {
            super(itemView);
            this.fragment = biz;
            bgLayout = itemView.findViewById(R.id.ll_vip_update_dialog_bg);
            imageView = itemView.findViewById(R.id.iv_vip_update_dialog_img);
            titleView = itemView.findViewById(R.id.tv_vip_update_dialog_title);
            descView = itemView.findViewById(R.id.tv_vip_update_dialog_desc);
            button = itemView.findViewById(R.id.tv_vip_update_dialog_btn);
            acceptIcon = itemView.findViewById(R.id.iv_vip_update_dialog_accept);

        }

        /**
         * Holders are reused, so the background, text colour, enabled flag and accept icon are
         * reset first, and then each state overrides what it needs.
         */
        public void bind(Context context, AwardItem item, int position, OnAwardChooseListener listener) {
            bgLayout.setBackgroundResource(R.drawable.bg_cart_vip_update_bg);
            imageView.setImageResource(item.iconRes);
            titleView.setText(item.title);
            descView.setText(item.desc);
            button.setTextColor(StringUtils.parseColor("#FFFFFF"));
            button.setEnabled(true);
            acceptIcon.setVisibility(View.GONE);

            switch (item.state) {
                case 0:// 未领取
                    // The exposure event fires on every bind of an unclaimed cell, including the
                    // rebinds after notifyDataSetChanged.
                    SAStat.trackExposure(fragment,"e_69202011091819", SAStat.EventMore.build()
                    .putKv("id",String.valueOf(item.couponId))
                    .putKv("position",String.valueOf(position)));
                    button.setText("领取");
                    // Only unclaimed cells get a claim handler; it captures the item and position
                    // for tracking and for the request.
                    button.setOnClickListener(new AwardClickListener(this, item, position, listener));
                    break;
                case 1:// 已领取，未使用
                    button.setText("去使用");
                    button.setOnClickListener(v -> {
                        Navigator.newRequest(item.link, new String[0]).navigate(v.getContext());
                    });
                    acceptIcon.setVisibility(View.VISIBLE);
                    break;
                case 2:// 已领取其他优惠券，不可见
                    button.setVisibility(View.INVISIBLE);
                    break;
                case 3:// 已抢完
                case 4:// 已过期
                case 5:// 已使用
                    bgLayout.setBackgroundResource(R.drawable.bg_cart_vip_update_bg_grey);
                    button.setTextColor(StringUtils.parseColor("#666666"));
                    button.setEnabled(false);
                    button.setOnClickListener(null);
                    // States 3, 4 and 5 share the grey, disabled look and differ only in their
                    // label.
                    button.setText(item.state == 3 ? "已抢光" : item.state == 4 ? "已过期" : "已使用");
                    break;
            }
        }
    }

    /**
     * View model for one grid cell; AdapterAwardListener changes its state in place after claims.
     */
    static class AwardItem {
        int awardId;

        int state; // 0 未领取 1 已领取,未使用 2 已领取其他优惠券，不可见 3 无库存 4 过期 5 已使用

        String taskKey;
        String title;
        String desc;
        String link;
        int couponId;
        int iconRes;

        /**
         * Builds one item per entry of info.awardList, in that order. Each item's state comes
         * first from the user's own award record and otherwise from the award's sell-out flag.
         * Example: award 8 with a USED user record becomes state 5 with the grey icon. Award 9
         * with no record and SELL_OUT becomes 3. Award 7 with neither becomes 0.
         */
        static List<AwardItem> buildList(Api_VIPUPGRADEACTIVITY_VipUpgradeTaskAwardInfo info) {
            List<AwardItem> list = new ArrayList<>();
            Map<Integer, Api_VIPUPGRADEACTIVITY_VipUpgradeUserAward> userAwardMap = new HashMap<>();
            // Indexed by awardId; if the user has two records for the same award, the later one in
            // the list wins.
            for (Api_VIPUPGRADEACTIVITY_VipUpgradeUserAward userAward : info.userAwardList) {
                userAwardMap.put(userAward.vipUpgradeActivityAward.awardId, userAward);
            }
            for (Api_VIPUPGRADEACTIVITY_VipUpgradeActivityAward award : info.awardList) {
                AwardItem item = new AwardItem();
                item.taskKey = award.taskKey;
                item.awardId = award.awardId;
                item.iconRes = R.mipmap.ic_cart_red_gift_normal;
                item.title = award.name;
                item.desc = award.desc;
                // Assumes every award detail entity is a coupon award; any other type makes this
                // cast throw.
                Api_VIPUPGRADEACTIVITY_VipUpgradeActivityAward_CouponAward couponAward = (Api_VIPUPGRADEACTIVITY_VipUpgradeActivityAward_CouponAward) award.awardDetail.entity;
                item.link = couponAward.useLink;
                item.couponId = couponAward.couponId;
                // A user record takes priority over sell-out, so a claimed coupon still shows as
                // claimed after stock runs out. A record whose state is none of the three strings
                // leaves state at its default 0.
                if (userAwardMap.containsKey(award.awardId)) {
                    switch (userAwardMap.get(award.awardId).state) {
                        case "UNUSED":
                            item.state = 1;
                            break;
                        case "USED":
                            item.iconRes = R.mipmap.ic_cart_red_gift_grey;
                            item.state = 5;
                            break;
                        case "EXPIRED":
                            item.iconRes = R.mipmap.ic_cart_red_gift_grey;
                            item.state = 4;
                            break;
                    }
                } else if ("SELL_OUT".equals(award.state)) {
                    item.iconRes = R.mipmap.ic_cart_red_gift_grey;
                    item.state = 3;
                } else {
                    item.state = 0;
                }
                list.add(item);
            }
            return list;
        }
    }

    /**
     * Results of a claim request, keyed by the same taskKey and awardId that were sent to the
     * server.
     */
    interface OnAwardChooseListener {
        void onSuccess(String taskKey, int awardId);

        void onSoldOut(String taskKey, int awardId);
    }
}
