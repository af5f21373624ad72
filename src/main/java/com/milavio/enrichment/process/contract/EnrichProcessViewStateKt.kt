/*
 * Describes a screen state as short text with its count or percentage; the when must cover every
 * subtype, so each new subtype needs a branch here.
 */
@file:JvmName("EnrichProcessViewStateKt")

package com.milavio.enrichment.process.contract

fun EnrichScreenState.explain(): String = when (this) {
    is EnrichScreenState.Details -> "Details > result count : ${result.size}"
    is EnrichScreenState.Processing -> "Processing > percentage : ${percent}"
    is EnrichScreenState.Summary -> "Summary > count : $size"
    is EnrichScreenState.UpToDate -> "Up To Date  > count : $size"
    EnrichScreenState.NoMatches -> "No matches"
}
