/*
 * Draws the support screen: a transparent scaffold whose top bar shows the localized support title
 * and calls onBackClick on close, with an empty body. The view model comes from Koin, and its view
 * state is collected while the lifecycle is active.
 */
package com.milavio.support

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
import com.milavio.support.ui.viewmodel.SupportViewModel
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun SupportScreen(
    onBackClick: () -> Unit = {},
    viewModel: SupportViewModel = koinViewModel()
) {
    // The returned State is never read, so this only keeps a lifecycle-aware subscription. Nothing
    // on screen depends on the state's value.
    viewModel.viewState.collectAsStateWithLifecycle()

    // The content lambda ignores the inner padding and draws nothing. The transparent container
    // and zero-alpha border leave whatever the caller draws behind the screen visible.
    Scaffold(
        topBar = {
            EditModeAppBar(
                modifier = Modifier.padding(
                    start = 4.dp,
                    top = 20.dp,
                    bottom = 16.dp
                ),
                title = stringResource(R.string.CoreResStringsMoreSupport),
                onClose = onBackClick
            )
        },
        modifier = Modifier
            .statusBarsPadding()
            .fillMaxSize()
            .border(width = 2.dp, color = Color.Transparent),
        containerColor = Color.Transparent,
    ) { _ ->
    }
}
