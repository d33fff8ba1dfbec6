/*
 * Builds and shows a centred modal dialog whose body is a title, a subtitle, and one of a
 * scrollable message, a caller-supplied view or a tappable item list, with up to two buttons
 * below. Callers fill a Builder, which records every choice in a Params object. create, createInto
 * or buildListDialog then construct a dialog or reuse one, and Params pushes each setting onto its
 * views through private setters, always starting with a layout reset. The Params last applied
 * stays on the dialog, so a later apply that leaves cancel behaviour unset inherits it. Button,
 * item and backdrop clicks close the dialog through the overridden dismiss and then report the
 * click to the SensorsData tracker.
 */
package com.milania.common.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.milania.common.R;
import com.milania.utils.DisplayUtils;
import com.milania.utils.Logger;
import com.milania.utils.StringUtils;

import java.util.List;

public class CustomAlertDialog2 extends Dialog {

    protected Context context;
    protected MaxHeightLinearLayout contentLayout;
    protected TextView titleView;
    protected TextView subTitleView;
    protected MaxHeightScrollView messageScrollView;
    protected TextView leftButton;
    protected TextView rightButton;
    protected TextView messageView;
    protected View dividerLine;
    protected View dividerLineVertical;
    protected LinearLayout buttonsLayout;
    /**
     * Holds the Params most recently applied, or an otherwise default Params created by
     * setCanceledOnTouchOutside, and is null until either happens. apply and applyList read it as
     * the fallback for cancel settings the new Params leaves unset.
     */
    protected Params lastParams = null;
    /**
     * Called at the start of every dismiss call, before the showing and activity checks, so it
     * also runs when nothing ends up being dismissed.
     */
    private OnPreDismissListener preDismissListener;

    /**
     * Private, so instances come only from the Builder. The left button starts with a plain
     * dismiss listener, and applyListLayout later clears it.
     */
    private CustomAlertDialog2(Context context) {
        super(context, R.style.Dialog);

        setContentView(R.layout.wgt_customalertdialog);
        this.context = context;
        contentLayout = (MaxHeightLinearLayout) findViewById(R.id.llContent);
        titleView = (TextView) findViewById(R.id.tvTitle);
        subTitleView = findViewById(R.id.tvSubTitle);
        messageScrollView = findViewById(R.id.scrollview_message);
        messageView = (TextView) findViewById(R.id.tvMessage);
        leftButton = (TextView) findViewById(R.id.tvLeftButton);
        leftButton.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        rightButton = (TextView) findViewById(R.id.tvRightButton);
        dividerLine = findViewById(R.id.view_line);
        dividerLineVertical = findViewById(R.id.view_line_v);
        buttonsLayout = findViewById(R.id.llButtons);

        applyWindowLayout();
    }

    /**
     * 弹框居中显示，窗口高度铺满
     */
    private void applyWindowLayout() {
        Window window = getWindow();
        // With no window there is nothing to size, so the method returns without changes.
        if (window == null) {
            return;
        }

        window.setGravity(Gravity.CENTER);

        WindowManager.LayoutParams params = window.getAttributes();
        if (params == null) {
            // Only this fallback sets the width to WRAP_CONTENT. The normal branch keeps the width
            // from the Dialog style and only forces full height.
            params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        window.setAttributes(params);
    }

    public void setPreDismissListener(OnPreDismissListener preDismissListener) {
        this.preDismissListener = preDismissListener;
    }

    /**
     * A null context ends the call after the listener has run, and the dialog stays up. With an
     * activity context the real dismiss happens only while the activity is not finishing and the
     * dialog is showing, so repeated or late calls do nothing. Other contexts always reach
     * super.dismiss.
     */
    @Override
    public void dismiss() {
        if (preDismissListener != null) {
            preDismissListener.onPreDismiss();
        }
        if (context == null) {
            return;
        }
        if (context instanceof Activity) {
            if (!((Activity) context).isFinishing() && isShowing()) {
                super.dismiss();
            }
        } else {
            super.dismiss();
        }
    }

    /**
     * Shows only when the dialog is not already showing and, for an activity context, only while
     * the activity is not finishing, so a second call or a call from a closing screen does
     * nothing.
     */
    @Override
    public void show() {
        if (context instanceof Activity) {
            if (!((Activity) context).isFinishing() && !isShowing()) {
                super.show();
            }
        } else {
            if (!isShowing()) {
                super.show();
            }
        }
    }

    /**
     * 设置弹框自定义布局
     */
    private CustomAlertDialog2 setCustomView(View customView) {
        // A null view changes nothing and leaves whatever setMessage chose. A non-null view
        // replaces every child of contentLayout and hides both the message and the whole button
        // row.
        if (customView != null) {
            contentLayout.setVisibility(View.VISIBLE);
            messageScrollView.setVisibility(View.GONE);
            contentLayout.removeAllViews();
            contentLayout.addView(customView);
            buttonsLayout.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * Gives the content frame of this dialog's window a dismissing click listener, or removes it.
     * applyWindowLayout stretches the window to full height, so taps above or below the card still
     * land inside the window, and this listener is what turns taps on the frame into a dismiss.
     */
    private void setCancelContainer(boolean cancelOnTouchOutside) {
        if (this.getWindow() == null || this.getWindow().getDecorView() == null) {
            return;
        }
        View container = this.getWindow().getDecorView().findViewById(android.R.id.content);
        if (container != null) {
            if (cancelOnTouchOutside) {
                container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        dismiss();
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
            } else {
                container.setOnClickListener(null);
            }
        }
    }

    /**
     * Besides setting the framework flag, records the choice in lastParams, creating a default
     * Params if none exists yet, and mirrors it onto the content-frame listener. A Params created
     * here keeps its defaults elsewhere, for example cancelable true, and apply later inherits
     * that value.
     */
    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
        if (this.lastParams == null) {
            this.lastParams = new Params();
        }
        this.lastParams.cancelOnTouchOutside = cancel;
        setCancelContainer(cancel);
    }

    public CustomAlertDialog2.Params getLastParams() {
        return lastParams;
    }

    /**
     * Stores the Builder's own Params instance, not a copy, so a later setCanceledOnTouchOutside
     * on this dialog writes into that same object.
     */
    private void setParams(CustomAlertDialog2.Params params) {
        this.lastParams = params;
    }

    /**
     * 重置弹框为默认布局
     */
    private CustomAlertDialog2 applyListLayout() {
        // Resets every part that apply or applyList may change, so a dialog reused through
        // createInto starts like a new one. Afterwards the title and message are hidden, the
        // content area is empty and shown, and the divider and both buttons are visible.
        titleView.setVisibility(View.GONE);
        // 取消默认加粗
        titleView.setTypeface(titleView.getTypeface(), Typeface.NORMAL);
        messageScrollView.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
        // The content area gets 20dp of side padding, an 18dp top margin and a 15dp bottom margin.
        // The margins are set through a cast to LinearLayout params, so its parent must be a
        // LinearLayout.
        int paddingLRTBD = DisplayUtils.dpToPx(20);
        contentLayout.setPadding(paddingLRTBD, 0, paddingLRTBD, 0);

        ((LinearLayout.LayoutParams) contentLayout.getLayoutParams()).topMargin = DisplayUtils.dpToPx(18);
        ((LinearLayout.LayoutParams) contentLayout.getLayoutParams()).bottomMargin = DisplayUtils.dpToPx(15);
        contentLayout.removeAllViews();
        // Caps the content area at three fifths of the display height. The multiply comes before
        // the divide, so a 2400px display gives 7200 / 5 = 1440px.
        contentLayout.setMaxHeight(DisplayUtils.getDisplayHeight() * 3 / 5);

        dividerLine.setVisibility(View.VISIBLE);
        buttonsLayout.setVisibility(View.VISIBLE);
        leftButton.setVisibility(View.VISIBLE);
        // Clearing both listeners keeps callbacks from a previous Params off buttons the new
        // Params leaves unset. It also drops the constructor's default dismiss listener from the
        // left button.
        leftButton.setOnClickListener(null);
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setOnClickListener(null);
        ((LinearLayout.LayoutParams) contentLayout.getLayoutParams()).bottomMargin = DisplayUtils.dpToPx(15);

        return this;
    }

    private CustomAlertDialog2 setTitle(String title) {
        this.setTitleWithStyle(title, Typeface.NORMAL);
        return this;
    }

    /**
     * Fake bold thickens the painted strokes on top of whatever style setTitleWithStyle chose, so
     * a NORMAL title with this flag on still looks bold.
     */
    private CustomAlertDialog2 setTitleBold(boolean bold) {
        titleView.getPaint().setFakeBoldText(bold);
        return this;
    }

    private CustomAlertDialog2 setTitleWithStyle(String title, int styleType) {
        // Null, empty or whitespace-only titles hide the view. styleType goes straight to
        // setTypeface, for example Typeface.BOLD.
        if (StringUtils.isBlank(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
            titleView.setTypeface(titleView.getTypeface(), styleType);
        }
        return this;
    }

    /**
     * 设置副标题
     */
    private CustomAlertDialog2 setSubTitle(String subTitle) {
        if (StringUtils.isBlank(subTitle)) {
            subTitleView.setVisibility(View.GONE);
        } else {
            subTitleView.setVisibility(View.VISIBLE);
            subTitleView.setText(subTitle);
        }
        return this;
    }

    private CustomAlertDialog2 setMessage(CharSequence message, final int messageGravity) {
        // Uses isEmpty rather than isBlank, so a whitespace-only message still shows the scroll
        // area.
        if (!StringUtils.isEmpty(message)) {
            messageScrollView.setVisibility(View.VISIBLE);
            messageView.setText(message);
            // The line count is only known once the text has been laid out, so the gravity choice
            // is posted to run after layout.
            messageView.post(new Runnable() {
                @Override
                public void run() {
                    // For example, a one-line message is centred even when messageGravity is
                    // START, while a three-line message gets messageGravity.
                    if (messageView.getLineCount() > 1) {
                        messageView.setGravity(messageGravity);
                    } else {
                        // 单行时水平居中
                        messageView.setGravity(Gravity.CENTER_HORIZONTAL);
                    }
                }
            });
        } else {
            messageScrollView.setVisibility(View.GONE);
        }
        // Always hides the custom content area. setCustomView, which apply runs after this, shows
        // it again when a custom view exists.
        contentLayout.setVisibility(View.GONE);
        return this;
    }

    /**
     * 弹框左按钮+点击回调 默认黑色
     */
    private CustomAlertDialog2 setLeftButton(String leftButtonString, View.OnClickListener clickListener) {
        setLeftButtonStyled(leftButtonString, clickListener, true, false, R.color.color_333333);
        return this;
    }

    /**
     * Shows the button row. Non-blank text makes the left button visible, and its colour is chosen
     * in this order: leftRed gives content_red, otherwise a non-zero leftTextColor resource,
     * otherwise color_333333. Blank text makes the button INVISIBLE rather than GONE, so it keeps
     * its share of the row.
     */
    private CustomAlertDialog2 setLeftButtonStyled(String leftButtonString, final View.OnClickListener clickListener, final boolean autoDismiss, boolean leftRed, @ColorRes int leftTextColor) {
        buttonsLayout.setVisibility(View.VISIBLE);
        if (!StringUtils.isBlank(leftButtonString)) {
            leftButton.setVisibility(View.VISIBLE);
            leftButton.setText(leftButtonString);
            if (leftRed) {
                leftButton.setTextColor(ContextCompat.getColor(leftButton.getContext(), R.color.content_red));
            } else {
                if (leftTextColor != 0) {
                    leftButton.setTextColor(ContextCompat.getColor(leftButton.getContext(), leftTextColor));
                } else {
                    leftButton.setTextColor(ContextCompat.getColor(leftButton.getContext(), R.color.color_333333));
                }
            }
            if (clickListener != null) {
                leftButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        // With autoDismiss the dialog closes before the callback runs. Without it,
                        // the callback has to close the dialog itself.
                        if (autoDismiss) {
                            dismiss();
                        }
                        // An Exception from the caller's listener is reported through Logger and
                        // swallowed, so the tracking call still runs.
                        try {
                            clickListener.onClick(view);
                        } catch (Exception e) {
                            Logger.reportException("CustomAlertDialog Outside Left OnClick Error", e);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
            } else {
                // With no listener the button only dismisses, whatever autoDismiss says.
                leftButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        dismiss();
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
            }
        } else {
            leftButton.setVisibility(View.INVISIBLE);
        }
        return this;
    }

    private CustomAlertDialog2 setRightButton(String rightButtonString, View.OnClickListener clickListener) {
        setRightButtonStyled(rightButtonString, clickListener, true, true);
        return this;
    }

    /**
     * Works like the left button, but the colour is only content_red or content_gray, with no
     * custom colour option.
     */
    private CustomAlertDialog2 setRightButtonStyled(String rightButtonString, final View.OnClickListener clickListener, final boolean autoDismiss, boolean rightRed) {
        buttonsLayout.setVisibility(View.VISIBLE);
        if (!StringUtils.isBlank(rightButtonString)) {
            rightButton.setVisibility(View.VISIBLE);
            rightButton.setText(rightButtonString);
            if (rightRed) {
                rightButton.setTextColor(ContextCompat.getColor(rightButton.getContext(), R.color.content_red));
            } else {
                rightButton.setTextColor(ContextCompat.getColor(rightButton.getContext(), R.color.content_gray));
            }
            if (clickListener != null) {
                rightButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        if (autoDismiss) {
                            dismiss();
                        }
                        try {
                            clickListener.onClick(view);
                        } catch (Exception e) {
                            Logger.reportException("CustomAlertDialog Outside Right OnClick Error", e);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
            } else {
                rightButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        dismiss();
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
            }
        } else {
            rightButton.setVisibility(View.INVISIBLE);
        }
        return this;
    }

    /**
     * Here autoDismiss picks the side rather than the dismiss behaviour. True puts the text on the
     * right button in red, false puts it on the left button in color_333333. Both setRightButton
     * and setLeftButton dismiss on every click. For example, Builder.setLeftButton("OK", l) alone
     * keeps autoDismiss true, so OK appears on the right in red.
     */
    private CustomAlertDialog2 setSingleButton(String btnText, View.OnClickListener clickListener, boolean autoDismiss) {
        dividerLineVertical.setVisibility(View.GONE);
        if (autoDismiss) {
            leftButton.setVisibility(View.GONE);
            this.setRightButton(btnText, clickListener);
        } else {
            rightButton.setVisibility(View.GONE);
            this.setLeftButton(btnText, clickListener);
        }
        return this;
    }

    public interface OnPreDismissListener {
        void onPreDismiss();
    }

    /**
     * Collects settings into one Params, and each setter returns the builder for chaining. Nothing
     * touches a dialog until show, create, createInto or buildListDialog runs.
     */
    public static class Builder {

        private Params params;

        public Builder(Context context) {
            params = new Params();
            params.context = context;
        }

        public Builder setCustomView(View view) {
            params.customView = view;
            return this;
        }

        public Builder setMessage(String message) {
            params.message = message;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            params.message = message;
            return this;
        }

        public Builder setMessageGravity(int gravity) {
            params.messageGravity = gravity;
            return this;
        }

        /**
         * 弹框左按钮+点击回调
         */
        public Builder setLeftButton(String leftButtonString, View.OnClickListener clickListener) {
            setLeftButtonWithDismiss(leftButtonString, clickListener, true);
            return this;
        }

        public Builder setLeftRed(boolean leftRed) {
            params.leftRed = leftRed;
            return this;
        }

        public Builder setLeftTextColor(@ColorRes int leftTextColor) {
            params.leftTextColor = leftTextColor;
            return this;
        }

        /**
         * Always resets autoDismiss to true. setLeftButtonAutoDismiss therefore sets its flag
         * after this call, and a later setRightButtonWithDismiss also resets an earlier false.
         */
        public Builder setLeftButtonWithDismiss(String leftButtonString, View.OnClickListener clickListener, boolean leftDismiss) {
            params.leftButtonText = leftButtonString;
            params.leftListener = clickListener;
            // leftDismiss takes effect only when both buttons have text. With a single button,
            // autoDismiss chooses the side instead.
            params.leftDismiss = leftDismiss;
            params.autoDismiss = true;
            return this;
        }

        public Builder setLeftButtonAutoDismiss(String leftButtonString, View.OnClickListener clickListener, boolean leftDismiss, boolean autoDismiss) {
            setLeftButtonWithDismiss(leftButtonString, clickListener, leftDismiss);
            params.autoDismiss = autoDismiss;
            return this;
        }

        public Builder setRightButton(String rightButtonString, View.OnClickListener clickListener) {
            setRightButtonWithDismiss(rightButtonString, clickListener, true);
            return this;
        }

        public Builder setRightRed(boolean rightRed) {
            params.rightRed = rightRed;
            return this;
        }

        public Builder setRightButtonWithDismiss(String rightButtonString, View.OnClickListener clickListener, boolean rightDismiss) {
            params.rightButtonText = rightButtonString;
            params.rightListener = clickListener;
            params.rightDismiss = rightDismiss;
            params.autoDismiss = true;
            return this;
        }


        /**
         * The Set flag marks the value as explicit, so apply uses it over any value inherited from
         * the dialog's previous Params.
         */
        public Builder setCancelable(boolean cancelable) {
            params.cancelable = cancelable;
            params.cancelableSet = true;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancelable) {
            params.cancelOnTouchOutside = cancelable;
            params.cancelOnTouchOutsideSet = true;
            return this;
        }

        public Builder setTitle(String title) {
            setTitleWithStyle(title, Typeface.NORMAL);
            return this;
        }

        public Builder setTitleBold(boolean bold) {
            params.titleBold = bold;
            return this;
        }

        public Builder setSubTitle(String subTitle) {
            params.subTitle = subTitle;
            return this;
        }

        public Builder setTitleWithStyle(String title, int styleType) {
            params.title = title;
            params.titleStyle = styleType;
            return this;
        }

        /**
         * Goes through the overridden show, so when the activity is finishing the dialog is
         * returned but not shown.
         */
        public CustomAlertDialog2 show() {
            CustomAlertDialog2 dialog = this.create();
            dialog.show();
            return dialog;
        }

        public CustomAlertDialog2 create() {
            return this.createInto(null);
        }

        /**
         * Reuses the given dialog when it is non-null, otherwise constructs one from
         * params.context. Because apply resets the layout first, a reused dialog loses its earlier
         * content and listeners. This same Params becomes the dialog's lastParams.
         */
        public CustomAlertDialog2 createInto(CustomAlertDialog2 dialog) {
            if (dialog == null) {
                CustomAlertDialog2 handler = new CustomAlertDialog2(params.context);
                dialog = handler;
            }
            params.apply(dialog);
            return dialog;
        }

        /**
         * Always builds a new dialog. strArr must not be null, and console becomes the gravity of
         * every item's text, for example Gravity.CENTER.
         */
        public <S extends CharSequence> CustomAlertDialog2 buildListDialog(List<S> strArr, AdapterView.OnItemClickListener listener, int console) {
            CustomAlertDialog2 dialog = new CustomAlertDialog2(params.context);
            params.applyList(dialog, strArr, listener, console);
            return dialog;
        }
    }

    /**
     * Holds every Builder choice and applies them to a dialog. By default the right button is red,
     * the left text is color_333333 and the message gravity is START. Cancel and outside-touch
     * cancel default to true but are marked unset.
     */
    private static class Params {
        public Context context;
        public View customView;
        public CharSequence message;
        public String title;
        //副标题
        public String subTitle;
        public String leftButtonText;
        public String rightButtonText;
        public View.OnClickListener leftListener;
        public View.OnClickListener rightListener;
        public boolean leftDismiss;
        public boolean rightDismiss;
        //标题字体样式
        public int titleStyle = Typeface.NORMAL;
        public boolean autoDismiss = true;
        public boolean cancelable = true;
        public boolean cancelOnTouchOutside = true;
        public boolean cancelableSet = false;
        public boolean cancelOnTouchOutsideSet = false;
        public boolean forceCancelable;
        public int messageGravity = Gravity.START;
        public boolean rightRed = true;
        public boolean leftRed = false;
        @ColorRes
        public int leftTextColor = R.color.color_333333;
        public boolean titleBold = false;

        public void apply(CustomAlertDialog2 dialog) {
            if (dialog == null) {
                return;
            }
            // Order matters here. The reset comes first, and setMessage hides the content area
            // before setCustomView may show it again. The buttons come after both, because
            // setCustomView hides the button row and the button setters make it visible again.
            dialog.applyListLayout();
            dialog.setTitleWithStyle(title, titleStyle);
            dialog.setTitleBold(titleBold);
            dialog.setSubTitle(subTitle);
            dialog.setMessage(message, messageGravity);
            dialog.setCustomView(customView);

            // At most one of the three branches runs. With both labels blank none of them runs,
            // and the buttons stay as applyListLayout left them.
            if (!StringUtils.isBlank(leftButtonText) && StringUtils.isBlank(rightButtonText)) {
                dialog.setSingleButton(leftButtonText, leftListener, autoDismiss);
            }

            if (!StringUtils.isBlank(rightButtonText) && StringUtils.isBlank(leftButtonText)) {
                dialog.setSingleButton(rightButtonText, rightListener, autoDismiss);
            }

            // Only with two buttons do leftDismiss, rightDismiss, leftRed, leftTextColor and
            // rightRed apply, and the vertical divider between the buttons is shown.
            if (!StringUtils.isBlank(leftButtonText) && !StringUtils.isBlank(rightButtonText)) {
                dialog.dividerLineVertical.setVisibility(View.VISIBLE);
                dialog.setLeftButtonStyled(leftButtonText, leftListener, leftDismiss, leftRed, leftTextColor);
                dialog.setRightButtonStyled(rightButtonText, rightListener, rightDismiss, rightRed);
            }

            // Cancelable is resolved in order: the explicit Builder value, else the previous
            // Params on the dialog, else true. A new dialog has no lastParams, so it gets true.
            if (this.cancelableSet) {
                dialog.setCancelable(this.cancelable);
            } else if (dialog.getLastParams() != null) {
                dialog.setCancelable(dialog.getLastParams().cancelable);
            } else {
                dialog.setCancelable(true);
            }

            // Uses the same precedence for outside-touch cancel. Each branch sets the framework
            // flag and the content-frame listener to the same value.
            if (this.cancelOnTouchOutsideSet) {
                dialog.setCanceledOnTouchOutside(this.cancelOnTouchOutside);
                dialog.setCancelContainer(this.cancelOnTouchOutside);
            } else if (dialog.getLastParams() != null) {
                dialog.setCanceledOnTouchOutside(dialog.getLastParams().cancelOnTouchOutside);
                dialog.setCancelContainer(dialog.getLastParams().cancelOnTouchOutside);
            } else {
                dialog.setCanceledOnTouchOutside(true);
                dialog.setCancelContainer(true);
            }

            if (this.forceCancelable) {
                dialog.setCanceledOnTouchOutside(true);
                dialog.setCancelable(true);
                dialog.setOnKeyListener(null);
            }
            // From here on getLastParams returns this object, so the next apply on this dialog
            // inherits its cancel choices.
            dialog.setParams(this);
        }

        public <S extends CharSequence> void applyList(CustomAlertDialog2 dialog, List<S> strArr, AdapterView.OnItemClickListener listener, int console) {
            if (dialog == null) {
                return;
            }
            // Starts from the same reset as apply, then narrows the padding and margins to 5dp. It
            // also hides the message, the button row and the divider, leaving only the title, the
            // subtitle and the list.
            dialog.applyListLayout();
            dialog.contentLayout.setPadding(DisplayUtils.dpToPx(5), 0, DisplayUtils.dpToPx(5), 0);
            ((LinearLayout.LayoutParams) dialog.contentLayout.getLayoutParams()).topMargin = DisplayUtils.dpToPx(5);
            ((LinearLayout.LayoutParams) dialog.contentLayout.getLayoutParams()).bottomMargin = DisplayUtils.dpToPx(5);
            dialog.messageScrollView.setVisibility(View.GONE);
            dialog.buttonsLayout.setVisibility(View.GONE);
            dialog.dividerLine.setVisibility(View.GONE);

            dialog.setTitle(title);
            dialog.setSubTitle(subTitle);

            // The rows sit in a ScrollView, so a long list scrolls inside the content area, whose
            // height applyListLayout capped at three fifths of the display.
            ScrollView scrollView = new ScrollView(context);
            //隐藏垂直滚动条
            scrollView.setVerticalScrollBarEnabled(false);
            final LinearLayoutCompat linearLayout = new LinearLayoutCompat(context);
            linearLayout.setOrientation(LinearLayoutCompat.VERTICAL);
            //在item中间添加一条横向的分割线
            linearLayout.setDividerDrawable(ContextCompat.getDrawable(context, R.drawable.line_h_linearlayoutcompat));
            linearLayout.setShowDividers(LinearLayoutCompat.SHOW_DIVIDER_MIDDLE);
            scrollView.addView(linearLayout);
            scrollView.setScrollbarFadingEnabled(false);

            //展示item列表
            for (int i = 0; i < strArr.size(); i++) {
                // Each row gets its position in strArr as the index reported when it is clicked.
                View item = createListItem(dialog, strArr.get(i), i, listener, console);
                if (item != null) {
                    //确保item占满一整行
                    linearLayout.addView(item, new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT));
                }
            }
            dialog.setCustomView(scrollView);

            // Unlike apply, there is no final default here. With nothing explicit and no previous
            // Params, the dialog keeps its current flags.
            if (this.cancelableSet) {
                dialog.setCancelable(this.cancelable);
            } else if (dialog.getLastParams() != null) {
                dialog.setCancelable(dialog.getLastParams().cancelable);
            }

            if (this.cancelOnTouchOutsideSet) {
                dialog.setCanceledOnTouchOutside(this.cancelOnTouchOutside);
                dialog.setCancelContainer(this.cancelOnTouchOutside);
            } else if (dialog.getLastParams() != null) {
                dialog.setCanceledOnTouchOutside(dialog.getLastParams().cancelOnTouchOutside);
                dialog.setCancelContainer(dialog.getLastParams().cancelOnTouchOutside);
            }

            // This call alone decides the content-frame listener, using only this Params. With the
            // defaults true and true, taps on the frame dismiss. setCancelable(false) on the
            // Builder removes the listener even when outside-touch cancel is still on.
            dialog.setCancelContainer(this.cancelable && this.cancelOnTouchOutside);

            if (this.forceCancelable) {
                dialog.setCanceledOnTouchOutside(true);
                dialog.setCancelable(true);
                dialog.setOnKeyListener(null);
            }
            dialog.setParams(this);
        }

        /**
         * Builds one row as a TextView inflated from the platform's simple_list_item_1 layout,
         * with 16sp grey text and at least 45dp of height.
         */
        public View createListItem(final CustomAlertDialog2 dialog, CharSequence text, final int index, final AdapterView.OnItemClickListener listener, final int console) {
            TextView textView = (TextView) LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, null);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            textView.setTextColor(context.getResources().getColor(R.color.content_gray));
            textView.setPadding(DisplayUtils.dpToPx(10), 0, 0, 0);
            textView.setMinHeight(DisplayUtils.dpToPx(45));
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (listener != null) {
                        // The listener receives null for parent and view and 0 for id, so only the
                        // position is meaningful, for example 2 for the third row. The dismiss
                        // comes after the callback, the reverse of the buttons' autoDismiss order.
                        listener.onItemClick(null, null, index, 0);
                    }
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            textView.setText(text);
            // This padding replaces the 10dp left padding set above, leaving 20dp on each side and
            // none vertically.
            textView.setPadding(DisplayUtils.dpToPx(20), 0, DisplayUtils.dpToPx(20), 0);
            textView.setGravity(console);
            return textView;
        }
    }

}
