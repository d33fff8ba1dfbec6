/*
 * Reports the dialog's outcome to the caller's OnCouponChosenListener when the choose dialog is
 * dismissed.
 */
package com.dorsavex.module.cart;

import com.milania.common.widgets.dialog.CommonDialog;
import com.milania.common.widgets.dialog.OnDialogDismissListener;

class ChooseDialogListener implements OnDialogDismissListener {

    final CouponDialogCallback couponCallback;
    final boolean[] chosen;

    final VipUpgradeCouponDialog.AwardItem[] chosenItem;

     ChooseDialogListener(CouponDialogCallback c,
                                VipUpgradeCouponDialog.AwardItem[] i,
                    boolean[] b) {
        couponCallback = c;
        chosenItem = i;
        chosen = b;
    }

    @Override
    public void onDismiss(CommonDialog dialog) {
        // Nothing is reported when show was given a null listener.
        if (couponCallback.listener != null) {
            // chosenItem[0] is set only when a successful claim matched an item; without it, the
            // caller gets chosen[0] as is and empty strings for title, desc and link.
            if (chosenItem[0] != null) {
                couponCallback.listener.onChosen(
                        couponCallback.activityId,
                        chosen[0],
                        chosenItem[0].title,
                        chosenItem[0].desc,
                        chosenItem[0].link);
            } else {
                couponCallback.listener.onChosen(
                        couponCallback.activityId,
                        chosen[0], "", "", "");
            }
        }
    }
}
