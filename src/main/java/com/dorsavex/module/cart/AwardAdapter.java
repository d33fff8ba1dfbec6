/*
 * Feeds the award items into the dialog's three-column grid. It inflates one cell per item and
 * binds each cell with a fresh AdapterAwardListener, so that claim results rewrite the shared item
 * states.
 */
package com.dorsavex.module.cart;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

class AwardAdapter extends RecyclerView.Adapter<VipUpgradeCouponDialog.AwardViewHolder> {

    final CouponDialogCallback callback;
    /**
     * chosen and chosenItem are one-element arrays created in CouponDialogCallback.onSuccess and
     * also held by ChooseDialogListener, so whatever the claim listeners write here is what the
     * dismiss handler reads.
     */
    final boolean[] chosen;
    final TextView descView;
    final RecyclerView recyclerView;
    /**
     * The items are changed in place by AdapterAwardListener and are read again on every bind.
     */
    final List items;// List<AwardItem>
    final VipUpgradeCouponDialog.AwardItem[] chosenItem;

    AwardAdapter(CouponDialogCallback callback,
    List items, TextView descView,
    boolean[] chosen,
    VipUpgradeCouponDialog.AwardItem[] chosenItem,
    RecyclerView recyclerView) {
        this.callback = callback;
        this.items = items;
        this.descView = descView;
        this.chosen = chosen;
        this.chosenItem = chosenItem;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public VipUpgradeCouponDialog.AwardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dialog_item_cart_vip_coupon_choose, parent, false);
        return new VipUpgradeCouponDialog.AwardViewHolder(
                view, callback.fragment);
    }

    @Override
    public void onBindViewHolder(@NonNull VipUpgradeCouponDialog.AwardViewHolder holder,  int position) {
        VipUpgradeCouponDialog.AwardItem item = (VipUpgradeCouponDialog.AwardItem) items.get(position);
        // Each bind creates a new listener, but every one of them points at this adapter, so they
        // all change the same list and slots.
        holder.bind(callback.context,
                item, position, new AdapterAwardListener(this));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
