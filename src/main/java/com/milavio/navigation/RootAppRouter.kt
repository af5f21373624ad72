/*
 * Declares a router with only the inherited settable controller and back navigation.
 */
package com.milavio.navigation

class RootAppRouter : BaseAppRouter()
