package com.dorsavex.lib.xrefresh.recyclerview;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the lists that an XRefreshView refreshes.
 */
public abstract class BaseRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
}
