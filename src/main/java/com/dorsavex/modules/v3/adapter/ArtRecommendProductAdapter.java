/*
 * Turns a CMS module's body into art product rows and gives each row a product card view.
 * loadItems reads only the first sub-module's entity list and filters it by type.
 * createContentView makes the card, and bindContent later casts it back and fills it with the
 * product and its row position.
 */
package com.dorsavex.modules.v3.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorsavex.m.app.client.api.resp.Api_NodeCMS_ModuleDataV2;
import com.dorsavex.m.app.client.api.resp.Api_NodeCMS_SubModuleDataV2;
import com.dorsavex.m.app.client.api.resp.Api_NodeSOCIAL_ArtProductInfo;
import com.dorsavex.mobile.app.client.util.JsonSerializable;
import com.dorsavex.modules.v3.widget.ArtRecommendProductView;
import com.milania.common.adapter.holder.RecyclerHolder;
import com.milania.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Recommended art products, one card each, in the order of the first sub-module; entities of
 * other types are dropped.
 */
class ArtRecommendProductAdapter extends CMSAdapter<Api_NodeSOCIAL_ArtProductInfo> {

    ArtRecommendProductAdapter(@NonNull Api_NodeCMS_ModuleDataV2 moduleData) {
        super(moduleData);
    }

    @Override
    int getBodyViewType() {
        // This is the view type the body rows report; it differs from the 1015 and 1016 returned
        // by the other adapters here.
        return 1017;
    }

    @Override
    List<Api_NodeSOCIAL_ArtProductInfo> loadItems() {
        List<Api_NodeSOCIAL_ArtProductInfo> products = new ArrayList<>();
        // No body or no sub-modules gives an empty list rather than null.
        if (moduleData.bodyData == null || StringUtils.isEmpty(moduleData.bodyData.subModuleDataList)) {
            return products;
        }
        Api_NodeCMS_SubModuleDataV2 subModuleData = moduleData.bodyData.subModuleDataList.get(0);
        // A null first sub-module or an empty entity list also yields an empty list. Sub-modules
        // after the first are never read.
        if (subModuleData != null && !StringUtils.isEmpty(subModuleData.entityList)) {
            for (int i = 0, size = subModuleData.entityList.size(); i < size; i++) {
                JsonSerializable entity = subModuleData.entityList.get(i).entity;
                // instanceof is false for a null entity, so null entities are dropped along with
                // other types. For entities [product A, article, product B] the list is [A, B].
                if (entity instanceof Api_NodeSOCIAL_ArtProductInfo) {
                    products.add((Api_NodeSOCIAL_ArtProductInfo) entity);
                }
            }
        }
        return products;
    }

    @Override
    View createContentView(ViewGroup parent) {
        return new ArtRecommendProductView(parent.getContext());
    }

    @Override
    void bindContent(@NonNull RecyclerHolder holder, int position, @Nullable Api_NodeSOCIAL_ArtProductInfo product) {
        // A null item leaves the card as it was. The cast holds because createContentView always
        // makes an ArtRecommendProductView.
        if (product == null) {
            return;
        }
        ((ArtRecommendProductView) holder.getItemView()).bind(product, position);
    }
}
