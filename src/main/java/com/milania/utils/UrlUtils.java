/*
 * Rebuilds a URL from its scheme, authority and path plus a query that keeps only parameters with
 * non-blank names and values, shortening very long values.
 */
package com.milania.utils;

import android.net.Uri;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Set;

public class UrlUtils {
    /**
     * 简化url, 去掉空参数并将超长的参数缩短
     */
    public static String compactUrl(String origin) {

        try {
            if (StringUtils.isBlank(origin)) {
                return origin;
            }

            Uri uri = Uri.parse(origin);

            if (uri.getQueryParameterNames() == null || uri.getQueryParameterNames().size() == 0) {
                return origin;
            }

            Set<String> names = uri.getQueryParameterNames();
            Iterator<String> iterator = names.iterator();

            String query = "";

            while (iterator.hasNext()) {
                String key = iterator.next();
                // Names come from a set, so a repeated parameter appears once, with the first
                // value getQueryParameter returns.
                if (StringUtils.isBlank(key) || StringUtils.isBlank(uri.getQueryParameter(key))) {
                    continue;
                }

                String value = uri.getQueryParameter(key);
                value = URLDecoder.decode(value, "utf-8");

                String name = key;

                // 缩短超长的参数
                if (value.length() > 200) {
                    // A decoded value over 200 characters is replaced by its length, e.g. a
                    // 350-character value becomes "(350)", encoded as "%28350%29".
                    value = "(" + value.length() + ")";
                }

                value = URLEncoder.encode(value, "utf-8");

                value = name + "=" + value;
                if ("".equals(query)) {
                    query += value;
                } else {
                    query += "&" + value;
                }
            }


            // Any fragment is dropped, and if every parameter was skipped the result ends with a
            // bare "?".
            origin = uri.getScheme() + "://" + uri.getAuthority() + uri.getPath() + "?" + query;
        } catch (Exception e) {
            // do nothing
        }

        // If anything above throws, for instance Uri on a non-hierarchical URI, origin still holds
        // the input and is returned unchanged.
        return origin;
    }
}
