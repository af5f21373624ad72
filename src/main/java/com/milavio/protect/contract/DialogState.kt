/*
 * Sealed set of dialog states, where only None is defined.
 */
package com.milavio.protect.contract

sealed interface DialogState {
  data object None : DialogState
}
