/*
 * Shows the add-call screen as an empty 160 dp band above a surface-coloured sheet that holds a
 * close button, a three-page picker and a bottom tab bar. Choosing a number on any page sends
 * CallScreenEvent.OnAddCall with that number through obtainEvent. The close button sends
 * OnCallButtonClick with CloseAddCall. The pager and the tab bar share one pager state: swiping
 * changes currentPage, which the bar marks as selected, and tapping a tab animates the pager to
 * that page.
 */
package com.milavio.dialer.ui.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.milavio.core.design_system.layout.CellShape
import com.milavio.dialer.contract.CallButtonItems
import com.milavio.dialer.contract.CallScreenEvent
import com.milavio.dialer.contract.CallState

import kotlinx.coroutines.launch

@Composable
fun AddCallSheet(state: CallState.Outgoing, obtainEvent: (CallScreenEvent) -> Unit) {
    // This scope is tied to the composition, so a running page animation is cancelled when the
    // sheet leaves the screen. It is needed because animateScrollToPage suspends and cannot be
    // called directly from the click callback.
    val scope = rememberCoroutineScope()
    // The count of 3 must match the three branches of the when below, because any other page index
    // would render an empty page.
    val pagerState = rememberPagerState(initialPage = 0, pageCount = { 3 })

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Top part
        Box(
            Modifier
                .fillMaxWidth()
                .height(160.dp)
        )

        // Bottom sheet
        Box(
            Modifier
                .fillMaxSize()
                .background(
                    MaterialTheme.colorScheme.surface,
                    CellShape.get(true, false, 24.dp, 0.dp),
                ),
        ) {
            // Close button
            IconButton(
                onClick = { obtainEvent(CallScreenEvent.OnCallButtonClick(CallButtonItems.CloseAddCall)) },
                modifier = Modifier.align(Alignment.TopEnd),
            ) { AddCallSheetCloseIcon.render() }

            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Spacer(Modifier.height(8.dp))

                // All three pages share this one callback, so every choice becomes the same event.
                // The sheet neither checks the number nor closes itself.
                val onNumberSubmit: (String) -> Unit = { number ->
                    obtainEvent(CallScreenEvent.OnAddCall(number))
                }

                // The pager is drawn before the tab bar in the same Box, so the bar sits on top of
                // the bottom of each page.
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(top = 30.dp),
                ) { page ->
                    when (page) {
                        // Page 0 is the first page shown, because initialPage is 0.
                        0 -> ChooseContact(
                            modifier = Modifier.fillMaxSize(),
                            onChoose = onNumberSubmit,
                        )
                        1 -> ChooseRecent(
                            modifier = Modifier.fillMaxSize(),
                            onChoose = onNumberSubmit,
                        )
                        2 -> ChooseNumber(
                            modifier = Modifier.fillMaxSize(),
                            onChoose = onNumberSubmit,
                        )
                    }
                }
            }

            // Tabs at bottom
            AddCallActionBar(
                modifier = Modifier.align(Alignment.BottomCenter),
                selectedIndex = pagerState.currentPage,
                onItemClick = { page ->
                    scope.launch { pagerState.animateScrollToPage(page) }
                },
            )
        }
    }
}
