/*
 * Renders the bottom bar shown while contacts are in edit mode and turns each tapped edit action
 * into a contacts event passed to obtainEvent. The block and favourite slots switch to their undo
 * actions based on the selection flags in the edit-mode state.
 */
package com.milavio.favorite.ui.widgets

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.milavio.core.design_system.component.EditNavBar
import com.milavio.core.design_system.component.NavBarWrapper
import com.milavio.core.design_system.model.EditActions
import com.milavio.favorite.contract.contacts.ContactsEvent
import com.milavio.favorite.contract.contacts.ContactsMode

@Composable
fun DeleteContactsActionBar(
	modifier: Modifier = Modifier,
	state: ContactsMode.EditMode,
	obtainEvent: (ContactsEvent) -> Unit
) {
	NavBarWrapper(
		containerColor = MaterialTheme.colorScheme.surfaceVariant,
		modifier = modifier
	) {
		// Kept across recompositions and rebuilt only when obtainEvent changes, so EditNavBar
		// keeps getting the same callback instance.
		val onAction = remember(obtainEvent) {
			{ action: EditActions ->
				when (action) {
					EditActions.Block -> obtainEvent(ContactsEvent.OnBlockContacts(block = true))
					EditActions.Unblock -> obtainEvent(ContactsEvent.OnBlockContacts(block = false))
					EditActions.Delete -> obtainEvent(ContactsEvent.OnDeleteContacts)
					EditActions.Favorite -> obtainEvent(ContactsEvent.OnSetContactsFavorite(isFavorite = true))
					EditActions.Unfavorite -> obtainEvent(ContactsEvent.OnSetContactsFavorite(isFavorite = false))
					EditActions.Share -> obtainEvent(ContactsEvent.OnShareContacts)
					// Disabled variants and any other action send no event, so tapping them does
					// nothing.
					EditActions.ShareDisabled, EditActions.BlockDisabled, EditActions.FavoriteDisabled -> Unit
					else -> Unit
				}
			}
		}

		// If the selection is already blocked, this slot offers Unblock, which sends
		// OnBlockContacts with block = false.
		val block = if (state.areSelectedBlocked) EditActions.Unblock
		else EditActions.Block
		val favorite = if (state.areSelectedFavorite) EditActions.Unfavorite
		else EditActions.Favorite
		val editActions = listOf(EditActions.Delete, block, EditActions.Share, favorite)
        // Tints match editActions by position: Delete and the block slot use the error colour, and
        // Share and the favourite slot use secondary.
        val actionsIconTint = listOf(MaterialTheme.colorScheme.error, MaterialTheme.colorScheme.error, MaterialTheme.colorScheme.secondary, MaterialTheme.colorScheme.secondary)

		EditNavBar(
			navItems = editActions,
            colors = actionsIconTint,
			onItemSelected = onAction,
			modifier = Modifier
		)
	}
}
