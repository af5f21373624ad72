/*
 * Turns a fixed onboarding consent sentence into text with three tappable phrases, one each for
 * terms, privacy and CCPA. Each phrase routes to its own StringsUtils handler, and the result is
 * installed on the given TextView so taps reach those handlers.
 */
package com.milavio.utils

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

object OnboardingUtils {
    fun setPrivacyPolicySpan(textView: TextView, context: Context) {
        val termsClick = object : ClickableSpan() {
            override fun onClick(textView: View) = StringsUtils.onTermsOfServiceClick(context)
        }
        val privacyClick = object : ClickableSpan() {
            override fun onClick(textView: View) = StringsUtils.onPrivacyPolicyClick(context)
        }
        val ccpaClick = object : ClickableSpan() {
            override fun onClick(textView: View) = StringsUtils.onCCPAClick(context)
        }
        // The phrases passed to setSubtextSpan below are quoted from this sentence, so rewording
        // it means changing those arguments as well.
        val fontString = "By clicking \u201cGet Started\u201d you agree to the Terms of Use and CCPA Notice, and acknowledge we process your information as detailed in Privacy Policy."
        val spannableBuilder = SpannableStringBuilder()
        spannableBuilder.append(fontString)
        StringsUtils.setSubtextSpan(spannableBuilder, fontString, "Terms of Use", termsClick)
        StringsUtils.setSubtextSpan(spannableBuilder, fontString, "Privacy Policy", privacyClick)
        StringsUtils.setSubtextSpan(spannableBuilder, fontString, "CCPA Notice", ccpaClick)
        textView.text = SpannedString(spannableBuilder)
        // Without LinkMovementMethod, ClickableSpans are drawn but do not react to taps.
        textView.movementMethod = LinkMovementMethod.getInstance()
        // A transparent highlight removes the colored flash on the tapped phrase.
        textView.highlightColor = Color.TRANSPARENT
    }
}
