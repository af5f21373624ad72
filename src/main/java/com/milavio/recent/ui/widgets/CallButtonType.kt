/*
 * Fixed set of six button-kind constants, declared in this order.
 */
package com.milavio.recent.ui.widgets

enum class CallButtonType {
    BIRTHDAY,
    ID_ACCURATE,
    REPORT_SPAM,
    REPORT_NOT_SPAM,
    ADD_TO_CONTACT,
    THUMBS_DOWN,
}
