/*
 * One shared instance holds a replaceable set of domains and an on/off flag. Both fields are
 * volatile, so a list or flag set on one thread is seen by contain on other threads. contain
 * parses the URL's host and compares it with each domain, either as an exact match or as a
 * dot-separated suffix.
 */
package com.milania.navigator.util;

import android.net.Uri;
import android.text.TextUtils;

import java.util.HashSet;
import java.util.Set;

/**
 * Domains that the navigator opens. A URL is trusted when its host is a listed domain or a
 * subdomain of one (list "shop.example": "shop.example" and "h5app.shop.example" pass,
 * "myshop.example" does not). While the check is disabled every URL is trusted.
 */
public class DomainWhiteList {
    private static final DomainWhiteList INSTANCE = new DomainWhiteList();

    private volatile Set<String> domains = new HashSet<>();
    private volatile boolean enableDomain = true;

    public static DomainWhiteList getInstance() {
        return INSTANCE;
    }

    /**
     * Replaces the whole list.
     */
    public void setWhitList(Set<String> whiteList) {
        // The given set is kept as it is, not copied. A null set gives an empty list, under which
        // contain is false for every URL while the check is on.
        domains = whiteList == null ? new HashSet<String>() : whiteList;
    }

    public void setEnableDomain(boolean enableDomain) {
        this.enableDomain = enableDomain;
    }

    /**
     * False for a URL without a host, such as a blank or relative one, unless the check is off.
     */
    public boolean contain(String url) {
        if (!enableDomain) {
            return true;
        }
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // Trimming lets a URL with spaces around it still yield its host.
        String host = Uri.parse(url.trim()).getHost();
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        host = host.toLowerCase();
        for (String domain : domains) {
            // Empty entries never match; the dot before the domain keeps a match on whole labels
            // only.
            if (!TextUtils.isEmpty(domain) && (host.equals(domain) || host.endsWith("." + domain))) {
                return true;
            }
        }
        return false;
    }
}
