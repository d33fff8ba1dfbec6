/*
 * Plugs one module into the bridge. interception answers three interface types, each requested
 * with no arguments, by calling factory methods on ShellCallbacks. onCreate runs the module's
 * start-up through AppInitializer. The no-argument onCreate gets the application context from
 * YitBridgeTrojan and passes it to the Context overload.
 */
package a;

import android.content.Context;

import com.milania.module.shell.AppInitializer;
import com.milania.module.shell.ShellCallbacks;
import com.milania.utils.report.ErrorReporter;
import com.milania.yitbridge.BridgeHelper;
import com.milania.yitbridge.YitBridgeTrojan;
import com.milania.yitbridge.BridgeInterceptor;
import com.dorsavex.m.app.client.facade.bridge.FacadeCallback;
import com.dorsavex.m.app.client.facade.bridge.RequestFacade;

@SuppressWarnings("unchecked")
public class Creator_$$_1464722947 implements BridgeInterceptor {
    public static final String TAG = "Created by LiMing on 2022/12/27 13:48:26.";


    public static void onCreate() {
        onCreate(YitBridgeTrojan.getApplicationContext());
    }


@Override
public <T> T interception(Class<T> cls, Object... args) {
    // No branch matches any other class or any non-empty argument list, so t stays null and null
    // is returned. A class equals at most one of the three types, so at most one assignment
    // happens.
    T t = null;

    // com.dorsavex.m.app.client.facade.bridge.FacadeCallback
    if (FacadeCallback.class.equals(cls) && 0 == args.length) {
t = (T) ShellCallbacks.createClientCallback();
};

    // com.milania.utils.report.ErrorReporter
    if (ErrorReporter.class.equals(cls) && 0 == args.length) {
t = (T) ShellCallbacks.createCrashReporter();
};

    // com.dorsavex.m.app.client.facade.bridge.RequestFacade
    if (RequestFacade.class.equals(cls) && 0 == args.length) {
t = (T) ShellCallbacks.createClientFacade();
};

    return t;
}


    public static void onCreate(Context context) {

    // The trace line prints only when BridgeHelper.isDebug() returns true; the init call runs
    // either way.
    if (BridgeHelper.isDebug()) {
        System.out.println("YitBridge.AutoOnCreate::com.milania.module.shell.AppInitliazer.onCreate(context);");
    }

    AppInitializer.init(context);
}

}
