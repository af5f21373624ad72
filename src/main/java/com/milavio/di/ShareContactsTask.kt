/*
 * Shares contacts as vCard files through the system chooser. Ids are queried from the contacts
 * provider for lookup keys, and each key's vCard stream is read as text. Each non-blank extra
 * number gets a card from createVCard. Up to five cards are written to separate cache files and
 * more are merged into one timestamped file. Their FileProvider URIs are then sent from the main
 * thread.
 */
package com.milavio.di

import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.provider.ContactsContract
import androidx.core.content.FileProvider
import com.milavio.utils.createVCard
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ShareContactsTask(
  private val impl: ContactsInteractorImpl,
  private val contactIds: Set<Long>,
  private val alsoNumbers: Set<String>?,
) {

  suspend fun run() {
    if (contactIds.isEmpty() && alsoNumbers.isNullOrEmpty()) return

    data class VCardItem(val nameSource: String?, val content: String)
    val items = mutableListOf<VCardItem>()
    val projection = arrayOf(ContactsContract.Contacts._ID, ContactsContract.Contacts.LOOKUP_KEY, ContactsContract.Contacts.DISPLAY_NAME)

    if (contactIds.isNotEmpty()) {
      /**
       * The ids are Longs joined inline, giving for example _id IN (3,7,12).
       */
      val selection = buildString {
        append(ContactsContract.Contacts._ID)
        append(" IN (")
        append(contactIds.joinToString(","))
        append(')')
      }
      /**
       * A null cursor is skipped, so only the numbers' cards remain.
       */
      var cursor: Cursor? = impl.appContext.contentResolver.query(ContactsContract.Contacts.CONTENT_URI, projection, selection, null, null)
      cursor?.use {
        val lookupIndex = it.getColumnIndex(ContactsContract.Contacts.LOOKUP_KEY)
        val nameIndex = it.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME)
        while (it.moveToNext()) {
          val lookupKey = it.getString(lookupIndex)
          val displayName = it.getString(nameIndex)
          val vcardUri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_VCARD_URI, lookupKey)
          // A contact whose vCard stream opens as null is left out of the share.
          impl.appContext.contentResolver.openInputStream(vcardUri)?.use { stream ->
            val vcf = stream.bufferedReader().readText()
            items.add(VCardItem(displayName, vcf))
          }
        }
      }
    }

    // The number is passed twice to createVCard and also becomes the file-name source.
    alsoNumbers
      ?.filter { it.isNotBlank() }
      ?.forEach { number ->
        val fallback = createVCard(number, number)
        items.add(VCardItem(number, fallback))
      }

    val count = items.size
    // Reached when no id resolved to a readable card and no non-blank number was given.
    if (count == 0) return

    val uris = ArrayList<Uri>()

    // Example: six cards give one merged file and ACTION_SEND; five cards give five files and
    // ACTION_SEND_MULTIPLE.
    if (count > 5) {
      val combined = buildString {
        items.forEach { item ->
          append(item.content)
          // Makes the next card start on its own line once the cards are concatenated.
          if (!item.content.endsWith("\n")) append('\n')
        }
      }
      val fileName = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date()) + "_contacts.vcf"
      val file = File(impl.appContext.cacheDir, fileName)
      file.writeText(combined)
      // The authority is the package name plus .provider, so a FileProvider must be registered
      // under exactly that name.
      val uri = FileProvider.getUriForFile(impl.appContext, "${impl.appContext.packageName}.provider", file)!!
      uris.add(uri)
    } else {
      val nameCount = mutableMapOf<String, Int>()
      items.forEach { item ->
        val base = uniqueFileName(nameCount, item.nameSource)
        val file = File(impl.appContext.cacheDir, "$base.vcf")
        file.writeText(item.content)
        val uri = FileProvider.getUriForFile(impl.appContext, "${impl.appContext.packageName}.provider", file)!!
        uris.add(uri)
      }
    }

    withContext(Dispatchers.Main) {
      if (uris.isNotEmpty()) {
        val intent = when (uris.size) {
          1 -> Intent(Intent.ACTION_SEND).apply { putExtra(Intent.EXTRA_STREAM, uris.first()) }
          else -> Intent(Intent.ACTION_SEND_MULTIPLE).apply {
            putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(uris))
          }
        }
        intent.type = "text/x-vcard"
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        val chooser = Intent.createChooser(intent, "Share numbers")
        // NEW_TASK is required when starting an activity from a non-Activity context.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        impl.appContext.startActivity(chooser)
      }
    }
  }

  /**
   * Keeps only letters and digits and counts repeats through the shared map. For example, "Ann
   * Lee" and then "Ann-Lee" give AnnLee and AnnLee_2, and a null or symbol-only name becomes
   * contact.
   */
  private fun uniqueFileName(counter: MutableMap<String, Int>, source: String?): String {
    val base = source?.filter { it.isLetterOrDigit() }.orEmpty()
    val name = if (base.isBlank()) "contact" else base
    val index = (counter[name] ?: 0) + 1
    counter[name] = index
    return if (index == 1) name else "${name}_$index"
  }

}
