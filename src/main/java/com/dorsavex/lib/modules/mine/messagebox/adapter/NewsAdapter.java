/*
 * Binds selected-activity news rows from ThumbnailItem data: the title and subtitle always, and a
 * thumbnail in the big or small image view picked by the item's view type.
 */
package com.dorsavex.lib.modules.mine.messagebox.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dorsavex.lib.modules.mine.R;
import com.dorsavex.lib.modules.mine.model.ThumbnailItem;
import com.milania.common.adapter.holder.RecyclerHolder;
import com.milania.common.adapter.item.ItemViewType;
import com.milania.common.image.ImageLoader;

import java.util.List;

/**
 * Selected activities: news with a big picture, a small one, or none (OTHER).
 */
public class NewsAdapter extends MessageBaseAdapter {

    /**
     * Ordinals 0, 1 and 2 are the view types the items carry.
     */
    public enum ViewType {
        BIG, SMALL, OTHER;

        public int getValue() {
            return ordinal();
        }
    }

    public NewsAdapter(Context context, List<ItemViewType> list) {
        super(context, list);
    }

    @NonNull
    @Override
    public RecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createRow(parent, viewType, R.layout.yit_mine_item_message_news);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerHolder holder, int position) {
        // Other items, such as the placeholder row, are left unbound.
        if (!(items.get(position) instanceof ThumbnailItem)) {
            return;
        }
        ThumbnailItem item = (ThumbnailItem) items.get(position);
        bindRow(holder, item, R.id.tv_item_message_time, item.getDetailUrl());
        holder.setText(R.id.tv_item_message_big_title, item.getTitle());
        holder.setText(R.id.tv_item_message_small_subtitle, item.getSubTitle());
        boolean big = item.getViewType() == ViewType.BIG.getValue();
        boolean small = item.getViewType() == ViewType.SMALL.getValue();
        // Both images get their visibility on every bind because rows are recycled. Example: view
        // type 1 hides the big image, shows the small one and loads the thumbnail into it, while 2
        // or any other value hides both and loads nothing.
        holder.setVisibility(R.id.iv_item_message_big_thumb, big ? View.VISIBLE : View.GONE);
        holder.setVisibility(R.id.iv_item_message_small_thumb, small ? View.VISIBLE : View.GONE);
        if (big || small) {
            ImageLoader.loadImageSafe(holder.getView(big ? R.id.iv_item_message_big_thumb : R.id.iv_item_message_small_thumb),
                    item.getThumbUrl());
        }
    }
}
