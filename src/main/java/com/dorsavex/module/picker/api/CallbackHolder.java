package com.dorsavex.module.picker.api;

import com.dorsavex.module.picker.bean.MediaFile;

import java.util.ArrayList;

/**
 * 静态回调持有器，用于临时存储回调
 */
public class CallbackHolder {
    /**
     * A single static slot. Setting a new callback replaces the previous one, and the callback
     * stays referenced until clearCallback is called.
     */
    private static MediaCallback callback;

    /**
     * 设置媒体选择回调
     *
     * @param cb 回调实例
     */
    public static void setCallback(MediaCallback cb) {
        callback = cb;
    }

    /**
     * 获取媒体选择回调
     *
     * @return 回调实例
     */
    public static MediaCallback getCallback() {
        return callback;
    }

    /**
     * 清除回调
     */
    public static void clearCallback() {
        callback = null;
    }

    /**
     * 媒体选择回调接口
     */
    public interface MediaCallback {
        /**
         * 媒体选择完成回调
         *
         * @param requestCode 请求码
         * @param result 选择的媒体文件列表
         */
        void onResult(String requestCode, ArrayList<MediaFile> result);
    }
}
