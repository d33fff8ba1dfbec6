/*
 * Shows the progress of an image save on the given activity as a loading indicator, then reports
 * the result in a toast: the error text, or a fixed saved-to-album message.
 */
package com.dorsavex.modules.productinfo.adapter;

import com.milania.common.base.BaseActivity;
import com.milania.common.callback.Sharer;
import com.milania.common.utils.ToastUtils;

class PhotoSaveCallback implements Sharer.ShareListener {
    final BaseActivity activity;

    PhotoSaveCallback(PhotoPagerAdapter adapter, BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showLoading("");
    }

    @Override
    public void onFinish() {
        activity.hideLoading();
    }

    @Override
    public void onSuccess(String msg) {
        // The incoming message is ignored, and the same fixed text is shown on every success.
        ToastUtils.showToastApp("图片已保存到相册");
    }

    @Override
    public void onError(String error) {
        ToastUtils.showToastApp(error);
    }
}
