/*
 * Share callback for a MoreLayout that acts only on success, forwarding it to the layout's
 * shareListener. Dismiss, start and fail are ignored.
 */
package com.milania.common.widgets;

import com.milania.common.http.ShareCallbackRegistry;

/**
 * 更多面板的分享回调
 */
class MoreLayoutCallback implements ShareCallbackRegistry.ShareCallback {

    final MoreLayout layout;

    MoreLayoutCallback(MoreLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onDismiss(String type) {
        //分享取消
    }

    @Override
    public void onSuccess(String type) {
        //分享成功
        if (layout.shareListener != null) {
            layout.shareListener.onShareSuccess();
        }
    }

    @Override
    public void onStart(String type) {
        //开始分享
    }

    @Override
    public void onFail(String type) {
        //分享失败
    }
}
