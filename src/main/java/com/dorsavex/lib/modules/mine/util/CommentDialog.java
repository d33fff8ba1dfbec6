/*
 * Shows a comment input dialog anchored to the bottom of the screen and opens the keyboard shortly
 * after it appears. On send, the trimmed text is checked: empty text raises a toast and keeps the
 * dialog open, while other text closes the dialog and goes to the listener. A text watcher greys
 * out the send button while the input is blank. Closing the dialog by any path hides the keyboard
 * through the dismiss listener.
 */
package com.dorsavex.lib.modules.mine.util;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.dorsavex.lib.modules.mine.R;
import com.milania.common.base.BaseActivity;
import com.milania.common.utils.ToastUtils;
import com.milania.common.widgets.dialog.DialogBuilder;
import com.milania.common.widgets.dialog.DialogViewHolder;
import com.milania.common.widgets.dialog.OnDialogDismissListener;
import com.milania.common.widgets.dialog.CommonDialog;
import com.milania.utils.app.AppUtils;

public class CommentDialog {

    public static void show(final BaseActivity activity, int max, final OnCommentSendListener listener) {
        // A missing or finishing activity cannot host a dialog, so the method returns without
        // showing anything.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        View contentView = View.inflate(activity, R.layout.dialog_message_comment, null);
        DialogBuilder builder = CommonDialog.newDialog(activity);
        builder.setContentHolder(new DialogViewHolder(contentView));
        builder.setOnDismissListener(new OnDialogDismissListener() {
            @Override
            public void onDismiss(CommonDialog dialog) {
                // 关闭时隐藏键盘
                AppUtils.hideSoftKeyboard(activity);
            }
        });
        // The same hold animation is used for both entering and leaving.
        builder.setInAnimation(R.anim.hold);
        builder.setOutAnimation(R.anim.hold);
        builder.setBackgroundColorResId(android.R.color.transparent);
        builder.setGravity(Gravity.BOTTOM);
        final CommonDialog dialog = builder.create();

        final TextView sendView = (TextView) contentView.findViewById(R.id.ytv_send);
        final EditText commentInput = (EditText) contentView.findViewById(R.id.yet_comment);
        sendView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                Editable text = commentInput.getText();
                // A null Editable is treated as empty, and trimming means input made only of
                // spaces gets the toast rather than being sent.
                String content = text != null ? text.toString().trim() : "";
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showToast(activity, "请输入回复内容");
                } else {
                    // The dialog is dismissed before the listener runs, so the keyboard is already
                    // being hidden when onSend receives the trimmed text; a null listener is
                    // allowed.
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onSend(content);
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The watcher runs only after the text changes, so before any typing the send view keeps
        // the clickable state and colour it has at that point. The click handler still checks for
        // empty input in every case.
        commentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is read back from the field itself rather than from the Editable
                // argument; trimming it means whitespace counts as blank.
                String content = commentInput.getText().toString();
                String trimmed = content.trim();
                if (TextUtils.isEmpty(trimmed)) {
                    sendView.setClickable(false);
                    sendView.setTextColor(Color.parseColor("#cccccc"));
                } else {
                    sendView.setClickable(true);
                    sendView.setTextColor(Color.parseColor("#333333"));
                }
            }
        });
        dialog.show();
        // Focus and the keyboard request are posted 100 ms later, after dialog.show(), rather than
        // run straight away.
        sendView.postDelayed(new Runnable() {
            @Override
            public void run() {
                commentInput.requestFocus();
                AppUtils.toggleSoftInput(commentInput, true);
            }
        }, 100);
    }

    /**
     * onSend receives only trimmed, non-empty text, and it is called after the dialog has been
     * dismissed.
     */
    public interface OnCommentSendListener {
        void onSend(String content);
    }
}
