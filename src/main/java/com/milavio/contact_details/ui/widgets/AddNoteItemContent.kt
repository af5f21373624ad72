/*
 * Renders the add-note entry of a lazy list. It shows a full-width AddNote for the given item,
 * then a transparent 16 dp divider that acts as vertical spacing, and both animate through
 * animateItem when the list changes.
 */
package com.milavio.contact_details.ui.widgets

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.milavio.contact_details.contactitem.ContactItem
import com.milavio.contact_details.contract.ContactDetailsEvent

class AddNoteItemContent(
    private val item: ContactItem,
    private val onEvent: (ContactDetailsEvent) -> Unit
) {

    @Composable
    fun LazyItemScope.AddNoteContent() {
        AddNote(
            modifier = Modifier.fillMaxWidth().animateItem(),
            noteItem = item,
            obtainEvent = onEvent
        )

        HorizontalDivider(
            modifier = Modifier.animateItem(),
            thickness = 16.dp,
            color = Color.Transparent
        )
    }
}

/**
 * Call sites use this wrapper, which creates AddNoteItemContent and runs its member extension with
 * both the instance and the LazyItemScope in scope.
 */
@Composable
fun LazyItemScope.AddNoteContent(item: ContactItem, onEvent: (ContactDetailsEvent) -> Unit) =
    with(AddNoteItemContent(item, onEvent)) { AddNoteContent() }
