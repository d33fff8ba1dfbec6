/*
 * Lets a page pick images. It reads an upload type and a maximum count from URL-encoded JSON,
 * requests storage permission, opens the image picker screen for a result, and reports back to the
 * page as a JSON string. Every outcome (denial, pick, cancel or error) goes through
 * handleImagePickResult. That method builds {"result": ...} and adds "imgurls" only for a pick.
 */
package com.dorsavex.lib.browser.modules.x5web.bridge.handlers;

import android.Manifest;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.StringDef;
import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dorsavex.lib.browser.modules.x5web.bridge.AbstractJsHandler;
import com.milania.common.base.BaseActivity;
import com.milania.common.callback.ResultCallback;
import com.milania.common.utils.ImagePickerUtil;
import com.milania.common.utils.ToastUtils;
import com.milania.common.utils.activityresult.ActivityResultHelper;
import com.milania.navigator.Navigator;
import com.milania.navigator.Postcard;
import com.milania.utils.GsonUtil;
import com.milania.utils.Logger;
import com.milania.utils.StringUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ImagePickerHandler extends AbstractJsHandler {

    /**
     * The picker's answer to the page: "0" failed (or no permission), "1" picked, "2" cancelled.
     */
    @StringDef({"0", "1", "2"})
    @Retention(RetentionPolicy.SOURCE)
    @interface WebImagePickResult {
    }

    @Override
    public void handle(final BaseActivity activity, String actionName, Object params, final ResultCallback callback) throws Exception {

        // These defaults apply when the params aren't valid JSON: up to 5 images, with type
        // RMA_IMG. The JSONException is swallowed, so a bad payload still opens the picker with
        // these values.
        int maxImageCountSelect = 5;
        String uploadType = null;

        try {
            JSONObject jsonObject = new JSONObject(URLDecoder.decode(params.toString()));

            // optInt falls back to 5 only when the key is absent or not numeric. A page that sends
            // 0 or a negative value passes it through unchanged.
            maxImageCountSelect = jsonObject.optInt("maximagecount", maxImageCountSelect);
            uploadType = jsonObject.optString("uploadtype");
        } catch (JSONException e) {
        }

        // optString returns "" for a missing key, and isBlank also catches whitespace, so both
        // cases become RMA_IMG.
        if (StringUtils.isBlank(uploadType)) {
            uploadType = "RMA_IMG";
        }

        // These values are copied into final locals because the anonymous Consumer below captures
        // them.
        final int count = maxImageCountSelect;

        final String type = uploadType;

        // The picker opens only after WRITE_EXTERNAL_STORAGE is granted. On denial, the page is
        // answered with result "0" before the toast is shown.
        new RxPermissions(activity).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            launchImagePicker(activity, count, type, callback);
                        } else {
                            /**
                             * 无权限需要给知道
                             */
                            handleImagePickResult(null, "0", callback);
                            ToastUtils.showToast(activity, "无存储权限无法选择图片");
                        }
                    }
                });
    }

    /**
     * Route parameters: type 2, upload enabled, the upload type, the count limit, and an empty
     * JSON list for mCheckedImages, so no images start pre-selected.
     */
    private static void launchImagePicker(FragmentActivity activity, int imageCountSelect, String uploadType, final ResultCallback callback) {
        Postcard postcard = Navigator.newRequest("https://h5app.shop.example/image_picker.html");
        postcard.withInt("type", 2);
        postcard.withBoolean("isUploadImage", true);
        postcard.withString("uploadType", uploadType);
        postcard.withInt("imageCount", imageCountSelect);
        postcard.withString("mCheckedImages", GsonUtil.toJson(new ArrayList<>()));

        // ActivityResultHelper delivers the picker screen's result code and Intent here.
        // ImagePickerUtil.onPickerResult then interprets them and reports back through the three
        // callbacks below. The requestCode handed to onResult is ignored.
        new ActivityResultHelper(activity).startForResult(postcard, new ActivityResultHelper.OnResultCallback() {
            @Override
            public void onResult(int resultCode, Intent data) {
                ImagePickerUtil.onPickerResult(66, resultCode, data, new ImagePickerUtil.PickerCallback() {
                    @Override
                    public void onResult(int requestCode, @NonNull ArrayList<String> list) {
                        handleImagePickResult(list, "1", callback);
                    }

                    @Override
                    public void onCancel() {
                        handleImagePickResult(null, "2", callback);
                    }

                    @Override
                    public void onError(@NonNull String message) {
                        handleImagePickResult(null, "0", callback);
                    }
                });
            }
        });
    }

    /**
     * Builds the reply JSON. For "1", images must be non-null, and each entry is added as a string
     * in order. For example, two picked paths a and b give {"result":"1","imgurls":["a","b"]}. For
     * "0" and "2", only the result field is sent. If building fails, the error is reported and the
     * partial object is still sent, so a non-null callback always gets a reply.
     */
    private static void handleImagePickResult(List<String> images, @WebImagePickResult String result, ResultCallback callback) {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("result", result);

            switch (result) {
                case "1":
                    JSONArray array = new JSONArray();

                    for (Object imageBean : images) {
                        array.put(imageBean.toString());
                    }

                    jsonObject.put("imgurls", array);
                    break;
            }
        } catch (Exception e) {
            Logger.reportException("WebViewActivity.imagePickerCallback()", e);
        }

        if (callback != null) {
            callback.onResult(jsonObject.toString());
        }
    }
}
