/*
 * Inflates its layout into itself, then reads and writes the quantity as text in the one EditText
 * it finds there.
 */
package com.milania.common.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.milania.common.R;

/**
 * Edits a quantity typed as a number.
 */
public class UpdateQtyView extends FrameLayout {
    private final EditText qtyEdit;

    public UpdateQtyView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.wgt_update_qty, this, true);
        // Relies on the inflate above having attached the layout; the id must be present in
        // wgt_update_qty.
        qtyEdit = findViewById(R.id.et_cart_dia_qty);
    }

    /**
     * Shows the current quantity, selected so typing replaces it.
     */
    public void initQty(int maxQty, int currentQty) {
        qtyEdit.setText(String.valueOf(currentQty));
        qtyEdit.selectAll();
    }

    /**
     * The typed quantity; 0 when the field is empty or not a number.
     */
    public int getQty() {
        try {
            // Trims first, so " 12 " gives 12. Digits beyond the int range also fail to parse and
            // give 0.
            return Integer.parseInt(qtyEdit.getText().toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
