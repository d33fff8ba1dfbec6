/*
 * Shows a module as one swiping banner whose pages each pair up to three selection cards with up
 * to three products. loadItems gathers cards and products from the first two sub-modules and cuts
 * them into pages of three by index. The whole page list is returned as a single body entry.
 * bindContent sizes the banner from the module content width and gives the pages to a
 * BannerAdapter that builds a CMSContentProductView for each page.
 */
package com.dorsavex.modules.v3.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorsavex.m.app.client.api.resp.Api_DynamicEntity;
import com.dorsavex.m.app.client.api.resp.Api_NodeCMS_ModuleDataV2;
import com.dorsavex.m.app.client.api.resp.Api_NodeCMS_Product;
import com.dorsavex.m.app.client.api.resp.Api_NodeCMS_SubModuleDataV2;
import com.dorsavex.m.app.client.api.resp.Api_NodeCMS_TodaySelectionCard;
import com.dorsavex.modules.cms.R;
import com.dorsavex.modules.v3.widget.CMSContentProductView;
import com.dorsavex.modules.v3.widget.banner.BannerView;
import com.dorsavex.modules.v3.widget.banner.BannerAdapter;
import com.dorsavex.modules.v3.widget.banner.BannerExtentHolder;
import com.milania.common.adapter.holder.RecyclerHolder;
import com.milania.common.tuple.CommonDimens;
import com.milania.common.widgets.looper.IndicatorImageConfig;
import com.milania.utils.DisplayUtils;
import com.milania.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

class ContentProductAdapter extends CMSAdapter<List<TodayCardsWithProducts>> {

    /**
     * Assigned after the base constructor returns, so loadItems cannot use it.
     */
    private int contentWidth;
    private int bannerHeight;
    private List<TodayCardsWithProducts> boundItems;
    private View boundView;

    ContentProductAdapter(@NonNull Api_NodeCMS_ModuleDataV2 moduleData) {
        super(moduleData);
        // The banner is two rows, each a third of the width less 12dp plus 96dp, plus 10dp and
        // 20dp. Example at 1 px per dp with width 360: (348 / 3 + 96) * 2 + 30 = 454, using
        // integer division.
        contentWidth = getModuleContentWidth();
        //banner 容器高度
        bannerHeight = ((contentWidth - DisplayUtils.dpToPx(12.0F)) / 3
                + DisplayUtils.dpToPx(96.0F)) * 2
                + DisplayUtils.dpToPx(10.0F) + DisplayUtils.dpToPx(20.0F);
    }

    @Override
    List<List<TodayCardsWithProducts>> loadItems() {
        // The outer list holds at most one entry, so the module has at most one body row: the
        // banner.
        List<List<TodayCardsWithProducts>> pairs = new ArrayList<>();
        List<TodayCardsWithProducts> items = new ArrayList<>();
        List<Api_NodeCMS_TodaySelectionCard> cards = new ArrayList<>();
        List<Api_NodeCMS_Product> products = new ArrayList<>();
        // Only the first two sub-modules are read. Each entity goes to cards or products by its
        // runtime type, and entities of other types are dropped.
        if (moduleData.bodyData.subModuleDataList != null){
            if (moduleData.bodyData.subModuleDataList.size() > 0) {
                Api_NodeCMS_SubModuleDataV2 subModuleDataV2 = moduleData.bodyData.subModuleDataList.get(0);
                int size = subModuleDataV2.entityList.size();
                for (int i = 0; i < size; i++) {
                    Api_DynamicEntity data = subModuleDataV2.entityList.get(i);
                    if (data.entity instanceof Api_NodeCMS_TodaySelectionCard) {
                        cards.add((Api_NodeCMS_TodaySelectionCard) data.entity);
                    }
                    if (data.entity instanceof Api_NodeCMS_Product) {
                        products.add(((Api_NodeCMS_Product) data.entity));
                    }
                }
            }
            if (moduleData.bodyData.subModuleDataList.size() > 1) {
                Api_NodeCMS_SubModuleDataV2 subModuleDataV2 = moduleData.bodyData.subModuleDataList.get(1);
                int size = subModuleDataV2.entityList.size();
                for (int i = 0; i < size; i++) {
                    Api_DynamicEntity data = subModuleDataV2.entityList.get(i);
                    if (data.entity instanceof Api_NodeCMS_TodaySelectionCard) {
                        cards.add((Api_NodeCMS_TodaySelectionCard) data.entity);
                    }
                    if (data.entity instanceof Api_NodeCMS_Product) {
                        products.add(((Api_NodeCMS_Product) data.entity));
                    }
                }
            }
        }

        if (!StringUtils.isEmpty(cards) || !StringUtils.isEmpty(products)) {
            int cardsSize = cards.size();
            int productsSize = products.size();
            int maxSize = Math.max(cardsSize, productsSize);
            // The page count is the larger list size divided by three, rounded up. Example: 5
            // cards and 2 products give 2 pages, first cards 0-2 with products 0-1, then cards 3-4
            // with no products.
            int loopSize = maxSize % 3 == 0 ? maxSize / 3 : maxSize / 3 + 1;
            for (int i = 0; i < loopSize; i++) {
                // Page i covers indices 3i to 3i+2 in both lists; an index past a list's end is
                // skipped.
                int first = i * 3;
                int second = first + 1;
                int third = second + 1;
                List<Api_NodeCMS_TodaySelectionCard> firstCardTmp = new ArrayList<>();
                if (first < cardsSize) {
                    firstCardTmp.add(cards.get(first));
                }
                if (second < cardsSize) {
                    firstCardTmp.add(cards.get(second));
                }
                if (third < cardsSize) {
                    firstCardTmp.add(cards.get(third));
                }

                List<Api_NodeCMS_Product> secondProductTmp = new ArrayList<>();
                if (first < productsSize) {
                    secondProductTmp.add(products.get(first));
                }
                if (second < productsSize) {
                    secondProductTmp.add(products.get(second));
                }
                if (third < productsSize) {
                    secondProductTmp.add(products.get(third));
                }
                // A page can hold cards without products, or products without cards.
                TodayCardsWithProducts pair = new TodayCardsWithProducts(firstCardTmp, secondProductTmp);
                items.add(pair);
            }
        }
        // With no pages the outer list stays empty, so getItemCount returns 0 and the module is
        // hidden.
        if(!StringUtils.isEmpty(items)) {
            pairs.add(items);
        }
        return pairs;
    }


    @Override
    View createContentView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext())
                .inflate(R.layout.yit_cms_v3_adapter_content_product, parent, false);
    }

    @Override
    void bindContent(@NonNull RecyclerHolder holder, int position, @Nullable List<TodayCardsWithProducts> items) {
        if (items == null) {
            return;
        }
        // Binding the same list instance to the same view again returns early, so the banner is
        // not rebuilt. That list is created once, in loadItems.
        if (boundItems == items && boundView == holder.getItemView()) {
            return;
        }
        boundItems = items;
        BannerView view = (BannerView) holder.getItemView();
        boundView = view;
        // The view inflated by createContentView is used as a BannerView, and its existing params
        // are resized in place.
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.width = contentWidth;
        lp.height = bannerHeight;
        view.setLayoutParams(lp);
        LinearLayout layout = view.getIndicatorView();
        // Sets the grey and selected indicator images, then moves the indicator up by a shared
        // bottom margin.
        view.configIndicator(new IndicatorImageConfig(6, 6, 6, R.drawable.ic_indicator_image_grey, R.drawable.ic_indicator_image_select));
        ViewGroup.MarginLayoutParams lp2 = (ViewGroup.MarginLayoutParams)layout.getLayoutParams();
        lp2.bottomMargin = CommonDimens.INDICATOR_BOTTOM_MARGIN;
        // Each page reaches bindView as a BannerExtentHolder and is cast back to
        // TodayCardsWithProducts. pageUrl is read when each page binds, so a later setPageUrl
        // reaches pages bound afterwards.
        view.bindView(new BannerAdapter(){
            @Override
            public View createView(ViewGroup parent) {
                return new CMSContentProductView(parent.getContext());
            }

            @Override
            public void bindView(View view, BannerExtentHolder holder, int position) {
                CMSContentProductView productView = (CMSContentProductView) view;
                TodayCardsWithProducts data = (TodayCardsWithProducts) holder;
                productView.setMPageUrl(pageUrl);
                productView.bindData(data.cardList, data.productList);
            }
        }, items);
    }

    @Override
    int getBodyViewType() {
        // Body view type; it must differ from the base class's header (1000) and footer (1001)
        // types.
        return 1005;
    }
}
