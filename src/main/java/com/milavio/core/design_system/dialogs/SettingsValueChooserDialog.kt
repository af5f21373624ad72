package com.milavio.core.design_system.dialogs

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.milavio.core.design_system.model.OnOffItem
import com.milavio.core.design_system.model.title

/** Single-choice list of a setting's values; the selected item is checked, a click chooses one. */
@Composable
fun SettingsValueChooserDialog(
    title: String,
    items: List<OnOffItem>,
    onValueChosen: (OnOffItem) -> Unit,
    onDialogDismissed: () -> Unit,
) {
    AppDialog(onDismissRequest = onDialogDismissed) {
        Text(
            text = title,
            modifier = Modifier.padding(24.dp),
            style = MaterialTheme.typography.headlineSmall,
        )
        Column(
            modifier = Modifier
                .weight(1f, fill = false)
                .padding(bottom = 16.dp)
                .verticalScroll(rememberScrollState()),
        ) {
            items.forEach { item ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onValueChosen(item) }
                        .padding(horizontal = 16.dp, vertical = 4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    RadioButton(selected = item.selected, onClick = { onValueChosen(item) })
                    Text(text = item.value ?: item.title, style = MaterialTheme.typography.bodyLarge)
                }
            }
        }
    }
}
