/*
 * Contact-list empty states that each hand a transparent-container block, an image, a title and a
 * description to NoItemsAvailable. NoContactsHere adds a button for creating a contact.
 * NoResultsFor stacks a height-capped "no results" block above SearchDisclaimer, which animates in
 * and out with keyboard and focus state. SearchDisclaimer can also be used on its own.
 */
package com.milavio.core.design_system.no_items

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.milavio.core.design_system.R
import com.milavio.core.design_system.component.AddEntryButton
import com.milavio.core.design_system.images.AddContactImage
import com.milavio.core.design_system.images.EmptySearchResultImage
import com.milavio.core.design_system.images.LookupContactImage

/**
 * onAddEntry defaults to a no-op, so the add button does nothing unless the caller supplies a
 * handler.
 */
@Composable
public fun NoContactsHere(
    modifier: Modifier = Modifier,
    onAddEntry: () -> Unit = {},
) {
    NoItemsAvailable(
        modifier = modifier,
        contentColor = MaterialTheme.colorScheme.onSurface,
        containerColor = Color.Transparent,
        iconTint = MaterialTheme.colorScheme.primary,
        icon = null,
        customContent = { AddContactImage(this) },
        title = stringResource(R.string.CoreResStringsNoContactHere),
        description = stringResource(R.string.CoreResStringsNoContactDescription),
        bottomContent = {
            AddEntryButton(
                label = stringResource(R.string.CoreResStringsAddContact),
                onClick = onAddEntry,
            )
        },
    )
}

/**
 * The opt-in is required because WindowInsets.isImeVisible belongs to the experimental layout API.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
public fun NoResultsFor(
    modifier: Modifier = Modifier,
    query: String = "",
    isSearchFieldFocused: Boolean = true,
) {
    // Read during composition, so showing or hiding the keyboard recomposes this function and
    // re-evaluates the disclaimer's visibility.
    val isKeyboardVisible = WindowInsets.isImeVisible

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The 350 dp cap stops the result block from growing without limit above the disclaimer.
        // The query is formatted into the title string, so the default empty query still yields
        // that title with a blank argument.
        NoItemsAvailable(
            modifier = Modifier.heightIn(max = 350.dp),
            contentColor = MaterialTheme.colorScheme.onSurface,
            containerColor = Color.Transparent,
            iconTint = MaterialTheme.colorScheme.primary,
            icon = null,
            customContent = { EmptySearchResultImage(this) },
            title = stringResource(R.string.CoreResStringsNoResultFor, query),
            description = stringResource(R.string.CoreResStringsNoResultDescription),
        )

        // The disclaimer is hidden while the keyboard is open
        AnimatedVisibility(
            visible = !isKeyboardVisible && isSearchFieldFocused,
        ) {
            // Visibility also requires focus: focused with the keyboard dismissed shows the
            // disclaimer, while an unfocused field hides it whatever the keyboard state.
            SearchDisclaimer()
        }
    }
}

/**
 * No iconTint or bottomContent is passed here, so both fall back to NoItemsAvailable's defaults.
 */
@Composable
public fun SearchDisclaimer(modifier: Modifier = Modifier) {
    NoItemsAvailable(
        modifier = modifier,
        contentColor = MaterialTheme.colorScheme.onSurface,
        containerColor = Color.Transparent,
        icon = null,
        customContent = { LookupContactImage(this) },
        title = stringResource(R.string.CoreResStringsLookupResult),
        description = stringResource(R.string.CoreResStringsLookupDescription),
    )
}
