/*
 * Builds WeChat share requests for a webpage, a mini program or an image, and sends each through
 * IWXAPI.sendReq. Every request gets a thumbnail from compressThumbnail, which re-encodes the
 * bitmap as JPEG until it fits 32 KB. It also gets a transaction id made of a type prefix and the
 * current time. Mini program shares pick their program id from the shared WeChatConfig fields by
 * platform id. They also append the app version to the page path and always target the chat scene.
 */
package com.dorsavex.modules.share.moment;

import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.dorsavex.mobile.app.client.util.EnvConfig;
import com.milania.common.tuple.WeChatConfig;
import com.milania.common.utils.UrlUtil;
import com.milania.utils.app.AppUtils;
import com.milania.yitbridge.BridgeHelper;
import com.milania.yitbridge.YitBridgeTrojan;

import java.io.ByteArrayOutputStream;

public class WechatShareHelper {
    
    /**
     * 分享网页链接
     */
    public static void shareWebpage(String title, String description, String url, 
                                   Bitmap thumb, int scene, IWXAPI iwxapi) {
        // 初始化一个WXWebpageObject，填写url
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        
        // 用WXWebpageObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        
        // 压缩缩略图
        msg.thumbData = compressThumbnail(thumb);
        
        // 构造一个请求
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = scene;
        
        // 向微信发送请求
        iwxapi.sendReq(req);
    }

    /**
     * 分享小程序
     *
     * @param title 标题
     * @param description 描述
     * @param url 链接
     * @param miniProgramPath 小程序路径
     * @param thumb 缩略图
     * @param iwxapi 微信API
     */
    public static void shareMiniProgram(String title, String description, String url,
                                        String miniProgramPath, Bitmap thumb, IWXAPI iwxapi) {
        // 初始化一个WXMiniProgramObject，填写url
        WXMiniProgramObject miniProgramObject = new WXMiniProgramObject();
        miniProgramObject.webpageUrl = url;
        // In debug builds this overwrites the static WeChatConfig fields, so later reads anywhere
        // in the app return the replacement id. The path set below gets app_version appended with
        // the installed version name.
        if (BridgeHelper.isDebug()) {
            if ("52".equals(EnvConfig.platformId)){
                WeChatConfig.miniProgramIdThree = WeChatConfig.miniProgramIdFour;
            } else {
                // For any platform id other than "52", the One/Two pair is used, matching the
                // userName choice below.
                WeChatConfig.miniProgramIdOne = WeChatConfig.miniProgramIdTwo;
            }
        }
        //小程序原始ID
        miniProgramObject.userName= "52".equals(EnvConfig.platformId) ? WeChatConfig.miniProgramIdThree : WeChatConfig.miniProgramIdOne;
        //小程序页面路径
        miniProgramObject.path = UrlUtil.appendQuery(miniProgramPath,"app_version", AppUtils.getVersionName(YitBridgeTrojan.getApplicationContext()));
        // 2 为体验版，0 为正式版
        miniProgramObject.miniprogramType = BridgeHelper.isDebug() ? 2 : 0;

        // 用WXMiniProgramObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage(miniProgramObject);
        msg.title = title;
        msg.description = description;

        // 压缩缩略图
        msg.thumbData = compressThumbnail(thumb);

        // 构造一个请求
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Mini program requests reuse the "webpage" prefix, so their ids look the same as link
        // shares.
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        // 固定为好友
        req.scene = SendMessageToWX.Req.WXSceneSession;

        // 向微信发送请求
        iwxapi.sendReq(req);
    }
    
    /**
     * 分享图片
     */
    public static void shareImage(Bitmap bitmap, int scene, IWXAPI iwxapi) {
        // 初始化一个WXImageObject对象
        WXImageObject imgObj = new WXImageObject(bitmap);
        
        // 用WXImageObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage();
        // The bitmap is set after construction and is also compressed again below as the
        // thumbnail, so the full image and its preview come from the same source.
        msg.mediaObject = imgObj;
        
        // 压缩缩略图
        msg.thumbData = compressThumbnail(bitmap);
        
        // 构造一个请求
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = scene;
        
        // 向微信发送请求
        iwxapi.sendReq(req);
    }
    
    /**
     * 压缩缩略图
     */
    private static byte[] compressThumbnail(Bitmap bitmap) {
        // A null thumbnail leaves msg.thumbData null; the request is still sent.
        if (bitmap == null) {
            return null;
        }
        
        // Quality starts at 100 and drops by 5 per pass, so at most 20 encodes run: 100, 95, …, 5.
        // When quality reaches 0, the loop breaks without encoding again.
        int quality = 100;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        
        // 逐步压缩直到满足32KB大小限制
        while (baos.toByteArray().length > 32 * 1024) {
            quality -= 5;
            if (quality <= 0) {
                break;
            }
            // reset clears the previous attempt; without it, each encode would be appended and the
            // size would only grow.
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        
        // After the quality-5 pass, an image still over 32768 bytes gives no thumbnail at all
        // rather than an oversized one.
        if (baos.toByteArray().length > 32 * 1024) {
            return null;
        }
        
        return baos.toByteArray();
    }
    
    /**
     * 构建事务ID
     */
    private static String buildTransaction(String type) {
        // Two requests built in the same millisecond with the same prefix get equal ids.
        return type + System.currentTimeMillis();
    }
    
}
