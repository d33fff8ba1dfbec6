/*
 * Shows each activity entry from the first sub-module as a card: a background image over a
 * swipeable banner of its products. loadItems returns one item per entry. bindContent skips the
 * work when a content-equal entry is still tagged on the same view. Otherwise it wraps each
 * product that has an image, loads the background and wires its click, then feeds the products to
 * the BannerView and installs a stacked-card page transformer. currentPosition is updated by the
 * banner's change listener. The background click reads it to pick a product when the entry has no
 * link of its own.
 */
package com.dorsavex.modules.v3.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.dorsavex.m.app.client.api.resp.Api_NodeCMS_ActivityProductsInfoEntry;
import com.dorsavex.m.app.client.api.resp.Api_NodeCMS_CommonStyle;
import com.dorsavex.m.app.client.api.resp.Api_NodeCMS_ModuleDataV2;
import com.dorsavex.m.app.client.api.resp.Api_NodeCMS_Product;
import com.dorsavex.m.app.client.api.resp.Api_NodeCMS_SubModuleDataV2;
import com.dorsavex.mobile.app.client.util.JsonSerializable;
import com.dorsavex.modules.cms.R;
import com.dorsavex.modules.v3.widget.CMSSuperGroupView;
import com.dorsavex.modules.v3.widget.banner.BannerAdapter;
import com.dorsavex.modules.v3.widget.banner.BannerExtentHolder;
import com.dorsavex.modules.v3.widget.banner.BannerView;
import com.dorsavex.modules.v3.widget.pager.CardPageTransformer;
import com.milania.common.adapter.holder.RecyclerHolder;
import com.milania.common.image.ImageLoader;
import com.milania.common.utils.ClickThrottleListener;
import com.milania.navigator.Navigator;
import com.milania.utils.DisplayUtils;
import com.milania.utils.StringUtils;

import app.cms.view.ModelEquals;

import java.util.ArrayList;
import java.util.List;

/**
 * 超级团
 */

class SuperGroupAdapter extends CMSAdapter<Api_NodeCMS_ActivityProductsInfoEntry> {

    /**
     * Index of the banner page last reported as selected. The change listener writes it and the
     * background click reads it.
     */
    private int currentPosition;
    /**
     * Last bound entry, compared by content so an unchanged entry skips rebinding the view it was
     * bound to.
     */
    private Api_NodeCMS_ActivityProductsInfoEntry activityEntry;

    SuperGroupAdapter(@NonNull Api_NodeCMS_ModuleDataV2 moduleData) {
        super(moduleData);
    }

    @Override
    int getBodyViewType() {
        return 1013;
    }

    @Override
    List<Api_NodeCMS_ActivityProductsInfoEntry> loadItems() {
        // Entities of other types are skipped. An empty result means no body rows.
        List<Api_NodeCMS_ActivityProductsInfoEntry> products = new ArrayList<>();

        Api_NodeCMS_SubModuleDataV2 subModuleData = moduleData.bodyData.subModuleDataList.get(0);
        if (subModuleData != null && !StringUtils.isEmpty(subModuleData.entityList)) {
            for (int i = 0, size = subModuleData.entityList.size(); i < size; i++) {
                JsonSerializable object = subModuleData.entityList.get(i).entity;
                if (object instanceof Api_NodeCMS_ActivityProductsInfoEntry) {
                    Api_NodeCMS_ActivityProductsInfoEntry product = (Api_NodeCMS_ActivityProductsInfoEntry) object;
                    products.add(product);
                }
            }
        }

        return products;
    }

    @Override
    View createContentView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext())
                .inflate(R.layout.yit_cms_v3_adapter_super_group, parent, false);
    }

    @Override
    void bindContent(@NonNull RecyclerHolder holder, int position, @Nullable final Api_NodeCMS_ActivityProductsInfoEntry entry) {
        if (entry == null) {
            return;
        }

        // The tag is compared by identity with the stored entry, so a recycled view showing
        // another entry is rebuilt even when the contents are equal.
        if (ModelEquals.equalItems(activityEntry, entry) && holder.getItemView().getTag() == activityEntry) {
            return;
        }
        this.activityEntry = entry;
        holder.getItemView().setTag(entry);

        // 商品列表
        final List<BannerExtentHolder> productItems = new ArrayList<>();
        // A null productList or null products are skipped, so productItems may end up empty.
        if (!StringUtils.isEmpty(entry.productList)) {
            for (Api_NodeCMS_Product product : entry.productList) {
                // 没有图，不显示
                if (product != null && !StringUtils.isBlank(product.imgUrl)) {
                    productItems.add(new SuperGroupProductItem(product));
                }
            }
        }

        ImageView imageView = (ImageView) holder.getView(R.id.iv_super_group_background);
        BannerView superGroupProduct = (BannerView) holder.getView(R.id.wgt_super_group_product);
        // The banner's inner ViewPager is taken here so its offscreen limit and transformer can be
        // set below.
        ViewPager pager = superGroupProduct.getContentView();

        Api_NodeCMS_CommonStyle style = entry.style;
        // With no style, no background image is loaded.
        if (style != null) {
            ImageLoader.loadImageSafe(imageView, style.backgroundImgUrl);
        }

        // 点击背景进入链接，无链接时进入当前商品
        imageView.setOnClickListener(new ClickThrottleListener() {
            @Override
            public void onSafeClick(@NonNull View v) {
                // A link on the entry always wins. Only without one does the click fall back to
                // the product on the selected page.
                if (StringUtils.isBlank(entry.h5link)) {
                    // The bounds check stops a page index left over from earlier data from
                    // overrunning the shown product list.
                    if(currentPosition < productItems.size()){
                        Navigator.open(v.getContext(), ((SuperGroupProductItem) productItems.get(currentPosition)).product.h5link);
                    }
                } else {
                    Navigator.open(v.getContext(), entry.h5link);
                }
            }
        });

        // Fewer than 3 products keep 2 pages offscreen, otherwise 3, which matches the 3 visible
        // cards set on the transformer below.
        if (productItems.size() < 3) {
            pager.setOffscreenPageLimit(2);
        } else {
            pager.setOffscreenPageLimit(3);
        }

        superGroupProduct.configIndicator(null);
        // Each selection change stores the new page index for the background click.
        superGroupProduct.setBannerChangeListener((selectedPosition, state, isUserAction) -> currentPosition = selectedPosition);

        // Every page is a new CMSSuperGroupView filled with its product, the entry's style and the
        // page position. The cast back to SuperGroupProductItem holds because productItems
        // contains only that type.
        superGroupProduct.bindView(new BannerAdapter() {
            @Override
            public View createView(ViewGroup parent) {
                return new CMSSuperGroupView(parent.getContext());
            }

            @Override
            public void bindView(View view, BannerExtentHolder holder, int position) {
                CMSSuperGroupView groupView = (CMSSuperGroupView) view;
                SuperGroupProductItem item = (SuperGroupProductItem) holder;
                groupView.setMPageUrl(pageUrl);
                groupView.setData(item.product, entry.style, position);
            }
        }, productItems);

        // The transformer is built fresh on each full bind, showing 3 cards with an 8 dp offset
        // converted to pixels. Passing true to setPageTransformer draws the pages in reverse
        // order.
        CardPageTransformer.Builder builder = CardPageTransformer.getBuild();
        builder.addAnimationType(new int[]{98});
        builder.setRotation(-45.0F);
        builder.addAnimationType(new int[]{97});
        builder.setVisibleCount(3);
        builder.setTranslationOffset(DisplayUtils.dpToPx(8.0F));
        builder.setScaleOffset(40);
        pager.setPageTransformer(true, builder.create(pager));
    }

}
