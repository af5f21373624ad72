/*
 * Renders the contact search input for edit mode and turns its text into contact events. The typed
 * text lives in a locally remembered field state, not in the passed mode. One effect copies the
 * mode's search query into the field. A second effect reacts to every text change, sending a
 * search event for non-blank text or a return-to-edit-mode event otherwise.
 */
package com.milavio.favorite.ui.widgets

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.input.clearText
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.foundation.text.input.setTextAndPlaceCursorAtEnd
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBackIosNew
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.SearchBarDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.rememberSearchBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.unit.dp
import com.milavio.core.design_system.theme.SearchBarTheme
import com.milavio.favorite.contract.contacts.ContactsEvent
import com.milavio.favorite.contract.contacts.ContactsMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EditContactSearchBar(
    modifier: Modifier = Modifier,
    state: ContactsMode.EditMode,
    obtainEvent: (ContactsEvent) -> Unit = {}
) {
    // Both states are remembered, so the text survives recomposition but resets if this composable
    // leaves the composition.
    val searchBarState = rememberSearchBarState()
    val textFieldState = rememberTextFieldState()

    SearchBarTheme {
        // Submitting from the keyboard sends the same search event that typing already triggers
        // through the effect below.
        SearchBarDefaults.InputField(
            modifier = modifier,
            textFieldState = textFieldState,
            searchBarState = searchBarState,
            onSearch = { obtainEvent(ContactsEvent.OnSearch(it)) },
            placeholder = { Text("Search contact") },
            leadingIcon = if (textFieldState.text.isEmpty()) {
                {
                    // Shown only while the field is empty; once text exists, the clear button
                    // takes the trailing slot instead.
                    Icon(
                        imageVector = Icons.Default.Search,
                        contentDescription = "Icon Search"
                    )
                }
            } else null,
            trailingIcon = if (textFieldState.text.isNotEmpty()) {
                {
                    // Clearing empties the text, which restarts the text effect below and sends an
                    // edit-mode event.
                    IconButton(
                        onClick = {
                            textFieldState.clearText()
                        }
                    ) {
                        Icon(
                            imageVector = Icons.Default.ArrowBackIosNew,
                            contentDescription = "Icon Back",
                            modifier = Modifier
                                .size(22.dp)
                                .rotate(270f)
                        )
                    }
                }
            } else null,
            shape = RoundedCornerShape(20.dp)
        )
    }

    // Restarts whenever the mode value changes; a null search query leaves the field's current
    // text untouched.
    LaunchedEffect (state) {
        state.contactList.searchQuery?.let {
            textFieldState.setTextAndPlaceCursorAtEnd(it)
        }
    }

    // Each edit cancels any running pass and starts a new one; "a" sends a search for "a", while "
    // " counts as blank and sends an edit-mode event.
    LaunchedEffect(textFieldState.text) {
        // The event callback is invoked on the IO dispatcher, not on the main thread.
        withContext(Dispatchers.IO) {
            if (textFieldState.text.isNotBlank()) {
                obtainEvent(ContactsEvent.OnSearch(textFieldState.text.toString()))
            } else {
                obtainEvent(ContactsEvent.OnEditMode())
            }
        }
    }
}
