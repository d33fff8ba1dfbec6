/*
 * Base row holder with helpers that look up views by id and set text on its item view.
 */
package com.dorsavex.modules.category.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A row whose views the adapter looks up by id.
 */
public class ViewHolder extends RecyclerView.ViewHolder {

    public ViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * Searches the row's view tree on every call and returns null when no view has that id.
     */
    public View getView(int id) {
        return itemView.findViewById(id);
    }

    /**
     * The view must be a TextView or a subclass, or the cast throws ClassCastException; a missing
     * id throws NullPointerException.
     */
    public void setText(int id, CharSequence text) {
        ((TextView) getView(id)).setText(text);
    }
}
