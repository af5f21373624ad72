package com.milavio.core.design_system.component

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.milavio.core.design_system.icon.AppIcons

/** Overflow button whose menu holds one entry, [text], that runs [onClick]. */
@Composable
fun DropDown(text: String, onClick: () -> Unit) {
    Box {
        var expanded by remember { mutableStateOf(false) }
        IconButton(onClick = { expanded = !expanded }) {
            Icon(imageVector = AppIcons.moreVert, contentDescription = null)
        }
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            DropdownMenuItem(
                text = { Text(text) },
                onClick = {
                    expanded = false
                    onClick()
                },
            )
        }
    }
}
