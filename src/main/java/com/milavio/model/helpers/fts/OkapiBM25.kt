package com.milavio.model.helpers.fts

import kotlin.math.ln

/**
 * Okapi BM25 rank of an FTS4 row from its matchinfo(table, 'pcnalx') values, for one column:
 * p phrases, c columns, n rows, a average tokens per column, l tokens per column in this row,
 * x (hits in this row, hits in all rows, rows with a hit) per phrase and column.
 */
object OkapiBM25 {
    private const val K1 = 1.2
    private const val B = 0.75

    fun score(matchInfo: Array<Int>, column: Int): Double {
        val phrases = matchInfo[0]
        val columns = matchInfo[1]
        val rows = matchInfo[2].toDouble()
        val avgLength = matchInfo[3 + column].toDouble()
        val length = matchInfo[3 + columns + column].toDouble()
        val hits = 3 + 2 * columns
        var sum = 0.0
        for (phrase in 0 until phrases) {
            val x = hits + 3 * (phrase * columns + column)
            val frequency = matchInfo[x].toDouble()
            val rowsWithHit = matchInfo[x + 2].toDouble()
            val idf = ln((rows - rowsWithHit + 0.5) / (rowsWithHit + 0.5))
            sum += idf * frequency * (K1 + 1) / (frequency + K1 * (1 - B + B * length / avgLength))
        }
        return sum
    }
}
