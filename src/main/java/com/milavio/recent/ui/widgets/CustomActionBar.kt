/*
 * Builds the edit-mode action bar for selected recent entries. It derives four actions and four
 * matching colors from the EditMode flags, then hands both lists to EditNavBar. The two lists are
 * paired by index, so their order (delete, block, share, favorite) must stay aligned. Taps are
 * mapped back to RecentEvent values and sent through obtainEvent.
 */
package com.milavio.recent.ui.widgets

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.milavio.core.design_system.component.EditNavBar
import com.milavio.core.design_system.component.NavBarWrapper
import com.milavio.core.design_system.model.EditActions
import com.milavio.recent.contract.RecentEvent
import com.milavio.recent.contract.RecentMode

@Composable
fun DeleteRecentActionBar(
    modifier: Modifier = Modifier,
    state: RecentMode.EditMode,
    obtainEvent: (RecentEvent) -> Unit,
) {
    val colorScheme = MaterialTheme.colorScheme
    NavBarWrapper(
        modifier = modifier,
        containerColor = colorScheme.surfaceVariant,
    ) {
        // Dimmed outline color marks disabled actions.
        val inactiveColor = colorScheme.outline.copy(alpha = .6f)

        // A null flag selects the disabled variant, and true shows the reverse action; for
        // example, areSelectedBlocked = true shows Unblock.
        val actions = listOf(
            EditActions.Delete,
            when (state.areSelectedBlocked) {
                true -> EditActions.Unblock
                false -> EditActions.Block
                null -> EditActions.BlockDisabled
            },
            if (state.isSharingAvailable) {
                EditActions.Share
            } else {
                EditActions.ShareDisabled
            },
            when (state.areSelectedFavorite) {
                true -> EditActions.Unfavorite
                false -> EditActions.Favorite
                null -> EditActions.FavoriteDisabled
            },
        )

        // Index i here colors actions[i]. Delete always uses the error color, Block uses error
        // while Unblock uses secondary, and any disabled slot uses inactiveColor.
        val colors = listOf(
            colorScheme.error,
            when (state.areSelectedBlocked) {
                true -> colorScheme.secondary
                false -> colorScheme.error
                null -> inactiveColor
            },
            if (state.isSharingAvailable) {
                colorScheme.secondary
            } else {
                inactiveColor
            },
            if (state.areSelectedFavorite != null) {
                colorScheme.secondary
            } else {
                inactiveColor
            },
        )

        // Remembered per obtainEvent, so the handler is rebuilt only when the callback changes.
        // Disabled actions reach the else branch and send no event.
        val onActionPress: (EditActions) -> Unit = remember(obtainEvent) {
            { editAction: EditActions ->
                when (editAction) {
                    EditActions.Block -> obtainEvent(RecentEvent.OnBlockNumbers(block = true))
                    EditActions.Delete -> obtainEvent(RecentEvent.OnConfirmDeletion)
                    EditActions.Favorite -> obtainEvent(RecentEvent.OnSetContactsFavorite(favorite = true))
                    EditActions.Share -> obtainEvent(RecentEvent.OnShareSelected)
                    EditActions.Unblock -> obtainEvent(RecentEvent.OnBlockNumbers(block = false))
                    EditActions.Unfavorite -> obtainEvent(RecentEvent.OnSetContactsFavorite(favorite = false))
                    else -> Unit
                }
            }
        }

        // The caller's modifier is applied to NavBarWrapper, so the inner bar gets a plain
        // Modifier.
        EditNavBar(
            modifier = Modifier,
            navItems = actions,
            colors = colors,
            onItemSelected = onActionPress,
        )
    }
}
