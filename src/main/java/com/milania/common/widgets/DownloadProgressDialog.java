/*
 * Shows a modal download progress dialog. showLoading displays a freshly started white spinner
 * with an optional hint, and showSuccess swaps in a success icon and closes the dialog a second
 * later. Each path that replaces the image or dismisses first stops any running Animatable
 * drawable, so no old spinner keeps animating.
 */
package com.milania.common.widgets;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.internal.ProgressDrawable;
import com.milania.common.R;

public class DownloadProgressDialog extends Dialog {

    private ImageView progressImage;
    private TextView hintText;

    public DownloadProgressDialog(@NonNull Context context) {
        super(context, R.style.CustomDialogStyleXX);
        setContentView(R.layout.wgt_download_progress_dialog);
        progressImage = findViewById(R.id.iv_progress);
        hintText = findViewById(R.id.tv_progress_hint);
        // Neither a back press nor an outside tap closes it. Only the delayed dismiss in
        // showSuccess or a caller's dismiss does.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public void showSuccess(String desc) {
        // A null or empty hint hides the text view instead of leaving a blank line.
        if (TextUtils.isEmpty(desc)) {
            hintText.setVisibility(View.GONE);
        } else {
            hintText.setVisibility(View.VISIBLE);
            hintText.setText(desc);
        }
        if (progressImage.getDrawable() instanceof Animatable) {
            ((Animatable) progressImage.getDrawable()).stop();
        }
        progressImage.setImageResource(R.drawable.ic_download_success);
        // The dismiss is posted on the image view and runs on the UI thread 1000 ms later. A
        // showLoading call during that second does not cancel it.
        progressImage.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, 1000);
    }

    public void showLoading(String desc) {
        if (TextUtils.isEmpty(desc)) {
            hintText.setVisibility(View.GONE);
        } else {
            hintText.setVisibility(View.VISIBLE);
            hintText.setText(desc);
        }
        // Each call creates and starts a new spinner. The one it replaces is stopped first.
        ProgressDrawable circleProgressDrawable = new ProgressDrawable();
        circleProgressDrawable.setColor(Color.parseColor("#ffffff"));
        circleProgressDrawable.start();
        if (progressImage.getDrawable() instanceof Animatable) {
            ((Animatable) progressImage.getDrawable()).stop();
        }
        progressImage.setImageDrawable(circleProgressDrawable);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Stopping the drawable here also covers dismissals from outside this class, so the
        // spinner does not keep running after the dialog closes.
        if (progressImage.getDrawable() instanceof Animatable) {
            ((Animatable) progressImage.getDrawable()).stop();
        }
    }
}
