/*
 * Inflates the picker's error layout and fills its single text from the "hint" argument. initData
 * reads the argument before initView sets it, and there are no listeners to wire.
 */
package com.dorsavex.module.picker.app.picker;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dorsavex.module.picker.R;
import com.dorsavex.module.picker.api.BaseFragment;

/**
 * Page shown in place of the album or camera when a permission it needs was refused; the
 * "hint" argument tells which.
 */
public class ErrorFragment extends BaseFragment {
    private String hint;

    @Override
    protected int getContentView() {
        return R.layout.fragment_picker_error;
    }

    @Override
    protected void initData(Bundle arguments) {
        // Missing arguments or a missing key leave hint null, and setText(null) then shows an
        // empty line.
        hint = arguments == null ? null : arguments.getString("hint");
    }

    @Override
    protected void initView(@NonNull View rootView) {
        ((TextView) rootView.findViewById(R.id.tv_error_hint)).setText(hint);
    }

    @Override
    protected void setListeners() {
    }
}
