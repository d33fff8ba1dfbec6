/*
 * Gives a page typed get and put access to MmkvStore. The params are JSON with key, type, option,
 * value and default. A "put" writes value converted to the type, and any other option reads and
 * answers {"value": ...}. Puts never answer the page. Unknown types, missing params or any thrown
 * error end the call with no reply.
 */
package com.dorsavex.lib.browser.modules.x5web.bridge.handlers;

import com.dorsavex.lib.browser.modules.x5web.bridge.AbstractJsHandler;
import com.dorsavex.lib.browser.modules.x5web.c.WebUtil;
import com.milania.common.base.BaseActivity;
import com.milania.common.callback.ResultCallback;
import com.milania.utils.Logger;
import com.milania.utils.MmkvStore;
import com.milania.utils.StringUtils;

import org.json.JSONObject;

public class StorageHandler extends AbstractJsHandler {
    @Override
    public void handle(BaseActivity activity, String actionName, Object params, ResultCallback callback) throws Exception {

        // This check comes before parsing, so without a callback even put requests are ignored.
        if (callback == null) { return; }

        try {
            JSONObject jsonObject = WebUtil.parseJsonObject(params);

            if (jsonObject == null) { return; }

            String key = jsonObject.optString("key");
            String type = jsonObject.optString("type");
            String defValue = jsonObject.optString("default");
            String option = jsonObject.optString("option");
            String value = jsonObject.optString("value");

            // A missing key or type field arrives here as an empty string. So a missing type
            // matches no case, and a missing key reads or writes under the empty key.
            if (type == null || key == null) { return; }

            // Any option other than exactly "put", including a missing one, is treated as a get.
            boolean isPutOption = "put".equals(option);

            // Type names are case-sensitive. "String" is capitalised while the others are lower
            // case, so "string" matches nothing.
            switch (type) {
                case "bool":
                    if (isPutOption) {
                        MmkvStore.putBoolean(key, StringUtils.toBoolean(value));
                    } else {
                        // Each read converts the default with the same StringUtils converter its
                        // put uses for value.
                        boolean def = StringUtils.toBoolean(defValue);
                        callback.onResult("{\"value\":" + MmkvStore.getBoolean(key, def) + "}");
                    }
                    break;
                case "int":
                    if (isPutOption) {
                        MmkvStore.putInt(key, StringUtils.toInt(value));
                    } else {
                        int def = StringUtils.toInt(defValue);
                        callback.onResult("{\"value\":" + MmkvStore.getInt(key, def) + "}");
                    }
                    break;
                case "float":
                    if (isPutOption) {
                        MmkvStore.putFloat(key, StringUtils.toFloat(value));
                    } else {
                        float def = StringUtils.toFloat(defValue);
                        callback.onResult("{\"value\":" + MmkvStore.getFloat(key, def) + "}");
                    }
                    break;
                case "long":
                    if (isPutOption) {
                        MmkvStore.putLong(key, StringUtils.toLong(value));
                    } else {
                        long def = StringUtils.toLong(defValue);
                        callback.onResult("{\"value\":" + MmkvStore.getLong(key, def) + "}");
                    }
                    break;
                case "String":
                    if (isPutOption) {
                        MmkvStore.putString(key, value);
                    } else {
                        // Only the string branch is escaped, with JSONObject.quote, because a
                        // stored string can contain quotes. Numbers and booleans are spliced in as
                        // bare literals. For example, a stored a"b answers {"value":"a\"b"}.
                        callback.onResult("{\"value\":" + JSONObject.quote(MmkvStore.getString(key, defValue)) + "}");
                    }
                    break;
            }
        } catch (Throwable t) {
            // Throwable is caught, so a failure is only logged and the page gets no reply.
            Logger.logError("StorageHandler", "msg=" + t.getMessage());
        }
    }
}
