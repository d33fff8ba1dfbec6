/*
 * String helpers for URLs. They add, replace, read and shorten query parameters, read a
 * width-by-height pair from image file names, and build image URLs with resize queries for the
 * hosts the patterns match. They also expand short links and open a URL in an external app. Every
 * method is static and keeps no state; several catch their own exceptions and fall back to the
 * input, "", null or -1. resolveShortUrl makes a blocking network request, which Android refuses
 * on the main thread.
 */
package com.milania.common.utils;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dorsavex.mobile.app.client.util.EnvConfig;
import com.milania.utils.Logger;
import com.milania.utils.StringUtils;
import com.milania.yitbridge.YitBridgeTrojan;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.regex.Pattern;

public class UrlUtil {
    /**
     * url拼接query
     *
     * @param url   基础链接
     * @param key   query属性名
     * @param value query属性值
     * @return 返回合并后的链接
     */
    public static String appendQuery(String url, String key, String value) {
        // Nothing is added when the URL is blank or key and value are both blank; one blank side
        // is still appended, e.g. "k=".
        if (StringUtils.isBlank(url) || (StringUtils.isBlank(key) && StringUtils.isBlank(value))) {
            return url;
        }

        // 确定拼接的分隔符
        String queryKeySplit = "";
        // 如果不包含"/"，按已编码的链接处理
        if (!url.contains("/")) {
            // Encoded URLs use %3F and %26: an encoded ? with no encoded = takes no separator, no
            // encoded ? starts the query with %3F, and both present join with %26.
            if (url.contains("%3F") && !url.contains("%3D")) {
                queryKeySplit = "";
            } else if (!url.contains("%3F")) {
                queryKeySplit = "%3F";
            } else if (url.contains("%3F") && url.contains("%3D")) {
                queryKeySplit = "%26";
            }
        } else {
            // if the url contained "?" and '&':  "abcdefg?adf=adf&adf=adf&adf=adf"
            if (url.contains("?") && !url.contains("=")) {
                // Plain URLs follow the same rule: "a/b" gives "a/b?k=v", "a/b?x=1" gives
                // "a/b?x=1&k=v", and "a/b?" gives "a/b?k=v".
                queryKeySplit = "";
            } else if (!url.contains("?")) {
                queryKeySplit = "?";
            } else if (url.contains("?") && url.contains("=")) {
                queryKeySplit = "&";
            }
        }
        // 需要对拼接的字符进行encoded编码
        try {
            // Key and value are form-encoded, so a space becomes "+"; on failure the URL comes
            // back unchanged.
            url += queryKeySplit + URLEncoder.encode(key, "UTF-8") + "=" + URLEncoder.encode(value, "UTF-8");
        } catch (Exception e) {
            Logger.reportException("UrlUtil.appendQuery()", e);
        }
        return url;
    }


    public static String replaceQueryParam(String url, String key, String value) {
        // Every key=... run up to the next & is rewritten, e.g. ("p?id=1&b=2", "id", "9") gives
        // "p?id=9&b=2"; the value goes in unencoded, and an empty URL or value returns the input.
        String newUrl = url;
        if (!TextUtils.isEmpty(newUrl) && !TextUtils.isEmpty(value)) {
            newUrl = newUrl.replaceAll("(" + key + "=[^&]*)", key + "=" + value);
        }

        return newUrl;
    }

    //200字符以上的参数值，替换为其长度
    public static String dropLongQueryValues(String url) {
        String finalUrl = url;
        try {
            if (StringUtils.isBlank(finalUrl)) {
                return finalUrl;
            }

            Uri uri = Uri.parse(url);
            if (uri.getQueryParameterNames() == null || uri.getQueryParameterNames().size() == 0) {
                return finalUrl;
            }

            Iterator<String> it = uri.getQueryParameterNames().iterator();
            String queryStr = "";
            while (it.hasNext()) {
                String queryName = it.next();
                // Pairs with a blank name or blank value are dropped from the result, not left as
                // they were.
                if (StringUtils.isBlank(queryName) || StringUtils.isBlank(uri.getQueryParameter(queryName))) {
                    continue;
                }

                String value = uri.getQueryParameter(queryName);
                value = URLDecoder.decode(value, "utf-8");
                // A value over 200 characters becomes its length in brackets, e.g. 350 characters
                // gives "(350)", encoded as %28350%29.
                if (value.length() > 200) {
                    value = "(" + value.length() + ")";
                }
                value = queryName + "=" + URLEncoder.encode(value, "utf-8");
                // Only the first kept pair is written without a leading &.
                if ("".equals(queryStr)) {
                    queryStr += value;
                } else {
                    queryStr += "&" + value;
                }
            }
            finalUrl = uri.getScheme() + "://" + uri.getAuthority() + uri.getPath() + "?" + queryStr;
        } catch (Exception e) {
        }
        return finalUrl;
    }

    /**
     * Height divided by width from the file-name size, e.g. 750x1000 gives 1.333; -1 when no size
     * is found.
     */
    public static float getThumbScale(String src) {
        float scale = -1;

        try {
            int[] wxh = getThumbSize(src);
            if (wxh != null)
                scale = (wxh[1] * 1f / wxh[0]);
        } catch (Exception e) {
            Logger.reportException("UrlUtil.getThumbScale()", e);
        }

        return scale;
    }

    public static int[] getThumbSize(String src) {
        try {
            // Encoding and lowercasing the whole source lets an upper-case X or extension still
            // match.
            src = URLEncoder.encode(src, "UTF-8");
            src = src.toLowerCase();

            // Extensions are tried in this fixed order and the first present wins, so ".jpeg" is
            // checked before ".jpg"; indexOf takes its first occurrence.
            int extIndex = -1;
            if (src.contains(".jpeg")) {
                extIndex = src.indexOf(".jpeg");
            } else if (src.contains(".jpg")) {
                extIndex = src.indexOf(".jpg");
            } else if (src.contains(".bmp")) {
                extIndex = src.indexOf(".bmp");
            } else if (src.contains(".png")) {
                extIndex = src.indexOf(".png");
            } else if (src.contains(".gif")) {
                extIndex = src.indexOf(".gif");
            } else if (src.contains(".psd")) {
                extIndex = src.indexOf(".psd");
            } else if (src.contains(".webp")) {
                extIndex = src.indexOf(".webp");
            }

            if (extIndex != -1) {
                // The size lies between the last underscore before the extension and the
                // extension: "a_750x1000.jpg" gives "750x1000", then [750, 1000]; a non-numeric
                // part throws and yields null.
                int sizeLoc = src.substring(0, extIndex).lastIndexOf("_");
                if (sizeLoc != -1) {
                    String sizeString = src.substring(sizeLoc + 1, extIndex);
                    String[] arr = sizeString.split("x");
                    if (arr.length == 2)
                        return new int[]{Integer.parseInt(arr[0]), Integer.parseInt(arr[1])};
                }
            }
        } catch (Exception e) {
            Logger.reportException("UrlUtil.getThumbSize()", e);
        }

        return null;
    }

    public static String resolveShortUrl(String shortUrl) {
        // Wrapped raw URLs lose their short-link prefix and are decoded back to the address they
        // carry.
        shortUrl = shortUrl == null ? "" : shortUrl;
        if (!TextUtils.isEmpty(shortUrl)) {
            shortUrl = shortUrl.trim();
            shortUrl = shortUrl.replaceAll("https://s.mall.example/m/rawurl/", "");
            shortUrl = shortUrl.replaceAll("http://s.mall.example/m/rawurl/", "");
            shortUrl = shortUrl.replaceAll("https://s.mall.example/rawurl/", "");
            shortUrl = shortUrl.replaceAll("http://s.mall.example/rawurl/", "");
            shortUrl = URLDecoder.decode(shortUrl);
        }
        String checkUrl;
        if (shortUrl.startsWith("http://s.mall.example") || shortUrl.contains("https://s.mall.example")
                || shortUrl.contains("http://surl-dev.mall.example")
                || shortUrl.contains("https://surl-dev.mall.example")) {
            // A remaining short link loses its /m/ segment and is requested without following
            // redirects, so the Location header holds the target; with no header, or on
            // IOException, the rewritten link is returned.
            checkUrl = shortUrl.replace("mall.example/m/", "mall.example/");
            HttpURLConnection conn = null;
            String rS = null;
            try {
                URL url = new URL(checkUrl);
                conn = (HttpURLConnection) url.openConnection();
                conn.setInstanceFollowRedirects(false);
                rS = conn.getHeaderField("Location");
                conn.disconnect();
                shortUrl = (rS == null ? checkUrl : rS);
            } catch (IOException e) {
                e.printStackTrace();
                shortUrl = checkUrl;
            }
        }

        return shortUrl;
    }

    public static void openExternalBrowser(String url) {
        if (TextUtils.isEmpty(url)) {
            Logger.logDebug("openExternalBrowser", "the url is empty!");
            return;
        }
        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // Started from the application context rather than an Activity, the intent needs
            // FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            //防止没有安装的情况
            if (intent.resolveActivity(YitBridgeTrojan.getApplicationContext().getPackageManager()) != null) {
                YitBridgeTrojan.getApplicationContext().startActivity(intent);
            }
        } catch (Exception e) {
            Logger.reportException("openExternalBrowser", e);
        }
    }

    public static String buildImageUrl(@NonNull String src, int w, int h) {

        if (TextUtils.isEmpty(src)) {
            return "";
        }

        if (!src.contains("/"))
            return src;

        String fixedSrc = src;
        // The patterns are tested in this order and only the first match is rewritten; a URL
        // matching none comes back unchanged.
        boolean oss1 = Pattern.matches(".*img[^.]*.mall.example.*", fixedSrc);
        boolean oss2 = Pattern.matches(".*asset[^.]*.mall.example.*", fixedSrc);
        boolean qCDN = Pattern.matches(".*.myqcloud.com", fixedSrc);

        if (oss1) {
            // An existing resize query is replaced, but a URL still carrying any other query keeps
            // it and gets nothing appended.
            if (fixedSrc.contains("?imageView2/")) {
                fixedSrc = fixedSrc.substring(0, fixedSrc.indexOf("?imageView2/"));
            }
            if (!fixedSrc.contains("?")) {
                String sizeQuery;
                // Only positive sizes appear, e.g. w=300, h=0 on ".../a.png" gives
                // ".../a.png?imageView2/0/q/95/w/300/format/jpg"; quality is fixed at 95.
                if (w > 0) {
                    if (h > 0) {
                        sizeQuery = "?imageView2/0/q/95/w/" + w + "/h/" + h;
                    } else {
                        sizeQuery = "?imageView2/0/q/95/w/" + w;
                    }
                } else if (h > 0) {
                    sizeQuery = "?imageView2/0/q/95/h/" + h;
                } else {
                    sizeQuery = "?imageView2/0/q/95";
                }

                // ".png" anywhere in the URL, not only at the end, adds the JPEG conversion.
                if (fixedSrc.contains(".png")) {
                    sizeQuery = sizeQuery + "/format/jpg";
                }

                fixedSrc = fixedSrc + sizeQuery;
            }
        } else if (oss2) {
            // This family uses x-oss-process syntax with comma-separated options, otherwise the
            // same rules as above.
            if (fixedSrc.contains("?x-oss-process=image/")) {
                fixedSrc = fixedSrc.substring(0, fixedSrc.indexOf("?x-oss-process=image/"));
            }
            if (!fixedSrc.contains("?")) {
                String sizeQuery;
                if (w > 0) {
                    if (h > 0) {
                        sizeQuery = "?x-oss-process=image/quality,q_95/resize,w_" + w + ",h_" + h;
                    } else {
                        sizeQuery = "?x-oss-process=image/quality,q_95/resize,w_" + w;
                    }
                } else if (h > 0) {
                    sizeQuery = "?x-oss-process=image/quality,q_95/resize,h_" + h;
                } else {
                    sizeQuery = "?x-oss-process=image/quality,q_95";
                }

                if (fixedSrc.contains(".png")) {
                    sizeQuery = sizeQuery + "/format,jpg";
                }
                fixedSrc = fixedSrc + sizeQuery;
            }
        } else if (qCDN) {
            if (fixedSrc.contains("?imageView2/")) {
                fixedSrc = fixedSrc.substring(0, fixedSrc.indexOf("?imageView2/"));
            }

            if (!fixedSrc.contains("?")) {
                String sizeQuery;
                if (w > 0) {
                    if (h > 0) {
                        sizeQuery = "?imageView2/2/q/95/w/" + w + "/h/" + h;
                    } else {
                        sizeQuery = "?imageView2/2/q/95/w/" + w;
                    }
                } else if (h > 0) {
                    sizeQuery = "?imageView2/2/q/95/h/" + h;
                } else {
                    sizeQuery = "?imageView2/2/q/95";
                }

                if (fixedSrc.contains(".png")) {
                    sizeQuery = sizeQuery + "/format/jpg";
                }
                fixedSrc = fixedSrc + sizeQuery;
            }
        }

        return fixedSrc;
    }

    /**
     * The whole URL is decoded before splitting, so encoded & or = inside values act as
     * separators. The first matching key wins, e.g. ("p?x=1&y=2", "y") gives "2"; no match or any
     * exception gives "".
     */
    public static String getQueryParam(String url, String queryName) {
        if (StringUtils.isBlank(url) || StringUtils.isBlank(queryName)) {
            return "";
        }

        try {
            url = URLDecoder.decode(url, "utf-8");
            int queryPos = url.indexOf('?');
            if (queryPos != -1) {
                String query = url.substring(queryPos + 1);
                String[] arr = query.split("&");
                for (String str : arr) {
                    int equalHost = str.indexOf("=");
                    String key = str.substring(0, equalHost);
                    String value = str.substring(equalHost + 1);
                    if (queryName.equals(key))
                        return value;
                }
            }
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * Same parsing as getThumbScale, but falls back to defaultRatio instead of -1.
     */
    public static float getThumbScaleOrDefault(String src, float defaultRatio) {
        float scale = defaultRatio;

        try {
            int[] wxh = getThumbSize(src);
            if (wxh != null)
                scale = (wxh[1] * 1f / wxh[0]);
        } catch (Exception e) {
            Logger.reportException("UrlUtil.getThumbScale()", e);
        }

        return scale;
    }

    /**
     * Always allows the PNG-to-JPEG conversion.
     */
    public static String getResizedImageUrl(@NonNull String src, int w, int h) {
        return getResizedImageUrlWithFormat(src, w, h, true);
    }

    /**
     * Same rewriting as buildImageUrl for the first two host families only; other URLs come back
     * unchanged, and orFormat false keeps PNG sources as PNG.
     */
    public static String getResizedImageUrlWithFormat(@NonNull String src, int w, int h, boolean orFormat) {

        if (TextUtils.isEmpty(src)) {
            return "";
        }

        if (!src.contains("/"))
            return src;

        String fixedSrc = src;
        boolean oss1 = Pattern.matches(".*img[^.]*.mall.example.*", fixedSrc);
        boolean oss2 = Pattern.matches(".*asset[^.]*.mall.example.*", fixedSrc);

        if (oss1) {
            if (fixedSrc.contains("?imageView2/")) {
                fixedSrc = fixedSrc.substring(0, fixedSrc.indexOf("?imageView2/"));
            }

            if (!fixedSrc.contains("?")) {
                String sizeQuery;
                if (w > 0) {
                    if (h > 0) {
                        sizeQuery = "?imageView2/0/q/95/w/" + w + "/h/" + h;
                    } else {
                        sizeQuery = "?imageView2/0/q/95/w/" + w;
                    }
                } else if (h > 0) {
                    sizeQuery = "?imageView2/0/q/95/h/" + h;
                } else {
                    sizeQuery = "?imageView2/0/q/95";
                }

                if (orFormat && fixedSrc.contains(".png")) {
                    sizeQuery += "/format/jpg";
                }
                fixedSrc += sizeQuery;
            }
        } else if (oss2) {
            if (fixedSrc.contains("?x-oss-process=image/")) {
                fixedSrc = fixedSrc.substring(0, fixedSrc.indexOf("?x-oss-process=image/"));
            }

            if (!fixedSrc.contains("?")) {
                String sizeQuery;
                if (w > 0) {
                    if (h > 0) {
                        sizeQuery = "?x-oss-process=image/quality,q_95/resize,w_" + w + ",h_" + h;
                    } else {
                        sizeQuery = "?x-oss-process=image/quality,q_95/resize,w_" + w;
                    }
                } else if (h > 0) {
                    sizeQuery = "?x-oss-process=image/quality,q_95/resize,h_" + h;
                } else {
                    sizeQuery = "?x-oss-process=image/quality,q_95";
                }

                if (orFormat && fixedSrc.contains(".png")) {
                    sizeQuery += "/format,jpg";
                }
                fixedSrc += sizeQuery;
            }
        }

        return fixedSrc;
    }

    /**
     * Form encoding, so spaces become "+"; on failure the input is returned.
     */
    public static String encodeUrl(String src) {
        try {
            return URLEncoder.encode(src, "utf-8");
        } catch (Exception e) {
            Logger.reportException("encode", e);
        }
        return src;
    }


    public static String toAbsoluteUrl(String url) {
        // Anything starting with "http", https included, is kept; otherwise a leading slash is
        // ensured and EnvConfig.h5Host prepended, e.g. "page.html" becomes h5Host + "/page.html".
        if (!url.startsWith("http")) {
            if (!url.startsWith("/")) {
                url = "/" + url;
            }

            url = EnvConfig.h5Host + url;
        }

        return url;
    }
}
