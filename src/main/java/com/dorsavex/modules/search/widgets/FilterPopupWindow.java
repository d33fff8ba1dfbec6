/*
 * Shows a full-width dropdown with a two-column grid of checkable filter tags for one search
 * section, plus reset, confirm and shadow views. FilterPopupController builds the popup lazily on
 * the first show(), copies the section's items into the adapter and drops the popup below an
 * anchor. Reset unchecks those copies in place. Confirm dismisses the popup and hands the section,
 * with the copies as its options, to onConfirm. Every dismissal also reports the section's summary
 * through onDismissed.
 */
package com.dorsavex.modules.search.widgets;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.dorsavex.modules.search.R;
import com.dorsavex.modules.search.adapter.FilterTagsAdapter;
import com.dorsavex.modules.search.model.SearchSection;
import com.dorsavex.modules.search.model.SearchSectionItem;
import com.milania.common.widgets.MaxHeightRecyclerView;
import com.milania.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class FilterPopupWindow extends PopupWindow {

    /**
     * On API 24 the height is set from the anchor's visible bottom edge. For example, a 1920px
     * display with an anchor ending at y=300 gives the popup 1620px. Other API levels keep the
     * WRAP_CONTENT height set in createPopup.
     */
    @Override
    public void showAsDropDown(View anchor) {
        // On API 24 the height is limited to the visible space below the anchor
        if (Build.VERSION.SDK_INT == 24) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }

    /**
     * Builds, fills and reacts to a single FilterPopupWindow. It is also the click listener for
     * the reset, confirm and shadow views, which it tells apart by view id.
     */
    public static class FilterPopupController implements View.OnClickListener {

        private Context context;
        private FilterPopupWindow popupWindow;
        public FilterTagsAdapter adapter;
        private OnFilterDismissListener dismissListener;
        /**
         * This is the section most recently passed to show(). Confirm replaces its options and the
         * dismiss listener reads its summary, so show() must run before either.
         */
        private SearchSection filterData;
        public List<SearchSectionItem> selectedItems = new ArrayList<>();

        public FilterPopupController(Context context) {
            this.context = context;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            int id = v.getId();
            // Reset only clears checked on the adapter's items and redraws. Nothing reaches the
            // listener until confirm.
            if (id == R.id.tv_reset) {
                if (adapter != null) {
                    List<SearchSectionItem> list = adapter.getData();
                    for (SearchSectionItem item : list) {
                        item.checked = false;
                    }
                    adapter.notifyDataSetChanged();
                }
            } else if (id == R.id.tv_confirm) {
                // dismiss() invokes the OnDismissListener set in createPopup, so onDismissed fires
                // before onConfirm on this path.
                if (popupWindow != null) {
                    popupWindow.dismiss();
                    if (dismissListener != null) {
                        this.filterData.options = adapter.getData();
                        dismissListener.onConfirm(filterData);
                    }
                }
            } else if (id == R.id.v_shadow) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        /**
         * Inflates the layout, wires the three clickable views to this controller and creates the
         * adapter. show() calls it only while popupWindow is null, then reuses the popup and
         * adapter.
         */
        public FilterPopupWindow createPopup() {
            popupWindow = new FilterPopupWindow();
            View contentView = LayoutInflater.from(context).inflate(R.layout.pop_top_filter, null);
            MaxHeightRecyclerView recyclerView = (MaxHeightRecyclerView) contentView.findViewById(R.id.recyclerView);
            TextView resetView = (TextView) contentView.findViewById(R.id.tv_reset);
            TextView confirmView = (TextView) contentView.findViewById(R.id.tv_confirm);
            View shadowView = contentView.findViewById(R.id.v_shadow);
            resetView.setOnClickListener(this);
            confirmView.setOnClickListener(this);
            shadowView.setOnClickListener(this);

            // Caps the list at two thirds of the display height minus 120dp in pixels. For
            // example, a 1920px display where 120dp is 360px gives 1280 - 360 = 920px.
            recyclerView.setMaxHeight(DisplayUtils.getDisplayHeight() * 2 / 3 - DisplayUtils.dpToPx(120.0F));

            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
            adapter = new FilterTagsAdapter();
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.setAdapter(adapter);

            popupWindow.setContentView(contentView);
            popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
            // A non-null background together with focusable and outside-touchable lets outside
            // taps and the back key dismiss the popup.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setFocusable(true);
            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss() {
                    if (dismissListener != null) {
                        dismissListener.onDismissed(filterData.summary);
                    }
                }
            });
            return popupWindow;
        }

        public void show(View anchorView, SearchSection data) {
            filterData = data;
            if (popupWindow == null) {
                createPopup();
            }

            // Work on copies so the section's items stay untouched until confirmed
            if (adapter != null) {
                selectedItems.clear();
                for (SearchSectionItem item : data.options) {
                    SearchSectionItem s = new SearchSectionItem();
                    s.checked = item.checked;
                    s.label = item.label;
                    s.count = item.count;
                    s.extra = item.extra;
                    s.value = item.value;
                    selectedItems.add(s);
                }
                adapter.setItems(selectedItems);
            }
            popupWindow.showAsDropDown(anchorView);
        }

        public void setOnDisListener(OnFilterDismissListener listener) {
            dismissListener = listener;
        }

        /**
         * onConfirm receives the section with its options replaced by the edited copies.
         * onDismissed receives the section's summary as it stands when the popup closes.
         */
        public interface OnFilterDismissListener {
            void onConfirm(SearchSection filterData);
            void onDismissed(String summary);
        }
    }
}
