/*
 * Supplies BridgeEventSender instances built by JsBridge, picking the factory overload by the type
 * of the single argument. A Context goes to createBridge(Context) and a Fragment to
 * createBridge(Fragment). Both onCreate overloads are empty.
 */
package a;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.dorsavex.lib.browser.modules.x5web.bridge.JsBridge;
import com.milania.common.callback.BridgeEventSender;
import com.milania.yitbridge.YitBridgeTrojan;
import com.milania.yitbridge.BridgeInterceptor;

@SuppressWarnings("unchecked")
public class Creator_$$_786272639 implements BridgeInterceptor {
    public static final String TAG = "Created by LiMing on 2022/12/27 13:38:47.";


    public static void onCreate() {
        onCreate(YitBridgeTrojan.getApplicationContext());
    }


@Override
public <T> T interception(Class<T> cls, Object... args) {
    // Zero or two arguments, a null argument, or any other argument type match neither branch and
    // return null. An androidx Fragment is not a Context, so only one branch can fire.
    T t = null;

    // com.milania.common.callback.BridgeEventSender
    if (BridgeEventSender.class.equals(cls) && 1 == args.length && (args[0] instanceof Context)) {
t = (T) JsBridge.createBridge((Context) args[0]);
};

    // com.milania.common.callback.BridgeEventSender
    if (BridgeEventSender.class.equals(cls) && 1 == args.length && (args[0] instanceof Fragment)) {
t = (T) JsBridge.createBridge((Fragment) args[0]);
};

    return t;
}


    public static void onCreate(Context context) {
}

}
