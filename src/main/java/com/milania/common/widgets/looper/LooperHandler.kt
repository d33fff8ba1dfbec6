/*
 * A plain Handler subclass bound to whatever Looper the caller passes in.
 */
package com.milania.common.widgets.looper

import android.os.Handler
import android.os.Looper

class LooperHandler(looper: Looper) : Handler(looper)
