/*
 * Lists the outputs that call audio can be routed to.
 */
package com.milavio.dialer.services

enum class AudioRoute {
    SPEAKER,
    EARPIECE,
    BLUETOOTH
}
