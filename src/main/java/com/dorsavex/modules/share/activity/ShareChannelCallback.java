/*
 * Forwards the result of rendering a share code for one share channel back to ShareCodeActivity: a
 * ready bitmap goes to handleChannelBitmap along with the channel captured at construction, and a
 * failure reports the fixed failure text through handleShareFailure.
 */
package com.dorsavex.modules.share.activity;

import android.graphics.Bitmap;

import com.dorsavex.m.app.client.api.resp.Api_SHARE_ShareChannel;

class ShareChannelCallback implements ShareCodeActivity.ShareCodeListener {
    final ShareCodeActivity activity;
    final Api_SHARE_ShareChannel channel;

    ShareChannelCallback(ShareCodeActivity shareCodeActivity, Api_SHARE_ShareChannel api_SHARE_ShareChannel) {
        this.activity = shareCodeActivity;
        this.channel = api_SHARE_ShareChannel;
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        ShareCodeActivity.handleChannelBitmap(this.activity, this.channel, bitmap);
    }

    @Override
    public void onShareFailed() {
        ShareCodeActivity.handleShareFailure(this.activity, "分享失败");
    }
}
