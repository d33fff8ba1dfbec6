/*
 * Keeps a list of announcement ids under the key blackList_noticeIds. A "post" call merges the
 * page's ids into the list, and a "get" call returns it. The params are URL-decoded as UTF-8 and
 * parsed into NoticeInfoEntity. A missing activity or params, an unparsable entity, or an unknown
 * method does nothing.
 */
package com.dorsavex.lib.browser.modules.x5web.bridge.handlers;

import com.dorsavex.lib.browser.modules.x5web.bridge.AbstractJsHandler;
import com.dorsavex.lib.browser.modules.x5web.entity.NoticeInfoEntity;
import com.milania.common.base.BaseActivity;
import com.milania.common.callback.ResultCallback;
import com.milania.utils.GsonUtil;
import com.milania.utils.MmkvStore;
import com.milania.utils.StringUtils;

import java.net.URLDecoder;
import java.util.List;

public class NoticeBlacklistHandler extends AbstractJsHandler {
    @Override
    public void handle(BaseActivity activity, String actionName, Object params, ResultCallback callback) throws Exception {
        if (activity == null || params == null) {return;}

        NoticeInfoEntity info = (NoticeInfoEntity) GsonUtil.fromJson(URLDecoder.decode(params.toString(), "UTF-8"), NoticeInfoEntity.class);
        if (info == null) {return;}

        switch (info.getMethod()) {
            case "post":
                if (StringUtils.isEmpty(info.getAnnouncementId())) {return;}
                // The page's ids come first, then the stored ones are appended, and duplicates are
                // kept. For example, stored [1,2] and posted [2,3] save [2, 3, 1, 2]. That list
                // text is valid JSON, so it parses back on the next read.
                List<Integer> readIds = GsonUtil.parseList(MmkvStore.getString("blackList_noticeIds", ""), Integer.class);
                if (!StringUtils.isEmpty(readIds)) {
                    info.getAnnouncementId().addAll(readIds);
                }
                MmkvStore.putString("blackList_noticeIds", info.getAnnouncementId().toString());
                break;
            case "get":
                // "get" answers with the stored list, or with "[]" when nothing is stored.
                List<Integer> _readIds = GsonUtil.parseList(MmkvStore.getString("blackList_noticeIds", ""), Integer.class);
                if (!StringUtils.isEmpty(_readIds)) {
                    callback.onResult(_readIds.toString());
                } else {
                    callback.onResult("[]");
                }
                break;
        }
    }
}
