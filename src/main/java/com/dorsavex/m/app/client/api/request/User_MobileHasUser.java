/*
 * Builds a check of whether a mobile number already has a user; every input comes through setters:
 * a ttk, a serialised bind-account request and the current login type.
 */
package com.dorsavex.m.app.client.api.request;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.LocalException;
import com.dorsavex.m.app.client.api.resp.Api_USER_BindAccountRequest;
import com.dorsavex.m.app.client.api.resp.Api_USER_MobileUserResp;
import com.google.gson.JsonObject;

/**
 * Asks whether a mobile number already belongs to a user.
 */
public class User_MobileHasUser extends ApiCall<Api_USER_MobileUserResp> {

    public User_MobileHasUser() {
        super("user.mobileHasUser", 0);
        setOrigin("api-gateway");
    }

    public void setTtk(String ttk) {
        if (ttk != null) {
            params.put("ttk", ttk);
        }
    }

    public void setAccountRequest(Api_USER_BindAccountRequest accountRequest) {
        // serialize runs when this setter is called, so a null accountRequest or a serialize
        // failure throws a LocalException with SERIALIZE_ERROR here rather than later.
        try {
            params.put("accountRequest", accountRequest.serialize().toString());
        } catch (Exception e) {
            throw new LocalException("SERIALIZE_ERROR", LocalException.SERIALIZE_ERROR, e);
        }
    }

    /**
     * A null login type leaves the key unset.
     */
    public void setCurLoginType(String curLoginType) {
        if (curLoginType != null) {
            params.put("curLoginType", curLoginType);
        }
    }

    @Override
    protected Api_USER_MobileUserResp getResult(JsonObject jsonObject) {
        return read(jsonObject, Api_USER_MobileUserResp::deserialize);
    }
}
