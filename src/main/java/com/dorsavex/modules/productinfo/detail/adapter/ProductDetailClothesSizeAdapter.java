/*
 * Turns a list of JSON size objects into a table in a vlayout list. setData takes the column names
 * from the first object's keys. Row 0 shows those names, and each later row shows one size's
 * values in the same order. Rows are reused, so every bind clears the row and rebuilds equal-width
 * cells.
 */
package com.dorsavex.modules.productinfo.detail.adapter;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.milania.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The size chart of a clothing product: a header row with the measure names (the keys of the
 * first size), then one row a size with its values in the same order.
 */
public class ProductDetailClothesSizeAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private List<JsonObject> sizes = new ArrayList<>();
    private final List<String> columns = new ArrayList<>();

    /**
     * sizes must not be null. An empty list gives no columns and, through getItemCount, no rows.
     */
    public void setData(List<JsonObject> sizes) {
        this.sizes = sizes;
        columns.clear();
        if (!sizes.isEmpty()) {
            // Gson keeps keys in the order they appear in the JSON, so the columns follow that
            // order. Keys that only later sizes have are not shown.
            columns.addAll(sizes.get(0).keySet());
        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int padding = DisplayUtils.dpToPx(15f);
        row.setPadding(padding, padding / 3, padding, padding / 3);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LinearLayout row = (LinearLayout) holder.itemView;
        row.removeAllViews();
        for (String column : columns) {
            TextView cell = new TextView(row.getContext());
            cell.setGravity(Gravity.CENTER);
            cell.setTextSize(12);
            cell.setTextColor(Color.parseColor(position == 0 ? "#999999" : "#333333"));
            // Example with sizes M (chest 96) and L (chest 100), keyed size and chest: row 0 reads
            // size|chest, row 1 reads M|96 and row 2 reads L|100. A key that a size lacks shows as
            // empty.
            cell.setText(position == 0 ? column : text(sizes.get(position - 1).get(column)));
            row.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    private static String text(JsonElement element) {
        return element == null || element.isJsonNull() ? "" : element.getAsString();
    }

    @Override
    public int getItemCount() {
        // One extra row is added for the header, but there are no rows at all when there are no
        // sizes.
        return sizes.isEmpty() ? 0 : sizes.size() + 1;
    }
}
