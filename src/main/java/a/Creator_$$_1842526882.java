/*
 * Connects the share module. interception returns ShareServiceImpl.create() when
 * ShareDialogLauncher is requested with no arguments. onCreate passes the application context to
 * ShareGuard.checkAndCollapse as its only start-up step.
 */
package a;

import android.content.Context;

import com.dorsavex.modules.share.ShareServiceImpl;
import com.dorsavex.modules.share.ShareGuard;
import com.milania.common.callback.ShareDialogLauncher;
import com.milania.yitbridge.BridgeHelper;
import com.milania.yitbridge.YitBridgeTrojan;
import com.milania.yitbridge.BridgeInterceptor;

@SuppressWarnings("unchecked")
public class Creator_$$_1842526882 implements BridgeInterceptor {
    public static final String TAG = "Created by LiMing on 2022/12/27 13:37:14.";


    public static void onCreate() {
        onCreate(YitBridgeTrojan.getApplicationContext());
    }


@Override
public <T> T interception(Class<T> cls, Object... args) {
    // Null comes back for any other class or any non-empty argument list.
    T t = null;

    // com.milania.common.callback.ShareDialogLauncher
    if (ShareDialogLauncher.class.equals(cls) && 0 == args.length) {
t = (T) ShareServiceImpl.create();
};

    return t;
}


    public static void onCreate(Context context) {

    // Trace output appears only when BridgeHelper.isDebug() is true; the guard call runs
    // regardless.
    if (BridgeHelper.isDebug()) {
        System.out.println("YitBridge.AutoOnCreate::com.dorsavex.modules.share.Initlizer.create(context);");
    }

    ShareGuard.checkAndCollapse(context);
}

}
