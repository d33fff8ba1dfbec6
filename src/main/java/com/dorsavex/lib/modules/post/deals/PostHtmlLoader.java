/*
 * Fetches a post's HTML through YitConfig on every call and pairs it with a stylesheet in a
 * RichContent, inside a cancelable task. The CSS is read from the cache entry "style"/"css". Only
 * when that read is empty or null is it fetched from a fixed stylesheet url and written back, so
 * later loads take it from the cache.
 */
package com.dorsavex.lib.modules.post.deals;

import android.text.TextUtils;

import com.dorsavex.lib.modules.post.model.RichContent;
import com.dorsavex.m.app.client.facade.RequestFacade;
import com.milania.config.YitConfig;
import com.milania.utils.CacheUtils;
import com.milania.yitbridge.YitBridgeTrojan;

public class PostHtmlLoader extends RequestFacade {

    public static CancelableCall<RichContent> loadHtml(final String htmlUrl) {
        return createTaskFromSupplier(new ResultSupplier<RichContent>() {
            @Override
            public RichContent run() throws Exception {
                String html = YitConfig.getConfig(YitConfig.Type.HTML, htmlUrl).getContent();
                // The last argument, 30, is handed to readCache unchanged; the same entry names
                // are used for the write below.
                String css = CacheUtils.readCache(YitBridgeTrojan.getApplicationContext(), "style", "css", 30);
                if (TextUtils.isEmpty(css)) {
                    css = YitConfig.getConfig(YitConfig.Type.HTML, "https://cdn.example/mobile/secondfloor_css/reset.css")
                            .getContent();
                    CacheUtils.writeCache(YitBridgeTrojan.getApplicationContext(), "style", "css", css, false);
                }
                return new RichContent(html, css);
            }
        });
    }
}
