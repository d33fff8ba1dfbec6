/*
 * Provides a public entry point over the ResourceAdCache singleton and supplies each call with the
 * application context from YitBridgeTrojan. getAd works synchronously: it asks the cache and calls
 * back before returning.
 */
package com.milania.resource;

import android.content.Context;

import com.dorsavex.m.app.client.api.resp.Api_URDM_ResourceContentEntity;
import com.milania.yitbridge.YitBridgeTrojan;

import java.util.Arrays;

public class ResourceManager {

    public static ResourceManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void prefetch(String... resourceIds) {
        // With no ids, the list is empty and nothing is loaded or fetched.
        ResourceAdCache.getInstance().prefetch(Arrays.asList(resourceIds));
    }

    public void getAd(String resourceId, ResourceCallback resourceCallback) {
        Context context = YitBridgeTrojan.getApplicationContext();
        Api_URDM_ResourceContentEntity entity = ResourceAdCache.getInstance().obtainAd(context, resourceId);
        // The callback also runs with a null entity when no ad qualified or the id was not cached
        // yet.
        if (resourceCallback != null) {
            resourceCallback.onResourceLoaded(entity);
        }
    }

    public void reportMaterial(String resourceId, String materialId) {
        Context context = YitBridgeTrojan.getApplicationContext();
        // Removes the whole resource from the cache, not just this material.
        ResourceAdCache.getInstance().reportMaterial(context, resourceId, materialId);
    }

    private static final class InstanceHolder {
        private static final ResourceManager INSTANCE = new ResourceManager();
    }
}
