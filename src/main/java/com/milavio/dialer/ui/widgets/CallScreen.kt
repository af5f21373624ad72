/*
 * Renders the in-call UI by picking a sub-screen from the view model's current call state and
 * sending the user's taps back to the view model as events. State flows from viewState into a when
 * over CallState, and each branch's callbacks go back through obtainEvent. A separate coroutine
 * collects one-off side effects and shows toast messages as snackbars above the bottom controls.
 */
package com.milavio.dialer.ui.widgets

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.milavio.dialer.contract.CallScreenEvent
import com.milavio.dialer.contract.CallScreenSideEffect
import com.milavio.dialer.contract.CallState
import com.milavio.dialer.ui.viewmodel.InCallScreenViewModel
import kotlinx.coroutines.flow.collectLatest

@Composable
fun CallScreen(viewModel: InCallScreenViewModel) {
    val snackBarHostState = remember { SnackbarHostState() }
    // Collection pauses while the lifecycle is below STARTED, so the screen may show the last
    // state it received until it is visible again.
    val viewState = viewModel.viewState.collectAsStateWithLifecycle()
    val context = LocalContext.current

    Scaffold(
        modifier = Modifier
            .statusBarsPadding()
            .fillMaxSize(),
        snackbarHost = {
            SnackbarHost(
                hostState = snackBarHostState, modifier = Modifier.padding(bottom = 200.dp)
            )
        },
        containerColor = Color.Transparent
    ) { paddingValues ->
        val state = viewState.value

        // Only the Incoming and Outgoing screens get the Scaffold padding and event callbacks,
        // while NoCall and Disconnected render with no inputs.
        when (val callState = state.callState) {
            CallState.NoCall -> {
                NoCallScreen()
            }

            is CallState.Incoming -> {
                IncomingCallScreen(
                    padding = paddingValues,
                    contact = callState.callContact,
                    onAcceptClick = { viewModel.obtainEvent(CallScreenEvent.OnAcceptCall) },
                    onDeclineClick = { viewModel.obtainEvent(CallScreenEvent.OnDeclineCall) },
                    onMessageClick = { viewModel.obtainEvent(CallScreenEvent.OnSendMessage) })
            }

            is CallState.Outgoing -> {
                // The whole Outgoing state and the obtainEvent reference are passed, so that
                // screen picks which events to send.
                OutgoingCallScreen(
                    padding = paddingValues,
                    state = callState,
                    obtainEvent = viewModel::obtainEvent
                )
            }

            CallState.Disconnected -> {
                DisconnectedCallScreen()
            }
        }

        // Keyed on viewModel, so collection restarts only when a different view model instance is
        // passed in.
        LaunchedEffect(viewModel) {
            // With collectLatest, a new effect cancels a showSnackbar call that is still
            // suspended, so the newest message replaces the one on screen.
            viewModel.viewSideEffects.collectLatest {
                when (it) {
                    is CallScreenSideEffect.Toast -> {
                        // Toasts with a null messageId show nothing, and other side-effect types
                        // fall through to the empty else branch.
                        it.messageId?.let { messageId ->
                            snackBarHostState.showSnackbar(
                                message = context.getString(messageId.toInt()),
                                actionLabel = null,
                                withDismissAction = false,
                                duration = SnackbarDuration.Short
                            )
                        }
                    }

                    else -> {}
                }
            }
        }
    }
}
