/*
 * Builds one WeiboMultiMessage with a text object, and an image object when a bitmap is given. It
 * then hands the message to IWBAPI.shareMessage with the activity.
 */
package com.dorsavex.modules.share.moment;

import android.graphics.Bitmap;

import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.milania.common.base.BaseActivity;

/**
 * 微博分享帮助类
 */
public class WeiboShareHelper {

    /**
     * 分享文本，可附带图片
     *
     * @param context 上下文
     * @param wbAPI 微博API
     * @param text 分享文本
     * @param image 分享图片，可为空
     */
    public static void shareToWeibo(BaseActivity context, IWBAPI wbAPI, String text, Bitmap image) {
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();

        // 1. 初始化微博的分享消息
        TextObject textObject = new TextObject();
        textObject.text = text;
        weiboMessage.textObject = textObject;

        // 2. 有图片时附加图片对象
        if (image != null) {
            // Without an image, imageObject stays unset and only the text is shared.
            ImageObject imageObject = new ImageObject();
            imageObject.setImageData(image);
            weiboMessage.imageObject = imageObject;
        }

        // 3. 发送请求消息到微博，唤起微博分享界面
        wbAPI.shareMessage(context, weiboMessage, false);
    }
    
}
