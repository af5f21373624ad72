/*
 * Defines the closed set of actions a recent-calls screen can emit, from lifecycle and selection
 * to search, spam and feedback. Because the interface is sealed, a `when` over RecentEvent can be
 * exhaustive without an else branch, so adding a subtype makes every such `when` handle it.
 */
package com.milavio.recent.contract

sealed interface RecentEvent {
    // General
    data object OnEnterScreen : RecentEvent
    data object OnExitScreen : RecentEvent

    // Edit Mode
    data object OnDeleteCalls : RecentEvent
    /**
     * Both parameters have defaults, so OnEditMode() carries null ids (not an empty set) and
     * cleanSearch false.
     */
    data class OnEditMode(val ids : Set<Long>? = null, val cleanSearch : Boolean = false) : RecentEvent

    data class OnNormalMode(val cleanSearch : Boolean = false) : RecentEvent
    data class OnSelectRecent(val id : Long) : RecentEvent
    data class OnDeselectRecent(val id : Long) : RecentEvent
    data class OnToggleRecent(val id : Long) : RecentEvent
    data object OnSelectAll : RecentEvent
    data object OnDeselectAll : RecentEvent
    data object OnShareSelected : RecentEvent

    // Search
    data class OnSearch(val query : String) : RecentEvent

    // Details
    data class OnRecentDetails(val number : String, val contactId : Long?) : RecentEvent

    // Dialog
    data object OnConfirmDeletion : RecentEvent
    data object OnCloseDialog : RecentEvent

    // Filters
    data class OnSetFilter(val filter : RecentScreenState.CallFilter) : RecentEvent

    // Spam
    data class OnReportNotSpam(val number : String) : RecentEvent
    data class OnReportSpam(val number : String) : RecentEvent
    /**
     * This and OnBlockNumbers carry only a Boolean; the affected numbers are not part of the
     * event.
     */
    data class OnBlockingConfirmed(val block : Boolean) : RecentEvent
    data class OnBlockNumbers(val block : Boolean) : RecentEvent

    // Favorites
    data class OnSetContactsFavorite(val favorite : Boolean) : RecentEvent

    // Feedback
    data class OnThumbDown(val number : String) : RecentEvent
    data class OnIdAccurate(val number : String) : RecentEvent

    data class OnItemClick(val number : String) : RecentEvent
    data class OnAddToContact(val number : String) : RecentEvent
    data class OnLookupPhone(val phoneNumber : String) : RecentEvent
}
