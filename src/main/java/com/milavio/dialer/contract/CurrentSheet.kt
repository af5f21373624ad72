/*
 * Names the one sheet an outgoing call shows; NONE means neither is open.
 */
package com.milavio.dialer.contract

enum class CurrentSheet {
    DIALPAD,
    MORE,
    NONE
}
