/*
 * Click handler for the menu's delete button, bound to one dialog, SKU and fragment. With
 * showConfirm set, it builds a centered 16sp message view and shows it in the activity's view
 * dialog. That dialog's delete and cancel buttons go to DeleteConfirmListener and
 * DeleteCancelListener. Without showConfirm it deletes at once through the menu dialog.
 */
package com.dorsavex.module.cart.widget;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.dorsavex.m.app.client.api.resp.Api_NodeCART_SkuInfo;
import com.dorsavex.module.cart.CartFragment;

class CartMenuClickListener implements View.OnClickListener {
    final CartItemMenuDialog dialog;
    final boolean showConfirm;
    final Api_NodeCART_SkuInfo sku;
    final CartFragment fragment;

    CartMenuClickListener(CartItemMenuDialog dialog, boolean showConfirm, Api_NodeCART_SkuInfo sku, CartFragment fragment) {
        this.dialog = dialog;
        this.showConfirm = showConfirm;
        this.sku = sku;
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // showConfirm comes from showMenu; the message asks whether to delete the discount bundle.
        if (showConfirm) {
            TextView msgView = new TextView(dialog.context);
            msgView.setText("\n确定要删除优惠组合吗？\n");
            msgView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            msgView.setTextColor(Color.parseColor("#333333"));
            msgView.setGravity(Gravity.CENTER);
            msgView.setLineSpacing(1.0F, 1.2F);
            dialog.activity.showViewDialog(msgView,
                    "删除组合", new DeleteConfirmListener(this),
                    "取消", new DeleteCancelListener(this),
                    false);
        } else {
            // No confirmation step: deleteItem asks the fragment to delete the item and closes the
            // menu.
            dialog.deleteItem(sku, fragment);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
