/*
 * Appends lines stamped with epoch milliseconds to a global string.
 */
package com.milavio.feature.debugger.extension

var logText: String = ""

fun logText(string: String) {
    logText += "${System.currentTimeMillis()} : $string\n"
}
