package com.milavio.contact_details.ui.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.milavio.contact_details.R
import com.milavio.contact_details.contract.ContactDetailsEvent
import com.milavio.contact_details.data.CallInfo
import com.milavio.contact_details.ui.helpers.InlineContentProvider
import com.milavio.core.design_system.component.AppLabelLarge
import com.milavio.core.design_system.component.AppTextButton
import com.milavio.core.design_system.domain.getDateLabel
import com.milavio.core.design_system.layout.AppCellRadius
import com.milavio.core.design_system.layout.CellShape
import java.time.LocalDate

// The latest calls form one card: the date header is its top cell, the calls its middle cells and
// the action row its bottom cell.

@Composable
fun LazyItemScope.RecentHeaderContent(date: LocalDate) {
    CallLogSectionHeader(
        title = date.getDateLabel(LocalContext.current),
        modifier = Modifier
            .fillMaxWidth()
            .animateItem()
            .background(
                MaterialTheme.colorScheme.surfaceContainerLowest,
                CellShape.get(isFirst = true, isLast = false, gap = AppCellRadius.zero),
            )
            .padding(top = 8.dp, start = 4.dp),
    )
}

@Composable
fun LazyItemScope.RecentCallItemContent(info: CallInfo, inlineContentProvider: InlineContentProvider) {
    RecentCallItem(
        modifier = Modifier.animateItem(),
        item = info,
        inlineContentProvider = inlineContentProvider,
    )
}

// "Show more" opens the full call history and is offered only when older days exist.
@Composable
fun LazyItemScope.RecentActionContent(hasGroupHint: Boolean, onEvent: (ContactDetailsEvent) -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .animateItem()
            .background(
                MaterialTheme.colorScheme.surfaceContainerLowest,
                CellShape.get(isFirst = false, isLast = true, gap = AppCellRadius.zero),
            )
            .padding(8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        AppTextButton(
            onClick = { onEvent(ContactDetailsEvent.OnCleanAllHistory) },
            contentColor = MaterialTheme.colorScheme.error,
            text = { AppLabelLarge(stringResource(R.string.CoreResStringsDetailsClearCallLogs)) },
        )
        if (hasGroupHint) {
            AppTextButton(
                onClick = { onEvent(ContactDetailsEvent.OnMoreCallLogsClick) },
                text = { AppLabelLarge(stringResource(R.string.CoreResStringsShowMore)) },
            )
        }
    }
    HorizontalDivider(modifier = Modifier.animateItem(), thickness = 16.dp, color = Color.Transparent)
}
