/*
 * Opens a file from the app's assets. It returns null when the context is null, and logs a debug
 * line and returns null when the asset cannot be opened; callers must check for null and close the
 * stream.
 */
package com.milania.utils.app;

import android.content.Context;

import com.milania.utils.Logger;

import java.io.IOException;
import java.io.InputStream;

public class AssetReader {

    public static InputStream openAssetStream(Context context, String assetFile) {
        if (context == null)
            return null;

        InputStream is = null;
        try {
            is = context.getResources().getAssets().open(assetFile);
        } catch (IOException ignore) {
            Logger.debug(":jdoe:config:本地配置异常：assets中没有:" + assetFile);
        }
        return is;
    }

}
