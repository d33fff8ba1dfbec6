/*
 * Composes a two-slot row from exactly two sub-modules. The first entity of each sub-module is
 * kept if it is one of five full-layout CMS types, and each slot then gets a widget chosen by that
 * type. loadItems yields a single Pair2 whose first and second hold the left and right entities,
 * either of which may be null. When the sub-module count is not two, it yields no row. bindContent
 * clears both frame layouts and adds a newly created view for each slot, so child views are
 * rebuilt on every bind. createCompositionView maps entity types, and the article type string, to
 * widget classes.
 */
package com.dorsavex.modules.v3.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorsavex.m.app.client.api.resp.Api_NodeCMS_FullLayoutArticle;
import com.dorsavex.m.app.client.api.resp.Api_NodeCMS_FullLayoutBrandFlashSale;
import com.dorsavex.m.app.client.api.resp.Api_NodeCMS_FullLayoutCouponCenter;
import com.dorsavex.m.app.client.api.resp.Api_NodeCMS_FullLayoutCrowdFounding;
import com.dorsavex.m.app.client.api.resp.Api_NodeCMS_FullLayoutWorthBuy;
import com.dorsavex.m.app.client.api.resp.Api_NodeCMS_ModuleDataV2;
import com.dorsavex.m.app.client.api.resp.Api_NodeCMS_SubModuleDataV2;
import com.dorsavex.mobile.app.client.util.JsonSerializable;
import com.dorsavex.modules.cms.R;
import com.dorsavex.modules.v3.widget.CMSCompositionArticleView;
import com.dorsavex.modules.v3.widget.CMSCompositionBuyView;
import com.dorsavex.modules.v3.widget.CMSCompositionCouponView;
import com.dorsavex.modules.v3.widget.CMSCompositionCrowdView;
import com.dorsavex.modules.v3.widget.CMSCompositionFlashView;
import com.dorsavex.modules.v3.widget.CMSCompositionMixView;
import com.dorsavex.modules.v3.widget.CMSCompositionShopView;
import com.milania.common.adapter.holder.RecyclerHolder;
import com.milania.common.tuple.Pair2;
import com.milania.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

class CompositionAdapter extends CMSAdapter<Pair2<JsonSerializable, JsonSerializable>> {
    CompositionAdapter(@NonNull Api_NodeCMS_ModuleDataV2 moduleData) {
        super(moduleData);
    }

    @Override
    List<Pair2<JsonSerializable, JsonSerializable>> loadItems() {
        List<Pair2<JsonSerializable, JsonSerializable>> items = new ArrayList<>();
        // One pair serves both slots. A slot whose sub-module is null, empty, or of another type
        // stays null and renders nothing.
        Pair2<JsonSerializable, JsonSerializable> subItem = new Pair2<>();
        List<Api_NodeCMS_SubModuleDataV2> subModuleDataList = moduleData.bodyData.subModuleDataList;
        // Any count other than two, including a null list, gives an empty result and therefore no
        // row.
        if (subModuleDataList != null && subModuleDataList.size() == 2) {
            // 组装 左边的view
            Api_NodeCMS_SubModuleDataV2 subModuleDataLeft = subModuleDataList.get(0);
            if (null != subModuleDataLeft && !StringUtils.isEmpty(subModuleDataLeft.entityList)) {
                // Only the first entity of each sub-module is used; any further entities are
                // ignored.
                JsonSerializable entity = subModuleDataLeft.entityList.get(0).entity;

                // 判断entity类型是否是CMS内类型
                if (entity instanceof Api_NodeCMS_FullLayoutArticle ||
                        entity instanceof Api_NodeCMS_FullLayoutCouponCenter ||
                        entity instanceof Api_NodeCMS_FullLayoutCrowdFounding ||
                        entity instanceof Api_NodeCMS_FullLayoutWorthBuy ||
                        entity instanceof Api_NodeCMS_FullLayoutBrandFlashSale) {
                    subItem.first = entity;
                }
            }

            // 组装 右边的view
            Api_NodeCMS_SubModuleDataV2 subModuleDataRight = subModuleDataList.get(1);
            if (null != subModuleDataRight && !StringUtils.isEmpty(subModuleDataRight.entityList)) {
                JsonSerializable entity = subModuleDataRight.entityList.get(0).entity;

                // 判断entity类型是否是CMS内类型
                if (entity instanceof Api_NodeCMS_FullLayoutArticle ||
                        entity instanceof Api_NodeCMS_FullLayoutCouponCenter ||
                        entity instanceof Api_NodeCMS_FullLayoutCrowdFounding ||
                        entity instanceof Api_NodeCMS_FullLayoutWorthBuy ||
                        entity instanceof Api_NodeCMS_FullLayoutBrandFlashSale) {
                    subItem.second = entity;
                }
            }

            // The pair is added even when both slots are null, which gives a row with two empty
            // frames.
            items.add(subItem);
        }
        return items;
    }

    @Override
    View createContentView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.yit_cms_v3_adapter_composition, parent, false);
    }

    @Override
    void bindContent(@NonNull RecyclerHolder holder, int position, @Nullable Pair2<JsonSerializable, JsonSerializable> item) {
        if (item == null) {
            return;
        }

        // View Left
        FrameLayout mWgtFrameLayoutLeft = (FrameLayout) holder.getView(R.id.item_composition_left);
        JsonSerializable leftItem = item.first;
        // Clearing happens before the null check, so a recycled holder loses the previous bind's
        // view even when this slot is now empty.
        mWgtFrameLayoutLeft.removeAllViews();
        if (null != leftItem) {
            View compositionViewLeft = createCompositionView(mWgtFrameLayoutLeft, leftItem);
            if (null != compositionViewLeft) {
                mWgtFrameLayoutLeft.addView(compositionViewLeft);
            }
        }

        // View Right
        FrameLayout mWgtFrameLayoutRight = (FrameLayout) holder.getView(R.id.item_composition_right);
        JsonSerializable rightItem = item.second;
        // Cleared for the same reason as the left frame.
        mWgtFrameLayoutRight.removeAllViews();
        if (null != rightItem) {
            View compositionViewRight = createCompositionView(mWgtFrameLayoutRight, rightItem);
            if (null != compositionViewRight) {
                mWgtFrameLayoutRight.addView(compositionViewRight);
            }
        }
    }

    /**
     * Returns a newly created and bound widget that matches the entity's type, or null for any
     * other type, in which case the caller adds nothing.
     */
    private View createCompositionView(FrameLayout frameLayout,
                                       JsonSerializable module) {
        // Coupon, shop, worth-buy and flash views receive pageUrl before binding. Crowd, article
        // and mix views are bound without it.
        View view = null;
        if (module instanceof Api_NodeCMS_FullLayoutCrowdFounding) { // 拼团
            final Api_NodeCMS_FullLayoutCrowdFounding model = (Api_NodeCMS_FullLayoutCrowdFounding) module;
            CMSCompositionCrowdView viewComCrow = new CMSCompositionCrowdView(frameLayout.getContext());
            viewComCrow.bind(model);
            view = viewComCrow;
        } else if (module instanceof Api_NodeCMS_FullLayoutCouponCenter) { // 优惠券
            final Api_NodeCMS_FullLayoutCouponCenter model = (Api_NodeCMS_FullLayoutCouponCenter) module;
            CMSCompositionCouponView viewComCou = new CMSCompositionCouponView(frameLayout.getContext());
            viewComCou.setMPageUrl(pageUrl);
            viewComCou.bind(model);
            view = viewComCou;
        } else if (module instanceof Api_NodeCMS_FullLayoutArticle) {
            final Api_NodeCMS_FullLayoutArticle model = (Api_NodeCMS_FullLayoutArticle) module;
            // The article type string picks the widget: TODAYSELECTION or VIDEO gives the article
            // view, SHOP gives the shop view, and any other value, including null, gives the mix
            // view.
            if ("TODAYSELECTION".equals(model.type) || "VIDEO".equals(model.type)) { // 文章,视频
                CMSCompositionArticleView viewComArt = new CMSCompositionArticleView(frameLayout.getContext());
                viewComArt.bind(model);
                view = viewComArt;
            } else if ("SHOP".equals(model.type)) { // 店铺
                CMSCompositionShopView viewComShop = new CMSCompositionShopView(frameLayout.getContext());
                viewComShop.setMPageUrl(pageUrl);
                viewComShop.bind(model);
                view = viewComShop;
            } else { // 混合
                CMSCompositionMixView viewComMix = new CMSCompositionMixView(frameLayout.getContext());
                viewComMix.bind(model);
                view = viewComMix;
            }
        } else if (module instanceof Api_NodeCMS_FullLayoutWorthBuy) {
            final Api_NodeCMS_FullLayoutWorthBuy model = (Api_NodeCMS_FullLayoutWorthBuy) module;
            CMSCompositionBuyView viewComBuy = new CMSCompositionBuyView(frameLayout.getContext());
            viewComBuy.setMPageUrl(pageUrl);
            viewComBuy.bind(model);
            view = viewComBuy;
        } else if (module instanceof Api_NodeCMS_FullLayoutBrandFlashSale) {
            final Api_NodeCMS_FullLayoutBrandFlashSale model = (Api_NodeCMS_FullLayoutBrandFlashSale) module;
            CMSCompositionFlashView viewComFla = new CMSCompositionFlashView(frameLayout.getContext());
            viewComFla.setMPageUrl(pageUrl);
            viewComFla.bind(model);
            view = viewComFla;
        }
        return view;
    }

    @Override
    int getBodyViewType() {
        return 1004;
    }
}
