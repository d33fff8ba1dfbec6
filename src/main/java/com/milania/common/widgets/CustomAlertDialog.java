/*
 * Builds, shows and reconfigures a reusable modal dialog whose body is either a text message or a
 * caller-supplied view. Builder collects settings in a Params object, and buildDialog either
 * reuses a passed-in dialog or creates one, then Params.applyTo resets the layout, fills it and
 * applies the cancel flags. Each applied Params is stored on the dialog as lastParams, so a later
 * build on the same dialog inherits cancel settings it does not set explicitly. The show and
 * dismiss overrides skip the call when the owning Activity is finishing or the showing state would
 * not change.
 */
package com.milania.common.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.milania.common.R;
import com.milania.utils.DisplayUtils;
import com.milania.utils.StringUtils;

public class CustomAlertDialog extends Dialog {

    public static class Builder {

        private Params params;

        /**
         * The constructor of CustomAlertDialog is private, so inside this file Builder is the only
         * route that creates instances.
         */
        public Builder(Context context) {
            // 创建一个临时变量Params params，目的是存储CustomAlertDialogBuilder的属性
            params = new Params();
            params.context = context;
        }

        public Builder setCancelable(boolean cancelable) {
            params.cancelable = cancelable;
            // The Set flag records that the caller chose a value, so applyTo uses it instead of
            // inheriting the previous value or falling back to true.
            params.cancelableSet = true;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            params.canceledOnTouchOutside = canceledOnTouchOutside;
            params.canceledOnTouchOutsideSet = true;
            return this;
        }

        public Builder setView(View view) {
            params.view = view;
            return this;
        }

        /**
         * Pass null to get a new dialog, or an existing one to refill it with this builder's
         * settings.
         */
        public CustomAlertDialog showDialog(CustomAlertDialog dialog) {
            CustomAlertDialog alertDialog = buildDialog(dialog);
            alertDialog.show();
            return alertDialog;
        }

        /**
         * 根据Params创建对应的Dialog
         */
        public CustomAlertDialog buildDialog(CustomAlertDialog dialog) {
            if (dialog == null) {
                dialog = new CustomAlertDialog(this.params.context);
            }
            //应用设置
            params.applyTo(dialog);
            return dialog;
        }
    }

    /**
     * 临时变量，负责定义各种内容
     */
    private static class Params {

        //弹窗上下文
        public Context context;
        //是否可以关闭，如按返回键
        public boolean cancelable = true;
        /**
         * Paired with cancelable: when false, the value is taken from the dialog's previous
         * Params, or true if there is none.
         */
        public boolean cancelableSet = false;
        //点击外部是否可以关闭弹窗
        public boolean canceledOnTouchOutside = true;
        public boolean canceledOnTouchOutsideSet = false;
        //默认居左，不同高度内容，用不同方式
        public int gravity = Gravity.START;
        //消息内容
        public String message;
        public View view;
        public boolean dismissOnCancel;

        /**
         * Order matters: setMessage hides contentLayout, and setCustomView then shows it again and
         * hides the message when a view is set, so a custom view wins over a message.
         */
        public void applyTo(CustomAlertDialog dialog) {
            if (dialog != null) {
                dialog.resetLayout();
                dialog.setMessage(message, gravity);
                dialog.setCustomView(view);
                if (cancelableSet) {
                    dialog.setCancelable(cancelable);
                } else if (dialog.getLastParams() != null) {
                    cancelable = dialog.getLastParams().cancelable;
                    dialog.setCancelable(cancelable);
                } else {
                    dialog.setCancelable(true);
                }

                if (canceledOnTouchOutsideSet) {
                    dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
                    dialog.setCancelContainer(canceledOnTouchOutside);
                } else if (dialog.getLastParams() != null) {
                    canceledOnTouchOutside = dialog.getLastParams().canceledOnTouchOutside;
                    dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
                    dialog.setCancelContainer(canceledOnTouchOutside);
                } else {
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setCancelContainer(true);
                }

                // Applied last so it overrides both cancel branches above and removes any key
                // listener.
                if (dismissOnCancel) {
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setCancelable(true);
                    dialog.setOnKeyListener(null);
                }


                // Saved last so the next applyTo on this dialog can inherit these values.
                dialog.setLastParams(this);

            }
        }
    }




    private void setLastParams(Params params) {
        this.lastParams = params;
    }

    @Override
    public void dismiss() {
        // With no context the call is dropped entirely.
        if (context == null) {
            return;
        }
        // Dismissing while the Activity is finishing, or when not showing, is skipped; for other
        // contexts super.dismiss runs without these checks.
        if (context instanceof Activity) {
            Activity activity = ((Activity) context);
            if (activity.isFinishing()) {
                return;
            }
            if (!isShowing()) {
                return;
            }
            super.dismiss();
        }else{
            super.dismiss();
        }
    }

    public Params getLastParams() {
        return this.lastParams;
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
        // Called directly, outside applyTo, this records the value so a later build without an
        // explicit setting inherits it.
        if (lastParams == null) {
            lastParams = new Params();
        }
        lastParams.canceledOnTouchOutside = cancel;
        //在点击外部区域可关闭时,对容器扩大触控区域
        setCancelContainer(cancel);
    }

    @Override
    public void show() {
        if (context instanceof Activity) {
            Activity activity = ((Activity) context);
            // Showing is skipped for a finishing Activity, and repeat calls while already visible
            // do nothing.
            if (!activity.isFinishing() && !isShowing()) {
                super.show();
            }
        } else {
            if (!isShowing()) {
                super.show();
            }
        }

    }


    /**
     * 在点击外部区域可关闭时,对容器扩大触控区域
     */
    private void setCancelContainer(boolean cancel) {
        if (getWindow() == null || getWindow().getDecorView() == null) {
            return;
        }
        // Because initWindow stretches the window to full height, taps above or below the visible
        // body still fall inside the window, so a click listener on the content frame is what
        // dismisses on them.
        View content = getWindow().getDecorView().findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        if (cancel) {
            //扩大触控区域,让整个内容区域都可点击关闭弹窗
            content.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Goes through the dismiss override, so the finishing and not-showing checks
                    // apply.
                    dismiss();

                    SensorsDataAutoTrackHelper.trackViewOnClick(v);

                }
            });
        } else {
            // Clearing the listener makes taps on the content frame do nothing.
            content.setOnClickListener(null);
        }
    }

    /**
     * Returns the dialog to an empty state before each build, so content from a previous build is
     * removed.
     */
    private CustomAlertDialog resetLayout() {
        scrollView.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
        int padding = DisplayUtils.dpToPx(20f);
        contentLayout.setPadding(padding,0,padding,0);
        ((LinearLayout.LayoutParams) contentLayout.getLayoutParams()).topMargin = DisplayUtils.dpToPx(18f);
        ((LinearLayout.LayoutParams) contentLayout.getLayoutParams()).bottomMargin = DisplayUtils.dpToPx(15f);
        contentLayout.removeAllViews();
        // Caps the body at three fifths of the display height; for example, a 2000 px tall display
        // gives a 1200 px limit.
        contentLayout.setMaxHeight(DisplayUtils.getDisplayHeight() * 3 / 5);
        ((LinearLayout.LayoutParams) contentLayout.getLayoutParams()).bottomMargin = DisplayUtils.dpToPx(15f);
        return this;
    }

    /**
     * A null view leaves contentLayout hidden as setMessage left it.
     */
    private CustomAlertDialog setCustomView(View view) {
        if (null != view) {
            contentLayout.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
            contentLayout.removeAllViews();
            contentLayout.addView(view);
        }
        return this;
    }

    /**
     * 多行时使用指定的对齐方式,单行时水平居中
     */
    private CustomAlertDialog setMessage(String message, final int gravity) {
        // A blank or null message hides the message area.
        if (!StringUtils.isBlank(message)) {
            scrollView.setVisibility(View.VISIBLE);
            messageView.setText(message);
            // The line count is known only after layout, so the alignment choice is posted to run
            // afterwards; one line is centred, and several lines use the given gravity, which
            // defaults to START.
            messageView.post(new Runnable() {
                @Override
                public void run() {
                    if (messageView.getLineCount() > 1) {
                        messageView.setGravity(gravity);
                    } else {
                        messageView.setGravity(Gravity.CENTER_HORIZONTAL);
                    }
                }
            });
        } else {
            scrollView.setVisibility(View.GONE);
        }
        contentLayout.setVisibility(View.GONE);
        return this;
    }



    private CustomAlertDialog(Context context) {
        super(context, R.style.CustomDialogStyleXX);
        // The three views are looked up in this layout, and every other method uses them, so they
        // must exist in it.
        setContentView(R.layout.wgt_customalertdialog2);
        this.context = context;

        messageView = findViewById(R.id.tvMessage);
        scrollView = findViewById(R.id.scrollview_message);
        contentLayout = findViewById(R.id.llContent);




        initWindow();
    }

    /**
     * Holds the Params from the last applyTo, or one created by setCanceledOnTouchOutside.
     */
    protected Params lastParams = null;
    /**
     * 设置居中
     */
    private void initWindow() {
        Window window = getWindow();
        if (window != null) {
            //居中 && 高度填充父容器
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams layoutParam = window.getAttributes();
            if (layoutParam == null) {
                // If the window has no attributes, new ones are built with wrapped width and full
                // height.
                layoutParam = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.MATCH_PARENT);
            } else {
                layoutParam.height = WindowManager.LayoutParams.MATCH_PARENT;
            }
            window.setAttributes(layoutParam);
        }
    }

    /**
     * Kept so that show and dismiss can check whether the owning Activity is finishing.
     */
    protected Context context;

    protected MaxHeightScrollView scrollView;

    protected MaxHeightLinearLayout contentLayout;

    protected TextView messageView;
}
