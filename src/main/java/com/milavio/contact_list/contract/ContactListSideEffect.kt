/*
 * One-off navigation command carrying the Intent the screen should launch.
 */
package com.milavio.contact_list.contract

import android.content.Intent

sealed interface ContactListSideEffect {
    data class NavigateToAllContactsSettings(val intent: Intent) : ContactListSideEffect
}
