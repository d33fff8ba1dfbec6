/*
 * Serves two interface types through the bridge and has no start-up work. interception returns
 * ImageUploader.create() for StringListTransformer and ImageSaver.get() for Sharer, each only when
 * no arguments are passed. Both onCreate overloads do nothing.
 */
package a;

import android.content.Context;

import com.dorsavex.imagepicker.transfer.ImageSaver;
import com.dorsavex.imagepicker.transfer.ImageUploader;
import com.milania.common.callback.Sharer;
import com.milania.common.callback.StringListTransformer;
import com.milania.yitbridge.YitBridgeTrojan;
import com.milania.yitbridge.BridgeInterceptor;

@SuppressWarnings("unchecked")
public class Creator_$$_1687187544 implements BridgeInterceptor {
    public static final String TAG = "Created by LiMing on 2022/12/27 13:37:27.";


    public static void onCreate() {
        onCreate(YitBridgeTrojan.getApplicationContext());
    }


    @Override
    public <T> T interception(Class<T> cls, Object... args) {
        // The checks are separate ifs, but a class equals at most one of the two types. So at most
        // one assignment happens, and anything else returns null.
        T t = null;

        // com.milania.common.callback.StringListTransformer
        if (StringListTransformer.class.equals(cls) && 0 == args.length) {
            t = (T) ImageUploader.create();
        }
        ;

        // com.milania.common.callback.Sharer
        if (Sharer.class.equals(cls) && 0 == args.length) {
            t = (T) ImageSaver.get();
        }
        ;

        return t;
    }


    public static void onCreate(Context context) {
    }

}
