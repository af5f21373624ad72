/*
 * Holds one recent entry's data; call log ids and directions are sets, so duplicates collapse, and
 * only phoneType and lastCallDate lack defaults, so every construction must pass them.
 */
package com.milavio.recent.contract

import android.os.Build
import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.O)
data class RecentItem(
  val id: Long = -1,
  val contactId: Long = -1,
  val contactName: String? = null,
  val callLogIds: Set<Long> = emptySet(),
  val callDirections: Set<Int> = emptySet(),
  val phoneNumber: String = "",
  val photoUri: String? = null,
  val phoneType: String?,
  val lastCallDate: Long,
  val simplerInfo: SimplerInfo? = null,
  val isBlocked: Boolean = false,
  val isMissed: Boolean = false,
  val actionButtons: ItemActions? = null
)
