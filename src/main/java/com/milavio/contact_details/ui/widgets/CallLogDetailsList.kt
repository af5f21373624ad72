/*
 * Renders a title above a lazy, date-grouped list of calls. Each entry of the state's callHistory
 * pairs a date with its calls and becomes a header row from CallLogSectionHeader followed by one
 * RecentCallItem per call, in the entries' iteration order.
 */
package com.milavio.contact_details.ui.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.milavio.contact_details.contract.calllogmoredetail.CallLogMoreDetailsEvent
import com.milavio.contact_details.contract.calllogmoredetail.CallLogMoreDetailsScreenState
import com.milavio.core.design_system.domain.getDateLabel

@Composable
fun CallLogDetailsList(
    modifier: Modifier = Modifier,
    state: CallLogMoreDetailsScreenState,
    onAction: (CallLogMoreDetailsEvent) -> Unit = {},
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = state.title,
            color = MaterialTheme.colorScheme.onBackground,
            style = MaterialTheme.typography.headlineMedium,
        )

        // A Spacer with only bottom padding gives a fixed 16dp gap between the title and the list.
        Spacer(Modifier.padding(bottom = 16.dp))

        LazyColumn(
            content = {
                if (state.callHistory.isNotEmpty()) {
                    // Turning the entries into a list of pairs gives each group an index, so the
                    // last group can be found by comparing with lastIndex.
                    val groups = state.callHistory.toList()

                    groups.forEachIndexed { groupIndex, (date, calls) ->

                        val isLastGroup = groupIndex == groups.lastIndex

                        // Every key in one LazyColumn must be unique, and Compose throws on
                        // duplicates. The "header-" prefix keeps date keys apart from call ids,
                        // but call ids must still be unique across all groups.
                        item(key = "header-$date") {
                            // The context is read inside the item because composition locals can
                            // only be read from composable code, and getDateLabel needs it to
                            // build the label.
                            val context = LocalContext.current
                            val dateText = date.getDateLabel(context)

                            CallLogSectionHeader(
                                title = dateText,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .animateItem()
                            )
                        }

                        itemsIndexed(
                            items = calls,
                            key = { _, item -> item.id },
                            contentType = { _, _ -> null }
                        ) { index, call ->
                            val isFirst = index == 0
                            // The index restarts at zero in each group, so isTop and isBottom mark
                            // the group's own edges. With groups of 3 and 2 calls, indices 0 and 2
                            // are the edges of the first group, and 0 and 1 are the edges of the
                            // second.
                            val isLast = index == calls.lastIndex

                            RecentCallItem(
                                modifier = Modifier.animateItem(),
                                item = call,
                                isTop = isFirst,
                                isBottom = isLast,
                            )

                            // Only the final call of the final group gets a 120dp transparent
                            // divider, which leaves empty space below the list's end.
                            if (isLastGroup && isLast) {
                                HorizontalDivider(
                                    modifier = Modifier.animateItem(),
                                    thickness = 120.dp,
                                    color = Color.Transparent
                                )
                            }
                        }
                    }
                }
            }
        )
    }
}

@Composable
fun CallLogSectionHeader(
    title: String,
    modifier: Modifier = Modifier
) {
    // Bold bodyLarge text with 12dp horizontal and 8dp vertical padding, added after any modifier
    // the caller passes in.
    Text(
        text = title,
        modifier = modifier.padding(horizontal = 12.dp, vertical = 8.dp),
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.bodyLarge
    )
}
