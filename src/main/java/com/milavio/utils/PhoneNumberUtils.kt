package com.milavio.utils

import android.os.Build
import android.telephony.PhoneNumberUtils
import android.util.LruCache
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber
import java.util.concurrent.ConcurrentHashMap

/**
 * From API 31, numbers match if the platform says so for the region, or if their text is equal
 * once every '+' is removed, e.g. "+380631234567" and "380631234567". Older versions ignore
 * regionCode.
 */
fun areNumbersTheSame(numberA: String, numberB: String, regionCode: String = DEFAULT_REGION_CODE): Boolean {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        val normalizedA = numberA.replace("+", "")
        val normalizedB = numberB.replace("+", "")
        return PhoneNumberUtils.areSamePhoneNumber(numberA, numberB, regionCode)
                || normalizedA == normalizedB
    } else {
        return PhoneNumberUtils.compare(numberA, numberB)
    }
}

const val MIN_DIGITS = 3
const val MAX_DIGITS = 17
/**
 * Both caches use the key "REGION|trimmed input". Here 30_000 is only the initial capacity;
 * LruCache below evicts past 30,000 entries.
 */
private val normalizeCache = ConcurrentHashMap<String, String>(30_000)
private val numberLruCache = LruCache<String, String>(30_000)
/**
 * "ZZ" is libphonenumber's unknown region, so parsing then needs a leading '+'.
 */
const val DEFAULT_REGION_CODE = "ZZ"
private val phoneNumberUtilLazy = lazy { createPhoneNumberUtil() }

/**
 * Format to E164 when possible, otherwise return the input unchanged.
 * @param regionCode not used here
 */
fun formatClipboardNumber(
        rawInput: String,
        regionCode: String = DEFAULT_REGION_CODE
): String {
    // With a null region only '+'-prefixed numbers parse, and the number must be valid, not merely
    // possible.
    parseToE164(rawInput)?.let {
        return it
    } // success → E.164

    return rawInput
}

/**
 * Returns the given phone number unchanged.
 *
 * @param phoneNumber the raw input string
 * @param regionCode not used here
 * @return the original input
 */
fun formatPhoneNumber(
        phoneNumber: String,
        regionCode: String = DEFAULT_REGION_CODE
): String = phoneNumber

/**
 * Returns a defensive copy of the internal normalization cache.
 */
fun getNormalizeCache(): HashMap<String, String> {
    // A snapshot; later cache writes do not reach the returned map.
    return HashMap(normalizeCache.toMap())
}

private val sampleNumbers = listOf(
        "+38 0 432 12-34-56",
        "+38 0(432) 12 34 56",
        "+38 (0432) 12 34 56",
        "123456",
        "(9)71234 56 78",
        "0 93 123 45 67",
        "+0003432424333",
        "003",
        "004512345678",
        "0012026474000",
        "203 – 555-0100",
        "00-1-202-647-4000",
        "3432534534534543",
        "+343254454444",
        "+234#",
        "+380631234567",
        "0(63)1234567",
        "0631234567",
        "063 123-45-67",
        "380631234567",
)

fun getNumbers(): List<String> = sampleNumbers

/**
 * Check if the given string looks like a phone number.
 *
 * - Allows ASCII digits plus common symbols (+ ( ) . - whitespace).
 * - Accepts only if its total length is between MIN_DIGITS and MAX_DIGITS.
 *
 * @param number the local/international number
 * @return `true` if it looks like a dialable number, `false` otherwise
 */
fun isValidPhoneNumber(number: String): Boolean {
    // Accept ASCII digits, plus, parentheses, whitespace, dots, hyphens
    return """[\d+().\s-]{$MIN_DIGITS,$MAX_DIGITS}""".toRegex().matches(number)
}

/**
 * More strict validation using Google’s phone-number library.
 * Validates for the given ISO region.
 * @param number the phone number to validate
 * @param regionCode ISO 3166-1 alpha-2 region (e.g. "US", "GB")
 * @return true if it’s a valid number under libphonenumber rules
 */
fun isValidPhoneNumberStrict(
        number: String,
        regionCode: String = DEFAULT_REGION_CODE
): Boolean {
    val phoneUtil = PhoneNumberUtil.getInstance()
    return try {
        val parsed: Phonenumber.PhoneNumber = phoneUtil.parse(number, regionCode)
        phoneUtil.isValidNumber(parsed)
    } catch (_: NumberParseException) {
        false
    }
}

/**
 * Normalize a phone number using Android’s PhoneNumberUtils.normalizeNumber.
 *
 * @param phoneNumber The raw phone string.
 * @return A normalized phone string (e.g. "+1234567890").
 */
fun normalizePhoneNumber(phoneNumber: String): String {
    return PhoneNumberUtils.normalizeNumber(phoneNumber)
}

/**
 * Normalize → `keepDigits` → cache, caching results in both internal caches.
 */
fun normalizePhoneNumberSimpler(
        raw: String,
        regionUpper: String = DEFAULT_REGION_CODE,
        purpose: String? = null,
        callerId: Boolean = false
): String {
    val trimmedRaw = raw.trim()
    val cacheKey = "$regionUpper|$trimmedRaw"

    // --- 1. Cache lookup ---------------------------------------------------
    numberLruCache.get(cacheKey)?.let { return it }

    // --- 2. Cheap digit strip ----------------------------------------------
    val digitsOnly = keepDigits(trimmedRaw)
    // Input with no digits, such as "abc", falls back to platform normalization of the trimmed
    // text.
    if (digitsOnly.isEmpty()) {
        val platformFallback = normalizePhoneNumber(trimmedRaw)
        numberLruCache.put(cacheKey, platformFallback)
        normalizeCache[cacheKey] = platformFallback
        return platformFallback
    }

    // --- 2a. Fast-path -- already a valid-length international number --------
    if (digitsOnly.startsWith("+") && digitsOnly.length in 8..16 && digitsOnly.drop(1)
                    .all { it.isDigit() }
    ) {
        numberLruCache.put(cacheKey, digitsOnly);
        normalizeCache[cacheKey] = digitsOnly;
        return digitsOnly
    }

    // --- 3. Heuristic preprocessing ----------------------------------------
    val candidate = when {
        // The international prefix "00" becomes '+': "0012026474000" → "+12026474000".
        digitsOnly.startsWith("00") -> "+" + digitsOnly.drop(2)
        else -> digitsOnly
    }

    // Text without a "00" or '+' prefix and at least 12 characters is treated as already carrying a
    // country code: "380631234567" → "+380631234567".
    if (candidate == digitsOnly && digitsOnly.length >= 12 && !digitsOnly.startsWith("+")) {
        val e164Heuristic = "+$digitsOnly"
        numberLruCache.put(cacheKey, e164Heuristic);
        normalizeCache[cacheKey] = e164Heuristic
        return e164Heuristic
    }

    // --- 4. libphonenumber fallback ----------------------------------------
    var e164: String? = null
    try {
        // A parse failure or an impossible number leaves e164 null, so the platform normalization
        // of the digits is used.
        val parsed = getPhoneNumberUtil().parse(candidate, regionUpper)
        if (getPhoneNumberUtil().isPossibleNumber(parsed)) {
            e164 = getPhoneNumberUtil().format(parsed, PhoneNumberUtil.PhoneNumberFormat.E164)
        }
    } catch (_: Exception) { /* swallow */
    }

    val normalized = e164 ?: normalizePhoneNumber(digitsOnly)

    // --- 5. Store in BOTH caches -------------------------------------------
    normalizeCache[cacheKey] = normalized
    numberLruCache.put(cacheKey, normalized)

    return normalized
}

/**
 * Add (or overwrite) entries in both internal caches.
 *
 * @param entries  HashMap containing key -> normalized number pairs.
 */
fun saveNormalizeCache(entries: HashMap<String, String>) {
    // Entries overwrite existing keys. The LRU may evict them later, while the map keeps every
    // entry.
    for ((k, v) in entries) {
        numberLruCache.put(k, v)
        normalizeCache[k] = v
    }
}


/**
 * Returns null when the text fails the shape check in isValidPhoneNumber.
 */
fun correctPhoneNumber(phoneNumber: String): String? {
    return if (isValidPhoneNumber(phoneNumber)) {
        normalizePhoneNumber(phoneNumber)
    } else {
        null
    }
}

/**
 * Keeps digits plus a '+' only in the first position: "+38 (0432) 12" → "+38043212". A '+'
 * anywhere else is dropped.
 */
private fun keepDigits(input: String): String {
    val trimmed = input.trim()

    if (trimmed.isEmpty()) {
        return trimmed
    }

    val result = StringBuilder(trimmed.length)
    var seenPlus = false
    for ((index, char) in trimmed.withIndex()) {
        when {
            char.isDigit() -> result.append(char)
            index == 0 && char == '+' && !seenPlus -> {
                result.append(char)
                seenPlus = true
            }
        }
    }
    return result.toString()
}

/**
 * Resolved once on first use; the default lazy mode is synchronized.
 */
private fun getPhoneNumberUtil(): PhoneNumberUtil = phoneNumberUtilLazy.value

private fun createPhoneNumberUtil(): PhoneNumberUtil = PhoneNumberUtil.getInstance()

/**
 * Try to parse `rawInput` into E.164 using libphonenumber.
 */
private fun parseToE164(rawInput: String): String? {
    val phoneUtil = PhoneNumberUtil.getInstance()
    val trimmedInput = rawInput.trim()

    return try {
        val number = phoneUtil.parse(trimmedInput, null)
        if (phoneUtil.isValidNumber(number)) {
            phoneUtil.format(number, PhoneNumberUtil.PhoneNumberFormat.E164)
        } else {
            null
        }
    } catch (_: NumberParseException) {
        null
    }
}
