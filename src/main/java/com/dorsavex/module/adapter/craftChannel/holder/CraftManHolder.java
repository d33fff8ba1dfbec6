/*
 * Abstract RecyclerView holder for channel rows. Subclasses wrap their item view and implement
 * bindData, which the adapter calls each time it binds a position, possibly many times on one
 * reused holder.
 */
package com.dorsavex.module.adapter.craftChannel.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.artisan.select.bean.ArtisanSelectionHolder;

/**
 * A module row of the craftsman channel, bound to the selection answer it shows.
 */
public abstract class CraftManHolder extends RecyclerView.ViewHolder {

    public CraftManHolder(@NonNull View itemView) {
        super(itemView);
    }

    public abstract void bindData(ArtisanSelectionHolder selectionInfo);
}
