/*
 * Callback contract that delivers an activity's request code, result code and result Intent to
 * whoever implements it.
 */
package com.milania.module.flutterlib.page;

import android.content.Intent;

public interface FlutterActivityResultListener {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
