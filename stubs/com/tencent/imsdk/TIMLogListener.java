// Stands in for the Tencent IM SDK's TIMLogListener (com.tencent.imsdk; its native core can't load on a desktop JVM).
package com.tencent.imsdk;

public interface TIMLogListener {
    void log(int level, String tag, String msg);
}
