/*
 * Renders contacts found for a phone lookup in two forms: a compact, non-scrolling preview capped
 * at a limit with a "more" button, and a full scrolling list of tappable cells. Both
 * ContactsByPhone overloads build a LazyColumn and hand item creation to the private LazyListScope
 * extensions moreContactItems and contactItems. Each item draws ContactInfo, which shows the
 * avatar, the name and the phone number, with query matches highlighted. Row clicks report the
 * contact's phone string and the details button reports its contactId, while the contacts list is
 * the only input these functions read.
 */
package com.milavio.lookup.ui.widgets

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import com.milavio.core.design_system.component.AppTextButton
import com.milavio.core.design_system.component.ContactAvatar
import com.milavio.core.design_system.component.isKeyboardVisible
import com.milavio.core.design_system.domain.highlightMatchesSmart
import com.milavio.core.design_system.icon.AppIcons
import com.milavio.core.design_system.layout.CellRadius
import com.milavio.lookup.R
import com.milavio.lookup.data.DetectedContact

/**
 * Displays a list of contacts matching a specific phone number.
 * Shows a limited number of results with an option to expand.
 * 
 * @param modifier - Modifier to apply to the list
 * @param contacts - List of contacts associated with the phone number
 * @param limit - Maximum number of contacts to display before showing "more" option
 * @param onContactClick - Callback with the phone number of the clicked contact
 * @param onMoreClick - Callback when the "more" button is clicked
 */
@Composable
fun ContactsByPhone(
    modifier: Modifier = Modifier, 
    contacts: List<DetectedContact>, 
    limit: Int = 2, 
    onContactClick: (String) -> Unit = {},
    onMoreClick: () -> Unit = {},
) {
    // take returns at most limit items, or the whole list when it is shorter; for example, with 5
    // contacts and limit 2, two rows show and the button reads 3 more. A negative limit makes take
    // throw IllegalArgumentException.
    val visibleItems = contacts.take(limit)

    // With scrolling disabled the preview is meant to sit inside a larger screen, and
    // animateContentSize animates its height when the number of rows changes.
    LazyColumn(
        modifier = modifier.animateContentSize(),
        verticalArrangement = Arrangement.spacedBy(6.dp),
        userScrollEnabled = false
    ) {
        // Both the truncated and the full list are passed so the extension can work out how many
        // contacts are hidden.
        moreContactItems(visibleItems, contacts, limit, onContactClick, onMoreClick)
    }
}

/**
 * Displays a list of detected contacts as tappable cells.
 *
 * @param modifier - Modifier to apply to the container
 * @param contacts - List of contacts to display
 * @param onContactClick - Callback with the phone number of the clicked contact
 * @param onContactDetailsClick - Optional callback with the contact id; shows a details button when set
 */
@Composable
fun ContactsByPhone(
    modifier: Modifier = Modifier,
    contacts: List<DetectedContact>,
    onContactClick: (String) -> Unit = {},
    onContactDetailsClick: ((Long) -> Unit)? = null
) {
    // The 1dp spacing leaves thin gaps between cells, and contactItems chooses each cell's corner
    // radii from its position.
    LazyColumn(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(1.dp),
        userScrollEnabled = true
    ) {
        contactItems(
            contacts = contacts, 
            onContactClick = onContactClick,
            onContactDetailsClick = onContactDetailsClick
        )
    }
}

/**
 * Renders a contact's avatar, name and phone number.
 * With [wrap] the texts flow in a row, otherwise they are stacked in a column.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ContactInfo(
    modifier: Modifier = Modifier,
    contact: DetectedContact,
    wrap: Boolean = false
) {
    val typography = MaterialTheme.typography
    val colors = MaterialTheme.colorScheme

    // The wrapped layout uses a smaller avatar, and the same size is passed as the image size so
    // it matches.
    val iconSize = if (wrap) 32.dp else 40.dp

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {

        // takeUnless gives the person icon only when the name is blank and null otherwise.
        ContactAvatar(
            modifier = Modifier.size(iconSize),
            displayName = contact.name,
            icon = AppIcons.person.takeUnless { contact.name.isNotBlank() },
            imageUrl = contact.photoUri,
            imageSize = iconSize,
            contentColor = MaterialTheme.colorScheme.onSecondary,
            backgroundColor = MaterialTheme.colorScheme.secondary
        )

        // When a name exists the phone becomes a secondary line, smaller and at 70% alpha; when
        // there is no name the phone is the main text in bodyLarge and onSurface.
        val style =
            if (contact.name.isNotBlank()) typography.bodyMedium else typography.bodyLarge
        val fontColor =
            if (contact.name.isNotBlank()) colors.onSurfaceVariant.copy(alpha = 0.70f) else colors.onSurface

        // Both the Column and the FlowRow branch use this one lambda, so the two layouts show the
        // same children.
        val content = @Composable {
            // The fixed 24dp height keeps the name and phone lines the same height in both
            // layouts.
            val textModifier = Modifier
                .height(24.dp)

            if (contact.name.isNotBlank()) {
                Box(
                    modifier = textModifier
                ) {
                    Text(
                        modifier = Modifier.align(Alignment.Center),
                        text = contact.name,
                        color = colors.onSurface,
                        style = typography.bodyLarge
                    )
                }
            }

            // The phone line shows only while isExactMatch() returns false, and it animates in and
            // out when that result changes.
            AnimatedVisibility(
                visible = !contact.isExactMatch()
            ) {
                Box(
                    modifier = textModifier
                ) {
                    // With a null query, text stays null and the plain AnnotatedString of the
                    // phone below is used instead.
                    val text = contact.query?.let { search ->
                        contact.phone.highlightMatchesSmart(search, colors.primary)
                    }

                    Text(
                        modifier = Modifier.align(Alignment.Center),
                        text = text ?: AnnotatedString(contact.phone),
                        color = fontColor,
                        style = style,
                    )
                }
            }
        }

        // Without wrap the name sits above the phone; with wrap the FlowRow puts them side by
        // side, 6dp apart, and moves the phone to a new line when the width runs out.
        if (!wrap)
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                content()
            }
        else
            FlowRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalArrangement = Arrangement.Center,
            ) {
                content()
            }
    }
}

/**
 * Items are keyed by their index string, so keys stay unique even when contacts repeat, but a
 * contact's key changes when earlier entries are inserted or removed.
 */
private fun LazyListScope.contactItems(
    contacts: List<DetectedContact>,
    onContactClick: (String) -> Unit,
    onContactDetailsClick: ((Long) -> Unit)? = null
) {
    itemsIndexed(
        items = contacts,
        key = { index, _ -> index.toString() }) { index, contact ->
        val isFirst = index == 0
        // In a one-item list the item is both first and last, so it gets both its top and bottom
        // radii from CellRadius.get.
        val isLast = index == contacts.lastIndex
        val (top, bottom) = CellRadius.get(isFirst, isLast)

        // The last cell gets 100dp of bottom padding while the keyboard is hidden, and this space
        // goes away once isKeyboardVisible() reports true.
        Surface(
            onClick = { onContactClick(contact.phone) },
            modifier = Modifier
                .padding(
                    bottom =
                    if (isLast && !isKeyboardVisible()) 100.dp
                    else 0.dp
                ),
            shape = RoundedCornerShape(top, top, bottom, bottom),
            color = MaterialTheme.colorScheme.surfaceContainerLowest
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
            ) {
                ContactInfo(
                    contact = contact,
                    modifier = Modifier
                        .padding(12.dp),
                    wrap = false
                )

                // The button is aligned to the end of the same Box, so it overlays the right edge
                // of the ContactInfo row.
                if (onContactDetailsClick != null) {
                    // Show details icon button
                    IconButton(
                        onClick = { onContactDetailsClick(contact.contactId) },
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .padding(end = 8.dp)
                            .size(24.dp)
                    ) {
                    }
                }
            }
        }
    }
}

/**
 * Items are keyed by contactId, and LazyColumn requires unique keys, so visibleItems must not
 * contain two contacts with the same id.
 */
private fun LazyListScope.moreContactItems(
    visibleItems: List<DetectedContact>,
    contacts: List<DetectedContact>,
    limit: Int,
    onContactClick: (String) -> Unit,
    onMoreClick: () -> Unit
) {
    items(
        items = visibleItems,
        key = { it.contactId }) { item ->

        ContactInfo(
            contact = item,
            modifier = Modifier
                .clip(RoundedCornerShape(50))
                .clickable {
                    // The click reports the phone string, not the contactId.
                    onContactClick(item.phone)
                }
                .animateItem(),
            wrap = true
        )
    }

    // The count given to the string resource is the number of hidden contacts, for example 5 − 2 =
    // 3.
    if (contacts.size > limit) {
        // Show "more" button when there are additional items to display
        item("MoreItem") {
            AppTextButton(
                modifier = Modifier
                    .animateItem(),
                onClick = onMoreClick,
                text = {
                    Text(
                        text = stringResource(
                            R.string.CoreResStringsNMore,
                            contacts.size - limit
                        ),
                        color = MaterialTheme.colorScheme.primary,
                        style = MaterialTheme.typography.labelLarge
                    )
                })
        }
    } else if (contacts.isNotEmpty()) {
        // When every contact fits, an empty item is added after them, which adds one more 6dp gap
        // from the parent's spacedBy. An empty list adds no items at all.
        item("Space") {
        }
    }
}
