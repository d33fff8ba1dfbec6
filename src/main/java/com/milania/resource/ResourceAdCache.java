/*
 * Caches ad resource entities per resource id in memory, seeded from JSON copies stored through
 * AdPrefs and refreshed from ResourceApi. prefetch first loads disk copies for ids not yet held,
 * then hands a network fetch to ThreadUtils.postToMain. Entities whose first material is an image
 * or launch-screen image enter the map, and are persisted, only after Glide finishes preloading an
 * image. Other entities are stored as soon as the response arrives. obtainAd picks one material,
 * gates it on minimum interval, validity period and, for launch screens, a windowed frequency cap.
 * It then returns a single-material copy. reportMaterial drops the whole resource from memory and
 * disk.
 */
package com.milania.resource;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.dorsavex.m.app.client.api.resp.Api_BoolResp;
import com.dorsavex.m.app.client.api.resp.Api_URDM_MaterialContentEntity;
import com.dorsavex.m.app.client.api.resp.Api_URDM_ResourceContentEntity;
import com.dorsavex.m.app.client.api.resp.Api_URDM_ResourceContentResponse;
import com.dorsavex.m.app.client.facade.EmptyCallback;
import com.dorsavex.m.app.client.facade.SimpleMsg;
import com.milania.resource.ad.AdPrefs;
import com.milania.resource.ad.AdShowPrefs;
import com.milania.resource.api.ResourceApi;
import com.milania.resource.rotation.MaterialRotation;
import com.milania.utils.DateUtil;
import com.milania.utils.GsonUtil;
import com.milania.utils.Logger;
import com.milania.utils.StringUtils;
import com.milania.utils.ThreadUtils;
import com.milania.yitbridge.YitBridgeTrojan;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class ResourceAdCache {
    /**
     * Keys are resource ids. Values come from disk, from a response without image material, or
     * from a response whose image finished preloading.
     */
    private final Map<String, Api_URDM_ResourceContentEntity> entries = new HashMap<>(10);

    private void preloadFromDisk(Context context, List<String> resourceIds) {
        for (String resourceId : resourceIds) {
            // An entry already in memory wins over the disk copy.
            if (!entries.containsKey(resourceId)) {
                Api_URDM_ResourceContentEntity entity = readFromDisk(context, resourceId);
                if (entity != null) {
                    // Stored under the resourceId inside the parsed JSON, not under the requested
                    // id.
                    entries.put(entity.resourceId, entity);
                }
            }
        }
    }

    private ResourceAdCache() {
    }

    /**
     * Image-backed resources are always requested again, even when cached, so their images get
     * re-preloaded. Non-image resources already in memory are skipped.
     */
    private void fetchResources(final Context context, final List<String> resourceIds) {
        final List<String> toFetch = new ArrayList<>(resourceIds);
        for (String resourceId : resourceIds) {
            // Example: ids [a, b], with a cached as non-image and b cached as image, gives toFetch
            // [b].
            if (entries.containsKey(resourceId) && !hasImageMaterial(entries.get(resourceId))) {
                toFetch.remove(resourceId);
            }
        }
        if (StringUtils.isEmpty(toFetch)) {
            return;
        }
        ResourceApi.fetchResources(toFetch, new EmptyCallback<Api_URDM_ResourceContentResponse>() {
            @Override
            public void onSuccess(Api_URDM_ResourceContentResponse rsp) {
                // Runs before the new entities are handled, so ids requested but missing from the
                // response are purged first.
                removeStaleEntries(context, rsp, toFetch);
                if (rsp != null && rsp.resourceContentEntityList != null && rsp.resourceContentEntityList.size() > 0) {
                    for (Api_URDM_ResourceContentEntity entity : rsp.resourceContentEntityList) {
                        // Clears the stored JSON for every returned id; image entities are written
                        // back only by a successful preload, so a failed image load leaves no disk
                        // copy.
                        AdPrefs.removeFilename(context, entity.resourceId);
                        if (isLaunchScreen(entity)) {
                            logDebug("" + GsonUtil.toJson(MaterialRotation.obtain(entity)));
                        }
                        // The in-memory entry for an image resource is not replaced here;
                        // preloadImage replaces it once any of its images is ready.
                        if (hasImageMaterial(entity)) {
                            if (entity.materialEntityList != null) {
                                for (Api_URDM_MaterialContentEntity exist : entity.materialEntityList) {
                                    if (exist == null) {
                                        continue;
                                    }
                                    String imageUrl = getImageUrl(exist);
                                    preloadImage(context, entity, imageUrl);
                                }
                            }
                        } else {
                            // Non-image entities are kept only in memory and are never persisted.
                            entries.put(entity.resourceId, entity);
                        }
                    }
                }
            }

            @Override
            public void onFailed(SimpleMsg failMsg) {
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Decided from the first material alone; a list whose first item is "imageMaterialContent"
     * counts as image-backed whatever follows.
     */
    private boolean hasImageMaterial(Api_URDM_ResourceContentEntity entity) {
        if (entity != null && entity.materialEntityList != null && entity.materialEntityList.size() > 0) {
            String materialAttrObjectName = entity.materialEntityList.get(0).materialAttrObjectName;
            return "launchScreenMaterialContent".equals(materialAttrObjectName) || "imageMaterialContent".equals(materialAttrObjectName);
        }
        return false;
    }

    /**
     * Like hasImageMaterial, this looks only at the first material.
     */
    private boolean isLaunchScreen(Api_URDM_ResourceContentEntity entity) {
        if (entity != null && entity.materialEntityList != null && entity.materialEntityList.size() > 0) {
            String materialAttrObjectName = entity.materialEntityList.get(0).materialAttrObjectName;
            return "launchScreenMaterialContent".equals(materialAttrObjectName);
        }
        return false;
    }

    /**
     * Returns null for any other material type, and preloadImage then skips the load.
     */
    private String getImageUrl(Api_URDM_MaterialContentEntity exist) {
        if (exist != null) {
            if ("launchScreenMaterialContent".equals(exist.materialAttrObjectName)) {
                return exist.launchScreenMaterialContent.imgUrl;
            } else if ("imageMaterialContent".equals(exist.materialAttrObjectName)) {
                return exist.imageMaterialContent.imgUrl;
            }
        }
        return null;
    }

    /**
     * An empty or missing response list removes nothing, so cached and persisted entries survive
     * an empty reply.
     */
    private void removeStaleEntries(Context context, Api_URDM_ResourceContentResponse rsp, List<String> resourceIds) {
        if (rsp == null || rsp.resourceContentEntityList == null || rsp.resourceContentEntityList.isEmpty() || resourceIds == null || resourceIds.isEmpty()) {
            return;
        }
        List<String> fetched = new ArrayList<>();
        for (Api_URDM_ResourceContentEntity entity : rsp.resourceContentEntityList) {
            fetched.add(entity.resourceId);
        }
        // Example: requested [a, b], response [a], so b is removed from disk and from memory.
        for (String resourceId : resourceIds) {
            if (fetched.contains(resourceId)) {
                continue;
            }
            AdPrefs.removeFilename(context, resourceId);
            entries.remove(resourceId);
        }
    }

    /**
     * Returns null when nothing is stored or the JSON fails to parse, so preloadFromDisk simply
     * skips that id.
     */
    private Api_URDM_ResourceContentEntity readFromDisk(Context context, String resourceId) {
        String jsonString = AdPrefs.getFilename(context, resourceId);
        if (!TextUtils.isEmpty(jsonString)) {
            Gson gson = new Gson();
            try {
                return gson.fromJson(jsonString, Api_URDM_ResourceContentEntity.class);
            } catch (Exception e) {
                Logger.reportException("adagent-getAdsFromDisk", e);
            }
        }
        return null;
    }

    /**
     * A negative windowSize or maxWindowFreq turns the cap off.
     */
    private static boolean checkWindowFrequency(Context context, String resourceId, Api_URDM_MaterialContentEntity materialContentEntity) {
        if (materialContentEntity.displayStrategyEntity.windowSize < 0 || materialContentEntity.displayStrategyEntity.maxWindowFreq < 0) {
            return true;
        }
        // Example: windowSize 24 means the window ends 86,400,000 ms after the first show; past
        // that point the record is reset and the ad is allowed.
        long now = DateUtil.getCurrentTime();
        long firstShowTime = AdShowPrefs.getFirstShowTime(context, resourceId, materialContentEntity.materialId);
        long showCount = AdShowPrefs.getShowCount(context, resourceId, materialContentEntity.materialId);
        // 窗口时长以小时为单位，转换为毫秒
        if (now > firstShowTime + materialContentEntity.displayStrategyEntity.windowSize * 3600 * 1000L) {
            resetDisplayRecord(context, resourceId, materialContentEntity.materialId);
            return true;
        }
        // Inside the window, maxWindowFreq 3 with 2 shows allows the ad, and with 3 shows refuses
        // it.
        return showCount < materialContentEntity.displayStrategyEntity.maxWindowFreq;
    }

    /**
     * Loads the image into Glide's caches with DiskCacheStrategy.ALL, without a view target.
     */
    private void preloadImage(final Context context, final Api_URDM_ResourceContentEntity resourceEntity, String imgUrl) {
        if (TextUtils.isEmpty(imgUrl)) {
            return;
        }
        RequestBuilder<Drawable> requestBuilder = Glide.with(context)
                .load(imgUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        requestBuilder.listener(new RequestListener<Drawable>() {
            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // Each material that loads re-stores the same entity, so the first successful
                // image already makes the resource available.
                entries.put(resourceEntity.resourceId, resourceEntity);
                AdPrefs.setFilename(context, resourceEntity.resourceId, GsonUtil.toJson(resourceEntity));
                // Returning true tells Glide the listener handled the result.
                return true;
            }

            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // A failed image leaves the entity out of both the map and the disk.
                return false;
            }
        });
        requestBuilder.preload();
    }

    static void logDebug(String message) {
        logMessage(message);
    }

    /**
     * The holder class is initialized on first use, giving one shared instance.
     */
    public static ResourceAdCache getInstance() {
        return InstanceHolder.INSTANCE;
    }

    void prefetch(List<String> resourceIds) {
        Context context = YitBridgeTrojan.getApplicationContext();
        // Disk copies go in first, so obtainAd can serve a stored entity before the network
        // answers.
        preloadFromDisk(context, resourceIds);
        fetchInBackground(context, resourceIds);
    }

    /**
     * Calls fetchResources through a Runnable given to ThreadUtils.postToMain instead of calling
     * it directly.
     */
    private void fetchInBackground(final Context context, final List<String> resourceIds) {
        ThreadUtils.postToMain(new Runnable() {
            @Override
            public void run() {
                fetchResources(context, resourceIds);
            }
        });
    }

    /**
     * The server call's result is ignored. The cached and stored entry is removed at once, so the
     * next obtainAd for this id triggers a refetch.
     */
    void reportMaterial(Context context, final String resourceId, String materialId) {
        try {
            ResourceApi.notInterested(resourceId, materialId, new EmptyCallback<Api_BoolResp>() {
            });
            AdPrefs.removeFilename(context, resourceId);
            entries.remove(resourceId);
        } catch (Exception ex) {
            Logger.reportException("", ex);
        }
    }

    /**
     * Zeroes the resource's last-show time and the material's show count.
     */
    private static void resetDisplayRecord(Context context, String resourceId, String materialId) {
        AdShowPrefs.setLastShowTime(context, resourceId, 0L);
        AdShowPrefs.setShowCount(context, resourceId, materialId, 0);
    }

    private static void logMessage(String message) {
        if (message != null) {
            com.milania.utils.Logger.info("yt_msg", message);
        }
    }

    /**
     * Returns null when nothing qualifies or an exception is caught. An uncached id also returns
     * null now but schedules a fetch for later calls.
     */
    Api_URDM_ResourceContentEntity obtainAd(Context context, String resourceId) {
        Api_URDM_ResourceContentEntity availableEntity = null;
        try {
            if (entries.containsKey(resourceId)) {
                Api_URDM_ResourceContentEntity resourceContentEntity = entries.get(resourceId);
                // A non-image entity skips every display check and is returned as the stored
                // instance itself.
                if (hasImageMaterial(resourceContentEntity)) {
                    boolean launchScreen = isLaunchScreen(resourceContentEntity);
                    MaterialRotation rotation = null;
                    Api_URDM_MaterialContentEntity materialContentEntity = null;
                    // Launch screens use the material named by the rotation's current id and fall
                    // back to the first material if none matches.
                    if (launchScreen) {
                        rotation = MaterialRotation.obtain(resourceContentEntity);
                        for (Api_URDM_MaterialContentEntity materialContentEntity1 : resourceContentEntity.materialEntityList) {
                            if (materialContentEntity1.materialId.equals(rotation.current)) {
                                logMessage("当前显示广告：" + rotation.current);
                                materialContentEntity = materialContentEntity1;
                                break;
                            }
                        }
                        if (materialContentEntity == null) {
                            materialContentEntity = resourceContentEntity.materialEntityList.get(0);
                        }
                    } else if (resourceContentEntity.materialEntityList != null) {
                        materialContentEntity = resourceContentEntity.materialEntityList.get(0);
                    }
                    // The material must pass the minimum interval, then lie strictly between
                    // startTime and endTime; a time equal to either bound is rejected.
                    if (materialContentEntity != null && isInMinInterval(materialContentEntity)) {
                        Date now = new Date(DateUtil.getCurrentTime());
                        if (now.after(materialContentEntity.startTime) && now.before(materialContentEntity.endTime)) {
                            if (launchScreen) {
                                if (checkWindowFrequency(context, resourceContentEntity.resourceId, materialContentEntity)) {
                                    availableEntity = buildEntityFromMaterial(context, resourceId, materialContentEntity);
                                } else {
                                    logMessage("当前显示广告：windowFreq 超过");
                                }
                            } else {
                                // Non-launch resources reset their display record on every pass,
                                // so a frequency count never builds up for them.
                                resetDisplayRecord(context, resourceContentEntity.resourceId, materialContentEntity.materialId);
                                availableEntity = buildEntityFromMaterial(context, resourceContentEntity.resourceId, materialContentEntity);
                            }

                            if (availableEntity != null) {
                                // The copy carries only resourceId and one material, so closable
                                // is copied over from the cached entity.
                                availableEntity.closable = resourceContentEntity.closable;
                            }
                        } else {
                            if (launchScreen) {
                                logMessage("当前显示广告：失效");
                            }
                        }
                    } else {
                        if (launchScreen) {
                            logMessage("当前显示广告：MiniInterval失败");
                        }
                    }
                    if (launchScreen) {
                        if (availableEntity == null) {
                            logMessage("广告返回素材：无");
                        } else {
                            logMessage("" + availableEntity.materialEntityList.get(0).materialId);
                        }
                        // The rotation advances on every launch-screen call, even when no ad was
                        // returned, so the next call tries the next material.
                        rotation.advance(resourceContentEntity);
                    }
                } else {
                    availableEntity = resourceContentEntity;
                }
            } else {
                List<String> resourceIds = new ArrayList<>();
                resourceIds.add(resourceId);
                fetchInBackground(context, resourceIds);
            }
        } catch (Exception ex) {
            Logger.reportException("", ex);
        }
        return availableEntity;
    }

    /**
     * A last time of 0 means the material has never been recorded and always passes.
     */
    private static boolean isInMinInterval(Api_URDM_MaterialContentEntity materialContentEntity) {
        long last = AdShowPrefs.getMaterialLastTime(YitBridgeTrojan.getApplicationContext(), materialContentEntity.materialId);
        // Example: minInterval 30 and a last show 20,000 ms ago gives 20,000 < 30,000, so the
        // material is refused.
        long now = DateUtil.getCurrentTime();
        // 数据需要乘以1000转换为mills
        return last == 0 || now - last >= materialContentEntity.displayStrategyEntity.minInterval * 1000;
    }

    /**
     * The serialize and deserialize round trip gives the caller a separate material object from
     * the cached one.
     */
    private Api_URDM_ResourceContentEntity buildEntityFromMaterial(Context context, String resourceId, Api_URDM_MaterialContentEntity material) {
        Api_URDM_ResourceContentEntity entity = new Api_URDM_ResourceContentEntity();
        try {
            entity.resourceId = resourceId;
            entity.materialEntityList = new ArrayList<>();

            Api_URDM_MaterialContentEntity materialCopy = Api_URDM_MaterialContentEntity.deserialize(material.serialize());

            entity.materialEntityList.add(materialCopy);
        } catch (Exception e) {
            // If copying fails, the entity is still returned, with resourceId set and an empty
            // material list.
            e.printStackTrace();
        }
        return entity;
    }

    private static final class InstanceHolder {
        private static final ResourceAdCache INSTANCE = new ResourceAdCache();
    }
}
