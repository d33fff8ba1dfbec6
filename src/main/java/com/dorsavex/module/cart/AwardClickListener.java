/*
 * Handles a tap on an unclaimed award's button. It first records a click event with the coupon id
 * and grid position, then asks CartService to claim the award. It passes itself inside a
 * ReceiveCallback so the reply can reach both the item and the choose listener.
 */
package com.dorsavex.module.cart;

import android.view.View;

import com.dorsavex.module.cart.service.CartService;
import com.milania.common.utils.SAStat;

class AwardClickListener implements View.OnClickListener {

    final VipUpgradeCouponDialog.OnAwardChooseListener listener;
    final VipUpgradeCouponDialog.AwardViewHolder viewHolder;
    final VipUpgradeCouponDialog.AwardItem item;
    final int position;

    AwardClickListener(VipUpgradeCouponDialog.AwardViewHolder viewHolder,
              VipUpgradeCouponDialog.AwardItem item, int position, VipUpgradeCouponDialog.OnAwardChooseListener listener) {
        this.viewHolder = viewHolder;
        this.item = item;
        this.position = position;
        this.listener = listener;
    }
    @Override
    public void onClick(View view) {
        SAStat.trackClick(this.viewHolder.fragment, "e_69202011091820", SAStat.EventMore.build()
            .putKv("id", String.valueOf(item.couponId))
            .putKv("position",String.valueOf(position)));
        // Nothing changes locally at this point; the item's state changes only after
        // ReceiveCallback gets a successful or sold-out answer.
        CartService.chooseVipUpgradeAward(item.taskKey, item.awardId, new ReceiveCallback(this));
    }
}
