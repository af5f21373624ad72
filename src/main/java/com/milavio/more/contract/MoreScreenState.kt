/*
 * Content of the More screen: the three item lists default to each type's allItems, userProfile
 * stays null until supplied, and appName has no default, so every caller must pass it.
 */
package com.milavio.more.contract

import com.milavio.more.menuitems.MoreItem
import com.milavio.more.menuitems.MorePrivacyItem
import com.milavio.more.menuitems.MoreRecommendedItem

data class MoreScreenState(
    val menuItems: List<MoreItem> = MoreItem.allItems,
    val privacyItems: List<MorePrivacyItem> = MorePrivacyItem.allItems,
    val recommendedItems: List<MoreRecommendedItem> = MoreRecommendedItem.allItems,
    val userProfile: ProfileData? = null,
    val appName: String,
    val appVersion: String = "1.0.0",
)
