/*
 * Lets a test wait for a facade callback. await pumps the main looper up to 1000 rounds with 10 ms
 * sleeps between them, about ten seconds at most, and fails with "no answer" unless onSuccess or
 * onFailed has set done. The fields are volatile so a callback thread's writes are seen by the
 * waiting test.
 */
package com.dorsavex.auction

import android.os.Looper
import com.dorsavex.m.app.client.facade.EmptyCallback
import com.dorsavex.m.app.client.facade.SimpleMsg
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/** Records what a facade call delivers on the main thread. */
class Answer<T> : EmptyCallback<T>() {
    @Volatile var success: T? = null
    @Volatile var failed: SimpleMsg? = null
    @Volatile private var done = false

    override fun onSuccess(t: T) {
        success = t
        done = true
    }

    override fun onFailed(msg: SimpleMsg) {
        failed = msg
        done = true
    }

    fun await(): Answer<T> {
        for (i in 0 until 1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done) break
            Thread.sleep(10)
        }
        assertTrue("no answer", done)
        return this
    }
}
