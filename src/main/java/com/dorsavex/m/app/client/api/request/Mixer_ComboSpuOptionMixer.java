/*
 * Builds a gateway call for the merged spec picker data and reads the reply as an
 * Api_SPUOPTIONMIXER_ComboSpuOptionMixer_SpuOptionMixer.
 */
package com.dorsavex.m.app.client.api.request;

import com.google.gson.JsonObject;
import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.api.resp.Api_SPUOPTIONMIXER_ComboSpuOptionMixer_SpuOptionMixer;

/**
 * Merges a combo's SKU info and the product detail it depends on into the spec picker data.
 */
public class Mixer_ComboSpuOptionMixer extends ApiCall<Api_SPUOPTIONMIXER_ComboSpuOptionMixer_SpuOptionMixer> {

    public Mixer_ComboSpuOptionMixer() {
        // The constructor adds no parameters, so the call carries only the method name and origin
        // set here.
        super("mixer.comboSpuOptionMixer", 0);
        setOrigin("api-gateway");
    }

    @Override
    protected Api_SPUOPTIONMIXER_ComboSpuOptionMixer_SpuOptionMixer getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_SPUOPTIONMIXER_ComboSpuOptionMixer_SpuOptionMixer::deserialize);
    }
}
