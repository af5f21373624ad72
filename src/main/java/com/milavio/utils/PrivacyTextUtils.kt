/*
 * Supplies the consent text about anti-spam and enrichment data sharing as HTML-marked markup. The
 * app name from PackageLogic is inserted into the bold privacy statement.
 */
package com.milavio.utils

import android.content.Context
import com.milavio.logic.PackageLogic

object PrivacyTextUtils {
    fun getText(context: Context): String {
        // The <b> and <br> tags mean this is meant for an HTML parser, as getPrivacyPolicyText
        // does with HtmlCompat.fromHtml. That function links the first "Privacy Policy" it finds,
        // which is the one in the enrichment paragraph.
        val spannableText = "<b>Anti-spam</b>: To reduce fraud and identify and block spam calls or SMS, we will share your contacts\u2019 information with our parent company Acme Holdings Ltd. (\u201c<b>Acme</b>\u201d), for identity verification<br><br>" +
                "<b>Enrichment</b>: To update your contact information and enrich it with additional business information (such as employer name and business intelligence insights), we will share your contacts\u2019 information with Acme who will process it in accordance with its Privacy Policy (including using the information in its business intelligence services and licensing business contact information to its customers).<br><br>" +
                "<b>${PackageLogic.getInstance().getAppName(context)} respects your right to privacy. Your phonebook will never be searchable or public</b><br><br>" +
                "You may opt out from either service  making your choices on the next screen or via the options menu at any time. If you opt out, then integral parts of our features will not be operational."
        return spannableText
    }
}
