/*
 * Runs ArtisanSdk.init with the application context as this entry's only job. interception returns
 * null for every request, so the class contributes start-up work and no types. The debug trace
 * prints only when BridgeHelper.isDebug() is true.
 */
package a;

import android.content.Context;

import app.artisan.ArtisanSdk;

import com.milania.yitbridge.BridgeHelper;
import com.milania.yitbridge.YitBridgeTrojan;
import com.milania.yitbridge.BridgeInterceptor;

public class Creator_$$_443797359 implements BridgeInterceptor {
    public static final String TAG = "Created by LiMing on 2022/12/27 13:40:22.";


    public static void onCreate() {
        onCreate(YitBridgeTrojan.getApplicationContext());
    }


@Override
public <T> T interception(Class<T> cls, Object... args) {
    T t = null;

    return t;
}


    public static void onCreate(Context context) {

    if (BridgeHelper.isDebug()) {
        System.out.println("YitBridge.AutoOnCreate::com.dorsavex.module.Initlizer.create(context);");
    }

    ArtisanSdk.init(context);
}

}
