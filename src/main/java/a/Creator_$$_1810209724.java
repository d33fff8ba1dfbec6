/*
 * Hooks the common base layer into the bridge. interception hands out the AppSession singleton
 * whenever TrackingParams is requested with no arguments. onCreate performs two start-up steps
 * with the application context, each preceded by a trace line that prints only when
 * BridgeHelper.isDebug() is true.
 */
package a;

import android.content.Context;

import com.milania.common.action.ActionHandler;
import com.milania.common.base.app.AppLifecycle;
import com.milania.common.base.app.AppSession;
import com.milania.common.tracking.TrackingParams;
import com.milania.yitbridge.BridgeHelper;
import com.milania.yitbridge.YitBridgeTrojan;
import com.milania.yitbridge.BridgeInterceptor;

@SuppressWarnings("unchecked")
public class Creator_$$_1810209724 implements BridgeInterceptor {
    public static final String TAG = "Created by LiMing on 2022/12/27 13:35:33.";


    public static void onCreate() {
        onCreate(YitBridgeTrojan.getApplicationContext());
    }


@Override
public <T> T interception(Class<T> cls, Object... args) {
    T t = null;

    // com.milania.common.tracking.TrackingParams
    if (TrackingParams.class.equals(cls) && 0 == args.length) {
t = (T) AppSession.getInstance();
};

    return t;
}


    public static void onCreate(Context context) {

    if (BridgeHelper.isDebug()) {
        System.out.println("YitBridge.AutoOnCreate::com.milania.common.yitaction.BaseActionInterceptor.onCreate(context);");
    }

    // Both registrations get the same context and run in this fixed order. An exception from
    // ActionHandler.register propagates out before AppLifecycle.register is reached.
    ActionHandler.register(context);

    if (BridgeHelper.isDebug()) {
        System.out.println("YitBridge.AutoOnCreate::com.milania.common.base.app.BaseApplication.onCreate(context);");
    }

    AppLifecycle.register(context);
}

}
