/*
 * Contract for a path handler that takes a context and parameters and reports its outcome through
 * a ResultCallback.
 */
package com.milania.common.callback;

import android.content.Context;

public interface ActionInvoker {
    void invoke(Context context,String path,Object params,ResultCallback callback) throws Exception;
}
