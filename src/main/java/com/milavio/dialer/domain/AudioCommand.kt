/*
 * Defines the three audio requests a call interactor can emit.
 */
package com.milavio.dialer.domain

sealed interface AudioCommand {
    data class SetRoute(val route: Int) : AudioCommand
    object Mute : AudioCommand
    object Unmute : AudioCommand
}
