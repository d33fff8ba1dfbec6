/*
 * Gives web pages a key–value store keyed by "key". When the request also has "value", that value
 * is saved through WebUtil first. The current value for the key is always read back afterwards and
 * passed to the callback.
 */
package com.dorsavex.lib.browser.modules.x5web.bridge.handlers;

import com.dorsavex.lib.browser.modules.x5web.bridge.AbstractJsHandler;
import com.dorsavex.lib.browser.modules.x5web.c.WebUtil;
import com.milania.common.base.BaseActivity;
import com.milania.common.callback.ResultCallback;
import com.milania.utils.MmkvStore;
import com.milania.utils.StringUtils;

import org.json.JSONObject;

public class LocalDataHandler extends AbstractJsHandler {

    @Override
    public void handle(BaseActivity context, String action, Object data, ResultCallback result) throws Exception {
        JSONObject jsonObject = WebUtil.parseJsonObject(data);
        if (jsonObject == null) return;
        String key = jsonObject.optString("key");
        if (StringUtils.isBlank(key)) return;
        // Auction lot result keys are rewritten to auction status keys before both the save and
        // the read.
        key = normalizeKey(key);
        if (jsonObject.has("value")) {
            String value = jsonObject.optString("value");
            WebUtil.saveData(context, key, value);
        }
        Object json = key.startsWith("auction_status_") ?
                MmkvStore.getBoolean(key, false) : WebUtil.loadData(context, key);
        if (result != null) result.onResult(json);
    }

    /**
     * auction_lot_result_YITI0000001D84_1_10931416 -> auction_status_YITI0000001D84,10931416
     */
    public String normalizeKey(String key) {
        final String keyPrex = "auction_lot_result_";
        if (key.startsWith(keyPrex)) {
            String cutKey = key.substring(key.indexOf(keyPrex) + keyPrex.length());
            String[] splits = cutKey.split("_");
            // A key with two or fewer parts after the prefix, such as auction_lot_result_A_1, is
            // returned unchanged. Any parts after the third are dropped.
            if (splits.length > 2) {
                String pids = String.format("%s,%s", splits[0], splits[2]);
                key = "auction_status_" + pids;
            }
        }
        return key;
    }
}
