/*
 * Shows the contact's basic info inside a lazy list item and opens a context menu when a phone
 * entry is long-pressed. ItemContent keeps three remembered states (press position, menu-open flag
 * and selected item) and hands them to the companion's helpers, which are the only code that
 * changes them. A long press reported by BasicInfo selects the item and toggles the menu at the
 * press position. The menu then offers set or clear default and copy to clipboard, and each
 * reports back through onEvent. A transparent 16 dp divider follows as spacing.
 */
package com.milavio.contact_details.ui.widgets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp

import com.milavio.contact_details.R
import com.milavio.contact_details.contactitem.BaseTextItem
import com.milavio.contact_details.contactitem.ContactItem
import com.milavio.contact_details.contract.ContactDetailsEvent
import com.milavio.contact_details.contract.ContactDetailsScreenState

class ContactItemContent(
    private val ready: ContactDetailsScreenState.Ready,
    private val onEvent: (ContactDetailsEvent) -> Unit
) {

    @Composable
    fun LazyItemScope.ItemContent() {
        // These are remembered per composition of this item, so the menu state survives
        // recomposition but resets when the item leaves composition.
        val pressOffset = remember { mutableStateOf(Offset.Zero) }
        val menuOpen = remember { mutableStateOf(false) }
        val selectedItem = remember { mutableStateOf<ContactItem?>(null) }

        // This full-width, zero-height box gives the DropdownMenu an anchor without taking up
        // space above BasicInfo.
        Box(
            Modifier.fillMaxWidth().height(0.dp)
        ) {
            DropdownMenu(
                expanded = getMenuOpen(menuOpen),
                onDismissRequest = { dismissMenu(menuOpen) },
                // The press position is in pixels; the menu offset is in dp
                offset = DpOffset(
                    with(LocalDensity.current) { getPressOffset(pressOffset).x.toDp() },
                    with(LocalDensity.current) { getPressOffset(pressOffset).y.toDp() }
                )
            ) {
                // The default entry appears only while an item is selected, while the copy entry
                // below is shown whenever the menu is open.
                getSelectedItem(selectedItem)?.let { item ->
                    DropdownMenuItem(
                        text = { ItemMenuLabel(item) },
                        onClick = {
                            onSetDefaultClick(
                                item = item,
                                menuOpen = menuOpen,
                                onEvent = onEvent,
                                selectedItem = selectedItem
                            )
                        }
                    )
                }
                DropdownMenuItem(
                    text = { Text(stringResource(R.string.CoreResStringsCopyToClipboard)) },
                    onClick = { onCopyClick(selectedItem, onEvent, menuOpen) }
                )
            }
        }
        // BasicInfo reports the long-pressed item and its press position, which become the
        // selection and the menu offset.
        BasicInfo(
            modifier = Modifier.animateItem(),
            state = ready,
            obtainEvent = onEvent,
            onItemLongClick = { item, offset ->
                onItemPressed(selectedItem, pressOffset, menuOpen, item, offset)
            }
        )

        HorizontalDivider(
            modifier = Modifier.animateItem(),
            thickness = 16.dp,
            color = Color.Transparent
        )
    }

    companion object {
        fun setMenuOpen(menuOpen: MutableState<Boolean>, expanded: Boolean) {
            menuOpen.value = expanded
        }

        fun getSelectedItem(selectedItem: MutableState<ContactItem?>): ContactItem? {
            return selectedItem.value
        }

        fun setSelectedItem(selectedItem: MutableState<ContactItem?>, item: ContactItem?) {
            selectedItem.value = item
        }

        private fun getPressOffset(pressOffset: MutableState<Offset>): Offset {
            return pressOffset.value
        }

        private fun dismissMenu(menuOpen: MutableState<Boolean>) {
            setMenuOpen(menuOpen, false)
        }

        private fun onItemPressed(
            selectedItem: MutableState<ContactItem?>,
            pressOffset: MutableState<Offset>,
            menuOpen: MutableState<Boolean>,
            item: ContactItem,
            offset: Offset
        ) {
            // The selection is cleared first, so a long press on a non-phone item leaves nothing
            // selected; menuOpen is not touched in that case.
            setSelectedItem(selectedItem, null)
            if (item is ContactItem.Phone) {
                setSelectedItem(selectedItem, item)
                pressOffset.value = offset
                // This toggles rather than opens, so a second long press on a phone item while the
                // menu is open closes it.
                val newExpanded = !getMenuOpen(menuOpen)
                setMenuOpen(menuOpen, newExpanded)
            }
        }

        private fun onSetDefaultClick(
            item: ContactItem,
            menuOpen: MutableState<Boolean>,
            onEvent: (ContactDetailsEvent) -> Unit,
            selectedItem: MutableState<ContactItem?>
        ) {
            setMenuOpen(menuOpen, false)
            // Sends the opposite of the current flag; for example, isDefault true sends false to
            // clear the default. Nothing is sent when item.value is null, but the menu still
            // closes and the selection is still cleared.
            item.value?.let {
                onEvent(ContactDetailsEvent.OnSetDefault(it, !item.isDefault))
            }
            setSelectedItem(selectedItem, null)
        }

        private fun onCopyClick(
            selectedItem: MutableState<ContactItem?>,
            onEvent: (ContactDetailsEvent) -> Unit,
            menuOpen: MutableState<Boolean>
        ) {
            // Assigning ContactItem? to BaseTextItem? compiles only because ContactItem is a
            // BaseTextItem.
            val textItem: BaseTextItem? = getSelectedItem(selectedItem)
            // With no selection or a null value, the click does nothing and the menu stays open.
            // Otherwise the menu closes, but the selection is kept.
            textItem?.value?.let {
                setMenuOpen(menuOpen, false)
                onEvent(ContactDetailsEvent.OnCopyToClipBoard(it))
            }
        }

        private fun getMenuOpen(menuOpen: MutableState<Boolean>): Boolean {
            return menuOpen.value
        }
    }
}

// Label of the default-number entry: offers to clear the default when the item already is one.
@Composable
fun ItemMenuLabel(item: ContactItem) =
    Text(stringResource(if (item.isDefault) R.string.CoreResStringsClearDefault else R.string.CoreResStringsSetAsDefault))
