package coil.f

import android.graphics.Bitmap
import android.os.Build
import androidx.collection.ArraySet

class b : a_2 {

    fun a(i: Int) {
        throw NullPointerException()
    }

    companion object {

        private fun getDefaultAllowedConfigs(): Set<Bitmap.Config> {
            val result: MutableSet<Bitmap.Config> = ArraySet()
            result.addAll(Bitmap.Config.values())

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                result -= Bitmap.Config.HARDWARE
            }

            return result
        }
    }
}
