/*
 * Carries the extras a banner page holds beside its content, as plain properties with a getter and
 * a setter each and no checks. BannerView reads only isEnableRotation, and only from the first
 * page, to decide whether the pages turn by themselves.
 */
package com.dorsavex.modules.v3.widget.banner;

/**
 * What a banner page carries beside its own data: whether the banner turns by itself, whether the
 * page keeps its place, and the page and module it was shown in.
 */
public class BannerExtentData {
    /**
     * Left unset it stays false, so a page that never sets it starts no rotation.
     */
    private boolean enableRotation;
    /**
     * Null until set, like the two identity strings.
     */
    private String pageMD5;
    private boolean fixed;
    /**
     * Starts at 0 like every int field, and the setter takes any value, negatives included.
     */
    private int lastExposeUnfixedIndex;
    private String moduleIdentity;
    private String pageIdentity;

    public boolean isEnableRotation() {
        return enableRotation;
    }

    public void setEnableRotation(boolean enableRotation) {
        this.enableRotation = enableRotation;
    }

    public String getPageMD5() {
        return pageMD5;
    }

    public void setPageMD5(String pageMD5) {
        this.pageMD5 = pageMD5;
    }

    public boolean isFixed() {
        return fixed;
    }

    public void setFixed(boolean fixed) {
        this.fixed = fixed;
    }

    public int getLastExposeUnfixedIndex() {
        return lastExposeUnfixedIndex;
    }

    public void setLastExposeUnfixedIndex(int lastExposeUnfixedIndex) {
        this.lastExposeUnfixedIndex = lastExposeUnfixedIndex;
    }

    public String getModuleIdentity() {
        return moduleIdentity;
    }

    public void setModuleIdentity(String moduleIdentity) {
        this.moduleIdentity = moduleIdentity;
    }

    public String getPageIdentity() {
        return pageIdentity;
    }

    public void setPageIdentity(String pageIdentity) {
        this.pageIdentity = pageIdentity;
    }
}
