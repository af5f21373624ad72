/*
 * Actions the More screen can raise: the three tap cases each carry the tapped menu, privacy or
 * recommended item, OnSupport carries an Android Context, and the rest are plain objects with no
 * data.
 */
package com.milavio.more.contract

import android.content.Context
import com.milavio.more.menuitems.MoreItem
import com.milavio.more.menuitems.MorePrivacyItem
import com.milavio.more.menuitems.MoreRecommendedItem

sealed interface MoreEvent {
    data class OnTapMenuItem(
        val item: MoreItem,
    ) : MoreEvent

    data class OnTapPrivacyItem(
        val item: MorePrivacyItem,
    ) : MoreEvent

    data class OnTapRecommendedItem(
        val item: MoreRecommendedItem,
    ) : MoreEvent

    data object OnAccount : MoreEvent
    data object OnLogin : MoreEvent
    data object OnSetAsDefaultDialer : MoreEvent
    data object OnEnrichment : MoreEvent
    data class OnSupport(val context: Context) : MoreEvent
}
