/*
 * Builds and shows a bottom sheet with the logistics of one pending parcel. openDeliverBottomSheet
 * picks a LogisticsDetail from the response by index and fills a freshly inflated layout with its
 * texts. It adds one TextView per tracking event, then wraps the layout in a BottomSheetDialog
 * whose close view dismisses it. The dialog is returned already showing.
 */
package com.dorsavex.lib.modules.mine.util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorsavex.lib.modules.mine.R;
import com.dorsavex.lib.modules.mine.logistics.LogisticsDetail;
import com.dorsavex.lib.modules.mine.logistics.LogisticsEvent;
import com.dorsavex.lib.modules.mine.logistics.PendingReceiptLogisticsResponse;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.milania.common.base.BaseActivity;

/**
 * Bottom sheets of the mine page.
 */
public class MineDialogPlusUtil {

    /**
     * Shows the parcel at position among those waiting to be received (the last one when the list
     * got shorter): its state, carrier and waybill number, address and tracking events, newest
     * first as the server sends them. containerView is the page part that the tapped row belongs
     * to; the sheet opens in a window of its own.
     */
    public static BottomSheetDialog openDeliverBottomSheet(ViewGroup containerView, int position, BaseActivity activity,
                                                           PendingReceiptLogisticsResponse response) {
        // The index is clamped into the list, so with 3 parcels position 5 gives index 2 and -1
        // gives 0. With an empty list the clamp still gives 0, so the list must hold at least one
        // parcel.
        LogisticsDetail detail = response.list.get(Math.max(0, Math.min(position, response.list.size() - 1)));
        // Inflated without a parent because setContentView places it in the sheet. Below, a
        // missing carrier or waybill number becomes an empty part, so carrier null with code 123
        // shows " 123".
        View content = LayoutInflater.from(activity).inflate(R.layout.yit_mine_dialog_deliver_sheet, null);
        ((TextView) content.findViewById(R.id.tv_deliver_state)).setText(detail.logisticsState);
        ((TextView) content.findViewById(R.id.tv_deliver_company)).setText(
                (detail.logisticsCompany == null ? "" : detail.logisticsCompany) + " "
                        + (detail.logisticsCode == null ? "" : detail.logisticsCode));
        ((TextView) content.findViewById(R.id.tv_deliver_address)).setText(detail.subOrderAddress);
        LinearLayout events = content.findViewById(R.id.ll_deliver_events);
        // With no events the events container stays empty. Otherwise each event is one line of its
        // time, two spaces and its text, in the list's order.
        if (detail.itemLogisticsInfo != null) {
            for (LogisticsEvent event : detail.itemLogisticsInfo) {
                TextView line = new TextView(activity);
                line.setText(event.time + "  " + event.context);
                events.addView(line);
            }
        }
        final BottomSheetDialog dialog = new BottomSheetDialog(activity);
        dialog.setContentView(content);
        // The close view dismisses this same dialog, which is why the dialog is final and
        // captured.
        content.findViewById(R.id.tv_deliver_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Shown before returning, so the caller receives a dialog that is already visible.
        dialog.show();
        return dialog;
    }
}
