/*
 * Shows a VIP discount adjustment message in a dialog that does not cancel on an outside touch.
 * showVipDiscount fills the title, the joined content lines, a formatted discount value and two
 * fixed button labels, wires both buttons and only then calls show(). The left button only
 * dismisses; the right button opens the message's h5LinkUrl with the stored context and then
 * dismisses.
 */
package com.dorsavex.lib.modules.mine.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.dorsavex.lib.modules.mine.R;
import com.dorsavex.m.app.client.api.resp.Api_NodeVIP_VipDiscountAdjustmentMessage;
import com.milania.common.utils.NumberFormatUtils;
import com.milania.common.utils.SpanUtil;
import com.milania.navigator.Navigator;
import com.milania.utils.StringUtils;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public class VipDiscountDialog extends Dialog {

    protected TextView titleText;
    protected TextView messageText;
    protected TextView discountText;
    protected TextView rightButton;
    protected TextView leftButton;
    /**
     * Kept for Navigator.open on the right button; dismiss returns without closing the dialog when
     * it is null.
     */
    protected Context context;

    public VipDiscountDialog(@NonNull Context context) {
        super(context, R.style.Dialog);
        setContentView(R.layout.dialog_vipdiscount_message);
        setCanceledOnTouchOutside(false);
        this.context = context;
        initViews();
    }

    private void initViews() {
        titleText = findViewById(R.id.tvTitle);
        discountText = findViewById(R.id.tvVipDiscount);
        messageText = findViewById(R.id.tvMessage);
        leftButton = findViewById(R.id.tvLeftButton);
        // showVipDiscount replaces this listener with an equivalent one, so the left button
        // dismisses either way.
        leftButton.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        rightButton = (TextView) findViewById(R.id.tvRightButton);
    }

    @Override
    public void dismiss() {
        if (context == null) return;
        super.dismiss();
    }


    public void showVipDiscount(final Api_NodeVIP_VipDiscountAdjustmentMessage vipDiscountMessage) {
        // A null message returns before any view is filled, and the dialog is not shown.
        if (vipDiscountMessage == null) return;

        titleText.setText(vipDiscountMessage.title);

        // Blank entries are skipped, but the newline test looks at the index rather than at later
        // entries, so content of a, b and a blank third entry yields a, newline, b, newline. A
        // null or empty list leaves the message empty.
        String message = "";
        if (!StringUtils.isEmpty(vipDiscountMessage.content)) {
            for (int i = 0; i < vipDiscountMessage.content.size(); i++) {
                String text = vipDiscountMessage.content.get(i);
                if(!StringUtils.isBlank(text)) {
                    message += text;
                    if (i < vipDiscountMessage.content.size() - 1) {
                        message += "\n";
                    }
                }
            }
        }

        messageText.setText(message);

        double discount = NumberFormatUtils.divide(vipDiscountMessage.discount, 10.0);
        // Pattern 0.## with RoundingMode.DOWN truncates to at most two decimals and drops trailing
        // zeros: 8.567 shows as 8.56 and 9.0 as 9.
        DecimalFormat decimalFormat = new DecimalFormat("0.##");
        decimalFormat.setRoundingMode(RoundingMode.DOWN);
        decimalFormat.format(discount);
        discountText.setText(decimalFormat.format(discount));
        // The suffix is appended after the number as a span at 0.6 relative size.
        discountText.append( SpanUtil.relativeSizeSpan("折", 0.6f));

        leftButton.setText("知道了");
        rightButton.setText("了解更多");

        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Navigation uses the context given to the constructor and starts before the
                // dialog is dismissed.
                Navigator.open(context, vipDiscountMessage.h5LinkUrl);
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        show();
    }

}
