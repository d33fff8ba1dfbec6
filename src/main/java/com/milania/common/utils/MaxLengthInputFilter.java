/*
 * Caps the text of the field it is attached to at maxLength characters and shows a toast when
 * input is cut.
 */
package com.milania.common.utils;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;

public class MaxLengthInputFilter implements InputFilter {

    private Context context;
    private int maxLength;

    public MaxLengthInputFilter(Context context, int maxLength) {
        this.context = context;
        this.maxLength = maxLength;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        int dindex = 0;
        int count = 0;

        while (count <= maxLength && dindex < dest.length()) {
            dindex++;
            count = count + 1;
        }

        if (count > maxLength) {
            ToastUtils.showToast(context, "最多输入" + maxLength + "字哦");
            return dest.subSequence(0, dindex - 1);
        }

        int sindex = 0;
        while (count <= maxLength && sindex < source.length()) {
            sindex++;
            count = count + 1;
        }

        if (count > maxLength) {
            ToastUtils.showToast(context, "最多输入" + maxLength + "字哦");
            sindex--;
        }

        return source.subSequence(0, sindex);
    }
}
