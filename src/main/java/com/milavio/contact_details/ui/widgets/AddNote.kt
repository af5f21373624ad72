/*
 * Shows a contact's note as a rounded card that switches between read-only text and an inline
 * editor, depending on noteItem.clickable. In the clickable mode, a tap sends OnEditNote with the
 * current value. Otherwise AnimatedContent swaps in a TextField that takes focus, is seeded with
 * the note and sends OnUpdateNote once it loses focus. The widget never changes the mode itself:
 * it only emits events and recomposes when the caller passes a new noteItem.
 */
package com.milavio.contact_details.ui.widgets

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.foundation.text.input.setTextAndPlaceCursorAtEnd
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.milavio.contact_details.R
import com.milavio.contact_details.contactitem.ContactItem
import com.milavio.contact_details.contract.ContactDetailsEvent

@Composable
fun AddNote(
    modifier: Modifier = Modifier,
    noteItem: ContactItem,
    obtainEvent: (ContactDetailsEvent) -> Unit = {},
) {

    val surfaceContainerLowest = MaterialTheme.colorScheme.surfaceContainerLowest
    Column(
        modifier = modifier
            .background(color = surfaceContainerLowest, shape = RoundedCornerShape(20.dp))
            .clip(RoundedCornerShape(20.dp))
            .then(
                if (noteItem.clickable)
                    Modifier.clickable {
                        // A null note is sent as an empty string, so the handler always receives
                        // text.
                        obtainEvent(
                            ContactDetailsEvent.OnEditNote(
                                noteItem.value ?: ""
                            )
                        )
                    }
                else Modifier
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The editor's remembered state is created inside this branch, so it starts fresh each
        // time edit mode is entered.
        AnimatedContent(targetState = noteItem.clickable) { clickable ->
            if (clickable) {
                // A null value shows the localized add-note prompt instead of blank text.
                Text(
                    text = noteItem.value ?: stringResource(R.string.CoreResStringsAddNote),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    color = MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.bodyLarge
                )
            } else {
                val state = rememberTextFieldState()
                val focusRequester = remember { FocusRequester() }
                val localFocusManager = LocalFocusManager.current
                // Remembers the previous focus so that only a real focused-to-unfocused change
                // triggers a save, not the first callback that reports no focus.
                var isFocused by remember { mutableStateOf(false) }

                // While the editor is shown, back clears focus instead of leaving the screen, and
                // that focus loss then saves the note through onFocusChanged.
                BackHandler(enabled = true) {
                    localFocusManager.clearFocus()
                }

                TextField(
                    state = state,
                    modifier = Modifier
                        .fillMaxWidth()
                        .focusRequester(focusRequester)
                        .onFocusChanged {
                            // Example: the first callback is false with isFocused false, so
                            // nothing is sent. requestFocus makes it true, and a later back press
                            // (true to false) sends the typed text.
                            if (isFocused && !it.isFocused) {
                                obtainEvent(ContactDetailsEvent.OnUpdateNote(state.text.toString()))
                            }
                            isFocused = it.isFocused
                        },
                    colors = TextFieldDefaults.colors().copy(
                        focusedTextColor = MaterialTheme.colorScheme.onSurface,
                        focusedContainerColor = Color.Transparent,
                    ),
                )
                // Keyed on the state, which is stable for the editor's lifetime, so this runs once
                // per entry into edit mode. It focuses the field and then fills it with the saved
                // note, with the cursor at the end.
                LaunchedEffect(key1 = state) {
                    focusRequester.requestFocus()
                    state.setTextAndPlaceCursorAtEnd(
                        text = noteItem.value ?: ""
                    )
                }
            }
        }
    }
}
