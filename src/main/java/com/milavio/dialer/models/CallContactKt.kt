@file:JvmName("CallContactKt")

package com.milavio.dialer.models

import com.milavio.utils.formatClipboardNumber

/**
 * Formats the contact's name as a phone number for UI display. The region code is not used.
 */
fun CallContact.formattedPhone(regionCode: String = "ZZ"): String {
    // Output depends only on name; number, numberLabel and regionCode never reach the formatter.
    return formatClipboardNumber(this.name)
}
