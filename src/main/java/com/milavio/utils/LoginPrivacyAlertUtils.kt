/*
 * Builds the privacy notice for the login alert. It parses the HTML from PrivacyTextUtils into
 * styled text, then turns the first case-insensitive match of "Privacy Policy" into a tappable
 * span that calls StringsUtils.onPrivacyPolicyClick.
 */
package com.milavio.utils

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.text.HtmlCompat

fun getPrivacyPolicyText(context: Context): SpannedString {
    val text = PrivacyTextUtils.getText(context)
    val html = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
    val linkString = "Privacy Policy"
    // The match ignores case, and only the first occurrence becomes a link.
    val linkStartIndex = html.indexOf(linkString, ignoreCase = true)
    val spannableBuilder = SpannableStringBuilder()
    spannableBuilder.append(html)
    spannableBuilder.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    StringsUtils.onPrivacyPolicyClick(context)
                }
            },
            linkStartIndex,
            linkStartIndex + linkString.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    // The immutable copy fixes the span set before the text is returned.
    return SpannedString(spannableBuilder)
}
