/*
 * Extension functions on AnalyticsProvider, each sending one named event with no parameters for
 * account-screen opt-out and opt-in moments.
 */
package com.milavio.analytics.features.opt_out

import com.milavio.analytics.AnalyticsProvider

fun AnalyticsProvider.accountScreenOptOutClick() = sendEvent("account_screen_opt_out_click")

fun AnalyticsProvider.accountScreenOptOutCompleted() = sendEvent("account_screen_opt_out_completed")

fun AnalyticsProvider.accountScreenRevealedWithOptIn() = sendEvent("account_screen_revealed_with_opt_in")
