package com.milavio.dialer.ui.widgets

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.milavio.core.design_system.component.EditNavBar
import com.milavio.core.design_system.component.NavBarWrapper
import com.milavio.core.design_system.model.EditActions

/**
 * Navigation bar that lets the user pick between
 * Contacts (0, default), Recent (1) and DialPad (2).
 *
 * @param modifier  Applied to the wrapper.
 * @param selectedIndex  The item highlighted: the page shown.
 * @param onItemClick  Called with the index of the selected item (0 = Contacts,
 *   1 = Recent, 2 = DialPad).
 */
@Composable
fun AddCallActionBar(
    modifier: Modifier = Modifier,
    selectedIndex: Int,
    onItemClick: (Int) -> Unit,
) {
    val colorScheme = MaterialTheme.colorScheme
    // This order fixes the indices sent to onItemClick.
    val items = listOf(EditActions.Contacts, EditActions.Recent, EditActions.DialPad)
    NavBarWrapper(modifier, colorScheme.onPrimary) {
        EditNavBar(
            Modifier,
            items,
            items.mapIndexed { index, _ ->
                if (index == selectedIndex) colorScheme.primary else colorScheme.outline
            },
            { item ->
                onItemClick(items.indexOf(item))
            }
        )
    }
}
