/*
 * Turns the flash sale entities of the first sub-module into a single row that holds all of them,
 * then shows that row as a banner in which each page is a brand slider view. loadItems builds the
 * row. bindContent receives the whole list, wraps each sale as a banner item and hands the items,
 * with an inner BannerAdapter, to the banner view. The inner adapter creates one slider view per
 * page and binds the matching sale to it. The last bound list and view are kept in fields so that
 * binding the same content onto the same view again costs nothing.
 */
package com.dorsavex.modules.v3.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorsavex.m.app.client.api.resp.Api_NodeCMS_BrandFlashSale;
import com.dorsavex.m.app.client.api.resp.Api_NodeCMS_ModuleDataV2;
import com.dorsavex.m.app.client.api.resp.Api_NodeCMS_SubModuleDataV2;
import com.dorsavex.mobile.app.client.util.JsonSerializable;
import com.dorsavex.modules.cms.R;
import com.dorsavex.modules.v3.widget.CMSBrandSliderView;
import com.dorsavex.modules.v3.widget.banner.BannerAdapter;
import com.dorsavex.modules.v3.widget.banner.BannerExtentHolder;
import com.dorsavex.modules.v3.widget.banner.BannerView;
import com.milania.common.adapter.holder.RecyclerHolder;
import com.milania.common.tuple.CommonDimens;
import com.milania.common.widgets.looper.IndicatorImageConfig;
import com.milania.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import app.cms.view.ModelEquals;

class BrandSliderAdapter extends CMSAdapter<List<Api_NodeCMS_BrandFlashSale>> {
    /**
     * Holds the last bound list and the item view it went to. bindContent compares against both
     * before rebuilding, and both start null, so the first bind always builds.
     */
    private List<Api_NodeCMS_BrandFlashSale> lastItems;
    private View lastItemView;

    BrandSliderAdapter(@NonNull Api_NodeCMS_ModuleDataV2 moduleData) {
        super(moduleData);
    }

    @Override
    List<List<Api_NodeCMS_BrandFlashSale>> loadItems() {
        List<List<Api_NodeCMS_BrandFlashSale>> items = new ArrayList<>();
        List<Api_NodeCMS_BrandFlashSale> subItems = new ArrayList<>();
        // Reads only the first sub-module, so subModuleDataList must be non-null and hold at least
        // one element.
        Api_NodeCMS_SubModuleDataV2 subModuleData = moduleData.bodyData.subModuleDataList.get(0);
        if (subModuleData != null && !StringUtils.isEmpty(subModuleData.entityList)) {
            int count = subModuleData.entityList.size();
            for (int index = 0; index < count; ++index) {
                JsonSerializable entity = subModuleData.entityList.get(index).entity;
                // Entities of other types are skipped. For example, three entities of which one is
                // not a brand flash sale yield a row of two.
                if (entity instanceof Api_NodeCMS_BrandFlashSale) {
                    Api_NodeCMS_BrandFlashSale brandFlashSale = (Api_NodeCMS_BrandFlashSale) entity;
                    subItems.add(brandFlashSale);
                }
            }
        }
        // An empty brand list adds no row at all, so the module yields zero items rather than one
        // empty row.
        if (!StringUtils.isEmpty(subItems)) {
            items.add(subItems);
        }
        return items;
    }

    @Override
    View createContentView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.yit_cms_v3_adapter_brand_slider, parent, false);
    }

    @Override
    void bindContent(@NonNull RecyclerHolder holder, int position, @Nullable List<Api_NodeCMS_BrandFlashSale> item) {
        if (item == null) {
            return;
        }
        // A list that ModelEquals finds equal to the last one bound to the same view returns early.
        // The indicator, adapter and pages are then not rebuilt on repeated binds.
        if (lastItems != null && lastItemView == holder.getItemView() && ModelEquals.equalLists(lastItems, item)) {
            return;
        }
        lastItems = item;
        lastItemView = holder.getItemView();

        // The cast requires the root of the layout inflated by createContentView to be a
        // BannerView.
        BannerView wgtBanner = (BannerView) holder.getItemView();
        LinearLayout indicatorView = wgtBanner.getIndicatorView();
        // The indicator config and its bottom margin are set each time a new list is bound, not
        // only once per view.
        wgtBanner.configIndicator(new IndicatorImageConfig(6.0F, 6.0F, 6.0F,
                R.drawable.ic_indicator_image_grey,
                R.drawable.ic_indicator_image_select));
        ((ViewGroup.MarginLayoutParams) indicatorView.getLayoutParams()).bottomMargin = CommonDimens.INDICATOR_BOTTOM_MARGIN;

        // Each sale is wrapped in a BrandSliderItem because the banner pages carry
        // BannerExtentHolder items, which bindView casts back to BrandSliderItem.
        List<BrandSliderItem> brandSliderItems = new ArrayList<>(item.size());
        for (Api_NodeCMS_BrandFlashSale bfs : item) {
            brandSliderItems.add(new BrandSliderItem(bfs));
        }

        BannerAdapter adapter = new BannerAdapter() {
            @Override
            public View createView(ViewGroup parent) {
                return new CMSBrandSliderView(parent.getContext());
            }

            @Override
            public void bindView(View subView, BannerExtentHolder item, int realPosition) {
                CMSBrandSliderView wgtBrandSlider = (CMSBrandSliderView) subView;
                BrandSliderItem brandSliderItem = (BrandSliderItem) item;

                // pageUrl comes from CMSAdapter and is given to each page view before its sale is
                // bound.
                wgtBrandSlider.setMPageUrl(pageUrl);
                wgtBrandSlider.bind(brandSliderItem.brandFlashSale, realPosition);
            }
        };

        wgtBanner.bindView(adapter, brandSliderItems);
    }

    @Override
    int getBodyViewType() {
        // Fixed body view type, distinct from the 1003, 1004 and 1014 used by the other adapters
        // in this package.
        return 1002;
    }
}
