/*
 * Builds at most one row that pairs two crowdfunding entities taken from the module's sub-modules
 * and draws them side by side. loadItems walks the sub-modules in order and fills a first and then
 * a second slot. For each filled slot it records whether that sub-module's list setting asks for
 * "SMALL_CARD". The row is kept only when both slots are filled and both flags agree. bindContent
 * reads the same smallCardFlags field to choose between two small cards with a gap, or a
 * crowdfunding view and a novelty view with a thin divider between them.
 */
package com.dorsavex.modules.v3.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorsavex.m.app.client.api.resp.Api_NodeCMS_CrowdfundingListSetting;
import com.dorsavex.m.app.client.api.resp.Api_NodeCMS_CrowdfundingOfSpecial;
import com.dorsavex.m.app.client.api.resp.Api_NodeCMS_ModuleDataV2;
import com.dorsavex.m.app.client.api.resp.Api_NodeCMS_SubModuleDataV2;
import com.dorsavex.mobile.app.client.util.JsonSerializable;
import com.dorsavex.modules.cms.R;
import com.dorsavex.modules.v3.widget.CMSCrowdV4View;
import com.dorsavex.modules.v3.widget.CMSCrowdView;
import com.dorsavex.modules.v3.widget.CMSNoveltyView;
import com.milania.common.adapter.holder.RecyclerHolder;
import com.milania.common.tuple.CommonDimens;
import com.milania.common.tuple.Pair2;
import com.milania.utils.DisplayUtils;
import com.milania.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

class CrowdfundingNoveltyAdapter extends CMSAdapter<Pair2<Api_NodeCMS_CrowdfundingOfSpecial, Api_NodeCMS_CrowdfundingOfSpecial>> {

    /**
     * Per-slot small-card flags: first belongs to the first crowdfunding slot and second to the
     * second. loadItems recreates this as false/false on every load, and bindContent reads it, so
     * it is only set once loadItems has run.
     */
    private Pair2<Boolean, Boolean> smallCardFlags;

    CrowdfundingNoveltyAdapter(@NonNull Api_NodeCMS_ModuleDataV2 moduleData) {
        super(moduleData);
    }

    @Override
    List<Pair2<Api_NodeCMS_CrowdfundingOfSpecial, Api_NodeCMS_CrowdfundingOfSpecial>> loadItems() {
        List<Pair2<Api_NodeCMS_CrowdfundingOfSpecial, Api_NodeCMS_CrowdfundingOfSpecial>> modelList = new ArrayList<>();
        // Both slots start null; once first and second are set, later crowdfunding entities cannot
        // replace them.
        Pair2<Api_NodeCMS_CrowdfundingOfSpecial, Api_NodeCMS_CrowdfundingOfSpecial> temp = new Pair2<>();
        smallCardFlags = new Pair2<>();
        smallCardFlags.first = false;
        smallCardFlags.second = false;
        int n = moduleData.bodyData.subModuleDataList.size();
        for (int i = 0; i < n; i++) {
            Api_NodeCMS_SubModuleDataV2 subModuleData = moduleData.bodyData.subModuleDataList.get(i);
            if (subModuleData == null || StringUtils.isEmpty(subModuleData.entityList)) continue;
            int m = subModuleData.entityList.size();
            // 1：填入第一个众筹，2：填入第二个众筹，0：未填入
            int slot = 0;
            // Only the first crowdfunding entity with a non-empty list in each sub-module is
            // considered. For example, sub-modules A(crowd) and B(crowd, crowd) fill the first
            // slot from A and the second slot from B's first entity.
            for (int index = 0; index < m; index++) {
                JsonSerializable entity = subModuleData.entityList.get(index).entity;
                if (entity instanceof Api_NodeCMS_CrowdfundingOfSpecial) {
                    Api_NodeCMS_CrowdfundingOfSpecial crowdfundingOfSpecial = (Api_NodeCMS_CrowdfundingOfSpecial) entity;
                    if (StringUtils.isEmpty(crowdfundingOfSpecial.crowdfundingList)) continue;// 若小模块其中的众筹信息为空，则不添加至展示模块的众筹
                    if (temp.first == null) {
                        slot = 1;
                        temp.first = crowdfundingOfSpecial;
                    } else if (temp.second == null) {
                        slot = 2;
                        temp.second = crowdfundingOfSpecial;
                    }
                    // The loop breaks even when both slots were already full, so slot stays 0 and
                    // a third sub-module's setting never touches the flags.
                    break;
                }
            }
            // Only the sub-module that just filled a slot writes that slot's flag. A missing
            // setting, or a setting of another type, leaves the flag false.
            if (slot != 0) {
                // 记录众筹子模块配置的显示类型，两者不一致时不展示
                if (subModuleData.setting != null && subModuleData.setting.entity instanceof Api_NodeCMS_CrowdfundingListSetting) {
                    Api_NodeCMS_CrowdfundingListSetting listSetting = (Api_NodeCMS_CrowdfundingListSetting) subModuleData.setting.entity;
                    if (slot == 1) {
                        smallCardFlags.first = "SMALL_CARD".equals(listSetting.showType);
                    } else {
                        smallCardFlags.second = "SMALL_CARD".equals(listSetting.showType);
                    }
                }
            }

        }
        // The Boolean flags come from autoboxed boolean results, which are the canonical
        // TRUE/FALSE instances, so == compares their values. For example, a first slot set to
        // SMALL_CARD and a second slot with no setting gives true vs false, so an empty list is
        // returned and nothing is shown.
        if (temp.first != null && temp.second != null && smallCardFlags.second == smallCardFlags.first) {
            modelList.add(temp);
        }
        return modelList;
    }

    @Override
    View createContentView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.yit_cms_v4_adapter_crowd_novelty, parent, false);
    }

    @Override
    void bindContent(@NonNull RecyclerHolder holder, int position, @Nullable Pair2<Api_NodeCMS_CrowdfundingOfSpecial, Api_NodeCMS_CrowdfundingOfSpecial> model) {
        // Repeats the flag agreement check from loadItems before building any child views.
        if (model != null && smallCardFlags.first == smallCardFlags.second) {
            LinearLayout llCrowdNoveltyContent = (LinearLayout) holder.getView(R.id.ll_crowd_novelty_content);
            // The holder may be recycled with children from an earlier bind; clearing first stops
            // cards from piling up.
            llCrowdNoveltyContent.removeAllViews();
            if (smallCardFlags.first) {
                // 两个众筹都配置为小卡片
                CMSCrowdV4View crowdV4View = new CMSCrowdV4View(holder.getItemView().getContext());
                crowdV4View.setMPageUrl(pageUrl);
                crowdV4View.bindView(model.first);
                // A zero width with weight 1 lets both cards split the row's remaining width
                // equally.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                llCrowdNoveltyContent.addView(crowdV4View, params);

                // A plain spacer of contentGap width separates the two small cards.
                params = new LinearLayout.LayoutParams(CommonDimens.contentGap, ViewGroup.LayoutParams.WRAP_CONTENT);
                View v = new View(holder.getItemView().getContext());
                llCrowdNoveltyContent.addView(v, params);

                crowdV4View = new CMSCrowdV4View(holder.getItemView().getContext());
                crowdV4View.setMPageUrl(pageUrl);
                crowdV4View.bindView(model.second);
                params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                llCrowdNoveltyContent.addView(crowdV4View, params);
            } else {
                // 非小卡片：左侧众筹，右侧新品，中间为分隔线
                CMSCrowdView crowdView = new CMSCrowdView(holder.getItemView().getContext());
                crowdView.setMPageUrl(pageUrl);
                crowdView.bindView(model.first);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                llCrowdNoveltyContent.addView(crowdView, params);

                // A 0.5dp-wide #f5f5f5 divider with dividerMargin on both sides sits between the
                // two halves.
                params = new LinearLayout.LayoutParams(DisplayUtils.dpToPx(0.5f), ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(CommonDimens.dividerMargin, 0, CommonDimens.dividerMargin, 0);
                View v = new View(holder.getItemView().getContext());
                v.setBackgroundColor(Color.parseColor("#f5f5f5"));
                llCrowdNoveltyContent.addView(v, params);

                // In this layout the second crowdfunding entity is drawn by the novelty view.
                CMSNoveltyView noveltyView = new CMSNoveltyView(holder.getItemView().getContext());
                noveltyView.setMPageUrl(pageUrl);
                noveltyView.bindView(model.second);
                params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                llCrowdNoveltyContent.addView(noveltyView, params);
            }
        }
    }

    @Override
    int getBodyViewType() {
        // View type 1006 is distinct from 1007, 1008 and 1009 used by the other adapters in this
        // package.
        return 1006;
    }
}
