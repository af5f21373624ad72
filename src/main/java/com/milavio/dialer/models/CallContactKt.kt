@file:JvmName("CallContactKt")

package com.milavio.dialer.models

import com.milavio.utils.formatClipboardNumber

/**
 * Formats the contact's phone number for UI display.
 */
fun CallContact.formattedPhone(regionCode: String = "ZZ"): String {
    return formatClipboardNumber(this.number, regionCode)
}
