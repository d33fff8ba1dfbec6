/*
 * Converts HTML config URLs to storage keys and back by URL-encoding them as UTF-8 under a fixed
 * directory prefix, so that a whole URL fits in one file name. The two methods are inverses for
 * any key the first one produces.
 */
package com.milania.config;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

/**
 * An HTML entry is keyed by the URL it is fetched from: the URL, encoded into one file name under
 * "html/". For example "https://a.example/b.html" is stored as
 * "html/https%3A%2F%2Fa.example%2Fb.html".
 */
public class ConfigUrls {
    private static final String HTML_DIR = "html/";

    public static String getHtmlKey(String url) {
        try {
            // UTF-8 is a charset every Java runtime must support, so this catch only satisfies the
            // checked exception.
            return HTML_DIR + URLEncoder.encode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The URL of an HTML entry, or "" for a storage key that is not one.
     */
    public static String getHtmlUrl(String storageKey) {
        // Null and keys outside the prefix give "" rather than throwing.
        if (storageKey == null || !storageKey.startsWith(HTML_DIR)) {
            return "";
        }
        try {
            return URLDecoder.decode(storageKey.substring(HTML_DIR.length()), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
