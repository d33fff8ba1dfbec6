/*
 * Opens auction screens by building a Postcard from Navigator.newRequest, from either a fixed page
 * URL or an in-app route. Each method attaches the extras for its screen and calls navigate with
 * the given context. Overloads for one screen differ only in which extras they add, and the
 * shorter ones either delegate or leave extras out. The last two methods instead hand a ready
 * postcard to LoginNavigator.login with a title and listener.
 */
package com.dorsavex.auction;

import android.content.Context;

import com.milania.common.base.BaseActivity;
import com.milania.common.login.LoginCallbackHolder;
import com.milania.common.utils.LoginNavigator;
import com.milania.navigator.Navigator;
import com.milania.navigator.Postcard;

public class AuctionNavigator {

    public static void openAuction(Context context, int activityId) {
        String auctionUrl = "https://h5.shop.example/apponly_auction.html";
        Postcard postcard = Navigator.newRequest(auctionUrl);
        // The id goes in as a string, e.g. 42 becomes "42", unlike the int extras used by the lot
        // detail overloads.
        postcard.withString("activityId", "" + activityId);
        postcard.navigate(context);
    }

    public static void openAuction(Context context, int activityId, boolean skipCover) {
        String auctionUrl = "https://h5.shop.example/apponly_auction.html";
        Postcard postcard = Navigator.newRequest(auctionUrl);
        postcard.withString("activityId", "" + activityId);
        // The flag is encoded as the string "1" or "0", not as a boolean extra.
        postcard.withString("skipCover", skipCover ? "1" : "0");
        postcard.navigate(context);
    }

    public static void openLotDetail(Context context, int activityId, int spuId, int skuId) {
        // Delegates with showBidDialog set to false, so the bid dialog is not requested.
        openLotDetail(context, activityId, spuId, skuId, false);
    }

    public static void openLotDetail(Context context, int activityId, int spuId, int skuId, boolean showBidDialog) {
        String lotDetailUrl = "https://h5.shop.example/apponly_lot_detail.html";
        Postcard postcard = Navigator.newRequest(lotDetailUrl);
        postcard.withInt("activityId", activityId);
        postcard.withInt("spuId", spuId);
        postcard.withInt("skuId", skuId);
        postcard.withBoolean("showBidDialog", showBidDialog);
        postcard.navigate(context);
    }

    public static void openLotDetail(Context context, int activityId, int spuId, int skuId, boolean showBidDialog, boolean isTransparentActivity) {
        String lotDetailUrl = "https://h5.shop.example/apponly_lot_detail.html";
        Postcard postcard = Navigator.newRequest(lotDetailUrl);
        postcard.withInt("activityId", activityId);
        postcard.withInt("spuId", spuId);
        postcard.withInt("skuId", skuId);
        postcard.withBoolean("showBidDialog", showBidDialog);
        // Same extras as the five-argument overload, plus isTransparentActivity.
        postcard.withBoolean("isTransparentActivity", isTransparentActivity);
        postcard.navigate(context);
    }

    /**
     * Variant for a lot shown with a live stream: it adds the stream URL and video flags, and
     * showBidDialog is always false.
     */
    public static void openLotDetail(Context context, int activityId, int spuId, int skuId, String aucLiveStreamUrl, boolean isVideoPortrait, boolean isMute) {
        String lotDetailUrl = "https://h5.shop.example/apponly_lot_detail.html";
        Postcard postcard = Navigator.newRequest(lotDetailUrl);
        postcard.withInt("activityId", activityId);
        postcard.withInt("spuId", spuId);
        postcard.withInt("skuId", skuId);
        postcard.withString("aucLiveStreamUrl", aucLiveStreamUrl);
        postcard.withBoolean("isVideoPortrait", isVideoPortrait);
        postcard.withBoolean("isMute", isMute);
        postcard.withBoolean("showBidDialog", false);
        postcard.navigate(context);
    }

    public static void openRefundDepositResult(Context context, int deposit, String refundTime) {
        String url = "https://h5.shop.example/apponly_auction_refund_deposit_result.html";
        Postcard postcard = Navigator.newRequest(url);
        // The extra keys differ from the parameter names: deposit becomes extractAmount and
        // refundTime becomes extractTime.
        postcard.withInt("extractAmount", deposit);
        postcard.withString("extractTime", refundTime);
        postcard.navigate(context);
    }

    public static void openMarkupPriceRule(Context context, int activityId, int spuId, int skuId) {
        String url = "https://h5.shop.example/apponly_auction_markup_price_rule.html";
        // Identifies the lot by activity, SPU and SKU ids, the same as the lot detail page.
        Postcard postcard = Navigator.newRequest(url);
        postcard.withInt("activityId", activityId);
        postcard.withInt("spuId", spuId);
        postcard.withInt("skuId", skuId);
        postcard.navigate(context);
    }

    public static void openPayDeposit(BaseActivity context, int activityId) {
        // Passes skuId 0, which openPayDepositWithSku treats as no SKU.
        openPayDepositWithSku(context, activityId, 0);
    }

    public static void openPayDepositWithSku(BaseActivity context, int activityId, int skuId) {
        String url = "https://h5.shop.example/apponly_auction_paydeposit.html";
        Postcard postcard = Navigator.newRequest(url);
        postcard.withInt("activityId", activityId);

        // Zero means no SKU, so the skuId extra is left out entirely rather than sent as 0.
        if (skuId != 0) {
            postcard.withInt("skuId", skuId);
        }

        postcard.navigate(context);
    }
    /********************************************************************************
     * 我的拍卖
     ********************************************************************************/

    public static void openMineAuctions(Context appCtx) {
        String mineAuctionsUrl = "https://h5.shop.example/apponly_mineAuctions.html";
        Navigator.newRequest(mineAuctionsUrl).navigate(appCtx);
    }

    /********************************************************************************
     * 拍卖规则
     ********************************************************************************/

    public static void openAuctionRules(Context appCtx) {
        // The three rule pages share this route and differ only in the ruleId extra: auction,
        // liveAuction or auctionProtocol.
        Postcard postcard = Navigator.newRequest("/r/rulesGeneral");
        postcard.withString("ruleId", "auction");
        postcard.navigate(appCtx);
    }

    /********************************************************************************
     * 直播拍卖规则
     ********************************************************************************/

    public static void openLiveAuctionRules(Context appCtx) {
        Postcard postcard = Navigator.newRequest("/r/rulesGeneral");
        postcard.withString("ruleId", "liveAuction");
        postcard.navigate(appCtx);
    }

    public static void openAuctionProtocol(Context appCtx) {
        Postcard postcard = Navigator.newRequest("/r/rulesGeneral");
        postcard.withString("ruleId", "auctionProtocol");
        postcard.navigate(appCtx);
    }

    /********************************************************************************
     * 正在上拍
     ********************************************************************************/

    public static void openSaleChannel(Context appCtx) {
        // Routes by path alone, with no extras.
        Navigator.newRequest("r/saleAuction/channel").navigate(appCtx);
    }

    /********************************************************************************
     * 登录跳转
     ********************************************************************************/

    public static void navigate(Context appCtx, Postcard postcard, LoginCallbackHolder.LoginListener listener) {
        // Passes an empty title, making this navigateWithTitle without a title.
        navigateWithTitle(appCtx, postcard, "", listener);
    }

    public static void navigateWithTitle(Context appCtx, Postcard postcard, String title, LoginCallbackHolder.LoginListener listener) {
        // The postcard is not navigated here; it goes to LoginNavigator.login together with the
        // title and listener.
        LoginNavigator.login(appCtx, postcard, title, listener);
    }
}
