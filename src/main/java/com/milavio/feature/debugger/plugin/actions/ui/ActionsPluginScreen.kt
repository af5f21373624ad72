/*
 * Renders a padded column of full-width buttons, one per ButtonData entry in list order, each
 * labelled with the entry's name and calling its onClick when pressed. By default the list comes
 * from the registered ActionsPlugin's container, found by that plugin's class name; a caller can
 * pass its own list instead.
 */
package com.milavio.feature.debugger.plugin.actions.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.milavio.feature.debugger.extension.getPlugin
import com.milavio.feature.debugger.plugin.actions.ActionsPlugin
import com.milavio.feature.debugger.plugin.actions.ActionsPluginContainer
import com.milavio.feature.debugger.plugin.actions.data.ButtonData

@Composable
fun ActionsPluginScreen(
    list: List<ButtonData> = ((getPlugin(ActionsPlugin::class.java.name) as ActionsPlugin).container as ActionsPluginContainer).buttonsData
) {
    Column(
        modifier = Modifier.padding(8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        list.forEach {
            ActionButton(it.name, it.onClick)
            // The 8 dp spacer follows every button, the last one included, so the column always
            // ends with a gap.
            Spacer(Modifier.height(8.dp))
        }
    }
}

@Composable
private fun ActionButton(name: String, onClick: () -> Unit) =
    Button(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth()
    ) {
        Text(name)
    }
