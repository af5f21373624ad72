package com.milavio.model.data

import com.milavio.logic.SettingsLogic

/**
 * A contact row of the full-text search index. searchString is the query that found it (null for
 * plain list loads); score is its BM25 rank.
 */
class FtsContact(
    val id: Long,
    val name: String,
    val phone: String? = null,
    val searchString: String? = null,
    val email: String? = null,
    val jobTitle: String? = null,
    val address: String? = null,
    val note: String? = null,
    val dbVersion: Int = 0,
    val photo: String? = null,
    val tags: String? = null,
    val score: Double = 0.0,
) {
    /** The name as keypad digits in the primary and secondary T9 languages, e.g. "Ann Lee" -> "266 533". */
    val t9Name: String by lazy {
        val logic = SettingsLogic.getInstance()
        val keypads = listOfNotNull(logic.primaryT9Letters, logic.secondaryT9Letters)
        name.lowercase().map { c ->
            keypads.firstNotNullOfOrNull { keys -> keys.indexOfFirst { c in it }.takeIf { it >= 0 } }?.digitToChar() ?: c
        }.joinToString("")
    }
}
