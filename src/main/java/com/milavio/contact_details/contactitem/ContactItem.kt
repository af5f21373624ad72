/*
 * Models each kind of contact detail as a closed set of data classes. Each one overrides only the
 * text properties it needs and sets defaults for the title resource, clickability and default
 * flag. The companion object holds a sample list with one instance per kind except Note, and its
 * two Emails show that a kind may repeat.
 */
package com.milavio.contact_details.contactitem

import com.milavio.contact_details.R

/**
 * Because the class is sealed, a when over ContactItem must cover all six subclasses or use else.
 */
sealed class ContactItem : BaseTextItem() {

    abstract val clickable: Boolean
    abstract val isDefault: Boolean

    companion object {
        /**
         * This list is built once, when the companion is first used. The phone value is a plain
         * digit string with no separators.
         */
        val allItems = listOf<ContactItem>(
            Phone(value = "5550123456789"),
            Email(value = "first.user@mail.example"),
            Email(value = "second.user@mail.example"),
            JobTitle(value = "Android Developer"),
            Company(value = "Acme"),
            Country(value = "Ukraine"),
        )
    }

    /**
     * Only Email and Phone accept a subtitle and default to clickable; the other kinds take
     * subtitle from BaseTextItem.
     */
    data class Email(
        override val titleId: Int? = R.string.CoreResStringsDetailsEmail,
        override val subtitle: String? = null,
        override val value: String?,
        override val clickable: Boolean = true,
        override val isDefault: Boolean = false,
    ) : ContactItem()

    data class Phone(
        override val titleId: Int? = R.string.CoreResStringsDetailsPhoneNumber,
        override val subtitle: String? = null,
        override val value: String?,
        override val clickable: Boolean = true,
        override val isDefault: Boolean = false,
    ) : ContactItem()

    /**
     * Note sets no titleId, so its title resource is whatever BaseTextItem supplies.
     */
    data class Note(
        override val value: String?,
        override val clickable: Boolean = false,
        override val isDefault: Boolean = false,
    ) : ContactItem()

    data class JobTitle(
        override val titleId: Int? = R.string.CoreResStringsDetailsJob,
        override val value: String?,
        override val clickable: Boolean = false,
        override val isDefault: Boolean = false,
    ) : ContactItem()

    data class Company(
        override val titleId: Int? = R.string.CoreResStringsDetailsCompany,
        override val value: String?,
        override val clickable: Boolean = false,
        override val isDefault: Boolean = false,
    ) : ContactItem()

    data class Country(
        override val titleId: Int? = R.string.CoreResStringsDetailsCountry,
        override val value: String?,
        override val clickable: Boolean = false,
        override val isDefault: Boolean = false,
    ) : ContactItem()
}
