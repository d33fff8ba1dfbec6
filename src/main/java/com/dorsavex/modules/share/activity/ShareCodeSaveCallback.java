/*
 * Saves the rendered poster through ShareCodeActivity.handleSaveBitmap and reacts to the save
 * outcome with a toast. Every terminal path here (save failure, save success and render failure)
 * resets the activity's sharing flag to false, so a new share can start after any outcome.
 */
package com.dorsavex.modules.share.activity;

import android.graphics.Bitmap;

import com.milania.common.utils.ToastUtils;

class ShareCodeSaveCallback implements ShareCodeActivity.ShareCodeListener {
    final ShareCodeActivity activity;

    ShareCodeSaveCallback(ShareCodeActivity shareCodeActivity) {
        this.activity = shareCodeActivity;
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        ShareCodeActivity.handleSaveBitmap(this.activity, bitmap, new ShareCodeActivity.ShareSaveListener() {
            @Override
            public void onSaveFailed() {
                ToastUtils.showToastApp("海报保存失败");
                ShareCodeSaveCallback.this.activity.hideLoading();
                ShareCodeSaveCallback.this.activity.sharing = false;
            }

            @Override
            public void onSuccess(String str) {
                ToastUtils.showToastApp("海报已保存到相册");
                ShareCodeSaveCallback.this.activity.showSavedTip();
                // Closing the screen is optional: it happens only when the activity's finishOnSave
                // flag is set, and only after the saved tip has been shown.
                if (ShareCodeSaveCallback.this.activity.finishOnSave) {
                    ShareCodeSaveCallback.this.activity.finishAfterSave();
                }
                ShareCodeSaveCallback.this.activity.sharing = false;
            }
        });
    }

    @Override
    public void onShareFailed() {
        ShareCodeActivity.handleShareFailure(this.activity, "分享失败");
        this.activity.sharing = false;
    }
}
