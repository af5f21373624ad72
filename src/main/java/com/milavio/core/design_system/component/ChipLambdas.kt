package com.milavio.core.design_system.component

import androidx.compose.foundation.layout.size
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.milavio.core.design_system.icon.AppIcons

/** Check mark leading a selected chip. */
internal object SampleChipCheckIcon {
    @Composable
    fun render() {
        Icon(AppIcons.check, contentDescription = null, modifier = Modifier.size(FilterChipDefaults.IconSize))
    }
}

internal object SampleChipLabel {
    @Composable
    fun render() {
        Text("Chip")
    }
}

/** A selected sample chip built from the two lambdas above. */
internal object SampleFilterChip {
    @Composable
    fun render() {
        FilterChip(
            selected = true,
            onClick = {},
            label = ChipComposables.chipLabel,
            leadingIcon = ChipComposables.checkIcon,
        )
    }
}
