/*
 * Three composable headers built on Material 3: a titled bar, a selection bar whose title and
 * leading button follow the selected and total counts, and an edit-mode header that stacks a close
 * button above a large title. The first two put DoneButton with onDone in the actions slot. They
 * make the container transparent by copying the default TopAppBar colors. The caller owns all
 * state and receives only callbacks, so each bar redraws from the strings and counts it is passed.
 */
package com.milavio.core.design_system.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.milavio.core.design_system.R

/**
 * Titled bar whose title fills the width in headlineSmall; every window inset is zero, so the bar
 * itself adds no padding for system bars.
 */
@Composable
fun AppBar(
    modifier: Modifier = Modifier,
    navigationIcon: @Composable () -> Unit = {},
    title: String,
    onDone: () -> Unit = {},
) {
    TopAppBar(
        modifier = modifier,
        title = {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = title,
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.headlineSmall
            )
        },
        navigationIcon = navigationIcon,
        actions = { DoneButton(onClick = onDone) },
        colors = TopAppBarDefaults.topAppBarColors().copy(containerColor = Color.Transparent),
        windowInsets = WindowInsets(left = 0, top = 0, right = 0, bottom = 0)
    )
}

/**
 * Selection bar; unlike the titled bar it passes no windowInsets, so TopAppBar's default insets
 * apply.
 */
@Composable
fun AppBar(
    modifier: Modifier = Modifier,
    entryName: String,
    totalCount: Int = 0,
    selectedCount: Int = 0,
    onSelectAllChanged: (Boolean) -> Unit = {},
    onDone: () -> Unit = {},
) {
    // The leading button calls onSelectAllChanged(selectedCount < totalCount): with 2 of 5
    // selected it sends true, and with 5 of 5 or 0 of 0 it sends false.
    TopAppBar(
        modifier = modifier,
        title = {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = when (selectedCount) {
                    // With nothing selected the title is formatted with entryName; otherwise it is
                    // formatted with the count, so 3 selected passes 3.
                    0 -> stringResource(R.string.CoreResStringsSelectionZero, entryName)
                    else -> stringResource(R.string.CoreResStringsSelectionMany, selectedCount)
                },
                textAlign = TextAlign.Center,
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.titleMedium
            )
        },
        navigationIcon = {
            AppButton(
                modifier = Modifier.height(36.dp),
                onClick = {
                    onSelectAllChanged(selectedCount < totalCount)
                },
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.Transparent,
                    contentColor = MaterialTheme.colorScheme.onBackground,
                    disabledContainerColor = Color.Transparent,
                    disabledContentColor = MaterialTheme.colorScheme.onBackground
                ),
                contentPadding = PaddingValues(horizontal = 4.dp, vertical = 0.dp)
            ) {
                AppButtonContent(
                    text = {
                        Text(
                            when {
                                // Uses the same test as the click, so the label matches the value
                                // a click sends: the select-all text shows exactly when true would
                                // be sent.
                                selectedCount < totalCount -> stringResource(R.string.CoreResStringsSelectAll)
                                else -> stringResource(R.string.CoreResStringsDeselectAll)
                            }
                        )
                    }
                )
            }
        },
        actions = { DoneButton(onClick = onDone) },
        colors = TopAppBarDefaults.topAppBarColors().copy(containerColor = Color.Transparent)
    )
}

/**
 * Edit-mode header: a start-aligned Column that keeps 25dp between the close button and the title.
 */
@Composable
fun EditModeAppBar(
    modifier: Modifier = Modifier,
    title: String,
    onClose: () -> Unit = {}
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(25.dp),
        horizontalAlignment = Alignment.Start
    ) {
        IconButton(
            onClick = onClose
        ) {

        }

        // Only the title is inset 16dp horizontally; the button above it gets no padding from this
        // composable.
        Text(
            modifier = Modifier.padding(horizontal = 16.dp),
            text = title,
            style = MaterialTheme.typography.headlineMedium
        )
    }
}
