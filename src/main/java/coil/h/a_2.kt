package coil.h

import android.graphics.Bitmap
import android.os.Build

interface a_2 {

    suspend fun a(ctx: coil.f.a_2, bmp: Bitmap): Bitmap


    companion object {
        /**
         * RGBA_F16 exists only from API 26, so older devices get ARGB_8888 alone.
         */
        internal val VALID_CONFIGS = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                arrayOf(Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16)
            }
            else -> arrayOf(Bitmap.Config.ARGB_8888)
        }
    }
}
