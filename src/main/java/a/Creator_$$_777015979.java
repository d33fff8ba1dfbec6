/*
 * Registers CmsUrlInterceptor with the application context during start-up. It serves no types
 * through the bridge, because interception returns null for every request. The debug trace line
 * prints only when BridgeHelper.isDebug() is true.
 */
package a;

import android.content.Context;

import app.cms.view.CmsUrlInterceptor;

import com.milania.yitbridge.BridgeHelper;
import com.milania.yitbridge.YitBridgeTrojan;
import com.milania.yitbridge.BridgeInterceptor;

public class Creator_$$_777015979 implements BridgeInterceptor {
    public static final String TAG = "Created by LiMing on 2022/12/27 13:47:27.";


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
        System.out.println("YitBridge.AutoOnCreate::com.dorsavex.modules.v3.util.CMSInterceptor.create(context);");
    }

    CmsUrlInterceptor.register(context);
}

}
