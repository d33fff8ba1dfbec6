/*
 * Holds customer-service display settings: online and offline texts, images and colors plus
 * working hours. parseJson fills it from a JSON object, using a default for each missing key, and
 * the getters read the values back.
 */
package com.milania.common.config;

import org.json.JSONObject;

/**
 * 客服相关配置
 */
public class KefuConfig {
    /**
     * Stays false until parseJson runs; parseJson sets it true unless is_show is present and not
     * 1.
     */
    private boolean show;
    /**
     * Kept as text such as "9:30"; nothing here parses it into a time.
     */
    private String startWorkTime;
    private String endWorkTime;
    private String onlineTextOne;
    private String offlineTextOne;
    private String onlineTextTwo;
    private String offlineTextTwo;
    private String onlineImage;
    private String offlineImage;
    private String onlineColor;
    private String offlineColor;

    public boolean isShow() {
        return show;
    }

    public String getEndWorkTime() {
        return endWorkTime;
    }

    public String getOfflineColor() {
        return offlineColor;
    }

    public String getOfflineImage() {
        return offlineImage;
    }

    public String getOfflineTextOne() {
        return offlineTextOne;
    }

    public String getOfflineTextTwo() {
        return offlineTextTwo;
    }

    public String getOnlineColor() {
        return onlineColor;
    }

    public String getOnlineImage() {
        return onlineImage;
    }

    public String getOnlineTextOne() {
        return onlineTextOne;
    }

    public String getOnlineTextTwo() {
        return onlineTextTwo;
    }

    public String getStartWorkTime() {
        return startWorkTime;
    }

    public void setEndWorkTime(String endWorkTime) {
        this.endWorkTime = endWorkTime;
    }

    public void setOfflineColor(String offlineColor) {
        this.offlineColor = offlineColor;
    }

    public void setOfflineImage(String offlineImage) {
        this.offlineImage = offlineImage;
    }

    public void setOfflineTextOne(String offlineTextOne) {
        this.offlineTextOne = offlineTextOne;
    }

    public void setOfflineTextTwo(String offlineTextTwo) {
        this.offlineTextTwo = offlineTextTwo;
    }

    public void setOnlineColor(String onlineColor) {
        this.onlineColor = onlineColor;
    }

    public void setOnlineImage(String onlineImage) {
        this.onlineImage = onlineImage;
    }

    public void setOnlineTextOne(String onlineTextOne) {
        this.onlineTextOne = onlineTextOne;
    }

    public void setOnlineTextTwo(String onlineTextTwo) {
        this.onlineTextTwo = onlineTextTwo;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public void setShowNotificationLayer(boolean showNotificationLayer) {
    }

    public void setStartWorkTime(String startWorkTime) {
        this.startWorkTime = startWorkTime;
    }

    /**
     * A null json leaves every field at its Java default (false or null), so callers holding a
     * config that was never parsed must cope with null strings. Each missing key falls back to the
     * literal shown, and integer flags count as true only when equal to 1. For example, is_show of
     * 2 turns show off, while an absent is_show turns it on.
     */
    public void parseJson(JSONObject json) {
        if(json != null) {
            setShow(json.optInt("is_show", 1) == 1);
            setShowNotificationLayer(json.optInt("is_show_notification_layer", 1) == 1);
            setStartWorkTime(json.optString("start_work_time", "9:30"));
            setEndWorkTime(json.optString("end_work_time", "22:00"));
            setOnlineTextOne(json.optString("online_text_one", "客服"));
            setOfflineTextOne(json.optString("offline_text_one", "留言"));
            setOnlineTextTwo(json.optString("online_text_two", "在线客服"));
            setOfflineTextTwo(json.optString("offline_text_two", "问题留言"));
            // Unlike the texts, the images default to empty strings, so a missing image comes back
            // as "" rather than as a placeholder.
            setOnlineImage(json.optString("online_image", ""));
            setOfflineImage(json.optString("offline_image", ""));
            setOnlineColor(json.optString("online_color", "#AD0E11"));
            setOfflineColor(json.optString("offline_color", "#666666"));
        }
    }
}
