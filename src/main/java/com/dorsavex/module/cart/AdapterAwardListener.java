/*
 * Applies a claim result to the AwardAdapter's shared item list. On success it records the claimed
 * item and the chosen flag for the dismiss handler and hides the other unclaimed offers. On
 * sold-out it changes only that award. Both paths redraw the grid so that bind renders each item's
 * new state.
 */
package com.dorsavex.module.cart;

import java.util.Iterator;

class AdapterAwardListener implements VipUpgradeCouponDialog.OnAwardChooseListener {

    final AwardAdapter adapter;

    AdapterAwardListener(AwardAdapter a) {
        this.adapter = a;
    }

    public void onSuccess(String taskKey, int awardId) {
        adapter.descView.setText("优惠券已放入您的账户，可在“我的-红包卡券”中查看");
        adapter.chosen[0] = true;
        Iterator i = adapter.items.iterator();
        VipUpgradeCouponDialog.AwardItem now;
        while (i.hasNext()) {
            now = (VipUpgradeCouponDialog.AwardItem) i.next();
            // Example: items with awardIds 7, 8 and 9 in states 0, 0 and 3. Claiming 8 sets 8 to 1
            // and 7 to 2, while 9 stays 3, because only state 0 items are switched to 2.
            if (now.awardId == awardId) {
                adapter.chosenItem[0] = now;
                now.state = 1;
            } else {
                if (now.state == 0) {
                    now.state = 2;
                }
            }
            adapter.recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onSoldOut(String taskKey, int awardId) {
        Iterator i = adapter.items.iterator();
        VipUpgradeCouponDialog.AwardItem now;
        while (i.hasNext()) {
            now = (VipUpgradeCouponDialog.AwardItem) i.next();
            if (now.awardId == awardId) {
                // State 4 makes bind draw the cell grey with a disabled button.
                now.state = 4;
                adapter.recyclerView.getAdapter().notifyDataSetChanged();
            }
        }
    }



}
