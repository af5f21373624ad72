@file:JvmName("DebugUtilsKt")

package com.milavio.utils

/**
 * Generates a random date in milliseconds from now to 1 year ago.
 */
fun generateRandomDateFromPast(): Long {
	val now = System.currentTimeMillis()
	// Uses a fixed 365 days (31,536,000,000 ms), ignoring leap years.
	val oneYearAgo = now - 1_000L * 60 * 60 * 24 * 365
	return (oneYearAgo..now).random()
}

/**
 * Generates a random mobile phone number, by default with the Ukrainian country code.
 */
fun generateRandomPhoneNumber(countryCode: String = "+380"): String {
	val operatorCodes = listOf("50", "63", "66", "67", "68", "91", "92", "93", "94", "95", "96", "97", "98", "99")
	val operatorCode = operatorCodes.random()
	// Always seven digits, so nine digits follow the country code.
	val remaining = (1_000_000..9_999_999).random()
	return "$countryCode$operatorCode$remaining"
}
