/*
 * Holds the recent screen's state, starting as Loading with no dialog shown.
 */
package com.milavio.recent.contract

data class RecentState(
    val screenState: RecentScreenState = RecentScreenState.Loading,
    val dialogState: DialogState = DialogState.None,
)
