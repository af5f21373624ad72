/*
 * Pairs a title string resource id with an image resource id for one page.
 */
package com.milavio.whats_new.contract.extended

data class ScreenInfo(val titleRes: Int, val imageRes: Int)
