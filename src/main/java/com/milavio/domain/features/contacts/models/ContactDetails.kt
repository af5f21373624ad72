/*
 * Holds one contact's display data, packing several phones or emails into one semicolon-separated
 * string.
 */
package com.milavio.domain.features.contacts.models

/**
 * key defaults to the id as text, so id 42 gives "42".
 */
data class ContactDetails(
    val id: Long,
    val key: String = id.toString(),
    val rawId: Long? = null,
    val name: String,
    val firstName: String = "",
    val lastName: String = "",
    val phone: String? = null,
    var searchString: String? = null,
    val email: String? = null,
    val jobTitle: String? = null,
    val address: String? = null,
    val note: String? = null,
    val photo: String? = null,
    var tags: String? = null,
    val score: Double = 1.0,
) {
    fun getEmails(): List<String> = email?.split(";")?.map { it.trim() } ?: emptyList()

    /**
     * "123; 456" gives ["123", "456"], and null gives an empty list.
     */
    fun getPhones(): List<String> = phone?.split(";")?.map { it.trim() } ?: emptyList()

    /**
     * A blank name, including whitespace only, falls back to the first phone, then to an empty
     * string.
     */
    fun getTitle(): String = if (name.isBlank()) getPhones().firstOrNull() ?: "" else name
}
