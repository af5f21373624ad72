/*
 * Sends navigation to the lookup, recent and style screens through the inherited controller, and
 * does nothing while that controller is null.
 */
package com.milavio.navigation

import com.milavio.lookup.navigation.navigateToLookup
import com.milavio.recent.navigation.navigateToRecent
import com.milavio.style.navigation.navigateToStyle

class MainAppRouter : BaseAppRouter() {

    fun navigateToDialPad(number: String) {
        navigationController?.navigateToLookup(number)
    }

    fun navigateToRecent() {
        // This call is dropped unless the current entry is at least CREATED.
        navigationController?.takeIf { it.isSafeToNavigate() }?.navigateToRecent()
    }

    fun navigateToStyle() {
        navigationController?.navigateToStyle()
    }
}
