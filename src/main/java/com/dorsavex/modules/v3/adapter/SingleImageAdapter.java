/*
 * Shows each article of the module's first sub-module as its own full-width image row. loadItems
 * returns one item per article with a non-blank imgUrl, so there are as many body rows as such
 * articles. bindContent sizes the ScaleImageView from the URL, loads the image, and records the
 * click and opens h5link. Clicks and exposures are tagged with the row position.
 */
package com.dorsavex.modules.v3.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorsavex.m.app.client.api.resp.Api_NodeCMS_Article;
import com.dorsavex.m.app.client.api.resp.Api_NodeCMS_ModuleDataV2;
import com.dorsavex.m.app.client.api.resp.Api_NodeCMS_SubModuleDataV2;
import com.dorsavex.mobile.app.client.util.JsonSerializable;
import com.dorsavex.modules.cms.R;
import com.milania.common.adapter.holder.RecyclerHolder;
import com.milania.common.utils.ClickThrottleListener;
import com.milania.common.utils.SAStat;
import com.milania.common.widgets.ScaleImageView;
import com.milania.navigator.Navigator;
import com.milania.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 单独图片
 */

class SingleImageAdapter extends CMSAdapter<Api_NodeCMS_Article> {

    SingleImageAdapter(@NonNull Api_NodeCMS_ModuleDataV2 moduleData) {
        super(moduleData);
    }

    @Override
    int getBodyViewType() {
        // Body view type kept apart from the sibling adapters' 1010, 1012 and 1013.
        return 1011;
    }

    @Override
    List<Api_NodeCMS_Article> loadItems() {
        List<Api_NodeCMS_Article> articles = new ArrayList<>();

        // Only the first sub-module is read. An empty subModuleDataList makes get(0) throw.
        Api_NodeCMS_SubModuleDataV2 subModuleData = moduleData.bodyData.subModuleDataList.get(0);
        if (subModuleData != null && !StringUtils.isEmpty(subModuleData.entityList)) {
            for (int i = 0, size = subModuleData.entityList.size(); i < size; i++) {
                JsonSerializable object = subModuleData.entityList.get(i).entity;
                if (object instanceof Api_NodeCMS_Article) {
                    Api_NodeCMS_Article article = (Api_NodeCMS_Article) object;
                    if (!StringUtils.isBlank(article.imgUrl)) {
                        articles.add(article);
                    }
                }
            }
        }
        // An empty list produces no rows. Each article is its own item, unlike the multi-image
        // adapter, which packs all of them into one.
        return articles;
    }

    @Override
    View createContentView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext())
                .inflate(R.layout.yit_cms_v3_adapter_image_single, parent, false);
    }

    @Override
    void bindContent(@NonNull RecyclerHolder holder, final int position, @Nullable final Api_NodeCMS_Article article) {
        if (article == null) {
            return;
        }

        // The inflated layout's root view must be a ScaleImageView for this cast to hold.
        ScaleImageView imageView = (ScaleImageView) holder.getItemView();
        // The height ratio comes from the image URL. 0.56 is passed along with it, the same value
        // the other adapters here use when a URL carries no size.
        imageView.setScaleByUrl(article.imgUrl, 0.56f);
        imageView.loadImage(article.imgUrl);
        // The listener captures the position from bind time, so a moved row reports the position
        // it was last bound at.
        holder.setItemViewOnClickListener(new ClickThrottleListener() {
            @Override
            public void onSafeClick(@NonNull View v) {
                SAStat.trackClick(pageUrl, "s_banner_2021043027", SAStat.EventMore.build().withVid(article._vid).withEventPosition(position));
                Navigator.open(v.getContext(), article.h5link);
            }
        });
        // No skip check guards this bind, so exposure is sent on every bind of the row.
        SAStat.trackExpose(pageUrl, "s_banner_2021043026", SAStat.EventMore.build().withVid(article._vid).withEventPosition(position));
    }

}
