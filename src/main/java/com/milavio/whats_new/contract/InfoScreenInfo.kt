/*
 * Holds the title, description and icon resource ids for one info page.
 */
package com.milavio.whats_new.contract

data class InfoScreenInfo(val titleRes: Int, val descriptionRes: Int, val iconRes: Int)
