/*
 * Holds one lazily created, process-wide instance, built with double-checked locking on a volatile
 * field. Its listener list is handed out directly, so callers add and remove entries on the shared
 * list itself.
 */
package com.dorsavex.modules.social.publish;

import com.milania.common.callback.Marker;

import java.util.ArrayList;
import java.util.List;

public class PublishEventHub implements Marker {
    private volatile static PublishEventHub instance;

    public static Marker getInstance() {
        if (instance == null) {
            synchronized (PublishEventHub.class) {
                if (instance == null) {
                    instance = new PublishEventHub();
                }
            }
        }
        return instance;
    }

    private volatile List<Object> listeners = new ArrayList<>();

    public List<Object> getListeners() {
        return listeners;
    }
}
