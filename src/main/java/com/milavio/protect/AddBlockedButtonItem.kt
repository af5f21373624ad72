/*
 * Renders the elevated add-to-blacklist button inside an animated visibility scope, and a tap
 * sends ProtectEvent.OnAddBlocked to the shared ProtectViewModel.
 */
package com.milavio.protect

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.milavio.core.design_system.component.AddEntryButton
import com.milavio.core.design_system.icon.AppIcons
import com.milavio.protect.contract.ProtectEvent
import com.milavio.protect.ui.viewmodels.ProtectViewModel

/**
 * Holds the view model only so the click handler can forward the event, and the composable keeps
 * no state of its own.
 */
internal class AddBlockedButtonItem(
    private val viewModel: ProtectViewModel,
) {
    @Composable
    fun AnimatedVisibilityScope.AddEntryButton() {
        AddEntryButton(
            modifier = Modifier.shadow(elevation = 4.dp, shape = RoundedCornerShape(50)),
            icon = AppIcons.block,
            label = stringResource(R.string.CoreResStringsAddToBlacklist),
            colors = ButtonDefaults.buttonColors(
                containerColor = MaterialTheme.colorScheme.tertiary,
                contentColor = MaterialTheme.colorScheme.onPrimary
            ),
            onClick = { viewModel.obtainEvent(ProtectEvent.OnAddBlocked) }
        )
    }
}
