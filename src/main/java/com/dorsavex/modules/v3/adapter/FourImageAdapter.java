/*
 * Shows the first sub-module's articles that have an image as a four-column grid of icon views.
 * loadItems filters the articles. onCreateLayoutHelper builds a vlayout GridLayoutHelper in which
 * header and footer rows span all four columns and ordinary items take one column each. The
 * horizontal gap spreads whatever width is left over after four fixed 69dp items across the three
 * gaps between them. bindContent passes each article and its position to the item's CMSIconView.
 */
package com.dorsavex.modules.v3.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.dorsavex.m.app.client.api.resp.Api_NodeCMS_Article;
import com.dorsavex.m.app.client.api.resp.Api_NodeCMS_ModuleDataV2;
import com.dorsavex.m.app.client.api.resp.Api_NodeCMS_SubModuleDataV2;
import com.dorsavex.mobile.app.client.util.JsonSerializable;
import com.dorsavex.modules.cms.R;
import com.dorsavex.modules.v3.widget.CMSIconView;
import com.milania.common.adapter.holder.RecyclerHolder;
import com.milania.utils.DisplayUtils;
import com.milania.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

class FourImageAdapter extends CMSAdapter<Api_NodeCMS_Article> {

    FourImageAdapter(@NonNull Api_NodeCMS_ModuleDataV2 moduleData) {
        super(moduleData);
    }

    @Override
    List<Api_NodeCMS_Article> loadItems() {
        List<Api_NodeCMS_Article> modelList = new ArrayList<>();
        // Only the first sub-module is read; any further sub-modules are ignored.
        Api_NodeCMS_SubModuleDataV2 subModuleData = moduleData.bodyData.subModuleDataList.get(0);
        if (subModuleData != null && !StringUtils.isEmpty(subModuleData.entityList)) {
            int m = subModuleData.entityList.size();
            for (int i = 0; i < m; i++) {
                JsonSerializable entity = subModuleData.entityList.get(i).entity;
                if (entity instanceof Api_NodeCMS_Article) {
                    Api_NodeCMS_Article article = (Api_NodeCMS_Article) entity;
                    // Articles with a blank imgUrl are dropped, so every grid cell has an image to
                    // show.
                    if (!StringUtils.isBlank(article.imgUrl)) {
                        modelList.add(article);
                    }
                }
            }
        }
        return modelList;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Four columns; the item count comes from getItemCount, which the span lookup below treats
        // as including header and footer.
        final GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(4, getItemCount());
        applyLayoutStyle(gridLayoutHelper);

        gridLayoutHelper.setPaddingTop(topPadding);
        gridLayoutHelper.setPaddingBottom(bottomPadding);

        gridLayoutHelper.setSpanSizeLookup(new GridLayoutHelper.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The lookup receives adapter-wide positions, so subtracting getStartPosition
                // gives the index inside this block.
                int currentIndex = position - getStartPosition();
                if (hasHeader && currentIndex == 0) {
                    // A header row spans all four columns.
                    return 4;
                }
                if (hasFooter && currentIndex == getItemCount() - 1) {
                    return 4;
                }
                return 1;
            }
        });
        int itemWidth = 69;
        // The leftover width is split across the three gaps between four items. For example, a
        // 1080px content width at 3x density gives 69dp = 207px, so 1080 - 828 = 252 and 252 / 3 =
        // 84px per gap. When items don't fit, the gap is clamped to 0.
        int initHGap = (getModuleContentWidth() - DisplayUtils.dpToPx(itemWidth) * 4) / 3;
        if (initHGap < 0) initHGap = 0;
        // With auto-expand off, items in a short last row keep their column width instead of
        // stretching to fill the row.
        gridLayoutHelper.setAutoExpand(false);
        gridLayoutHelper.setHGap(initHGap);
        return gridLayoutHelper;
    }

    @Override
    View createContentView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.yit_cms_v3_adapter_image_four, parent, false);
    }

    @Override
    void bindContent(@NonNull RecyclerHolder holder, int position, @Nullable Api_NodeCMS_Article model) {
        if (model == null) return;
        // The inflated layout root is itself the CMSIconView, so the item view is cast directly.
        CMSIconView view = (CMSIconView) holder.getItemView();
        view.setMPageUrl(pageUrl);
        view.bindView(model, position);
    }

    @Override
    int getBodyViewType() {
        // View type 1008 for this grid block.
        return 1008;
    }
}
