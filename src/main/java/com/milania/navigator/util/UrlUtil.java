/*
 * Rewrites the host part of http(s) URLs. Both rewriting methods return the input untouched when
 * it is blank or does not start with "http". Otherwise they trim it and parse it with
 * java.net.URL. Any parse or rewrite exception is reported through Logger, and the method then
 * returns the URL as modified so far. replaceHost additionally upgrades plain http to https for
 * one specific promo host. normalizeUrl layers on top of replaceHost.
 */
package com.milania.navigator.util;

import com.dorsavex.mobile.app.client.util.EnvConfig;
import com.milania.utils.Logger;
import com.milania.utils.StringUtils;

import java.net.URL;

public class UrlUtil {

    /**
     * 替换 URL 中的主机名
     */
    public static String replaceHost(String url) {
        if (StringUtils.isBlank(url) ||
                !url.startsWith("http")) {
            return url;
        }

        try {
            url = url.trim();
            URL urlObj = new URL(url);
            // 该主机的 http 协议转为 https
            if ("http".equalsIgnoreCase(urlObj.getProtocol()) &&
                    "promo.shop.example".equalsIgnoreCase(urlObj.getHost())) {
                url = "https" + url.substring(url.indexOf("://"));
            }
            String host = urlObj.getHost();
            if (StringUtils.isBlank(host)) {
                return url;
            }

            if (host.matches("")) {
                url = url.replaceFirst(host, EnvConfig.hostPairs[EnvConfig.envIndex][0]);
            }
        } catch (Exception e) {
            // The URL returned after a failure has already been trimmed and possibly upgraded to
            // https.
            Logger.reportException("UrlUtil.replaceInHost()", e);
        }

        return url;
    }

    /**
     * Falls back to the original argument when replaceHost yields a blank result.
     */
    public static String normalizeUrl(String url) {
        String host = UrlUtil.replaceHost(url);
        if (StringUtils.isBlank(host)) {
            return url;
        }

        if (host.contains("")) {
            return host.replace("", "");
        }

        return url;
    }

    /**
     * 对 URL 进行替换，替换为正式环境的域名
     */
    public static String replaceWithReleaseHost(String url) {

        // Uses the same guard as replaceHost, so non-http paths such as "/default/native" pass
        // through findMapping unchanged.
        if (StringUtils.isBlank(url) ||
                !url.startsWith("http")) {
            return url;
        }

        try {
            url = url.trim();
            URL urlObj = new URL(url);

            String host = urlObj.getHost();
            if (StringUtils.isBlank(host)) {
                return url;
            }
            if (host.matches("")) {
                url = url.replaceFirst(host, EnvConfig.hostPairs[0][0]);
            }
        } catch (Exception e) {
            // On a malformed URL, the trimmed string is returned.
            Logger.reportException("UrlUtil.replaceToReleaseHost()", e);
        }

        return url;
    }
}
