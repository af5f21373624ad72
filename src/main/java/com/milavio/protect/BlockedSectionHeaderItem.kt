/*
 * Draws a full-width section title as a lazy-list row, resolving the string resource during
 * composition.
 */
package com.milavio.protect

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

internal class BlockedSectionHeaderItem {

    @Composable
    fun LazyItemScope.BlockedSectionHeader(@StringRes titleRes: Int) {
        // animateItem lets the header slide or fade when list rows are inserted, removed or
        // reordered.
        BlockedSectionHeader(
            title = stringResource(titleRes),
            modifier = Modifier
                .fillMaxWidth()
                .animateItem()
        )
    }
}
