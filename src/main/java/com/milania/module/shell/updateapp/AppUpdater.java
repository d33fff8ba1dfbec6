/*
 * Drives the in-app upgrade flow: prompting, downloading the APK and launching its installation.
 * The constructor maps the download URL to a cached file; if that file already exists it goes
 * straight to the install prompt, and otherwise it builds the update dialog, which showDialog
 * displays. Choosing update replaces the dialog's content with a progress view and downloads with
 * okdownload into a .tmp file, which is renamed to the target on completion before the install
 * prompt appears; a failure opens a retry dialog. Closing an optional prompt records today's date
 * and starts a silent download that runs only on Wi-Fi. One static download task is shared across
 * instances, and starting a new one cancels the last.
 */
package com.milania.module.shell.updateapp;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.liulishuo.okdownload.DownloadListener;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.SpeedCalculator;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.util.NetworkUtils;
import com.dorsavex.mobile.app.client.util.DeviceUtils;
import com.milania.common.R;
import com.milania.common.utils.ActivityStack;
import com.milania.common.utils.ToastUtils;
import com.milania.common.widgets.CustomAlertDialog;
import com.milania.common.widgets.CustomAlertDialog2;
import com.milania.utils.DateUtil;
import com.milania.utils.DisplayUtils;
import com.milania.utils.Logger;
import com.milania.utils.MmkvStore;
import com.milania.utils.app.ApkInstaller;
import com.milania.utils.app.AppUtils;
import com.milania.yitbridge.BridgeHelper;
import com.milania.yitbridge.YitBridgeTrojan;

import java.io.File;
import java.net.URLDecoder;
import java.util.Locale;

public class AppUpdater {
    public String updateContent;
    public String downloadUrl;
    /**
     * When true the prompt cannot be closed, and declining the failure or install dialog exits the
     * app.
     */
    public boolean forceUpdate;

    /**
     * Used by the install dialog's decline path when no update dialog was built, which happens
     * when the constructor found an existing APK.
     */
    private DialogInterface.OnDismissListener dismissListener;
    /**
     * Holds the update prompt first, is rebuilt with the progress view by downloadWithProgress,
     * and may be rebuilt with the prompt again from the cancel button.
     */
    private CustomAlertDialog updateDialog;
    private final File apkFile;
    /**
     * Static, so it outlives this instance; startDownloadTask cancels it before starting another,
     * which keeps at most one download from this class active.
     */
    private static DownloadTask downloadTask;
    private Context context;

    CustomAlertDialog2 downloadFailDialog;
    CustomAlertDialog2 installDialog;

    public AppUpdater(Activity context, String version, String content, String downloadUrl, boolean isForceUpdate) {
        this.context = context;
        // The content arrives URL-encoded and is decoded once here.
        this.updateContent = URLDecoder.decode(content);
        this.downloadUrl = downloadUrl;
        this.forceUpdate = isForceUpdate;
        apkFile = getApkFile(downloadUrl);
        // An APK already saved under the URL-derived name means an earlier download finished, so
        // no new download is offered.
        if (apkFile.exists()) {
            showInstallDialog(true);
        } else {
            showUpdateDialog(updateContent);
        }
    }

    public Drawable getAppIcon() {
        Drawable ret = null;
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo ai = pm.getApplicationInfo(context.getPackageName(), 0);
            ret = ai.loadIcon(pm);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    @Deprecated
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        // Applied to a dialog that exists now, and also kept for the install dialog's decline
        // path.
        if (updateDialog != null) {
            updateDialog.setOnDismissListener(listener);
        }
        dismissListener = listener;
    }

    private void showDownloadFailDialog() {
        CustomAlertDialog2.Builder builder = new CustomAlertDialog2.Builder(context);
        builder.setMessage("下载失败，请重试");
        builder.setLeftButtonWithDismiss(forceUpdate ? "" : "", new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                downloadFailDialog.dismiss();
                // Declining after a failure ends the app for a forced update and only closes the
                // prompt for an optional one.
                if (forceUpdate) {
                    exitApp();
                } else {
                    updateDialog.dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        }, false);
        builder.setRightButtonWithDismiss("", new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                downloadFailDialog.dismiss();
                // Retry goes back through the progress download, not the silent one.
                startDownloadTaskOrDownload(downloadUrl, apkFile, false);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        }, false);
        builder.setCanceledOnTouchOutside(false);
        builder.setCancelable(false);
        downloadFailDialog = builder.create();
        downloadFailDialog.show();
    }

    private void exitApp() {
        // Finishes every tracked activity before terminating the process.
        ActivityStack.INSTANCE.finishAll();
        System.exit(0);
    }

    public boolean isDialogShowing() {
        return updateDialog != null && updateDialog.isShowing();
    }

    public void showDialog() {
        if (updateDialog != null && !updateDialog.isShowing()) {
            updateDialog.show();
        }
    }

    private void showUpdateDialog(String content) {
        View contentView = View.inflate(context, R.layout.wgt_update_dialog2, null);
        //内容
        TextView comments = contentView.findViewById(R.id.update_comment_item_list);
        // Long release notes are capped at 420dp and made scrollable.
        comments.setMaxHeight(DisplayUtils.dpToPx(420f));
        comments.setText(content);
        comments.setMovementMethod(ScrollingMovementMethod.getInstance());
        //图标
        ImageView iconView = contentView.findViewById(R.id.icon);
        Drawable drawable = getAppIcon();
        if (drawable != null) {
            iconView.setImageDrawable(drawable);
        }
        //文案
        View desc = contentView.findViewById(R.id.desc);
        // The extra description is visible only for a forced update.
        if (forceUpdate) {
            desc.setVisibility(View.VISIBLE);
        } else {
            desc.setVisibility(View.GONE);
        }
        //更新按钮
        contentView.findViewById(R.id.button).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (!TextUtils.isEmpty(downloadUrl)) {
                    startDownloadTaskOrDownload(downloadUrl, apkFile, false);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        //关闭按钮
        View closeView = contentView.findViewById(R.id.close);
        // A forced update has no close button, so downloading is the only way forward.
        if (forceUpdate) {
            closeView.setVisibility(View.GONE);
        } else {
            closeView.setVisibility(View.VISIBLE);
        }
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Saves today's date under checkUpdate, which UpdateChecker compares to skip the
                // optional prompt for the rest of the day; the silent Wi-Fi download then starts
                // in the background.
                String todayStr = DateUtil.formatNow("");
                MmkvStore.putString("checkUpdate", todayStr);
                updateDialog.dismiss();
                startDownloadTaskOrDownload(downloadUrl, apkFile, true);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(context);
        builder.setView(contentView);
        // Back press and outside touch close the dialog only when the update is optional.
        builder.setCancelable(!forceUpdate);
        builder.setCanceledOnTouchOutside(!forceUpdate);
        // Passes the current dialog, which is null on the first build.
        updateDialog = builder.buildDialog(updateDialog);

    }

    public void dismissDialog() {
        if (isDialogShowing()) {
            updateDialog.dismiss();
        }
    }

    //获取APK文件
    private File getApkFile(String downloadUrl) {
        String fileName = "";
        if (!TextUtils.isEmpty(downloadUrl)) {
            // The name is the MD5 of the URL, so a given URL always maps to the same file and a
            // completed download is found again by the constructor.
            fileName = DeviceUtils.md5(downloadUrl) + ".apk";
        }

        File dir;
        // API 24 and later use an update folder in the cache dir; older versions use the private
        // directory returned by getDir.
        if (Build.VERSION.SDK_INT >= 24) {
            dir = new File(context.getCacheDir(), "update");
        } else {
            dir = context.getDir("update", Context.MODE_PRIVATE);
        }
        // Ensures the folder exists before a download writes into it; the result is ignored
        // because mkdirs also returns false for a folder that already exists.
        dir.mkdirs();
        return new File(dir, fileName);
    }

    /**
     * isReadLocal true means the APK was found on disk at construction; false means a download
     * just finished, and the installer is launched at once as well as the dialog.
     */
    private void showInstallDialog(final boolean isReadLocal) {
        CustomAlertDialog2.Builder builder = new CustomAlertDialog2.Builder(context);
        builder.setTitle("");
        if (isReadLocal) {
            builder.setMessage("");
        } else {
            builder.setMessage("下载完成，请立即安装");
            ApkInstaller.installApk(YitBridgeTrojan.getApplicationContext(), apkFile);
        }
        builder.setCancelable(false);
        builder.setCanceledOnTouchOutside(false);
        builder.setLeftButtonWithDismiss(forceUpdate ? "" : "", new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                installDialog.dismiss();
                // For an optional update, declining stores today's date just as the close button
                // does.
                if (forceUpdate) {
                    exitApp();
                } else {
                    String todayStr = DateUtil.formatNow("");
                    MmkvStore.putString("checkUpdate", todayStr);
                    // With no update dialog, the dismiss listener is called directly, so it must
                    // have been set through setOnDismissListener beforehand.
                    if (updateDialog == null) {
                        dismissListener.onDismiss(null);
                    } else {
                        updateDialog.dismiss();
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        }, false);
        builder.setRightButtonWithDismiss("", new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Launches the installer with the same file on every tap.
                ApkInstaller.installApk(v.getContext(), apkFile);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        }, false);
        installDialog = builder.create();
        installDialog.show();
    }

    private void startDownloadTaskOrDownload(String downloadUrl, File apkFile, boolean isNormalUpdate) {
        // true is the silent path from the close button: it downloads only when the network type
        // is WIFI, shows no UI, and returns either way; false opens the progress dialog.
        if (isNormalUpdate) {
            if ("WIFI".equals(NetworkUtils.networkType(context))) {
                startDownloadTask(downloadUrl, apkFile, new UpdateDownloadListener() {
                    @Override
                    public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception e, @NonNull SpeedCalculator info) {
                        // A completed silent download is renamed from .tmp to the final name so
                        // the next constructor finds it; an error deletes the partial file, while
                        // other end causes leave it in place.
                        if (EndCause.COMPLETED == cause) {
                            if (task.getTag() instanceof File) {
                                task.getFile().renameTo((File) task.getTag());
                            }
                        } else if (EndCause.ERROR == cause) {
                            task.getFile().delete();
                        }
                    }
                });
            }
            return;
        }
        downloadWithProgress(context, downloadUrl, apkFile);
    }

    private static void startDownloadTask(String downloadUrl, File apkFile, DownloadListener listener) {
        if (downloadTask != null) {
            downloadTask.cancel();
        }

        // The task writes to the target name plus .tmp in the same folder, so an unfinished file
        // never carries the name the constructor checks for.
        DownloadTask.Builder builder = new DownloadTask.Builder(downloadUrl, apkFile.getParent(), apkFile.getName() + ".tmp");
        // Progress callbacks come at most every 50ms over a single connection, and
        // setPassIfAlreadyCompleted(false) makes the task download again instead of reporting
        // completion from an earlier record.
        builder.setMinIntervalMillisCallbackProcess(50);
        builder.setConnectionCount(1);
        builder.setPassIfAlreadyCompleted(false);
        downloadTask = builder.build();

        // The final APK file travels as the tag so that listeners can rename the .tmp file to it.
        downloadTask.setTag(apkFile);
        downloadTask.enqueue(listener);
    }

    private void downloadWithProgress(Context context, String url, final File apkFile) {
        // Debug builds show a warning when the URL contains a_developer.
        if (BridgeHelper.isDebug() && url.contains("a_developer")) {
            ToastUtils.showLongToastApp("下载地址中有a_developer，请确认升级文件是否存在");
        }

        final View contentView = View.inflate(context, R.layout.progress2, null);
        final TextView percentText = contentView.findViewById(R.id.tvPercentage);
        percentText.setVisibility(View.VISIBLE);
        percentText.setText("0%");
        final View cancelview = contentView.findViewById(R.id.cancel);
        // A forced update hides the background button, and on Wi-Fi it hides the cancel button as
        // well; an optional update shows the cancel button only when off Wi-Fi.
        if (forceUpdate) {
            if ("WIFI".equals(NetworkUtils.networkType(this.context))) {
                contentView.findViewById(R.id.button).setVisibility(View.GONE);
                cancelview.setVisibility(View.GONE);
            } else {
                contentView.findViewById(R.id.button).setVisibility(View.GONE);
            }
        } else {
            if ("WIFI".equals(NetworkUtils.networkType(this.context))) {
                cancelview.setVisibility(View.GONE);
            } else {
                cancelview.setVisibility(View.VISIBLE);
            }
        }
        startDownloadTask(url, apkFile, new UpdateDownloadListener() {
            final ProgressBar progressBar = contentView.findViewById(R.id.progress);
            // Total size taken from infoReady, used as the divisor for each progress update.
            private long totalLength;

            @Override
            public void infoReady(@NonNull DownloadTask task, @NonNull BreakpointInfo info, boolean fromBreakpoint, @NonNull Listener4SpeedAssistExtend.Listener4SpeedModel model) {
                progressBar.setMax(100);
                totalLength = info.getTotalLength();
            }

            @Override
            public void progress(@NonNull DownloadTask task, long currentOffset, @NonNull SpeedCalculator info) {
                // Multiplies before dividing in long arithmetic, e.g. 5,000,000 of 20,000,000
                // bytes gives 500,000,000 / 20,000,000 = 25.
                int progress = (int) (currentOffset * 100 / totalLength);
                progressBar.setProgress(progress);
                percentText.setText(String.format(Locale.getDefault(), "", progress));
            }

            @Override
            public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception e, @NonNull SpeedCalculator info) {
                if (EndCause.COMPLETED == cause) {
                    if (task.getTag() instanceof File && task.getFile() != null) {
                        task.getFile().renameTo((File) task.getTag());
                        // Stores the APK path under a key made of update_ plus the current version
                        // name.
                        String sharedPreferenceName = "update_" + AppUtils.getVersionName(YitBridgeTrojan.getApplicationContext());
                        MmkvStore.putString(sharedPreferenceName, AppUpdater.this.apkFile.getAbsolutePath());
                    }
                    // false makes the install dialog launch the installer at once.
                    showInstallDialog(false);
                } else if (EndCause.ERROR == cause) {
                    // An error is reported, the partial file is removed and a retry dialog is
                    // offered; a canceled task falls through with no UI.
                    Logger.reportException("", e);
                    if (task.getFile() != null) {
                        task.getFile().delete();
                    }
                    showDownloadFailDialog();
                }
            }
        });

        contentView.findViewById(R.id.button).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Hides the dialog only; the task keeps running, and its taskEnd still opens the
                // install dialog when it finishes.
                updateDialog.dismiss();
                Toast.makeText(AppUpdater.this.context, "已为您设置后台更新您可继续浏览当前版本～", Toast.LENGTH_SHORT).show();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        contentView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // An optional update cancels the shared task and closes the dialog; a forced one
                // leaves the download running and rebuilds the dialog with the update prompt.
                if (!forceUpdate) {
                    if (downloadTask != null) {
                        downloadTask.cancel();
                    }
                    updateDialog.dismiss();
                } else {
                    showUpdateDialog(updateContent);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(context);
        builder.setView(contentView);
        updateDialog = builder.buildDialog(updateDialog);

        // The progress dialog cannot be closed by back press or outside touch, so only its buttons
        // close it.
        updateDialog.setCanceledOnTouchOutside(false);
        updateDialog.setCancelable(false);
    }
}
