/*
 * Lists suggested search keywords in a RecyclerView, one text row per keyword, and leaves exposure
 * and click handling to a subclass through two abstract hooks. The adapter owns its list:
 * setSearchWords copies the given items in and clear empties it, and each is followed by a full
 * refresh. On every bind, the row's tabsType is read from the item link's query string and passed
 * to both hooks along with the keyword and position.
 */
package com.dorsavex.modules.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorsavex.m.app.client.api.resp.Api_SEARCH_SuggestKeywordV2;
import com.dorsavex.modules.search.R;
import com.milania.common.adapter.holder.SimpleViewHolder;
import com.milania.common.utils.UrlUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class SearchAssociateAdapter extends RecyclerView.Adapter<SimpleViewHolder> {
    private Context context;
    /**
     * Always the same list instance; only its contents are replaced.
     */
    private List<Api_SEARCH_SuggestKeywordV2> searchWords = new ArrayList<>();

    public SearchAssociateAdapter(Context context) {
        this.context = context;
    }

    public void clear() {
        searchWords.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return searchWords.size();
    }

    public void setSearchWords(List<Api_SEARCH_SuggestKeywordV2> searchWords) {
        this.searchWords.clear();
        // Copies the elements, so later changes to the caller's list are not shown until the next
        // call.
        this.searchWords.addAll(searchWords);
        notifyDataSetChanged();
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_associate, null);
        return new SimpleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, final int position) {
        Api_SEARCH_SuggestKeywordV2 item = getItem(position);
        ((TextView) holder.itemView.findViewById(R.id.tv_item_text)).setText(item.keyword);
        final String tabsType = UrlUtil.getQueryParam(item.link, "tabsType");
        // Runs on every bind, so a row that is recycled and shown again reports exposure again.
        onItemExpose(holder.itemView, item.keyword, position, tabsType);

        holder.itemView.setOnClickListener(v -> {
            onItemClick(holder.itemView, item.keyword, position, tabsType);
        });
    }

    public Api_SEARCH_SuggestKeywordV2 getItem(int pos) {
        return searchWords.get(pos);
    }

    public abstract void onItemClick(View view, String keyword, int position, String tabsType);
    public abstract void onItemExpose(View view, String keyword, int position, String tabsType);
}
