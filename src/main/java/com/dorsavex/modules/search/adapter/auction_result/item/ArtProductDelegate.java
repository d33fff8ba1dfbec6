/*
 * Binds one art-product search result into an inflated card and attaches tracking to it. bindData
 * accepts only items whose value is an art product. It builds a tracking map from the row index,
 * the search word and the checked flag. It then hands a view model to the card view, together with
 * callbacks that report the bind and tap events. searchWord is set from outside and copied into
 * each map at bind time.
 */
package com.dorsavex.modules.search.adapter.auction_result.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorsavex.m.app.client.api.resp.Api_NodeAUCTIONPRODUCTSEARCH_BriefArtProduct;
import com.dorsavex.modules.search.databinding.YitSearchLayoutAuctionSearchArtProductBinding;
import com.dorsavex.modules.search.model.IndexedValue;
import com.milania.common.adapter.item.BaseAdapterItem;
import com.milania.common.modules.artwork.ArtProductActionCallback;
import com.milania.common.modules.artwork.ArtProductVM;
import com.milania.common.utils.SAStat;

import java.util.HashMap;
import java.util.Map;

public class ArtProductDelegate extends BaseAdapterItem<IndexedValue> {
    /**
     * Starts empty; a null assigned here is sent as the text null, because it is concatenated with
     * an empty string.
     */
    public String searchWord = "";

    @Override
    public View createView(Context context, ViewGroup parent) {
        YitSearchLayoutAuctionSearchArtProductBinding binding = YitSearchLayoutAuctionSearchArtProductBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return binding.getRoot();
    }

    @Override
    public void bindData(IndexedValue item, int index) {
        if (!(item.value instanceof Api_NodeAUCTIONPRODUCTSEARCH_BriefArtProduct)) {
            return;
        }
        Api_NodeAUCTIONPRODUCTSEARCH_BriefArtProduct artProduct = (Api_NodeAUCTIONPRODUCTSEARCH_BriefArtProduct) item.value;

        YitSearchLayoutAuctionSearchArtProductBinding viewBinding = YitSearchLayoutAuctionSearchArtProductBinding.bind(getView());

        Map<String, String> sasMap = new HashMap<>();
        sasMap.put("event_position", index + "");
        sasMap.put("event_search_word", this.searchWord + "");
        // Checked items report 0 and unchecked ones report 1.
        sasMap.put("event_bu_type", item.checked ? "0" : "1");
        sasMap.put("event_seat_type", "艺术卡片");

        String _vidTemp = null;
        if (artProduct.artSpuInfo != null) {
            _vidTemp = artProduct.artSpuInfo._vid;
            if (artProduct.artSpuInfo.carouselImage != null) {
                // Swaps the carousel image URL for the white-background thumbnail before the view
                // model is built, so the card shows the thumbnail; the response object itself is
                // changed.
                artProduct.artSpuInfo.carouselImage.url = artProduct.artSpuInfo.whiteBgThumbnail;
            }
        }
        // Copied into a variable that is assigned once so the anonymous callback can capture it;
        // _vidTemp is assigned twice and cannot be captured.
        String _vid = _vidTemp;
        // Both callbacks, on bind and on a tap, send the same sasMap and vid and differ only in event id.
        viewBinding.artProductView.bindArtProduct(new ArtProductVM(artProduct.spuId, artProduct.artSpuInfo), index, new ArtProductActionCallback() {
            @Override
            public void onBind(ArtProductVM vm, int position) {
                SAStat.reportExposure(getView(), "e_2021112519023625", SAStat.EventMore.build()
                        .withVid(_vid)
                        .putKv(sasMap));
            }

            @Override
            public void onClick(ArtProductVM vm, int position) {
                SAStat.reportExposure(getView(), "e_2021112519063251", SAStat.EventMore.build()
                        .withVid(_vid)
                        .putKv(sasMap));
            }
        });
    }

}
