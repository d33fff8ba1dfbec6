/*
 * Reformats an EditText's phone input after every change and reports the result to a subclass.
 * beforeTextChanged saves the text before each user edit. afterTextChanged strips non-digits,
 * keeps the first 11, regroups them, writes the result back and calls onPhoneNumberFormatted. The
 * formatting flag marks the watcher's own replace, so the nested callbacks it triggers neither
 * overwrite the saved text nor format again.
 */
package com.milania.common.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Formats a mainland mobile number as it is typed: at most 11 digits, grouped 3-4-4 with spaces
 * ("138 0013 8000", 13 characters), and reports each formatted text.
 */
public abstract class PhoneNumberTextWatcher implements TextWatcher {
    private final EditText editText;
    private String before = "";
    private boolean formatting;

    public PhoneNumberTextWatcher(EditText editText) {
        this.editText = editText;
    }

    /**
     * s is the field's text once formatted; before and after are the text before the edit and
     * after formatting.
     */
    public abstract void onPhoneNumberFormatted(Editable s, String before, String after);

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (!formatting) {
            before = s.toString();
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting) {
            return;
        }
        String digits = s.toString().replaceAll("\\D", "");
        if (digits.length() > 11) {
            digits = digits.substring(0, 11);
        }
        StringBuilder formatted = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            // A space goes before the 4th and the 8th digit, so 13800138000 becomes "138 0013
            // 8000".
            if (i == 3 || i == 7) {
                formatted.append(' ');
            }
            formatted.append(digits.charAt(i));
        }
        String after = formatted.toString();
        // Writing back only when the text differs avoids a needless replace and caret jump.
        if (!after.equals(s.toString())) {
            formatting = true;
            s.replace(0, s.length(), after);
            // The caret goes to the end, because characters may have been added or removed in
            // front of it.
            editText.setSelection(s.length());
            formatting = false;
        }
        onPhoneNumberFormatted(s, before, after);
    }
}
