package com.milavio.data.filterresult;

/**
 * Two contacts whose display names are alike.
 */
public class SimilarNamesFilterResult extends FilterResult {
}
