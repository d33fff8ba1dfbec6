/*
 * Static helpers that each wrap one prepared view in a DelegateSingleAdapter: an empty-state view
 * set to compact mode with the given tips, a filter view wired to a state-change callback, and a
 * banner inflated from a layout.
 */
package com.dorsavex.modules.search.adapter.delegate;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorsavex.modules.search.R;
import com.dorsavex.modules.search.widgets.SearchResultContentFilterView;
import com.dorsavex.modules.search.widgets.SearchResultEmptyView;
import com.milania.common.adapter.DelegateSingleAdapter;

public class SearchDelegateFactory {

    public static DelegateSingleAdapter createEmptyAdapter(Activity activity, RecyclerView recyclerView, String tips) {
        SearchResultEmptyView emptyView = new SearchResultEmptyView(activity);
        emptyView.showCompact(tips);
        return new DelegateSingleAdapter(emptyView);
    }

    public static DelegateSingleAdapter createFilterAdapter(Activity activity, SearchResultContentFilterView.ClickChangeStateCallback stateCallback) {
        SearchResultContentFilterView filterView = new SearchResultContentFilterView(activity);
        filterView.setClickChangeStateCallback(stateCallback);
        return new DelegateSingleAdapter(filterView);
    }

    public static DelegateSingleAdapter createBannerAdapter(Activity activity, RecyclerView recyclerView) {
        // Inflating against the RecyclerView without attaching gives the banner layout params from
        // that parent, while the adapter decides when the view is added.
        View bannerView = LayoutInflater.from(activity).inflate(R.layout.item_search_result_banner, recyclerView, false);
        return new DelegateSingleAdapter(bannerView);
    }

}
