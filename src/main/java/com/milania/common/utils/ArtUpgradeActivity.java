/*
 * Checks a remote config once per process for a forced upgrade and, when the current page's path
 * is in the configured list, opens a full-screen screen that downloads and installs a new APK. The
 * static fields link the static entry points to the activity: checkUpgrade fills the URL, title,
 * info and page paths, showUpgrade matches the caller's page against those paths, and onCreate
 * builds the screen from the same values. Inside the activity, upgradeState moves from "" to
 * "downloading" to "finish", and the button's text and enabled state follow it. Back is disabled,
 * so the screen closes only through finish.
 */
package com.milania.common.utils;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.SpeedCalculator;
import com.liulishuo.okdownload.core.breakpoint.BlockInfo;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.listener.DownloadListener4WithSpeed;
import com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend;
import com.dorsavex.mobile.app.client.util.DeviceUtils;
import com.dorsavex.mobile.app.client.util.EnvConfig;
import com.milania.common.R;
import com.milania.common.base.BaseActivity;
import com.milania.common.base.BaseFragment;
import com.milania.common.base.TransparentActivity;
import com.milania.config.YitConfig;
import com.milania.navigator.Navigator;
import com.milania.navigator.Postcard;
import com.milania.utils.Logger;
import com.milania.utils.StringUtils;
import com.milania.utils.ThreadUtils;
import com.milania.utils.app.ApkInstaller;
import com.milania.utils.app.AppUtils;
import com.milania.utils.app.StatusBarUtil;
import com.milania.yitbridge.YitBridgeTrojan;

import java.io.File;
import java.net.URL;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class ArtUpgradeActivity extends TransparentActivity {
    /**
     * Null means the config has not been requested yet, "" means it was requested and no upgrade
     * applies, and a non-blank value is the download URL.
     */
    private static String upgradeUrl;
    private static String upgradeTitle = "版本升级提示";
    private static String upgradeInfo = "为保证您正常使用新功能，请升级APP至最新版本。";
    private static Set<String> upgradePages = new HashSet<>();
    /**
     * While true, showIfNeeded returns at once; it is set in onCreate and cleared one second after
     * onDestroy.
     */
    private static boolean upgradeShowing = false;

    private DownloadTask downloadTask;
    /**
     * Holds "", "downloading" or "finish" and decides what a tap on the download button does.
     */
    private String upgradeState = "";

    @Override
    public void finish() {
        // Cancelling here stops a running download once the screen closes; taskEnd acts only on
        // COMPLETED and ERROR, so a cancel does not touch the button.
        upgradeState = "";
        if (downloadTask != null) {
            downloadTask.cancel();
        }

        super.finish();

        overridePendingTransition(0, 0); // 禁用关闭动画
    }

    @Override
    public void onBackPressed() {
        // 禁用返回键
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so any showIfNeeded call made while the screen is starting
        // returns early.
        upgradeShowing = true;

        super.onCreate(savedInstanceState);
        setContentView(R.layout.yit_base_activity_art_upgrade);

        TextView tvTitle = findViewById(R.id.tv_art_upgrade_title);
        TextView tvInfo = findViewById(R.id.tv_art_upgrade_info);
        TextView tvDownload = findViewById(R.id.tv_art_upgrade_download);
        TextView tvHome = findViewById(R.id.tv_art_upgrade_home);

        tvTitle.setText(upgradeTitle);
        tvInfo.setText(upgradeInfo);
        tvInfo.setMovementMethod(ScrollingMovementMethod.getInstance());

        // An existing file means an earlier download finished, because data is written to a ".tmp"
        // file and renamed only on completion, so the button offers install straight away.
        final File apkFile = getApkFile(upgradeUrl);
        if (apkFile.exists()) {
            upgradeState = "finish";
            tvDownload.setText("立即安装");
        } else {
            upgradeState = "";
            tvDownload.setText("立即升级");
        }
        tvDownload.setEnabled(true);
        tvDownload.setOnClickListener(new ClickThrottleListener() {
            @Override
            public void onSafeClick(@NonNull View v) {
                if ("downloading".equals(upgradeState)) {
                    return;
                }
                if ("finish".equals(upgradeState)) {
                    // The file is checked again because it may have been removed since the screen
                    // opened; if it is gone, the button goes back to the download state.
                    if (apkFile.exists()) {
                        ApkInstaller.installApk(v.getContext(), apkFile);
                    } else {
                        upgradeState = "";
                        tvDownload.setText("立即升级");
                        tvDownload.setEnabled(true);
                    }
                    return;
                }
                if (StringUtils.isBlank(upgradeUrl)) {
                    upgradeState = "";
                    tvDownload.setText("立即升级");
                    tvDownload.setEnabled(true);
                    ToastUtils.showToast(mActivity, "升级包获取失败");
                    return;
                }

                // The state is set and the button disabled before the task is built so repeated
                // taps cannot start a second download; any earlier task is cancelled first.
                upgradeState = "downloading";
                tvDownload.setEnabled(false);
                if (downloadTask != null) {
                    downloadTask.cancel();
                }

                // Writes to "<name>.apk.tmp" in the APK's directory over one connection, with
                // progress callbacks at most every 50 ms; setPassIfAlreadyCompleted(false) makes
                // it fetch again even when a matching task is recorded as finished.
                downloadTask = new DownloadTask.Builder(upgradeUrl, apkFile.getParent(), apkFile.getName() + ".tmp")
                        .setMinIntervalMillisCallbackProcess(50)
                        .setConnectionCount(1)
                        .setPassIfAlreadyCompleted(false)
                        .build();

                // The tag carries the final APK file to taskEnd, which renames the finished ".tmp"
                // file onto it.
                downloadTask.setTag(apkFile);
                downloadTask.enqueue(new DownloadListener4WithSpeed() {
                    private long totalLength;

                    @Override
                    public void infoReady(@NonNull DownloadTask task, @NonNull BreakpointInfo info, boolean fromBreakpoint, @NonNull Listener4SpeedAssistExtend.Listener4SpeedModel model) {
                        // Stays 0 when the server reports no length, and progress then leaves the
                        // button text unchanged.
                        this.totalLength = info.getTotalLength();
                    }

                    @Override
                    public void progress(@NonNull DownloadTask task, long currentOffset, @NonNull SpeedCalculator info) {
                        if (totalLength > 0) {
                            // Multiplying before dividing keeps integer precision: 3,000,000 of
                            // 12,000,000 bytes gives 300,000,000 / 12,000,000 = 25, shown as "升级中
                            // 25%".
                            int percent = (int) (currentOffset * 100 / totalLength);
                            tvDownload.setText(String.format(Locale.getDefault(), "升级中 %d%%", percent));
                        }
                    }

                    @Override
                    public void taskStart(@NonNull DownloadTask task) {
                    }

                    @Override
                    public void connectEnd(@NonNull DownloadTask task, int blockIndex, int currentRequestContentLength, @NonNull Map<String, List<String>> responseHeaderFields) {
                    }

                    @Override
                    public void connectStart(@NonNull DownloadTask task, int blockIndex, @NonNull Map<String, List<String>> responseHeaderFields) {
                    }

                    @Override
                    public void progressBlock(@NonNull DownloadTask task, int blockIndex, long currentOffset, @NonNull SpeedCalculator info) {
                    }

                    @Override
                    public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause, @NonNull SpeedCalculator info) {
                        if (EndCause.COMPLETED == cause) {
                            if (task.getTag() instanceof File && task.getFile() != null) {
                                // 别忘了把 .tmp 文件重命名回 apk
                                task.getFile().renameTo((File) task.getTag());
                            }
                            upgradeState = "finish";
                            tvDownload.setText("立即安装");
                            tvDownload.setEnabled(true);
                        } else if (EndCause.ERROR == cause) {
                            // On error the partial ".tmp" file is deleted and the button goes back
                            // to its download state, so the next tap starts from scratch.
                            ToastUtils.showToastApp("升级包下载失败");
                            if (task.getFile() != null) {
                                task.getFile().delete();
                            }
                            upgradeState = "";
                            tvDownload.setText("立即升级");
                            tvDownload.setEnabled(true);
                        }
                    }

                    @Override
                    public void blockEnd(@NonNull DownloadTask task, int blockIndex, BlockInfo info, @NonNull SpeedCalculator blockInfo) {
                    }
                });
            }
        });

        tvHome.setOnClickListener(new ClickThrottleListener() {
            @Override
            public void onSafeClick(@NonNull View v) {
                Navigator.newRequest("https://h5app.shop.example/index.html", new String[]{}).navigate(mActivity, true);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The one-second delay stops a showIfNeeded call from the page underneath, made just as
        // this screen closes, from opening it again.
        ThreadUtils.getMain().postDelayed(() -> upgradeShowing = false, 1000);
    }

    @Override
    public void onResume() {
        super.onResume();

        StatusBarUtil.setTransparent(mActivity);
    }

    public interface UpgradeCallback {
        void onComplete();
    }

    /**
     * 检查升级弹窗
     */
    public static void showIfNeeded(BaseActivity activity) {
        // A non-null upgradeUrl, even "", means the config was already fetched, so the page is
        // checked directly; otherwise the config is fetched first and the check runs in its
        // callback.
        if (activity == null || upgradeShowing) {
            return;
        }
        if (upgradeUrl != null) {
            showUpgrade(activity, activity.getNavigatorPath());
        } else {
            checkUpgrade(() -> showUpgrade(activity, activity.getNavigatorPath()));
        }
    }

    /**
     * getActivity may return null for a detached fragment, and showUpgrade then does nothing.
     */
    public static void showIfNeeded(BaseFragment fragment) {
        if (fragment == null || upgradeShowing) {
            return;
        }
        if (upgradeUrl != null) {
            showUpgrade(fragment.getActivity(), fragment.getNavigatorPath());
        } else {
            checkUpgrade(() -> showUpgrade(fragment.getActivity(), fragment.getNavigatorPath()));
        }
    }

    private static void showUpgrade(Context context, String currentUrl) {
        if (context == null || StringUtils.isBlank(upgradeUrl)) {
            return;
        }
        try {
            // The caller's URL is made absolute and cut to its path, so "…/a/b?x=1" is compared as
            // "/a/b"; any parse failure is reported and nothing opens.
            String currentPath = new URL(UrlUtil.toAbsoluteUrl(currentUrl)).getPath();
            if (upgradePages.contains(currentPath)) {
                Postcard postcard = Navigator.newRequest("https://h5app.shop.example/digitArt/upgrade", new String[]{});
                postcard.withAnim(R.anim.common_fade_in, R.anim.common_fade_out);
                postcard.navigate(context);
            }
        } catch (Exception e) {
            Logger.reportException("ArtUpgradeActivity.showUpgrade", e);
        }
    }

    private static void checkUpgrade(UpgradeCallback callback) {
        if (upgradeUrl != null) {
            callback.onComplete();
            return;
        }

        // Setting "" before the async request means later callers see a non-null URL and call back
        // at once; showUpgrade then finds it blank and shows nothing.
        upgradeUrl = "";

        YitConfig.getConfig(YitConfig.Type.TEXT, "app_art_upgrade", dynamicConfig -> {
            try {
                JSONObject config = dynamicConfig.getJsonObject();
                // 平台 "52" 读取 art 配置，其余读取 main 配置
                String versionCode = "52".equals(EnvConfig.platformId) ? "artVersionCode" : "mainVersionCode";
                String url = "52".equals(EnvConfig.platformId) ? "artDownloadUrl" : "mainDownloadUrl";
                int currentVersionCode = AppUtils.getVersionCode(YitBridgeTrojan.getApplicationContext());
                int minVersionCode = StringUtils.toIntOrDefault(config.optString(versionCode), -1);
                // The upgrade applies when the installed version code is at most the configured
                // one: installed 120 with config "125" qualifies. A missing or non-numeric value
                // gives -1, so no upgrade.
                if (currentVersionCode <= minVersionCode) {
                    String downloadUrl = config.optString(url);
                    // A blank download URL leaves upgradeUrl as "", so nothing is shown for the
                    // rest of the process.
                    if (!StringUtils.isBlank(downloadUrl)) {
                        upgradeUrl = downloadUrl;
                        upgradeTitle = config.optString("title", "版本升级提示");
                        upgradeInfo = config.optString("info", "为保证您正常使用新功能，请升级APP至最新版本。");

                        JSONArray pages = config.optJSONArray("pages");
                        // The page set is replaced only when the config has a non-empty array;
                        // each entry must be a full URL and is kept as its path, and bad entries
                        // are reported and skipped. With no pages, showUpgrade never matches.
                        if (pages != null && pages.length() > 0) {
                            upgradePages.clear();
                            for (int i = 0, size = pages.length(); i < size; i++) {
                                try {
                                    upgradePages.add(new URL(pages.optString(i)).getPath());
                                } catch (Exception e) {
                                    Logger.reportException("ArtUpgradeActivity.showUpgrade", e);
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                Logger.reportException("ArtUpgradeActivity.checkUpgrade", e);
            }

            // Runs whether or not the config parsed, so the caller's check always proceeds.
            callback.onComplete();
        });
    }

    private File getApkFile(String url) {
        // The name is the URL's MD5 plus ".apk", so a new URL gets a new file and an APK from an
        // older URL is never offered; an empty URL gives "shop.apk".
        String fileName = "shop.apk";
        if (!TextUtils.isEmpty(url)) {
            String s = DeviceUtils.md5(url);
            fileName = s + ".apk";
        }

        final File dir;
        // From Android N the directory is "update" under the cache dir; before that it is the
        // private directory getDir returns. mkdirs is harmless when the directory already exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            dir = new File(getCacheDir(), "update");
        } else {
            dir = getDir("update", Context.MODE_PRIVATE);
        }
        dir.mkdirs();
        return new File(dir, fileName);
    }
}
