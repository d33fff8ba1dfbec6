/*
 * Collects the flash sale entities of the first sub-module into one list and binds that list to a
 * single time-limit view. loadItems always returns exactly one row, even when no matching entities
 * exist, so in that case the view is bound with an empty list. bindContent casts the inflated root
 * to CMSTimeLimitView, gives it the page URL and passes the whole list.
 */
package com.dorsavex.modules.v3.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorsavex.m.app.client.api.resp.Api_NodeCMS_FlashSaleInfoOfPT;
import com.dorsavex.m.app.client.api.resp.Api_NodeCMS_ModuleDataV2;
import com.dorsavex.m.app.client.api.resp.Api_NodeCMS_SubModuleDataV2;
import com.dorsavex.mobile.app.client.util.JsonSerializable;
import com.dorsavex.modules.cms.R;
import com.dorsavex.modules.v3.widget.CMSTimeLimitView;
import com.milania.common.adapter.holder.RecyclerHolder;
import com.milania.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

class TimeLimitAdapter extends CMSAdapter<List<Api_NodeCMS_FlashSaleInfoOfPT>> {
    TimeLimitAdapter(@NonNull Api_NodeCMS_ModuleDataV2 moduleData) {
        super(moduleData);
    }

    @Override
    List<List<Api_NodeCMS_FlashSaleInfoOfPT>> loadItems() {
        List<List<Api_NodeCMS_FlashSaleInfoOfPT>> items = new ArrayList<>();
        List<Api_NodeCMS_FlashSaleInfoOfPT> subItems = new ArrayList<>();
        // Reads only the first sub-module, so subModuleDataList must be non-null and hold at least
        // one element.
        Api_NodeCMS_SubModuleDataV2 subModuleData = moduleData.bodyData.subModuleDataList.get(0);
        if (subModuleData != null && !StringUtils.isEmpty(subModuleData.entityList)) {
            int count = subModuleData.entityList.size();
            for (int index = 0; index < count; ++index) {
                JsonSerializable entity = subModuleData.entityList.get(index).entity;
                // Entities of other types are skipped, and the rest keep their original order in
                // the list.
                if (entity instanceof Api_NodeCMS_FlashSaleInfoOfPT) {
                    Api_NodeCMS_FlashSaleInfoOfPT flashSaleInfo = (Api_NodeCMS_FlashSaleInfoOfPT) entity;
                    subItems.add(flashSaleInfo);
                }
            }
        }
        // Added unconditionally, unlike the brand slider, so an empty entity list still produces
        // one row.
        items.add(subItems);
        return items;
    }

    @Override
    View createContentView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.yit_cms_v3_adapter_time_limit, parent, false);
    }

    @Override
    void bindContent(@NonNull RecyclerHolder holder, int position, @Nullable List<Api_NodeCMS_FlashSaleInfoOfPT> item) {
        if (item == null) {
            return;
        }
        // The cast requires the root of the layout inflated by createContentView to be a
        // CMSTimeLimitView.
        CMSTimeLimitView wgtTimeLimit = (CMSTimeLimitView) holder.getItemView();
        wgtTimeLimit.setMPageUrl(pageUrl);
        wgtTimeLimit.bind(item);
    }

    @Override
    int getBodyViewType() {
        // Fixed body view type, distinct from the 1002, 1003 and 1004 used by the other adapters
        // in this package.
        return 1014;
    }
}
