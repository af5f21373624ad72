/*
 * Shows the permission setup UI driven by MissingPermissionViewModel. Its view state supplies the
 * list items and any open dialog, user taps go back as events through obtainEvent, and the view
 * model answers with side effects. Those side effects set local flags that compose one system
 * launcher at a time: the default-app request, the runtime permission request or the app settings
 * screen. Each launcher clears its flag in its result callback and reports back with another
 * event, which closes the loop. MissingPermissionScreen only decides whether any content is shown,
 * hiding it when the view model reports no missing permissions.
 */
package com.milavio.missing_permissions

import android.provider.Settings
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.androidx.compose.koinViewModel

import com.milavio.analytics.LocalAnalyticsProvider
import com.milavio.core.design_system.component.CapsuleButton
import com.milavio.core.design_system.dialogs.AppAlertDialog
import com.milavio.core.design_system.headers.StandardHeader
import com.milavio.core.design_system.icon.AppIcons
import com.milavio.core.design_system.lists.GroupList
import com.milavio.core.design_system.model.ButtonInfo
import com.milavio.missing_permissions.contract.screen.MissingPermissionDialogState
import com.milavio.missing_permissions.contract.screen.MissingPermissionEvent
import com.milavio.missing_permissions.contract.screen.MissingPermissionSideEffect
import com.milavio.missing_permissions.ui.viewmodel.MissingPermissionViewModel
import com.milavio.mising_permissions.R
import com.milavio.utils.OpenAppSettingsLauncher
import com.milavio.utils.RequestDefaultApp
import com.milavio.utils.RequestPermissions

@Composable
fun MissingPermissionScreen(
    modifier: Modifier = Modifier,
    model: MissingPermissionViewModel = koinViewModel(),
) {
    // Visibility follows permissionList, not itemsList; when that list becomes empty the whole
    // content animates out.
    val isVisible = model.viewState.collectAsStateWithLifecycle().value.screenState.permissionList.isNotEmpty()

    AnimatedVisibility(
        visible = isVisible,
        modifier = modifier
    ) {
        with(AppBackgroundLambda) { content() }
    }
}

@Composable
fun PermissionListScreen(
    modifier: Modifier = Modifier,
    appName: String,
    model: MissingPermissionViewModel = koinViewModel(),
    onContinue: (() -> Unit)? = null,
) {
    val state = model.viewState.collectAsStateWithLifecycle().value
    // Passing onContinue marks onboarding use: it switches the button label to Continue and is
    // sent as isOnboarding with every OnPermissionsAreSet event.
    val showContinueButton = onContinue != null
    val analytics = LocalAnalyticsProvider.current

    // Set to true by the SetAsDefaultDialer side effect; while it is true, the default-app request
    // is composed.
    var showDefaultDialerLauncher by remember {
        mutableStateOf(false)
    }

    // A non-empty list composes a runtime request for exactly these permissions.
    var showPermissions by remember {
        mutableStateOf<List<String>>(emptyList())
    }

    // Holds a Settings intent action; a non-empty value composes OpenAppSettingsLauncher with it.
    var settingsAction by remember {
        mutableStateOf("")
    }

    // Overwritten by each SetAsDefaultDialer or AcceptPermissions side effect just before its
    // launcher starts, so the result event carries the value the view model sent; it stays true
    // until the first such effect arrives.
    var autoContinue by remember {
        mutableStateOf(true)
    }

    when {
        // Branches are checked in order, so at most one launcher is composed; if several flags
        // were set, the dialer request runs first and the others wait until its callback clears
        // its flag.
        showDefaultDialerLauncher -> {
            // Resetting the flag inside onResult removes the launcher from composition so it does
            // not start again, then the outcome goes to the view model together with autoContinue.
            RequestDefaultApp(
                onResult = { isDefault ->
                    showDefaultDialerLauncher = false

                    model.obtainEvent(MissingPermissionEvent.OnSetAsDefault(isDefault, autoContinue))
                }
            )
        }

        showPermissions.isNotEmpty() -> {
            // The event tells the view model that the request has finished, and autoContinue is
            // forwarded as showAllowInSettingDialog.
            RequestPermissions(permissions = showPermissions.toTypedArray()) { result ->
                showPermissions = emptyList()

                model.obtainEvent(
                    MissingPermissionEvent.OnPermissionsAreSet(
                        isOnboarding = showContinueButton,
                        showAllowInSettingDialog = autoContinue
                    )
                )
            }

        }

        settingsAction.isNotEmpty() -> {
            OpenAppSettingsLauncher(
                settingsAction
            ) {
                settingsAction = ""
                // After returning from the settings screen, the same event is sent, but without a
                // showAllowInSettingDialog argument.
                model.obtainEvent(MissingPermissionEvent.OnPermissionsAreSet(isOnboarding = showContinueButton))
            }
        }

    }

    // The dialog is shown purely from view model state, and both buttons send OnCloseDialog first.
    when (state.dialogState) {
        is MissingPermissionDialogState.PermissionsAreMissing -> {
            // onDismiss is empty, so dismiss requests leave dialogState unchanged. Allow in
            // settings also stores the app details action in settingsAction, which composes
            // OpenAppSettingsLauncher on the next recomposition.
            AppAlertDialog(
                icon = AppIcons.settings,
                title = stringResource(R.string.CoreResStringsPermissionNeeded),
                message = stringResource(
                    R.string.CoreResStringsSadlyWontWorkWithoutAccess,
                    state.dialogState.appName,
                    if(state.dialogState.isDialer) stringResource(R.string.CoreResStringsMissingPermissionDialer) else stringResource(R.string.CoreResStringsMissingPermissionMergeBackup)
                ),
                onDismiss = {},
                buttons = arrayOf(
                    ButtonInfo(
                        title = stringResource(R.string.CoreResStringsAllowInSettings),
                        onClick = {
                            model.obtainEvent(MissingPermissionEvent.OnCloseDialog)
                            settingsAction = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        }
                    ),
                    ButtonInfo(
                        title = stringResource(R.string.CoreResStringsCancel),
                        onClick = {
                            model.obtainEvent(MissingPermissionEvent.OnCloseDialog)
                        }
                    )
                )
            )
        }

        MissingPermissionDialogState.None -> {}
    }


    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        StandardHeader(
            modifier = Modifier
                .fillMaxWidth()
                .padding(32.dp),
            headerText = stringResource(R.string.CoreResStringsDefaultAppHeader, appName)
        )

        // Tapping an item asks the view model to handle that single item, passing false as the
        // second argument of OnSetPermissions.
        GroupList(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .border(0.dp, Color.Transparent),
            list = state.screenState.itemsList,
        ) { item ->
            model.obtainEvent(
                MissingPermissionEvent.OnSetPermissions(item, false)
            )
        }

        // Both labels send the same OnAllowPermissionsClick; only the text differs between
        // onboarding and standalone use.
        CapsuleButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            text = { Text(text = stringResource(if (showContinueButton) R.string.CoreResStringsContinue else R.string.CoreResStringsAllowPermissions), style = MaterialTheme.typography.labelLarge) },
            contentPadding = PaddingValues(horizontal = 12.dp, vertical = 0.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = MaterialTheme.colorScheme.primary,
                contentColor = MaterialTheme.colorScheme.onPrimary
            ),
            onClick = {
                model.obtainEvent(MissingPermissionEvent.OnAllowPermissionsClick)
            }
        )


    }

    // Keyed on model, so one collector runs per view model instance while this composable stays in
    // composition. Side effects only change local state, and the launcher when above reacts on the
    // next recomposition.
    LaunchedEffect(model) {
        model.viewSideEffects.collect { sideEffect ->
            when (sideEffect) {
                MissingPermissionSideEffect.Continue -> {
                    // Does nothing when no onContinue was given.
                    onContinue?.invoke()
                }

                is MissingPermissionSideEffect.SetAsDefaultDialer -> {
                    autoContinue = sideEffect.autoContinue
                    showDefaultDialerLauncher = true
                }

                is MissingPermissionSideEffect.AcceptPermissions -> {
                    autoContinue = sideEffect.autoContinue
                    showPermissions = sideEffect.permissions
                }

            }
        }
    }

}
