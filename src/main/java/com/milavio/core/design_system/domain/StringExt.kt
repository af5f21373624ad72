/*
 * Provides string helpers for Compose text and for edits at the end of a string. Each highlight
 * function lowercases the text and the query with Locale.ROOT and splits the query on whitespace
 * into tokens. It collects each token's occurrences, sorts and merges the overlapping ranges, then
 * rebuilds the text with the matched spans in bold highlightColor. The replace helpers swap the
 * last occurrence of a string or char, or the final character.
 */
package com.milavio.core.design_system.domain

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import java.util.Locale
import kotlin.math.max

/**
 * A blank query returns the text unstyled. For example, "Hello World" with query "lo wor" gives
 * tokens "lo" and "wor", ranges 3..4 and 6..8, so "lo" and "Wor" are highlighted.
 */
fun String.highlightMatchesSmart(query: String, highlightColor: Color): AnnotatedString {
    if (query.isBlank()) return AnnotatedString(this)

    val lowerSource = this.lowercase(Locale.ROOT)
    val normalizedQuery = query.trim().lowercase(Locale.ROOT)

    val tokens: List<String> = normalizedQuery
        .split(Regex("\\s+"))
        .filter { it.isNotBlank() }

    if (tokens.isEmpty()) return AnnotatedString(this)

    val rawRanges = buildList {
        tokens.forEach { token ->
            var searchStart = 0
            while (searchStart < lowerSource.length) {
                val idx = lowerSource.indexOf(token, searchStart)
                if (idx == -1) break

                val start = idx
                val end = idx + token.length

                if (start in lowerSource.indices && end <= lowerSource.length) {
                    add(start until end)
                }

                // Resuming after the match means one token's hits never overlap: "aa" in "aaaa"
                // gives 0..1 and 2..3, not 1..2. Tokens are non-empty, so the loop always
                // advances.
                searchStart = idx + token.length
            }
        }
    }

    // Merge overlapping ranges
    val merged = rawRanges
        .sortedBy { it.first }
        .fold(mutableListOf<IntRange>()) { acc, r ->
            val last = acc.lastOrNull()
            // Because the ranges are sorted by start, a range that overlaps the last merged one
            // extends it, so 2..5 and 4..8 become 2..8. Ranges that only touch, such as 3..4 and
            // 5..6, stay separate.
            if (last != null && last.last >= r.first) {
                acc[acc.lastIndex] = IntRange(last.first, max(last.last, r.last))
            } else {
                acc.add(r)
            }
            acc
        }

    return buildAnnotatedString {
        var pos = 0

        // pos marks the end of the text already appended, so the gap before each range is added
        // plain and the range itself is added styled.
        merged.forEach { r ->
            val safeStart = r.first.coerceIn(0, this@highlightMatchesSmart.length)
            // IntRange.last is inclusive, so adding 1 gives the exclusive end that substring
            // expects.
            val safeEnd = (r.last + 1).coerceIn(0, this@highlightMatchesSmart.length)

            if (pos < safeStart) {
                append(this@highlightMatchesSmart.substring(pos, safeStart))
            }

            if (safeStart < safeEnd) {
                withStyle(
                    SpanStyle(
                        color = highlightColor,
                        fontWeight = FontWeight.Bold
                    )
                ) {
                    append(this@highlightMatchesSmart.substring(safeStart, safeEnd))
                }
            }

            pos = safeEnd
        }

        if (pos < this@highlightMatchesSmart.length) {
            append(this@highlightMatchesSmart.substring(pos))
        }
    }
}

/**
 * Same tokenizing, matching and merging as highlightMatchesSmart; match indices are clamped to
 * the original string.
 */
fun String.highlightMatchesSmartOld(query: String, highlightColor: Color): AnnotatedString {
    if (query.isBlank()) return AnnotatedString(this)

    val lowerSource = this.lowercase(Locale.ROOT)
    val normalizedQuery = query.trim().lowercase(Locale.ROOT)

    val tokens: List<String> = normalizedQuery
        .split(Regex("\\s+"))
        .filter { it.isNotBlank() }

    if (tokens.isEmpty()) return AnnotatedString(this)

    val rawRanges = buildList {
        tokens.forEach { token ->
            var searchStart = 0
            while (searchStart < lowerSource.length) {
                val idx = lowerSource.indexOf(token, searchStart)
                if (idx == -1) break

                val start = idx
                val end = idx + token.length

                add(start until end)

                searchStart = idx + token.length
            }
        }
    }

    // Merge overlapping ranges
    val merged = rawRanges
        .sortedBy { it.first }
        .fold(mutableListOf<IntRange>()) { acc, r ->
            val last = acc.lastOrNull()
            if (last != null && last.last >= r.first) {
                acc[acc.lastIndex] = IntRange(last.first, max(last.last, r.last))
            } else {
                acc.add(r)
            }
            acc
        }

    return buildAnnotatedString {
        var pos = 0

        merged.forEach { r ->
            val safeStart = r.first.coerceIn(0, this@highlightMatchesSmartOld.length)
            val safeEnd = (r.last + 1).coerceIn(0, this@highlightMatchesSmartOld.length)

            if (pos < safeStart) {
                append(this@highlightMatchesSmartOld.substring(pos, safeStart))
            }

            withStyle(
                SpanStyle(
                    color = highlightColor,
                    fontWeight = FontWeight.Bold
                )
            ) {
                append(this@highlightMatchesSmartOld.substring(safeStart, safeEnd))
            }

            pos = safeEnd
        }

        if (pos < this@highlightMatchesSmartOld.length) {
            append(this@highlightMatchesSmartOld.substring(pos))
        }
    }
}


/**
 * Only the last occurrence is replaced, so "a.b.c" with "." to "-" gives "a.b-c". With no match
 * the receiver is returned. An empty oldValue is found at the end, so newValue is appended.
 */
fun String.replaceLast(oldValue: String, newValue: String): String {
    val index = lastIndexOf(oldValue)
    if (index < 0) return this
    return substring(0, index) + newValue + substring(index + oldValue.length)
}

/**
 * Swaps the final character, so "abc" gives "abX". An empty string yields newChar alone.
 */
fun String.replaceLastChar(newChar: Char): String {
    if (this.isEmpty()) return newChar.toString()
    return this.substring(0, this.length - 1) + newChar
}

/**
 * Char form of replaceLast: "banana" with 'a' to 'o' gives "banano".
 */
fun String.replaceLast(oldChar: Char, newChar: Char): String {
    val index = lastIndexOf(oldChar)
    if (index < 0) return this
    return substring(0, index) + newChar + substring(index + 1, this.length)
}


/**
 * Replaces the final character with a whole string, so "12" with "3x" gives "13x". Empty input
 * returns newString.
 */
fun String.replaceLastChar(newString: String): String {
    if (this.isEmpty()) return newString
    return this.substring(0, this.length - 1) + newString
}
