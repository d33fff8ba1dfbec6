/*
 * Shows a popup of category tags laid out in a FlowLayout and keeps the tags in step with a
 * ViewPager2 of category pages. Each tag's page index is the FlowLayout child count when the tag
 * was added, so tag order matches page order. Opening the popup marks the tag for the pager's
 * current page. Tapping a tag moves the pager to that page and closes the popup. selectedTag is
 * shared between the show, click and dismiss paths, so whichever tag was last marked is unchecked
 * on every dismiss.
 */
package com.dorsavex.modules.category.widgets;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.viewpager2.widget.ViewPager2;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.dorsavex.modules.category.R;
import com.milania.utils.DisplayUtils;

/**
 * setCategoryProductPagerView must be called before showAt or any tag click, since both read
 * categoryPager without a null check.
 */
public class CategoryPopupWindow extends PopupWindow {

    private Context context;

    /**
     * This is the tag currently shown as checked, set by showAt and by tag clicks. dismiss
     * unchecks it, so no check mark remains after the popup closes.
     */
    private TagView selectedTag;

    private FlowLayout flowLayout;
    private ViewPager2 categoryPager;

    public FlowLayout getFlowLayout() {
        return flowLayout;
    }

    public CategoryPopupWindow(Context context) {
        super(context);
        this.context = context;
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The width is three quarters of the display width, with integer division done first: a
        // 1080-pixel display gives 1080 / 4 = 270, then 270 * 3 = 810 pixels.
        setWidth(DisplayUtils.getDisplayWidth() / 4 * 3);
        setOutsideTouchable(true);
        setFocusable(true);
        // A fully transparent background is set, so the content layout alone decides what the
        // popup looks like.
        ColorDrawable colorDrawable = new ColorDrawable(0x00000000);
        setBackgroundDrawable(colorDrawable);

        View contentView = View.inflate(context, R.layout.yit_category_popupwindow, null);
        contentView.findViewById(R.id.yit_category_popupwondow_arrow).setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        flowLayout = (FlowLayout) contentView.findViewById(R.id.yit_category_popupwondow_flowlayout);

        // This handler only records the click and does not dismiss. Taps on rl_sheet_content
        // therefore keep the popup open, while taps on fl_sheet_content close it.
        contentView.findViewById(R.id.rl_sheet_content).setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        contentView.findViewById(R.id.fl_sheet_content).setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        setContentView(contentView);
    }

    /**
     * Unchecks the remembered tag before the window closes, so the next showAt starts with no
     * stale check mark.
     */
    @Override
    public void dismiss() {
        if (selectedTag != null) {
            selectedTag.setChecked(false);
        }
        super.dismiss();
    }

    public Context getContext() {
        return context;
    }

    public void setCategoryProductPagerView(ViewPager2 viewPager2){
        this.categoryPager = viewPager2;
    }

    /**
     * Removes every tag. Tags added afterwards get indices counted from 0 again.
     */
    public void clearTags(){
        this.flowLayout.removeAllViews();
    }

    /**
     * The index stored under the tag key is the child count before addView. For example, the third
     * tag added gets index 2 and so selects pager page 2.
     */
    public void addTag(String str){
        final TagView tagView = (TagView) View.inflate(getContext(), R.layout.yit_category_popupwindow_tab,null);
        tagView.setText(str);
        tagView.setChecked(false);
        tagView.setTag(R.id.yit_category_popupwindow_tag_key, getFlowLayout().getChildCount());
        tagView.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                if (v instanceof TagView) {
                    // Unchecks the tag for the page currently shown before checking the tapped
                    // one. The bounds check skips this when the pager has more pages than there
                    // are tags.
                    int currentIndex = categoryPager.getCurrentItem();
                    if(currentIndex < flowLayout.getChildCount()){
                        View lastTag = flowLayout.getChildAt(currentIndex);
                        if(lastTag instanceof TagView){
                            ((TagView)lastTag).setChecked(false);
                        }
                    }
                    ((TagView)v).setChecked(true);
                    selectedTag = (TagView) v;
                    Object object = v.getTag(R.id.yit_category_popupwindow_tag_key);
                    if (object != null) {
                        // A tag whose index was never set is left alone: the pager is not moved,
                        // but the popup still closes.
                        int index = (int) object;
                        categoryPager.setCurrentItem(index);
                    }
                }
                // Closing also unchecks selectedTag, which was just set to the tapped tag, so the
                // checked state lasts only until the popup hides.
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        getFlowLayout().addView(tagView);
    }

    /**
     * Marks the tag for the pager's current page before showing. With START gravity and an x
     * offset of a quarter of the display width, the window starts at 270 pixels on a 1080-pixel
     * display and, being 810 wide, reaches the right edge.
     */
    public void showAt(View rootView, int yOff){
        int currentIndex = categoryPager.getCurrentItem();
        if(currentIndex < flowLayout.getChildCount()){
            View lastTag = flowLayout.getChildAt(currentIndex);
            if(lastTag instanceof TagView){
                ((TagView)lastTag).setChecked(true);
                selectedTag = (TagView) lastTag;
            }
        }
        showAtLocation(rootView, Gravity.START | Gravity.TOP, DisplayUtils.getDisplayWidth() / 4, yOff);
    }

}
