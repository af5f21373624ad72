/*
 * Reads contact data from the Android contacts provider through the stored Context's
 * ContentResolver, and deletes contacts by id. Each getter runs one query, walks the cursor, and
 * can keep only rows whose contact id is in the given array. Several rows for one contact are
 * merged into a single "; "-joined string, or a summed Int for versions. A getter returns null
 * when no row qualified, and it closes its cursor in a finally block. getAllContacts yields the
 * named contacts as FtsContact, and the per-field maps are keyed by the same contact id so callers
 * can join them; getInstance hands out one shared instance.
 */
package com.milavio.model.helpers.local

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.ContactsContract
import com.orhanobut.logger.Logger
import com.milavio.model.data.FtsContact
import timber.log.Timber

/**
 * Holds the Context only to reach its contentResolver, which every query and delete below goes
 * through.
 */
class ContactListHelper(private val context: Context) {

    // region DELETE

    /**
     * @param id the contact's id to delete
     */
    fun deleteContact(id: Long): Boolean {
        val contentResolver = context.contentResolver
        // The id is written straight into the selection, so this cursor holds only the aggregate
        // contact with that _ID, or no rows.
        val cursor = contentResolver.query(ContactsContract.Contacts.CONTENT_URI, null, "${ContactsContract.Contacts._ID}=$id", null, null)
        cursor?.let {
            // The try sits inside the loop, so an exception on one row is logged and the loop goes
            // on to the next row instead of leaving the method.
            while (cursor.moveToNext()) try {
                val lookupKeyColumnIndex = cursor.getColumnIndex(ContactsContract.Contacts.LOOKUP_KEY)
                // getColumnIndex returns -1 for a missing column; reading with -1 would throw, so
                // such a row is logged and skipped.
                if (lookupKeyColumnIndex == -1) {
                    Logger.e("deleteContact: LOOKUP_KEY column not found")
                    continue
                }
                val lookupKey = cursor.getString(lookupKeyColumnIndex)
                // The delete goes through the lookup URI built from the row's lookup key, and the
                // selection is narrowed again by the same _ID.
                val lookupUri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_LOOKUP_URI, lookupKey)
                contentResolver.delete(lookupUri, "${ContactsContract.Contacts._ID}=$id", null)
            } catch (e: Exception) {
                Logger.e("deleteContact: ${e.message}")
            }
            // The result is true whenever the query gave a cursor, even if no row matched or the
            // delete threw; false comes only from a null cursor.
            cursor.close()
            return true
        }
        return false
    }

    /**
     * @param ids ArrayList<Long> the contacts' ids to delete
     */
    fun deleteContacts(ids: ArrayList<Long>): Boolean {
        // Each id is deleted with its own query, one after another, and the individual results are
        // discarded.
        ids.forEach {
            deleteContact(it)
        }
        // The result is true for any list, including an empty one.
        return true
    }

    // endregion

    // region READ CONTACT

    /**
     * get addresses from selected contacts
     * @param ids Array<Long>
     * @return addressToIdMap HashMap<Long, String> map of contactId to address
     */
    fun getAddresses(ids: Array<Long>? = null): HashMap<Long, String>? {
        Timber.tag("ContactListHelper").d("getAddresses")
        var cursor: Cursor? = null
        // The map is created only when the first non-empty address is kept, so callers receive
        // null, not an empty map, when nothing qualified.
        var addressToIdMap: HashMap<Long, String>? = null

        try {
            // The MIMETYPE filter keeps only postal-address data rows, and the projection order
            // fixes CONTACT_ID at column 0 and FORMATTED_ADDRESS at column 1, which the reads
            // below rely on.
            cursor = context.contentResolver.query(
                ContactsContract.Data.CONTENT_URI,
                arrayOf(ContactsContract.CommonDataKinds.StructuredPostal.CONTACT_ID, ContactsContract.CommonDataKinds.StructuredPostal.FORMATTED_ADDRESS),
                ContactsContract.Data.MIMETYPE + " = ?",
                arrayOf(ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE),
                null
            )

            while (cursor?.moveToNext() == true) {
                val contactId = cursor.getLong(0) //contact id coulmn index is 0
                // With ids given, contains scans the whole array for each row, so the cost grows
                // with rows times ids; a null ids keeps every contact.
                if (ids != null && !ids.contains(contactId)) {
                    continue
                }
                var address = cursor.getString(1) //address column index is 1
                if ((address != null) && address.isNotEmpty()) {
                    if (addressToIdMap == null) {
                        addressToIdMap = hashMapOf()
                    }
                    // Merging a second address. If the contact has "12 Main St" and the row gives
                    // "main st", the case-insensitive contains matches and the row is skipped. A
                    // row giving "5 Oak Rd" becomes "12 Main St; 5 Oak Rd". Any address that is a
                    // substring of the stored text is dropped.
                    if (addressToIdMap.containsKey(contactId)) {
                        val currAddress = addressToIdMap[contactId]
                        if (currAddress != null && !currAddress.contains(address, true)) {
                            address = "${addressToIdMap[contactId]}; $address" //multiple addresses
                        } else {
                            continue
                        }
                    }
                    addressToIdMap[contactId] = address
                }
            }
        } finally {
            // The finally block closes the cursor even when the query or a read throws, and the
            // exception still propagates to the caller.
            cursor?.close()
        }

        return addressToIdMap
    }

    /**
     * get all contacts
     * @return contactList FtsContact
     */
    fun getAllContacts(): List<FtsContact> {
        Timber.tag("ContactListHelper").d("getAllContacts'")
        val contactList = mutableListOf<FtsContact>()
        val projection = arrayOf(
            ContactsContract.Contacts._ID,
            ContactsContract.Contacts.DISPLAY_NAME,
            ContactsContract.Contacts.PHOTO_URI,
            ContactsContract.Contacts.PHOTO_THUMBNAIL_URI
        )
        var cursor: Cursor? = null

        try {
            // No selection is given, so every aggregate contact is returned in the provider's
            // default order.
            cursor = context.contentResolver.query(ContactsContract.Contacts.CONTENT_URI, projection, null, null, null)
            // moveToFirst is false for an empty cursor, and a null cursor also skips the block;
            // either way the result is an empty list, never null.
            if (cursor != null && cursor.moveToFirst()) {
                // Column indices are resolved once before the loop, because the projection is
                // fixed for the whole cursor.
                val idColumnIndex = cursor.getColumnIndex(projection[0]) //id is index 0
                val nameColumnIndex = cursor.getColumnIndex(projection[1]) //name is index 1
                val uriColumnIndex = cursor.getColumnIndex(projection[2]) //uri is index 2
                val thumbUriColumnIndex = cursor.getColumnIndex(projection[3]) //thumbUri is index 3

                do {
                    val name = if (nameColumnIndex != -1) cursor.getString(nameColumnIndex) else null
                    // A continue inside do-while jumps to the while condition, so moveToNext still
                    // runs and rows without a display name are simply left out.
                    if (name.isNullOrEmpty()) continue
                    if (idColumnIndex == -1) continue
                    val id = cursor.getLong(idColumnIndex)
                    val uriPhotoThumb = if (thumbUriColumnIndex != -1) cursor.getString(thumbUriColumnIndex) else null
                    val photoUri = if (uriColumnIndex != -1) cursor.getString(uriColumnIndex) else null
                    // The photo is the thumbnail URI when present, otherwise the full photo URI,
                    // otherwise null.
                    contactList.add(
                        FtsContact(
                            id = id,
                            name = name,
                            photo = uriPhotoThumb ?: photoUri
                        )
                    )
                } while (cursor.moveToNext())
            }
        } finally {
            cursor?.close()
        }
        return contactList
    }

    /**
     * get email addresses
     * @param ids Array<Long>
     * @return emailToIdMap HashMap<Long, String>
     */
    fun getAllEmails(ids: Array<Long>? = null): HashMap<Long, String>? {
        Timber.tag("ContactListHelper").d("getAllEmails")
        var cursor: Cursor? = null
        var emailToIdMap: HashMap<Long, String>? = null

        try {
            // Same pattern as getAddresses, restricted to email rows: CONTACT_ID is column 0 and
            // ADDRESS is column 1.
            cursor = context.contentResolver.query(
                ContactsContract.Data.CONTENT_URI,
                arrayOf(ContactsContract.CommonDataKinds.Email.CONTACT_ID, ContactsContract.CommonDataKinds.Email.ADDRESS),
                ContactsContract.Data.MIMETYPE + " = ?",
                arrayOf(ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE),
                null
            )

            while (cursor?.moveToNext() == true) {
                val contactId = cursor.getLong(0) // contact id column is 0
                if (ids != null && !ids.contains(contactId)) {
                    continue
                }
                var email = cursor.getString(1) // email column is 1
                if (email != null && email.isNotEmpty()) {
                    if (emailToIdMap == null) {
                        emailToIdMap = hashMapOf()
                    }
                    if (emailToIdMap.containsKey(contactId)) {
                        val currEmail = emailToIdMap[contactId]
                        if (currEmail != null && !currEmail.contains(email, true)) {
                            email = "${emailToIdMap[contactId]}; $email" //to get multiple emails
                        } else {
                            continue
                        }
                    }
                    emailToIdMap[contactId] = email
                }
            }
        } finally {
            cursor?.close()
        }
        return emailToIdMap
    }

    /**
     * get phone numbers
     * @param ids Array<Long>
     * @return phoneToIdMap HashMap<Long, String>
     */
    fun getAllPhone(ids: Array<Long>? = null): HashMap<Long, String>? {
        Timber.tag("ContactListHelper").d("getAllPhones")
        val contentResolver = context.contentResolver

        var cursor: Cursor? = null
        var phoneToIdMap: HashMap<Long, String>? = null

        try {
            cursor = contentResolver.query(
                ContactsContract.Data.CONTENT_URI,
                arrayOf(ContactsContract.CommonDataKinds.Phone.CONTACT_ID, ContactsContract.CommonDataKinds.Phone.NUMBER),
                ContactsContract.Data.MIMETYPE + " = ?",
                arrayOf(ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE),
                null
            )

            while (cursor?.moveToNext() == true) {
                // getColumnIndexOrThrow throws IllegalArgumentException if CONTACT_ID is absent;
                // this is not caught here, so it leaves the method after the finally closes the
                // cursor. The indices are looked up again on every row.
                val contactIdColumnIndex = cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.CONTACT_ID) //contact id column is 0
                cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER)
                val numberColumnIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER) //number column is 1
                val contactId = cursor.getLong(contactIdColumnIndex)
                // A missing column or a null number becomes "", and the blank check below then
                // skips that row.
                val phoneNumber = if (numberColumnIndex != -1) cursor.getString(numberColumnIndex) ?: "" else ""

                // The id filter and the blank check run before the map is created, so as in the
                // other getters the result stays null when no number qualifies.
                if (((ids != null) && !ids.contains(contactId)) || phoneNumber.isBlank()) {
                    continue
                }

                if (phoneToIdMap == null) {
                    phoneToIdMap = hashMapOf()
                }
                // If "+1 555 0100" is stored and the row gives "555 0100", the contains check
                // matches and nothing changes. A different number is appended after "; ". Both
                // branches continue, so the plain put below runs only for a contact's first
                // number.
                if (phoneToIdMap.containsKey(contactId)) {
                    val currPhone = phoneToIdMap[contactId]
                    if (currPhone != null && !currPhone.contains(phoneNumber, true)) {
                        phoneToIdMap[contactId] = "${phoneToIdMap[contactId]}; $phoneNumber" //to get multiple phone numbers
                        continue
                    }
                    continue
                }
                phoneToIdMap[contactId] = phoneNumber
            }
        } finally {
            cursor?.close()
        }

        return phoneToIdMap
    }

    /**
     * get db versions of contacts
     * @param ids Array<Long>
     * @return dbVersionMap HashMap<Long, Int>
     */
    fun getDbVersions(ids: Array<Long>? = null): HashMap<Long, Int>? {
        Timber.tag("ContactListHelper").d("getDbVersions")
        val contentResolver = context.contentResolver

        var cursor: Cursor? = null
        var dbVersionMap: HashMap<Long, Int>? = null

        try {
            // RawContacts are queried, not Contacts, because one aggregate contact can be built
            // from several raw contacts, each with its own VERSION.
            val uri = ContactsContract.RawContacts.CONTENT_URI
            val projection = arrayOf(ContactsContract.RawContacts.CONTACT_ID, ContactsContract.RawContacts.VERSION)
            cursor = contentResolver.query(uri, projection, null, null, null)

            while (cursor?.moveToNext() == true) {
                val idColumnIndex = cursor.getColumnIndex(projection[0])
                val versionColumnIndex = cursor.getColumnIndex(projection[1])
                // A row whose CONTACT_ID column is missing is skipped before getLong could be
                // called with -1.
                if (idColumnIndex == -1) continue
                val id = cursor.getLong(idColumnIndex)

                if ((ids != null && !ids.contains(id)) || versionColumnIndex == -1) {
                    continue
                }

                var version = cursor.getInt(versionColumnIndex)

                if (dbVersionMap == null) {
                    dbVersionMap = hashMapOf()
                }

                // The versions of all raw contacts of one contact are summed. Raw versions 3 and 5
                // for contact 7 store 8, so an edit that raises any raw contact's version raises
                // the total.
                if (dbVersionMap.containsKey(id)) {
                    val currDbVersion = dbVersionMap[id]
                    version += currDbVersion ?: 0
                }

                dbVersionMap[id] = version
            }
        } finally {
            cursor?.close()
        }

        return dbVersionMap
    }

    /**
     * get job titles
     * @param ids Array<Long>
     * @return jobTitleToIdMap HashMap<Long, String>
     */
    fun getJobTitles(ids: Array<Long>? = null): HashMap<Long, String>? {
        Timber.tag("ContactListHelper").d("getJobTitles")
        val contentResolver = context.contentResolver

        var cursor: Cursor? = null
        var jobTitleToIdMap: HashMap<Long, String>? = null

        try {
            // Organization rows supply CONTACT_ID, COMPANY and TITLE at columns 0, 1 and 2, which
            // the reads below use.
            cursor = contentResolver.query(
                ContactsContract.Data.CONTENT_URI,
                arrayOf(ContactsContract.CommonDataKinds.Organization.CONTACT_ID, ContactsContract.CommonDataKinds.Organization.COMPANY, ContactsContract.CommonDataKinds.Organization.TITLE),
                ContactsContract.Data.MIMETYPE + " = ?",
                arrayOf(ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE),
                null
            )

            while (cursor?.moveToNext() == true) {
                val id = cursor.getLong(0) //contact's id column is 0
                if (ids != null && !ids.contains(id)) {
                    continue
                }
                val company = cursor.getString(1) //company column is 1
                val jobTitle = cursor.getString(2) //job title column is 2
                // A row is used only if the company or the title is non-empty; rows with both
                // empty or null are skipped.
                if ((company != null && company.isNotEmpty()) || (jobTitle != null && jobTitle.isNotEmpty())) {
                    // With title "Engineer" and company "Acme" the text is "Engineer, Acme"; with
                    // only a company it is "Acme"; with only a title it is "Engineer". The else
                    // branch is reached only when the company is empty, and the outer check then
                    // guarantees a non-empty jobTitle.
                    var organization: String = when {
                        company != null && company.isNotEmpty() && jobTitle != null && jobTitle.isNotEmpty() -> "$jobTitle, $company" //both values are present
                        company != null && company.isNotEmpty() -> company
                        else -> jobTitle!! //there is only a job title
                    }
                    if (jobTitleToIdMap == null) {
                        jobTitleToIdMap = hashMapOf()
                    }
                    // Further organizations for the same contact are appended after "; " unless
                    // already contained, ignoring case, in the stored text.
                    if (jobTitleToIdMap.containsKey(id)) {
                        val currJobTitle = jobTitleToIdMap[id]
                        if (currJobTitle != null && !currJobTitle.contains(organization, true)) {
                            organization = "${jobTitleToIdMap[id]}; $organization" //for multiple job titles
                        } else {
                            continue
                        }
                    }
                    jobTitleToIdMap[id] = organization
                }
            }
        } finally {
            cursor?.close()
        }

        return jobTitleToIdMap
    }

    /**
     * get Notes
     * @param ids Array<Long>
     * @return noteToIdMap HashMap<Long, String>
     */
    fun getNotes(ids: Array<Long>? = null): HashMap<Long, String>? {
        Timber.tag("ContactListHelper").d("getNotes")
        var cursor: Cursor? = null
        var noteToIdMap: HashMap<Long, String>? = null

        try {
            // Note rows only: CONTACT_ID is column 0 and NOTE is column 1.
            cursor = context.contentResolver.query(
                ContactsContract.Data.CONTENT_URI,
                arrayOf(ContactsContract.CommonDataKinds.Note.CONTACT_ID, ContactsContract.CommonDataKinds.Note.NOTE),
                ContactsContract.Data.MIMETYPE + " = ?",
                arrayOf(ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE),
                null
            )

            while (cursor?.moveToNext() == true) {
                val contactId = cursor.getLong(0) //contacts id column is 0
                if (ids != null && !ids.contains(contactId)) {
                    continue
                }
                var note = cursor.getString(1) //note column is 1
                if ((note != null) && note.isNotEmpty()) {
                    if (noteToIdMap == null) {
                        noteToIdMap = hashMapOf()
                    }
                    // Repeated notes are merged as in the other getters: a note already contained
                    // in the stored text, ignoring case, is skipped, and otherwise it is appended
                    // after "; ".
                    if (noteToIdMap.containsKey(contactId)) {
                        val currNote = noteToIdMap[contactId]
                        if (currNote != null && !currNote.contains(note, true)) {
                            note = "${noteToIdMap[contactId]}; $note" //multiple notes
                        } else {
                            continue
                        }
                    }
                    noteToIdMap[contactId] = note
                }
            }
        } finally {
            cursor?.close()
        }

        return noteToIdMap
    }

    // endregion

    companion object {
        /**
         * This holds the instance built by the first getInstance call, together with the Context
         * passed on that call.
         */
        private var INSTANCE: ContactListHelper? = null

        // Static method to access the singleton instance
        fun getInstance(context: Context): ContactListHelper {
            // Only the first call constructs the helper; the context given on any later call is
            // not used.
            if (INSTANCE == null) {
                INSTANCE = ContactListHelper(context)
            }
            // INSTANCE was assigned just above if it was null, so the non-null assertion holds on
            // this path.
            return INSTANCE!!
        }
    }
}
