/*
 * Copies string extras from the launch intent into GuideActivity's fields. The cast means it works
 * only on that activity, and it must run before the fields are read.
 */
package com.milania.module.shell.guide

import com.milania.utils.StringUtils
import router.core.autowired.api.Injector

class `GuideActivity$$AutowiredInjector` : Injector {
    /**
     * Flags arrive as the strings "true" or "false"; a missing flag keeps the field's value. The
     * welcome screen's keys differ from the fields: isNewUser fills useNewGuide and hideJumpBtn
     * fills hideSkipButton.
     */
    override fun inject(obj: Any) {
        val t = obj as GuideActivity
        t.useNewGuide = StringUtils.toBooleanOrDefault(t.intent.getStringExtra("isNewUser"), t.useNewGuide)
        t.hideSkipButton = StringUtils.toBooleanOrDefault(t.intent.getStringExtra("hideJumpBtn"), t.hideSkipButton)
        t.hideExperienceButton = StringUtils.toBooleanOrDefault(t.intent.getStringExtra("hideExperienceButton"), t.hideExperienceButton)
        // Unlike the flags, targetUrl has no default: the field is always replaced by whatever
        // nullToEmpty returns for the extra.
        t.targetUrl = StringUtils.nullToEmpty(t.intent.getStringExtra("targetUrl"))
    }
}
