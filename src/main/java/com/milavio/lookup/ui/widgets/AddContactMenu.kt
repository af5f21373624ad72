/*
 * Draws two stacked text buttons that offer to create a new contact or to add to an existing one.
 * The caller supplies the modifier and both click lambdas, and this function holds no state.
 */
package com.milavio.lookup.ui.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.milavio.core.design_system.component.AppSmallTextButton

/**
 * onCreateNewContact runs on "Create new contact", onAddToExistingContact on "Add to existing
 * contact"; both default to doing nothing, so an unset action leaves its button inert.
 */
@Composable
fun AccContactMenu(
    modifier: Modifier = Modifier,
    onCreateNewContact: () -> Unit = {},
    onAddToExistingContact: () -> Unit = {}
) {

    // The buttons are stacked from the top and centred horizontally, so the menu is only as wide
    // as its widest button.
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally, modifier = modifier) {
        // Both buttons use the primary colour, and their icons pass a null contentDescription, so
        // accessibility services read only the text label.
        AppSmallTextButton(
            onClick = onCreateNewContact,
            contentColor = MaterialTheme.colorScheme.primary,
            icon = { Icon(Icons.Filled.Add, contentDescription = null) },
            text = { Text("Create new contact") }
        )
        AppSmallTextButton(
            onClick = onAddToExistingContact,
            contentColor = MaterialTheme.colorScheme.primary,
            icon = { Icon(Icons.Filled.Person, contentDescription = null) },
            text = { Text("Add to existing contact") }
        )
    }

}
