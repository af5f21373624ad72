/*
 * Describes the three interaction modes of the recent screen, each carrying its own RecentList,
 * which defaults to an empty grouped list. Only edit mode tracks selected item ids and the flags
 * tied to them.
 */
package com.milavio.recent.contract

sealed interface RecentMode {
    data class NormalMode(
        override val recentList: RecentList = RecentList.Indexed(),
    ) : RecentMode

    data class EditMode(
        override val recentList: RecentList = RecentList.Indexed(),
        val selected: Set<Long> = setOf(), // Items id
        val areSelectedFavorite: Boolean? = null,
        val areSelectedBlocked: Boolean? = null,
        var isSharingAvailable: Boolean = false,
    ) : RecentMode

    data class SelectionMode(
        override val recentList: RecentList = RecentList.Indexed(),
    ) : RecentMode

    /**
     * Declared on the interface so any mode's list can be read without matching on the mode.
     */
    val recentList: RecentList
}
