/*
 * Process-wide singleton that maps a string type key to a ResultCallback, so one component can
 * register a result handler and another can look it up to deliver the selected media files.
 * Registering the same key again replaces the earlier callback, and getCallback returns null for
 * an unknown key.
 */
package com.dorsavex.module.picker.api;

import com.dorsavex.module.picker.bean.MediaFile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 回调注册中心，按类型管理回调
 */
public class CallbackRegistry {
    private static class SingletonHolder {
        /**
         * Created when getInstance first loads the holder class; class initialization makes this
         * happen only once.
         */
        static CallbackRegistry instance = new CallbackRegistry();
    }
    
    public static CallbackRegistry getInstance() {
        return SingletonHolder.instance;
    }
    
    private Map<String, ResultCallback> callbacks = new HashMap<>(2);
    
    public void register(String type, ResultCallback callback) {
        callbacks.put(type, callback);
    }
    
    public void clearAll() {
        if (!isEmpty()) {
            callbacks.clear();
        }
    }
    
    public ResultCallback getCallback(String type) {
        return callbacks.get(type);
    }

    public boolean isEmpty() {
        return callbacks.isEmpty();
    }

    /**
     * 定义回调接口
     */
    public interface ResultCallback {
        void onResult(String code, ArrayList<MediaFile> files);
    }
}
