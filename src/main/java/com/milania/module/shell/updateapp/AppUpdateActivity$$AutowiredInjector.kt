/*
 * Fills AppUpdateActivity's public fields from string extras in the launch intent. The cast ties
 * it to that activity, and it must run before onCreate reads the fields.
 */
package com.milania.module.shell.updateapp

import com.milania.utils.StringUtils
import router.core.autowired.api.Injector

class `AppUpdateActivity$$AutowiredInjector` : Injector {
    /**
     * The callers' keys differ from the fields: download_url fills downloadUrl and force_update
     * ("1" or "0") fills forceUpdate.
     */
    override fun inject(obj: Any) {
        val t = obj as AppUpdateActivity
        t.newVersion = StringUtils.nullToEmpty(t.intent.getStringExtra("newVersion"))
        t.comments = StringUtils.nullToEmpty(t.intent.getStringExtra("comments"))
        t.downloadUrl = StringUtils.nullToEmpty(t.intent.getStringExtra("download_url"))
        // Only the exact string "1" sets the flag; "0", "true" or a missing extra all give false.
        t.forceUpdate = "1" == t.intent.getStringExtra("force_update")
    }
}
