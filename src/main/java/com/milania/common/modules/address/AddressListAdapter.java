/*
 * Adapts a list of AddressItem to rows of item_sel_address. Each bind fills the row from the
 * item's address info and selection flag and sets a tap handler. Choosing a row is left to the
 * listener: the adapter never changes the selection or the list itself.
 */
package com.milania.common.modules.address;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsavex.m.app.client.api.resp.Api_USER_RecAddressInfo;
import com.milania.common.R;
import com.milania.utils.StringUtils;

import java.util.List;

/**
 * One row per address: its province and city, and a mark on the selected one. A tap hands the row's
 * item to the listener.
 */
class AddressListAdapter extends RecyclerView.Adapter<AddressListAdapter.Holder> {
    private final Context context;
    private final List<AddressItem> items;
    private final AddressSelectListener listener;

    AddressListAdapter(Context context, List<AddressItem> items, AddressSelectListener listener) {
        this.context = context;
        // The list is kept, not copied, so after changing it the owner must notify the adapter for
        // the rows to match.
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_sel_address, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final AddressItem item = items.get(position);
        Api_USER_RecAddressInfo info = item.getAddressInfo();
        // Null info shows empty text; otherwise the province and city are joined by one space.
        holder.address.setText(info == null ? ""
                : StringUtils.nullToEmpty(info.provinceName) + " " + StringUtils.nullToEmpty(info.cityName));
        // INVISIBLE, not GONE, keeps the mark's space in the row.
        holder.selIcon.setVisibility(item.isSelected() ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands over the item bound to this row. The mark is set only in onBindViewHolder,
                // so the listener must update the selection and notify the adapter for the mark to
                // move.
                listener.onAddressSelected(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView address;
        final ImageView selIcon;

        Holder(View itemView) {
            super(itemView);
            address = itemView.findViewById(R.id.tv_address);
            selIcon = itemView.findViewById(R.id.iv_selIcon);
        }
    }
}
