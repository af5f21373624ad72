package com.milavio.data.common

import android.database.Cursor

fun Cursor.getStringValue(column: String): String? = getString(getColumnIndexOrThrow(column))

/** Null when the column is absent from the projection or the value is NULL. */
fun Cursor.getStringValueOrNull(column: String): String? =
    getColumnIndex(column).takeIf { it >= 0 && !isNull(it) }?.let { getString(it) }

fun Cursor.getIntValue(column: String): Int = getInt(getColumnIndexOrThrow(column))
