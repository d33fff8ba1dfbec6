/*
 * Maps follow-status and shop-type strings to display text and boolean categories, matched
 * case-insensitively; null or unknown values give the not-followed text or false.
 */
package com.milania.common.utils;

public class RelationUtil {

    /**
     * Null or any unlisted status gives the "+ 关注" follow prompt.
     */
    public static String getFollowStatusText(String followStatus) {
        if ("COMMUTATIVE".equalsIgnoreCase(followStatus)) {
            return "互相关注";
        }

        if ("FOLLOWED".equalsIgnoreCase(followStatus)) {
            return "已关注";
        }

        return "+ 关注";
    }

    public static boolean isFollowed(String followStatus) {
        return "COMMUTATIVE".equalsIgnoreCase(followStatus) || "FOLLOWED".equalsIgnoreCase(followStatus);
    }

    public static boolean isNotFollowed(String followStatus) {
        return !isFollowed(followStatus);
    }

    public static boolean isShopType(String shopType) {
        return "CORPORATE_SHOP".equalsIgnoreCase(shopType) || "PERSONAL_SHOP".equalsIgnoreCase(shopType);
    }

    /**
     * Unlike isKolOrOfficial, this also accepts "KOC".
     */
    public static boolean isInfluencerType(String shopType) {
        return "KOC".equalsIgnoreCase(shopType) || "KOL".equalsIgnoreCase(shopType) || "OFFICIAL".equalsIgnoreCase(shopType);
    }

    public static boolean isKolOrOfficial(String shopType) {
        return "KOL".equalsIgnoreCase(shopType) || "OFFICIAL".equalsIgnoreCase(shopType);
    }
}
