/*
 * Binds one auction product search result into an AuctionSearchProductView, passing it the scene,
 * a tracking map built from the index, search word and checked flag, and then the product itself.
 */
package com.dorsavex.modules.search.adapter.auction_result.item;

import com.dorsavex.auction.modules.search.view.AuctionSearchProductView;
import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONSPUSEARCH_BriefAuctionProduct;
import com.dorsavex.modules.search.R;
import com.dorsavex.modules.search.model.IndexedValue;
import com.milania.common.adapter.item.BaseAdapterItem;

import java.util.HashMap;
import java.util.Map;

public class ProductDelegate extends BaseAdapterItem<IndexedValue> {
    public String searchWord = "";
    /**
     * Defaults to 1; only scene 1 lets the last bindProduct argument become true.
     */
    public int scene = 1;

    @Override
    public int getLayoutResId() {
        return R.layout.view_auction_product;
    }

    @Override
    public void bindData(IndexedValue item, int index) {
        if (!(item.value instanceof Api_NodeAUCTIONSPUSEARCH_BriefAuctionProduct)) {
            return;
        }
        ((AuctionSearchProductView)getView()).setScene(scene);

        Map<String, String> sasMap = new HashMap<>();
        sasMap.put("event_position", index + "");
        sasMap.put("event_search_word", this.searchWord + "");
        // The same checked flag also drives bindProduct below: an unchecked item in scene 1 passes
        // true as the last argument, while checked items, or any other scene, pass false.
        sasMap.put("event_bu_type", item.checked ? "0" : "1");
        sasMap.put("event_seat_type", "拍卖卡片");
        ((AuctionSearchProductView)getView()).setSasMap(sasMap);

        ((AuctionSearchProductView)getView()).bindProduct((Api_NodeAUCTIONSPUSEARCH_BriefAuctionProduct)item.value, item.checked, !item.checked && scene == 1);
    }

}
