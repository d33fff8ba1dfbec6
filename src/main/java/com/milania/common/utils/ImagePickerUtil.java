/*
 * Opens the image picker page through Navigator with a numeric "type" and options, and decodes its
 * result. Each open method starts the page for a result with a fixed request code and returns that
 * code: 67 for type 1, 70 for type 4, 69 for type 3, and 66 for type 2, which is used by both
 * multi-select methods and the avatar picker. The caller must forward its activity or fragment
 * result to onPickerResult, which accepts only those four codes and turns the "outputList" extra
 * into PickerCallback calls.
 */
package com.milania.common.utils;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.milania.navigator.Navigator;
import com.milania.navigator.Postcard;
import com.milania.utils.GsonUtil;
import com.milania.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ImagePickerUtil {

    /**
     * The returned code is what the caller matches in its result handler; it equals the code
     * passed to navigateForResult.
     */
    public static int openUploadPicker(Activity activity, boolean isUploadImage, String uploadType) {
        Postcard request = Navigator.newRequest("https://h5app.shop.example/image_picker.html", new String[0]);
        request.withInt("type", 1);
        request.withBoolean("isUploadImage", isUploadImage);
        request.withString("uploadType", uploadType);
        request.navigateForResult(activity, 67);
        return 67;
    }

    public static int openAltUploadPicker(Activity activity, boolean isUploadImage, String uploadType) {
        Postcard request = Navigator.newRequest("https://h5app.shop.example/image_picker.html", new String[0]);
        request.withInt("type", 4);
        request.withBoolean("isUploadImage", isUploadImage);
        request.withString("uploadType", uploadType);
        request.navigateForResult(activity, 70);
        return 70;
    }

    /**
     * A null list becomes empty, so "[]" is sent as mCheckedImages. The result returns to the
     * fragment rather than its activity.
     */
    public static int openPickerFromFragment(Fragment fragment, boolean isUploadImage, int imageCount, ArrayList<String> checkedImages, String uploadType) {
        if (checkedImages == null) {
            checkedImages = new ArrayList<>();
        }
        Postcard request = Navigator.newRequest("https://h5app.shop.example/image_picker.html", new String[0]);
        request.withInt("type", 2);
        request.withBoolean("isUploadImage", isUploadImage);
        request.withString("uploadType", uploadType);
        request.withInt("imageCount", imageCount);
        // Already-selected paths go to the page as a JSON string array.
        request.withString("mCheckedImages", GsonUtil.toJson(checkedImages));
        request.navigateFragmentForResult(fragment, 66);
        return 66;
    }

    /**
     * Sends only the type; no upload options or count are set.
     */
    public static int openCameraPicker(Activity activity) {
        Postcard request = Navigator.newRequest("https://h5app.shop.example/image_picker.html", new String[0]);
        request.withInt("type", 3);
        request.navigateForResult(activity, 69);
        return 69;
    }

    /**
     * Same request as openPickerFromFragment, but the result goes to the activity.
     */
    public static int openCheckedPicker(Activity activity, boolean isUploadImage, int imageCount, ArrayList<String> checkedImages, String uploadType) {
        if (checkedImages == null) {
            checkedImages = new ArrayList<>();
        }
        Postcard request = Navigator.newRequest("https://h5app.shop.example/image_picker.html", new String[0]);
        request.withInt("type", 2);
        request.withBoolean("isUploadImage", isUploadImage);
        request.withString("uploadType", uploadType);
        request.withInt("imageCount", imageCount);
        request.withString("mCheckedImages", GsonUtil.toJson(checkedImages));
        request.navigateForResult(activity, 66);
        return 66;
    }

    /**
     * Fixed options: upload as "USER_IMG", one image, with cropping. It shares code 66, so the
     * result handler cannot tell it apart from a multi-select by code alone.
     */
    public static int openAvatarPicker(Activity activity) {
        Postcard request = Navigator.newRequest("https://h5app.shop.example/image_picker.html", new String[0]);
        request.withInt("type", 2);
        request.withBoolean("isUploadImage", true);
        request.withString("uploadType", "USER_IMG");
        request.withInt("imageCount", 1);
        request.withBoolean("isNeedCrop",true);
        request.navigateForResult(activity, 66);
        return 66;
    }

    /**
     * Makes cancel and error no-ops so a subclass only has to implement onResult.
     */
    public abstract static class PickerCallbackAdapter implements ImagePickerUtil.PickerCallback {
        @Override
        public void onCancel() {
        }

        @Override
        public void onError(@NonNull String error) {
        }
    }

    public interface PickerCallback {
        void onResult(int requestCode, @NonNull ArrayList<String> resultList);

        void onCancel();

        void onError(@NonNull String error);
    }

    /**
     * Codes other than 66, 67, 69 and 70 are ignored, so this can be called for every result the
     * host receives.
     */
    public static void onPickerResult(int requestCode, int resultCode, Intent data, ImagePickerUtil.PickerCallback callback) {
        if (requestCode == 66
                || requestCode == 67
                || requestCode == 69
                || requestCode == 70) {
            if (callback == null) {
                return;
            }

            ArrayList<String> imageList = null;
            if (resultCode == Activity.RESULT_OK) {
                // With RESULT_OK, a null Intent, a non-List extra or an empty list reports onError
                // and never reaches onResult. A result code that is neither OK nor CANCELED calls
                // nothing.
                boolean noResult = (data == null) || !(data.getSerializableExtra("outputList") instanceof List);
                if (noResult || StringUtils.isEmpty(imageList = (ArrayList<String>) data.getSerializableExtra("outputList"))) {
                    callback.onError("选择图片失败");
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                callback.onCancel();
            }

            // imageList is set only in the OK branch, so cancel and error paths stop here.
            if (StringUtils.isEmpty(imageList)) {
                return;
            }

            callback.onResult(requestCode, imageList);
        }
    }
}
