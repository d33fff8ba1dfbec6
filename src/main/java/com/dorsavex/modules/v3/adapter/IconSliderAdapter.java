/*
 * Shows up to two rows of icons, taken from the first two non-empty sub-modules, in one
 * horizontally scrolling block with a scroll-progress line. loadItems collects the icon entities
 * of each sub-module, puts the first non-empty list in model.first and the next in model.second,
 * and tracks the longest row in maxEntryCount. bindContent fills each row with CMSIconLabelViews
 * one fifth of the content width wide. It skips the rebuild when the same lists are bound again to
 * the same view. When a row holds more than five icons, it shows the progress line and drives its
 * left and right weights from the indicator's scroll listener.
 */
package com.dorsavex.modules.v3.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorsavex.m.app.client.api.resp.Api_NodeCMS_IconConfigInfo;
import com.dorsavex.m.app.client.api.resp.Api_NodeCMS_ModuleDataV2;
import com.dorsavex.m.app.client.api.resp.Api_NodeCMS_SubModuleDataV2;
import com.dorsavex.mobile.app.client.util.JsonSerializable;
import com.dorsavex.modules.cms.R;
import com.dorsavex.modules.v3.widget.CMSIconLabelView;
import com.milania.common.adapter.holder.RecyclerHolder;
import com.milania.common.tuple.Pair2;
import com.milania.common.widgets.IconSliderBannerIndicator;
import com.milania.utils.StringUtils;
import app.cms.view.ModelEquals;

import java.util.ArrayList;
import java.util.List;

class IconSliderAdapter extends CMSAdapter<Pair2<List<Api_NodeCMS_IconConfigInfo>, List<Api_NodeCMS_IconConfigInfo>>> {
    /**
     * Size of the longest icon row; bindContent compares it against five to decide whether the
     * progress line is shown.
     */
    private int maxEntryCount;
    /**
     * The model most recently bound; together with the view tag it lets an identical rebind return
     * early.
     */
    private Pair2<List<Api_NodeCMS_IconConfigInfo>, List<Api_NodeCMS_IconConfigInfo>> lastIcons;
    /**
     * Five icons exactly fill the visible width: for example, a 1000px content width gives 200px
     * per icon.
     */
    private int iconWidth = getModuleContentWidth() / 5;

    IconSliderAdapter(@NonNull Api_NodeCMS_ModuleDataV2 moduleData) {
        super(moduleData);
    }

    @Override
    List<Pair2<List<Api_NodeCMS_IconConfigInfo>, List<Api_NodeCMS_IconConfigInfo>>> loadItems() {
        List<Pair2<List<Api_NodeCMS_IconConfigInfo>, List<Api_NodeCMS_IconConfigInfo>>> list = new ArrayList<>();

        Pair2<List<Api_NodeCMS_IconConfigInfo>, List<Api_NodeCMS_IconConfigInfo>> model = new Pair2<>();
        int pageCount = moduleData.bodyData.subModuleDataList.size();
        for (int i = 0; i < pageCount; i++) {
            Api_NodeCMS_SubModuleDataV2 subModuleData = moduleData.bodyData.subModuleDataList.get(i);
            // Null sub-modules and sub-modules with no entities are skipped and take no row.
            if (subModuleData == null || StringUtils.isEmpty(subModuleData.entityList)) continue;

            List<Api_NodeCMS_IconConfigInfo> iconList = new ArrayList<>();
            int m = subModuleData.entityList.size();
            for (int j = 0; j < m; j++) {
                JsonSerializable entity = subModuleData.entityList.get(j).entity;
                if (entity instanceof Api_NodeCMS_IconConfigInfo) {
                    Api_NodeCMS_IconConfigInfo iconConfigInfo = (Api_NodeCMS_IconConfigInfo) entity;
                    iconList.add(iconConfigInfo);
                }
            }
            // A sub-module with no icon entities takes no row. A third or later non-empty list is
            // ignored.
            if (!StringUtils.isEmpty(iconList)) {
                if (model.first == null) {
                    model.first = iconList;
                    maxEntryCount = Math.max(maxEntryCount, iconList.size());
                } else if (model.second == null) {
                    model.second = iconList;
                    maxEntryCount = Math.max(maxEntryCount, iconList.size());
                }
            }
        }
        // A single model is emitted whenever the first row exists; model.second may still be null.
        if (model.first != null) {
            list.add(model);
        }
        return list;
    }

    @Override
    View createContentView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.yit_cms_v3_adapter_icon_slider, parent, false);
    }

    @Override
    void bindContent(@NonNull RecyclerHolder holder, int position, @Nullable Pair2<List<Api_NodeCMS_IconConfigInfo>, List<Api_NodeCMS_IconConfigInfo>> model) {
        if (model == null) return;
        // Binding the same icon lists again to the same view skips rebuilding all the icon views;
        // lastIcons keeps the previous model and the view is tagged with the model it shows.
        Object boundIcons = holder.getView(R.id.ll_icon_slider_content1).getTag(R.id.ll_icon_slider_content1);
        // A new holder, or a view tagged with another model, fails the reference check and is
        // rebuilt even when the lists are equal.
        if (lastIcons != null && boundIcons == lastIcons && ModelEquals.equalLists(lastIcons.first, model.first)
                && ModelEquals.equalLists(lastIcons.second, model.second)) {
            return;
        }
        lastIcons = model;
        holder.getView(R.id.ll_icon_slider_content1).setTag(R.id.ll_icon_slider_content1, model);
        IconSliderBannerIndicator indicatorView = (IconSliderBannerIndicator) holder.getView(R.id.sv_icon_slider_content);
        LinearLayout llContent1 = (LinearLayout) holder.getView(R.id.ll_icon_slider_content1);
        LinearLayout llContent2 = (LinearLayout) holder.getView(R.id.ll_icon_slider_content2);
        LinearLayout llLine = (LinearLayout) holder.getView(R.id.ll_icon_slider_line);
        View vLineLeft = holder.getView(R.id.v_icon_slider_left);
        View vLineRight = holder.getView(R.id.v_icon_slider_right);
        if (!StringUtils.isEmpty(model.first)) {
            llContent1.setVisibility(View.VISIBLE);
            llContent1.removeAllViews();
            int n = model.first.size();
            for (int i = 0; i < n; i++) {
                CMSIconLabelView iconLabelView = new CMSIconLabelView(llContent1.getContext());
                iconLabelView.setMPageUrl(pageUrl);
                // First-row icons get positions 0..n-1; the second row uses i + 100 so its
                // positions never collide with the first row's. For example, the third icon of the
                // second row gets 102.
                iconLabelView.bindView(model.first.get(i), i);
                llContent1.addView(iconLabelView, new LinearLayout.LayoutParams(iconWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        } else {
            // A missing row is hidden rather than left with stale icons from a recycled view.
            llContent1.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmpty(model.second)) {
            llContent2.setVisibility(View.VISIBLE);
            llContent2.removeAllViews();
            int n = model.second.size();
            for (int i = 0; i < n; i++) {
                CMSIconLabelView iconLabelView = new CMSIconLabelView(llContent1.getContext());
                iconLabelView.setMPageUrl(pageUrl);
                iconLabelView.bindView(model.second.get(i), i + 100);
                llContent2.addView(iconLabelView, new LinearLayout.LayoutParams(iconWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        } else {
            llContent2.setVisibility(View.GONE);
        }

        // More than five icons in a row means the content is wider than the visible area, so the
        // progress line is needed.
        if (maxEntryCount > 5) {
            llLine.setVisibility(View.VISIBLE);
            indicatorView.setScrollListener(new IconSliderBannerIndicator.ScrollListener() {

                // The width by which the longest row overflows the visible area. For example, 8
                // icons at 200px give (8 - 5) * 200 = 600.
                private int iconOffset = (maxEntryCount - 5) * iconWidth;

                @Override
                public void onScrollChanged(int ratio, int offsetX, int offsetY, int targetWX) {
                    // Each weight change is posted to the view's message queue instead of being
                    // applied directly inside the scroll callback.
                    vLineLeft.post(() -> {
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) vLineLeft.getLayoutParams();
                        params.weight = ratio;
                        vLineLeft.setLayoutParams(params);
                    });
                    vLineRight.post(() -> {
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) vLineRight.getLayoutParams();
                        // The left weight is ratio and the right weight is iconOffset minus ratio,
                        // so the two always sum to iconOffset. For example, a ratio of 150 with an
                        // offset of 600 gives 150:450.
                        params.weight = iconOffset - ratio;
                        vLineRight.setLayoutParams(params);
                    });
                }
            });
        } else {
            llLine.setVisibility(View.GONE);
            // Clearing the listener stops a recycled indicator from updating a hidden line.
            indicatorView.setScrollListener(null);
        }
    }

    @Override
    int getBodyViewType() {
        // View type 1007 for the icon slider block.
        return 1007;
    }
}
