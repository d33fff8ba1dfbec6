/*
 * Keeps a process-wide list of live activities in creation order, which the lifecycle callbacks
 * append to on create and remove from on destroy, so registerLifecycleCallbacks must run before
 * the list holds anything. The last element counts as the top. previousActivity and the page-path
 * lookups read from the second-to-last entry backwards, comparing only the path parts of parsed
 * page URLs.
 */
package com.milania.common.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.milania.common.base.BaseActivity
import com.milania.utils.app.ActivityLifecycleHelper
import java.net.URL
import java.util.LinkedList

/**
 * Activity栈管理
 */
object ActivityStack {

  /**
   * Entries are never reordered, so an activity brought back to the front keeps its creation
   * position.
   */
  private val activityStack = LinkedList<Activity>()

  /**
   * With A, B and C created in that order, previous is B and top is C; fewer than two entries
   * gives null.
   */
  val previousActivity: Activity? get() = if (activityStack.size < 2) null else activityStack[activityStack.size - 2]
  val topActivity: Activity? get() = if (activityStack.size < 1) null else activityStack[activityStack.size - 1]

  fun registerLifecycleCallbacks(application: Application) {
    application.registerActivityLifecycleCallbacks(LifecycleCallbacks())
  }

  private fun addActivity(activity: Activity) {
    activityStack.add(activity)
  }

  private fun removeActivity(activity: Activity) {
    activityStack.remove(activity)
  }

  /**
   * 检查前一页面页面路径是否为第一个参数指定的页面路径
   */
  fun isPreviousPage(pagePath: String?): Boolean {
    try {
      if (activityStack.size < 2) return false
      val previousActivity = activityStack[activityStack.size - 2]
      if (previousActivity is BaseActivity) {
        // A null or unparsable URL throws here and the catch returns false; host and query are
        // ignored, only paths are compared.
        val pageJumpBakUrl = URL(pagePath)
        val previousUrl = URL(previousActivity.getCurrentPageUrl())
        return pageJumpBakUrl.path == previousUrl.path
      }
    } catch (e: Exception) {
    }
    return false
  }

  /**
   * 从activity task的后向栈路径中寻找path参数中包含的path。如果找不到则返回空字符串
   *
   * @param pageURLs 要匹配的页面URL列表
   */
  fun findPreviousPagePath(pageURLs: List<URL>): String {
    try {
      if (activityStack.size < 2) return ""
      // Walks from just below the top toward the oldest, so the nearest match wins; a single URL
      // failing to parse ends the whole search with an empty string.
      for (i in activityStack.size - 2 downTo 0) {
        val activity = activityStack[i]
        if (activity is BaseActivity) {
          val previousUrl = URL(activity.getCurrentPageUrl())
          val originalPathUrl = pageURLs.firstOrNull { previousUrl.path == it.path }
          val originalPath = originalPathUrl?.path
          if (!originalPath.isNullOrEmpty()) {
            return originalPath
          }
        }
      }
    } catch (e: Exception) {
    }
    return ""
  }

  fun finishAll() {
    while (!activityStack.isEmpty()) {
      // pop takes from the head, so activities finish oldest first; each leaves the list before
      // finish, so its later destroy callback finds nothing to remove.
      val activity = activityStack.pop()
      activity?.finish()
    }
  }

  class LifecycleCallbacks : ActivityLifecycleHelper() {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
      super.onActivityCreated(activity, savedInstanceState)
      addActivity(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
      super.onActivityDestroyed(activity)
      removeActivity(activity)
    }
  }
}
