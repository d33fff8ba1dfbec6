/*
 * Asks YitConfig to preload the quick-login settings file under its ABTEST type. Nothing is
 * returned or awaited here.
 */
package com.milania.common.utils;

import com.milania.config.YitConfig;

/**
 * Settings of the quick login, which the login page reads through YitConfig.
 */
public class QuickLoginConfig {

    /**
     * Fetches the settings in the background, so the login page finds them cached.
     */
    public static void loadQuickLoginConfig() {
        YitConfig.preload(YitConfig.Type.ABTEST, "quickLoginConfig.json");
    }
}
