/*
 * Offers a list of phone numbers through AppItemsChooserDialog, with a footer switch for
 * remembering the choice. Picking an item passes that item's value, together with the switch's
 * current state, to onPhoneClick. The switch state lives only inside this composable.
 */
package com.milavio.core.design_system.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.milavio.core.design_system.R
import com.milavio.core.design_system.model.ValueItem

@Composable
fun PhoneChooserDialog(
    phones: List<ValueItem>,
    onPhoneClick: (selectedNumber: String, remember: Boolean) -> Unit,
    onDismiss: () -> Unit,
) {
    // Starts off and survives recomposition. It is lost when the dialog leaves composition, so
    // each new appearance starts unchecked.
    val rememberChoice = remember { mutableStateOf(false) }

    // Every item's value must be non-null, because the click handler unwraps it with !!. The
    // switch value is read at click time, so the latest toggle is the one reported.
    AppItemsChooserDialog(
        title = stringResource(R.string.CoreResStringsChooseNumber),
        items = phones,
        onItemClick = { selectedNumber ->
            onPhoneClick(selectedNumber.value!!, rememberChoice.value)
        },
        onDismiss = onDismiss,
        footer = {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Writes straight into rememberChoice, which redraws the switch and feeds the next
                // item click.
                Switch(
                    checked = rememberChoice.value,
                    onCheckedChange = { rememberChoice.value = it },
                )
                // Labels the switch in a muted variant color at 70% alpha.
                Text(
                    text = stringResource(R.string.CoreResStringsRememberThisChoice),
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.7f),
                )
            }
        }
    )
}
