/*
 * Fills a Bundle with share parameters and passes it, with the activity and listener, to
 * Tencent.shareToQQ. One method shares a link with a title, a summary, a target URL and a remote
 * image. The other shares a local image. Both set the same fixed app name.
 */
package com.dorsavex.modules.share.moment;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.connect.share.QQShare;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

public class QqShareHelper {
    
    /**
     * 分享网页到QQ
     */
    public static void shareWebToQQ(Activity activity, String title, String description, String url, 
                                   String thumbUrl, Tencent tencent, IUiListener listener) {
        Bundle params = new Bundle();
        // With the default type, the title, summary, target URL and image URL below make up the
        // shared link. The listener receives the result from the SDK.
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        params.putString(QQShare.SHARE_TO_QQ_TITLE, title);
        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, description);
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, url);
        params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, thumbUrl);
        params.putString(QQShare.SHARE_TO_QQ_APP_NAME, "示例商店");
        
        tencent.shareToQQ(activity, params, listener);
    }
    
    /**
     * 分享图片到QQ
     */
    public static void shareImageToQQ(Activity activity, String imageLocalUrl, Tencent tencent, IUiListener listener) {
        Bundle params = new Bundle();
        // The image type uses only a local file path, so no title, summary or target URL is set.
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_IMAGE);
        params.putString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL, imageLocalUrl);
        params.putString(QQShare.SHARE_TO_QQ_APP_NAME, "示例商店");

        tencent.shareToQQ(activity, params, listener);
    }
    
}
