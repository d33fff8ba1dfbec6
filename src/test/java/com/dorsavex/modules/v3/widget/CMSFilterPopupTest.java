/*
 * Drives FilterPopupWindow under Robolectric: the gateway is given a filter list, the popup is
 * shown below an anchor, and the test waits for the request and the rendered tag rows before it
 * checks the selection and clicks. The tag helper walks from the content view to a RecyclerView
 * row, then to that row's second child, then to one tag, so both tests depend on that nesting. The
 * first test confirms a selection through the listener. The second checks that a header click only
 * dismisses the popup.
 */
package com.dorsavex.modules.v3.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorsavex.art.FromProgramStart;
import com.dorsavex.art.Waiting;
import com.dorsavex.modules.filter.MainPageArtFilterValueVM;
import com.dorsavex.modules.search.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The CMS tab strip's filter popup: it asks the gateway for the artwork filters with the current
 * selection marked, and hands the confirmed selection back.
 */
@RunWith(RobolectricTestRunner.class)
public class CMSFilterPopupTest extends FromProgramStart {
    private static final String FILTERS = "searchArt.artSearchScreenV3";

    /**
     * Returns the tag at a group row and index, or null if any level is missing, so Waiting.until
     * can poll before the list is bound; child 1 of a row is taken as the values container, so
     * tag(content, 1, 0) is the first value of the second group.
     */
    private static TextView tag(View content, int group, int index) {
        // Null while the loading view holds the filters' place.
        RecyclerView groups = content.findViewById(R.id.rv_filter_content);
        ViewGroup row = groups == null ? null : (ViewGroup) groups.getChildAt(group);
        ViewGroup values = row == null ? null : (ViewGroup) row.getChildAt(1);
        return values == null ? null : (TextView) values.getChildAt(index);
    }

    @Test
    public void popupLoadsTheFiltersWithTheSelectionAndConfirmsIt() {
        // Two filter groups: the first has two values and externalFiltering set, the second has
        // one value and no externalFiltering field; the popup's FILTERS request gets this body.
        gateway.answer(FILTERS, "{\"filters\":["
                + "{\"name\":\"颜色\",\"externalFiltering\":true,\"filterValues\":[{\"value\":\"red\",\"showName\":\"红\"},{\"value\":\"blue\",\"showName\":\"蓝\"}]},"
                + "{\"name\":\"尺寸\",\"filterValues\":[{\"value\":\"big\",\"showName\":\"大\"}]}]}");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        View anchor = new View(activity);
        root.addView(anchor, new FrameLayout.LayoutParams(1080, 120));
        activity.setContentView(root);
        FilterPopupWindow popup = new FilterPopupWindow(new TextView(activity), activity);
        // Collects the listener's three arguments in call order: the selection list, the count,
        // and the "sift" entry of the event map.
        List<Object> confirmed = new ArrayList<>();
        popup.setPopupWindowOnClickListener((list, count, eventMore) -> {
            confirmed.add(list);
            confirmed.add(count);
            confirmed.add(eventMore.get("sift"));
        });

        // Preselecting "red" before the popup is shown means the loaded list must come back with
        // red marked, which the two isSelected checks verify for group 0.
        popup.setSelectedFilters(new ArrayList<>(Arrays.asList("red")));
        popup.showAsDropDown(anchor);
        View content = popup.getContentView();
        // Waits for exactly one filter call and for the second group's first tag, which exists
        // only after the response is bound.
        Waiting.until(() -> calls(FILTERS).size() == 1 && tag(content, 1, 0) != null);
        assertTrue(tag(content, 0, 0).isSelected());
        assertFalse(tag(content, 0, 1).isSelected());

        // Adds "big" from the second group, so the confirmed selection is red plus big: count 2,
        // each value VM carries its group's externalFiltering flag (true for the first, false
        // where the field is absent), and sift joins name_showName pairs with a comma.
        tag(content, 1, 0).performClick();
        content.findViewById(R.id.tv_confirm_filter).performClick();

        assertFalse(popup.isShowing());
        assertEquals(Arrays.asList(new MainPageArtFilterValueVM(true, "red"), new MainPageArtFilterValueVM(false, "big")), confirmed.get(0));
        assertEquals(2, confirmed.get(1));
        assertEquals("颜色_红,尺寸_大", confirmed.get(2));
    }

    @Test
    public void tappingTheHeaderClosesWithoutConfirming() {
        // An empty filter list is enough, since only the header path is exercised.
        gateway.answer(FILTERS, "{\"filters\":[]}");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View anchor = new View(activity);
        activity.setContentView(anchor);
        TextView header = new TextView(activity);
        FilterPopupWindow popup = new FilterPopupWindow(header, activity);
        List<Object> confirmed = new ArrayList<>();
        popup.setPopupWindowOnClickListener((list, count, eventMore) -> confirmed.add(list));

        popup.showAsDropDown(anchor);
        // The TextView given to the constructor acts as the header; clicking it must close the
        // popup and leave confirmed empty.
        header.performClick();

        assertFalse(popup.isShowing());
        assertTrue(confirmed.isEmpty());
    }
}
