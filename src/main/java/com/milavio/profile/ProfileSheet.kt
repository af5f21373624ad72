/*
 * Shows the signed-in user's profile in a modal bottom sheet and routes the user's actions on it
 * to the view model as events. The view model's view state drives two things: screenState picks
 * the sheet body (profile and sign-out button, a loading wheel, or nothing), and dialogState
 * decides whether a sign-out confirmation dialog is shown. Confirming in that dialog sends
 * OnLogoutConfirmed with the Android context. The view model closes the sheet by emitting
 * HideSheet, which ends in the same onDismiss callback used by the close button and by dismissing
 * the sheet.
 */
package com.milavio.profile

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.milavio.core.design_system.component.AppLoadingWheel
import com.milavio.core.design_system.component.CapsuleButton
import com.milavio.core.design_system.dialogs.ConfirmDialog
import com.milavio.profile.contract.ProfileDialogState
import com.milavio.profile.contract.ProfileEvent
import com.milavio.profile.contract.ProfileScreenState
import com.milavio.profile.contract.ProfileSideEffect
import com.milavio.profile.ui.viewmodel.ProfileViewModel
import com.milavio.profile.ui.widgets.UserInfo
import org.koin.androidx.compose.koinViewModel

/**
 * The opt-in is required because ModalBottomSheet and SheetState are marked as experimental
 * Material 3 API.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProfileSheet(
    model: ProfileViewModel = koinViewModel(),
    sheetState: SheetState,
    onDismiss: () -> Unit = {},
) {
    // Reading .value makes this composable recompose on every new view state; collection pauses
    // while the lifecycle is below STARTED.
    val profileState = model.viewState.collectAsStateWithLifecycle().value
    // The context is read here, during composition, because the dialog's result callback below is
    // not composable and cannot read LocalContext itself.
    val context = LocalContext.current
    // The sheet's own container is transparent and has no drag handle, so the visible card is the
    // rounded Box below, inset 16dp from each side.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        containerColor = Color.Transparent,
        dragHandle = null,
    ) {
        // Padding comes before background in the chain, so the rounded background is drawn inside
        // the navigation bar and side insets rather than under them.
        Box(
            modifier = Modifier.navigationBarsPadding()
                .padding(horizontal = 16.dp)
                .background(
                    color = MaterialTheme.colorScheme.surfaceContainerLowest,
                    shape = RoundedCornerShape(32.dp),
                )
                .fillMaxWidth(),
            contentAlignment = Alignment.TopStart,
        ) {
            // The fixed 340dp height keeps the sheet the same size while the content animates
            // between loading, logged-in and empty states.
            AnimatedContent(
                targetState = profileState.screenState,
                modifier = Modifier.fillMaxWidth().height(340.dp),
            ) { screenState ->
                when (screenState) {
                    is ProfileScreenState.Logged -> {
                        Column(
                            modifier = Modifier.align(Alignment.Center),
                            horizontalAlignment = Alignment.CenterHorizontally,
                            verticalArrangement = Arrangement.Top,
                        ) {
                            // weight(1f) gives this Box all the column height the button does not
                            // use, which pushes the sign-out button to the bottom of the card.
                            Box(
                                modifier = Modifier.padding(vertical = 24.dp).weight(1f),
                                contentAlignment = Alignment.TopStart,
                            ) {
                                // screenState is smart-cast to Logged by the is-check above, which
                                // is what makes profile readable here.
                                UserInfo(
                                    modifier = Modifier.align(Alignment.Center),
                                    data = screenState.profile,
                                )
                            }
                            // Tapping only sends OnLogout; the sign-out itself is sent later as
                            // OnLogoutConfirmed from the dialog.
                            CapsuleButton(
                                modifier = Modifier.fillMaxWidth().padding(16.dp),
                                colors = ButtonDefaults.buttonColors(
                                    containerColor = MaterialTheme.colorScheme.errorContainer,
                                    contentColor = MaterialTheme.colorScheme.onErrorContainer,
                                ),
                                onClick = { model.obtainEvent(ProfileEvent.OnLogout) },
                                contentPadding = PaddingValues(horizontal = 12.dp),
                                text = {
                                    Text(
                                        text = stringResource(R.string.CoreResStringsSignOut),
                                        maxLines = 1,
                                        overflow = TextOverflow.Ellipsis,
                                    )
                                },
                            )
                        }
                    }

                    // Nothing is drawn for a signed-out user, but the close button below is still
                    // shown because it sits outside AnimatedContent.
                    ProfileScreenState.Unlogged -> Unit
                    // The full-size Box fills the fixed-height area, so the wheel is centred in
                    // the card rather than at its top.
                    ProfileScreenState.Loading -> Box(
                        modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart,
                    ) {
                        AppLoadingWheel(
                            "ProfileLoader",
                            modifier = Modifier.align(Alignment.Center),
                        )
                    }
                }
            }
            // Drawn after AnimatedContent, so it is layered above the content in the top-end
            // corner.
            IconButton(
                onClick = onDismiss,
                modifier = Modifier.align(Alignment.TopEnd).padding(8.dp),
                content = {
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = "Close sheet",
                    )
                },
            )
        }
    }
    // The dialog is composed outside the sheet, so it depends only on dialogState and appears
    // whatever the current screenState is.
    when (profileState.dialogState) {
        ProfileDialogState.ConfirmLogout -> ConfirmDialog(
            vector = ImageVector.vectorResource(com.milavio.profile.R.drawable.ic_google_logo),
            title = stringResource(R.string.CoreResStringsAreYouSure),
            confirmText = stringResource(R.string.CoreResStringsSignOut),
        ) {
            // The callback passes true when the user confirms and false otherwise; the when over a
            // Boolean is exhaustive with these two branches.
            when (it) {
                true -> model.obtainEvent(ProfileEvent.OnLogoutConfirmed(context))
                false -> model.obtainEvent(ProfileEvent.OnCloseDialog)
            }
        }

        ProfileDialogState.None -> Unit
    }
    // Keyed on model, so the collector starts once per view model instance and is cancelled when
    // ProfileSheet leaves composition.
    LaunchedEffect(model) {
        model.viewSideEffects.collect {
            when (it) {
                // Hiding goes through the caller's onDismiss, the same path as the close button
                // and the sheet's own dismiss request.
                ProfileSideEffect.HideSheet -> onDismiss()
            }
        }
    }
}
