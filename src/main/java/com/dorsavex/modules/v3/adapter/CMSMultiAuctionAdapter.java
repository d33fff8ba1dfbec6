/*
 * Adapter for the three-auction module that supplies no rows. Every loadItems call returns a fresh
 * empty list, createContentView gives a blank View with the parent's context, and bindContent
 * leaves it untouched.
 */
package com.dorsavex.modules.v3.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorsavex.m.app.client.api.resp.Api_NodeCMS_ModuleDataV2;
import com.milania.common.adapter.holder.RecyclerHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The block of three auctions (h5AuctionThree). The checkout has no reader for this block's entities, so it yields no rows
 * and the block is left out of the page.
 */
class CMSMultiAuctionAdapter extends CMSAdapter<Object> {

    CMSMultiAuctionAdapter(@NonNull Api_NodeCMS_ModuleDataV2 moduleData) {
        super(moduleData);
    }

    @Override
    List<Object> loadItems() {
        return new ArrayList<>();
    }

    @Override
    View createContentView(ViewGroup parent) {
        return new View(parent.getContext());
    }

    @Override
    void bindContent(@NonNull RecyclerHolder holder, int position, @Nullable Object item) {
    }

    @Override
    int getBodyViewType() {
        // This is the view type of the body rows; it is kept apart from the 1016 and 1017 used by
        // the sibling adapters.
        return 1015;
    }
}
