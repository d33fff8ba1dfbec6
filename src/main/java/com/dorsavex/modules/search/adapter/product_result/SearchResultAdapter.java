/*
 * Turns a list of result entries into rows whose view type is the entry's index, so holders are
 * reused only among entries of one type. A holder is made by creating the item for the type,
 * taking the view that item builds or else inflating its layout, and attaching that view to the
 * item. Binding then hands the entry and its position to that item. The list is the caller's own,
 * so the caller changes it and notifies.
 */
package com.dorsavex.modules.search.adapter.product_result;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsavex.modules.search.adapter.product_result.items.ArtArtisanItem;
import com.dorsavex.modules.search.adapter.product_result.items.ArtEmptyItem;
import com.dorsavex.modules.search.adapter.product_result.items.ArtworkProductItem;
import com.dorsavex.modules.search.adapter.product_result.items.AuctionProductItem;
import com.dorsavex.modules.search.adapter.product_result.items.BoardInfoItem;
import com.dorsavex.modules.search.adapter.product_result.items.RecommendTitleItem;
import com.dorsavex.modules.search.adapter.product_result.items.SearchEmptyItem;
import com.dorsavex.modules.search.adapter.product_result.items.SingleProductItem;
import com.dorsavex.modules.search.adapter.product_result.items.SpellCheckItem;
import com.dorsavex.modules.search.adapter.product_result.items.UnknownItem;
import com.dorsavex.modules.search.model.ResultEntry;
import com.milania.common.adapter.item.BaseAdapterItem;
import com.milania.common.modules.recommend.video.VideoPlayQueue;

import java.util.List;

/**
 * The rows of a search result, each drawn by the item of its entry type (the index that
 * SearchDataLoader gives it): 0 a product, 4 a recommendation title, 5 no results, 6 spelling suggestions,
 * 7 a board, 8 an auction, 9 an artwork, 10 no artworks, 11 an artisan; any other type is shown
 * as unknown.
 */
public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.ItemViewHolder> {
    /**
     * Held, not copied: ProductSearchFragment fills and clears this same list and then calls
     * notifyDataSetChanged.
     */
    private final List<ResultEntry> entries;
    private final String query;
    /**
     * One queue for the whole adapter, shared by every product, auction and artwork item it
     * creates.
     */
    private final VideoPlayQueue videoHelper = new VideoPlayQueue(this);

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * The item that draws this holder's view; it lives as long as the holder and gets each new
         * entry through bindData.
         */
        final BaseAdapterItem<ResultEntry> item;

        ItemViewHolder(View view, BaseAdapterItem<ResultEntry> item) {
            super(view);
            this.item = item;
        }
    }

    public SearchResultAdapter(List<ResultEntry> entries, String query) {
        this.entries = entries;
        this.query = query;
    }

    @Override
    public int getItemViewType(int position) {
        // The entry's index is the view type that createItem switches on. For example, an entry
        // with index 8 gets an AuctionProductItem, and one with index 2 falls to UnknownItem.
        return entries.get(position).index;
    }

    private BaseAdapterItem<ResultEntry> createItem(int type) {
        switch (type) {
            case 0:
                return new SingleProductItem(true, true, videoHelper, query, "search");
            case 4:
                return new RecommendTitleItem();
            case 5:
                return new SearchEmptyItem(query);
            case 6:
                return new SpellCheckItem();
            case 7:
                return new BoardInfoItem(false, query);
            case 8:
                return new AuctionProductItem(true, true, videoHelper, query, "search");
            case 9:
                return new ArtworkProductItem(true, true, videoHelper, query, "search");
            case 10:
                return new ArtEmptyItem(query);
            case 11:
                return new ArtArtisanItem(query, "search");
            default:
                return new UnknownItem();
        }
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A new item per holder, so no two holders share item state.
        BaseAdapterItem<ResultEntry> item = createItem(viewType);
        View view = item.createView(parent.getContext(), parent);
        // When createView returns null, the view comes from the item's layout resource instead. It
        // is inflated without attaching because RecyclerView adds it itself.
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(item.getLayoutResId(), parent, false);
        }
        // The view is attached before the holder exists, so the item is ready when the first
        // bindData comes.
        item.attachView(view);
        return new ItemViewHolder(view, item);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        holder.item.bindData(entries.get(position), position);
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }
}
