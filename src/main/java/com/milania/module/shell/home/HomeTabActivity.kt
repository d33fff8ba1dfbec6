/*
 * Builds the home tabs once the YitConfig callback delivers the tab list. The callback creates or
 * reuses one fragment per entry and adds all of them hidden in a single transaction. It then shows
 * the chosen fragment and connects the TabLayout. From then on selectTab is the one path that
 * switches the visible fragment, whether from a tab tap, a new intent or another caller. It keeps
 * mTabSelectIndex, mTabFragments, tabKeys and the bar's tabs in step, all indexed by config
 * position. onNewIntent reuses the running screen to jump to a tab by key, and Back is intercepted
 * for the double-press exit.
 */
package com.milania.module.shell.home

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.milania.common.base.BaseActivity
import com.milania.common.utils.ToastUtils
import com.milania.config.YitConfig
import com.milania.module.shell.R
import org.json.JSONArray
import org.json.JSONObject

/**
 * Home screen: one fragment per entry of the ABTEST config [getTabConfigKey], shown one at a time
 * above a bottom tab bar. An entry reads
 * `{"title": "首页", "switch_tab_key": "home", "fragment": "<Fragment class>", "arguments": {..}}`;
 * the fragment class needs a no-argument constructor, and the arguments become its Bundle
 * (booleans as booleans, anything else as a string). The intent extra "switch_tab_key" picks the
 * tab to show; without it the first tab shows. Two Backs within 2 s close the screen.
 */
open class HomeTabActivity : BaseActivity() {

    /**
     * The tab fragments in config order, so index i belongs to config entry i.
     */
    val mTabFragments: MutableList<Fragment> = ArrayList()

    /**
     * Index of the tab on show.
     */
    var mTabSelectIndex = 0
        /**
         * Written only by this class, in initTabs and selectTab.
         */
        private set

    /**
     * The switch_tab_key of each entry, by config index; optString stores an empty string for an
     * entry without a key.
     */
    private val tabKeys: MutableList<String> = ArrayList()
    private lateinit var tabLayout: TabLayout
    /**
     * Time in ms of the last Back that showed the warning; the start value of 0 makes the first
     * Back always warn, since now - 0 exceeds 2000.
     */
    private var lastBackPressTime = 0L

    /**
     * Key of the ABTEST config that lists the tabs.
     */
    open fun getTabConfigKey(): String = "homeTabConfig.json"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.yit_shell_activity_home_tab)
        // Must be set before the config callback runs, because initTabs adds the tabs to it.
        tabLayout = findViewById<View>(R.id.tl_bottom) as TabLayout
        // The tabs exist only after this callback; until then mTabFragments is empty and selectTab
        // ignores every index.
        YitConfig.getConfig(YitConfig.Type.ABTEST, getTabConfigKey()) { config ->
            initTabs(config.jsonArray)
        }
    }

    private fun initTabs(tabs: JSONArray) {
        val fragmentManager = supportFragmentManager
        // One transaction covers every tab and is committed at the end, so all fragments are added
        // and hidden together.
        val transaction = fragmentManager.beginTransaction()
        for (i in 0 until tabs.length()) {
            val tab = tabs.optJSONObject(i)
            // A fragment that the system restored after the process was killed is used again.
            val tag = "home_tab_$i"
            var fragment = fragmentManager.findFragmentByTag(tag)
            if (fragment == null) {
                fragment = fragmentManager.fragmentFactory.instantiate(classLoader, tab.optString("fragment"))
                // The arguments are set before the transaction adds the fragment, because a
                // Fragment's arguments cannot be replaced once its state is saved. A restored
                // fragment skips this step and keeps the arguments it was saved with.
                fragment.arguments = toBundle(tab.optJSONObject("arguments"))
                transaction.add(R.id.fl_home_tab_content, fragment, tag)
            }
            // Every tab starts hidden, restored ones included, so only the tab shown below is
            // visible.
            transaction.hide(fragment)
            mTabFragments.add(fragment)
            tabKeys.add(tab.optString("switch_tab_key"))
            // Passing false stops the bar from selecting each tab as it is added; the chosen tab
            // is selected after the commit.
            tabLayout.addTab(tabLayout.newTab().setText(tab.optString("title")), false)
        }
        if (mTabFragments.isEmpty()) {
            // With no entries the transaction is still committed, but no tab is shown and no
            // listener is attached, so selectTab ignores every index.
            transaction.commitNowAllowingStateLoss()
            return
        }

        // Without the extra, or with a key no tab has, the first tab shows.
        mTabSelectIndex = maxOf(tabKeys.indexOf(intent.getStringExtra("switch_tab_key") ?: ""), 0)
        transaction.show(mTabFragments[mTabSelectIndex])
        // commitNow runs the transaction before it returns, so the fragments exist when the bar
        // selects its tab. Allowing state loss lets a late config callback commit even after the
        // state is saved.
        transaction.commitNowAllowingStateLoss()
        // Selected before the listener is attached, so this first selection does not call
        // selectTab.
        tabLayout.getTabAt(mTabSelectIndex)?.select()
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // fromUser is true because the bar has already marked the tab; refresh is false,
                // so the tab's view is kept.
                selectTab(tab.position, true, false)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
    }

    /**
     * Shows the tab at index; an index outside the tabs is ignored. fromUser means a tap on the
     * tab bar, which has marked the tab already; otherwise the bar is moved here. With refresh the
     * tab's view is built again even when it is on show, so it reads arguments merged in since.
     */
    fun selectTab(index: Int, fromUser: Boolean, refresh: Boolean) {
        // Example with three tabs: index -1 (a key that indexOf did not find) or 3 returns at
        // once, as does the index on show without refresh.
        if (index !in mTabFragments.indices || (index == mTabSelectIndex && !refresh)) {
            return
        }
        val fragment = mTabFragments[index]
        // Hides the tab on show and shows the target. When both are the same, as with a refresh of
        // the current tab, hiding and then showing leaves it visible.
        val transaction = supportFragmentManager.beginTransaction()
            .hide(mTabFragments[mTabSelectIndex])
            .show(fragment)
        if (refresh) {
            // Detaching and attaching destroy and rebuild the fragment's view but keep the same
            // instance and its arguments.
            transaction.detach(fragment).attach(fragment)
        }
        // This does not run at once; the switch happens when the main thread processes the
        // transaction.
        transaction.commitAllowingStateLoss()
        // Set before the bar moves, so the bar's selection callback finds the tab on show.
        mTabSelectIndex = index
        if (!fromUser) {
            // Selecting on the bar fires onTabSelected, which calls selectTab again with the same
            // index. That second call returns early because mTabSelectIndex already matches.
            tabLayout.getTabAt(index)?.select()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so that later getIntent calls see the new extras.
        setIntent(intent)
        val key = intent.getStringExtra("switch_tab_key")
        if (TextUtils.isEmpty(key)) {
            // No key means the first tab, rebuilt even if it is already on show.
            selectTab(0, false, true)
        } else {
            // An unknown key gives -1, which selectTab ignores, so the current tab stays as it
            // was.
            selectTab(tabKeys.indexOf(key), false, true)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Only the key-down of Back is handled here; every other key goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            val now = System.currentTimeMillis()
            // The first Back only warns; a second one within 2000 ms closes the screen.
            if (now - lastBackPressTime > 2000L) {
                ToastUtils.showToastWithDuration2(this, "再按一次退出程序", Toast.LENGTH_SHORT)
                lastBackPressTime = now
            } else {
                ToastUtils.cancelToast(this)
                finish()
            }
            // Back is consumed in both branches, so it never falls through to the default finish.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Example: {"showTitle": true, "id": 12} gives showTitle as a boolean and id as the string
     * "12"; a null object gives an empty Bundle.
     */
    private fun toBundle(arguments: JSONObject?): Bundle {
        val bundle = Bundle()
        arguments?.keys()?.forEach { key ->
            val value = arguments.opt(key)
            if (value is Boolean) {
                bundle.putBoolean(key, value)
            } else {
                bundle.putString(key, value.toString())
            }
        }
        return bundle
    }
}
