/*
 * Connects the search module. interception returns SearchWordProvider.get() when SearchWordLoader
 * is requested with no arguments. onCreate hands the context to SearchModuleInitializer.init, and
 * the no-argument form first looks the context up through YitBridgeTrojan.
 */
package a;

import android.content.Context;

import com.dorsavex.modules.search.SearchModuleInitializer;
import com.dorsavex.modules.search.util.SearchWordProvider;
import com.milania.common.callback.SearchWordLoader;
import com.milania.yitbridge.BridgeHelper;
import com.milania.yitbridge.YitBridgeTrojan;
import com.milania.yitbridge.BridgeInterceptor;

@SuppressWarnings("unchecked")
public class Creator_$$_165128387 implements BridgeInterceptor {
    public static final String TAG = "Created by LiMing on 2022/12/27 13:46:29.";


    public static void onCreate() {
        onCreate(YitBridgeTrojan.getApplicationContext());
    }


@Override
public <T> T interception(Class<T> cls, Object... args) {
    T t = null;

    // com.milania.common.callback.SearchWordLoader
    if (SearchWordLoader.class.equals(cls) && 0 == args.length) {
t = (T) SearchWordProvider.get();
};

    return t;
}


    public static void onCreate(Context context) {

    // The trace prints only when BridgeHelper.isDebug() is true; the init call below runs
    // regardless.
    if (BridgeHelper.isDebug()) {
        System.out.println("YitBridge.AutoOnCreate::com.dorsavex.modules.search.SearchInitializer.onCreate(context);");
    }

    SearchModuleInitializer.init(context);
}

}
