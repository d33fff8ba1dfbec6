/*
 * Fills ImagePickerActivity's public fields from the string extras of its intent, parsing numbers
 * and flags.
 */
package com.dorsavex.imagepicker

import com.milania.utils.StringUtils
import router.core.autowired.api.Injector

class `ImagePickerActivity$$AutowiredInjector` : Injector {
    /**
     * The navigator sends numbers and flags as strings; a missing one keeps the field's value.
     */
    override fun inject(obj: Any) {
        val t = obj as ImagePickerActivity
        t.type = StringUtils.toIntOrDefault(t.intent.getStringExtra("type"), t.type)
        t.isUploadImage = StringUtils.toBooleanOrDefault(t.intent.getStringExtra("isUploadImage"), t.isUploadImage)
        // Plain string fields are copied as they are, so a missing extra leaves them null rather
        // than at their old value.
        t.uploadType = t.intent.getStringExtra("uploadType")
        t.imageCount = StringUtils.toIntOrDefault(t.intent.getStringExtra("imageCount"), t.imageCount)
        t.mCheckedImages = t.intent.getStringExtra("mCheckedImages")
    }
}
