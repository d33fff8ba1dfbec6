/*
 * Receives the result of ResourceManager.getAd, which is null when no ad is available.
 */
package com.milania.resource;

import com.dorsavex.m.app.client.api.resp.Api_URDM_ResourceContentEntity;

public interface ResourceCallback {
    void onResourceLoaded(Api_URDM_ResourceContentEntity entity);
}
