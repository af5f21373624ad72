/*
 * Sends events with no parameters for the two mailbook promo dialog buttons: declining and trying
 * it now.
 */
package com.milavio.analytics.features.mail_book_promo

import com.milavio.analytics.AnalyticsProvider

fun AnalyticsProvider.mailBookPromoNoThanksClicked() {
    sendEvent("mailbook_dialog_no_thanks_clicked")
}

fun AnalyticsProvider.mailbookPromoTryNowClicked() {
    sendEvent("mailbook_dialog_try_now_clicked")
}
