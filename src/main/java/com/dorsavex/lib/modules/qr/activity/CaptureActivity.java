/*
 * Hosts the scanning screen: once camera permission is granted it installs a Capture2Fragment and
 * hands it the scan callback and request code. Each decoded string then either goes back to the
 * caller as a result or is opened as a link. A nonzero requestCode means the caller gets setResult
 * with result_type 1 and the resolved text on success, or 2 on failure; zero means the screen
 * navigates itself or shows a toast.
 */
package com.dorsavex.lib.modules.qr.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import com.dorsavex.lib.modules.qr.R;
import com.dorsavex.lib.modules.qr.barcode.BarcodeApi;
import com.dorsavex.lib.modules.qr.util.QrDecoder;
import com.dorsavex.m.app.client.facade.EmptyCallback;
import com.milania.common.base.BaseActivity;
import com.milania.common.modules.deeplink.DeepLinkManager;
import com.milania.common.utils.ToastUtils;
import com.milania.common.utils.UrlUtil;
import com.milania.navigator.Navigator;
import com.milania.navigator.Postcard;
import com.milania.utils.Logger;
import com.milania.utils.ThreadUtils;

import io.reactivex.functions.Consumer;
import rx.permission.request.PermissionRequester;
import rx.permission.request.PermissionResult;

public class CaptureActivity extends BaseActivity {
    /**
     * Zero means the screen opens decoded links itself; any other value makes the callbacks and
     * back press finish with a result for the caller.
     */
    int requestCode;

    /**
     * Passed to the fragment in onCreate; the fragment calls onSuccess with the decoded text or
     * onFailure when nothing usable was read.
     */
    QrDecoder.ScanCallback analyzeCallback = new QrDecoder.ScanCallback() {
        @Override
        public void onSuccess(final String text) {

            ThreadUtils.execute(new Runnable() {
                @Override
                public void run() {
                    // The id returned by BarcodeApi becomes the product_id parameter of the
                    // navigation request; this branch does not consult requestCode.
                    if (TextUtils.isDigitsOnly(text)) {
                        // 解析后是一个纯数字，则认为是一个条形码，需要转到真正的商品链接
                        BarcodeApi.queryBarcodeInfo(text, new EmptyCallback<String>() {
                            @Override
                            public void onSuccess(String s) {
                                super.onSuccess(s);

                                Postcard postcard = Navigator.newRequest("https://h5app.shop.example/r/product");
                                postcard.withString("product_id", s);
                                postcard.navigate(CaptureActivity.this);
                            }
                        });

                    } else {
                        // Trims the text and strips every U+FEFF character before short-link
                        // resolution, which runs inside the executed task; null or empty text
                        // resolves from an empty string.
                        final String resolvedUrl = UrlUtil.resolveShortUrl(TextUtils.isEmpty(text) ? "" : text.trim().replaceAll("\uFEFF", ""));
                        ThreadUtils.postToMain(new Runnable() {
                            @Override
                            public void run() {

                                // Caller mode: result_type 1 carries the resolved text back under
                                // RESULT_OK and closes the screen.
                                if (requestCode != 0) {
                                    Intent intent = new Intent();
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("result_type", 1);
                                    bundle.putString("result_string", resolvedUrl);
                                    intent.putExtras(bundle);
                                    setResult(RESULT_OK, intent);
                                    finish();
                                } else {
                                    String url = resolvedUrl;
                                    // Relative links get a leading slash, e.g. a scanned "item/5"
                                    // becomes "/item/5"; anything starting with http or / is kept
                                    // as is.
                                    if (!url.startsWith("http") && !url.startsWith("/")) {
                                        url = "/" + url;
                                    }

                                    url = com.milania.navigator.util.UrlUtil.replaceHost(url);

                                    // Tags the link as coming from a scan, joining with & when a
                                    // query already exists: if replaceHost returns "/item/5" the
                                    // result is "/item/5?fromqrcode=true", and "/p?a=1" becomes
                                    // "/p?a=1&fromqrcode=true".
                                    if (url.contains("?")) {
                                        url = url + "&fromqrcode=true";
                                    } else {
                                        url = url + "?fromqrcode=true";
                                    }

                                    DeepLinkManager.setParamByLink(url);

                                    Postcard postcard = Navigator.newRequest(url);
                                    // Attaches an error title, message and image to the request
                                    // for the navigator's error handling.
                                    postcard.withError("你要找的商品", "该条码信息不是一条商品", com.milania.common.R.drawable.ic_empty);
                                    postcard.navigate(context);
                                    finish();
                                }
                            }
                        });
                    }
                }
            });
        }

        @Override
        public void onFailure() {
            // Failure is also sent under RESULT_OK, as result_type 2 with an empty string, so
            // callers must read result_type rather than the result code.
            if (requestCode != 0) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putInt("result_type", 2);
                bundle.putString("result_string", "");
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                ToastUtils.showToast(context, "二维码解析失败");
                finish();
            }
        }
    };

    @Override
    protected void initView() {

    }

    @Override
    public void onBackPressed() {
        // Only a caller-started scan needs RESULT_CANCELED set before the default back handling
        // finishes the activity.
        if (requestCode != 0) {
            setResult(RESULT_CANCELED);
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.camera);

        final PermissionRequester permission = new PermissionRequester(this);
        // requestEach emits one PermissionResult per permission; only the CAMERA result is acted
        // on, so a denied VIBRATE changes nothing here and a denied camera leaves the screen
        // without a scanner.
        permission.requestEach(Manifest.permission.CAMERA,
                Manifest.permission.VIBRATE
        ).subscribe(new Consumer<PermissionResult>() {
            @Override
            public void accept(PermissionResult aPermission) {
                if (Manifest.permission.CAMERA.equals(aPermission.name)) {
                    if (!aPermission.granted) {
                        ToastUtils.showToast(context, "请打开相机权限");
                    } else {
                        Capture2Fragment fragment = new Capture2Fragment();
                        fragment.setCurrentPageUrl(getCurrentPageUrl());
                        fragment.setAnalyzeCallback(analyzeCallback);
                        fragment.setRequestCode(requestCode);
                        // commit() only schedules the transaction, so the camera-init callback set
                        // just below is in place before the fragment opens the camera.
                        getSupportFragmentManager().beginTransaction().replace(R.id.fl_zxing_container, fragment).commit();
                        fragment.setCameraInitCallBack(new CaptureFragment.CameraInitCallback() {
                            @Override
                            public void onInitResult(Exception e) {
                                // A non-null exception means the camera could not be opened: it is
                                // reported and the screen closes, while null signals success and
                                // needs nothing.
                                if (e != null) {
                                    Logger.reportException("camera_open_failed", e);
                                    ToastUtils.showToast(context, "相机初始化失败!");
                                    finish();
                                }
                            }
                        });
                        // Keeps the display awake while the preview runs.
                        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    }
                }

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
