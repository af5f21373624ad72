/*
 * Adds a lazy-list row whose height equals the top padding of the given PaddingValues, so the
 * first real entry starts below that inset.
 */
package com.milavio.protect

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class BlockedListSpacer(
    private val paddingValues: PaddingValues
) {
    @Composable
    fun LazyItemScope.TopSpacer() {
        Spacer(modifier = Modifier.height(paddingValues.calculateTopPadding()))
    }
}
