/*
 * Defines one-off effects for the recent screen: choosing a number, or opening a number's details
 * with an optional contact id.
 */
package com.milavio.recent.contract

sealed interface RecentSideEffect {
    data class ChooseNumber(val number: String) : RecentSideEffect
    data class RecentDetails(val number: String, val contactId: Long?) : RecentSideEffect
}
