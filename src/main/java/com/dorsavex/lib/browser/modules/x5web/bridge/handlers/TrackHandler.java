/*
 * Lets the page record analytics. An optional track object becomes one StatTracker event, and an
 * optional saveExtParams.params object sets override values through StatTracker.putOverride. The
 * two parts are independent, so a payload may carry either, both or neither.
 */
package com.dorsavex.lib.browser.modules.x5web.bridge.handlers;

import android.text.TextUtils;

import com.dorsavex.lib.browser.modules.x5web.bridge.AbstractJsHandler;
import com.dorsavex.lib.browser.modules.x5web.c.WebUtil;
import com.milania.common.base.BaseActivity;
import com.milania.common.callback.ResultCallback;
import com.milania.common.utils.SAStat;
import com.milania.common.utils.StatTracker;
import com.milania.utils.StringUtils;

import java.util.Iterator;

import org.json.JSONObject;

public class TrackHandler extends AbstractJsHandler {
    @Override
    public void handle(BaseActivity activity, String event, Object data, ResultCallback callback) throws Exception {
        JSONObject json = WebUtil.parseJsonObject(data);

        if (json == null) {
            return;
        }

        JSONObject track = json.optJSONObject("track");
        if (track != null) {
            String eventName = track.optString("eventName");
            // An event with a blank or missing name is skipped entirely, along with its
            // bizParameter values.
            if (!StringUtils.isBlank(eventName)) {
                JSONObject bizParameter = track.optJSONObject("bizParameter");
                SAStat.EventMore eventMore = SAStat.EventMore.build();

                if (bizParameter != null) {
                    // Every bizParameter value is stored through optString, so numbers and
                    // booleans are sent as text; 3 becomes "3".
                    Iterator<?> keyIt = bizParameter.keys();
                    while (keyIt.hasNext()) {
                        String key = keyIt.next().toString();
                        eventMore.putKv(key, bizParameter.optString(key));
                    }
                }

                // 处理page_url
                String pageUrl = (String) eventMore.get("page_url");
                // A page_url supplied by the page is kept. Only when it is absent or empty, and an
                // activity is present, does the activity's current page URL fill it.
                if (TextUtils.isEmpty(pageUrl) && activity != null) {
                    // 如果没有 page_url，添加 currentPageUrl
                    eventMore.put("page_url", activity.getCurrentPageUrl());
                }

                StatTracker.track(eventName, eventMore);
            }
        }

        JSONObject saveExtParams = json.optJSONObject("saveExtParams");
        if (saveExtParams != null) {
            JSONObject params = saveExtParams.optJSONObject("params");
            if (params != null) {
                // Each params entry is passed to putOverride on its own, with its value converted
                // to a string the same way as the event parameters.
                Iterator<?> keyIt = params.keys();
                while (keyIt.hasNext()) {
                    String key = keyIt.next().toString();
                    StatTracker.putOverride(key, params.optString(key));
                }
            }
        }
    }
}
