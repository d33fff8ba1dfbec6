/*
 * Registers one module with the bridge. interception answers a no-argument request for
 * PosterShareLauncher with PosterShareProvider.create(), and onCreate starts the module through
 * ProductInfoInitializer.init. The no-argument onCreate supplies the application context from
 * YitBridgeTrojan.
 */
package a;

import android.content.Context;

import com.dorsavex.modules.productinfo.PosterShareProvider;
import com.dorsavex.modules.productinfo.ProductInfoInitializer;
import com.milania.common.callback.PosterShareLauncher;
import com.milania.yitbridge.BridgeHelper;
import com.milania.yitbridge.YitBridgeTrojan;
import com.milania.yitbridge.BridgeInterceptor;

@SuppressWarnings("unchecked")
public class Creator_$$_1553086778 implements BridgeInterceptor {
    public static final String TAG = "Created by LiMing on 2022/12/27 13:39:12.";


    public static void onCreate() {
        onCreate(YitBridgeTrojan.getApplicationContext());
    }


@Override
public <T> T interception(Class<T> cls, Object... args) {
    // For any other class, or for any arguments at all, t stays null and the method returns null.
    T t = null;

    // com.milania.common.callback.PosterShareLauncher
    if (PosterShareLauncher.class.equals(cls) && 0 == args.length) {
t = (T) PosterShareProvider.create();
};

    return t;
}


    public static void onCreate(Context context) {

    if (BridgeHelper.isDebug()) {
        System.out.println("YitBridge.AutoOnCreate::com.dorsavex.modules.productinfo.ProductInfoApplication.create(context);");
    }

    ProductInfoInitializer.init(context);
}

}
