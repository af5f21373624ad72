/*
 * Builds implicit intents from phone numbers, names, email addresses and search text, then starts
 * the matching activity from the injected Context. Every intent carries FLAG_ACTIVITY_NEW_TASK, so
 * these methods work without an Activity context. The only state that lasts between calls is the
 * vCard file rewritten in the cache directory. Only callPhone uses the permission and analytics
 * providers. Only callPhone and sendEmail recover when startActivity fails; elsewhere the
 * exception reaches the caller.
 */
package com.milavio.domain.features.phone_call

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.Intents
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import com.milavio.analytics.AnalyticsProvider
import com.milavio.analytics.features.dialer.dialingEvent
import com.milavio.domain.features.permissions.PermissionProvider
import com.milavio.utils.createVCard
import java.io.File

/**
 * Interactor for launching system activities and intents.
 * Handles phone calls, contact management, WhatsApp, web search, email, and vCard sharing.
 */
class SystemActivitiesInteractor(
    private val context: Context,
    private val permissionProvider: PermissionProvider,
    private val analyticsProvider: AnalyticsProvider
) {

    /**
     * ACTION_DIAL only opens the dialer with the number filled in and needs no call permission,
     * which is why callPhone falls back to it; it has no try/catch of its own.
     */
    private fun dialPhone(phone: String) {
        val intent = Intent(Intent.ACTION_DIAL, "tel:$phone".toUri())
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    fun callPhone(phone: String, analyticsContext: String? = null) {
        val intent = Intent(Intent.ACTION_CALL, "tel:$phone".toUri())
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // The dialing event is recorded before the permission check, so it is logged whether the
        // call is placed directly or only the dialer opens.
        analyticsProvider.dialingEvent(analyticsContext)
        if (permissionProvider.hasPhonePermissions()) {
            try {
                context.startActivity(intent)
            } catch (_: Exception) {
                // Any exception from ACTION_CALL, such as a revoked permission or no handler,
                // falls back to the dialer instead of failing.
                dialPhone(phone)
            }
        } else dialPhone(phone)
    }

    fun openAddNewContact(phone: String, name: String? = null) {
        val intent = Intent(Intents.Insert.ACTION)
        // RawContacts.CONTENT_TYPE selects the contacts app's new-contact editor; the name extra
        // is added only when one is given, otherwise the editor opens with just the phone filled.
        intent.type = ContactsContract.RawContacts.CONTENT_TYPE
        intent.putExtra(Intents.Insert.PHONE, phone)
        name?.let {
            intent.putExtra(Intents.Insert.NAME, it)
        }
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    fun openAppendToExistingContact(phone: String) {
        // INSERT_OR_EDIT with a contact item type lets the user pick an existing contact or create
        // one, and the number is added as a mobile phone.
        val intent = Intent(Intent.ACTION_INSERT_OR_EDIT)
        intent.type = ContactsContract.Contacts.CONTENT_ITEM_TYPE
        intent.putExtra(Intents.Insert.PHONE, phone)
        intent.putExtra(Intents.Insert.PHONE_TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    fun openWhatsApp(e164Phone: String) {
        // The number is placed in the link path unchanged, so the caller must pass it already in
        // E.164 digits.
        val url = "https://wa.me/$e164Phone".toUri()
        println(url)
        val intent = Intent(Intent.ACTION_VIEW, url)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        val pm = context.packageManager
        // getPackageInfo throws when a package is not installed. The regular app is tried first,
        // then the business app; if neither is present, the intent has no package and any handler
        // for the web link, such as a browser, opens it.
        try {
            pm.getPackageInfo("com.whatsapp", 0)
            intent.setPackage("com.whatsapp")
        } catch (_: Exception) {
            try {
                pm.getPackageInfo("com.whatsapp.w4b", 0)
                intent.setPackage("com.whatsapp.w4b")
            } catch (_: Exception) {
            }
        }
        context.startActivity(intent)
    }

    fun searchWebBy(query: String) {
        // Uri.encode percent-escapes the query so it cannot break the URL, for example "a b&c"
        // becomes "a%20b%26c".
        val url = "https://www.google.com/search?q=${Uri.encode(query)}"
        val intent = Intent(Intent.ACTION_VIEW, url.toUri())
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    fun sendEmail(email: String, subject: String = "", body: String = "") {
        // A mailto URI with ACTION_SENDTO limits the handlers to mail apps; when none exists,
        // ActivityNotFoundException is caught and a short toast is shown instead.
        val uri = "mailto:${email}".toUri()
        val intent = Intent(Intent.ACTION_SENDTO, uri).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, body)
        }
        try {
            context.startActivity(intent)
        } catch (_: ActivityNotFoundException) {
            Toast.makeText(context, "No email app found", Toast.LENGTH_SHORT).show()
        }
    }

    fun sendSmsMessage(number: String) {
        // Stripping a leading "tel:" accepts either a bare number or a tel URI, so "tel:5551234"
        // becomes "smsto:5551234".
        val smsUri = "smsto:${number.removePrefix("tel:")}".toUri()
        val smsIntent = Intent(Intent.ACTION_SENDTO, smsUri)
        smsIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        smsIntent.putExtra("sms_body", "")
        context.startActivity(smsIntent)
    }

    fun shareVCard(phone: String, name: String? = null) {
        val vcardString = createVCard(name ?: "Phone Number", phone)

        // The file name is fixed, so each share overwrites the previous vCard in the cache
        // directory.
        val vcardFile = File(context.cacheDir, "contact.vcf")
        vcardFile.writeText(vcardString)

        // The authority must match a FileProvider declared by the app whose paths cover the cache
        // directory, or getUriForFile throws.
        val vcardUri =
            FileProvider.getUriForFile(context, context.packageName + ".provider", vcardFile)

        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/x-vcard"
            putExtra(Intent.EXTRA_STREAM, vcardUri)
            // The read grant lets the receiving app open the content URI without any storage
            // permission of its own.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        context.startActivity(Intent.createChooser(shareIntent, "Share Contact").apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        })
    }
}
