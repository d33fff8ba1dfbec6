/*
 * Lets a web page write or read the locally stored city selection held by AddressPicker. When
 * "action" is "set", the ids and names in the "value" object are copied into a new CityInfo and
 * stored. When it is "get", the stored fields and their save time come back as JSON. Any other
 * action does nothing.
 */
package com.dorsavex.lib.browser.modules.x5web.bridge.handlers;

import com.dorsavex.lib.browser.modules.x5web.bridge.AbstractJsHandler;
import com.dorsavex.lib.browser.modules.x5web.c.WebUtil;
import com.milania.common.base.BaseActivity;
import com.milania.common.callback.ResultCallback;
import com.milania.common.modules.address.AddressPicker;
import com.milania.common.modules.address.CityInfo;

import org.json.JSONObject;

public class AddressHandler extends AbstractJsHandler {

    @Override
    public void handle(final BaseActivity context, String action, Object data, ResultCallback result) throws Exception {
        if (context != null) {
            JSONObject jsonObject = WebUtil.parseJsonObject(data);
            if (jsonObject != null) {
                if ("set".equals(jsonObject.optString("action"))) {
                    JSONObject jStr = jsonObject.optJSONObject("value");
                    CityInfo cityInfo = new CityInfo();
                    // Missing fields fall back to 0 from optLong and to an empty string from
                    // optString, so a partial "value" still stores a CityInfo.
                    cityInfo.setAddressId(jStr.optLong("addressId"));
                    cityInfo.setPriviceId(jStr.optString("province_code"));
                    cityInfo.setPrivinceName(jStr.optString("province_name"));
                    cityInfo.setCityId(jStr.optString("city_code"));
                    cityInfo.setCityName(jStr.optString("city_name"));
                    AddressPicker.setLocalCityInfo(cityInfo);
                } else if ("get".equals(jsonObject.optString("action"))) {
                    CityInfo cityInfo = AddressPicker.getLocalCityInfo();
                    if (cityInfo != null) {
                        JSONObject json = new JSONObject();
                        json.put("addressId", cityInfo.getAddressId());
                        json.put("province_code", cityInfo.getPriviceId());
                        json.put("province_name", cityInfo.getPrivinceName());
                        json.put("city_code", cityInfo.getCityId());
                        json.put("city_name", cityInfo.getCityName());
                        json.put("setTime", cityInfo.getSavaTime());
                        // The keys match the ones "set" reads, so a page can pass a "get" result
                        // straight back into "set".
                        result.onResult(json.toString());
                    } else {
                        // When no city is stored, the answer is an empty string, not an empty
                        // object.
                        result.onResult("");
                    }
                }
            }
        }
    }
}
