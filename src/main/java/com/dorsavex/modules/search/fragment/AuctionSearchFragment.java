/*
 * Shows the auction search results for one keyword in a single list. When the page asks for a
 * load, load fires one auction search from offset 0. On success, the lots and art products in the
 * answer become rows marked checked; when none are found or the search fails, the list holds one
 * unchecked row instead. The adapter picks a row's delegate by the class of the row's value.
 * hasData reads the first row's checked flag to tell the base class whether there is anything to
 * show.
 */
package com.dorsavex.modules.search.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorsavex.m.app.client.api.resp.Api_DynamicEntity;
import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONPRODUCTSEARCH_BriefArtProduct;
import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONSPUSEARCH_AuctionProductSearchResult;
import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONSPUSEARCH_BriefAuctionProduct;
import com.dorsavex.m.app.client.facade.FacadeCallback;
import com.dorsavex.m.app.client.facade.SimpleMsg;
import com.dorsavex.modules.search.R;
import com.dorsavex.modules.search.adapter.auction_result.item.ArtProductDelegate;
import com.dorsavex.modules.search.adapter.auction_result.item.EmptyDelegate;
import com.dorsavex.modules.search.adapter.auction_result.item.ProductDelegate;
import com.dorsavex.modules.search.auction.AuctionSearchRequests;
import com.dorsavex.modules.search.databinding.YitSearchLayoutFragmentAuctionSearchResultBinding;
import com.dorsavex.modules.search.model.IndexedValue;
import com.milania.common.adapter.CommonRcvAdapter;
import com.milania.common.adapter.item.BaseAdapterItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The auctions tab of the search result page: the lots and art products that the auction search
 * finds for the keyword, or one row that tells there are none (or why the search failed).
 */
public class AuctionSearchFragment extends StickSearchChildFragment {
    /**
     * Row view types; ROW_EMPTY covers every value that is neither a lot nor an art product,
     * including null and a String.
     */
    private static final int ROW_EMPTY = 0;
    private static final int ROW_LOT = 1;
    private static final int ROW_ART = 2;

    /**
     * Stays empty until onCreate reads the "q" argument, so a fragment built without newInstance
     * searches for the empty string.
     */
    private String keyword = "";
    /**
     * Refilled in place by each answer and handed to the adapter with setData.
     */
    private final List<IndexedValue> rows = new ArrayList<>();
    private CommonRcvAdapter<IndexedValue> adapter;

    public static AuctionSearchFragment newInstance(String keyword) {
        AuctionSearchFragment fragment = new AuctionSearchFragment();
        Bundle bundle = new Bundle();
        bundle.putString("q", keyword);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    boolean hasData() {
        // Only found rows are checked and the placeholder row never is. A tab showing its empty or
        // error row therefore counts as having no data, and the base class asks for another load
        // when the tab is shown again.
        return !rows.isEmpty() && rows.get(0).checked;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            keyword = getArguments().getString("q", "");
        }
    }

    @Override
    public int getLayoutViewId() {
        return R.layout.yit_search_layout_fragment_auction_search_result;
    }

    @Override
    public void initView(View view) {
        YitSearchLayoutFragmentAuctionSearchResultBinding binding = YitSearchLayoutFragmentAuctionSearchResultBinding.bind(view);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new CommonRcvAdapter<IndexedValue>() {
            @Override
            public int getItemViewType(int position) {
                // The type comes from the value's class, not from the IndexedValue index, which
                // for found rows is only the row's place in the list.
                Object value = getData().get(position).value;
                if (value instanceof Api_NodeAUCTIONSPUSEARCH_BriefAuctionProduct) {
                    return ROW_LOT;
                }
                return value instanceof Api_NodeAUCTIONPRODUCTSEARCH_BriefArtProduct ? ROW_ART : ROW_EMPTY;
            }

            @NonNull
            @Override
            public BaseAdapterItem<IndexedValue> createItem(Object type) {
                // The type arrives as an Object and is unboxed to compare with the constants; each
                // product delegate gets the keyword in searchWord.
                if (ROW_LOT == (int) type) {
                    ProductDelegate item = new ProductDelegate();
                    item.searchWord = keyword;
                    return item;
                } else if (ROW_ART == (int) type) {
                    ArtProductDelegate item = new ArtProductDelegate();
                    item.searchWord = keyword;
                    return item;
                }
                return new EmptyDelegate();
            }
        };
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onLoadRequested(boolean toLoad) {
        super.onLoadRequested(toLoad);
        // The base class passes false when the tab was loaded before and its first row is a found
        // one, so showing the tab again does not search again.
        if (toLoad) {
            load();
        }
    }

    private void load() {
        // One request from offset 0, with the remaining arguments left null or false; only this
        // first page is ever fetched here.
        AuctionSearchRequests.searchAuctionProducts(keyword, 0, null, false, null, null,
                new FacadeCallback<Api_NodeAUCTIONSPUSEARCH_AuctionProductSearchResult>() {
                    @Override
                    public void onSuccess(Api_NodeAUCTIONSPUSEARCH_AuctionProductSearchResult result) {
                        // Cleared before refilling, so a reload replaces the rows rather than
                        // appending to them.
                        rows.clear();
                        if (result != null && result.dynamicEntityList != null) {
                            for (Api_DynamicEntity entity : result.dynamicEntityList) {
                                // Entities of any other class are skipped, so an answer that holds
                                // only such entities ends up as the empty row.
                                if (entity.entity instanceof Api_NodeAUCTIONSPUSEARCH_BriefAuctionProduct
                                        || entity.entity instanceof Api_NodeAUCTIONPRODUCTSEARCH_BriefArtProduct) {
                                    // A found item is one the search matched, as against a recommended one.
                                    IndexedValue<Object> row = new IndexedValue<>(rows.size(), entity.entity);
                                    row.checked = true;
                                    rows.add(row);
                                }
                            }
                        }
                        if (rows.isEmpty()) {
                            // The placeholder has index 0 and a null value, which maps to
                            // ROW_EMPTY; it stays unchecked so hasData stays false.
                            rows.add(new IndexedValue<>(0, null));
                        }
                        adapter.setData(rows);
                    }

                    @Override
                    public void onFailed(SimpleMsg simpleMsg) {
                        rows.clear();
                        // A failure keeps the one-row form, carrying the message, or null when
                        // there is no message object, as the value. Being a String or null, it
                        // also maps to ROW_EMPTY.
                        rows.add(new IndexedValue<>(0, simpleMsg == null ? null : simpleMsg.getMessage()));
                        adapter.setData(rows);
                    }
                });
    }
}
