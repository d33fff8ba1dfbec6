/*
 * Shows a titled group of selectable filter tags in a wrapping line layout with an expand/collapse
 * toggle. bindData stores the line limit and the expanded flag, then rebuilds every tag view.
 * Clicking a tag toggles its selected flag in place, restyles it and reports it. After each
 * measure, a posted check shows the toggle as 展开 when lines are hidden, or as 收起 when expanded
 * past the limit. Both the text toggle and the arrow toggle notify the expand listener first and
 * then flip the expanded state.
 */
package com.dorsavex.auction.modules.search.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.dorsavex.auction.R;
import com.dorsavex.auction.filter.AuctionFilterValue;
import com.milania.common.widgets.AutoSwitchLineViewGroup;
import com.milania.common.widgets.YitIconTextView;

import java.util.List;

public class SearchFilterItemView extends RelativeLayout {

    LayoutInflater inflater;
    private TextView titleView;
    private YitIconTextView arrowView;
    private TextView changeLineView;
    private AutoSwitchLineViewGroup tagListView;

    /** -1表示不限制 */
    private int maxShowLine = -1;
    private boolean expanded = false;

    private SelectListener selectListener;
    private ExpandListener expandListener;


    public SearchFilterItemView(Context context) {
        this(context, null);
    }

    public SearchFilterItemView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public SearchFilterItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        RelativeLayout.inflate(getContext(), R.layout.item_search_filter,this);
        inflater = LayoutInflater.from(getContext());
        titleView = findViewById(R.id.tv_title);
        arrowView = findViewById(R.id.icon_arrow);
        changeLineView = findViewById(R.id.tv_change_line);
        tagListView = findViewById(R.id.aslv_tag_list);
    }

    /**
     * Hides the toggle before rebuilding, so it reappears only if the next measure pass finds
     * hidden or excess lines. tagList must be non-null.
     */
    public void bindData(String title, List<AuctionFilterValue> tagList, int maxShowLine, boolean expanded) {
        titleView.setText(title);
        changeLineView.setVisibility(View.GONE);
        arrowView.setVisibility(View.GONE);
        this.maxShowLine = maxShowLine;
        this.expanded = expanded;

        addTags(tagList);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Posted so the check runs after this measure pass, once the tag group has its line count.
        // The text comparison avoids re-setting the same state on every measure.
        titleView.post(() -> {
            if (tagListView.hasHiddenLines()) {
                if (changeLineView.getVisibility() == View.VISIBLE && "展开".contentEquals(changeLineView.getText())) {
                    return;
                }
                changeLineView.setVisibility(View.VISIBLE);
                arrowView.setVisibility(View.VISIBLE);
                arrowView.setText(R.string.icon_down);
                changeLineView.setText("展开");
            } else if (maxShowLine != -1 && tagListView.getLineCount() > maxShowLine) {
                if (changeLineView.getVisibility() == View.VISIBLE && "收起".contentEquals(changeLineView.getText())) {
                    return;
                }
                changeLineView.setVisibility(View.VISIBLE);
                arrowView.setVisibility(View.VISIBLE);
                arrowView.setText(R.string.icon_up);
                changeLineView.setText("收起");
            }
        });
    }


    public void setSasListener(ExpandListener listener){
        this.expandListener = listener;
    }

    public void setSelectListener(SelectListener selectListener){
        this.selectListener = selectListener;
    }

    private void addTags(List<AuctionFilterValue> tagList) {
        tagListView.removeAllViews();
        for (int i = 0; i < tagList.size(); i++) {
            AuctionFilterValue tag = tagList.get(i);
            // Inflated with this view as parent only to get layout params, without attaching it;
            // the tag group adds it.
            TextView tagView = (TextView) inflater.inflate(R.layout.item_auciton_filter_tag, this, false);
            bindTag(tag, tagView);
            tagView.setOnClickListener(tagClickListener);
            tagListView.addView(tagView);
        }
        // Listeners are reassigned on each bind, replacing earlier ones. The listener is told the
        // new state before it is applied.
        changeLineView.setOnClickListener((v)->{
            if (expandListener !=null){
                expandListener.onExpandChanged(!expanded);
            }
            setExpanded(!expanded);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        arrowView.setOnClickListener((v)->{
            if (expandListener !=null){
                expandListener.onExpandChanged(!expanded);
            }
            setExpanded(!expanded);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Applies the bound expanded flag so the tag group starts with the matching line limit.
        setExpanded(expanded);

    }

    private void setExpanded(boolean expanded) {
        this.expanded = expanded;
        if (expanded) {
            // Expanded passes -1; collapsed passes the bound limit, which may itself be -1.
            tagListView.setMaxShowLine(-1);
        } else {
            tagListView.setMaxShowLine(maxShowLine);
        }
    }

    private static void bindTag(AuctionFilterValue tag, TextView tagView) {
        tagView.setText(tag.showName);
        tagView.setBackgroundResource(tag.selected ? R.drawable.bg_gray_border_red : R.drawable.bg_gray_roundcorner);
        tagView.setTextColor(ContextCompat.getColor(tagView.getContext(),tag.selected ? R.color.color_C13B38 : R.color.color_333333));
        tagView.setTag(tag);
    }

    /**
     * Mutates the AuctionFilterValue object directly, so the caller's list holds the new
     * selection. The click is tracked whether or not the view carries a tag.
     */
    private View.OnClickListener tagClickListener = (v) -> {
        if (v.getTag() instanceof AuctionFilterValue && v instanceof TextView) {
            AuctionFilterValue tag = (AuctionFilterValue) v.getTag();
            tag.selected = !tag.selected;
            bindTag(tag, (TextView) v);
            if (selectListener!=null){
                selectListener.onTagSelected(tag);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    };

    /**
     * Called after a tag's selected flag has been toggled and the tag has been restyled.
     */
    public interface SelectListener {
        void onTagSelected(AuctionFilterValue value);
    }

    public interface ExpandListener {
        /**
         * 标签展开被改变
         */
        void onExpandChanged(boolean expanded);
    }

}
