/*
 * Lists the child regions of one picker level as rows, marks the checked one, and turns taps into
 * calls on AddressProvinceActivity. A tap checks the row and asks the activity to add the next
 * level's page. At district level, or at city level when source is "2", it submits the result.
 * Each adapter tracks one checked Region and clears the previous one when another is checked.
 */
package com.dorsavex.lib.modules.mine.address;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dorsavex.lib.modules.mine.R;
import com.dorsavex.lib.modules.mine.model.Region;
import com.milania.common.utils.ToastUtils;
import com.milania.common.widgets.YitIconTextView;
import com.milania.utils.StringUtils;

import java.util.List;

public class CityAdapter extends ArrayAdapter<Region> {

    private LayoutInflater inflater;
    private AddressProvinceActivity activity;

    public CityAdapter(Context context, List<Region> objects) {
        super(context, 0, objects);
        // The context must be the picker activity; any other context fails this cast.
        activity = (AddressProvinceActivity) context;
        inflater = LayoutInflater.from(context);
    }

    class ViewHolder {
        TextView tv_text;
        YitIconTextView wgt_status;
    }

    /**
     * Row last checked in this list; it is cleared when another row is checked.
     */
    private Region selected;

    @NonNull
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_address_pro, null);
            ViewHolder holder = new ViewHolder();
            holder.tv_text = (TextView) convertView.findViewById(R.id.tv_text);
            holder.wgt_status = (YitIconTextView) convertView
                    .findViewById(R.id.wgt_status);
            convertView.setTag(holder);
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();

        final Region item = getItem(position);

        holder.tv_text.setText(item.getName());
        // Drawing a checked row, such as one preselected from init, also records it as selected,
        // so a later tap on another row clears its mark.
        if (item.isChecked()) {
            holder.wgt_status.setVisibility(View.VISIBLE);
            holder.tv_text.setTextColor(Color.parseColor("#AD0E11"));
            selectRegion(item);
        } else {
            holder.wgt_status.setVisibility(View.INVISIBLE);
            holder.tv_text.setTextColor(activity.getResources().getColor(
                    R.color.content_gray));
        }

        // Only rows of type below 5 get a click handler.
        if (item.getType() < 5) {
            convertView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // A row with no children can be chosen only at district level (type 4);
                    // otherwise a toast says it cannot be selected.
                    if (StringUtils.isEmpty(item.getCities()) && item.getType() != 4) {
                        ToastUtils.showToast(activity, "此项不可选择");
                        return;
                    }

                    selectRegion(item);

                    // showCities runs first so the selected list already holds this item when
                    // submitResult reads it.
                    activity.showCities(item);
                    if (item.getType() == 4) {
                        activity.submitResult();
                    } else if (item.getType() == 3 && "2".equals(activity.source)) {
                        activity.submitResult();
                    } else {
                        // Redraws the list to move the check mark to the tapped row.
                        notifyDataSetChanged();
                    }
                }
            });
        }


        return convertView;
    }

    /**
     * 清除上个选中值，并设置当前选中值
     */
    private void selectRegion(Region item) {
        if (selected != null) {
            selected.setChecked(false);
        }
        item.setChecked(true);
        selected = item;
    }
}
