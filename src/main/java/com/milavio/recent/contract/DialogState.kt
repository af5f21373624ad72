/*
 * Sealed dialog states: none, deleting total items, or blocking with a block flag.
 */
package com.milavio.recent.contract

sealed interface DialogState {
  data object None : DialogState
  data class DeletionState(val total: Int) : DialogState
  data class BlockState(val total: Int, val block: Boolean) : DialogState
}
