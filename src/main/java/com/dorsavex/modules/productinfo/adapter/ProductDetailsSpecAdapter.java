/*
 * Renders spec attributes, each a JSON object with name and value fields, as two-column rows in a
 * vlayout list. Rows are built in code, with the name in a fixed 90dp column and the value taking
 * the rest of the width. The row at index flag gets the full padding below it and the other rows a
 * third of it. Both the list and flag can be replaced later, and the caller then refreshes the
 * adapter.
 */
package com.dorsavex.modules.productinfo.adapter;

import android.graphics.Color;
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
 * The spec table of a product with structured attributes: one row an attribute, its name and its
 * value. flag is the position of the last row shown, which closes the table with a wider gap.
 */
public class ProductDetailsSpecAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private final int padding = DisplayUtils.dpToPx(15f);
    private List<JsonObject> data = new ArrayList<>();
    private int flag;

    public ProductDetailsSpecAdapter(int flag) {
        this.flag = flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    /**
     * Keeps the caller's list itself rather than a copy, and does not notify.
     */
    public void setData(List<JsonObject> data) {
        this.data = data;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Binding finds the two text views by child index, with the name at 0 and the value at 1,
        // so their order here must stay.
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView name = new TextView(parent.getContext());
        name.setTextColor(Color.parseColor("#999999"));
        name.setTextSize(13);
        row.addView(name, new LinearLayout.LayoutParams(DisplayUtils.dpToPx(90f), ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView value = new TextView(parent.getContext());
        value.setTextColor(Color.parseColor("#333333"));
        value.setTextSize(13);
        row.addView(value, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LinearLayout row = (LinearLayout) holder.itemView;
        JsonObject attribute = data.get(position);
        ((TextView) row.getChildAt(0)).setText(text(attribute.get("name")));
        ((TextView) row.getChildAt(1)).setText(text(attribute.get("value")));
        // Padding is 15dp on the sides. At 3x density that is 45px, which gives 15px above and
        // below a row, or 45px below the flag row.
        row.setPadding(padding, padding / 3, padding, position == flag ? padding : padding / 3);
    }

    private static String text(JsonElement element) {
        // A missing field or a JSON null shows as empty text. Gson throws if the field is an
        // object or an array.
        return element == null || element.isJsonNull() ? "" : element.getAsString();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
