/*
 * Carries a notice page's bridge message: the method name and a list of announcement ids, both
 * exposed through getters only.
 */
package com.dorsavex.lib.browser.modules.x5web.entity;

import java.util.List;

/**
 * A notice page's message to the bridge (yit_notice_info): "post" adds the read notices' ids to
 * the black list, "get" asks for it.
 */
public class NoticeInfoEntity {
    private String method;
    private List<Integer> announcementId;

    public String getMethod() {
        return method;
    }

    public List<Integer> getAnnouncementId() {
        return announcementId;
    }
}
