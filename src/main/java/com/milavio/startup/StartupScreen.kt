/*
 * Shows the startup settings screen: a scaffold whose top bar closes through the caller's
 * onBackClick, with the view model supplied by Koin unless a caller passes one.
 */
package com.milavio.startup

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.milavio.core.design_system.component.EditModeAppBar
import com.milavio.startup.ui.viewmodel.StartupViewModel
import org.koin.compose.viewmodel.koinViewModel

/**
 * StartupScreen shows an app bar with a back action over an otherwise
 * empty, transparent scaffold.
 */
@Composable
fun StartupScreen(
    onBackClick: () -> Unit = {},
    viewModel: StartupViewModel = koinViewModel()
) {
    viewModel.viewState.collectAsStateWithLifecycle()

    // statusBarsPadding comes before fillMaxSize, so the inset is taken out before the scaffold
    // fills the remaining space; the transparent container lets whatever lies behind the screen
    // show through.
    Scaffold(
        modifier = Modifier
            .statusBarsPadding()
            .fillMaxSize()
            .border(2.dp, Color.Transparent),
        topBar = {
            EditModeAppBar(
                title = stringResource(R.string.CoreResStringsSettingsStartupScreen),
                onClose = onBackClick,
                modifier = Modifier.padding(
                    start = 4.dp,
                    top = 20.dp,
                    bottom = 16.dp
                )
            )
        }, containerColor = Color.Transparent,
    ) {
    }
}
