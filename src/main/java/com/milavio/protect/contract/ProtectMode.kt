/*
 * Both modes share blocked items grouped under string resource ids; NormalMode also carries
 * history counts, the two blocking flags and a loading flag.
 */
package com.milavio.protect.contract

import com.milavio.protect.R

sealed interface ProtectMode {
  val groupBlockedItems: Map<Int, List<BlockedItem>>
  /**
   * Looks up the blocked-contacts group by its resource id and gives an empty list when that key
   * is absent.
   */
  val blockedContacts: List<BlockedItem>
    get() = groupBlockedItems[R.string.CoreResStringsBlockedContacts] ?: emptyList()

  data class NormalMode(
    val blockedHistory: Int = 0,
    val unknownIdentified: Int = 0,
    val areSpamCallsBlocked: Boolean = true,
    val areAnonymousCallsBlocked: Boolean = false,
    val isLoading: Boolean = true,
    override val groupBlockedItems: Map<Int, List<BlockedItem>> = emptyMap(),
  ) : ProtectMode

  data class EditMode(
    override val groupBlockedItems: Map<Int, List<BlockedItem>> = emptyMap(),
  ) : ProtectMode
}
