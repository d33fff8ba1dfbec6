/*
 * Supplies the client's request facade, facade callback and crash reporter through static factory
 * methods, and each call builds a new object. The callback turns LocalException codes into
 * user-facing SimpleMsg results. For some codes it first acts on app state: it clears the
 * AppSession, fetches the device id again, opens a page or starts login. It also passes refreshed
 * login tokens and expiry times to AppSession and LoginApi, but only while a user is logged in.
 * The crash reporter writes to logcat in debug builds and, for immediate reports, queues a BI
 * upload entry on a background thread.
 */
package com.milania.module.shell;

import android.text.TextUtils;
import android.util.Log;

import com.dorsavex.m.app.client.LocalException;
import com.dorsavex.m.app.client.facade.SimpleMsg;
import com.dorsavex.m.app.client.facade.bridge.FacadeCallback;
import com.dorsavex.m.app.client.facade.bridge.RequestFacade;
import com.milania.common.base.app.AppSession;
import com.milania.common.login.LoginApi;
import com.milania.common.utils.LoginNavigator;
import com.milania.module.shell.bilog.BiLogEntry;
import com.milania.module.shell.bilog.BiUploader;
import com.milania.module.shell.updateapp.UpdateChecker;
import com.milania.navigator.Navigator;
import com.milania.utils.Logger;
import com.milania.utils.StringUtils;
import com.milania.utils.ThreadUtils;
import com.milania.utils.app.AppUtils;
import com.milania.utils.app.DeviceIdentity;
import com.milania.utils.app.NetworkUtils2;
import com.milania.utils.report.ErrorReporter;
import com.milania.yitbridge.BridgeHelper;
import com.milania.yitbridge.YitBridgeTrojan;

/**
 * 外壳回调类
 */

public class ShellCallbacks {

    public static RequestFacade createClientFacade() {
        // A new YitApiAccessor is returned on each call; nothing is cached here.
        return new YitApiAccessor();
    }

    public static FacadeCallback createClientCallback() {
        return new FacadeCallback() {
            @Override
            public void showError(String packageInfo) {
                // The received string is stored in the session as the user package info, and
                // nothing else is done with it.
                AppSession.getInstance().setUserPackageInfo(packageInfo);

            }

            @Override
            public void reportTime(String newLoginToken, long loginExpireTime) {

                // Both values are dropped when no user is logged in. Otherwise a blank token and a
                // non-positive expiry time are each skipped on their own, so either value can be
                // refreshed alone.
                if (AppSession.getInstance().isLoggedIn()) {
                    if (!StringUtils.isBlank(newLoginToken)) {
                        AppSession.getInstance().updateUserLoginToken(newLoginToken);
                    }
                    if (loginExpireTime > 0) {
                        LoginApi.setUserLoginExpire(loginExpireTime);
                    }
                }
            }

            @Override
            public SimpleMsg toSimpleMsg(LocalException ex) {
                // Every branch except -444 reports the exception. The codes -300, -360 and -180
                // all become code -300 in the result, while -361 and -181 keep their own code.
                switch (ex.getCode()) {
                    case -1009: //断网
                        Logger.reportException("network", ex);
                        return new SimpleMsg(-1009, "网络断开，请检查您的网络，稍后重试");

                    case -1001:
                        Logger.reportException("network", ex);
                        return new SimpleMsg(-1001, "网络波动，请稍后重试");

                    case -220:
                        //更新
                        UpdateChecker.checkUpdate(YitBridgeTrojan.getApplicationContext(), false);
                        Logger.reportException("server_minus", ex);
                        return new SimpleMsg(-220, "当前版本过低，请升级到最新版本");

                    case -300:
                    case -360:
                    case -180:
                        // The session is cleared before any navigation, so the page that opens and
                        // the login screen both start with no user.
                        AppSession.getInstance().clearSession();
                        Navigator.newRequest("https://h5app.store.example/index.html").open(YitBridgeTrojan.getApplicationContext(),false);
                        LoginNavigator.login(YitBridgeTrojan.getApplicationContext(), null, "登录过期，请重新登录", null);
                        Logger.reportException("server_minus", ex);
                        return new SimpleMsg(-300, "登录过期，请重新登录");

                    case -361:
                    case -181:
                        // Credentials are cleared first, then the session, and only then is
                        // getDeviceId called so that a device id is fetched again.
                        DeviceIdentity.clearCredentials();
                        AppSession.getInstance().clearSession();
                        //重新获取设备ID
                        DeviceIdentity.getDeviceId();
                        Logger.reportException("server_minus", ex);
                        return new SimpleMsg(ex.getCode(), "网络波动，注册失败，请重试");

                    case -444:
                        Navigator.open(YitBridgeTrojan.getApplicationContext(), "https://h5app.store.example/r/authenticate");
                        return new SimpleMsg(ex.getCode(), "请进行安全验证");

                    default:
                        int errCode = ex.getCode();
                        // When the server sends no message, a generic text carrying the code is
                        // built. For example, code 502 with an empty message gives a text ending
                        // in "（502）".
                        String errMsg = (!TextUtils.isEmpty(ex.getMessage())
                                ? ex.getMessage()
                                : "服务器遇到问题，错误代码（%s）".replace("%s", String.valueOf(errCode)));
                        Logger.reportException("server_minus", ex);
                        return new SimpleMsg(errCode, errMsg);
                }
            }
        };
    }

    public static ErrorReporter createCrashReporter() {
        return new ErrorReporter() {
            @Override
            public void report(String tag, String defaultMessage, Throwable ex, final boolean immediateReport) {
                // The tag is lowercased before anything else, so a null tag fails here.
                final String tagFinal = tag.toLowerCase();
                if (BridgeHelper.isDebug()) {
                    Log.e(tagFinal, defaultMessage + "：" + ex);
                    if (ex != null) {
                        ex.printStackTrace();
                    }
                }

                // Only immediate reports are queued for BI upload. That work runs on a background
                // thread, so the values are copied into finals for the lambda.
                if (immediateReport) {
                    final Throwable finalTh = ex;
                    final String finalMsg = defaultMessage;
                    ThreadUtils.execute(() -> {
                        String err = finalMsg;

                        try {
                            Throwable th = finalTh;

                            // For a LocalException the request details are appended after a "|"
                            // that is left out when the message is blank. For example, message
                            // "pay" with code -1001 becomes
                            // "pay|mt:…|errcode:-1001|errmsg:…|process:…|thread:…|network:…". The
                            // thread is the background worker's, not the caller's.
                            if (th instanceof LocalException) {
                                if (!StringUtils.isBlank(err)) {
                                    err += "|";
                                }
                                LocalException localException = (LocalException) th;
                                err += "mt:" + localException.getMt() + "|errcode:" + localException.getCode() + "|errmsg:" + localException.getMessage()
                                        + "|process:" + AppUtils.getProcessName(YitBridgeTrojan.getApplicationContext()) + "|thread:" + Thread.currentThread().getName() + "|network:" + NetworkUtils2.getDetailNetWorkName();
                            }
                            // The queued entry is the message text, a newline, then the stack
                            // trace of th.
                            BiUploader.enqueue(new BiLogEntry((err + "\n" + Logger.getStackTraceString(th))));
                        } catch (Exception e) {
                            // A failure while building or queueing the entry is reported under its
                            // own tag instead of escaping the background task.
                            Logger.reportException("BISDK.onCrashEvent", e);
                        }
                    });
                }
            }

        };
    }

}
