/*
 * Debug-only logging of an OkHttp request together with its form-encoded query and response, plus
 * a helper that joins the method names of a batch of ApiCalls with "|". logRequest builds a JSON
 * record of URL, parsed query parameters, headers, method and protocol. It logs that record under
 * a tag ending in the "_mt" parameter value, then logs the URL-decoded response separately.
 */
package com.dorsavex.mobile.app.client.util;

import android.net.Uri;

import com.dorsavex.m.app.client.ApiCall;
import com.milania.utils.Logger;
import com.milania.yitbridge.BridgeHelper;

import okhttp3.Request;

import org.json.JSONObject;

public class HttpLogger {
    /**
     * Returns at once outside debug or when request is null. Any failure while building the log is
     * caught and logged with the raw query.
     */
    public static void logRequest(Request request, String query, String response) {
        if (!BridgeHelper.isDebug()) {
            return;
        }

        if (request == null) {
            return;
        }

        try {
            response = Uri.decode(response);

            JSONObject log = new JSONObject();
            log.put("url", request.url().toString());

            JSONObject params = null;
            String mt = "";
            if (query != null) {
                params = new JSONObject();
                // Splitting "a=1&b" gives {"a":"1","b":""}. Since only the first two pieces of
                // each split are used, "x=a=b" records x as "a".
                for (String item : query.split("&")) {
                    String[] itemValue = item.split("=");
                    if (itemValue.length > 1) {
                        params.put(itemValue[0], itemValue[1]);
                    } else {
                        params.put(itemValue[0], "");
                    }
                }
                // If the query has no "_mt" parameter, this is an empty string, and the request
                // tag ends in ":".
                mt = params.optString("_mt");
                log.put("params", params);
            }

            JSONObject headerObj = new JSONObject();
            for (int i = 0; i < request.headers().size(); i++) {
                for (Object key : request.headers().names()) {
                    String s = key.toString();
                    headerObj.put(s, request.headers().get(s));
                }
            }
            log.put("headers", headerObj);
            log.put("method", request.method());
            log.put("protocol", request.isHttps() ? "https" : "http");

            Logger.logDebug(":kymjs:http:request:" + mt, Uri.decode(log.toString()));
            Logger.logDebug(":kymjs:http:response:", response);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.logError(":kymjs:http:", "日志解析出现异常" + query);
        }
    }

    /**
     * With names a, b and c the result is "a|b|c", and an empty array gives "". The separator is
     * skipped while the builder is still empty, so names "" then "b" give "b".
     */
    public static String joinMethodNames(ApiCall<?> [] calls) {
        StringBuilder builder = new StringBuilder();
        for(ApiCall<?> apiCall: calls) {
            if (!builder.toString().equals("")) {
                builder.append("|");
            }
            builder.append(apiCall.getMethodName());
        }
        return builder.toString();
    }

    /**
     * Passes the message and throwable straight to Logger.reportException.
     */
    public void logError(String message, Throwable exception) {
        Logger.reportException(message, exception);
    }


}
