/*
 * Holds a contact's id together with a name.
 */
package com.milavio.domain.features.file_data

data class SearchRecent(val contactId: Long, val name: String)
