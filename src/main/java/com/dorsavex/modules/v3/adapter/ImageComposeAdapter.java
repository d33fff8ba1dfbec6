/*
 * Builds one CMS body row that shows a module's images, either as a horizontal sideslip strip or
 * as rows of tiles. loadItems reads only the first sub-module. From it, loadItems takes the
 * compose setting and every image-compose entity, then returns all images as one item, or nothing.
 * composeSetting is shared state: loadItems writes it, and createContentView and bindContent read
 * it, so loadItems must have run before either of them. bindContent builds every child view by
 * hand inside the inflated LinearLayout. Each image fires an exposure event when it is built, and
 * on click it records a click and opens its h5link.
 */
package com.dorsavex.modules.v3.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorsavex.m.app.client.api.resp.Api_NodeCMS_ImageComposeInfo;
import com.dorsavex.m.app.client.api.resp.Api_NodeCMS_ImageComposeSetting;
import com.dorsavex.m.app.client.api.resp.Api_NodeCMS_ModuleDataV2;
import com.dorsavex.m.app.client.api.resp.Api_NodeCMS_SubModuleDataV2;
import com.dorsavex.mobile.app.client.util.JsonSerializable;
import com.dorsavex.modules.cms.R;
import com.milania.common.adapter.holder.RecyclerHolder;
import com.milania.common.image.ImageLoader;
import com.milania.common.utils.ClickThrottleListener;
import com.milania.common.utils.SAStat;
import com.milania.common.utils.UrlUtil;
import com.milania.common.widgets.ScaleImageView;
import com.milania.navigator.Navigator;
import com.milania.utils.StringUtils;

import app.cms.view.ColorSizeUtils;
import app.cms.view.ModelEquals;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片组合
 */

class ImageComposeAdapter extends CMSAdapter<List<Api_NodeCMS_ImageComposeInfo>> {

    /**
     * The list last bound, kept together with the layout tag so that a repeat bind of equal
     * content on the same view can skip rebuilding.
     */
    private List<Api_NodeCMS_ImageComposeInfo> composeInfos;
    /**
     * Written by loadItems only when the sub-module setting is an Api_NodeCMS_ImageComposeSetting,
     * and read by both view methods for the style, spacing and count values.
     */
    private Api_NodeCMS_ImageComposeSetting composeSetting;

    ImageComposeAdapter(@NonNull Api_NodeCMS_ModuleDataV2 moduleData) {
        super(moduleData);
    }

    @Override
    int getBodyViewType() {
        // Body view type for this module, kept apart from 1010, 1011 and 1013, which the sibling
        // adapters use.
        return 1012;
    }

    @Override
    List<List<Api_NodeCMS_ImageComposeInfo>> loadItems() {
        List<List<Api_NodeCMS_ImageComposeInfo>> items = new ArrayList<>();
        List<Api_NodeCMS_ImageComposeInfo> images = new ArrayList<>();
        // Only the first sub-module is used. The list must hold at least one entry, or get(0)
        // throws.
        Api_NodeCMS_SubModuleDataV2 subModuleData = moduleData.bodyData.subModuleDataList.get(0);
        if (subModuleData != null && !StringUtils.isEmpty(subModuleData.entityList)) {
            if (subModuleData.setting != null) {
                JsonSerializable setting = subModuleData.setting.entity;
                if (setting instanceof Api_NodeCMS_ImageComposeSetting) {
                    composeSetting = (Api_NodeCMS_ImageComposeSetting) setting;
                }
            }
            // Entities of any other type are skipped, so the image order follows the entity order
            // with those gaps removed.
            for (int i = 0, size = subModuleData.entityList.size(); i < size; i++) {
                JsonSerializable entity = subModuleData.entityList.get(i).entity;
                if (entity instanceof Api_NodeCMS_ImageComposeInfo) {
                    images.add((Api_NodeCMS_ImageComposeInfo) entity);
                }
            }
        }

        // No images or no setting yields an empty list, so no body row is made and the view
        // methods never run without a setting.
        if (StringUtils.isEmpty(images) || composeSetting == null) {
            return items;
        }

        // All images go into a single item, so the whole group is drawn in one row.
        items.add(images);
        return items;
    }

    @Override
    View createContentView(ViewGroup parent) {
        // The literal is the receiver, so a null showStyleType falls through to the multi-row
        // layout instead of throwing.
        if ("SIDESLIP".equalsIgnoreCase(composeSetting.showStyleType)) { // 滑动
            return LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.yit_cms_v3_adapter_picture_goods_slider, parent, false);
        }
        // 多行
        return LayoutInflater.from(parent.getContext())
                .inflate(R.layout.yit_cms_v3_adapter_picture_goods_row, parent, false);
    }

    @Override
    void bindContent(@NonNull RecyclerHolder holder, final int position, @Nullable final List<Api_NodeCMS_ImageComposeInfo> composeInfos) {
        if (composeInfos == null) {
            return;
        }

        // Both layouts are looked up by this same id, so each one must contain a LinearLayout with
        // it.
        LinearLayout layout = (LinearLayout) holder.getView(R.id.ll_picture_goods_slider_content);
        // The content check alone is not enough. The tag must also be the very list stored last,
        // which proves this recycled view was built from it. A view now showing other data is
        // rebuilt even if the contents are equal.
        if (ModelEquals.equalLists(this.composeInfos, composeInfos)
                && layout.getTag(R.id.ll_picture_goods_slider_content) == this.composeInfos) {
            return;
        }
        this.composeInfos = composeInfos;
        layout.setTag(R.id.ll_picture_goods_slider_content, composeInfos);

        // Children are appended below, so old ones must be cleared first or each rebind would
        // stack another set.
        layout.removeAllViews(); // 删除之前的

        if ("SIDESLIP".equalsIgnoreCase(composeSetting.showStyleType)) { // 滑动

            // One aspect ratio, taken from the first image URL, sizes every tile. A non-positive
            // result, meaning the URL gave no size, falls back to 0.56.
            float scale = UrlUtil.getThumbScale(composeInfos.get(0).imgUrl);
            scale = scale <= 0 ? 0.56f : scale;

            // Gaps are counted floor(showCount) times, one before each visible item after the
            // first. For example, with a width of 750, a half-padding of 10 and a showCount of
            // 2.5, the sum is (750 - 10*2) / 2.5 = 292 and the height is 292*0.56 = 163.
            int itemWidth = (int) ((getModuleContentWidth() - ColorSizeUtils.scaleHalf(composeSetting.itemPaddingHorizon) * Math.floor(composeSetting.sideslipScreenShowCount))
                    / composeSetting.sideslipScreenShowCount);
            ImageView imageView;
            for (int i = 0, size = composeInfos.size(); i < size; i++) {
                // Copied into a final local so the click listener records this image's index.
                final int eventPosition = i;
                final Api_NodeCMS_ImageComposeInfo info = composeInfos.get(i);
                imageView = new ImageView(layout.getContext());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth, (int) (itemWidth * scale));
                imageView.setLayoutParams(params);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageLoader.loadImageSafe(imageView, info.imgUrl);

                imageView.setOnClickListener(new ClickThrottleListener() {
                    @Override
                    public void onSafeClick(@NonNull View v) {
                        SAStat.trackClick(pageUrl, "s_h5PictureGoods_2021042968", SAStat.EventMore.build().withVid(info._vid).withEventPosition(eventPosition));
                        Navigator.open(v.getContext(), info.h5link);
                    }
                });

                // The margin goes only between items, so the first tile sits flush with the start
                // edge.
                if (i != 0) { // 左边距
                    params.setMarginStart(ColorSizeUtils.scaleHalf(composeSetting.itemPaddingHorizon));
                }

                layout.addView(imageView);
                // Exposure is sent while building, so it repeats on every rebuild but not on a
                // bind skipped by the check above.
                SAStat.trackExpose(pageUrl, "s_h5PictureGoods_2021042967", SAStat.EventMore.build().withVid(info._vid).withEventPosition(eventPosition));
            }
        } else {
            int composeSize = composeInfos.size();
            // With one image per row, each image spans the full width and takes its height ratio
            // from its own URL.
            if (composeSetting.singleRowCount == 1) { // 一行一张
                for (int i = 0; i < composeSize; i++) {
                    final Api_NodeCMS_ImageComposeInfo info = composeInfos.get(i);
                    ScaleImageView imageView = new ScaleImageView(layout.getContext());
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    if (i != 0) {
                        layoutParams.setMargins(0, ColorSizeUtils.scaleHalf(composeSetting.itemPaddingVertical), 0, 0);
                    }
                    imageView.setLayoutParams(layoutParams);

                    float scale = UrlUtil.getThumbScale(info.imgUrl);
                    imageView.setScaleRatio(scale);
                    // When the URL carries no size, the ratio is not positive and the image is
                    // stretched with FIT_XY instead of cropped.
                    if (scale > 0) {
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    } else {
                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    }
                    ImageLoader.loadImageSafe(imageView, info.imgUrl);

                    final int eventPosition = i;
                    imageView.setOnClickListener(new ClickThrottleListener() {
                        @Override
                        public void onSafeClick(@NonNull View v) {
                            SAStat.trackClick(pageUrl, "s_h5PictureGoods_2021042968", SAStat.EventMore.build().withVid(info._vid).withEventPosition(eventPosition));
                            Navigator.open(v.getContext(), info.h5link);
                        }
                    });

                    layout.addView(imageView);
                    SAStat.trackExpose(pageUrl, "s_h5PictureGoods_2021042967", SAStat.EventMore.build().withVid(info._vid).withEventPosition(eventPosition));
                }
            } else {
                // Every grid cell shares the ratio of the first image, so cells in a row match in
                // height. The ratio falls back to 0.56 as in the slider.
                final float thumbScale = UrlUtil.getThumbScale(composeInfos.get(0).imgUrl);
                final float scale = thumbScale <= 0 ? 0.56f : thumbScale;
                ScaleImageView imageView;
                // For example, 5 images with 2 per row give ceil(2.5) = 3 rows.
                int rowCount = (int) Math.ceil(composeSize * 1.0f / composeSetting.singleRowCount);
                for (int row = 0; row < rowCount; row++) {
                    LinearLayout linearLayout = new LinearLayout(layout.getContext());
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    linearLayout.setLayoutParams(layoutParams);
                    if (row != 0) {
                        layoutParams.setMargins(0, ColorSizeUtils.scaleHalf(composeSetting.itemPaddingVertical), 0, 0);
                    }

                    for (int column = 0; column < composeSetting.singleRowCount; column++) {
                        // This is the flat index into composeInfos. For example, with 2 per row,
                        // row 2 and column 0 give 4.
                        final int eventPosition = row * composeSetting.singleRowCount + column;
                        // Zero width with weight 1 makes every column share the row width equally.
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
                        params.weight = 1.0f;
                        if (column != 0) { // 左边距
                            params.setMarginStart(ColorSizeUtils.scaleHalf(composeSetting.itemPaddingHorizon));
                        }

                        // Cells past the last image get a blank View with the same weight, so a
                        // short last row keeps the column widths above it. For example, 5 images
                        // in rows of 2 leave one image and one blank in row 3.
                        if (eventPosition < composeSize) {
                            final Api_NodeCMS_ImageComposeInfo info = composeInfos.get(eventPosition);
                            imageView = new ScaleImageView(layout.getContext());
                            imageView.setLayoutParams(params);
                            imageView.setScaleRatio(scale);
                            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            ImageLoader.loadImageSafe(imageView, info.imgUrl);

                            imageView.setOnClickListener(new ClickThrottleListener() {
                                @Override
                                public void onSafeClick(@NonNull View v) {
                                    SAStat.trackClick(pageUrl, "s_h5PictureGoods_2021042968", SAStat.EventMore.build().withVid(info._vid).withEventPosition(eventPosition));
                                    Navigator.open(v.getContext(), info.h5link);
                                }
                            });

                            linearLayout.addView(imageView);
                            SAStat.trackExpose(pageUrl, "s_h5PictureGoods_2021042967", SAStat.EventMore.build().withVid(info._vid).withEventPosition(eventPosition));
                        } else {
                            View emptyView = new View(layout.getContext());
                            emptyView.setLayoutParams(params);
                            linearLayout.addView(emptyView);
                        }
                    }

                    layout.addView(linearLayout);
                }
            }
        }

    }

}
