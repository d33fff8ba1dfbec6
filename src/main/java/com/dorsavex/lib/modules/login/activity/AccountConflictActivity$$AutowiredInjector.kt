/*
 * Fills AccountConflictActivity's eleven fields directly from string extras, with no conversion. A
 * missing extra sets its field to null rather than keeping an earlier value. The extra keys differ
 * from the field names, so renaming either side means changing this mapping.
 */
package com.dorsavex.lib.modules.login.activity

import router.core.autowired.api.Injector

class `AccountConflictActivity$$AutowiredInjector` : Injector {
    /**
     * LoginH5Navigator.openAccountConflict sends the bound account as wait* and the current one as
     * now*, and the binding token as "mobileToken".
     */
    override fun inject(obj: Any) {
        val t = obj as AccountConflictActivity
        val i = t.intent
        t.avatarUrl = i.getStringExtra("waitThumb")
        t.nickName = i.getStringExtra("waitName")
        t.registerTime = i.getStringExtra("waitTime")
        t.wechatNumber = i.getStringExtra("waitNumber")
        t.mobileNumber = i.getStringExtra("waitMobile")
        t.nowAvatarUrl = i.getStringExtra("nowThumb")
        t.nowNickName = i.getStringExtra("nowName")
        t.nowRegisterTime = i.getStringExtra("nowTime")
        t.nowWechatNumber = i.getStringExtra("nowNumber")
        t.nowMobileNumber = i.getStringExtra("nowMobile")
        t.mobileToken = i.getStringExtra("mobileToken")
    }
}
