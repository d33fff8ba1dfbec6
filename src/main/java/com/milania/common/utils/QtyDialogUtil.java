/*
 * Shows a cancel/confirm dialog around an UpdateQtyView and reports the chosen quantity through
 * QtyCallback, but only on confirm. The soft keyboard is raised shortly after the dialog shows and
 * lowered before it dismisses.
 */
package com.milania.common.utils;

import android.content.Context;
import android.widget.EditText;

import com.milania.common.R;
import com.milania.common.widgets.CustomAlertDialog2;
import com.milania.common.widgets.UpdateQtyView;
import com.milania.utils.ThreadUtils;
import com.milania.utils.app.AppUtils;

public class QtyDialogUtil {

    public static void showQtyDialog(Context context, int maxQty, int currentQty, QtyCallback callback) {
        UpdateQtyView qtyView = new UpdateQtyView(context);
        CustomAlertDialog2.Builder builder = new CustomAlertDialog2.Builder(context);
        builder.setLeftButton("取消", null);
        builder.setRightButton("确定", v -> {
            int des = qtyView.getQty();
            // The entry is capped at maxQty, and the callback fires only on a real change: with
            // maxQty 5 and currentQty 5, typing 8 clamps to 5 and nothing is reported.
            des = des > maxQty ? maxQty : des;
            if (des != currentQty && callback != null) {
                callback.onQtyChanged(des);
            }
        });
        builder.setCustomView(qtyView);
        builder.setCancelable(true);
        // The back key closes the dialog, but taps outside it do not.
        builder.setCanceledOnTouchOutside(false);
        CustomAlertDialog2 dialog = builder.create();
        qtyView.initQty(maxQty, currentQty);
        EditText editText = qtyView.findViewById(R.id.et_cart_dia_qty);
        dialog.setOnShowListener(dialog1 -> {
            ThreadUtils.getMain().postDelayed(()->{
                AppUtils.toggleSoftInput(editText, true);
            }, 100);
        });
        dialog.setPreDismissListener(() -> {
            AppUtils.toggleSoftInput(editText, false);
        });
        dialog.show();
    }

    public interface QtyCallback {
        void onQtyChanged(int qty);
    }
}
