package com.milavio.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.milavio.domain.common.Constants
import java.security.MessageDigest
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object StringsUtils {
    private val SERVER_DATE_FORMATS = arrayOf("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd'T'HH:mm:ss'Z'",
        "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd")

    @JvmStatic
    fun isNullOrEmpty(value: String?): Boolean = value == null || value.isEmpty()

    /**
     * Puts [span] over the first occurrence of [subText] inside [fullText]; nothing when absent.
     */
    @JvmStatic
    fun setSubtextSpan(builder: SpannableStringBuilder, fullText: String, subText: String, span: ClickableSpan) {
        val start = fullText.indexOf(subText)
        if (start < 0) return
        builder.setSpan(span, start, start + subText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    @JvmStatic
    fun onPrivacyPolicyClick(context: Context) = openUrl(context, Constants.URL_PRIVACY_POLICY)

    @JvmStatic
    fun onTermsOfServiceClick(context: Context) = openUrl(context, Constants.URL_TERMS_OF_USE)

    @JvmStatic
    fun onCCPAClick(context: Context) = openUrl(context, Constants.URL_CCPA)

    private fun openUrl(context: Context, url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun getGooglePlayAppUri(packageName: String): String = "market://details?id=$packageName"

    @JvmStatic
    fun getAppBrowserUri(context: Context): String =
        "https://play.google.com/store/apps/details?id=" + context.packageName

    /**
     * "ENGLISH" and "english" both become "English".
     */
    @JvmStatic
    fun capitalizeString(value: String?): String {
        if (value.isNullOrEmpty()) return ""
        return value.substring(0, 1).uppercase(Locale.ENGLISH) + value.substring(1).lowercase(Locale.ENGLISH)
    }

    @JvmStatic
    fun toSha256(value: String): String =
        MessageDigest.getInstance("SHA-256").digest(value.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }

    /**
     * Parses a server timestamp (UTC); null when it matches no known format.
     */
    @JvmStatic
    fun getDateFromServerString(value: String?): Date? {
        if (value.isNullOrEmpty()) return null
        for (pattern in SERVER_DATE_FORMATS) {
            val format = SimpleDateFormat(pattern, Locale.ENGLISH)
            format.timeZone = TimeZone.getTimeZone("UTC")
            try {
                return format.parse(value)
            } catch (ignored: ParseException) {
            }
        }
        return null
    }

    @JvmStatic
    fun getMillisFromServerDate(value: String?): Long = getDateFromServerString(value)?.time ?: 0L

    /**
     * Digits only, reduced to the last [digits] digits, so "+1 (555) 010-0123" and "5550100123"
     * share a key.
     */
    @JvmStatic
    fun getPhoneNumberMapKey(number: String?, digits: Int): String {
        val onlyDigits = number?.filter { it.isDigit() } ?: ""
        return if (onlyDigits.length > digits) onlyDigits.substring(onlyDigits.length - digits) else onlyDigits
    }

    @JvmStatic
    fun getEmailAddressMapKey(email: String?): String = email?.trim()?.lowercase(Locale.ENGLISH) ?: ""

    /**
     * Lower-case words of a display name, split on spaces, commas, dots and hyphens.
     */
    @JvmStatic
    fun splitDisplayName(name: String?): ArrayList<String> =
        ArrayList(name?.lowercase(Locale.getDefault())?.split(Regex("[\\s,.\\-]+"))?.filter { it.isNotEmpty() } ?: emptyList())

    @JvmStatic
    fun getLevenshteinDistance(first: String, second: String): Int {
        var previous = IntArray(second.length + 1) { it }
        for (i in 1..first.length) {
            val current = IntArray(second.length + 1)
            current[0] = i
            for (j in 1..second.length) {
                val cost = if (first[i - 1] == second[j - 1]) 0 else 1
                current[j] = minOf(current[j - 1] + 1, previous[j] + 1, previous[j - 1] + cost)
            }
            previous = current
        }
        return previous[second.length]
    }

    // ContactDetailsActivity, ChooseFavoritesActivity (h-details)

    /** The number as the platform normalizes it (digits and a leading '+'), e.g. "+1 (555) 010-0123" -> "+15550100123". */
    @JvmStatic
    fun normalizePhoneNumber(number: String?): String? = number?.let { android.telephony.PhoneNumberUtils.normalizeNumber(it) }

    /**
     * A contact event's start date as stored by the contacts provider ("1990-05-17", or "--05-17"
     * without a year) in the device's medium date style; any other text is returned as is.
     */
    @JvmStatic
    fun getEventString(date: String?): String? {
        if (date == null) return null
        val noYear = date.startsWith("--")
        val parser = SimpleDateFormat(if (noYear) "--MM-dd" else "yyyy-MM-dd", Locale.US).apply { isLenient = false }
        val parsed = try {
            parser.parse(date)
        } catch (e: ParseException) {
            null
        } ?: return date
        return if (noYear) SimpleDateFormat("MMMM d", Locale.getDefault()).format(parsed)
        else DateFormat.getDateInstance(DateFormat.MEDIUM).format(parsed)
    }

    /** [text] with the first case-insensitive occurrence of [filter] in [color]. */
    @JvmStatic
    fun createHighlightedText(color: Int, text: String, filter: String): CharSequence {
        val spannable = SpannableString(text)
        val start = text.lowercase().indexOf(filter.lowercase())
        if (start >= 0 && filter.isNotEmpty()) {
            spannable.setSpan(ForegroundColorSpan(color), start, start + filter.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannable
    }

    /**
     * [name] with the letters whose keypad digits ([t9Name], one digit per letter) match the typed
     * [filter] in [color], e.g. "Ann Lee", "266 533", "66" highlights "nn".
     */
    @JvmStatic
    fun createHighlightedT9Text(color: Int, name: String, t9Name: String, filter: String): CharSequence {
        val spannable = SpannableString(name)
        val start = t9Name.indexOf(filter)
        if (start >= 0 && filter.isNotEmpty() && start + filter.length <= name.length) {
            spannable.setSpan(ForegroundColorSpan(color), start, start + filter.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannable
    }

    // h-login: members the old login and groups screens call
    /** True when the field holds nothing but blanks. */
    @JvmStatic
    fun isEditTextEmpty(editText: EditText): Boolean = editText.text.toString().trim().isEmpty()

    /** First letters of the first and last words, upper-cased ("" for none). */
    @JvmStatic
    fun getNameInitials(name: String?): String {
        val words = name?.trim()?.split(Regex("\\s+"))?.filter { it.isNotEmpty() } ?: return ""
        if (words.isEmpty()) return ""
        val first = words.first().first().toString()
        return (if (words.size > 1) first + words.last().first() else first).uppercase(Locale.getDefault())
    }

    /** Makes "Terms of Use" and "Privacy Policy" in text open their pages; underline keeps the links underlined. */
    @JvmStatic
    fun setPrivacyPolicySpan(context: Context, textView: TextView, text: String, underline: Boolean) {
        val builder = SpannableStringBuilder(text)
        for ((phrase, open) in listOf<Pair<String, (Context) -> Unit>>("Terms of Use" to ::onTermsOfServiceClick,
                "Privacy Policy" to ::onPrivacyPolicyClick)) {
            setSubtextSpan(builder, text, phrase, object : ClickableSpan() {
                override fun onClick(widget: View) = open(context)
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = underline
                }
            })
        }
        textView.text = builder
        textView.movementMethod = LinkMovementMethod.getInstance()
    }
}
