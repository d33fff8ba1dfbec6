/*
 * Static wrappers around the share, order and social-report API calls, plus helpers that build
 * share images from server posters, local files and screenshots. Each public ...Async method hands
 * a private worker to execute together with the caller's callback. getPageConfig, canShareMoment
 * and batchShareMoment use requestAsync directly, while queryOrderSpuShare and batchShareImage run
 * their request on the calling thread. The workers follow one error pattern: a nonzero return code
 * goes to setPendingMessage as a SimpleMsg and the worker returns null. The image workers block on
 * Glide futures until decoding finishes.
 */
package com.dorsavex.modules.share.api;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.dorsavex.m.app.client.api.request.Orders_QueryOrderSpuV2;
import com.dorsavex.m.app.client.api.request.Share_BatchImageSharing;
import com.dorsavex.m.app.client.api.request.Share_FeedbackSharingResult;
import com.dorsavex.m.app.client.api.request.Share_GetPageConfig;
import com.dorsavex.m.app.client.api.request.Share_ScreenshotShare;
import com.dorsavex.m.app.client.api.request.SharingV2_RequestSharing;
import com.dorsavex.m.app.client.api.request.SocialCustomerShareMoment_BatchShareMoment;
import com.dorsavex.m.app.client.api.request.SocialCustomerShareMoment_CanShareMoment;
import com.dorsavex.m.app.client.api.request.SocialReport_CommitReport;
import com.dorsavex.m.app.client.api.request.SocialReport_GetReportReasons;
import com.dorsavex.m.app.client.api.resp.Api_BoolResp;
import com.dorsavex.m.app.client.api.resp.Api_NumberArrayResp;
import com.dorsavex.m.app.client.api.resp.Api_NumberResp;
import com.dorsavex.m.app.client.api.resp.Api_ORDERS_OrderSpuShareResponseV2;
import com.dorsavex.m.app.client.api.resp.Api_ORDERS_PageParameter;
import com.dorsavex.m.app.client.api.resp.Api_PRODUCT_ProductInfo;
import com.dorsavex.m.app.client.api.resp.Api_PRODUCT_ProductSkuInfo;
import com.dorsavex.m.app.client.api.resp.Api_SHARE_ImageShareReq;
import com.dorsavex.m.app.client.api.resp.Api_SHARE_ImageSharingResp_ArrayResp;
import com.dorsavex.m.app.client.api.resp.Api_SHARE_PageConfig;
import com.dorsavex.m.app.client.api.resp.Api_SHARE_ProductDrawImageResp;
import com.dorsavex.m.app.client.api.resp.Api_SHARINGV2_ProductDrawImageResp;
import com.dorsavex.m.app.client.api.resp.Api_SOCIALCUSTOMERSHAREMOMENT_ShareMomentReq;
import com.dorsavex.m.app.client.api.resp.Api_SOCIALREPORT_ReportReq;
import com.dorsavex.m.app.client.api.resp.Api_StringArrayResp;
import com.dorsavex.m.app.client.facade.AsyncWork;
import com.dorsavex.m.app.client.facade.BaseFacade;
import com.dorsavex.m.app.client.facade.EmptyCallback;
import com.dorsavex.m.app.client.facade.FacadeCallback;
import com.dorsavex.m.app.client.facade.SimpleMsg;
import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.modules.share.R;
import com.dorsavex.modules.share.model.ShareOrderProductVM;
import com.milania.common.utils.BitmapUtil;
import com.milania.common.utils.ListUtil;
import com.milania.utils.Logger;
import com.milania.utils.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Declares no fields, so every member is static and no state is kept between calls apart from what
 * BaseFacade holds.
 */
public class ShareFacade extends BaseFacade {

    /**
     * Only the page URL is set on the request, and the parsed page config is delivered to the
     * callback through requestAsync.
     */
    public static void getPageConfig(String pageUrl, FacadeCallback<Api_SHARE_PageConfig> callback) {
        Share_GetPageConfig req = new Share_GetPageConfig();
        req.setUrl(pageUrl);
        requestAsync(req, callback);
    }

    /**
     * The callback receives the boolean response, or null when the report call returns a nonzero
     * code.
     */
    public static void reportEntityAsync(final String entityType, final long entityId, final String reportReasonType, EmptyCallback<Api_BoolResp> callback) {
        execute(new AsyncWork<Api_BoolResp>() {
            @Override
            public Api_BoolResp doWork() throws Exception {
                return commitReport(entityType, entityId, reportReasonType);
            }
        }, callback);
    }

    /**
     * Builds the report body from the three arguments and runs the call synchronously. On a
     * nonzero return code the server message goes to setPendingMessage and null is returned;
     * otherwise the response body is returned.
     */
    private static Api_BoolResp commitReport(String entityType, long entityId, String reportReasonType) throws Exception{
        Api_SOCIALREPORT_ReportReq report = new Api_SOCIALREPORT_ReportReq();
        report.entityId = entityId;
        report.entityType = entityType;
        report.reportReasonType = reportReasonType;
        ApiCall<Api_BoolResp> req = new SocialReport_CommitReport(report);
        request(req);
        int code = req.getReturnCode();
        if (code != 0) {
            setPendingMessage(new SimpleMsg(code, req.getReturnMessage()));
            return null;
        }
        return req.getResponse();
    }

    /**
     * Asks the server to draw a product poster for the given type, sku and spu. The response
     * carries either a url or base64Data, and url wins when both are set. Returns null on an error
     * code, an empty response, neither field present, or a loaded image that is not a
     * BitmapDrawable.
     */
    private static Bitmap drawProductImage(Activity activity, int type, String skuId, String spuId) throws Exception {
        ApiCall<Api_SHARINGV2_ProductDrawImageResp> req = new SharingV2_RequestSharing(type, skuId, spuId);
        request(req);
        int code = req.getReturnCode();
        if (code != 0) {
            setPendingMessage(new SimpleMsg(code, req.getReturnMessage()));
            return null;
        }

        Api_SHARINGV2_ProductDrawImageResp resp = req.getResponse();
        if (null == resp) {
            return null;
        }

        if (!StringUtils.isBlank(resp.url)) {
            // Passing Integer.MIN_VALUE for both sizes is Glide's SIZE_ORIGINAL, so the image is
            // decoded at full size. get() blocks until the load finishes, and a load failure is
            // thrown out of doWork.
            Drawable target = Glide.with(activity).load(resp.url).submit(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
            // Any other Drawable subtype is not converted and falls through to the final return
            // null.
            if (target instanceof BitmapDrawable) {
                return ((BitmapDrawable) target).getBitmap();
            }
        } else if (!StringUtils.isBlank(resp.base64Data)) {
            Bitmap bitmap = BitmapUtil.base64ToBitmap(resp.base64Data);
            return bitmap;
        }

        return null;
    }

    public static void fetchProductImageAsync(final Activity activity, final int type, final String skuId, final String spuId, EmptyCallback<Bitmap> callback) {
        execute(new AsyncWork<Bitmap>() {
            @Override
            public Bitmap doWork() throws Exception {
                return drawProductImage(activity, type, skuId, spuId);
            }
        }, callback);
    }

    /**
     * dontTransform stops Glide from applying transformations, so the file is decoded as stored,
     * at original size.
     */
    private static Bitmap loadFileBitmap(Activity activity, String sourcePath) throws Exception {
        Drawable target = Glide.with(activity).load(new File(sourcePath)).dontTransform().submit(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
        if (target instanceof BitmapDrawable) {
            return ((BitmapDrawable) target).getBitmap();
        }

        return null;
    }

    public static void loadFileImageAsync(final Activity activity, final String sourcePath, EmptyCallback<Bitmap> callback) {
        execute(new AsyncWork<Bitmap>() {
            @Override
            public Bitmap doWork() throws Exception {
                return loadFileBitmap(activity, sourcePath);
            }
        }, callback);
    }

    /**
     * Builds a share image from a screenshot: it fetches a banner for shareCode, falls back to the
     * bundled banner, pads the screenshot with a white border and stacks it with the banner.
     * screenshotBitmap must be non-null whenever a banner is obtained.
     */
    private static Bitmap composeScreenshot(Activity activity, String shareCode, Bitmap screenshotBitmap) throws Exception {
        Bitmap bannerBitmap = null;

        if (!StringUtils.isBlank(shareCode)) {
            // The catch turns any request or Glide failure into a logged exception, which leaves
            // bannerBitmap null and lets the bundled banner take over instead of failing the whole
            // composition.
            try {
                ApiCall<Api_SHARE_ProductDrawImageResp> req = new Share_ScreenshotShare(shareCode);
                request(req);
                int code = req.getReturnCode();
                // A nonzero code sets no pending message here, unlike the other workers; the
                // banner just stays null and the fallback is used.
                if (code == 0) {
                    Api_SHARE_ProductDrawImageResp resp = req.getResponse();
                    // A successful call with an empty body returns null at once, so the bundled
                    // fallback is not tried and the callback receives null.
                    if (null == resp) {
                        return null;
                    }

                    if (!StringUtils.isBlank(resp.url)) {
                        Drawable target = Glide.with(activity).load(resp.url).submit(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
                        if (target instanceof BitmapDrawable) {
                            bannerBitmap = ((BitmapDrawable) target).getBitmap();
                        }
                    } else if (!StringUtils.isBlank(resp.base64Data)) {
                        Bitmap bitmap = BitmapUtil.base64ToBitmap(resp.base64Data);
                        bannerBitmap = bitmap;
                    }
                }
            } catch (Exception e) {
                Logger.reportException("ShareFacade.getScreenshotShareCodeImage", e);
            }
        }

        // fall back to the bundled banner image
        if (null == bannerBitmap) {
            Drawable target = Glide.with(activity).load(Integer.valueOf(R.drawable.bg_share_screenshot)).submit(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
            if (target instanceof BitmapDrawable) {
               bannerBitmap = ((BitmapDrawable) target).getBitmap();
            }
        }

        // If even the bundled drawable is not a BitmapDrawable, no composition happens and null is
        // returned.
        if (null != bannerBitmap) {
            int screenshotWidth = screenshotBitmap.getWidth();
            int screenshotHeight = screenshotBitmap.getHeight();

            // surround the screenshot with a white margin of 1/12 of its width
            int space = screenshotWidth / 12;
            // For example, a 1080×1920 screenshot gives space 90 and a 1260×2100 bitmap with the
            // screenshot drawn at (90, 90). Because of integer division, a width under 12 gives no
            // margin.
            Bitmap screenshotAndSpace = Bitmap.createBitmap(screenshotWidth + space * 2, screenshotHeight + space * 2, Bitmap.Config.ARGB_8888);
            // A fresh ARGB_8888 bitmap starts fully transparent, so without this fill the margin
            // would be transparent rather than white.
            screenshotAndSpace.eraseColor(0xFFFFFFFF);
            Canvas screenshotCanvas = new Canvas(screenshotAndSpace);
            screenshotCanvas.drawBitmap(screenshotBitmap, space, space, null);
            return BitmapUtil.mergeVertically(screenshotAndSpace, bannerBitmap);
        }

        return null;
    }

    public static void composeScreenshotAsync(final Activity activity, final String shareCode, final Bitmap screenshotBitmap, EmptyCallback<Bitmap> callback) {
        execute(new AsyncWork<Bitmap>() {
            @Override
            public Bitmap doWork() throws Exception {
                return composeScreenshot(activity, shareCode, screenshotBitmap);
            }
        }, callback);
    }

    /**
     * Reports which platform a share went to and whether it should also be added to the customer
     * moment. Returns the response's numeric value, or null on a nonzero code.
     */
    private static Integer submitShareFeedback(String shareId, String sharePlatform, boolean addToCustomerMoment) {
        Share_FeedbackSharingResult req = new Share_FeedbackSharingResult(shareId, sharePlatform);
        req.setShareToCustomerMoment(addToCustomerMoment);
        request(req);
        int code = req.getReturnCode();
        if (code != 0) {
            setPendingMessage(new SimpleMsg(code, req.getReturnMessage()));
            return null;
        }

        Api_NumberResp resp = req.getResponse();
        return resp.value;
    }

    /**
     * Fire-and-forget: the callback is null, so the result is discarded, and the moment flag is
     * always false.
     */
    public static void submitShareFeedbackAsync(final String shareId, final String sharePlatform) {
        execute(new AsyncWork<Integer>() {
            @Override
            public Integer doWork() throws Exception {
                return submitShareFeedback(shareId, sharePlatform, false);
            }
        }, null);
    }

    public static void fetchOrderSpuShareAsync(final String orderNumber, final String orderTime, final int pageIndex, EmptyCallback<Api_ORDERS_OrderSpuShareResponseV2> callback) {
        execute(new AsyncWork<Api_ORDERS_OrderSpuShareResponseV2>() {
            @Override
            public Api_ORDERS_OrderSpuShareResponseV2 doWork() throws Exception {
                return queryOrderSpuShare(orderNumber, orderTime, pageIndex);
            }
        }, callback);
    }

    /**
     * Runs synchronously on the calling thread and returns the page of order SPUs, or null on a
     * nonzero code.
     */
    public static Api_ORDERS_OrderSpuShareResponseV2 queryOrderSpuShare(String orderNumber, String orderTime, int pageIndex) {
        Orders_QueryOrderSpuV2 req = new Orders_QueryOrderSpuV2();
        // An empty or null order number is left unset, so the query goes out without it, whereas
        // orderTime is always set, even when null.
        if (!TextUtils.isEmpty(orderNumber)) {
            req.setOrderNumber(orderNumber);
        }

        req.setOrderTime(orderTime);

        Api_ORDERS_PageParameter pageParameter = new Api_ORDERS_PageParameter();
        // pageIndex is zero-based with a fixed page size of 20. For example, pageIndex 2 gives
        // offset 40 and limit 20, which covers items 40 to 59.
        int pageSize = 20;
        pageParameter.limit = pageSize;
        pageParameter.offset = pageIndex * pageSize;
        req.setPageParameter(pageParameter);

        request(req);

        int code = req.getReturnCode();
        if (code != 0) {
            setPendingMessage(new SimpleMsg(code, req.getReturnMessage()));
            return null;
        }

        return req.getResponse();
    }

    /**
     * Converts the view models into image-share requests holding the sku id and the spu link URL,
     * then runs the batch call synchronously. Returns null for a null or empty list, when every
     * entry is skipped, or on a nonzero code.
     */
    public static Api_SHARE_ImageSharingResp_ArrayResp batchShareImage(String pageUrl, List<ShareOrderProductVM> list){
        if (ListUtil.isEmpty(list)) {
            return null;
        }
        List<Api_SHARE_ImageShareReq> productList = new ArrayList<>();
        for (ShareOrderProductVM vm : list) {
            Api_PRODUCT_ProductSkuInfo skuInfo = vm.getProduct();
            // Entries without a sku are skipped. An entry whose sku has no spu is still sent, with
            // a null linkUrl.
            if (skuInfo == null) {
                continue;
            }
            Api_SHARE_ImageShareReq param = new Api_SHARE_ImageShareReq();
            param.id = skuInfo.id;
            Api_PRODUCT_ProductInfo productInfo = skuInfo.spu;
            if (productInfo != null) {
                param.linkUrl = productInfo.linkUrl;
            }
            productList.add(param);
        }
        // When every entry was skipped, no request is sent at all.
        if (productList.size() == 0) {
            return null;
        }
        ApiCall<Api_SHARE_ImageSharingResp_ArrayResp> req = new Share_BatchImageSharing(productList);
        // pageUrl is used only here, where it is passed along with the batch call.
        requestWithPageUrl(pageUrl, req);
        int code = req.getReturnCode();
        if (code != 0) {
            setPendingMessage(new SimpleMsg(code, req.getReturnMessage()));
            return null;
        }

        return req.getResponse();
    }

    public static void fetchReportReasonsAsync(final String entityType, EmptyCallback<Api_StringArrayResp> callback) {
        execute(new AsyncWork<Api_StringArrayResp>() {
            @Override
            public Api_StringArrayResp doWork() throws Exception {
                return loadReportReasons(entityType);
            }
        }, callback);
    }

    /**
     * Fetches the report reasons available for the entity type, returning null on a nonzero code.
     */
    private static Api_StringArrayResp loadReportReasons(String entityType) throws Exception {
        ApiCall<Api_StringArrayResp> req = new SocialReport_GetReportReasons(entityType);
        request(req);
        int code = req.getReturnCode();
        if (code != 0) {
            setPendingMessage(new SimpleMsg(code, req.getReturnMessage()));
            return null;
        }

        return req.getResponse();
    }

    /**
     * The product id array is passed to the request unchanged, and the boolean answer reaches the
     * callback through requestAsync.
     */
    public static void canShareMoment(int[] productId, FacadeCallback<Api_BoolResp> callback) {
        SocialCustomerShareMoment_CanShareMoment req = new SocialCustomerShareMoment_CanShareMoment(productId);
        requestAsync(req, callback);
    }

    /**
     * Sends all moments in one request, and the numeric array response reaches the callback.
     */
    public static void batchShareMoment(List<Api_SOCIALCUSTOMERSHAREMOMENT_ShareMomentReq> momentList, FacadeCallback<Api_NumberArrayResp> callback) {
        SocialCustomerShareMoment_BatchShareMoment req = new SocialCustomerShareMoment_BatchShareMoment(momentList);
        requestAsync(req, callback);
    }

    /**
     * Same as submitShareFeedbackAsync, except the caller chooses the moment flag; there is still
     * no callback, and the result is discarded.
     */
    public static void submitShareFeedbackToMomentAsync(final String shareId, final String sharePlatform, final boolean addToCustomerMoment) {
        execute(new AsyncWork<Integer>() {
            @Override
            public Integer doWork() throws Exception {
                return submitShareFeedback(shareId, sharePlatform, addToCustomerMoment);
            }
        }, null);
    }
}
