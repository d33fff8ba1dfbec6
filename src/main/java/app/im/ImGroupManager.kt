/*
 * Tracks, per group id, which Activity or Fragment instances joined that group, keyed by
 * System.identityHashCode so that separate instances count separately. The add methods put a hash
 * into the group's set. The checkDoQuit methods remove the caller's hash and return true once that
 * set is empty, so only the last holder to leave is told to quit. The shared map has no
 * synchronization.
 */
package app.im

import android.app.Activity
import androidx.fragment.app.Fragment
import com.milania.utils.Logger

object ImGroupManager {
    /**
     * Maps a group id to the identity hashes of its current holders; a set that becomes empty
     * stays in the map, so later checks on that group keep returning true.
     */
    private val groupHashes: LinkedHashMap<String, MutableSet<Int?>> = LinkedHashMap()

    fun checkDoQuitActivity(groupId: String, activity: Activity): Boolean {
        Logger.logDebug("IMGroupManager", "start checkDoQuitIMGroup,activity:" + activity::class.simpleName)
        return checkDoQuitIMGroup(groupId, System.identityHashCode(activity))
    }

    fun checkDoQuitFragment(groupId: String, fragment: Fragment): Boolean {
        Logger.logDebug("IMGroupManager", "start checkDoQuitIMGroup,fragment:" + fragment::class.simpleName)
        return checkDoQuitIMGroup(groupId, System.identityHashCode(fragment))
    }

    /**
     * Returns true only if the group is known and its set is empty after removal; with set {7},
     * hash 9 removes nothing and gives false, while an already empty set gives true again.
     */
    private fun checkDoQuitIMGroup(groupId: String, hash: Int): Boolean {
        var quit = false
        if (groupHashes.containsKey(groupId)) {
            val hashCodes: MutableSet<Int?>? = groupHashes[groupId]
            Logger.logDebug("IMGroupManager", "checkDoQuitIMGroup hashCodes:$hashCodes")
            if (hashCodes != null) {
                hashCodes.remove(hash)
                Logger.logDebug("IMGroupManager", "imGroupIds is contains groupId:" + groupId + ",hashCodes size:" + hashCodes.size + ",checkDoQuitIMGroup return " + (hashCodes.size == 0))
                if (hashCodes.size == 0) {
                    quit = true
                }
            } else {
                Logger.logDebug("IMGroupManager", "imGroupIds is contains groupId:" + groupId + ",hashCodes is null,checkDoQuitIMGroup return " + false)
            }
        } else {
            Logger.logDebug("IMGroupManager", "imGroupIds is not contains groupId:" + groupId + ",checkDoQuitIMGroup return " + false)
        }
        return quit
    }

    fun addActivityGroup(groupId: String, activity: Activity) {
        addIMGroup(groupId, System.identityHashCode(activity))
        Logger.logDebug("IMGroupManager", "addIMGroup,groupId:" + groupId + ",activity:" + activity::class.simpleName)
    }

    fun addFragmentGroup(groupId: String, fragment: Fragment) {
        addIMGroup(groupId, System.identityHashCode(fragment))
        Logger.logDebug("IMGroupManager", "addIMGroup,groupId:" + groupId + ",fragment:" + fragment::class.simpleName)
    }

    /**
     * Reuses the group's set, or creates an insertion-ordered one when it is missing or null;
     * adding the same instance twice keeps a single entry, so one check removes it.
     */
    private fun addIMGroup(groupId: String, hashCode: Int) {
        var hashCodes: MutableSet<Int?>?
        if (groupHashes.containsKey(groupId)) {
            hashCodes = groupHashes[groupId]
            if (hashCodes == null) {
                hashCodes = LinkedHashSet()
            }
        } else {
            hashCodes = LinkedHashSet()
        }
        hashCodes.add(hashCode)
        groupHashes[groupId] = hashCodes
    }
}
