/*
 * Serves PrePathProvider through the bridge by returning NavigatorImpl.getNavigator() when that
 * type is requested with no arguments; any other request yields null. Both onCreate overloads do
 * no work, so the no-argument form only costs the context lookup.
 */
package a;

import android.content.Context;

import com.milania.navigator.NavigatorImpl;
import com.milania.navigator.h.PrePathProvider;
import com.milania.yitbridge.YitBridgeTrojan;
import com.milania.yitbridge.BridgeInterceptor;

@SuppressWarnings("unchecked")
public class Creator_$$_715535712 implements BridgeInterceptor {
    public static final String TAG = "Created by LiMing on 2022/11/21 15:31:27.";


    public static void onCreate() {
        onCreate(YitBridgeTrojan.getApplicationContext());
    }


@Override
public <T> T interception(Class<T> cls, Object... args) {
    T t = null;

    // com.milania.navigator.h.PrePathProvider
    if (PrePathProvider.class.equals(cls) && 0 == args.length) {
t = (T) NavigatorImpl.getNavigator();
};

    return t;
}


    public static void onCreate(Context context) {
}

}
