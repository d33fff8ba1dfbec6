/*
 * Mutable pair of a nullable value and the isShowOutside flag.
 */
package com.dorsavex.modules.filter

data class MainPageArtFilterValueVM(var isShowOutside: Boolean,var value: String?)
