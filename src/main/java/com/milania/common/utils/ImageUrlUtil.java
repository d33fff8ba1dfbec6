/*
 * Builds resized image URLs. compressImage fills the configured parameter template's "@s" with a
 * pixel width and attaches it to URLs whose host starts with "img". toThumbnailUrl appends a fixed
 * 300x300 resize and centred 270x270 crop to URLs that have no query.
 */
package com.milania.common.utils;

import android.net.Uri;

import com.milania.common.config.MineConfigLoader;
import com.milania.utils.DisplayUtils;
import com.milania.utils.Logger;
import com.milania.utils.StringUtils;

public class ImageUrlUtil {
    /**
     * Read once when the class loads; later display size changes are not picked up.
     */
    private static int screenWidth = DisplayUtils.getDisplayWidth();

    /**
     * 按屏幕宽度百分比进行图片压缩
     * @param url
     * @param percentWidth  屏幕宽度百分比0.1-1.0
     * */
    public static String compressImage(String url, float percentWidth){
        String imgParamProList = MineConfigLoader.getConfig().getImgParamProList();
        // The original url is returned when the percentage is outside 0.1 to 1.0 or when the url
        // or template is blank.
        if (!(percentWidth >= 0.1 && percentWidth <= 1) || StringUtils.isBlank(url) || StringUtils.isBlank(imgParamProList)){
            return url;
        }
        // For example, a screen width of 1080 and a percentWidth of 0.5 replace every "@s" with
        // "540".
        imgParamProList = imgParamProList.replaceAll("@s", (int) (screenWidth * percentWidth) + "");
        String needUrl =  addParamToUrl(url, imgParamProList);
        Logger.debug("compressProListImage:" + url + "\n" + needUrl);
        return needUrl;
    }
    /**
     * 把参数加到图片url，支持有query和无query的image
     */
    private static String addParamToUrl(String url, String param) {

        try {
            Uri uri = Uri.parse(url);
            String host = uri.getHost();
            // A URL with no host throws here; the catch reports it and returns the url unchanged.
            if (host.startsWith("img")) {
                if (StringUtils.isBlank(uri.getQuery())) {
                    url = url + "?" + param;
                } else {
                    // An existing query is replaced entirely, not merged, so its parameters are
                    // lost.
                    url = uri.getScheme() + "://" + uri.getAuthority() + uri.getPath() + "?" + param;
                }
            }
        } catch (Exception e) {
            Logger.reportException("addParamToImageUrl", e);
        }
        return url;
    }

    public static String toThumbnailUrl(String srcImageUrl) {
        // Any URL that already has "?" is returned as is, so thumbnail parameters are never
        // appended to an existing query.
        if (StringUtils.isBlank(srcImageUrl) || srcImageUrl.contains("?")) {
            return srcImageUrl;
        }
        String imageThumbnailParam = "/thumbnail/";

        return srcImageUrl + "?imageMogr2" + imageThumbnailParam + "300x300/gravity/Center/crop/270x270";
    }
}
