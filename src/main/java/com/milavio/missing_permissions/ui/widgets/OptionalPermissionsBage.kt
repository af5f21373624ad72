/*
 * Shows a row of optional-permission cards as one lazy-list item, and turns the view model's side
 * effects into system screens. Each card sends its tap or its hide tap as an event through
 * obtainEvent. A LaunchedEffect inside the item collects viewSideEffects. The notification case
 * goes back out as an event. The overlay case stores a settings action that mounts
 * OpenAppSettingsLauncher. The default-app case mounts RequestDefaultApp. Each launcher clears its
 * own local flag in its callback, so the same request can fire again later.
 */
package com.milavio.missing_permissions.ui.widgets

import android.provider.Settings
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.milavio.missing_permissions.R
import com.milavio.missing_permissions.contract.badge.OptionalPermissionsBadgeEvent
import com.milavio.missing_permissions.contract.badge.OptionalPermissionsBadgeSideEffect
import com.milavio.missing_permissions.contract.badge.OptionalPermissionsBadgeState
import com.milavio.missing_permissions.ui.viewmodel.OptionalPermissionsBadgeViewModel
import com.milavio.utils.OpenAppSettingsLauncher
import com.milavio.utils.RequestDefaultApp

 /**
  * obtainEvent defaults to a no-op, so card taps, hide taps and the notification side effect do
  * nothing unless the caller passes a handler. The default-app result bypasses this parameter and
  * goes straight to viewModel.obtainEvent.
  */
 fun LazyListScope.optionalPermissionsBadge(
    viewModel: OptionalPermissionsBadgeViewModel,
    state: OptionalPermissionsBadgeState,
    obtainEvent: (OptionalPermissionsBadgeEvent) -> Unit = {},
){
    // With no badges no item is added at all. The side-effect collector lives inside the item, so
    // it only runs while at least one badge exists.
    if (state.badges.isNotEmpty()) {
        // The card height depends only on the badge count and applies to every card in the row.
        // For example, one badge gives 96dp, while two or three badges give 135dp.
        val badgeHeight: Dp = when {
            state.badges.size == 1 -> 96.dp
            else -> 135.dp
        }
        // The fixed key keeps this item's remembered launcher state tied to the same item when the
        // badge list changes.
        item("optionalPermissionBadge") {
                val context = LocalContext.current
                // An empty string means no settings screen is pending. Any other value is the
                // settings action passed to the launcher.
                var showSettings by remember { mutableStateOf("") }
                var showDefaultDialerLauncher by remember { mutableStateOf(false) }
                // Only one launcher is composed at a time, and the settings launcher wins. A
                // pending default-app request waits until showSettings is cleared again.
                if (showSettings.isNotEmpty()) {
                    OpenAppSettingsLauncher(showSettings) {
                        // Clearing the string removes the launcher, so a later side effect with
                        // the same action can open the screen again.
                        showSettings = ""
                    }
                } else if (showDefaultDialerLauncher) {
                    RequestDefaultApp { isGranted ->
                        showDefaultDialerLauncher= false
                        // The granted flag goes back to the view model, which decides what happens
                        // after the default-app request.
                        viewModel.obtainEvent(OptionalPermissionsBadgeEvent.OnSetAsDefault(isGranted))
                    }
                }

                Row(
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.Top,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 8.dp)
                        .animateContentSize()
                ) {
                    // Each badge gets an equal share of the row width through weight(1f).
                    state.badges.forEach { badge ->
                        Box(
                            modifier = Modifier.Companion
                                .weight(1f)
                                .animateContentSize(),
                            contentAlignment = Alignment.Companion.TopStart
                        ) {
                            Card(
                                onClick = {
                                    obtainEvent(OptionalPermissionsBadgeEvent.OnBadgeClick(badge))
                                },
                                modifier = Modifier.animateContentSize(),
                                shape = RoundedCornerShape(24.dp),
                                colors = CardDefaults.cardColors().copy(
                                    containerColor = MaterialTheme.colorScheme.primary,
                                    contentColor = MaterialTheme.colorScheme.onPrimary
                                ),
                            ) {
                                Box(
                                    modifier = Modifier
                                        .height(badgeHeight)
                                        .padding(16.dp)
                                        .fillMaxWidth(),
                                    contentAlignment = Alignment.TopStart
                                ) {
                                    // The icon is optional. iconId is converted with toInt()
                                    // before it is used as a vector resource id.
                                    badge.iconId?.let { iconId ->
                                        Icon(
                                            imageVector = ImageVector.vectorResource(id = iconId.toInt()),
                                            contentDescription = null,
                                            modifier = Modifier.align(Alignment.TopStart),
                                        )
                                    }
                                    // The title sits at the bottom start and the icon at the top
                                    // start. The fixed card height keeps the two apart.
                                    Text(
                                        text = stringResource(id = badge.titleId),
                                        style = MaterialTheme.typography.bodyMedium,
                                        modifier = Modifier.Companion.align(
                                            Alignment.BottomStart
                                        )
                                    )
                                }
                            }
                            // The button sits in the outer Box, not in the Card, so it overlays
                            // the card's top-end corner. A tap on it sends a hide event instead of
                            // a badge click.
                            IconButton(
                                onClick = {
                                    obtainEvent(OptionalPermissionsBadgeEvent.OnHideBadgeClick(badge))
                                },
                                modifier = Modifier.Companion.align(Alignment.Companion.TopEnd)
                            ) {
                                Icon(
                                    painter = painterResource(R.drawable.ic_cfr_tap_here_selector),
                                    contentDescription = null,
                                    tint = MaterialTheme.colorScheme.secondary
                                )
                            }
                        }
                    }
                }
                // Keyed on the view model, so collection restarts only when a different instance
                // is passed. It runs for as long as this item stays composed.
                LaunchedEffect(key1 = viewModel) {
                    viewModel.viewSideEffects.collect { sideEffect ->
                        when (sideEffect) {
                            // The context is passed along so the handler of obtainEvent can open
                            // the notification settings.
                            OptionalPermissionsBadgeSideEffect.OpenNotificationSettings ->
                                obtainEvent(OptionalPermissionsBadgeEvent.OnOpenNotificationSettings(context))
                            // Overlay permission screen of this app's package.
                            OptionalPermissionsBadgeSideEffect.OpenAllowOnTopSettings ->
                                showSettings = Settings.ACTION_MANAGE_OVERLAY_PERMISSION
                            // Setting the flag mounts RequestDefaultApp on the next composition,
                            // unless a settings action is still pending.
                            OptionalPermissionsBadgeSideEffect.SetAsDefaultApp -> showDefaultDialerLauncher = true
                        }

                    }
                }
        }
    }
}
