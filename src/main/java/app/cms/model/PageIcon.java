/*
 * Holds a page identity string together with its fixed-icon response object. Both are set only
 * through create, and the class has no setters.
 */
package app.cms.model;

import com.dorsavex.m.app.client.api.resp.Api_NodeCMS_FixedIcon;

public class PageIcon {
    private String pageIdentity;
    private Api_NodeCMS_FixedIcon fixedIcon;

    public static PageIcon create(String pageIdentity, Api_NodeCMS_FixedIcon fixedIcon) {
        PageIcon pageIcon = new PageIcon();
        pageIcon.pageIdentity = pageIdentity;
        pageIcon.fixedIcon = fixedIcon;
        return pageIcon;
    }

    public Api_NodeCMS_FixedIcon getFixedIcon() {
        return fixedIcon;
    }

    public String getPageIdentity() {
        return pageIdentity;
    }
}
