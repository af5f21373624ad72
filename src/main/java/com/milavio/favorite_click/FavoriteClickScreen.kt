/*
 * Shows the favorite-click action settings page: a transparent Scaffold with an edit-mode top bar
 * whose close button calls onBack. The view model comes from Koin, and its viewState is read as
 * Compose state.
 */
package com.milavio.favorite_click

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.milavio.core.design_system.component.EditModeAppBar
import com.milavio.favorite_click.ui.viewmodel.FavoriteClickViewModel
import org.koin.compose.viewmodel.koinViewModel

/**
 * onBack defaults to a no-op, so the close button does nothing unless the caller passes a
 * navigation callback.
 */
@Composable
fun FavoriteClickScreen(
    onBack: () -> Unit = {},
    model: FavoriteClickViewModel = koinViewModel<FavoriteClickViewModel>(),
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED and
    // recomposes on each new state.
    val state by model.viewState.collectAsStateWithLifecycle()
    // statusBarsPadding keeps the top bar below the system status bar.
    Scaffold(
        modifier = Modifier
            .statusBarsPadding()
            .fillMaxSize()
            .border(2.dp, Color.Transparent),
        topBar = {
            EditModeAppBar(
                modifier = Modifier.padding(start = 4.dp, top = 20.dp, bottom = 16.dp),
                title = stringResource(R.string.CoreResStringsSettingsFavoriteClickAction),
                onClose = onBack
            )
        },
        containerColor = Color.Transparent
    ) { innerPadding ->

    }
}
