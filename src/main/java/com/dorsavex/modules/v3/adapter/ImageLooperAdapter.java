/*
 * Turns the first sub-module's carousel articles into a single banner. loadItems reads an optional
 * slider setting and keeps articles that have an image and are allowed for the current user. It
 * derives the banner height from the first image's thumb scale and takes the hint link from that
 * same article. bindContent sizes the BannerView, configures its indicator and the optional hint,
 * then wraps each article in a CarouselArticleBannerItem carrying extent data. Finally it binds a
 * BannerAdapter that loads images, handles clicks, tracks exposure and preloads each monitoring
 * URL once. The size, link and setting fields written in loadItems are read later by bindContent.
 */
package com.dorsavex.modules.v3.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorsavex.m.app.client.api.resp.Api_NodeCMS_BannerSliderSetting;
import com.dorsavex.m.app.client.api.resp.Api_NodeCMS_CarouselArticle;
import com.dorsavex.m.app.client.api.resp.Api_NodeCMS_ModuleDataV2;
import com.dorsavex.m.app.client.api.resp.Api_NodeCMS_SubModuleDataV2;
import com.dorsavex.mobile.app.client.util.JsonSerializable;
import com.dorsavex.modules.cms.R;
import com.dorsavex.modules.v3.widget.banner.BannerAdapter;
import com.dorsavex.modules.v3.widget.banner.BannerExtentData;
import com.dorsavex.modules.v3.widget.banner.BannerExtentHolder;
import com.dorsavex.modules.v3.widget.banner.BannerView;
import com.milania.common.adapter.holder.RecyclerHolder;
import com.milania.common.image.ImageLoader;
import com.milania.common.tuple.AppColors;
import com.milania.common.tuple.CommonDimens;
import com.milania.common.utils.ClickThrottleListener;
import com.milania.common.utils.SAStat;
import com.milania.common.utils.UrlUtil;
import com.milania.common.widgets.ScaleImageView;
import com.milania.common.widgets.looper.IndicatorImageConfig;
import com.milania.config.YitConfig;
import com.milania.navigator.Navigator;
import com.milania.utils.StringUtils;
import app.cms.view.ModelEquals;

import java.util.ArrayList;
import java.util.List;

class ImageLooperAdapter extends CMSAdapter<List<Api_NodeCMS_CarouselArticle>> {
    /**
     * Banner size computed in loadItems from the module width and the first article's image scale.
     */
    private int contentWidth;
    private int contentHeight;
    /**
     * lastArticles and lastBoundView together let an identical rebind to the same view return
     * early.
     */
    private List<Api_NodeCMS_CarouselArticle> lastArticles;
    private View lastBoundView;
    /**
     * Monitoring URLs already preloaded by this adapter, so each distinct URL is preloaded only
     * once across page binds.
     */
    private List<String> reportedMonitorUrls = new ArrayList<>();
    private Api_NodeCMS_BannerSliderSetting sliderSetting;
    private String link;
    private String linkName;

    ImageLooperAdapter(@NonNull Api_NodeCMS_ModuleDataV2 moduleData) {
        super(moduleData);
    }

    @Override
    List<List<Api_NodeCMS_CarouselArticle>> loadItems() {
        List<List<Api_NodeCMS_CarouselArticle>> modelList = new ArrayList<>();

        List<Api_NodeCMS_CarouselArticle> list = new ArrayList<>();
        Api_NodeCMS_SubModuleDataV2 subModuleData = moduleData.bodyData.subModuleDataList.get(0);
        if (subModuleData != null) {
            if (subModuleData.setting != null && subModuleData.setting.entity instanceof Api_NodeCMS_BannerSliderSetting) {
                // The setting is read even when the entity list is empty; bindContent uses only
                // its bannerPointColor.
                sliderSetting = (Api_NodeCMS_BannerSliderSetting) subModuleData.setting.entity;
            }
        }
        if (subModuleData != null && !StringUtils.isEmpty(subModuleData.entityList)) {
            int m = subModuleData.entityList.size();
            for (int i = 0; i < m; i++) {
                JsonSerializable entity = subModuleData.entityList.get(i).entity;
                if (entity instanceof Api_NodeCMS_CarouselArticle) {
                    Api_NodeCMS_CarouselArticle article = (Api_NodeCMS_CarouselArticle) entity;
                    if (!StringUtils.isBlank(article.imgUrl)) {
                        if (!"1".equals(article.flag) || newUser) {// 为老用户不让展示
                            list.add(article);
                        }
                    }
                }
            }
        }

        // 计算宽高比
        if (!StringUtils.isEmpty(list)) {
            Api_NodeCMS_CarouselArticle article = list.get(0);
            // The scale is used as height per unit width. With the fallback 0.56 and a 1080px
            // width, the height is (int) 604.8 = 604.
            float scale = UrlUtil.getThumbScale(article.imgUrl);
            if (scale <= 0) {
                // 取不到比例时使用默认比例
                scale = 0.56f;
            }
            contentWidth = getModuleContentWidth();
            contentHeight = (int) (contentWidth * scale);
            // The hint link and its label come from the first kept article only.
            link = article.h5link2;
            linkName = article.h5link2Name;
        }

        // With no usable articles no model is emitted, so the banner block is not shown.
        if (!StringUtils.isEmpty(list)) {
            modelList.add(list);
        }
        return modelList;
    }

    @Override
    View createContentView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.yit_cms_v3_adapter_image_looper, parent, false);
    }

    @Override
    void bindContent(@NonNull RecyclerHolder holder, int position, @Nullable List<Api_NodeCMS_CarouselArticle> model) {
        if (model == null) return;
        // Binding the same article list again to the same view skips rebuilding the banner and its adapter.
        if (holder.getItemView() == lastBoundView && ModelEquals.equalLists(lastArticles, model)) return;
        lastArticles = model;
        lastBoundView = holder.getItemView();
        BannerView bannerView = (BannerView) holder.getItemView();
        LinearLayout llIndicatorContainer = bannerView.getIndicatorView();
        TextView tvHint = bannerView.getHintView();
        ViewGroup.LayoutParams params = bannerView.getLayoutParams();
        // The banner is sized from the values computed in loadItems, so every page shares the
        // first image's aspect ratio.
        params.width = contentWidth;
        params.height = contentHeight;
        bannerView.setLayoutParams(params);

        String pointColor = sliderSetting != null ? sliderSetting.bannerPointColor : null;

        // Without a configured point color only the indicator drawables are passed; otherwise the
        // configured color goes into the config together with the fixed second color.
        if (pointColor == null) {
            IndicatorImageConfig config = new IndicatorImageConfig(8, 2, 4,
                    R.drawable.yit_cms_v3_indicator_image_normal, R.drawable.yit_cms_v3_indicator_image_select);
            bannerView.configIndicator(config);
        } else {
            IndicatorImageConfig config = new IndicatorImageConfig(8, 2, 5,
                    R.drawable.yit_cms_v3_indicator_image_normal, R.drawable.yit_cms_v3_indicator_image_select, pointColor, "#61FFFFFF", false, 2f);
            bannerView.configIndicator(config);
        }
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) llIndicatorContainer.getLayoutParams();
        // The indicator row sits contentGap above the bottom of the banner.
        marginLayoutParams.bottomMargin = CommonDimens.contentGap;

        if (StringUtils.isBlank(linkName)) {
            // INVISIBLE, unlike GONE, keeps the hint's space in the layout when there is no label.
            tvHint.setVisibility(View.INVISIBLE);
        } else {
            tvHint.setVisibility(View.VISIBLE);
            tvHint.setText(linkName);
            tvHint.setTextColor(AppColors.hintText);
            tvHint.setBackgroundResource(R.drawable.bg_cms_slider1_right_bottom);
            tvHint.setOnClickListener(new ClickThrottleListener() {
                @Override
                public void onSafeClick(@NonNull View v) {
                    // The hint always opens the first article's h5link2, whichever page is
                    // showing.
                    Navigator.open(v.getContext(), link);
                }
            });
        }

        // One banner item per article, in list order; the extent data passes rotation, fixed
        // state, index and identities to the banner.
        List<BannerExtentHolder> modelList = new ArrayList<>(model.size());
        for (Api_NodeCMS_CarouselArticle carouselArticle : model) {
            CarouselArticleBannerItem bannerItem = new CarouselArticleBannerItem(carouselArticle);
            BannerExtentData extentData = new BannerExtentData();
            extentData.setEnableRotation(carouselArticle.enableRotation);
            extentData.setPageMD5(carouselArticle.md5);
            extentData.setFixed(carouselArticle.fixed);
            extentData.setLastExposeUnfixedIndex(carouselArticle.index);
            extentData.setModuleIdentity(moduleData.identity);
            extentData.setPageIdentity(carouselArticle.pageIdentity);
            bannerItem.setExtentData(extentData);
            modelList.add(bannerItem);
        }

        // A new BannerAdapter is bound on every full rebind, using the list just built.
        bannerView.bindView(new BannerAdapter() {
            @Override
            public View createView(ViewGroup parent) {
                ScaleImageView view = new ScaleImageView(parent.getContext());
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                // FIT_XY stretches each image to the banner size, which was derived from the first
                // image only.
                view.setScaleType(ImageView.ScaleType.FIT_XY);
                return view;
            }

            @Override
            public void bindView(View itemView, BannerExtentHolder model, int position) {
                ScaleImageView imageView = (ScaleImageView) itemView;
                CarouselArticleBannerItem bannerItem = (CarouselArticleBannerItem) model;
                ImageLoader.loadImageSafe(imageView, bannerItem.carouselArticle.imgUrl);
                imageView.setOnClickListener(new ClickThrottleListener() {
                    @Override
                    public void onSafeClick(@NonNull View v) {
                        // 埋点
                        SAStat.trackClick(pageUrl, "s_h5Slider1_2021042946", SAStat.EventMore.build().withVid(bannerItem.carouselArticle._vid).withEventPosition(position));

                        Navigator.open(v.getContext(), bannerItem.carouselArticle.h5link);
                    }
                });

                // The monitoring URL is preloaded only the first time it appears, while the
                // exposure event below is sent on every page bind.
                if (!StringUtils.isBlank(bannerItem.carouselArticle.monitoringUrl)
                        && !reportedMonitorUrls.contains(bannerItem.carouselArticle.monitoringUrl)) {

                    reportedMonitorUrls.add(bannerItem.carouselArticle.monitoringUrl);
                    YitConfig.preload(YitConfig.Type.HTML, bannerItem.carouselArticle.monitoringUrl);
                }
                // 曝光埋点
                SAStat.trackExpose(pageUrl, "s_h5Slider1_2021042945", SAStat.EventMore.build().withVid(bannerItem.carouselArticle._vid).withEventPosition(position));
            }
        }, modelList);
    }

    @Override
    int getBodyViewType() {
        // View type 1009 for the image looper block.
        return 1009;
    }
}
