/*
 * Records Activities that requested IM login by identity hash. When an Activity exits,
 * checkDoLogout removes that Activity's hash and returns true only if no registered Activity
 * remains.
 */
package app.im

import android.app.Activity
import com.milania.utils.Logger

object ImLoginManager {
    private val loginHashes: MutableSet<Int?> = LinkedHashSet()

    fun loginIm(activity: Activity) {
        addIMLoginHashCode(System.identityHashCode(activity))
        Logger.logDebug("IMLoginManager", "loginIm,activity:" + activity::class.simpleName)
    }

    fun checkDoLogout(activity: Activity): Boolean {
        Logger.logDebug("IMLoginManager", "start checkDoLogout,activity:" + activity::class.simpleName)
        return checkDoLogout(System.identityHashCode(activity))
    }

    /**
     * An empty set returns false before any removal, so a second check after the last Activity
     * left gives false; with set {5}, an unregistered hash 9 also gives false.
     */
    private fun checkDoLogout(hash: Int): Boolean {
        var quit = false
        if (loginHashes.size > 0) {
            Logger.logDebug("IMLoginManager", "checkDoLogout,imLoginActivityFragments:$loginHashes")
            loginHashes.remove(hash)
            Logger.logDebug("IMLoginManager", "checkDoLogout,imLoginActivityFragments:$loginHashes,return " + (loginHashes.size == 0))
            if (loginHashes.size == 0) {
                quit = true
            }
        } else {
            Logger.logDebug("IMLoginManager", "imLoginActivityFragments is empty,checkDoLogout return $quit")
        }
        return quit
    }

    private fun addIMLoginHashCode(hashCode: Int) {
        loginHashes.add(hashCode)
    }
}
