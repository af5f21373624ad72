/*
 * Draws one row of a contact list in Compose. ContactListItem reads ContactsState to work out the
 * selection, the background, the icons and which ContactsEvent each gesture sends, then passes
 * plain values and callbacks to ContactItem. ContactItem draws the avatar, the name and job title
 * with search matches highlighted, and an optional call button. ContactItem holds no screen state,
 * so every tap goes back to the caller as a ContactsEvent through obtainEvent.
 */
package com.milavio.favorite.ui.widgets

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp

import com.milavio.core.design_system.component.SelectableAvatar
import com.milavio.core.design_system.domain.highlightMatchesSmart
import com.milavio.core.design_system.icon.AppIcons
import com.milavio.core.design_system.layout.CellShape
import com.milavio.domain.features.contacts.models.ContactDetails
import com.milavio.favorite.contract.contacts.ContactPurpose
import com.milavio.favorite.contract.contacts.ContactsEvent
import com.milavio.favorite.contract.contacts.ContactsMode
import com.milavio.favorite.contract.contacts.ContactsState

/**
 * Gestures depend on the mode. Outside EditMode (isSelected is null), a tap opens details and a
 * long press enters edit mode. Inside EditMode, a tap toggles the contact and a long press returns
 * to normal mode. For the Favorite, Choose and Block purposes, a long press does nothing.
 */
@Composable
fun ContactListItem(
    modifier: Modifier = Modifier,
    contact: ContactDetails,
    count: Int,
    index: Int,
    state: ContactsState,
    obtainEvent: (ContactsEvent) -> Unit
) {
    // The flags mark the first and last row. With count 3, index 0 gives (true, false) and index 2
    // gives (false, true). A single item (count 1) gives (true, true).
    val cellShape = CellShape.get(index == 0, index == count - 1)

    val handleToggle: (Long) -> Unit = { obtainEvent(ContactsEvent.OnToggleContact(it)) }
    val showDetails: (Long) -> Unit = { obtainEvent(ContactsEvent.OnContactDetails(it)) }
    // Starts edit mode with only this contact selected. The second flag is false only when the
    // purpose is Search.
    val onClick: (Long) -> Unit = { obtainEvent(ContactsEvent.OnEditMode(setOf(it), state.purpose !is ContactPurpose.Search)) }
    val onLongClick: (Long) -> Unit = { obtainEvent(ContactsEvent.OnNormalMode) }

    // Derive isSelected from state
    val isSelected = (state.mode as? ContactsMode.EditMode)?.selected?.contains(contact.id)

    ContactItem(
        modifier = modifier
            .background(
                color = when {
                    // isSelected is a nullable Boolean that is null outside EditMode, so the
                    // explicit == true makes both null and false use the lowest container colour.
                    isSelected == true -> MaterialTheme.colorScheme.surfaceContainerLow
                    else -> MaterialTheme.colorScheme.surfaceContainerLowest
                },
                shape = cellShape
            )
            .clip(cellShape),
        contact = contact,
        searchQuery = state.mode.contactList.searchQuery,
        isSelected = isSelected,
        icon = state.purpose.icon,
        callIcon = if (state.purpose is ContactPurpose.Search && contact.getPhones().firstOrNull() != null) AppIcons.call else null,
        color = MaterialTheme.colorScheme.primary,
        onSelect = if (isSelected == null) showDetails else handleToggle,
        onCall = {
            if (state.purpose is ContactPurpose.Search) {
                // Shows a number chooser when the contact has two or more phones, otherwise calls
                // the first one. This relies on the call icon being built only when at least one
                // phone exists, so first() has an element whenever the button is shown.
                if (contact.getPhones().size > 1) obtainEvent(ContactsEvent.OnMultipleNumbersCall(contact.id))
                else obtainEvent(ContactsEvent.OnMakeCall(contact.getPhones().first(), contact.id))
            }
        },
        onLongClick = when (state.purpose) {
            is ContactPurpose.Favorite,
            is ContactPurpose.Choose,
            is ContactPurpose.Block -> { _: Long -> }

            else -> if (isSelected == null) onClick else onLongClick
        }
    )
}

/**
 * Stateless row. isSelected is passed through unchanged, so a null value (not selectable) stays
 * distinct from false when it reaches SelectableAvatar.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ContactItem(
    modifier: Modifier = Modifier,
    contact: ContactDetails,
    searchQuery: String? = null,
    isSelected: Boolean? = null,
    icon: ImageVector? = AppIcons.check,
    callIcon: ImageVector? = AppIcons.call,
    color: Color = Color.Black,
    onSelect: (Long) -> Unit = { },
    onCall: (Long) -> Unit = { },
    onLongClick: (Long) -> Unit = { },
) {
    // Remembered so the same interaction source, and with it the press and ripple state, survives
    // recomposition.
    val interactionSource = remember { MutableInteractionSource() }
    val indication = LocalIndication.current
    // Colour readable on surfaceVariant; the job title uses it at 50% alpha.
    val contentColor = contentColorFor(MaterialTheme.colorScheme.surfaceVariant)

    // A Box rather than a Row alone, so the call button can be aligned to CenterEnd on top of the
    // content.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .combinedClickable(
                interactionSource = interactionSource,
                indication = indication,
                onClick = { onSelect(contact.id) },
                onLongClick = { onLongClick(contact.id) }
            )
    ) {
        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // A null icon falls back to the check icon, so the avatar always has a selected icon.
            SelectableAvatar(
                modifier = Modifier.size(40.dp),
                displayName = contact.name,
                imageUrl = contact.photo,
                imageSize = 40.dp,
                selectedIcon = icon ?: AppIcons.check,
                selected = isSelected
            )

            Spacer(Modifier.width(20.dp))

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = searchQuery?.let {
                        // A non-null searchQuery highlights matches in primary colour. Without a
                        // query the plain title is wrapped in an AnnotatedString so both branches
                        // give the same type.
                        contact.getTitle().highlightMatchesSmart(it, MaterialTheme.colorScheme.primary)
                    } ?: AnnotatedString(contact.getTitle()),
                    style = MaterialTheme.typography.bodyLarge,
                    modifier = Modifier.padding(end = 20.dp)
                )

                // The second line and its 3dp gap appear only when jobTitle is non-null.
                contact.jobTitle?.let { jobTitle ->
                    Spacer(Modifier.height(3.dp))

                    Text(
                        text = searchQuery?.let {
                            jobTitle.highlightMatchesSmart(it, MaterialTheme.colorScheme.primary)
                        } ?: AnnotatedString(jobTitle),
                        style = MaterialTheme.typography.bodyMedium,
                        modifier = Modifier.padding(end = 20.dp),
                        color = contentColor.copy(alpha = 0.5f)
                    )
                }
            }
        }

        // The button is omitted when callIcon is null. From ContactListItem it is non-null only
        // for the Search purpose when the contact has a phone.
        callIcon?.let { icon ->
            IconButton(
                onClick = { onCall(contact.id) },
                modifier = Modifier.align(Alignment.CenterEnd)
            ) {
                // No content description is set, so screen readers get no label for this button.
                Icon(
                    imageVector = icon,
                    contentDescription = null,
                    tint = color,
                )
            }
        }
    }
}
