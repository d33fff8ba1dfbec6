/*
 * Listener that receives an index and the string list changed there.
 */
package com.dorsavex.modules.v3.widget

interface IntStringListener {
    fun onStringListChanged(index: Int, list: ArrayList<String>)
}
