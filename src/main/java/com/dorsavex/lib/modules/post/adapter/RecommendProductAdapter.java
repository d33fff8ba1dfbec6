/*
 * Adapts recommended SPU products for a vlayout list as either a two-column grid or single-column
 * rows, with layoutType picking both the row holder and the LayoutHelper. Each bind turns
 * stockPriceInfo into a PriceInfo for sold-out state, title tags, price and tags, then wires two
 * click paths. The row opens the product link. The buy button opens that same link for group-buy
 * products and a spec-selection page otherwise. SAStat exposure and click events are recorded only
 * for the EVERYDAY_NEW and MUST_BUY_LIST sources. The VideoPlayQueue reports visible ranges
 * through onIndexChanged, which hands back the indices whose product has a video URL.
 */
package com.dorsavex.lib.modules.post.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.dorsavex.lib.modules.post.R;
import com.dorsavex.lib.modules.post.deals.SubtitleHelper;
import com.dorsavex.m.app.client.api.resp.Api_PRODUCT_Indicator;
import com.dorsavex.m.app.client.api.resp.Api_PRODUCT_ProductInfo;
import com.dorsavex.m.app.client.api.resp.Api_SPU_SpuInfo;
import com.milania.common.adapter.CommonVLayoutRcvAdapter;
import com.milania.common.adapter.item.BaseAdapterItem;
import com.milania.common.price.PriceInfo;
import com.milania.common.price.PriceManager;
import com.milania.common.image.ImageLoader;
import com.milania.common.image.TagTextHelper;
import com.milania.common.modules.recommend.video.VideoIndexCallback;
import com.milania.common.modules.recommend.video.VideoPlayQueue;
import com.milania.common.modules.recommend.video.YtVideoInListView;
import com.milania.common.utils.ImageUrlUtil;
import com.milania.common.utils.SAStat;
import com.milania.common.widgets.SelectableRoundedImageView;
import com.milania.common.widgets.TagView;
import com.milania.common.widgets.YitPriceView;
import com.milania.navigator.Navigator;
import com.milania.navigator.Postcard;
import com.milania.utils.DisplayUtils;
import com.milania.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RecommendProductAdapter extends CommonVLayoutRcvAdapter<Api_SPU_SpuInfo> implements VideoIndexCallback {

    /**
     * 1 selects the two-column grid and every other value the list; createItem and
     * createLayoutHelper both read this field, so holder and layout agree.
     */
    private int layoutType;
    private String topicId;
    /**
     * EVERYDAY_NEW and MUST_BUY_LIST turn on the SAStat events and set fromContentType to 12 or
     * 22; any other value, null included, gets 0 and no such events.
     */
    private String sourceType;
    /**
     * Built with this adapter as its VideoIndexCallback, so range changes come back through
     * onIndexChanged; only grid holders hand it a video view.
     */
    private VideoPlayQueue videoPlayManager;

    public RecommendProductAdapter(String topicId, int layoutType, String sourceType) {
        this.layoutType = layoutType;
        this.topicId = topicId;
        this.sourceType = sourceType;
        videoPlayManager = new VideoPlayQueue(this);
    }

    @NonNull
    @Override
    public BaseAdapterItem<Api_SPU_SpuInfo> createItem(Object type) {
        if (layoutType == 1) {
            return new GridProductHolder();
        } else {
            return new ListProductHolder();
        }
    }

    @Override
    public LayoutHelper createLayoutHelper() {
        if (layoutType == 1) {
            // Two columns, sized with the item count at the moment this helper is created.
            GridLayoutHelper layoutHelper = new GridLayoutHelper(2, getItemCount());
            layoutHelper.setHGap(DisplayUtils.dpToPx(10f));
            // With auto-expand off, a lone item in the last row keeps its column width instead of
            // stretching across both columns.
            layoutHelper.setAutoExpand(false);
            layoutHelper.setPadding(DisplayUtils.dpToPx(10f), 0, DisplayUtils.dpToPx(10f), 0);
            return layoutHelper;
        } else {
            return new LinearLayoutHelper();
        }
    }

    public void setShowBuyBottom(boolean isShowBuyBottom) {
    }

    @Override
    public void onIndexChanged(int startIndex, int endIndex) {
        List<Integer> videoList = new ArrayList<>();
        if (endIndex >= getData().size()) {
            endIndex = getData().size() - 1;
        }

        for (int i = startIndex; i <= endIndex; i++) {
            if (!StringUtils.isBlank(getData().get(i).productInfo.stockPriceInfo.videoUrl)) {
                videoList.add(i);
            }
        }

        videoPlayManager.setVideoWaitPlayList(videoList);
    }

    /**
     * List row: shows a compressed thumbnail rather than a video and otherwise binds the same
     * price, tag and click logic as the grid row.
     */
    class ListProductHolder extends BaseAdapterItem<Api_SPU_SpuInfo> {

        SelectableRoundedImageView thumbnailImage;
        TextView saleOutText, titleText;
        YitPriceView priceView;
        TagView tagView;
        FrameLayout itemLayout;
        ImageView buyButton;

        @Override
        public int getLayoutResId() {
            return R.layout.item_product_item_list;
        }

        @Override
        public void attachView(View view) {
            super.attachView(view);
            thumbnailImage = view.findViewById(R.id.iv_product);
            saleOutText = view.findViewById(R.id.tv_sale_out);
            titleText = view.findViewById(R.id.tv_title);
            priceView = view.findViewById(R.id.yit_price);
            tagView = view.findViewById(R.id.tagView);
            itemLayout = view.findViewById(R.id.fl_item);
            buyButton = view.findViewById(R.id.iv_buy);
        }

        @Override
        public void bindData(Api_SPU_SpuInfo spuInfo, int position) {
            Api_PRODUCT_ProductInfo product = spuInfo.productInfo;
            // The thumbnail URL goes through compressImage at 0.5, and ic_loading_default is the
            // placeholder.
            ImageLoader.loadImageDefault(thumbnailImage, ImageUrlUtil.compressImage(product.thumbnailUrl, 0.5f), R.drawable.ic_loading_default);

            // One PriceInfo drives sold-out state, title tags, price and the tag row, so all four
            // reflect the same price data.
            PriceInfo priceInfo = PriceManager.getInstance().toPriceInfo(product.stockPriceInfo);
            // Both branches set both views because holders are reused across positions; a sold-out
            // product hides the buy button and shows the status text instead.
            if (priceInfo.soldOut) {
                saleOutText.setVisibility(View.VISIBLE);
                buyButton.setVisibility(View.GONE);
                saleOutText.setText(priceInfo.statusText);
            } else {
                saleOutText.setVisibility(View.GONE);
                buyButton.setVisibility(View.VISIBLE);
            }

            TagTextHelper.setTagTextWithConfig(titleText, product.productName, priceInfo);
            priceView.setPrice(priceInfo);
            tagView.setTags(priceInfo.tags, product.stock != 0, 4);

            // The buy button gets either the group-buy link or the spec-selection page (see
            // bindIndicatorClick).
            bindIndicatorClick(buyButton, spuInfo.spm, spuInfo.spuId, product.linkUrl, product.indicatorList, position, topicId, sourceType);
            // The whole row opens the product link; its listener replaces any listener left from
            // an earlier bind of this holder.
            bindLinkClick(itemLayout, spuInfo.spm, product.linkUrl, spuInfo.spuId, position, topicId, sourceType);

            // Exposure events are registered on the title view at bind time with position, spu id
            // and topic id; a null topicId becomes the text null through string concatenation.
            SAStat.EventMore more = SAStat.EventMore.build();
            more.put("event_position", position + "");
            more.put("event_spu_id", spuInfo.spuId + "");
            more.put("event_topic_id", topicId + "");
            if ("EVERYDAY_NEW".equals(sourceType) || "MUST_BUY_LIST".equals(sourceType)) {
                SAStat.trackExposure(titleText, "e_2021120621530430", more);
                SAStat.trackExposure(titleText, "e_2021120621563735", more);
            }

        }
    }

    class GridProductHolder extends BaseAdapterItem<Api_SPU_SpuInfo> {

        TextView titleText, descText, saleOutText;
        YitPriceView priceView;
        TagView tagView;

        LinearLayout itemLayout;
        ImageView buyButton;
        YtVideoInListView videoView;

        @Override
        public int getLayoutResId() {
            return R.layout.item_product_item_grid;
        }

        @Override
        public void attachView(View view) {
            super.attachView(view);

            videoView = view.findViewById(R.id.vv_video_content);
            saleOutText = view.findViewById(R.id.tv_sale_out);
            titleText = view.findViewById(R.id.tv_title);
            descText = view.findViewById(R.id.tv_desc);
            priceView = view.findViewById(R.id.v_price);
            tagView = view.findViewById(R.id.tagView);
            itemLayout = view.findViewById(R.id.ll_item);
            buyButton = view.findViewById(R.id.iv_buy);
        }

        @Override
        public void bindData(Api_SPU_SpuInfo spuInfo, int position) {
            // Without product or price info the method returns before touching any view, the video
            // included.
            if (spuInfo == null || spuInfo.productInfo == null || spuInfo.productInfo.stockPriceInfo == null) {
                return;
            }

            // Video binding comes first, with the thumbnail compressed at 0.5 and the adapter
            // position, the same index space that onIndexChanged reports.
            videoPlayManager.playVideo(videoView, spuInfo.productInfo.stockPriceInfo.videoUrl,
                    ImageUrlUtil.compressImage(spuInfo.productInfo.thumbnailUrl, 0.5f), position);

            Api_PRODUCT_ProductInfo product = spuInfo.productInfo;
            PriceInfo priceInfo = PriceManager.getInstance().toPriceInfo(product.stockPriceInfo);
            if (priceInfo.soldOut) {
                saleOutText.setVisibility(View.VISIBLE);
                buyButton.setVisibility(View.GONE);
                saleOutText.setText(priceInfo.statusText);
            } else {
                saleOutText.setVisibility(View.GONE);
                buyButton.setVisibility(View.VISIBLE);
            }

            TagTextHelper.setTagTextWithConfig(titleText, product.productName, priceInfo);
            // nullToEmpty keeps nulls out of the joiner, which combines productName2 and
            // secondTitle into the description line.
            descText.setText(SubtitleHelper.Joiner.joinSubtitle(StringUtils.nullToEmpty(product.productName2), StringUtils.nullToEmpty(product.secondTitle)));

            priceView.setPrice(priceInfo);

            // Same call as the list row but with 8 in place of 4 as the last argument.
            tagView.setTags(priceInfo.tags, product.stock != 0, 8);

            bindIndicatorClick(buyButton, spuInfo.spm, spuInfo.spuId, product.linkUrl, product.indicatorList, position, topicId, sourceType);
            bindLinkClick(itemLayout, spuInfo.spm, product.linkUrl, spuInfo.spuId, position, topicId, sourceType);

            SAStat.EventMore more = SAStat.EventMore.build();
            more.put("event_position", position + "");
            more.put("event_spu_id", spuInfo.spuId + "");
            more.put("event_topic_id", topicId + "");
            if ("EVERYDAY_NEW".equals(sourceType) || "MUST_BUY_LIST".equals(sourceType)) {
                SAStat.trackExposure(titleText, "e_2021120621530430", more);
                SAStat.trackExposure(titleText, "e_2021120621563735", more);
            }
        }
    }

    /**
     * Buy-button binding: one scan of indicatorList decides between the product link and the
     * spec-selection page.
     */
    private static void bindIndicatorClick(View view, String spm, int spuid, String linkUrl, List<Api_PRODUCT_Indicator> indicatorList,
                                           int position, String topicId, String sourceType) {
        // An empty list has no group-buy indicator, so the view gets the spec-selection listener.
        if (StringUtils.isEmpty(indicatorList)) {
            // Swapping null for an empty list keeps the for-each below from throwing.
            indicatorList = new ArrayList<>();
        }
        boolean isGroupBuy = false;
        // Null entries and null types are skipped, and the scan stops at the first MYRIAD_GROUPBUY
        // type: for null, X, MYRIAD_GROUPBUY it sets isGroupBuy on the third entry.
        for (Api_PRODUCT_Indicator indicator : indicatorList) {
            if (indicator == null) {
                continue;
            }

            if (indicator.type != null && indicator.type.equals("MYRIAD_GROUPBUY")) {
                isGroupBuy = true;
                break;
            }
        }

        // Group-buy products open their own link instead of the spec selector
        if(isGroupBuy){
            // bindLinkClick tracks its click inside the listener, so returning here also skips the
            // trackClick registration below.
            bindLinkClick(view,spm, linkUrl, spuid, position, topicId, sourceType);
            return;
        }

        // Unlike in bindLinkClick, the click event here is registered once at bind time rather
        // than inside the listener.
        SAStat.EventMore eventMore = SAStat.EventMore.build();
        eventMore.put("event_position", position + "");
        eventMore.put("event_spu_id", spuid + "");
        eventMore.put("event_topic_id", topicId + "");
        if ("EVERYDAY_NEW".equals(sourceType) || "MUST_BUY_LIST".equals(sourceType)) {
            SAStat.trackClick(view,"e_2021120621560111", eventMore);
        }
        view.setOnClickListener((v) -> {
            Context context = v.getContext();
            // topicId goes into these parameters as is, so a null stays null here while the
            // tracked events carry the text null.
            HashMap<String, String> sasParams = new HashMap<>();

            sasParams.put("event_position", position + "");
            sasParams.put("event_topic_id", topicId);
            sasParams.put("event_spu_id", spuid + "");
            int fromContentType = 0;
            // The spec-selection page opens with hold animations on both sides and receives the
            // spu id, isFromContent 1, fromContentType and the tracking parameters as a JSON
            // object.
            Postcard postcard = Navigator.newRequest("https://h5app.store.example/apponly_selectspec_details.html", new String[0]);
            postcard.withAnim(com.milania.common.R.anim.hold, com.milania.common.R.anim.hold);
            postcard.withInt("spuId", spuid);
            postcard.withInt("isFromContent", 1);
            if ("EVERYDAY_NEW".equals(sourceType)) {
                fromContentType = 12;
            } else if ("MUST_BUY_LIST".equals(sourceType)) {
                fromContentType = 22;
            }
            postcard.withInt("fromContentType", fromContentType);
            postcard.withJsonObject("fromContentSasJson", sasParams);
            postcard.navigate(context);

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Opens linkUrl for result with request code 0 and, for the two tracked sources, records a
     * click event first; setOnClickListener replaces any earlier listener on the view.
     */
    private static void bindLinkClick(View view, String spm, String linkUrl, int spuid, int position,
                                      String topicId, String sourceType) {
        view.setOnClickListener((v) -> {
            SAStat.EventMore eventMore = SAStat.EventMore.build();
            eventMore.put("event_position", position + "");
            eventMore.put("event_spu_id", spuid + "");
            eventMore.put("event_topic_id", topicId + "");

            if ("EVERYDAY_NEW".equals(sourceType) || "MUST_BUY_LIST".equals(sourceType)) {
                SAStat.trackClick(view, "e_2021120621522921", eventMore);
            }

            Navigator.openForResult(v.getContext(), linkUrl, 0);

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

    }
}
