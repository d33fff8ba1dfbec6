/*
 * A settings row built in code whose switch reads and writes a boolean in MmkvStore under a key.
 * setKey loads the stored value into the switch, and every later change of the switch is written
 * back under the current key.
 */
package com.dorsavex.lib.modules.mine.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.milania.utils.DisplayUtils;
import com.milania.utils.MmkvStore;

/**
 * A settings row with a switch. The switch's state is kept under the row's key.
 */
public class BtnDLayout extends LinearLayout {
    private final TextView textView;
    private final SwitchCompat switchView;
    private String key;

    public BtnDLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = DisplayUtils.dpToPx(15f);
        setPadding(padding, 0, padding, 0);
        setMinimumHeight(DisplayUtils.dpToPx(50f));
        textView = new TextView(context);
        textView.setTextColor(0xFF333333);
        addView(textView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        switchView = new SwitchCompat(context);
        addView(switchView);
        // Writes on every change, including the one caused by setChecked in setKey, which just
        // stores the value it read. With no key set, changes stay on screen only.
        switchView.setOnCheckedChangeListener((button, checked) -> {
            if (!TextUtils.isEmpty(key)) {
                MmkvStore.putBoolean(key, checked);
            }
        });
    }

    public void setKey(String key) {
        this.key = key;
        if (!TextUtils.isEmpty(key)) {
            // A key with nothing stored reads as false; an empty key leaves the switch as it is.
            switchView.setChecked(MmkvStore.getBoolean(key, false));
        }
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }
}
