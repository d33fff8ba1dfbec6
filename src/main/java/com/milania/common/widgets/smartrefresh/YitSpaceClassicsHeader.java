/*
 * A pull-to-refresh header for SmartRefreshLayout, built on the library's InternalClassics base.
 * It inflates its own layout holding arrow, progress, divider and title views, then reads
 * ClassicsHeader style attributes for finish duration, spinner style, drawables, title size,
 * colors and seven status strings. Each string is resolved in order from the XML attribute, then
 * the matching static default field, then a string resource. At runtime onStateChanged switches
 * the title text and the arrow's visibility and rotation per refresh state, and onFinish shows the
 * finish or failed text before delegating to the base class.
 */
package com.milania.common.widgets.smartrefresh;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.internal.ArrowDrawable;
import com.scwang.smartrefresh.layout.internal.InternalClassics;
import com.scwang.smartrefresh.layout.internal.ProgressDrawable;
import com.scwang.smartrefresh.layout.util.SmartUtil;
import com.milania.common.R;

public class YitSpaceClassicsHeader extends InternalClassics<YitSpaceClassicsHeader> implements RefreshHeader {

    /**
     * Static fallbacks are read only in the constructor, so a value set here affects headers
     * created afterwards; null means the string resource is used.
     */
    public static String defaultPullingText;
    public static String defaultRefreshingText;
    public static String defaultLoadingText;
    public static String defaultReleaseText;
    public static String defaultFinishText;
    public static String defaultFailedText;
    public static String defaultSecondaryText;
    /**
     * Divider from the inflated layout, resized by setDividerHeight.
     */
    private View dividerView; //分割线
    protected String pullingText;    //显示下拉Header
    protected String loadingText;    //显示加载中
    protected String releaseText;    //显示释放立即刷新
    protected String refreshingText; //显示正在刷新
    protected String finishText;     //显示加载完成
    protected String failedText;     //显示加载失败
    /**
     * Title shown for the ReleaseToTwoLevel state.
     */
    protected String secondaryText;

    public YitSpaceClassicsHeader(Context context) {
        this(context, null);
    }

    /**
     * The value becomes the raw LayoutParams height, so it is in pixels or a constant such as
     * MATCH_PARENT; requestLayout makes the new height take effect.
     */
    public void setDividerHeight(int dividerHeight) {
        dividerView.getLayoutParams().height = dividerHeight;
        dividerView.requestLayout();
    }

    public YitSpaceClassicsHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // The text is set before the base class runs, and the base class's return value is passed
        // through unchanged.
        if (success) {
            mTitleText.setText(finishText);
        } else {
            mTitleText.setText(failedText);
        }
        return super.onFinish(refreshLayout, success);
    }

    public YitSpaceClassicsHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is inflated into this view itself, so the findViewById calls below find its
        // children and fill the base-class view fields that later setters rely on.
        View.inflate(context, R.layout.yit_srl_classics_header_with_space, this);

        mArrowView = findViewById(R.id.srl_classics_arrow);
        mProgressView = findViewById(R.id.srl_classics_progress);
        dividerView = findViewById(R.id.srl_classics_divider);
        mTitleText = findViewById(R.id.srl_classics_title);
        // A fixed grey title color is applied before any style attribute is read.
        mTitleText.setTextColor(getResources().getColor(R.color.color_999999));
        setArrowResource(0);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ClassicsHeader);

        mFinishDuration = ta.getInt(R.styleable.ClassicsHeader_srlFinishDuration, mFinishDuration);
        // The attribute holds an index into SpinnerStyle.values; when it is absent, the current
        // style's ordinal is used, so the style stays unchanged.
        mSpinnerStyle = SpinnerStyle.values[ta.getInt(R.styleable.ClassicsHeader_srlClassicsSpinnerStyle, mSpinnerStyle.ordinal)];

        // A drawable from the attribute wins; otherwise a grey ArrowDrawable is created only if
        // the layout gave the arrow view no image.
        if (ta.hasValue(R.styleable.ClassicsHeader_srlDrawableArrow)) {
            mArrowView.setImageDrawable(ta.getDrawable(R.styleable.ClassicsHeader_srlDrawableArrow));
        } else if (mArrowView.getDrawable() == null) {
            mArrowDrawable = new ArrowDrawable();
            mArrowDrawable.setColor(0xff666666);
            mArrowView.setImageDrawable(mArrowDrawable);
        }

        // Same rule as the arrow: attribute first, then a grey ProgressDrawable only when the view
        // has no image.
        if (ta.hasValue(R.styleable.ClassicsHeader_srlDrawableProgress)) {
            mProgressView.setImageDrawable(ta.getDrawable(R.styleable.ClassicsHeader_srlDrawableProgress));
        } else if (mProgressView.getDrawable() == null) {
            mProgressDrawable = new ProgressDrawable();
            mProgressDrawable.setColor(0xff666666);
            mProgressView.setImageDrawable(mProgressDrawable);
        }

        if (ta.hasValue(R.styleable.ClassicsHeader_srlTextSizeTitle)) {
            // Read as a pixel dimension and applied with COMPLEX_UNIT_PX, so the size is not
            // scaled a second time; the 16dp fallback is not reached because hasValue was checked.
            mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ta.getDimensionPixelSize(R.styleable.ClassicsHeader_srlTextSizeTitle, SmartUtil.dp2px(16.0F)));
        }

        if (ta.hasValue(R.styleable.ClassicsHeader_srlPrimaryColor)) {
            // Each color attribute is applied only when present, so the 0 fallbacks passed to
            // getColor are never used.
            super.setPrimaryColor(ta.getColor(R.styleable.ClassicsHeader_srlPrimaryColor, 0));
        }
        if (ta.hasValue(R.styleable.ClassicsHeader_srlAccentColor)) {
            setAccentColor(ta.getColor(R.styleable.ClassicsHeader_srlAccentColor, 0));
        }

        // Resolution order, for example: with no srlTextPulling in XML and defaultPullingText set,
        // that static value is used; with neither set, R.string.srl_header_pulling is used.
        if (ta.hasValue(R.styleable.ClassicsHeader_srlTextPulling)) {
            pullingText = ta.getString(R.styleable.ClassicsHeader_srlTextPulling);
        } else if (defaultPullingText != null) {
            pullingText = defaultPullingText;
        } else {
            pullingText = context.getString(R.string.srl_header_pulling);
        }
        if (ta.hasValue(R.styleable.ClassicsHeader_srlTextLoading)) {
            loadingText = ta.getString(R.styleable.ClassicsHeader_srlTextLoading);
        } else if (defaultLoadingText != null) {
            loadingText = defaultLoadingText;
        } else {
            loadingText = context.getString(R.string.srl_header_loading);
        }
        if (ta.hasValue(R.styleable.ClassicsHeader_srlTextRelease)) {
            releaseText = ta.getString(R.styleable.ClassicsHeader_srlTextRelease);
        } else if (defaultReleaseText != null) {
            releaseText = defaultReleaseText;
        } else {
            releaseText = context.getString(R.string.srl_header_release);
        }

        if (ta.hasValue(R.styleable.ClassicsHeader_srlTextFinish)) {
            finishText = ta.getString(R.styleable.ClassicsHeader_srlTextFinish);
        } else if (defaultFinishText != null) {
            finishText = defaultFinishText;
        } else {
            finishText = context.getString(R.string.srl_header_finish);
        }
        if (ta.hasValue(R.styleable.ClassicsHeader_srlTextFailed)) {
            failedText = ta.getString(R.styleable.ClassicsHeader_srlTextFailed);
        } else if (defaultFailedText != null) {
            failedText = defaultFailedText;
        } else {
            failedText = context.getString(R.string.srl_header_failed);
        }
        if (ta.hasValue(R.styleable.ClassicsHeader_srlTextSecondary)) {
            secondaryText = ta.getString(R.styleable.ClassicsHeader_srlTextSecondary);
        } else if (defaultSecondaryText != null) {
            secondaryText = defaultSecondaryText;
        } else {
            secondaryText = context.getString(R.string.srl_header_secondary);
        }

        if (ta.hasValue(R.styleable.ClassicsHeader_srlTextRefreshing)) {
            refreshingText = ta.getString(R.styleable.ClassicsHeader_srlTextRefreshing);
        } else if (defaultRefreshingText != null) {
            refreshingText = defaultRefreshingText;
        } else {
            refreshingText = context.getString(R.string.srl_header_refreshing);
        }

        // Recycled after the last read; ta must not be used past this point.
        ta.recycle();

        mProgressView.animate().setInterpolator(null);

        // In the layout editor the header previews the refreshing state with the arrow hidden; at
        // runtime it starts in the pulling state with the progress view hidden.
        mTitleText.setText(isInEditMode() ? refreshingText : pullingText);

        if (isInEditMode()) {
            mArrowView.setVisibility(GONE);
        } else {
            mProgressView.setVisibility(GONE);
        }
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // Only the arrow is shown, hidden or rotated here; the progress view's visibility is not
        // changed by this method.
        View thisView = mArrowView;
        switch (newState) {
            // Both states show the pulling text and make the arrow visible again, pointing back to
            // 0 degrees.
            case None:
            case PullDownToRefresh:
                mTitleText.setText(pullingText);
                thisView.setVisibility(VISIBLE);
                thisView.animate().rotation(0);
                break;
            // Once refreshing starts or the pull is released, the arrow is hidden and the
            // refreshing text shown.
            case Refreshing:
            case RefreshReleased:
                mTitleText.setText(refreshingText);
                thisView.setVisibility(GONE);
                break;
            // The arrow is turned 180 degrees; its visibility is not touched, so it stays visible
            // from the pulling state.
            case ReleaseToRefresh:
                mTitleText.setText(releaseText);
                thisView.animate().rotation(180);
                break;
            // Two-level release shows the secondary text and turns the arrow back to 0.
            case ReleaseToTwoLevel:
                mTitleText.setText(secondaryText);
                thisView.animate().rotation(0);
                break;
            // States not listed in this switch leave the text and arrow as they were.
            case Loading:
                thisView.setVisibility(GONE);
                mTitleText.setText(loadingText);
                break;
        }
    }

    /**
     * Returns this typed as YitSpaceClassicsHeader so that calls chain on this class.
     */
    @Override
    public YitSpaceClassicsHeader setAccentColor(@ColorInt int primaryColor) {
        super.setAccentColor(primaryColor);
        return this;
    }
}
