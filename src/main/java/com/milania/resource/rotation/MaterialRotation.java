/*
 * Keeps, per resource, a rotation order of material ids and the id currently due, stored through
 * AdPrefs. obtain loads the saved order, reconciles it with the resource's active highest-priority
 * materials and saves it; advance moves current on and saves again. New ids are shuffled and
 * inserted before current.
 */
package com.milania.resource.rotation;

import androidx.annotation.NonNull;

import com.dorsavex.m.app.client.api.resp.Api_URDM_MaterialContentEntity;
import com.dorsavex.m.app.client.api.resp.Api_URDM_ResourceContentEntity;
import com.milania.resource.ad.AdPrefs;
import com.milania.utils.DateUtil;
import com.milania.utils.GsonUtil;
import com.milania.utils.Logger;
import com.milania.utils.StringUtils;
import com.milania.yitbridge.YitBridgeTrojan;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class MaterialRotation {
    private List<String> materialIds = new ArrayList<>();
    public String current;

    /**
     * resource must be non-null, since its resourceId is read before updateMaterials checks it.
     */
    public synchronized static MaterialRotation obtain(Api_URDM_ResourceContentEntity resource) {
        MaterialRotation mo = AdPrefs.getShowOrder(YitBridgeTrojan.getApplicationContext(), resource.resourceId);
        if (mo == null) mo = new MaterialRotation();
        mo.updateMaterials(resource);
        AdPrefs.setShowOrder(YitBridgeTrojan.getApplicationContext(), resource.resourceId, mo);
        return mo;
    }

    private synchronized void updateMaterials(Api_URDM_ResourceContentEntity resource) {
        if (resource == null || StringUtils.isEmpty(resource.materialEntityList)) return;

        // Keeps only active materials of the highest priority, e.g. active EXTERNAL (7) and INNER
        // (3) leave only the EXTERNAL ids; since maxPriority starts at 0, other types count only
        // when neither is active.
        int maxPriority = 0;
        List<String> pMaterialIds = new ArrayList<>();
        for (Api_URDM_MaterialContentEntity material : resource.materialEntityList) {
            if (!isActive(material)) continue;
            int p = priorityOf(material);
            if (p > maxPriority) {
                pMaterialIds.clear();
                pMaterialIds.add(material.materialId);
                maxPriority = p;
            } else if (p == maxPriority) {
                pMaterialIds.add(material.materialId);
            }
        }

        // removeMaterial deletes by value and does nothing while current is null or absent;
        // walking backwards keeps unvisited indices stable.
        for (int i = materialIds.size() - 1; i >= 0; i--) {
            if (!pMaterialIds.contains(materialIds.get(i))) {
                removeMaterial(materialIds.get(i));
            }
        }
        List<String> newMaterialIds = new ArrayList<>();
        for (String id : pMaterialIds) {
            if (!materialIds.contains(id)) newMaterialIds.add(id);
        }
        Collections.shuffle(newMaterialIds);

        for (String id : newMaterialIds) {
            addMaterial(id);
        }
    }

    private int getCurPos() {
        return indexOf(current);
    }

    /**
     * Requires a nonempty order, since the modulo divides by its size. Example: [a, b, c] with
     * current c at 2 gives (2 + 1) % 3 = 0, so current becomes a; an absent current gives index 0.
     */
    public synchronized void advance(@NonNull Api_URDM_ResourceContentEntity resource) {
        int curPos = getCurPos();
        current = materialIds.get((curPos + 1) % materialIds.size());
        AdPrefs.setShowOrder(YitBridgeTrojan.getApplicationContext(), resource.resourceId, this);
        Logger.info("yt_msg", "显示广告结束后更新顺序：" + GsonUtil.toJson(this));
    }

    private int priorityOf(Api_URDM_MaterialContentEntity material) {
        if ("EXTERNAL".equals(material.deliveryType))
            return 7;
        else if ("INNER".equals(material.deliveryType))
            return 3;
        else
            return 0;
    }

    private boolean isActive(Api_URDM_MaterialContentEntity material) {
        Date now = new Date(DateUtil.getCurrentTime());
        return now.after(material.startTime) && now.before(material.endTime);
    }

    /**
     * Inserts just before current, or at the front when current is absent; a null current becomes
     * the new id. Example: [a, b, c] with current b plus d gives [a, d, b, c], so d shows after c
     * and a.
     */
    public void addMaterial(String mid) {
        int curPos = getCurPos();
        if (curPos - 1 < 0) {
            if (current == null) current = mid;
            materialIds.add(0, mid);
        } else {
            materialIds.add(curPos, mid);
        }
    }

    /**
     * Removing current first moves it to the next id, wrapping: [a, b, c] with current c sets
     * current to a; removing the only id sets it to null.
     */
    public void removeMaterial(String mid) {
        int curPos = getCurPos();
        if (curPos < 0) return;
        int index = indexOf(mid);
        if (index < 0) return;
        if (mid.equals(current)) {
            if (materialIds.size() == 1) {
                current = null;
            } else {
                curPos++;
                if (curPos >= materialIds.size()) curPos = 0;
                current = materialIds.get(curPos);
            }

        }
        materialIds.remove(mid);
    }

    private int indexOf(String mid) {
        for (int i = 0; i < materialIds.size(); i++) {
            if (materialIds.get(i).equals(mid)) return i;
        }
        return -1;
    }
}
