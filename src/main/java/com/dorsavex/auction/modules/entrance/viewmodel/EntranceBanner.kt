/*
 * Holds four nullable banner strings, null by default and settable only within the class.
 */
package com.dorsavex.auction.modules.entrance.viewmodel

class EntranceBanner {
    var imgUrl: String? = null
        private set
    var title: String? = null
        private set
    var moreTip: String? = null
        private set
    var ruleSpm: String? = null
        private set
}
