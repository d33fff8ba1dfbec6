/*
 * Adds start-up work for one module without serving any type, so interception always returns null.
 * onCreate calls MineModuleInitializer.registerInterceptors after an optional debug trace. It is
 * reached directly or through the no-argument form, which looks up the application context from
 * YitBridgeTrojan.
 */
package a;

import android.content.Context;

import com.dorsavex.lib.modules.mine.MineModuleInitializer;
import com.milania.yitbridge.BridgeHelper;
import com.milania.yitbridge.YitBridgeTrojan;
import com.milania.yitbridge.BridgeInterceptor;

public class Creator_$$_2121207895 implements BridgeInterceptor {
    public static final String TAG = "Created by LiMing on 2022/12/27 13:38:00.";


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
        System.out.println("YitBridge.AutoOnCreate::com.dorsavex.lib.modules.mine.MineApplication.onCreate(context);");
    }

    MineModuleInitializer.registerInterceptors(context);
}

}
