/*
 * Builds the combo.checkComboEffective call for one combo id and a list of chosen SKU options, and
 * reads the reply as a BoolResp. The id is sent as text and the options as one JSON array string.
 */
package com.dorsavex.m.app.client.api.request;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.LocalException;
import com.dorsavex.m.app.client.api.resp.Api_BoolResp;
import com.dorsavex.m.app.client.api.resp.Api_COMBO_ComboSpuCheckedOption;

import java.util.List;

/**
 * Checks whether a combo with the chosen options is still on offer.
 */
public class Combo_CheckComboEffective extends ApiCall<Api_BoolResp> {

    public Combo_CheckComboEffective(int comboId, List<Api_COMBO_ComboSpuCheckedOption> options) {
        super("combo.checkComboEffective", 0);
        setOrigin("api-gateway");
        try {
            // The id is put first, but if the options then fail to serialize, the constructor
            // throws anyway, so no call with only an id is returned.
            params.put("comboId", String.valueOf(comboId));
            JsonArray optionsArray = new JsonArray();
            // Options keep their list order. An empty list sends "[]", and a null list or null
            // element throws and is wrapped below.
            for (Api_COMBO_ComboSpuCheckedOption item : options) {
                optionsArray.add(item.serialize());
            }
            params.put("options", optionsArray.toString());
        } catch (Exception e) {
            // All failures in this block share the SERIALIZE_ERROR code, so the id step and the
            // options step cannot be told apart by the code alone.
            throw new LocalException("SERIALIZE_ERROR", LocalException.SERIALIZE_ERROR, e);
        }
    }

    @Override
    protected Api_BoolResp getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_BoolResp::deserialize);
    }
}
