/*
 * Binds the products of a live-room cart sheet as rows, using an art layout or a regular layout
 * that also covers auctions, and can pin one highlighted product at the top. The pinned product
 * still keeps its normal place in the list, so it appears twice. Callers set the room info, stream
 * URL and highlighted id. setHighlightedProductId searches the current item data, so it must run
 * after that data is loaded. productAt turns adapter positions into data items, shifting by one
 * when a pinned row exists, and getItemCount adds that row. Tapping a row opens the product's page
 * link; while the sheet is still held, the tap also reports a click, posts a RoomIdMessage and
 * dismisses the sheet.
 */
package com.dorsavex.module.live.widget.cart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.dorsavex.m.app.client.api.resp.Api_NodeLIVEVIDEO_LiveRoomInfo_LiveRoomInfo;
import com.dorsavex.m.app.client.api.resp.Api_NodeSOCIAL_ArtProductInfo;
import com.dorsavex.m.app.client.api.resp.Api_NodeSOCIAL_LiveVideoProductInfo;
import com.dorsavex.modules.yit_live.R;
import com.milania.common.adapter.RecyclerSingleAdapter;
import com.milania.common.adapter.holder.RecyclerHolder;
import com.milania.common.image.ImageLoader;
import com.milania.common.image.LiveRoomInfo;
import com.milania.common.tuple.AppColors;
import com.milania.common.tuple.CommonDimens;
import com.milania.common.utils.NumberFormatUtils;
import com.milania.common.utils.SAStat;
import com.milania.common.utils.span.SpanBuilder;
import com.milania.common.utils.span.item.TextSpan;
import com.milania.common.widgets.RectangleTextView;
import com.milania.common.widgets.SquareRoundedImageView;
import com.milania.common.widgets.TagView;
import com.milania.navigator.Navigator;
import com.milania.navigator.Postcard;
import com.milania.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * The item type is the room's product record; every binding decision reads its spuType, artInfo,
 * auctionInfo, sale and stock fields.
 */
class ProductCartAdapter extends RecyclerSingleAdapter<Api_NodeSOCIAL_LiveVideoProductInfo> {

    /**
     * Passed as the "liveStreamUrl" extra on every navigation; it stays null if setLiveStreamUrl
     * is never called.
     */
    private String liveStreamUrl;
    /**
     * Points at an element of the item data that was matched by id. Nothing in this class clears
     * it, and a later call with no match keeps the earlier value.
     */
    private Api_NodeSOCIAL_LiveVideoProductInfo highlightedProduct;

    /**
     * The dialog that hosts the list. It is set to null after the first tap dismisses it, so later
     * taps still navigate but skip tracking, the room message and dismissal.
     */
    private CartDialog sheet;
    /**
     * May be null; getRoomNo then returns "" and taps skip both tracking and the shared room info.
     */
    private Api_NodeLIVEVIDEO_LiveRoomInfo_LiveRoomInfo liveRoomInfo;

    ProductCartAdapter(@NonNull Context context, @NonNull CartDialog sheet) {
        super(context);
        this.sheet = sheet;
    }

    void setLiveRoomInfo(Api_NodeLIVEVIDEO_LiveRoomInfo_LiveRoomInfo liveRoomInfo) {
        this.liveRoomInfo = liveRoomInfo;
    }

    void setLiveStreamUrl(String liveStreamUrl) {
        this.liveStreamUrl = liveStreamUrl;
    }

    /**
     * Linear search where the first match wins. It is skipped when StringUtils.isEmpty reports the
     * item data empty or when productId is not positive.
     */
    void setHighlightedProductId(int productId) {
        if (!StringUtils.isEmpty(getItemData()) && productId > 0) {
            for(Api_NodeSOCIAL_LiveVideoProductInfo info : getItemData()) {
                if (info != null && info.id == productId) {
                    highlightedProduct = info;
                    break;
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // For example, 5 products plus a pinned one gives 6 rows.
        int count = super.getItemCount();
        if (highlightedProduct != null) {
            count++;
        }
        return count;
    }

    /**
     * Returns "" rather than null when no room info has been set.
     */
    String getRoomNo() {
        return liveRoomInfo == null ? "" : liveRoomInfo.roomNo;
    }

    @NonNull
    @Override
    public View createItemView(@NonNull ViewGroup viewGroup, int viewType) {
        // View type 0 is the art layout, matching what getItemViewType returns.
        if (viewType == 0) {
            return LayoutInflater.from(context).inflate(R.layout.yit_live_sheet_cart_art, viewGroup, false);
        } else  {
            return LayoutInflater.from(context).inflate(R.layout.yit_live_sheet_cart_item, viewGroup, false);
        }
    }

    // The highlighted product, if any, is shown first, ahead of the regular list
    private Api_NodeSOCIAL_LiveVideoProductInfo productAt(int position) {
        Api_NodeSOCIAL_LiveVideoProductInfo info;
        // For example, with a pinned product, position 0 is the pinned item and position 3 reads
        // data index 2.
        if (highlightedProduct == null) {
            info = getItemData().get(position);
        } else {
            info = position == 0 ? highlightedProduct : getItemData().get(position - 1);
        }
        return info;
    }

    @Override
    public int getItemViewType(int position) {
        Api_NodeSOCIAL_LiveVideoProductInfo info = productAt(position);
        // A row counts as art only when spuType is "ART" and artInfo is present. onBindViewHolder
        // repeats this test so the binding matches the inflated layout.
        return "ART".equals(info.spuType) && info.artInfo != null ? 0 : 1;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerHolder holder, int position) {
        Api_NodeSOCIAL_LiveVideoProductInfo info = productAt(position);
        // These five view ids are read for both layouts, so each layout must contain them.
        SquareRoundedImageView thumb = (SquareRoundedImageView) holder.getView(R.id.iv_sheet_cart_item_thumb);
        ImageView out = (ImageView) holder.getView(R.id.iv_sheet_cart_item_out);
        TextView serial = (TextView) holder.getView(R.id.tv_sheet_cart_item_serial);
        TextView living = (TextView) holder.getView(R.id.tv_sheet_cart_item_living);
        TextView title = (TextView) holder.getView(R.id.tv_sheet_cart_item_title);

        if ("ART".equals(info.spuType) && info.artInfo != null) {
            TextView author = (TextView) holder.getView(R.id.tv_sheet_cart_item_author);
            TextView spec = (TextView) holder.getView(R.id.tv_sheet_cart_item_spec);

            final Api_NodeSOCIAL_ArtProductInfo artInfo = info.artInfo;
            ImageLoader.loadImageSafe(thumb, artInfo.thumbnailUrl);

            // Art rows never show the out-of-stock marker.
            out.setVisibility(View.INVISIBLE);
            // Only the pinned copy at position 0 gets the live badge. The same object at its
            // normal position fails the position test and shows its serial instead.
            if (info == highlightedProduct && position == 0) {
                living.setVisibility(View.VISIBLE);
                serial.setVisibility(View.INVISIBLE);
            } else {
                living.setVisibility(View.INVISIBLE);
                serial.setVisibility(View.VISIBLE);
                // Ranks below 10 are zero-padded: rank 7 shows "07" and rank 12 shows "12".
                serial.setText(info.rank < 10 ? "0" + info.rank : String.valueOf(info.rank));
            }

            title.setText(artInfo.artRenderName);
            // When there is no supplier, the attributes move up to the author line and spec is
            // cleared, so a recycled view does not keep old text.
            if (StringUtils.isBlank(artInfo.supplierName)) {
                author.setText(artInfo.productAttributesStr);
                spec.setText("");
            } else {
                author.setText(artInfo.supplierName);
                spec.setText(artInfo.productAttributesStr);
            }
            // The listener captures this row's info and artInfo, so each bind replaces the
            // previous handler on the holder.
            holder.setItemViewOnClickListener(v -> {
                Postcard postcard = Navigator.newRequest(artInfo.pageLink, new String[0]);
                postcard.withString("liveStreamUrl", liveStreamUrl);
                postcard.navigate(context);

                // Tracking, the room message and dismissal happen only while the sheet reference
                // is held.
                if (sheet != null) {
                    if (liveRoomInfo != null) {
                        SAStat.EventMore eventMore = SAStat.EventMore.build()
                                .putKv("community_spu_id",
                                        String.valueOf(info.id))
                                .putKv("live_content_id",
                                        liveRoomInfo.roomNo)
                                .putKv("live_content_name",
                                        liveRoomInfo.title)
                                .putKv("live_user_id",
                                        liveRoomInfo.anchor == null ? "" : String.valueOf(liveRoomInfo.anchor.userId))
                                .putKv("live_status",
                                        liveRoomInfo.status);
                        SAStat.trackClick(v, "e_60119", eventMore);
                        // Tells event-bus subscribers which room the tapped product came from.
                        EventBus.getDefault().post(new RoomIdMessage(liveRoomInfo.roomNo));
                    }
                    sheet.dismiss();
                    // Dropping the reference makes the block above run at most once for this
                    // adapter.
                    sheet = null;
                }
                // Reports the click to the Sensors Data auto-track helper on every tap, even after
                // the sheet is gone.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        } else {
            TextView desc = (TextView) holder.getView(R.id.tv_sheet_cart_item_desc);
            TagView tag = (TagView) holder.getView(R.id.view_sheet_cart_item_tag);
            TextView price = (TextView) holder.getView(R.id.tv_sheet_cart_item_price);
            TextView dprice = (TextView) holder.getView(R.id.tv_sheet_cart_item_daily_price);
            RectangleTextView next = (RectangleTextView) holder.getView(R.id.tv_sheet_cart_item_next);
            // On sale with positive stock. This flag drives the out-of-stock marker, the tag state
            // and whether prices use the price colour or the label colour.
            boolean enable = info.onSale && info.stock > 0;

            ImageLoader.loadImageSafe(thumb, info.thumbnailUrl);
            if (enable) {
                out.setVisibility(View.INVISIBLE);
            } else {
                out.setVisibility(View.VISIBLE);
            }

            if (info == highlightedProduct && position == 0) {
                living.setVisibility(View.VISIBLE);
                serial.setVisibility(View.INVISIBLE);
            } else {
                living.setVisibility(View.INVISIBLE);
                serial.setVisibility(View.VISIBLE);
                serial.setText(info.rank < 10 ? "0" + info.rank : String.valueOf(info.rank));
            }

            title.setText(info.productName);
            if (StringUtils.isBlank(info.spuNote)) {
                desc.setVisibility(View.GONE);
            } else {
                desc.setVisibility(View.VISIBLE);
                desc.setText(info.spuNote);
            }
            tag.setTags(info.tagList2, enable);

            // No auction means a fixed-price row with a buy button.
            if (info.auctionInfo == null) {
                // Prices are in cents and go through formatCents; a price of zero or less shows
                // nothing.
                if (info.price > 0) {
                    SpanBuilder sb = new SpanBuilder();
                    sb.append(new TextSpan("¥", enable ? AppColors.priceColor : AppColors.labelColor, 13));
                    sb.append(new TextSpan(NumberFormatUtils.formatCents(info.price) , enable ? AppColors.priceColor : AppColors.labelColor, 17));
                    price.setText(sb.build());
                } else {
                    price.setText("");
                }

                // The struck-through daily price shows only when it is above a positive price and
                // the formatted price is under 6 characters. A 5-character price still shows it; a
                // 6-character one hides it.
                if (info.price > 0 && info.dailyPrice > 0 && info.dailyPrice > info.price
                        && NumberFormatUtils.formatCents(info.price).length() < 6) {
                    // setFlags replaces all paint flags with strike-through plus anti-aliasing.
                    dprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    dprice.setText("¥" + NumberFormatUtils.formatCents(info.dailyPrice));
                } else {
                    // Cleared explicitly because recycled views keep their earlier text.
                    dprice.setText("");
                }

                float radius = CommonDimens.cornerRadius;
                // The outlined action-colour button used for buying.
                next.setShapeBackground(AppColors.WHITE, AppColors.colorTextAction, CommonDimens.strokeWidth, radius, radius, radius, radius);
                next.setText("立即购买");
                next.setTextColor(AppColors.colorTextAction);
            } else {
                // Auction status picks the row. PASS shows no price and a grey ended button. SOLD
                // shows currentPrice as the deal price. INIT shows startingPrice in the
                // auction-init colour with a waiting button. BIDDING shows startingPrice with a
                // bid button. Any other status, null included, shows currentBid with a bid button.
                if ("PASS".equals(info.auctionInfo.auctionStatus)) {
                    price.setText("");

                    float radius = CommonDimens.cornerRadius;
                    next.setShapeBackground(AppColors.CD2D2D2, AppColors.CD2D2D2, CommonDimens.strokeWidth, radius, radius, radius, radius);
                    next.setText("已结束");
                    next.setTextColor(AppColors.WHITE);
                } else if ("SOLD".equals(info.auctionInfo.auctionStatus)) {
                    SpanBuilder sb = new SpanBuilder();
                    sb.append(new TextSpan("成交价  ", AppColors.labelColor, 11));
                    sb.append(new TextSpan("¥", enable ? AppColors.priceColor : AppColors.labelColor, 13));
                    sb.append(new TextSpan(NumberFormatUtils.formatCents(info.auctionInfo.currentPrice), enable ? AppColors.priceColor : AppColors.labelColor, 17));
                    price.setText(sb.build());

                    float radius = CommonDimens.cornerRadius;
                    next.setShapeBackground(AppColors.CD2D2D2, AppColors.CD2D2D2, CommonDimens.strokeWidth, radius, radius, radius, radius);
                    next.setText("已结束");
                    next.setTextColor(AppColors.WHITE);
                } else if ("INIT".equals(info.auctionInfo.auctionStatus)) {
                    SpanBuilder sb = new SpanBuilder();
                    sb.append(new TextSpan("起拍价  ", AppColors.labelColor, 11));
                    sb.append(new TextSpan("¥", enable ? AppColors.auctionInitColor : AppColors.labelColor, 13));
                    sb.append(new TextSpan(NumberFormatUtils.formatCents(info.auctionInfo.startingPrice), enable ? AppColors.auctionInitColor : AppColors.labelColor, 17));
                    price.setText(sb.build());

                    float radius = CommonDimens.cornerRadius;
                    next.setShapeBackground(AppColors.WHITE, AppColors.auctionInitColor, CommonDimens.strokeWidth, radius, radius, radius, radius);
                    next.setText("等待开拍");
                    next.setTextColor(AppColors.auctionInitColor);
                } else if ("BIDDING".equals(info.auctionInfo.auctionStatus)) {
                    SpanBuilder sb = new SpanBuilder();
                    sb.append(new TextSpan("起拍价  ", AppColors.labelColor, 11));
                    sb.append(new TextSpan("¥", enable ? AppColors.priceColor : AppColors.labelColor, 13));
                    sb.append(new TextSpan(NumberFormatUtils.formatCents(info.auctionInfo.startingPrice), enable ? AppColors.priceColor : AppColors.labelColor, 17));
                    price.setText(sb.build());

                    float radius = CommonDimens.cornerRadius;
                    next.setShapeBackground(AppColors.WHITE, AppColors.colorTextAction, CommonDimens.strokeWidth, radius, radius, radius, radius);
                    next.setText("去出价");
                    next.setTextColor(AppColors.colorTextAction);
                } else {
                    SpanBuilder sb = new SpanBuilder();
                    sb.append(new TextSpan("当前出价  ", AppColors.labelColor, 11));
                    sb.append(new TextSpan("¥", enable ? AppColors.priceColor : AppColors.labelColor, 13));
                    sb.append(new TextSpan(NumberFormatUtils.formatCents(info.auctionInfo.currentPrice), enable ? AppColors.priceColor : AppColors.labelColor, 17));
                    price.setText(sb.build());

                    float radius = CommonDimens.cornerRadius;
                    next.setShapeBackground(AppColors.WHITE, AppColors.colorTextAction, CommonDimens.strokeWidth, radius, radius, radius, radius);
                    next.setText("去出价");
                    next.setTextColor(AppColors.colorTextAction);
                }
                // Auction rows never show a daily price.
                dprice.setText("");
            }

            // Unlike art rows, regular rows also share the room number, title and anchor id with
            // the product page.
            holder.setItemViewOnClickListener(v -> {
                Postcard postcard = Navigator.newRequest(info.pageLink, new String[0]);
                postcard.withString("liveStreamUrl", liveStreamUrl);
                if (liveRoomInfo != null) {
                    // An anchor id of 0 stands in when the room has no anchor.
                    long id = liveRoomInfo.anchor == null ? 0 : liveRoomInfo.anchor.userId;
                    postcard.withShared("PRODUCT_DETAIL_KEY_LIVE_ROOM_INFO", new LiveRoomInfo(liveRoomInfo.roomNo, liveRoomInfo.title, id));
                }
                postcard.navigate(context);

                if (sheet != null) {
                    if (liveRoomInfo != null) {
                        // The same click event as art rows, plus the auction status, which is ""
                        // for fixed-price products.
                        SAStat.EventMore eventMore = SAStat.EventMore.build()
                                .putKv("community_spu_id",
                                        String.valueOf(info.id))
                                .putKv("community_spu_status",
                                        info.auctionInfo == null ? "" : info.auctionInfo.auctionStatus)
                                .putKv("live_content_id",
                                        liveRoomInfo.roomNo)
                                .putKv("live_content_name",
                                        liveRoomInfo.title)
                                .putKv("live_user_id",
                                        liveRoomInfo.anchor == null ? "" : String.valueOf(liveRoomInfo.anchor.userId))
                                .putKv("live_status",
                                        liveRoomInfo.status);
                        SAStat.trackClick(v, "e_60119", eventMore);
                        EventBus.getDefault().post(new RoomIdMessage(liveRoomInfo.roomNo));
                    }
                    sheet.dismiss();
                    // Later taps navigate without tracking or dismissing, as with art rows.
                    sheet = null;
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }
}
