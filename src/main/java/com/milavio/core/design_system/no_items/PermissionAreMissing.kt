package com.milavio.core.design_system.no_items

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.milavio.core.design_system.component.PrimaryButton
import com.milavio.core.design_system.icon.AppIcons

/** Explains a missing permission and offers [buttonText] to grant it. */
@Composable
fun PermissionAreMissing(
    modifier: Modifier = Modifier,
    title: String,
    description: String,
    buttonText: String,
    onClick: () -> Unit,
) {
    NoItemsAvailable(
        modifier = modifier,
        padding = 24.dp,
        icon = AppIcons.lock,
        title = title,
        description = description,
        bottomContent = { PrimaryButton(text = { Text(buttonText) }, onClick = onClick) },
    )
}
