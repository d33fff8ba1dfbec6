/*
 * Starts screens for a result from a fragment without a view and routes each result back to the
 * callback registered with it. Each start call stores its callback under a fresh request code and
 * launches through a Postcard or an Intent from this fragment. onActivityResult removes the
 * callback for the returned code and calls it once. The map lives only in this fragment instance,
 * so a recreated fragment starts with no callbacks.
 */
package com.milania.common.utils.activityresult;

import android.content.Intent;
import android.util.SparseArray;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.milania.navigator.Postcard;

/**
 * A headless fragment that starts screens for a result and hands each result to the callback
 * registered with its request.
 */
public class RouterFragment extends Fragment {
    private final SparseArray<ActivityResultHelper.OnResultCallback> callbacks = new SparseArray<>();
    /** Fragments may only use the low 16 bits of a request code. */
    private int nextRequestCode = 1;

    public void startForResult(Postcard postcard, ActivityResultHelper.OnResultCallback callback) {
        postcard.navigateFragmentForResult(this, register(callback));
    }

    public void startForResult(Intent intent, ActivityResultHelper.OnResultCallback callback) {
        startActivityForResult(intent, register(callback));
    }

    private int register(ActivityResultHelper.OnResultCallback callback) {
        int requestCode = nextRequestCode;
        // The code cycles through 1..65535: 65534 goes to 65535, and 65535 % 65535 + 1 gives 1.
        // Zero is never used, and the code stays within 16 bits.
        nextRequestCode = nextRequestCode % 0xFFFF + 1;
        callbacks.put(requestCode, callback);
        return requestCode;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ActivityResultHelper.OnResultCallback callback = callbacks.get(requestCode);
        // The callback is removed before it runs, so each one runs at most once, even if it starts
        // another request.
        callbacks.remove(requestCode);
        if (callback != null) {
            callback.onResult(resultCode, data);
        }
    }
}
