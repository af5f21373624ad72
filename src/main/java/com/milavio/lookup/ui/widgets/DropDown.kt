/*
 * Shows an icon button that opens and closes a two-item dropdown menu placed just below it.
 * Whether the menu is open is kept in a remembered flag inside the composable, so callers pass
 * only the icon, its tint and one callback per item. Each item closes the menu before it runs its
 * callback.
 */
package com.milavio.lookup.ui.widgets

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp

import com.milavio.core.design_system.icon.AppIcons

@Composable
fun DropDown(
    vector: ImageVector = AppIcons.addCircle,
    tint: Color = MaterialTheme.colorScheme.onSurface,
    onFirstAction: () -> Unit = {},
    onSecondAction: () -> Unit = {},
) {
    // The Box is the menu's anchor, so DropdownMenu is placed relative to the icon button.
    Box {
        // remember keeps the flag across recompositions; it starts again at false if this
        // composable leaves the composition.
        var isExpanded by remember { mutableStateOf(false) }

        // Tapping the button while the menu is open closes it, because the flag is flipped rather
        // than set to true.
        IconButton(onClick = { isExpanded = !isExpanded }) {
            Icon(
                imageVector = vector,
                contentDescription = null,
                tint = tint,
            )
        }
        // Dismissing the menu by tapping outside or pressing back only clears the flag, and
        // neither callback runs.
        DropdownMenu(
            expanded = isExpanded,
            onDismissRequest = { isExpanded = false },
            offset = DpOffset(0.dp, 4.dp),
        ) {
            // The flag is cleared before onFirstAction runs, so the menu is already closed when
            // the callback starts.
            DropdownMenuItem(
                text = {
                    Text(
                        text = "Not a spam2",
                    )
                },
                onClick = {
                    isExpanded = false
                    onFirstAction()
                },
            )
            DropdownMenuItem(
                text = {
                    Text(
                        text = "Not a spam3",
                    )
                },
                onClick = {
                    isExpanded = false
                    onSecondAction()
                },
            )
        }
    }
}
