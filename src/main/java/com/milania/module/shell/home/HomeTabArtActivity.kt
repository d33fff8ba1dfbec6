/*
 * Changes only the config key, so the art tab list drives all the tab behaviour inherited from
 * HomeTabActivity.
 */
package com.milania.module.shell.home

/**
 * Home screen of the art platform ("52"): the same tab screen with the art tab list.
 */
open class HomeTabArtActivity : HomeTabActivity() {

    override fun getTabConfigKey(): String = "homeTabConfigArt.json"
}
