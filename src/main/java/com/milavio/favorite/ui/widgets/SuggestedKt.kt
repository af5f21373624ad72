/*
 * Adds a suggested-contacts section to a lazy list: a header, a switch row that appears only in
 * edit mode, then one row per contact. The function keeps no state of its own. Every user action
 * goes out through obtainEvent as a FavoritesEvent, and the caller supplies the new editable,
 * showSuggested and contacts values. The editable flag decides both how rows look and which event
 * each click sends.
 */
package com.milavio.favorite.ui.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.milavio.core.design_system.icon.AppIcons
import com.milavio.core.design_system.layout.CellShape
import com.milavio.favorite.R
import com.milavio.favorite.contract.favorites.ContactDetailsWrapper
import com.milavio.favorite.contract.favorites.FavoritesEvent

fun LazyListScope.suggestedList(
    editable: Boolean = false,
    showSuggested: Boolean = false,
    contacts: List<ContactDetailsWrapper>,
    obtainEvent: (FavoritesEvent) -> Unit,
) {
    // The header appears when there are contacts or when in edit mode, so an empty list still gets
    // one in edit mode. When showSuggested is false its text is empty, yet the padded item still
    // takes up space.
    if (contacts.isNotEmpty() || editable) {
        item(key = "headerSuggested") {
            Text(
                text = if (showSuggested) "Suggested" else "",
                modifier =
                    Modifier.padding(
                        start = 32.dp,
                        end = 0.dp,
                        top = 24.dp,
                        bottom = 8.dp,
                    ),
                style = MaterialTheme.typography.bodyLarge,
                fontWeight = FontWeight.Normal,
            )
        }
    }

    if (editable) {
        // The switch row passes true and contacts.isEmpty() to CellShape.get. In edit mode the
        // contact rows pass false as the first flag even at index 0, because this row sits above
        // them.
        val itemShape = CellShape.get(true, contacts.isEmpty())
        item(key = "setSuggested") {
            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .height(60.dp)
                        .background(
                            MaterialTheme.colorScheme.surfaceContainerLowest,
                            itemShape,
                        ).animateItem(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Both the icon and the label below switch with showSuggested.
                Icon(
                    modifier =
                        Modifier
                            .padding(horizontal = 12.dp)
                            .size(20.dp),
                    imageVector =
                        ImageVector.vectorResource(
                            if (showSuggested) R.drawable.ic_enrichment else R.drawable.ic_patient_list,
                        ),
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.primary,
                )
                Text(
                    modifier = Modifier.weight(1f),
                    text = if (showSuggested) "Smart Suggestions" else "Show Suggested section",
                    color = MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.bodyMedium,
                )
                // The switch's checked value is read straight from showSuggested. Flipping it only
                // sends OnToggleShowSuggested, so it stays put until the caller passes a new
                // showSuggested.
                Switch(
                    modifier = Modifier.padding(horizontal = 8.dp),
                    checked = showSuggested,
                    onCheckedChange = { checked ->
                        obtainEvent(FavoritesEvent.OnToggleShowSuggested(checked))
                    },
                )
            }
            // A transparent 1dp divider leaves a thin gap below the row.
            HorizontalDivider(
                thickness = 1.dp,
                color = Color.Transparent,
            )
        }
    }

    // In edit mode both clicks toggle the suggestion's visibility
    val onClickIcon: (Long) -> Unit = { id ->
        if (editable) {
            obtainEvent(FavoritesEvent.OnToggleSuggested(id))
        } else {
            obtainEvent(FavoritesEvent.OnContactDetails(id))
        }
    }
    // In normal mode a tap on the row sends OnFavoriteClick, while the trailing icon (onClickIcon
    // above) sends OnContactDetails.
    val onClick: (Long) -> Unit = { id ->
        if (editable) {
            obtainEvent(FavoritesEvent.OnToggleSuggested(id))
        } else {
            obtainEvent(FavoritesEvent.OnFavoriteClick(id))
        }
    }

    // Compose needs item keys to be unique, so two wrappers with the same contact id would fail
    // here. The header and switch items use String keys, so they cannot clash with these Long ids.
    itemsIndexed(
        items = contacts,
        key = { _, item -> item.contact.id },
    ) { index, wrapper ->

        val sidePadding = if (index == contacts.lastIndex) 100.dp else 0.dp
        // The shape flags come from the row's position. With three contacts outside edit mode,
        // index 0 passes (true, false) and index 2 passes (false, true), and a single contact
        // passes (true, true). The last row also gets 100dp of bottom padding.
        val itemShape = CellShape.get(index == 0 && !editable, index == contacts.lastIndex)

        // Hidden suggestions get the lower surface colour as their background. isSelected is
        // always false for these rows. A long press sends OnToggleMode in either mode.
        ContactItem(
            modifier =
                Modifier
                    .padding(horizontal = 16.dp)
                    .padding(bottom = sidePadding)
                    .clip(itemShape)
                    .background(
                        color =
                            if (wrapper.hidden) {
                                MaterialTheme.colorScheme.surfaceContainerLow
                            } else {
                                MaterialTheme.colorScheme.surfaceContainerLowest
                            },
                        shape = itemShape,
                    ).animateItem(),
            contact = wrapper.contact,
            isSelected = false,
            callIcon =
                if (editable) {
                    // In edit mode the trailing icon shows whether the suggestion is hidden.
                    // Outside edit mode it shows the info icon, which opens the contact's details.
                    if (wrapper.hidden) {
                        ImageVector.vectorResource(R.drawable.ic_visibility_off)
                    } else {
                        ImageVector.vectorResource(R.drawable.ic_visibility)
                    }
                } else {
                    AppIcons.info
                },
            color =
                if (editable) {
                    // In edit mode hidden suggestions are tinted with secondary instead of
                    // primary.
                    if (wrapper.hidden) {
                        MaterialTheme.colorScheme.secondary
                    } else {
                        MaterialTheme.colorScheme.primary
                    }
                } else {
                    MaterialTheme.colorScheme.primary
                },
            onSelect = onClick,
            onCall = onClickIcon,
            onLongClick = { obtainEvent(FavoritesEvent.OnToggleMode()) },
        )
        // A transparent 1dp divider separates consecutive contact rows.
        HorizontalDivider(
            thickness = 1.dp,
            color = Color.Transparent,
        )
    }
}
