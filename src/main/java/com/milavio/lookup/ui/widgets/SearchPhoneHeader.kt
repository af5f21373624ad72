/*
 * Shows a single-line phone number field whose own TextFieldState holds the text, seeded from
 * phoneNumber. An effect pushes each text change to onPhoneChanges, the search icon hands the
 * current text to onSearch, and a clear icon appears only while text exists.
 */
package com.milavio.lookup.ui.widgets

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.clearText
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.foundation.text.input.setTextAndPlaceCursorAtEnd
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.KeyboardType

/**
 * phoneNumber only seeds the field, and later values are not read back into the state, so callers
 * follow edits through onPhoneChanges.
 */
@Composable
fun SearchPhoneHeader(
    modifier: Modifier = Modifier,
    phoneNumber: String = "",
    onPhoneChanges: (String) -> Unit,
    onSearch: (String) -> Unit = {},
) {
    // remember keeps this state across recompositions, so initialText is read only on the first
    // composition.
    val phoneState = rememberTextFieldState(
        initialText = phoneNumber
    )
    val focusRequester = remember { FocusRequester() }
    TextField(
        state = phoneState,
        modifier = modifier.focusRequester(focusRequester),
        textStyle = MaterialTheme.typography.bodyLarge,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
        outputTransformation = PhoneNumberOutputTransformation(),
        colors = TextFieldDefaults.colors().copy(
            unfocusedIndicatorColor = Color.Transparent,
            focusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent,
            errorIndicatorColor = Color.Transparent,
            focusedContainerColor = Color.Transparent,
            unfocusedContainerColor = Color.Transparent,
        ),
        lineLimits = TextFieldLineLimits.SingleLine,
        placeholder = { Text(text = "Phone Number") },
        leadingIcon = {
            IconButton(
                content = { Icon(Icons.Default.Search, contentDescription = "Search") },
                onClick = { onSearch(phoneState.text.toString()) }
            )
        },
        trailingIcon = {
            if (phoneState.text.isNotEmpty()) {
                // Clearing empties the state, which restarts the effect below and reports "" to
                // onPhoneChanges.
                IconButton(
                    content = { Icon(Icons.Default.Close, contentDescription = null) },
                    onClick = { phoneState.clearText() }
                )
            }
        }
    )
    // Keyed on Unit, this runs once each time the field enters composition, using the phoneNumber
    // captured then.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
        phoneState.setTextAndPlaceCursorAtEnd(phoneNumber)
    }
    // Restarts on every text change, including the first text, so onPhoneChanges also fires once
    // at start.
    LaunchedEffect(phoneState.text) {
        onPhoneChanges(phoneState.text.toString())
    }
}
