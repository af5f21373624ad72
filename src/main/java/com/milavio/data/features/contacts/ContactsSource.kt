/*
 * Reads and writes device contacts through the Android Contacts Provider, turning cursor rows from
 * the Data, Contacts, RawContacts and PhoneLookup tables into domain models such as ContactModel
 * and FastContact. Full contact loads first query name rows, then call private per-kind loaders
 * (phones, emails, organizations, events, websites). Each loader returns a SparseArray keyed by
 * raw contact id, and the public methods merge those entries back by id. Favorite, note,
 * organization, email and delete changes go out as single updates or ContentProviderOperation
 * batches, the suspend ones on Dispatchers.IO. The query methods switch no thread, so they block
 * whichever thread calls them.
 */
package com.milavio.data.features.contacts

import android.annotation.SuppressLint
import android.content.ContentProviderOperation
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.ContactsContract
import android.text.TextUtils
import android.util.SparseArray
import androidx.annotation.RequiresApi
import com.milavio.data.common.getIntValue
import com.milavio.data.common.getStringValue
import com.milavio.data.common.getStringValueOrNull
import com.milavio.domain.features.contacts.models.ContactModel
import com.milavio.domain.features.contacts.models.Email
import com.milavio.domain.features.contacts.models.EventInfo
import com.milavio.domain.features.contacts.models.FastContact
import com.milavio.domain.features.contacts.models.ImApp
import com.milavio.domain.features.contacts.models.ImSpec
import com.milavio.domain.features.contacts.models.InstantMessenger
import com.milavio.domain.features.contacts.models.Organization
import com.milavio.domain.features.contacts.models.Phone
import com.milavio.domain.features.contacts.models.Website
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * A data source that provides access to the device's contacts.
 *
 * This class encapsulates all the logic for interacting with the Android Contacts Provider,
 * including retrieving, searching, and modifying contacts.
 */

class ContactsSource(private val context: Context) {

    /**
     * Type written on every Organization row that addInfo inserts, whether the row carries a
     * company, a title or both.
     */
    private val organizationType = ContactsContract.CommonDataKinds.Organization.TYPE_WORK

    // Instant Messaging (IM) definitions
    private val imSpecs = listOf(
        ImSpec(
            app = ImApp.WHATSAPP,
            mimeTypes = listOf(
                "vnd.android.cursor.item/vnd.com.whatsapp.profile",
                "vnd.android.cursor.item/vnd.com.whatsapp.voip.call"
            ),
            customProtocolLabels = listOf("WhatsApp"),
            accountTypes = listOf("com.whatsapp", "com.whatsapp.w4b")
        ),
        ImSpec(
            app = ImApp.TELEGRAM,
            mimeTypes = listOf("vnd.android.cursor.item/vnd.org.telegram.messenger.android.profile"),
            customProtocolLabels = listOf("Telegram"),
            accountTypes = listOf("org.telegram.messenger", "org.thunderdog.challegram")
        ),
        ImSpec(
            app = ImApp.MESSENGER,
            mimeTypes = listOf("vnd.android.cursor.item/vnd.com.facebook.orca.profile"),
            customProtocolLabels = listOf("Facebook Messenger", "Messenger"),
            accountTypes = listOf("com.facebook.orca")
        )
    )


    /**
     * Builds one ContactModel per StructuredName data row, with the raw contact id as the model
     * id. It then attaches phones, emails and organization by matching each loader's SparseArray
     * keys against those ids. Loader entries whose raw id has no name row are dropped, and a raw
     * contact with no name row gets no model.
     */
    fun getAllContacts(): List<ContactModel> {
        val contacts = mutableListOf<ContactModel>()
        val contactUri = ContactsContract.Data.CONTENT_URI

        // Every column read from the cursor below must be listed in this shared projection, which
        // getContactById and getContactByContactId also use.
        val projection = ContactsContract.Data.CONTENT_URI.getContactModelDataProjection()

        val begin = System.currentTimeMillis()

        val mimetypes = arrayOf(
            ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE,
            ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE
        )
        // One query per MIME type, filtered with a bound argument. A null cursor on either pass
        // makes the whole method return an empty list, discarding rows already collected.
        for (mimetype in mimetypes) {
            val order = null
            val cursor = context.contentResolver.query(
                contactUri,
                projection, ContactsContract.Data.MIMETYPE + " = ?", arrayOf(mimetype), order
            ) ?: return emptyList()

            Timber.d("cursor size = ${cursor.count}")
            while (cursor.moveToNext()) {
                val accountName = cursor.getStringValue(ContactsContract.RawContacts.ACCOUNT_NAME)
                val accountType = cursor.getStringValue(ContactsContract.RawContacts.ACCOUNT_TYPE)
                val rawId = cursor.getIntValue(ContactsContract.Contacts.Data.RAW_CONTACT_ID)
                when(mimetype){
                    ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE -> break

                    // Nullable name parts are turned into empty strings so the display-name rules
                    // below only need to test for emptiness.
                    ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE -> {
                        val prefix =
                            cursor.getStringValue(ContactsContract.CommonDataKinds.StructuredName.PREFIX) ?: ""
                        val firstName =
                            cursor.getStringValue(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME) ?: ""
                        val middleName =
                            cursor.getStringValue(ContactsContract.CommonDataKinds.StructuredName.MIDDLE_NAME) ?: ""
                        val lastName =
                            cursor.getStringValue(ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME) ?: ""
                        val suffix =
                            cursor.getStringValue(ContactsContract.CommonDataKinds.StructuredName.SUFFIX)
                        val photoUri =
                            cursor.getStringValue(ContactsContract.CommonDataKinds.StructuredName.PHOTO_URI)
                        val isStarred = cursor.getIntValue(ContactsContract.CommonDataKinds.StructuredName.STARRED)
                        val contactId =
                            cursor.getIntValue(ContactsContract.CommonDataKinds.StructuredName.CONTACT_ID)
                        val thumbnail =
                            cursor.getStringValue(ContactsContract.CommonDataKinds.StructuredName.PHOTO_THUMBNAIL_URI)

                        // Picks the display name by priority: given plus family name, then given
                        // alone, family alone, middle alone, else empty. Example: given "", middle
                        // "Jo", family "Lee" gives "Lee"; given "Ann", family "Lee" gives "Ann
                        // Lee"; the middle name only shows when both others are empty.
                        val displayedName = when {
                            firstName.isNotEmpty() && lastName.isNotEmpty() -> "$firstName $lastName"
                            firstName.isNotEmpty() -> firstName
                            lastName.isNotEmpty() -> lastName
                            middleName.isNotEmpty() -> middleName
                            else -> ""
                        }

                        val uniquePhones = mutableSetOf<String>()
                        // The thumbnail URI is preferred over the full photo URI, phones start
                        // empty and are filled after the name passes, and STARRED counts as
                        // favourite only when it equals 1.
                        val contact = ContactModel(
                            id = rawId,
                            contactId = contactId,
                            name = displayedName,
                            photoUri = thumbnail ?: photoUri,
                            phones = uniquePhones.toMutableList(),
                            isFavourite = isStarred == 1
                        )
                        contacts.add(contact)
                    }
                }
            }
            cursor.close()
        }

        // Logs the elapsed milliseconds of the name queries only; the phone, email and
        // organization loads that follow are not included.
        val end = System.currentTimeMillis()
        Timber.e("time = ${end.minus(begin)}")

        // Phone lists are keyed by raw contact id and matched against ContactModel.id, which holds
        // the raw id. Each key is looked up with a linear find over contacts, so only the first
        // model with that raw id receives the list.
        val phones = loadPhoneNumbers() // [(id, listOf(phone)),...]
        for(index in 0 until phones.size()){
            val phone = phones.keyAt(index)
            val contact = contacts.find { it.id == phone }
            contact?.phones = phones.valueAt(index)
        }

        // An email list replaces the model's list wholesale; models whose raw id is absent from
        // the result keep the value they were built with.
        val emails = loadEmails()
        for(index in 0 until emails.size()){
            val id = emails.keyAt(index)
            val email = emails.valueAt(index)
            val contact = contacts.find { it.id == id }
            contact?.emails = email
        }

        // At most one Organization per raw contact comes back, because loadOrganizations keeps
        // only the last row for each id.
        val organization = loadOrganizations()
        for(index in 0 until organization.size()){
            val id = organization.keyAt(index)
            val org = organization.valueAt(index)
            val contact = contacts.find { it.id == id }
            contact?.organization = org
        }

        return contacts
    }

    /**
     * Deletes through the aggregate Contacts URI, so the id is a contact id, not a raw contact id.
     * The result is true when the provider reports at least one deleted row. The context
     * parameter, not the class property, supplies the resolver.
     */
    suspend fun deleteContactById(context: Context, contactId: Long): Boolean = withContext(Dispatchers.IO) {
        val uri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId)
        context.contentResolver.delete(uri, null, null) > 0
    }

    /**
     * Positional arguments for buildSelection: MIME type first, then id, matching the clause order
     * there. Either value may be null and is then omitted, so the caller's flags for
     * buildSelection must agree with which values are non-null.
     */
    private fun buildSelectionArgs(mimetype : String?, contactId : Int?) : Array<String>{
        val args = ArrayList<String>()
        mimetype?.let { args.add(it) }
        contactId?.let { args.add(contactId.toString()) }
        return args.toTypedArray()
    }

    /**
     * Joins the requested equality clauses with AND. Example: buildSelection(true, true) gives
     * "mimetype = ? AND raw_contact_id = ?", buildSelection(true, false) gives only the MIME
     * clause, and both flags false give an empty string. addRawContactId picks raw_contact_id over
     * contact_id for the id clause; every caller here leaves it at true.
     */
    private fun buildSelection(
        addMimetype : Boolean = false,
        addContactId : Boolean = false,
        addRawContactId : Boolean = true
    ) : String{
        val selection = ArrayList<String>()
        if(addMimetype)
            selection.add(ContactsContract.Data.MIMETYPE + " = ?")
        if(addContactId)
            selection.add((if(addRawContactId) ContactsContract.Data.RAW_CONTACT_ID else
                ContactsContract.Data.CONTACT_ID) + " = ?")
        return TextUtils.join(" AND ", selection)
    }

    /**
     * Maps raw contact id to its Organization, with a null company or title read as empty. The
     * contactId argument is compared with raw_contact_id, and null reads every organization row on
     * the device. A raw contact with several organization rows keeps only the last one, because
     * put overwrites.
     */
    private fun loadOrganizations(contactId : Int? = null) : SparseArray<Organization>{
        val uri = ContactsContract.Data.CONTENT_URI
        val projection = arrayOf(
            ContactsContract.CommonDataKinds.Organization.RAW_CONTACT_ID,
            ContactsContract.CommonDataKinds.Organization.COMPANY, //= data1
            ContactsContract.CommonDataKinds.Organization.TITLE //= data4
        )

        // Selection and args are both driven by contactId != null, so the number of placeholders
        // always matches the number of arguments.
        val state = buildSelection(true, contactId != null)
        val selection = buildSelectionArgs(ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE, contactId)
        // A null cursor yields an empty array, the same result as no matching rows.
        val cursor = context.contentResolver.query(uri, projection, state, selection, null) ?: return SparseArray()
        val organization = SparseArray<Organization>()

        while (cursor.moveToNext()){
            val rawContactId = cursor.getIntValue(ContactsContract.CommonDataKinds.Organization.RAW_CONTACT_ID)
            val company = cursor.getStringValue(ContactsContract.CommonDataKinds.Organization.COMPANY) ?: ""
            val title = cursor.getStringValue(ContactsContract.CommonDataKinds.Organization.TITLE) ?: ""

            organization.put(rawContactId, Organization(company, title))
        }
        cursor.close()
        return organization

    }


    /**
     * Groups website rows by raw contact id in cursor order. For this kind, DATA2 and DATA3 are
     * the generic type and label columns. A missing URL or label becomes an empty string, so
     * Website entries with an empty URL can appear. A null rawContactId reads websites for all raw
     * contacts.
     */
    private fun loadWebsites(rawContactId: Int?) : SparseArray<MutableList<Website>>{

        val uri = ContactsContract.Data.CONTENT_URI
        val projection = arrayOf(ContactsContract.CommonDataKinds.Website.RAW_CONTACT_ID,
            ContactsContract.CommonDataKinds.Website.URL,
            ContactsContract.Data.DATA2,
            ContactsContract.Data.DATA3)
        val selection = buildSelection(true, rawContactId != null)
        val selectionArgs = buildSelectionArgs(ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE, rawContactId)

        val cursor = context.contentResolver.query(uri, projection, selection, selectionArgs, null) ?: return SparseArray()
        val websites = SparseArray<MutableList<Website>>()

        while (cursor.moveToNext()){
            val rawId = cursor.getIntValue(ContactsContract.CommonDataKinds.Website.RAW_CONTACT_ID)
            val value = cursor.getStringValue(ContactsContract.CommonDataKinds.Website.URL) ?: ""
            val type = cursor.getIntValue(ContactsContract.Data.DATA2)
            val label = cursor.getStringValue(ContactsContract.Data.DATA3) ?: ""

            // Creates the list for a raw id on its first row so later rows of the same raw contact
            // append to it.
            if(websites.get(rawId) == null)
                websites.put(rawId, mutableListOf())
            websites[rawId]!!.add(Website(value, type, label))
        }
        cursor.close()
        return websites

    }

    /**
     * Reads from the Email content URI, which holds only email rows, so no MIME clause is needed.
     * When contactId is given, it is matched against raw_contact_id. Rows with a null address are
     * skipped entirely, while a null label becomes empty.
     */
    private fun loadEmails(contactId : Int? = null) : SparseArray<MutableList<Email>>{
        val uri = ContactsContract.CommonDataKinds.Email.CONTENT_URI
        val projection = arrayOf(ContactsContract.Data.RAW_CONTACT_ID,
            ContactsContract.CommonDataKinds.Email.DATA1,
            ContactsContract.CommonDataKinds.Email.TYPE,
            ContactsContract.CommonDataKinds.Email.LABEL)
        // Selection and args are either both null or both set, so the query never has an unmatched
        // placeholder.
        val selection = if(contactId == null) null else "${ContactsContract.Data.RAW_CONTACT_ID} = ?"
        val selectionAgs = if(contactId == null) null else arrayOf(contactId.toString())

        val cursor = context.contentResolver
            ?.query(uri, projection, selection, selectionAgs, null) ?: return SparseArray()
        val emails = SparseArray<MutableList<Email>>()
        while (cursor.moveToNext()){
            val rawContactId = cursor.getIntValue(ContactsContract.Data.RAW_CONTACT_ID)
            val type = cursor.getIntValue(ContactsContract.CommonDataKinds.Email.TYPE)
            val label = cursor.getStringValue(ContactsContract.CommonDataKinds.Email.LABEL) ?: ""
            val value = cursor.getStringValueOrNull(ContactsContract.CommonDataKinds.Email.DATA1)
            if(value != null){
                if(emails[rawContactId] == null)
                    emails.put(rawContactId, mutableListOf())
                if(emails.size() != 0){
                    emails[rawContactId]!!.add(Email(value, type, label))
                }
            }
        }
        cursor.close()
        return emails
    }
    /**
     * Groups Event rows by raw contact id. START_DATE is kept as the stored string, unparsed, and
     * DATA3 is the custom label column for this kind. A null rawContactId loads events for every
     * raw contact.
     */
    private fun loadEventInfos(rawContactId: Int?) : SparseArray<MutableList<EventInfo>>{
        val uri = ContactsContract.Data.CONTENT_URI
        val projection = arrayOf(ContactsContract.Data.RAW_CONTACT_ID,
            ContactsContract.CommonDataKinds.Event.START_DATE,
            ContactsContract.CommonDataKinds.Event.TYPE,
            ContactsContract.Data.DATA3)
        val selection = buildSelection(true, rawContactId != null)
        val selectionAgs = buildSelectionArgs(ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE, rawContactId)

        val cursor = context.contentResolver.query(uri, projection, selection, selectionAgs, null) ?: return SparseArray()
        val eventInfos = SparseArray<MutableList<EventInfo>>()

        while (cursor.moveToNext()){
            val rawId = cursor.getIntValue(ContactsContract.Data.RAW_CONTACT_ID)
            val date = cursor.getStringValue(ContactsContract.CommonDataKinds.Event.START_DATE) ?: ""
            val type = cursor.getIntValue(ContactsContract.CommonDataKinds.Event.TYPE)
            val label = cursor.getStringValue(ContactsContract.Data.DATA3) ?: ""

            if (eventInfos.get(rawId) == null)
                eventInfos.put(rawId, mutableListOf())
            eventInfos[rawId]!!.add(
                EventInfo(
                    startDate = date,
                    type = type,
                    label = label
                )
            )
        }
        cursor.close()
        return eventInfos
    }

    /**
     * Data projection used for querying contact data, including photos and rawContactId.
     */
    private fun Uri.getContactModelDataProjection() = arrayOf(
        ContactsContract.Data.MIMETYPE,
        ContactsContract.Data.CONTACT_ID,
        ContactsContract.Data.RAW_CONTACT_ID,
        ContactsContract.CommonDataKinds.StructuredName.PREFIX,
        ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME,
        ContactsContract.CommonDataKinds.StructuredName.MIDDLE_NAME,
        ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME,
        ContactsContract.CommonDataKinds.StructuredName.SUFFIX,
        ContactsContract.CommonDataKinds.StructuredName.PHOTO_URI,
        ContactsContract.CommonDataKinds.StructuredName.PHOTO_THUMBNAIL_URI,
        ContactsContract.CommonDataKinds.StructuredName.STARRED,
        ContactsContract.Data.CUSTOM_RINGTONE,
        ContactsContract.RawContacts.ACCOUNT_NAME,
        ContactsContract.RawContacts.ACCOUNT_TYPE
    )

    /**
     * Loads instant messenger (IM) handles for a given contact.
     *
     * @param context The Android context.
     * @param contactId The unique ID of the contact.
     * @param apps The set of Instant Messenger applications to query. Defaults to all supported apps.
     * @return A map where keys are [ImApp] and values are lists of associated IM handle strings.
     */
    @SuppressLint("UseKtx")
    fun getImHandles(
        context: Context,
        contactId: Long,
        apps: Set<ImApp> = ImApp.entries.toSet(),
    ): Map<ImApp, List<String>> {
        // Only specs for requested apps feed the query. With an empty or unmatched app set, no
        // query runs and an empty map is returned.
        val specs = imSpecs.filter { apps.contains(it.app) }
        if (specs.isEmpty()) return emptyMap()
        // Blank entries are dropped so no empty argument is bound to a placeholder.
        val mimes = specs.flatMap { it.mimeTypes }.filter { it.isNotBlank() }
        val protoLabels = specs.flatMap { it.customProtocolLabels }.filter { it.isNotBlank() }
        val accounts = specs.flatMap { it.accountTypes }.filter { it.isNotBlank() }
        // Column order is part of the contract: the loop below reads by position, with 0 as the
        // handle, 1 as the MIME type, 3 as the custom protocol and 4 as the account type.
        val projection = arrayOf(
            ContactsContract.CommonDataKinds.Im.DATA1,
            ContactsContract.Data.MIMETYPE,
            ContactsContract.CommonDataKinds.Im.PROTOCOL,
            ContactsContract.CommonDataKinds.Im.CUSTOM_PROTOCOL,
            ContactsContract.RawContacts.ACCOUNT_TYPE
        )
        val selectionParts = mutableListOf<String>()
        val args = mutableListOf<String>()
        // The contact filter is always the first clause and the first argument; the content
        // clauses are ORed inside a group that is ANDed after it.
        selectionParts += "${ContactsContract.Data.CONTACT_ID}=?"
        args += contactId.toString()
        val contentParts = mutableListOf<String>()
        if (mimes.isNotEmpty()) {
            contentParts += "${ContactsContract.Data.MIMETYPE} IN (${mimes.joinToString(",") { "?" }})"
            args += mimes
        }
        // Matches generic Im rows whose protocol is PROTOCOL_CUSTOM and whose custom label names a
        // requested app. The three argument groups are appended in the same order as their
        // placeholders.
        if (protoLabels.isNotEmpty()) {
            contentParts += "(${ContactsContract.Data.MIMETYPE}=? AND ${ContactsContract.CommonDataKinds.Im.PROTOCOL}=?" +
                    " AND ${ContactsContract.CommonDataKinds.Im.CUSTOM_PROTOCOL} IN (${protoLabels.joinToString(",") { "?" }}))"
            args += ContactsContract.CommonDataKinds.Im.CONTENT_ITEM_TYPE
            args += ContactsContract.CommonDataKinds.Im.PROTOCOL_CUSTOM.toString()
            args += protoLabels
        }
        // Catches Im rows from a requested app's account type even when the row has no matching
        // label. Accounts are appended before the MIME type to match the placeholder order.
        if (accounts.isNotEmpty()) {
            contentParts += "(${ContactsContract.RawContacts.ACCOUNT_TYPE} IN (${accounts.joinToString(",") { "?" }})" +
                    " AND ${ContactsContract.Data.MIMETYPE}=?)"
            args += accounts
            args += ContactsContract.CommonDataKinds.Im.CONTENT_ITEM_TYPE
        }
        // Example with only WhatsApp requested: "contact_id=? AND (mimetype IN (?,?) OR
        // (mimetype=? AND protocol=? AND custom_protocol IN (?)) OR (account_type IN (?,?) AND
        // mimetype=?))". The
        // args list must follow this placeholder order, with the contact id first.
        val selection = selectionParts.joinToString(" AND ") +
                if (contentParts.isEmpty()) "" else " AND (${contentParts.joinToString(" OR ")})"
        // Starts with an empty list for every ImApp so getValue below never throws; apps left
        // empty are dropped before returning.
        val result = ImApp.entries.associateWithTo(mutableMapOf()) { mutableListOf<String>() }
        context.contentResolver.query(
            ContactsContract.Data.CONTENT_URI,
            projection,
            selection,
            args.toTypedArray(),
            null
        )?.use { c ->
            while (c.moveToNext()) {
                // Rows without a handle are skipped.
                val handle = c.getString(0) ?: continue
                val mime = c.getString(1) ?: ""
                val protoLabel = c.getString(3) ?: ""
                val accountType = c.getString(4) ?: ""
                // Checks run in fixed order, WhatsApp, then Telegram, then Messenger, and the
                // first hit wins. They read imSpecs by index 0, 1 and 2, so those entries must
                // keep that order. The Messenger label test uses contains, so both "Facebook
                // Messenger" and "Messenger" match; rows that match no rule are skipped.
                val app = when {
                    imSpecs[0].mimeTypes.contains(mime)
                            || protoLabel.equals("WhatsApp", true)
                            || accountType.startsWith("com.whatsapp") -> ImApp.WHATSAPP
                    imSpecs[1].mimeTypes.contains(mime)
                            || protoLabel.equals("Telegram", true)
                            || accountType.startsWith("org.telegram")
                            || accountType == "org.thunderdog.challegram" -> ImApp.TELEGRAM
                    imSpecs[2].mimeTypes.contains(mime)
                            || protoLabel.contains("Messenger", true)
                            || accountType == "com.facebook.orca" -> ImApp.MESSENGER
                    else -> continue
                }
                val normalized = when (app) {
                    ImApp.WHATSAPP -> handle.substringBefore("@")
                    else -> handle
                }
                if (normalized.isNotBlank()) result.getValue(app).add(normalized)
            }
        }
        // distinct keeps the first occurrence of each handle, so cursor order survives. Apps with
        // no handles are removed, so a missing key means none were found.
        val deduped = result.mapValues { (_, v) -> v.distinct() }
        return deduped.filterValues { it.isNotEmpty() }
    }

    /**
     * Groups plain number strings by raw contact id; the contactId argument is compared with
     * raw_contact_id. Null numbers are stored as empty strings, duplicates are kept, and a null
     * argument reads every phone row.
     */
    private fun loadPhoneNumbers(contactId: Int? = null): SparseArray<MutableList<String>> {
        val uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI
        val projection = arrayOf(
            ContactsContract.Data.RAW_CONTACT_ID,
            ContactsContract.CommonDataKinds.Phone.NUMBER,
            ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER,
            ContactsContract.CommonDataKinds.Phone.TYPE,
            ContactsContract.CommonDataKinds.Phone.LABEL,
            ContactsContract.CommonDataKinds.Phone.IS_PRIMARY
        )
        val selection = if (contactId != null) "${ContactsContract.Data.RAW_CONTACT_ID} = ?" else null
        val selectionArgs = if (contactId != null) arrayOf(contactId.toString()) else null


        val cursor = context.contentResolver
            .query(uri, projection, selection, selectionArgs, null)
            ?: return SparseArray()

        val phoneNumbers = SparseArray<MutableList<String>>()

        while (cursor.moveToNext()) {
            val rawId = cursor.getIntValue(ContactsContract.Data.RAW_CONTACT_ID)
            val number = cursor.getStringValueOrNull(ContactsContract.CommonDataKinds.Phone.NUMBER) ?: ""
            val type = cursor.getStringValueOrNull(ContactsContract.CommonDataKinds.Phone.TYPE)
            val label = cursor.getStringValueOrNull(ContactsContract.CommonDataKinds.Phone.LABEL)
            val isPrimary = cursor.getIntValue(ContactsContract.CommonDataKinds.Phone.IS_PRIMARY)

            if (phoneNumbers.get(rawId) == null)
                phoneNumbers.put(rawId, mutableListOf())

            phoneNumbers[rawId]!!.add(number)
        }

        cursor.close()
        return phoneNumbers
    }

    /**
     * Builds Phone models with type, label and primary flags, grouped by raw contact id. Column
     * indexes are looked up once, and a row is skipped if the raw id or number column is absent or
     * the number is blank. A missing type falls back to TYPE_OTHER, and a missing label or flag
     * becomes empty or false. use closes the cursor even if reading throws.
     */
    private fun loadPhones(contactId: Int?) : SparseArray<MutableList<Phone>>{
        val phones = SparseArray<MutableList<Phone>>()
        val uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI
        val projection = arrayOf(
            ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID,
            ContactsContract.CommonDataKinds.Phone.NUMBER,
            ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER,
            ContactsContract.CommonDataKinds.Phone.TYPE,
            ContactsContract.CommonDataKinds.Phone.LABEL,
            ContactsContract.CommonDataKinds.Phone.IS_PRIMARY,
            ContactsContract.CommonDataKinds.Phone.IS_SUPER_PRIMARY
        )

        val selection = if (contactId != null) "${ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID} = ?" else null
        val selectionArgs = if (contactId != null) arrayOf(contactId.toString()) else null

        context.contentResolver.query(uri, projection, selection, selectionArgs, null)
            ?.use { cursor ->
                val rawContactIdIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID)
                val numberIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                val typeIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE)
                val labelIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.LABEL)
                val isPrimaryIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.IS_PRIMARY)
                val isSuperPrimaryIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.IS_SUPER_PRIMARY)

                while (cursor.moveToNext()) {
                    val rawContactId = if (rawContactIdIndex != -1) cursor.getInt(rawContactIdIndex) else continue
                    val number = if (numberIndex != -1) cursor.getString(numberIndex) else continue
                    if (number.isNullOrBlank()) continue
                    val type = if (typeIndex != -1) cursor.getInt(typeIndex) else ContactsContract.CommonDataKinds.Phone.TYPE_OTHER
                    val label = if (labelIndex != -1) cursor.getString(labelIndex).orEmpty() else ""
                    // Any nonzero stored value counts as true for both flags.
                    val isPrimary = isPrimaryIndex != -1 && cursor.getInt(isPrimaryIndex) != 0
                    val isSuperPrimary = isSuperPrimaryIndex != -1 && cursor.getInt(isSuperPrimaryIndex) != 0

                    val model = Phone(
                        number,
                        type,
                        label,
                        isPrimary,
                        isSuperPrimary,
                    )
                    // Fetches the raw contact's list, or creates and registers an empty one in the
                    // same expression.
                    val list = phones.get(rawContactId)
                        ?: mutableListOf<Phone>().also { phones.put(rawContactId, it) }
                    list.add(model)
                }
            }

        return phones
    }

    /**
     * Makes two passes: all phone rows grouped by aggregate contact id, then every Contacts row. A
     * contact is kept only if HAS_PHONE_NUMBER is nonzero and the first pass found at least one
     * number for it. Numbers keep cursor order and duplicates, and a missing required column makes
     * getColumnIndexOrThrow throw. A null cursor skips that pass, so a failed phone query gives an
     * empty result.
     */
    fun getAllContactsFast(): List<FastContact> {
        val resolver = context.contentResolver
        // The initial capacity of 4096 only presizes the table; it still grows as needed.
        val phonesById = HashMap<Long, MutableList<String>>(4096)
        resolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            arrayOf(
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                ContactsContract.CommonDataKinds.Phone.NUMBER
            ),
            null,
            null,
            null
        )?.use { c ->
            val idIdx = c.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.CONTACT_ID)
            val numberIdx = c.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER)

            while (c.moveToNext()) {
                val id = c.getLong(idIdx)
                val number = c.getString(numberIdx) ?: continue
                phonesById.getOrPut(id) { ArrayList(2) }.add(number)
            }
        }
        // Capacity is the number of contacts with phones but at least 1024: 300 such contacts
        // still reserve 1024 slots, while 5000 reserve 5000.
        val result = ArrayList<FastContact>(phonesById.size.coerceAtLeast(1024))
        resolver.query(
            ContactsContract.Contacts.CONTENT_URI,
            arrayOf(
                ContactsContract.Contacts._ID,
                ContactsContract.Contacts.DISPLAY_NAME_PRIMARY,
                ContactsContract.Contacts.PHOTO_THUMBNAIL_URI,
                ContactsContract.Contacts.HAS_PHONE_NUMBER
            ),
            null,
            null,
            null
        )?.use { c ->
            val idIdx = c.getColumnIndexOrThrow(ContactsContract.Contacts._ID)
            val nameIdx = c.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME_PRIMARY)
            val thumbIdx = c.getColumnIndexOrThrow(ContactsContract.Contacts.PHOTO_THUMBNAIL_URI)
            val hasPhoneIdx = c.getColumnIndexOrThrow(ContactsContract.Contacts.HAS_PHONE_NUMBER)

            while (c.moveToNext()) {
                val id = c.getLong(idIdx)
                // Contacts the provider flags as having no phone are skipped before any other
                // column is read.
                if (c.getInt(hasPhoneIdx) == 0) continue

                val name = c.getString(nameIdx).orEmpty()
                val thumb = c.getString(thumbIdx)
                val numbers = phonesById[id].orEmpty()
                // Also skipped when HAS_PHONE_NUMBER is set but the phone pass returned no rows
                // for this id.
                if (numbers.isEmpty()) continue
                result.add(FastContact(id, name, numbers, thumb))
            }
        }

        return result
    }

    /**
     * Runs the same phone pass as getAllContactsFast on its own, mapping aggregate contact id to
     * numbers in cursor order. Null numbers are skipped and duplicates are kept. The map is a
     * HashMap, so its key order is unspecified, and a null cursor gives an empty map.
     */
    fun getAllPhones(): Map<Long, List<String>> {
        val resolver = context.contentResolver
        val map = HashMap<Long, MutableList<String>>(4096)
        resolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            arrayOf(
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                ContactsContract.CommonDataKinds.Phone.NUMBER
            ),
            null,
            null,
            null
        )?.use { c ->
            val idx = c.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.CONTACT_ID)
            val numIdx = c.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER)

            while (c.moveToNext()) {
                val id = c.getLong(idx)
                val num = c.getString(numIdx) ?: continue
                map.getOrPut(id) { ArrayList(2) }.add(num)
            }
        }
        return map
    }

    /**
     * Retrieves a contact by its raw contact ID.
     *
     * @param id The raw contact ID.
     * @return The [ContactModel] corresponding to the given ID, or null if not found.
     */

    fun getContactById(id: Int): ContactModel? {
        // An id of zero is treated as no contact and returns without a query.
        if (id == 0) return null
        val contactUri = ContactsContract.Data.CONTENT_URI

        // Selection to match either the name or organization MIME type for the specific raw contact ID
        val selection =
            "(${ContactsContract.Data.MIMETYPE} = ? OR ${ContactsContract.Data.MIMETYPE} = ?) AND ${ContactsContract.Data.RAW_CONTACT_ID} = ?"
        val selectionArgs = arrayOf(
            ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE,
            ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE,
            id.toString()
        ) // Pass the raw contact ID as a string

        val projection = contactUri.getContactModelDataProjection()
        // Execute a single combined query
        val cur = context.contentResolver.query(
            contactUri,
            projection,
            selection,
            selectionArgs,
            null
        ) ?: return null // Return null if the query fails

        cur.use {
            // No name or organization row for this raw id means the contact is not found.
            if (!it.moveToFirst()) return null
            // The condition does all the work: it advances until the row is a StructuredName row.
            // Example: rows [Organization, StructuredName] stop on the second row. A lone
            // [Organization] row runs past the end, and the rewind below puts the cursor back on
            // the first row.
            while (it.getStringValue(ContactsContract.Data.MIMETYPE) !=
                ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE && it.moveToNext()) {
            }
            if (it.isAfterLast) it.moveToFirst()
            val accountName = cur.getStringValue(ContactsContract.RawContacts.ACCOUNT_NAME)
            val accountType = cur.getStringValue(ContactsContract.RawContacts.ACCOUNT_TYPE)
            val rawContactId = cur.getIntValue(ContactsContract.Data.RAW_CONTACT_ID)
            val prefix = cur.getStringValue(ContactsContract.CommonDataKinds.StructuredName.PREFIX)
            val firstName = cur.getStringValue(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME) ?: ""
            val middleName = cur.getStringValue(ContactsContract.CommonDataKinds.StructuredName.MIDDLE_NAME) ?: ""
            val lastName = cur.getStringValue(ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME) ?: ""
            val suffix = cur.getStringValue(ContactsContract.CommonDataKinds.StructuredName.SUFFIX)
            val isStarred = cur.getIntValue(ContactsContract.CommonDataKinds.StructuredName.STARRED)
            val contactId = cur.getIntValue(ContactsContract.CommonDataKinds.StructuredName.CONTACT_ID)

            // Compose display name with fallback logic
            val displayedName = when {
                // Uses the same name priority as getAllContacts: given plus family, then given,
                // family, middle.
                firstName.isNotEmpty() && lastName.isNotEmpty() -> "$firstName $lastName"
                firstName.isNotEmpty() -> firstName
                lastName.isNotEmpty() -> lastName
                middleName.isNotEmpty() -> middleName
                else -> ""
            }

            // Each loader is filtered to this one raw contact, and the entry for it is picked out
            // of the returned SparseArray. A missing entry becomes an empty list or a null
            // organization.
            val phoneList = loadPhoneNumbers(rawContactId)[rawContactId] ?: emptyList()
            val emails = loadEmails(rawContactId)[rawContactId] ?: emptyList()
            val organization = loadOrganizations(rawContactId)[rawContactId]
            // The model carries the requested raw id as id; photo fields are left at
            // ContactModel's defaults.
            return ContactModel(
                    id = id,
                    contactId = contactId,
                    name = displayedName,
                    phones = phoneList.toMutableList(),
                    isFavourite = isStarred == 1,
                    emails = emails.toMutableList(),
                    organization = organization
                )
        }
    }
    /**
     * Retrieves a contact by its contact ID.
     *
     * @param contactId The contact ID.
     * @return The [ContactModel] corresponding to the given contact ID, or null if not found.
     */

    fun getContactByContactId(contactId: Int): ContactModel? {
        // A contactId of zero returns null without querying.
        if (contactId == 0) return null

        val contentResolver = context.contentResolver

        // 1. Fetch all raw contact IDs associated with the given contact ID
        val rawContactIds = mutableSetOf<Long>()
        // Reads every data row of every raw contact in the aggregate, of all MIME types, to
        // collect raw ids and name fields in one pass.
        @SuppressLint("InlinedApi")
        val rawContactCursor = contentResolver.query(
            ContactsContract.Data.CONTENT_URI,
            ContactsContract.Data.CONTENT_URI.getContactModelDataProjection(),
            "${ContactsContract.Data.CONTACT_ID} = ?",
            arrayOf(contactId.toString()),
            null
        )

        // Name parts default to empty. If several raw contacts have a StructuredName row, the row
        // the cursor returns last wins.
        var firstName = ""
        var middleName = ""
        var lastName = ""
        var prefix = ""
        var suffix = ""
        var isStarred = 0

        rawContactCursor?.use {
            while (it.moveToNext()) {
                // Raw ids go into a LinkedHashSet, so they stay unique and keep first-seen order;
                // the first one becomes the model's id.
                val rawContactId =
                    it.getLong(it.getColumnIndexOrThrow(ContactsContract.Data.RAW_CONTACT_ID))
                rawContactIds.add(rawContactId)
                val mimeType =
                    it.getString(it.getColumnIndexOrThrow(ContactsContract.Data.MIMETYPE))

                when (mimeType) {
                    ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE -> {
                        firstName =
                            it.getString(it.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME))
                                ?: ""
                        middleName =
                            it.getString(it.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.StructuredName.MIDDLE_NAME))
                                ?: ""
                        lastName =
                            it.getString(it.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME))
                                ?: ""
                        prefix =
                            it.getString(it.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.StructuredName.PREFIX))
                                ?: ""
                        suffix =
                            it.getString(it.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.StructuredName.SUFFIX))
                                ?: ""
                        // STARRED is read from the name row, and the favourite flag is set only
                        // when it equals 1.
                        isStarred =
                            it.getInt(it.getColumnIndexOrThrow(ContactsContract.Data.STARRED))
                    }
                }
            }
        }
        // Fetch WhatsApp handles
        val profiles = setOf(ImApp.WHATSAPP)
        val instantMessengerList = mutableListOf<InstantMessenger>()
        // Only WhatsApp is requested, and only the last handle per app is kept, so the list holds
        // at most one entry. This lookup runs before the empty raw-id check, so it also runs for
        // contacts that then return null.
        getImHandles(context, contactId.toLong(), profiles).forEach { (profile, handles) ->
            val latest = handles.lastOrNull()
            if (latest != null) instantMessengerList.add(InstantMessenger(latest, profile))
        }
        // If no raw contacts found, return null
        if (rawContactIds.isEmpty()) return null

        // 2. Fetch the contact's photo and thumbnail URIs from the main contact record
        var contactPhotoUri: String? = null
        var photoThumbnailUri: String? = null

                // Photo URIs come from the aggregate Contacts row rather than from a data row;
                // both stay null when that row is missing.
                contentResolver.query(
                    ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId.toLong()),
                            arrayOf(
                                ContactsContract.Contacts.PHOTO_URI,
                                ContactsContract.Contacts.PHOTO_THUMBNAIL_URI
                            ), null, null, null)
                            ?.use { photoCursor -> if (photoCursor.moveToFirst()) { contactPhotoUri = photoCursor
                                                                                .getString(photoCursor.getColumnIndexOrThrow(
                                                                                    ContactsContract.Contacts.PHOTO_URI))
                            photoThumbnailUri = photoCursor.getString(photoCursor.
                            getColumnIndexOrThrow(ContactsContract.Contacts.PHOTO_THUMBNAIL_URI)) }
         }

        // 3. Compose the display name from multiple name parts or fallback
        val rawDisplayName = listOf(firstName, middleName, lastName)
            .filter { it.isNotBlank() }
            .joinToString(" ")
        // Example: first "Ana", middle blank, last "Ruiz" gives "Ana Ruiz". With all three blank,
        // prefix "Dr." and suffix "Jr." give "Dr.Jr.", since they are concatenated with no space.
        val finalDisplayName = when {
            rawDisplayName.isNotEmpty() -> rawDisplayName
            else -> prefix + suffix
        }

        // When every name part is blank, the first phone number across the raw contacts is used,
        // or an empty string when there is none.
        val finalDisplayNameFixed = if(finalDisplayName.isNotBlank()){
            finalDisplayName
        } else {
            val phones = mutableListOf<String>().apply {
                rawContactIds.forEach { rawContactId ->
                    val phoneList = loadPhoneNumbers(rawContactId.toInt())[rawContactId.toInt()] ?: emptyList()
                    addAll(phoneList)
                }
            }
            phones.firstOrNull().orEmpty()
        }

        // Numbers from all raw contacts are merged, each raw id with its own query. distinct drops
        // only exact duplicates, so the same number written with different formatting appears
        // twice.
        val phoneNumbers = mutableListOf<String>().apply {
            rawContactIds.forEach { rawContactId ->
                val phoneList = loadPhoneNumbers(rawContactId.toInt())[rawContactId.toInt()] ?: emptyList()
                addAll(phoneList)
            }
        }.distinct()

        // Emails are deduplicated by address value, keeping the entry from the first raw contact
        // along with its type and label.
        val uniqueEmails = mutableListOf<Email>().apply {
            rawContactIds.forEach { rawContactId ->
                val emailList = loadEmails(rawContactId.toInt())[rawContactId.toInt()] ?: emptyList()
                addAll(emailList)
            }
        }.distinctBy { it.value }

        // labeledPhones comes from loadPhones, which leaves out blank numbers, while phones above
        // can hold an empty string. The two lists are deduplicated independently.
        val phones = mutableListOf<Phone>().apply {
            rawContactIds.forEach { rawContactId ->
                val phoneList = loadPhones(rawContactId.toInt())[rawContactId.toInt()] ?: emptyList()
                addAll(phoneList)
            }
        }.distinctBy { it.value }

        // Organization, events and websites are not merged: each comes from the first raw id, in
        // set order, whose loader returns an entry.
        val organization = rawContactIds.firstNotNullOfOrNull {
            loadOrganizations(it.toInt())[it.toInt()]
        }

        val eventInfoList = rawContactIds.firstNotNullOfOrNull {
            loadEventInfos(it.toInt())[it.toInt()]
        }

        val websites = rawContactIds.firstNotNullOfOrNull {
            loadWebsites(it.toInt())[it.toInt()]
        }

       // id is the first raw contact id; contactId is the aggregate id that was passed in.
       val contactModel = ContactModel(
            id = rawContactIds.first().toInt(),
            contactId = contactId,
            name = finalDisplayNameFixed,
            photoUri = contactPhotoUri,
            thumbnailUri = photoThumbnailUri,
            phones = phoneNumbers.toMutableList(),
            labeledPhones = phones.toMutableList(),
            isFavourite = isStarred == 1,
            emails = uniqueEmails.toMutableList(),
            organization = organization,
            events = eventInfoList,
            websites = websites,
            instantMessengers = instantMessengerList
        )

        return contactModel
    }

    /**
     * Writes STARRED on the aggregate contact row and returns true when the provider reports an
     * updated row.
     */
    suspend fun setContactFavorite(contactId: Long, isFavorite: Boolean): Boolean = withContext(Dispatchers.IO) {
        val values = ContentValues().apply {
            put(ContactsContract.Contacts.STARRED, if (isFavorite) 1 else 0)
        }
        val uri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId)
        context.contentResolver.update(uri, values, null, null) > 0
    }

    /**
     * Sends one update with an IN clause: three ids give "_id IN (?,?,?)" and three string args.
     * An empty set returns 0 before the clause is built, which would otherwise read IN (). The
     * return value is the provider's updated row count.
     */
    suspend fun setFavoritesBulk(contactIds: Set<Long>, isFavorite: Boolean): Int = withContext(Dispatchers.IO) {
        if (contactIds.isEmpty()) return@withContext 0
        val values = ContentValues().apply {
            put(ContactsContract.Contacts.STARRED, if (isFavorite) 1 else 0)
        }
        val selection = "${ContactsContract.Contacts._ID} IN (${contactIds.joinToString(",") { "?" }})"
        val selectionArgs = contactIds.map { it.toString() }.toTypedArray()
        context.contentResolver.update(ContactsContract.Contacts.CONTENT_URI, values, selection, selectionArgs)
    }

    /**
     * Builds one update operation per id and runs them as one batch. The return is the number of
     * operation results, not rows changed, and is 0 on empty input or on any exception.
     */
    suspend fun setFavoritesBulkOld(contactIds: Set<Long>, isFavorite: Boolean): Int = withContext(Dispatchers.IO) {
        val ops = contactIds.map { id ->
            ContentProviderOperation.newUpdate(ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, id))
                .withValue(ContactsContract.Contacts.STARRED, if (isFavorite) 1 else 0)
                .build()
        }
        applyContactsBatchSafe(context.contentResolver, ops)
    }

    /**
     * Get the email label for a given email type.
     *
     * @param type The email type.
     * @param defaultLabel The custom label for the email (if any).
     * @return The email label.
     */
    fun getEmailLabel(type: Int, defaultLabel: String, context: Context) = ContactsContract.CommonDataKinds.Email
        .getTypeLabel(context.resources, type, defaultLabel).toString()

    /**
     * Get the phone label for a given phone type.
     *
     * @param type The phone type.
     * @param defaultLabel The custom label for the phone (if any).
     * @return The phone label.
     */
    fun getPhoneLabel(type: Int, defaultLabel: String, context: Context) = ContactsContract.CommonDataKinds.Phone
        .getTypeLabel(context.resources, type, defaultLabel).toString()

    /**
     * Retrieves a map of contact IDs to their favorite (starred) status.
     *
     * @return A map where the key is the contact ID (Long) and the value is `true`
     *         if the contact is marked as a favorite, `false` otherwise.
     */
    fun getFavoriteContacts(): MutableMap<Long, Boolean> {
        // The map keeps insertion order, so entries follow the display-name sort of the query.
        // Every contact is included, with false for unstarred ones; a null cursor leaves the map
        // empty.
        val favoritesMap = mutableMapOf<Long, Boolean>()
        val projection = arrayOf(
            ContactsContract.Contacts._ID,
            ContactsContract.Contacts.STARRED
        )

        val cursor = context.contentResolver.query(
            ContactsContract.Contacts.CONTENT_URI,
            projection,
            null,
            null,
            ContactsContract.Contacts.DISPLAY_NAME + " ASC"
        )

        cursor?.use {
            val idIndex = it.getColumnIndex(ContactsContract.Contacts._ID)
            val starredIndex = it.getColumnIndex(ContactsContract.Contacts.STARRED)

            while (it.moveToNext()) {
                val contactId = it.getLong(idIndex)
                // Only a stored value of 1 counts as starred.
                val isStarred = it.getInt(starredIndex) == 1
                favoritesMap[contactId] = isStarred
            }
        }

        return favoritesMap
    }

    /**
     * Maps aggregate contact id to (given plus middle name, family name, photo URI) from
     * StructuredName rows, in first-seen order. When a contact has several name rows, later
     * non-empty name parts replace earlier ones. The photo is always taken from the latest row,
     * thumbnail first.
     */
    fun getContactNamesAndThumbnail(): Map<Long, Triple<String, String, String?>> {
        val cr = context.contentResolver
        val result = LinkedHashMap<Long, Triple<String, String, String?>>()
        val cols = arrayOf(
            ContactsContract.Data.CONTACT_ID,
            ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME,
            ContactsContract.CommonDataKinds.StructuredName.MIDDLE_NAME,
            ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME,
            ContactsContract.CommonDataKinds.StructuredName.PHOTO_URI,
            ContactsContract.CommonDataKinds.StructuredName.PHOTO_THUMBNAIL_URI
        )
        val sel = "${ContactsContract.Data.MIMETYPE}=?"
        val selArgs = arrayOf(ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
        cr.query(ContactsContract.Data.CONTENT_URI, cols, sel, selArgs, null)?.use { c ->
            val idIdx = c.getColumnIndexOrThrow(ContactsContract.Data.CONTACT_ID)
            val fnIdx = c.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME)
            val mnIdx = c.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.StructuredName.MIDDLE_NAME)
            val lnIdx = c.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME)
            val photoUriIdx = c.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.StructuredName.PHOTO_URI)
            val photoThumbIdx = c.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.StructuredName.PHOTO_THUMBNAIL_URI)
            while (c.moveToNext()) {
                val id = c.getLong(idIdx)
                val lastName = c.getString(lnIdx).orEmpty()
                val firstNameByNames = c.getString(fnIdx).orEmpty()
                // A present middle name is appended after a space and the result is trimmed. Given
                // "Ana" and middle "M" give "Ana M"; a null given name with middle "M" gives "M".
                val middle = if (c.isNull(mnIdx)) "" else " " + c.getString(mnIdx)
                val full = "${firstNameByNames}${middle}".trim()
                val thumb =
                    if (c.isNull(photoThumbIdx)) null else c.getString(photoThumbIdx)
                val fullUri =
                    if (c.isNull(photoUriIdx)) null else c.getString(photoUriIdx)
                val uri = thumb ?: fullUri
                // The default triple only supplies empty previous names; the stored triple always
                // takes uri from the current row.
                val current = result[id] ?: Triple("", "", uri)
                val (prevFN, prevLN) = current
                val newFN = if (full.isNotEmpty()) full else prevFN
                val newLN = if (lastName.isNotEmpty()) lastName else prevLN
                result[id] = Triple(newFN, newLN, uri)
            }
        }
        return result
    }

    /**
     * Resolves the number through PhoneLookup, which matches numbers by the provider's own
     * comparison rather than by exact string. Each matching contact is then fully loaded with
     * getContactByContactId, one set of queries per match. Blank input returns an empty list
     * without querying.
     */
    fun getContactsByPhoneNumber(phoneNumber: String): List<ContactModel> {
        if (phoneNumber.isBlank()) {
            return emptyList()
        }

        val uri = Uri.withAppendedPath(
            ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
            Uri.encode(phoneNumber)
        )
        val projection = arrayOf(ContactsContract.PhoneLookup.CONTACT_ID)
        val contacts = mutableListOf<ContactModel>()

        context.contentResolver.query(uri, projection, null, null, null)?.use { cursor ->
            val idColumn = cursor.getColumnIndex(ContactsContract.PhoneLookup.CONTACT_ID)

            // A missing id column returns the empty list from inside use, which still closes the
            // cursor.
            if (idColumn == -1) return contacts

            while (cursor.moveToNext()) {
                val contactId = cursor.getInt(idColumn)
                // Contacts that fail to load are skipped.
                getContactByContactId(contactId)?.let { contacts.add(it) }
            }
        }

        return contacts
    }

    /**
     * Uses the same lookup as an existence check. Only the first row is inspected, and a contact
     * id above zero counts as found; blank input returns false without a query.
     */
    fun hasContactByPhoneNumber(phoneNumber: String): Boolean {
        if (phoneNumber.isBlank()) return false

        val uri = Uri.withAppendedPath(
            ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
            Uri.encode(phoneNumber)
        )
        val projection = arrayOf(ContactsContract.PhoneLookup.CONTACT_ID)

        context.contentResolver.query(uri, projection, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val idColumn = cursor.getColumnIndex(ContactsContract.PhoneLookup.CONTACT_ID)
                return cursor.getInt(idColumn) > 0
            }
        }

        return false
    }

    /**
     * Replaces the Organization rows and appends work emails for one raw contact in a single
     * batch; contactId is used as raw_contact_id. Null for both company and jobTitle leaves
     * organization data untouched. An empty string for either still deletes the old rows and
     * inserts a row with no company or title. Emails are only added, each as TYPE_WORK labeled
     * "Work Email". applyBatch exceptions are not caught here.
     */
    @RequiresApi(Build.VERSION_CODES.R)
    fun addInfo(contactId: Int, company: String?, jobTitle: String?, emails: List<String>) {
        val cr = context.contentResolver
        val ops = ArrayList<ContentProviderOperation>()

        // Only delete existing info if we're explicitly replacing it
        if (company != null || jobTitle != null) {
            // The delete is queued before the insert in the same batch, so the new row is not
            // caught by the delete's selection.
            val dataUri = ContactsContract.Data.CONTENT_URI
            ops.add(
                ContentProviderOperation.newDelete(dataUri)
                    .withSelection(
                        "${ContactsContract.Data.RAW_CONTACT_ID} = ? AND ${ContactsContract.Data.MIMETYPE} = ? ",
                        arrayOf(contactId.toString(), ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE)
                    )
                    .build()
            )

            val insert = ContentProviderOperation.newInsert(dataUri)
                .withValue(ContactsContract.Data.RAW_CONTACT_ID, contactId)
                .withValue(
                    ContactsContract.Data.MIMETYPE,
                    ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE
                )
            // TYPE is set in either branch, so the row carries TYPE_WORK whenever it has a company
            // or a title.
            if (!company.isNullOrEmpty()) {
                insert.withValue(ContactsContract.CommonDataKinds.Organization.COMPANY, company)
                insert.withValue(ContactsContract.CommonDataKinds.Organization.TYPE, organizationType)
            }
            if (!jobTitle.isNullOrEmpty()) {
                insert.withValue(ContactsContract.CommonDataKinds.Organization.TITLE, jobTitle)
                insert.withValue(ContactsContract.CommonDataKinds.Organization.TYPE, organizationType)
            }
            ops.add(insert.build())
        }

        // Insert email addresses
        if (emails.isNotEmpty()) {
            // No check against existing addresses is made, so repeating an address adds another
            // row.
            emails.forEach { email ->
                ops.add(
                    ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValue(ContactsContract.Data.RAW_CONTACT_ID, contactId)
                        .withValue(
                            ContactsContract.Data.MIMETYPE,
                            ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE
                        )
                        .withValue(ContactsContract.CommonDataKinds.Email.ADDRESS, email)
                        .withValue(
                            ContactsContract.CommonDataKinds.Email.TYPE,
                            ContactsContract.CommonDataKinds.Email.TYPE_WORK
                        )
                        .withValue(ContactsContract.CommonDataKinds.Email.LABEL, "Work Email")
                        .build()
                )
            }
        }

        // Execute all operations
        val results = cr.applyBatch(ContactsContract.AUTHORITY, ops)
        // Logs each result's exception, which is null when the operation succeeded, along with its
        // URI. ContentProviderResult exposes the exception field only from API 30, which matches
        // the annotation on this method.
        results.forEach {
            Timber.e(it.exception)
            Timber.d(it.uri?.toString()) // a delete or update answers with a count, not a uri
        }
    }

    /**
     * Sets one note text on every non-deleted raw contact of an aggregate contact, or clears the
     * notes when note is blank. Returns false when the contact has no live raw contacts or the
     * batch throws, and true otherwise.
     */
    suspend fun addUpdateSingleNote(contactId: Long, note: String): Boolean =
        withContext(Dispatchers.IO) {
            val cr = context.contentResolver
            val cid = contactId.toString()
            val rawIds = buildList {
                val rUri = ContactsContract.RawContacts.CONTENT_URI
                val rProj = arrayOf(ContactsContract.RawContacts._ID)
                // DELETED=0 leaves out raw contacts that are marked for deletion.
                val rSel = "${ContactsContract.RawContacts.CONTACT_ID}=? AND ${ContactsContract.RawContacts.DELETED}=0"
                cr.query(rUri, rProj, rSel, arrayOf(cid), null)?.use { c ->
                    val idCol = c.getColumnIndexOrThrow(ContactsContract.RawContacts._ID)
                    while (c.moveToNext()) add(c.getLong(idCol))
                }
            }
            if (rawIds.isEmpty()) return@withContext false
            // At most one delete and one insert per raw contact, so the list is sized to twice the
            // raw count.
            val ops = ArrayList<ContentProviderOperation>(rawIds.size * 2)
            val dataUri = ContactsContract.Data.CONTENT_URI
            val mime = ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE
            // All deletes are queued before any insert, so no delete later in the batch removes
            // the new notes. Example: two raw ids and note "call" give four operations: delete,
            // delete, insert, insert.
            for (rid in rawIds) {
                ops += ContentProviderOperation.newDelete(dataUri)
                    .withSelection(
                        "${ContactsContract.Data.RAW_CONTACT_ID}=? AND ${ContactsContract.Data.MIMETYPE}=?",
                        arrayOf(rid.toString(), mime)
                    )
                    .build()
            }
            // A blank note only deletes, which clears the note.
            if (note.isNotBlank()) {
                for (rid in rawIds) {
                    ops += ContentProviderOperation.newInsert(dataUri)
                        .withValue(ContactsContract.Data.RAW_CONTACT_ID, rid)
                        .withValue(ContactsContract.Data.MIMETYPE, mime)
                        .withValue(ContactsContract.CommonDataKinds.Note.NOTE, note)
                        .build()
                }
            }
            try {
                if (ops.isEmpty()) return@withContext true
                cr.applyBatch(ContactsContract.AUTHORITY, ops)
                true
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }

    /**
     * Copies the list because applyBatch takes an ArrayList, and returns the number of results,
     * one per operation on success. Empty input returns 0 without a provider call. Any exception
     * is printed and also yields 0, so a 0 alone does not distinguish an empty batch from a
     * failure.
     */
    suspend fun applyContactsBatchSafe(
        resolver: ContentResolver,
        ops: List<ContentProviderOperation>
    ): Int = withContext(Dispatchers.IO) {
        if (ops.isEmpty()) return@withContext 0
        try {
            resolver.applyBatch(ContactsContract.AUTHORITY, ArrayList(ops)).size
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    /**
     * Deletes aggregate contacts by contact id in one batch, using the resolver of the context
     * parameter. The count is the number of operation results, or 0 for an empty set or a failed
     * batch.
     */
    suspend fun deleteContactsByIds(context: Context, contactIds: Set<Long>): Int = withContext(Dispatchers.IO) {
        if (contactIds.isEmpty()) return@withContext 0
        val ops = contactIds.map { id ->
            ContentProviderOperation.newDelete(ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, id))
                .build()
        }
        applyContactsBatchSafe(context.contentResolver, ops)
    }

}
