/*
 * Draws the General section header of a list as a full-width GroupHeader labelled with the
 * section's string resource. The function is an extension on LazyItemScope, so callers reach it
 * through the shared instance from inside a lazy list item.
 */
package com.milavio.settings.ui.widgets

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.milavio.core.design_system.lists.GroupHeader
import com.milavio.settings.R

internal class GeneralHeaderLambda {

    @Composable
    fun LazyItemScope.renderGeneralHeader() {
        GroupHeader(stringResource(R.string.CoreResStringsSettingsSectionGeneral), modifier = Modifier.fillMaxWidth())
    }

    companion object {
        val instance = GeneralHeaderLambda()
    }
}
