/*
 * Returns the PublishEventHub singleton when Marker is requested with no arguments, and null for
 * any other type or argument count. Neither onCreate overload does start-up work, so only
 * interception matters to the bridge.
 */
package a;

import android.content.Context;

import com.dorsavex.modules.social.publish.PublishEventHub;
import com.milania.common.callback.Marker;
import com.milania.yitbridge.YitBridgeTrojan;
import com.milania.yitbridge.BridgeInterceptor;

@SuppressWarnings("unchecked")
public class Creator_$$_851171706 implements BridgeInterceptor {
    public static final String TAG = "Created by LiMing on 2022/12/27 13:41:07.";


    public static void onCreate() {
        onCreate(YitBridgeTrojan.getApplicationContext());
    }


@Override
public <T> T interception(Class<T> cls, Object... args) {
    T t = null;

    // com.milania.common.callback.Marker
    if (Marker.class.equals(cls) && 0 == args.length) {
t = (T) PublishEventHub.getInstance();
};

    return t;
}


    public static void onCreate(Context context) {
}

}
