/*
 * Compares the stored guide version with the app's version code to pick a guide status, and stores
 * the new version on the first call that sees it.
 */
package com.milania.common.utils;

import com.milania.utils.MmkvStore;
import com.milania.utils.app.AppUtils;
import com.milania.yitbridge.YitBridgeTrojan;

/**
 * Decides whether the launch shows the guide: the first launch after install shows the new-user
 * guide, the first launch after an update the guide for existing users.
 */
public class GuideUtil {

    public enum GuideStatus {
        NewGuide, OldGuide, NoGuide
    }

    /**
     * Each call after a guide status records the current version, so the guide shows once per
     * install or update. A guide launch also sets "isFirstInstallOrUpdateApp", which keeps the
     * startup ad away on that launch.
     */
    public static GuideStatus getGuideStatus() {
        int current = AppUtils.getVersionCode(YitBridgeTrojan.getApplicationContext());
        int guided = MmkvStore.getInt("guide_version_code", -1);
        // With no stored version, the default -1 is below any real version code. For example,
        // stored 41 and current 42 give OldGuide and store 42, and a second call then returns
        // NoGuide. A downgrade also returns NoGuide.
        if (guided >= current) {
            return GuideStatus.NoGuide;
        }
        MmkvStore.putInt("guide_version_code", current);
        MmkvStore.putString("isFirstInstallOrUpdateApp", String.valueOf(true));
        return guided == -1 ? GuideStatus.NewGuide : GuideStatus.OldGuide;
    }
}
