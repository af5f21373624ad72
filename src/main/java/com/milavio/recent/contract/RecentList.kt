/*
 * Models the recent-calls list in two shapes: items grouped under string keys, or a flat result
 * for a search query. The shared properties below branch on the shape, so callers read counts and
 * the query without casting.
 */
package com.milavio.recent.contract

sealed interface RecentList {
    data class Indexed(
        val groupedRecent: Map<String, List<RecentItem>> = mapOf(),
    ) : RecentList

    data class Searched(
        var query: String,
        val recent: List<RecentItem> = listOf(),
    ) : RecentList

    val total: Int
        get() = when (this) {
            is Searched -> recent.size
            is Indexed -> groupedRecent.totalCount
        }

    // Counts the items plus one entry per group key
    val totalWithKeys: Int
        get() = when (this) {
            is Searched -> recent.size
            is Indexed -> groupedRecent.totalCount + groupedRecent.size
        }

    /**
     * Null marks the grouped shape, so callers can test here whether a search is active.
     */
    val searchQuery: String?
        get() = when (this) {
            is Searched -> query
            is Indexed -> null
        }
}
