/*
 * Handles back navigation through a settable controller that starts null, so navigateBack does
 * nothing until one is assigned.
 */
package com.milavio.navigation

import androidx.navigation.NavController

open class BaseAppRouter : AppRouter {

    override var navigationController: NavController? = null

    override fun navigateBack() {
        navigationController?.popBackStack()
    }
}
