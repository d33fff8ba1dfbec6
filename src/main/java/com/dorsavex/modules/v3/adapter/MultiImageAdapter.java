/*
 * Shows a module's article images side by side in a single row. loadItems keeps the articles from
 * the first sub-module that have a non-blank imgUrl. It then computes one shared row height into
 * imageHeight and returns the articles as one item. bindContent sets the row to that height and
 * inflates one image per article. Each image sends an exposure event when built, and on click it
 * records a click and opens the article's h5link. imageHeight is written in loadItems and read in
 * bindContent, so loadItems has to run first.
 */
package com.dorsavex.modules.v3.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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
import com.milania.common.utils.UrlUtil;
import com.milania.common.widgets.LoadImageView;
import com.milania.navigator.Navigator;
import com.milania.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 水平排列多图
 */

class MultiImageAdapter extends CMSAdapter<List<Api_NodeCMS_Article>> {
    /**
     * Row height in pixels. It stays at its earlier value, 0 at first, when no article URL yields
     * a size.
     */
    private int imageHeight;
    private List<Api_NodeCMS_Article> articles;

    MultiImageAdapter(@NonNull Api_NodeCMS_ModuleDataV2 moduleData) {
        super(moduleData);
    }

    @Override
    int getBodyViewType() {
        return 1010;
    }

    @Override
    List<List<Api_NodeCMS_Article>> loadItems() {
        List<List<Api_NodeCMS_Article>> items = new ArrayList<>();
        List<Api_NodeCMS_Article> articles = new ArrayList<>();

        Api_NodeCMS_SubModuleDataV2 subModuleData = moduleData.bodyData.subModuleDataList.get(0);
        if (subModuleData != null && !StringUtils.isEmpty(subModuleData.entityList)) {
            for (int i = 0, size = subModuleData.entityList.size(); i < size; i++) {
                JsonSerializable object = subModuleData.entityList.get(i).entity;
                if (object instanceof Api_NodeCMS_Article) {
                    Api_NodeCMS_Article article = (Api_NodeCMS_Article) object;
                    // Articles with blank image URLs are dropped, so they take no share of the row
                    // width.
                    if (!StringUtils.isBlank(article.imgUrl)) {
                        articles.add(article);
                    }
                }
            }
        }

        // No usable article means no body row, and the width division below would otherwise divide
        // by zero.
        if (StringUtils.isEmpty(articles)) {
            return items;
        }

        // 计算图片的高
        int width = getModuleContentWidth() / articles.size();
        // Only the first article whose URL gives a positive width and height sets the height. The
        // multiply comes before the integer divide to keep precision. For example, 750/3 = 250 per
        // image, and a 300x200 image gives 250*200/300 = 166.
        for (Api_NodeCMS_Article article : articles) {
            int[] size = UrlUtil.getThumbSize(article.imgUrl);
            if (size != null && size[0] > 0 && size[1] > 0) {
                imageHeight = width * size[1] / size[0];
                break; // 用有效的第一个做高
            }
        }

        items.add(articles);
        return items;
    }

    @Override
    View createContentView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext())
                .inflate(R.layout.yit_cms_v3_adapter_image_multiple, parent, false);
    }

    @Override
    void bindContent(@NonNull RecyclerHolder holder, final int position, @Nullable final List<Api_NodeCMS_Article> articles) {
        if (articles == null) {
            return;
        }

        // A list instance already bound to this row's view is not rebound, so views and expose
        // events aren't recreated on repeated binds. A different list with equal content is still rebuilt.
        if (holder.getItemView().getTag() == articles) {
            return;
        }
        this.articles = articles;
        holder.getItemView().setTag(articles);

        LinearLayout layout = (LinearLayout) holder.getItemView();
        ViewGroup.LayoutParams lp = layout.getLayoutParams();
        // The whole row takes the height worked out in loadItems, and each inflated image lays out
        // within it.
        lp.height = imageHeight;
        layout.setLayoutParams(lp);
        layout.removeAllViews(); // 删除之前的

        for (int i = 0, size = articles.size(); i < size; i++) {
            final int temp = i;
            // The position is scaled by 100 and the index added. For example, position 2 with
            // index 1 gives 201. The result stays unique while a row holds fewer than 100 images.
            final int eventPosition = (position * 100) + temp;
            final Api_NodeCMS_Article article = articles.get(i);
            LoadImageView imageView = (LoadImageView) LayoutInflater.from(layout.getContext())
                    .inflate(R.layout.yit_cms_v3_adapter_image_multiple_item, layout, false);
            imageView.loadImage(article.imgUrl);
            imageView.setOnClickListener(new ClickThrottleListener() {
                @Override
                public void onSafeClick(@NonNull View v) {
                    SAStat.trackClick(pageUrl, "s_h5PictureLine_2021031531", SAStat.EventMore.build().withVid(article._vid).withEventPosition(eventPosition));
                    Navigator.open(v.getContext(), article.h5link);
                }
            });
            layout.addView(imageView);
            // Exposure is sent as each image is added, and it is skipped with the rest of the work
            // when the identity check returns early.
            SAStat.trackExpose(pageUrl, "s_h5PictureLine_2021031530", SAStat.EventMore.build().withVid(article._vid).withEventPosition(eventPosition));
        }

    }

}
