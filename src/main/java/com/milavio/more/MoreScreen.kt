/*
 * Shows the More screen: a settings list driven by the view model's state, whose events go
 * straight back to the view model, while the view model's side effects become navigation callbacks
 * or local UI flags. Two remembered booleans control the profile bottom sheet and the
 * default-dialer request. A side effect sets each one to true, and that element's own callback
 * sets it back to false. Side effects are collected in a LaunchedEffect keyed on the view model,
 * so collection restarts only when a different view model instance is passed in.
 */
package com.milavio.more

import android.os.Build
import androidx.annotation.RequiresApi
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.milavio.core.design_system.theme.AppTheme
import com.milavio.more.contract.MoreEvent
import com.milavio.more.contract.MoreSideEffect
import com.milavio.more.menuitems.MoreItem
import com.milavio.more.ui.viewmodel.MoreViewModel
import com.milavio.more.ui.widgets.SettingsItemsList
import com.milavio.profile.ProfileSheet
import com.milavio.utils.RequestDefaultDialer
import kotlinx.coroutines.launch
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun More(
    onEnrichmentClick: (String) -> Unit = {},
    onSettingsClick: () -> Unit = {},
    onAccountClick: () -> Unit = {},
    onSupportClick: () -> Unit = {},
    onAboutClick: () -> Unit = {},
    viewModel: MoreViewModel = koinViewModel(),
) {
    // Collection pauses while the lifecycle is below STARTED, so state changes in the background
    // are seen only on return.
    val state = viewModel.viewState.collectAsStateWithLifecycle()
    val showDefaultDialerLauncher = remember { mutableStateOf(false) }
    val showProfileScreen = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    val sheetState = rememberModalBottomSheetState()

    if (showProfileScreen.value) {
        ProfileSheet(
            sheetState = sheetState,
            onDismiss = {
                scope.launch {
                    // The sheet is hidden first because hide suspends until its animation ends;
                    // clearing the flag first would drop the sheet from composition mid-animation.
                    sheetState.hide()
                    showProfileScreen.value = false
                }
            }
        )
    }


    Scaffold(
        modifier = Modifier
            .statusBarsPadding()
            .fillMaxSize()
            .border(2.dp, Color.Transparent),
        topBar = {},
        containerColor = Color.Transparent,
    ) { paddingValues ->
        Box(
            modifier = Modifier.padding(paddingValues),
            contentAlignment = Alignment.TopStart
        ) {
            SettingsItemsList(
                modifier = Modifier.padding(16.dp),
                state = state.value.screenState,
                onEvent = { event: MoreEvent -> viewModel.obtainEvent(event) }
            )
        }
    }

    if (showDefaultDialerLauncher.value) {
        // The flag is cleared on every result, not just success, so a refusal does not relaunch
        // the request on the next recomposition.
        RequestDefaultDialer { isDefault ->
            showDefaultDialerLauncher.value = false
            if (isDefault) {
                viewModel.obtainEvent(MoreEvent.OnSetAsDefaultDialer)
            }
        }
    }

    // LocalContext can only be read during composition, so it is captured here for use inside the
    // effect's coroutine below.
    val context = LocalContext.current

    LaunchedEffect(viewModel) {
        viewModel.viewSideEffects.collect { sideEffect ->
            when (sideEffect) {
                is MoreSideEffect.NavigateByItem -> when (sideEffect.item) {
                    is MoreItem.Settings -> {
                        onSettingsClick.invoke()
                    }

                    is MoreItem.Account -> {
                        onAccountClick.invoke()
                    }

                    is MoreItem.Support -> {
                        onSupportClick.invoke()
                    }

                    is MoreItem.About -> {
                        onAboutClick.invoke()
                    }
                }

                // The literal "more" is passed to the callback as its String argument.
                MoreSideEffect.NavigateToEnrichment -> onEnrichmentClick("more")
                MoreSideEffect.SetAsDefaultDialer -> showDefaultDialerLauncher.value = true
                MoreSideEffect.OpenProfile -> showProfileScreen.value = true
                // Support goes back into the view model as an event carrying the context captured
                // above.
                MoreSideEffect.OpenSupport -> viewModel.obtainEvent(MoreEvent.OnSupport(context))
            }
        }
    }
}

@Preview
@RequiresApi(Build.VERSION_CODES.O)
@Composable
fun PreviewMore() {
    AppTheme {
        // Every callback keeps its empty default, so navigation does nothing in the preview.
        More()
    }
}
