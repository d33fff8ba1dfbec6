/*
 * View holder for the crowdfunding board: a header area that opens the module's page, and three
 * product cards filled from the first three entries of the module list. create inflates the item
 * layout, and the constructor caches the header and the three card containers. bindData registers
 * the header click and exposure, then calls bindCard for each card in order. bindCard looks up the
 * card's child views, tracks exposure and clicks with the item's own tracking string, and renders
 * the image, prices, supporter count and a progress bar shifted left by the unfunded share of its
 * track.
 */
package com.dorsavex.module.adapter.craftChannel.holder;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.dorsavex.m.app.client.api.resp.Api_NodeARTISAN_ArtisanSelectionCrowdfundingModule;
import com.dorsavex.m.app.client.api.resp.Api_NodeNEWCROWDFUNDING_CrowdfundingSpuSimpleInfo;
import com.dorsavex.module.craftman.R;
import com.milania.common.image.ImageLoader;
import com.milania.common.utils.NumberFormatUtils;
import com.milania.common.utils.SAStat;
import com.milania.common.utils.span.SpanBuilder;
import com.milania.common.utils.span.item.TextSpan;
import com.milania.common.widgets.ScaleRoundImageView;
import com.milania.navigator.Navigator;
import com.milania.utils.DisplayUtils;

import app.artisan.select.bean.ArtisanSelectionHolder;

public class CraftManCrowdBoardHolder extends CraftManHolder{

    ViewGroup contentLayout;
    ViewGroup firstCard;
    ViewGroup secondCard;
    ViewGroup thirdCard;

    public CraftManCrowdBoardHolder(@NonNull View itemView) {
        super(itemView);
        contentLayout = itemView.findViewById(R.id.rl_content);
        firstCard = itemView.findViewById(R.id.card0);
        secondCard = itemView.findViewById(R.id.card1);
        thirdCard = itemView.findViewById(R.id.card2);
    }

    public static CraftManCrowdBoardHolder create(@NonNull ViewGroup parent){
        return new CraftManCrowdBoardHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_craft_man_crowd_board, parent, false));
    }

    @Override
    public void bindData(final ArtisanSelectionHolder selectionInfo) {
        final Api_NodeARTISAN_ArtisanSelectionCrowdfundingModule module = selectionInfo.selectionInfo.crowdfundingModule;
        // 查看更多
        contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SAStat.trackClick(v, "e_2021090615355420",
                        SAStat.EventMore.build().putKv("event_text_label", "新品众筹"));
                // Navigation uses the page link of the module captured at bind time and runs after
                // the click has been tracked.
                Navigator.newRequest(module.pageLink, new String[0]).navigate(v.getContext());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // 更多曝光
        SAStat.trackExposure(contentLayout, "e_2021090615370064",
                SAStat.EventMore.build().putKv("event_text_label", "新品众筹"));
        // Lists shorter than three are absorbed here: list.get throws at the first missing index
        // and the exception is only printed. For example, with two entries the first two cards
        // bind, get(2) throws, and the third card keeps whatever it last showed.
        try {
            // 产品卡片点击和曝光
            // 第一张
            bindCard(firstCard, module.list.get(0), 0);
            // 第二张
            bindCard(secondCard, module.list.get(1), 1);
            // 第三张
            bindCard(thirdCard, module.list.get(2), 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Renders one card by looking up ids inside that card, so each of the three containers must
     * hold the same set of child ids.
     */
    private void bindCard(ViewGroup card, final Api_NodeNEWCROWDFUNDING_CrowdfundingSpuSimpleInfo info, int position){
        ScaleRoundImageView imageView = card.findViewById(R.id.iv_product);
        TextView priceTv = card.findViewById(R.id.tv_price);
        TextView oldPriceTv = card.findViewById(R.id.tv_price_old);
        TextView peopleTv = card.findViewById(R.id.tv_people);
        View barProgress = card.findViewById(R.id.bar_progress);
        View bgProgress = card.findViewById(R.id.bg_progress);
        TextView tvPercent = card.findViewById(R.id.tv_percent);

        // One extras object built from the item's tracking string is shared by this card's
        // exposure and every later click on it.
        final SAStat.EventMore more = SAStat.EventMore.build(info.trackingEventMore);
        // 产品卡片曝光
        SAStat.trackExposure(card, "e_2020090110420788", more);
        card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SAStat.trackClick(v, "e_2020090110401876", more);
                Navigator.newRequest(info.pageLink, new String[0]).navigate(v.getContext());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // 图片
        imageView.setCorner(DisplayUtils.dpToPx(2f));
        ImageLoader.loadImageWithFade(imageView, info.headImgUrl1, R.drawable.ic_loading_default);

        // 当前价
        final String price = NumberFormatUtils.formatCents(info.price);
        SpanBuilder sb = new SpanBuilder();
        sb.append(new TextSpan("¥", 0xffc13b38, (float) 10));
        // Price text of six or more characters drops from size 14 to 12: a 6-character price gets
        // 12, a 5-character price gets 14.
        sb.append(new TextSpan(price, 0xffc13b38, (float) (price.length() >= 6 ? 12 : 14)));
        priceTv.setText(sb.build());

        // Over six characters the original price is hidden, at exactly six it shows at size 9, and
        // shorter shows at size 10. Each branch sets visibility explicitly, so a card rebound with
        // a shorter price shows it again.
        if (price.length() > 6) {
            oldPriceTv.setVisibility(View.GONE);
        } else if (price.length() == 6) {
            oldPriceTv.setVisibility(View.VISIBLE);
            oldPriceTv.setTextSize(9f);
        } else{
            oldPriceTv.setVisibility(View.VISIBLE);
            oldPriceTv.setTextSize(10f);
        }

        // 原价
        oldPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG| Paint.ANTI_ALIAS_FLAG);//中划线
        oldPriceTv.setText("¥" + NumberFormatUtils.formatCents(info.dailyPrice));

        // 支持人数
        if (info.buyerNum == 0) {
            peopleTv.setText("一起来支持");
        } else {
            peopleTv.setText(info.buyerNum + "人支持");
        }

        // 进度条
        if (info.progressPercent == 0) {
            barProgress.setVisibility(View.GONE);
        } else {
            barProgress.setVisibility(View.VISIBLE);
            tvPercent.setText(info.progressPercent + "%");
            // HANDMADE_WAGER items get their own track colour and label background; every other
            // type uses the default crowdfunding pair.
            if ("HANDMADE_WAGER".equals(info.crowdfundingType)) { // 雅窑
                bgProgress.setBackgroundColor(0xffe0b99a);
                tvPercent.setBackgroundResource(R.drawable.bg_percent_yayao);
            } else {
                bgProgress.setBackgroundColor(0xffed9d9d);
                tvPercent.setBackgroundResource(R.drawable.bg_percent_crowdfunding);
            }
            // 移动
            if (info.progressPercent > 100) {
                barProgress.setTranslationX(0);
            } else {
                // post defers the offset to a later pass of the UI thread, after layout, so
                // bgProgress.getWidth() returns the measured track width rather than 0.
                barProgress.post(new Runnable() {
                    @Override
                    public void run() {
                        int max = bgProgress.getWidth();
                        // 1% and 2% are drawn as 3%. The product is computed in int before the
                        // float division: for width 300 and 40%, -300 * 60 = -18000, and -18000 /
                        // 100f = -180, so the bar moves 180 px left.
                        int percent = info.progressPercent == 1 || info.progressPercent == 2 ? 3 : info.progressPercent;
                        barProgress.setTranslationX((float) (-max * (100 - percent) / 100f));
                    }
                });
            }
        }
    }
}
