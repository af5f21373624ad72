/*
 * Draws the More section header of a list: a 16 dp spacer followed by a full-width GroupHeader
 * labelled with the section's string resource. The function is an extension on LazyItemScope, so
 * callers reach it through the shared instance inside a lazy list item.
 */
package com.milavio.settings.ui.widgets

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.milavio.core.design_system.lists.GroupHeader
import com.milavio.settings.R

internal class MoreHeaderLambda {

    @Composable
    fun LazyItemScope.renderMoreHeader() {
        // The gap sits above the header, inside the same list item as the header.
        Spacer(modifier = Modifier.height(16.dp))
        GroupHeader(stringResource(R.string.CoreResStringsSettingsSectionMore), modifier = Modifier.fillMaxWidth())
    }

    companion object {
        val instance = MoreHeaderLambda()
    }
}
