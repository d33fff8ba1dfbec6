/*
 * Turns a page's preview request into a call to openProductBannerPreview, which opens the in-app
 * image and video preview page. handle reads the video and image URL arrays, drops blank URLs,
 * keeps one title per kept image, clamps the start position to the item count and serializes each
 * list with Gson. openProductBannerPreview puts the position, mute and saving flags on the request
 * and passes the lists and description as a shared ProductBannerPreviewVO.
 */
package com.dorsavex.lib.browser.modules.x5web.bridge.handlers;

import android.text.TextUtils;

import com.dorsavex.lib.browser.modules.x5web.bridge.AbstractJsHandler;
import com.dorsavex.lib.browser.modules.x5web.c.WebUtil;
import com.milania.common.base.BaseActivity;
import com.milania.common.callback.ResultCallback;
import com.milania.common.image.ProductBannerPreviewVO;
import com.milania.common.utils.ListUtil;
import com.milania.navigator.Navigator;
import com.milania.navigator.Postcard;
import com.milania.utils.GsonUtil;
import com.milania.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * description 图片视频预览页
 * params
 * videoUrl array 视频列表，元素含 videoUrl 视频地址
 * imageUrl array 图片列表，元素含 imageUrl 图片地址、title 标题
 * position int 当前显示的第几个
 * content string 描述文案 为空不显示
 * enableSaving boolean 是否支持保存图片
 */
public class ProductBannerPreviewHandler extends AbstractJsHandler {
    @Override
    public void handle(BaseActivity activity, String handlerName, Object data, ResultCallback callback) throws Exception {
        JSONObject json = WebUtil.parseJsonObject(data);
        // titleList is filled only alongside imgs, so titles line up with the kept images, not
        // with the raw imageUrl array.
        List<String> titleList = new ArrayList<>();
        if (json != null) {
            JSONArray videoUrlArr = json.optJSONArray("videoUrl");
            JSONArray imageUrlArr = json.optJSONArray("imageUrl");
            boolean enableSaving = json.optBoolean("enableSaving");
            int position = json.optInt("position");
            String contentStr = json.optString("content");

            // videos stays null unless the array has at least one entry, and the checks below
            // treat that null as empty.
            List<String> videos = null;
            if (videoUrlArr != null && videoUrlArr.length() > 0) {
                videos = new ArrayList<String>();
                String videoUrl = null;
                for (int i = 0; i < videoUrlArr.length(); i++) {
                    videoUrl = videoUrlArr.optJSONObject(i).optString("videoUrl");
                    if (!StringUtils.isBlank(videoUrl)) {
                        videos.add(videoUrl);
                    }
                }
            }
            List<String> imgs = null;
            if (imageUrlArr != null && imageUrlArr.length() > 0) {
                imgs = new ArrayList<String>();
                String imgUrl = null;
                String title = null;
                for (int i = 0; i < imageUrlArr.length(); i++) {
                    JSONObject imageObj = imageUrlArr.optJSONObject(i);
                    imgUrl = imageObj.optString("imageUrl");
                    title = imageObj.optString("title");
                    if (!StringUtils.isBlank(imgUrl)) {
                        imgs.add(imgUrl);
                        // For example, image entries with URLs a, blank and c and titles t1, t2
                        // and t3 give imgs [a, c] and titles [t1, t3].
                        titleList.add(title == null ? "" : title);
                    }
                }
            }

            // Nothing opens when neither list kept a URL, and the callback is not called either.
            if (!StringUtils.isEmpty(videos) || !StringUtils.isEmpty(imgs)) {
                int count = 0;
                if (!StringUtils.isEmpty(videos)) {
                    count += videos.size();
                }
                if (!StringUtils.isEmpty(imgs)) {
                    count += imgs.size();
                }
                // position is capped at the last index of videos and images together; with 2
                // videos and 3 images, count is 5, so a position of 7 becomes 4.
                if (count < 0) {
                    position = 0;
                } else if (count > 0 && position >= count) {
                    position = count - 1;
                }
                // Titles are sent only when at least one image was kept. Otherwise titleJson is
                // null and the label is left unset.
                String titles = ListUtil.isNotEmpty(titleList)?GsonUtil.toJson(titleList):null;
                openProductBannerPreview(activity, GsonUtil.toJson(videos), GsonUtil.toJson(imgs), titles, contentStr,
                        position, true, enableSaving, callback);
            }
        }
    }

    /**
     * Builds the navigation request for the preview page and navigates from activity. The list
     * data travels through withShared under a fixed key rather than as extras. Labels and content
     * are set on the VO only when non-empty, so callers may pass null or empty text for either.
     */
    public static void openProductBannerPreview(BaseActivity activity, String videoJson, String imgJson,
                                                String titleJson, String contentStr, int position, boolean isMute,
                                                boolean enableSaving, ResultCallback callback) {
        Postcard postcard = Navigator.newRequest("https://h5app.example/apponly_product_banner_preview.html",
                new String[0]);
        postcard.withInt("position", position);
        postcard.withBoolean("mute", isMute);
        postcard.withBoolean("enableSaving", enableSaving);

        ProductBannerPreviewVO data = new ProductBannerPreviewVO();
        data.setImgJson(imgJson);
        data.setVideoJson(videoJson);

        if (!TextUtils.isEmpty(titleJson)) {
            data.setLabelJson(titleJson);
        }

        if (!TextUtils.isEmpty(contentStr)) {
            data.setContent(contentStr);
        }
        postcard.withShared("PRODUCT_BANNER_PREVIEW_KEY_IMAGE_VIDEO_CONTENT", data);
        postcard.navigate(activity);
    }
}
