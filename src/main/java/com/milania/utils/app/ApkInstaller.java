/*
 * Hands an APK file on disk to the system package installer through an ACTION_VIEW intent,
 * choosing the Uri form by Android version; any failure is logged rather than thrown.
 */
package com.milania.utils.app;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.milania.utils.Logger;

import java.io.File;

public class ApkInstaller {
    /**
     * 安装Apk
     */
    public static void installApk(Context context,File fileApk) {
        try {
            if (!fileApk.exists()) {
                return;
            }

            // Makes the file readable by everyone so the installer process can open it when it is
            // given a plain file Uri.
            Runtime.getRuntime().exec(new String[]{"chmod", "644", fileApk.getAbsolutePath()});
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uri;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                uri = Uri.fromFile(fileApk);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            } else {
                uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", fileApk);
                // setFlags replaces all existing flags, so the read grant is set first and
                // NEW_TASK is added after it.
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.grantUriPermission(context.getPackageName(), uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            context.startActivity(intent);
        } catch (Exception e) {
            Logger.reportException("nav_downLoadManager.installApk()", e);
        }
    }


}
