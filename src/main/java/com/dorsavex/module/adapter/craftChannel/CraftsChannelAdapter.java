/*
 * Vlayout delegate adapter that lays the channel's modules out in one LinearLayoutHelper block.
 * Each ArtisanSelectionHolder's selectedIndex becomes the view type, which picks the holder to
 * create, and that holder is bound with the same item. The list is held by reference, not copied,
 * so the owner's later changes to it are what this adapter reads.
 */
package com.dorsavex.module.adapter.craftChannel;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.dorsavex.module.adapter.craftChannel.holder.CraftManCrowdBoardHolder;
import com.dorsavex.module.adapter.craftChannel.holder.CraftManHolder;
import com.dorsavex.module.adapter.craftChannel.holder.CraftManLimitPickHolder;

import app.artisan.select.bean.ArtisanSelectionHolder;

import java.util.List;

/**
 * The modules of the craftsman channel, one row each, in the order ArtisanApi lists them. The
 * row's kind is the holder's selectedIndex: 1 the crowdfunding board, 5 the craft flash sale;
 * modules without a row of their own take no room.
 */
public class CraftsChannelAdapter extends DelegateAdapter.Adapter<CraftManHolder> {
    private final List<ArtisanSelectionHolder> crafts;

    public CraftsChannelAdapter(List<ArtisanSelectionHolder> crafts) {
        this.crafts = crafts;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemViewType(int position) {
        // The raw selectedIndex is the view type, so RecyclerView pools and reuses holders per
        // index. Every module with the same index shares one holder type.
        return crafts.get(position).selectedIndex;
    }

    @NonNull
    @Override
    public CraftManHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return CraftManCrowdBoardHolder.create(parent);
        } else if (viewType == 5) {
            return CraftManLimitPickHolder.create(parent);
        }
        // Any other index, such as 3, gets a full-width placeholder of zero height whose bindData
        // does nothing. The position still exists but takes no room.
        View empty = new View(parent.getContext());
        empty.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        return new CraftManHolder(empty) {
            @Override
            public void bindData(ArtisanSelectionHolder selectionInfo) {
            }
        };
    }

    @Override
    public void onBindViewHolder(@NonNull CraftManHolder holder, int position) {
        // Every holder, placeholder included, is bound with the item at its position. A reused
        // holder is simply bound again.
        holder.bindData(crafts.get(position));
    }

    @Override
    public int getItemCount() {
        return crafts.size();
    }
}
