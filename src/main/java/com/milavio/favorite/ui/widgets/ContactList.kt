/*
 * Renders contacts in a Compose LazyColumn, either as one flat list or as groups under
 * single-character headers drawn by CharacterHeader. ContactsLazyList chooses the layout by
 * whether the grouped map is empty. In grouped mode, when the purpose equals
 * ContactPurpose.Contacts(), an enrichment banner comes first. That banner is backed by a view
 * model resolved from Koin, and its state is collected with lifecycle awareness. User actions
 * leave through obtainEvent, and transparent dividers act as vertical spacing between rows.
 */
package com.milavio.favorite.ui.widgets

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.milavio.domain.features.contacts.models.ContactDetails
import com.milavio.enrichment.banner.enrichmentBanner
import com.milavio.enrichment.banner.ui.viewmodel.EnrichmentBannerViewModel
import com.milavio.favorite.contract.contacts.ContactList
import com.milavio.favorite.contract.contacts.ContactPurpose
import com.milavio.favorite.contract.contacts.ContactsEvent
import com.milavio.favorite.contract.contacts.ContactsState
import org.koin.compose.viewmodel.koinViewModel

@Composable
internal fun CharacterHeader(character: Char, modifier: Modifier = Modifier) {
    Text(
        text = character.toString(),
        fontWeight = FontWeight.Normal,
        modifier = modifier.padding(horizontal = 32.dp, vertical = 8.dp),
        style = MaterialTheme.typography.bodyLarge
    )
}

@Composable
internal fun ContactsLazyList(
    modifier: Modifier = Modifier,
    lazyListState: LazyListState,
    contacts: List<ContactDetails> = emptyList(),
    map: Map<Char, List<ContactDetails>> = emptyMap(),
    connection: NestedScrollConnection? = null,
    state: ContactsState,
    withoutItemAnimation: Boolean = false,
    obtainEvent: (ContactsEvent) -> Unit,
) {
    // True only when there is no search query and the purpose is a Contacts purpose; it decides
    // whether the very last row gets the tall 110.dp gap or just 16.dp.
    val useBottomSpacer = state.mode.contactList.searchQuery == null && state.purpose is ContactPurpose.Contacts

    val enrichmentViewModel: EnrichmentBannerViewModel = koinViewModel()
    // Reading .value here makes this composable recompose whenever the banner view state changes.
    val enrichmentViewState = enrichmentViewModel.viewState.collectAsStateWithLifecycle().value

    // A nested scroll connection is attached only when one is passed. End padding is 16.dp while
    // the list is ContactList.Searched and 24.dp otherwise.
    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .then(
                if (connection != null) Modifier.nestedScroll(connection)
                else Modifier
            ),
        state = lazyListState,
        contentPadding = PaddingValues(
            start = 16.dp,
            end = if(state.mode.contactList is ContactList.Searched) 16.dp else 24.dp
        ),
    ) {
        // With an empty map the flat contacts list is shown: count and index span the whole list,
        // and rows get no animateItem modifier.
        if (map.isEmpty()) {
            itemsIndexed(
                items = contacts,
                key = { _, item -> item.key }
            ) { index, contact ->
                ContactListItem(
                    contact = contact,
                    count = contacts.size,
                    index = index,
                    state = state,
                    obtainEvent = obtainEvent
                )
                // A 1.dp transparent divider works as a gap rather than a visible line.
                HorizontalDivider(
                    thickness = 1.dp,
                    color = Color.Transparent
                )
            }
        } else {
            if (state.purpose == ContactPurpose.Contacts()) {
                enrichmentBanner(
                    paddingValues = PaddingValues(top = 8.dp),
                    viewModel = enrichmentViewModel,
                    showCloseButton = true,
                    state = enrichmentViewState,
                    obtainEvent = enrichmentViewModel::obtainEvent,
                    onEnrichmentClick = { obtainEvent(ContactsEvent.OnEnrichmentClick) }
                )
            }
            // Groups are emitted in the map's iteration order. With three entries, only the entry
            // at index 2 is treated as the last group.
            for ((index, entry) in map.entries.withIndex()) {
                val character = entry.key
                val contactsInGroup = entry.value
                val isLastGroup = index == map.size - 1

                // Header keys are "header" followed by the character, such as headerA. LazyColumn
                // needs every key to be unique, so these must not clash with any contact's key.
                item(key = "header$character") {
                    CharacterHeader(
                        character = character,
                        modifier = Modifier
                            .fillMaxWidth()
                            .then(
                                if (withoutItemAnimation) Modifier
                                else Modifier.animateItem()
                            )
                    )
                }

                // Count and index here are relative to the group, so ContactListItem sees its
                // position within one letter section, not within the whole list.
                itemsIndexed(
                    items = contactsInGroup,
                    key = { _, item -> item.key }
                ) { contactIndex, contact ->

                    ContactListItem(
                        modifier = if (withoutItemAnimation) Modifier
                        else Modifier.animateItem(),
                        contact = contact,
                        count = contactsInGroup.size,
                        index = contactIndex,
                        state = state,
                        obtainEvent = obtainEvent
                    )
                    val isLastGroupLastItem =
                        isLastGroup && contactIndex == contactsInGroup.lastIndex

                    HorizontalDivider(
                        thickness = when {
                            // Example: if the last group holds four contacts, only contactIndex 3
                            // matches. It gets 110.dp with the bottom spacer or 16.dp without it,
                            // and every other row gets 1.dp.
                            isLastGroupLastItem -> if (useBottomSpacer) 110.dp else 16.dp
                            else -> 1.dp
                        },
                        color = Color.Transparent
                    )
                }
            }
        }
    }
}
