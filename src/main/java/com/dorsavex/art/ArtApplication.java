package com.dorsavex.art;

import android.app.Application;

import com.milania.yitbridge.YitBridgeTrojan;

import a.YitBridge_$$_Creator;

/**
 * Process start: gives the bridge the application context, registers the module creators'
 * interceptors and runs each module's start-up.
 */
public class ArtApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        YitBridgeTrojan.init(this);
        YitBridge_$$_Creator.trojan();
        YitBridge_$$_Creator.onCreate();
    }
}
