/*
 * Shows either the contact-editing header or a borderless text field for searching contacts,
 * depending on the current ContactsMode. The query lives in local saveable state. The initial
 * reset, typing and the clear button each send a ContactsEvent.OnSearch with the current text
 * through obtainEvent, so the caller decides what the search does. The back and clear buttons run
 * their actions in a coroutine scope tied to this composable.
 */
package com.milavio.favorite.ui.widgets

import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.milavio.favorite.contract.contacts.ContactsEvent
import com.milavio.favorite.contract.contacts.ContactsMode
import kotlinx.coroutines.launch

@Composable
fun ExpandedSearchField(
    modifier: Modifier = Modifier,
    stateMode: ContactsMode,
    obtainEvent: (ContactsEvent) -> Unit,
    onBackClick: () -> Unit = {},
) {
    // The saver keeps both text and selection, but the effect below still empties the query
    // whenever this composable enters composition.
    var query by rememberSaveable(stateSaver = TextFieldValue.Saver) { mutableStateOf(TextFieldValue("")) }
    val scope = rememberCoroutineScope()

    // Reset the query and the search results when the field first appears
    LaunchedEffect(Unit) {
        query = TextFieldValue("")
        // Because query was assigned just above, this sends OnSearch with an empty string.
        obtainEvent(ContactsEvent.OnSearch(query.text))
    }

    // The query state is declared above this branch, so it stays remembered while edit mode
    // replaces the field.
    when (stateMode) {
        is ContactsMode.EditMode -> {
            // In edit mode the whole search field is swapped for EditContactsInfo at a fixed 60 dp
            // height; every other mode falls to the text field.
            EditContactsInfo(
                modifier.height(60.dp),
                stateMode,
                obtainEvent
            )
        }

        else -> {
            // onValueChange stores the new value before sending it, so typing "a" after "An" sends
            // OnSearch("Ana").
            TextField(
                value = query,
                onValueChange = {
                    query = it
                    obtainEvent(ContactsEvent.OnSearch(query.text))
                },
                placeholder = {
                    Text(text = "Search")
                },
                leadingIcon = {
                    IconButton(onClick = { scope.launch { onBackClick() } }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, null)
                    }
                },
                trailingIcon = {
                    if (query.text.isNotBlank()) {
                        // The clear button appears only for text with a non-whitespace character,
                        // so a query of "  " shows none.
                        IconButton(onClick = {
                            scope.launch {
                                // Clearing follows the same order as typing: reset state first,
                                // then report the empty text.
                                query = TextFieldValue("")
                                obtainEvent(ContactsEvent.OnSearch(query.text))
                            }
                        }) {
                            Icon(Icons.Default.Close, null)
                        }
                    }
                },
                colors = TextFieldDefaults.colors().copy(
                    focusedContainerColor = Color.Transparent,
                    unfocusedContainerColor = Color.Transparent,
                    disabledContainerColor = Color.Transparent,
                    errorContainerColor = Color.Transparent,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent,
                    errorIndicatorColor = Color.Transparent,
                )
            )
        }
    }
}
