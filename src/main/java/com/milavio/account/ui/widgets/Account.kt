/*
 * Draws the account settings screen from a ready state as a lazy list with two content rows: a
 * share-data card and a delete-account group. The card pairs a title and a description containing
 * a privacy-policy link with a toggle switch. Every tap becomes an AccountEvent handed to
 * obtainEvent, so this code never changes state itself; the caller must supply a new state for
 * anything on screen to change.
 */
package com.milavio.account.ui.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.milavio.account.R
import com.milavio.account.contract.AccountEvent
import com.milavio.account.contract.AccountScreenState
import com.milavio.core.design_system.component.hyperlinkedText
import com.milavio.core.design_system.domain.LinkInfo
import com.milavio.core.design_system.domain.LinkTag
import com.milavio.core.design_system.layout.CellShape
import com.milavio.core.design_system.lists.ItemsGroup
import com.milavio.core.design_system.model.icon

/**
 * Accepts only the Ready state, so all items it reads are already loaded when it composes.
 */
@Composable
fun Account(
    modifier: Modifier = Modifier,
    state: AccountScreenState.Ready,
    obtainEvent: (AccountEvent) -> Unit
) {
    LazyColumn(modifier = modifier) {
        // Fixed keys let the lazy list keep each item's remembered state across recompositions and
        // reorderings.
        item(key = "shareButton") {
            // The share item shows the share data description as its value text
            val item = state.shareDataItem.copy(
                value = stringResource(R.string.CoreResStringsShareDataDescription)
            )
            Surface(
                modifier = Modifier.fillMaxWidth(),
                shape = CellShape.get(true, true),
                color = MaterialTheme.colorScheme.surfaceContainerLowest
            ) {
                // Intrinsic minimum height gives the row a finite height, the tallest child's, so
                // the icon box's fillMaxHeight has something to fill inside the unbounded list.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp)
                        .height(IntrinsicSize.Min),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // When icon is null no box is drawn and the text column starts right at the
                    // row's padding.
                    val icon = item.icon
                    if (icon != null) {
                        // The box spans the row height at 36dp wide, and the 24dp icon is pinned
                        // top-start so it lines up with the title instead of being centred like
                        // the rest of the row.
                        Box(
                            modifier = Modifier
                                .fillMaxHeight()
                                .width(36.dp)
                        ) {
                            Icon(
                                imageVector = icon,
                                contentDescription = null,
                                modifier = Modifier
                                    .size(24.dp)
                                    .align(Alignment.TopStart),
                                tint = MaterialTheme.colorScheme.secondary
                            )
                        }
                    }
                    // Weight 1f gives this column all width left over after the icon and switch,
                    // keeping the switch at the right edge; spacedBy puts 16dp between title and
                    // description.
                    Column(
                        modifier = Modifier
                            .padding(top = 4.dp, end = 4.dp)
                            .fillMaxWidth()
                            .weight(1f),
                        verticalArrangement = Arrangement.spacedBy(16.dp)
                    ) {
                        Text(
                            text = stringResource(item.titleId),
                            color = MaterialTheme.colorScheme.onSurface,
                            style = MaterialTheme.typography.bodyMedium
                        )
                        // value was just set from a string resource in the copy above, so this
                        // branch runs whenever the card is shown.
                        val value = item.value
                        if (value != null) {
                            // A single link tagged POLICY is passed, with its label taken from a
                            // localized string resource.
                            val links = listOf(
                                LinkInfo(
                                    stringResource(R.string.CoreResStringsPrivacyPolicy),
                                    "https://www.policy-site.example/privacy-policy",
                                    LinkTag.POLICY
                                )
                            )
                            Text(
                                text = value.hyperlinkedText(
                                    MaterialTheme.colorScheme.primary,
                                    true,
                                    links,
                                    {
                                        // Whatever the link callback receives is wrapped in
                                        // OnLinkClicked; opening it is left to whoever handles the
                                        // event.
                                        obtainEvent(AccountEvent.OnLinkClicked(it))
                                    }
                                ),
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                style = MaterialTheme.typography.bodyMedium
                            )
                        }
                    }
                    // The switch is controlled: it shows item.selected and only reports the
                    // requested value, so it flips once the caller returns a state with selected
                    // updated; disabled items ignore taps.
                    Switch(
                        checked = item.selected,
                        onCheckedChange = {
                            obtainEvent(AccountEvent.OnShareClick(it))
                        },
                        enabled = !item.disabled
                    )
                }
            }
        }

        item { }

        item(key = "bottomItems") {
            // The delete button is wrapped in a one-element list, and the click handler ignores
            // which item was tapped, always sending OnDeleteAccount.
            ItemsGroup(
                items = listOf(state.deleteButton),
                color = MaterialTheme.colorScheme.error,
                onItemClick = {
                    obtainEvent(AccountEvent.OnDeleteAccount)
                }
            )
        }
    }
}
