/*
 * Checks two CMS tab-strip widgets. CMSTabView is bound to one navigation entry and its selected
 * state is toggled, which must swap the title between the normal and selected colors and show or
 * hide the indicator. CMSTabExposeView gets three tabs with the middle one selected. Clicking its
 * more area opens a popup grid that mirrors the tabs and the selection, and tapping a cell closes
 * the popup and reports the new index through the select action.
 */
package com.dorsavex.modules.v3.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorsavex.art.FromProgramStart;
import com.dorsavex.m.app.client.api.resp.Api_CMS_CmsNavigation;
import com.dorsavex.modules.cms.R;
import com.milania.common.tuple.AppColors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The CMS tab strip: a tab cell, and the tab-more popup that switches tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class CMSTabsTest extends FromProgramStart {

    /**
     * Builds a navigation entry that carries only a title.
     */
    private static Api_CMS_CmsNavigation tab(String title) {
        Api_CMS_CmsNavigation navigation = new Api_CMS_CmsNavigation();
        navigation.title = title;
        return navigation;
    }

    @Test
    public void tabShowsItsTitleAndMarksSelection() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CMSTabView tabView = new CMSTabView(activity);
        // Of the three colors passed, the checks below expect the first to be the unselected text
        // color and the second the selected one.
        tabView.bindView(tab("艺术"), 1, 0, AppColors.tabNormal, AppColors.tabSelected, AppColors.redColor);
        TextView title = tabView.findViewById(R.id.tv_cms_tab_text);
        assertEquals("艺术", title.getText().toString());

        tabView.setSelected(true);
        assertEquals(AppColors.tabSelected, title.getCurrentTextColor());
        assertEquals(View.VISIBLE, tabView.findViewById(R.id.v_cms_tab_indicator).getVisibility());
        tabView.setSelected(false);
        assertEquals(AppColors.tabNormal, title.getCurrentTextColor());
        // INVISIBLE rather than GONE is expected, so the indicator keeps its space when the tab is
        // unselected.
        assertEquals(View.INVISIBLE, tabView.findViewById(R.id.v_cms_tab_indicator).getVisibility());
    }

    @Test
    public void morePopupListsTheTabsAndSwitchesToTheTappedOne() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        CMSTabExposeView strip = new CMSTabExposeView(activity);
        root.addView(strip);
        activity.setContentView(root);
        List<Integer> switched = new ArrayList<>();
        strip.setList(Arrays.asList(tab("推荐"), tab("艺术"), tab("拍卖")));
        strip.setSelectPosition(1);
        // The action returns a value, so the lambda returns null; it records each index the strip
        // switches to.
        strip.setTabSelectAction(i -> {
            switched.add(i);
            return null;
        });

        strip.findViewById(R.id.v_more_tab_click).performClick();
        // The strip does not hand out its popup, so the latest popup shown in the application is
        // fetched through the shadow.
        PopupWindow popup = shadowOf(activity.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // The more label turns into the up arrow while the popup is open.
        assertEquals("▲", ((TextView) strip.findViewById(R.id.tv_more_tab)).getText().toString());
        RecyclerView grid = popup.getContentView().findViewById(R.id.rv_expose_content);
        // The grid is measured and laid out by hand so that view holders exist for
        // findViewHolderForAdapterPosition; without layout those lookups return null.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 1080, 1000);
        assertEquals(3, grid.getAdapter().getItemCount());
        assertTrue(grid.findViewHolderForAdapterPosition(1).itemView.isSelected());

        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        // Idles the main looper so work posted by the click, such as the dismissal and the switch,
        // runs before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(popup.isShowing());
        assertEquals(Arrays.asList(2), switched);
        // After a switch from the popup, the all-tabs label is expected to be hidden.
        assertEquals(View.GONE, strip.findViewById(R.id.tv_all_tab).getVisibility());
    }
}
