/*
 * Process-wide key-value store for handing objects from one caller to another: put stores a value
 * in a shared concurrent map, and get returns it at most once, checked against a class, then gone.
 */
package com.milania.navigator.data;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.ConcurrentHashMap;

public class ParamCache {
    private ConcurrentHashMap<String, Object> store = new ConcurrentHashMap<>(8);
    private ParamCache() {

    }

    public static ParamCache getInstance() {
        return CacheHolder.INSTANCE;
    }

    private static class CacheHolder {
        private static final ParamCache INSTANCE = new ParamCache();
    }

    public void put(@NonNull String key, @NonNull Object value){
        // An empty key is dropped silently; ConcurrentHashMap itself rejects a null value with a
        // NullPointerException.
        if(TextUtils.isEmpty(key)){
            return;
        }
        store.put(key, value);
    }

    @Nullable
    public Object remove(@NonNull String key){
        return store.remove(key);
    }

    // Values are taken out of the cache once read
    @Nullable
    public<T> T get(@NonNull String key, @NonNull Class<T> clazz){
        if(TextUtils.isEmpty(key)){
            return null;
        }
        // The entry is removed before the type check, so a value of the wrong class is lost:
        // put("id", 5) then get("id", String.class) returns null and empties the slot.
        Object obj = remove(key);
        if(obj != null && clazz.isInstance(obj)){
            return (T)obj;
        }
        return null;
    }
}
