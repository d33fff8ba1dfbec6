/*
 * At process start, hands this application to the bridge, then calls the creator's trojan and
 * onCreate hooks in that order, and last starts IM with this application.
 */
package com.dorsavex.art;

import android.app.Application;

import com.milania.yitbridge.YitBridgeTrojan;

import a.YitBridge_$$_Creator;
import app.im.ImManager;

/**
 * Process start: gives the bridge the application context, registers the module creators'
 * interceptors, runs each module's start-up and sets up IM.
 */
public class ArtApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        YitBridgeTrojan.init(this);
        YitBridge_$$_Creator.trojan();
        YitBridge_$$_Creator.onCreate();
        // IM is set up in the main process only (init checks it).
        ImManager.getInstance().init(this);
    }
}
