/*
 * Routes a rendered share-code bitmap to ShareCodeActivity.handleShareBitmap and any failure to
 * handleShareFailure with the fixed failure text; it holds only the activity reference.
 */
package com.dorsavex.modules.share.activity;

import android.graphics.Bitmap;

class ShareCodeBitmapCallback implements ShareCodeActivity.ShareCodeListener {
    final ShareCodeActivity activity;

    ShareCodeBitmapCallback(ShareCodeActivity shareCodeActivity) {
        this.activity = shareCodeActivity;
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        ShareCodeActivity.handleShareBitmap(this.activity, bitmap);
    }

    @Override
    public void onShareFailed() {
        ShareCodeActivity.handleShareFailure(this.activity, "分享失败");
    }
}
