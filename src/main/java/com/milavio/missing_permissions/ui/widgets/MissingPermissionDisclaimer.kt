/*
 * Shows a permission disclaimer screen driven by DisclaimerViewModel: a loading wheel until the
 * view model supplies a description, then a prompt whose button sends OnGrantPermission. The view
 * model answers with a GrantPermission side effect, which PermissionEffectCollector writes into
 * local state so RequestPermissions is composed. Its callback sends OnPermissionsAccepted. A
 * PermissionsAreMissing dialog state instead shows an alert whose settings button arms an
 * app-settings launch, which sends the same event when its callback fires.
 */
package com.milavio.missing_permissions.ui.widgets

import android.provider.Settings
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.compose.viewmodel.koinViewModel

import com.milavio.core.design_system.component.AppLoadingWheel
import com.milavio.core.design_system.dialogs.AppAlertDialog
import com.milavio.core.design_system.icon.AppIcons
import com.milavio.core.design_system.model.ButtonInfo
import com.milavio.core.design_system.no_items.PermissionAreMissing
import com.milavio.missing_permissions.contract.disclaimer.DisclaimerDialogState
import com.milavio.missing_permissions.contract.disclaimer.DisclaimerEvent
import com.milavio.missing_permissions.ui.viewmodel.DisclaimerViewModel
import com.milavio.utils.OpenAppSettingsLauncher
import com.milavio.utils.RequestPermissions
import com.milavio.mising_permissions.R

@Composable
fun MissingPermissionsDisclaimer(
    modifier: Modifier = Modifier,
    model: DisclaimerViewModel = koinViewModel()
) {
    val state by model.viewState.collectAsStateWithLifecycle()
    // Only PermissionEffectCollector fills this list. A non-empty list composes RequestPermissions
    // below, and its callback resets the list to empty.
    val permissionsToRequest = remember { mutableStateOf<List<String>>(emptyList()) }
    // An empty string means no settings launch is pending. The dialog's settings button sets it to
    // the app-details action.
    val settingsPermissionAction = remember { mutableStateOf("") }

    // None renders nothing, so the alert appears only for PermissionsAreMissing.
    when (val dialog = state.dialogState) {
        is DisclaimerDialogState.PermissionsAreMissing -> {
            val icon = AppIcons.settings
            val title = stringResource(R.string.CoreResStringsPermissionNeeded)
            // The format string gets three arguments: appName twice, then the dialer wording or
            // the merge-backup wording, chosen by isDialer.
            val text = stringResource(
                R.string.CoreResStringsSadlyWontWorkWithoutAccess,
                dialog.appName,
                dialog.appName,
                if (dialog.isDialer) {
                    stringResource(R.string.CoreResStringsMissingPermissionDialer)
                } else {
                    stringResource(R.string.CoreResStringsMissingPermissionMergeBackup)
                }
            )
            AppAlertDialog(
                icon = icon,
                title = title,
                message = text,
                onDismiss = {},
                buttons = arrayOf(
                    ButtonInfo(
                        title = stringResource(R.string.CoreResStringsAllowInSettings),
                        onClick = {
                            settingsPermissionAction.value = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        }
                    ),
                    ButtonInfo(title = "Cancel", onClick = {
                        model.obtainEvent(DisclaimerEvent.OnCloseDialog)
                    })
                )
            )
        }
        DisclaimerDialogState.None -> {
        }
    }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // A blank description counts as not yet loaded, so the loading wheel shows until real text
        // arrives.
        if (state.screenState.description.isNotBlank()) {
            PermissionAreMissing(
                modifier = Modifier.align(Alignment.Center),
                title = state.screenState.title,
                description = state.screenState.description,
                buttonText = stringResource(R.string.CoreResStringsAllow),
                onClick = {
                    model.obtainEvent(DisclaimerEvent.OnGrantPermission)
                }
            )
        } else {
            AppLoadingWheel(
                "",
                modifier = Modifier.align(Alignment.Center)
            )
        }
    }

    // A pending permission request takes precedence. If both are set, the settings launch waits
    // until the list has been cleared.
    if (permissionsToRequest.value.isNotEmpty()) {
        RequestPermissions(permissions = permissionsToRequest.value.toTypedArray()) {
            // The list is cleared before the event is sent, so the next recomposition drops
            // RequestPermissions instead of starting it again.
            permissionsToRequest.value = emptyList()
            model.obtainEvent(DisclaimerEvent.OnPermissionsAccepted)
        }
    } else if (settingsPermissionAction.value.isNotEmpty()) {
        OpenAppSettingsLauncher(settingsPermissionAction.value) {
            // Resetting to an empty string removes the launcher from composition before the view
            // model handles the event.
            settingsPermissionAction.value = ""
            model.obtainEvent(DisclaimerEvent.OnPermissionsAccepted)
        }
    }

    // Keyed on model, so collection restarts only if the view model instance changes, and it stops
    // when this composable leaves composition.
    LaunchedEffect(model) {
        model.viewSideEffects.collect(PermissionEffectCollector(permissionsToRequest))
    }
}
