package com.milavio.profile.contract

import android.content.Context

/**
 * Zdarzenia użytkownika. `OnLogoutConfirmed` niesie kontekst potrzebny do wylogowania.
 */
sealed interface ProfileEvent {
    data object OnLogout : ProfileEvent
    data object OnCloseDialog : ProfileEvent
    /**
     * Data class equality compares the held Context, so equal contexts give equal events.
     */
    data class OnLogoutConfirmed(val context: Context) : ProfileEvent
}
