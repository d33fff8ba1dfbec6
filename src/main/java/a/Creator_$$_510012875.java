/*
 * Installs FlutterSetup with the application context during start-up and serves no types, since
 * interception returns null for every request. The no-argument onCreate takes the context from
 * YitBridgeTrojan. The trace line appears only when BridgeHelper.isDebug() is true.
 */
package a;

import android.content.Context;

import com.milania.module.flutterlib.FlutterSetup;
import com.milania.yitbridge.BridgeHelper;
import com.milania.yitbridge.YitBridgeTrojan;
import com.milania.yitbridge.BridgeInterceptor;

public class Creator_$$_510012875 implements BridgeInterceptor {
    public static final String TAG = "Created by LiMing on 2022/12/27 14:10:43.";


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
        System.out.println("YitBridge.AutoOnCreate::com.milania.module.flutterlib.FlutterModuleApplication.onCreate(context);");
    }

    FlutterSetup.install(context);
}

}
