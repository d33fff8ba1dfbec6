/*
 * Checks two filter panels built on a plain activity. The artwork panel, run by
 * SearchArtworkFilterPresenter, asks the gateway for a match count whenever the selection changes,
 * and on confirm hands the selected values to its listener; sentValues reads the request sent
 * last. The search popup, run by FilterPopupWindow.FilterPopupController, edits its adapter's
 * options and gives the edited section to onConfirm. The section passed to show stays as it was
 * until then.
 */
package com.dorsavex.modules.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorsavex.art.FromProgramStart;
import com.dorsavex.art.Waiting;
import com.dorsavex.m.app.client.api.resp.Api_NodeSEARCHART_ArtFilter;
import com.dorsavex.m.app.client.api.resp.Api_SEARCHART_ClientArtTextSearchCountParam;
import com.dorsavex.modules.search.R;
import com.dorsavex.modules.search.model.SearchSection;
import com.dorsavex.modules.search.model.SearchSectionItem;
import com.dorsavex.modules.search.widgets.FilterPopupWindow;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The filter panels have no screen in the checkout that opens them, so they are set up on a plain
 * activity as a screen would set them up.
 */
@RunWith(RobolectricTestRunner.class)
public class ArtworkFilterPanelsTest extends FromProgramStart {
    private static final String COUNT = "searchArt.clientArtTextSearchCount";

    /**
     * Builds a filter group from JSON with the response type's own deserialize, as a gateway
     * answer would be read.
     */
    private static Api_NodeSEARCHART_ArtFilter filter(String json) {
        return Api_NodeSEARCHART_ArtFilter.deserialize(JsonParser.parseString(json).getAsJsonObject());
    }

    private static JsonArray sentValues() {
        // Takes the last recorded count request, so after each change it holds the newest
        // selection; with no request yet get(-1) throws.
        String param = calls(COUNT).get(calls(COUNT).size() - 1).params.get("param");
        return JsonParser.parseString(param).getAsJsonObject().getAsJsonArray("artFilterValues");
    }

    /**
     * Finds a tag by position: the group's row in the list, its second child holding the value
     * tags, then the tag at index; it needs that row to be laid out.
     */
    private static TextView tag(ArtworkFilterView view, int group, int index) {
        RecyclerView groups = view.findViewById(R.id.rv_filter_content);
        ViewGroup values = (ViewGroup) ((ViewGroup) groups.getChildAt(group)).getChildAt(1);
        return (TextView) values.getChildAt(index);
    }

    @Test
    public void artworkFilterCountsTheSelectionResetsAndConfirms() {
        // Every count answers 12, so the confirm button shows 12 once a count arrives.
        gateway.answer(COUNT, "{\"value\":12}");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SearchArtworkFilterPresenter presenter = new SearchArtworkFilterPresenter(activity);
        activity.setContentView(presenter.getView());
        List<String> confirmed = new ArrayList<>();
        // Keeps the confirmed tags; the count is ignored.
        presenter.setSearchArtworkFilterViewOnClickListener((tags, count) -> confirmed.addAll(tags));

        Api_SEARCHART_ClientArtTextSearchCountParam param = new Api_SEARCHART_ClientArtTextSearchCountParam();
        param.q = "瓷";
        // The search starts with red already chosen, so the panel opens with it selected and
        // counts it.
        param.artFilterValues = Collections.singletonList("red");
        presenter.bind(new SearchArtworkFilterVM(param, Arrays.asList(
                filter("{\"name\":\"颜色\",\"filterValues\":[{\"value\":\"red\",\"showName\":\"红\",\"prefixColor\":\"#FF0000\"},{\"value\":\"blue\",\"showName\":\"蓝\",\"prefixColor\":\"#0000FF\"}]}"),
                filter("{\"name\":\"尺寸\",\"filterValues\":[{\"value\":\"big\",\"showName\":\"大\"}]}"))));
        ArtworkFilterView view = presenter.getView();
        TextView confirm = view.findViewById(R.id.tv_confirm_filter);
        Waiting.until(() -> confirm.getText().toString().contains("12"));
        // The first count carries just the value chosen before the panel opened.
        assertEquals("[\"red\"]", sentValues().toString());
        assertTrue(tag(view, 0, 0).isSelected());

        // Picking a size asks for the count of the whole selection.
        tag(view, 1, 0).performClick();
        // Waits for a request carrying both values, red then big.
        Waiting.until(() -> sentValues().size() == 2);
        assertEquals("[\"red\",\"big\"]", sentValues().toString());

        confirm.performClick();
        // Confirm reports the values, not their show names.
        assertEquals(Arrays.asList("red", "big"), confirmed);

        // Reset clears every selection and counts with no filter.
        view.findViewById(R.id.tv_reset_filter).performClick();
        // The reset is followed by a count with an empty value list.
        Waiting.until(() -> sentValues().size() == 0);
        assertEquals(0, view.countSelected());
        assertFalse(tag(view, 0, 0).isSelected());
    }

    /**
     * Builds an option whose value is its label.
     */
    private static SearchSectionItem option(String label, boolean checked) {
        SearchSectionItem item = new SearchSectionItem();
        item.label = label;
        item.value = label;
        item.checked = checked;
        return item;
    }

    @Test
    public void searchFilterPopupEditsACopyUntilConfirmedAndResetClears() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View anchor = new View(activity);
        activity.setContentView(anchor);
        SearchSection section = new SearchSection();
        section.summary = "价格";
        // The first price range starts checked, the second unchecked.
        section.options = Arrays.asList(option("0-500", true), option("500-2000", false));
        List<SearchSection> confirmed = new ArrayList<>();
        List<String> dismissed = new ArrayList<>();
        FilterPopupWindow.FilterPopupController controller = new FilterPopupWindow.FilterPopupController(activity);
        controller.setOnDisListener(new FilterPopupWindow.FilterPopupController.OnFilterDismissListener() {
            @Override
            public void onConfirm(SearchSection filterData) {
                confirmed.add(filterData);
            }

            @Override
            public void onDismissed(String summary) {
                dismissed.add(summary);
            }
        });

        controller.show(anchor, section);
        // The content view comes from the last popup window Robolectric recorded as shown.
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView tags = content.findViewById(R.id.recyclerView);
        Waiting.until(() -> tags.getChildCount() == 2);
        tags.getChildAt(1).performClick();
        // The section itself is untouched until the user confirms.
        assertFalse(section.options.get(1).checked);

        // Reset unchecks the adapter's options, including the one that started checked.
        content.findViewById(R.id.tv_reset).performClick();
        assertFalse(controller.adapter.getData().get(0).checked);
        // Checks the second option again after the reset, so the confirmed section has only it
        // checked.
        tags.getChildAt(1).performClick();
        content.findViewById(R.id.tv_confirm).performClick();

        // Confirm fires once; dismissing reports the section's summary once as well.
        assertEquals(1, confirmed.size());
        assertFalse(confirmed.get(0).options.get(0).checked);
        assertTrue(confirmed.get(0).options.get(1).checked);
        assertEquals(Collections.singletonList("价格"), dismissed);
    }
}
