/*
 * View holder for the flash-sale module: a header that opens the module page, and three product
 * cards filled from the first three list entries. create inflates the layout, and the constructor
 * caches the header and the three card containers. bindData wires the header click and exposure,
 * then calls bindCard for each card in order. bindCard shows the image, current and original
 * price, title, and the first brief tag outlined in that tag's colour.
 */
package com.dorsavex.module.adapter.craftChannel.holder;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.dorsavex.m.app.client.api.resp.Api_NodeAMCLIENT_BriefTag;
import com.dorsavex.m.app.client.api.resp.Api_NodeARTISAN_ArtisanSelectionCraftFlashSaleModule;
import com.dorsavex.m.app.client.api.resp.Api_NodeProduct_ArtisanSpuInfo;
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

public class CraftManLimitPickHolder extends CraftManHolder {

    ViewGroup contentLayout;
    ViewGroup firstCard;
    ViewGroup secondCard;
    ViewGroup thirdCard;

    public CraftManLimitPickHolder(@NonNull View itemView) {
        super(itemView);
        contentLayout = itemView.findViewById(R.id.rl_content);
        firstCard = itemView.findViewById(R.id.card0);
        secondCard = itemView.findViewById(R.id.card1);
        thirdCard = itemView.findViewById(R.id.card2);
    }

    public static CraftManLimitPickHolder create(@NonNull ViewGroup parent){
        return new CraftManLimitPickHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_craft_man_limit_pick, parent, false));
    }

    @Override
    public void bindData(final ArtisanSelectionHolder selectionInfo) {
        final Api_NodeARTISAN_ArtisanSelectionCraftFlashSaleModule module = selectionInfo.selectionInfo.craftFlashSaleModule;
        // 查看更多
        contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The header click is tracked before navigating, while card clicks below navigate
                // first and track afterwards.
                SAStat.trackClick(v, "e_2021090615343412",
                        SAStat.EventMore.build().putKv("event_text_label", "新品众筹"));
                Navigator.newRequest(module.pageLink, new String[0]).navigate(v.getContext());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // 更多曝光
        SAStat.trackExposure(contentLayout, "e_2021090615351754",
                SAStat.EventMore.build().putKv("event_text_label", "新品众筹"));

        // A list with fewer than three entries throws at the first missing get; earlier cards stay
        // bound, later ones keep old content, and the exception is only printed.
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
     * Child views are looked up inside the given card, so all three card containers need the same
     * ids.
     */
    private void bindCard(ViewGroup card, final Api_NodeProduct_ArtisanSpuInfo info, int position){
        ScaleRoundImageView imageView = card.findViewById(R.id.iv_product);
        TextView priceTv = card.findViewById(R.id.tv_price);
        TextView oldPriceTv = card.findViewById(R.id.tv_price_old);
        TextView titleTv = card.findViewById(R.id.tv_title);
        TextView tagTv = card.findViewById(R.id.tv_tag);

        // The extras built from the item's tracking string are shared by this card's exposure and
        // all of its later clicks.
        final SAStat.EventMore more = SAStat.EventMore.build(info.trackingEventMore);
        // 产品卡片曝光
        SAStat.trackExposure(card, "e_2021090110464516", more);
        card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.newRequest(info.linkUrl, new String[0]).navigate(v.getContext());
                SAStat.trackClick(v, "e_2021090110461022", more);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // 图片
        imageView.setCorner(DisplayUtils.dpToPx(2f));
        ImageLoader.loadImageWithFade(imageView, info.sceneImage, R.drawable.ic_loading_default);

        // 当前价
        final String price = NumberFormatUtils.formatCents(info.price);
        SpanBuilder sb = new SpanBuilder();
        sb.append(new TextSpan("¥", 0xffc13b38, (float) 10));
        // Price text of six or more characters uses size 12 instead of 14.
        sb.append(new TextSpan(price, 0xffc13b38, (float) (price.length() >= 6 ? 12 : 14)));
        priceTv.setText(sb.build());
        // The original price is hidden when the price text is longer than six characters, or when
        // the raw daily price equals the current price, for example both 9900. Otherwise it shows
        // at size 9 for exactly six characters and at size 10 for shorter text.
        if (price.length() > 6 || info.dailyPrice == info.price) {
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

        // 标题
        titleTv.setText(info.title);

        // 标签
        if (info.tagList != null && !info.tagList.isEmpty()) {
            Api_NodeAMCLIENT_BriefTag briefTag = info.tagList.get(0);
            tagTv.setVisibility(View.VISIBLE);
            tagTv.setText(briefTag.label);
            // The cast requires the tag view's background to be a GradientDrawable; only its
            // stroke is recoloured for each tag.
            GradientDrawable gradientDrawable = (GradientDrawable) tagTv.getBackground();
            // A colour without a leading # gets one, so "ff6600" becomes "#ff6600" for
            // Color.parseColor; the prefixed value is written back into the tag object.
            if (briefTag.color != null && !briefTag.color.startsWith("#")) {
                briefTag.color = "#" + briefTag.color;
            }
            // The stroke is 0.5 dp converted to pixels.
            gradientDrawable.setStroke(DisplayUtils.dpToPx(0.5f), Color.parseColor(briefTag.color));
        } else {
            tagTv.setVisibility(View.GONE);
        }
    }

}
