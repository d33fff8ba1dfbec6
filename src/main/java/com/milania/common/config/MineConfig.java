/*
 * Holds personal-page settings such as scan visibility, links, an icon and web-cache flags.
 * parseJson fills it from a JSON object and the getters read them; two string getters substitute
 * an empty string for null.
 */
package com.milania.common.config;

import org.json.JSONObject;

/**
 * 我的模块相关配置
 */
public class MineConfig {
    /**
     * Becomes true after parsing when is_show_scan is absent, because that key falls back to 1;
     * stays false if parseJson never ran.
     */
    private boolean isShowScan;
    private String userCodeClickLink;
    private boolean showSecondFloorPlayCount;
    private String vipInvalideCopyWriting;
    private String platformServiceIcon;
    /**
     * Set from isOpenWebCache with a nonzero test, so any value other than 0 enables it, unlike
     * the other flags.
     */
    private boolean isOpenWebCache;
    private String appProductPlatformService;
    private String appAboutUs;
    private String imgParamProList;
    private boolean isCmsVlayout;

    public boolean isCmsVlayout() {
        return this.isCmsVlayout;
    }

    public boolean isOpenWebCache() {
        return this.isOpenWebCache;
    }

    /**
     * A null json leaves all fields at their Java defaults. Flags follow three rules: is_show_scan
     * and similar keys default to 1 and must equal 1; isOpenWebCache is true for any nonzero value
     * and false when missing; is_cms_vlayout must equal 1 and is false when missing. For example,
     * a value of 2 gives isOpenWebCache true but isCmsVlayout false.
     */
    public void parseJson(JSONObject json) {
        if(json != null) {
            setIsShowScan(json.optInt("is_show_scan", 1) == 1);
            setShowCollectionTagFilterLayout(json.optInt("is_show_collection_tag_filter_layout", 1) == 1);
            setUserCodeClickLink(json.optString("user_code_click_link", ""));
            setShowSecondFloorPlayCount(json.optInt("is_show_second_floor_play_count", 1) == 1);
            setShowPostDetailsWebview(json.optInt("is_show_post_details_webview", 1) == 1);
            setVipInvalideCopyWriting(json.optString("vip_invalide_copyWriting", ""));
            // The single-argument optString yields an empty string for a missing key, so these
            // fields hold "" rather than null after parsing.
            setPlatformServiceIcon(json.optString("platform_service_icon"));
            setIsOpenWebCache(json.optInt("isOpenWebCache") != 0);
            setIsShowMessageSetting(json.optInt("is_show_message_setting", 0) == 1);
            setAppProductPlatformService(json.optString("app_product_platform_service"));
            setAppAboutUs(json.optString("app_about_us"));
            setImgParamProList(json.optString("img_param_pro_list"));
            setIsCmsVlayout(json.optInt("is_cms_vlayout") == 1);
        }
    }

    public void setIsShowMessageSetting(boolean isShowMessageSetting) {
    }

    public void setIsOpenWebCache(boolean isOpenWebCache) {
        this.isOpenWebCache = isOpenWebCache;
    }

    public void setShowSecondFloorPlayCount(boolean showSecondFloorPlayCount) {
        this.showSecondFloorPlayCount = showSecondFloorPlayCount;
    }

    public void setShowCollectionTagFilterLayout(boolean showCollectionTagFilterLayout) {
    }

    public void setShowPostDetailsWebview(boolean isShowPostDetailsWebview) {
    }

    public boolean isShowSecondFloorPlayCount() {
        return showSecondFloorPlayCount;
    }

    public String getAppAboutUs() {
        return appAboutUs;
    }

    /**
     * The field stays null when parseJson was skipped or given null; returning "" spares callers a
     * null check.
     */
    public String getAppProductPlatformService() {
        return appProductPlatformService == null ? "" : appProductPlatformService;
    }

    public String getImgParamProList() {
        return imgParamProList;
    }

    public void setAppAboutUs(String appAboutUs) {
        this.appAboutUs = appAboutUs;
    }

    public void setAppProductPlatformService(String appProductPlatformService) {
        this.appProductPlatformService = appProductPlatformService;
    }

    public void setImgParamProList(String imgParamProList) {
        this.imgParamProList = imgParamProList;
    }

    public void setIsCmsVlayout(boolean isCmsVlayout) {
        this.isCmsVlayout = isCmsVlayout;
    }

    public boolean getIsShowScan() {
        return isShowScan;
    }

    public String getPlatformServiceIcon() {
        return platformServiceIcon == null ? "" : platformServiceIcon;
    }

    public void setIsShowScan(boolean isShowScan) {
        this.isShowScan = isShowScan;
    }

    public void setPlatformServiceIcon(String platformServiceIcon) {
        this.platformServiceIcon = platformServiceIcon;
    }

    public String getUserCodeClickLink() {
        return userCodeClickLink;
    }

    public void setUserCodeClickLink(String userCodeClickLink) {
        this.userCodeClickLink = userCodeClickLink;
    }

    public String getVipInvalideCopyWriting() {
        return vipInvalideCopyWriting;
    }

    public void setVipInvalideCopyWriting(String vipInvalideCopyWriting) {
        this.vipInvalideCopyWriting = vipInvalideCopyWriting;
    }
}
