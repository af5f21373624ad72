/*
 * Shows the recent screen from the view model's state, picking the recent list or a blocker view,
 * and on every recomposition hands the caller a replacement navigation bar that depends on the
 * current mode. User actions go back through viewModel::obtainEvent. Side effects from the view
 * model are collected to open the details screen. Enter and exit events are sent when the
 * composable joins and leaves composition, and notifications are cleared at both points.
 */
package com.milavio.recent

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.union
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.milavio.domain.features.app.CleanableApp
import com.milavio.favorite.ui.widgets.ContactsSearchBar
import com.milavio.recent.contract.RecentEvent
import com.milavio.recent.contract.RecentMode
import com.milavio.recent.contract.RecentScreenState
import com.milavio.recent.contract.RecentSideEffect
import com.milavio.recent.ui.viewmodel.RecentViewModel
import com.milavio.recent.ui.widgets.BlockerScreen
import com.milavio.recent.ui.widgets.CheckDialog
import com.milavio.recent.ui.widgets.DeleteRecentActionBar
import com.milavio.recent.ui.widgets.RecentScreen

@Composable
fun Recent(
    viewModel: RecentViewModel,
    onRecentDetailsClick: (String, Long?) -> Unit = { _, _ -> },
    onNumberClick: (Long) -> Unit = {},
    onReplaceNawBar: (Pair<Boolean, (@Composable (Modifier) -> Unit)?>) -> Unit,
) {
    val state by viewModel.viewState.collectAsStateWithLifecycle()
    // Null unless the state is RecentContent, so mode and the bar logic below fall through to the
    // non-edit branch.
    val screenState = state.screenState as? RecentScreenState.RecentContent
    val mode = screenState?.mode
    // Null when the context does not implement CleanableApp, in which case both cleanNotifications
    // calls are skipped.
    val app = LocalContext.current as? CleanableApp

    // This runs during composition, so the caller gets a new bar decision on every recomposition.
    if (mode is RecentMode.EditMode) {
        if (mode.selected.isNotEmpty()) {
            onReplaceNawBar(
                Pair(first = true, second = {
                    DeleteRecentActionBar(
                        modifier = it,
                        state = mode,
                        obtainEvent = viewModel::obtainEvent
                    )
                })
            )
        } else {
            onReplaceNawBar(
                Pair(first = false, second = emptyContent)
            )
        }
    } else {
        // The flag is true only for more than one item: a total of 1 gives false, and a null mode
        // counts as 0, which also gives false.
        onReplaceNawBar(Pair((mode?.recentList?.total ?: 0) > 1, second = null))
    }

    // With the union, content padding covers whichever is taller, the navigation bar or the open
    // keyboard.
    val insets = WindowInsets.navigationBars.union(WindowInsets.ime)

    Scaffold(
        modifier = Modifier
            .statusBarsPadding()
            .fillMaxSize(),
        topBar = {
            if (state.screenState !is RecentScreenState.RecentContent) {
                // The search bar appears only while the blocker view is shown.
                ContactsSearchBar(modifier = Modifier
                    .fillMaxWidth()
                    .padding(all = 16.dp),
                    onContactDetailsClick = onNumberClick)
            }
        },
        containerColor = Color.Transparent,
        contentWindowInsets = insets,
    ) { padding ->
        val modifier = Modifier.fillMaxSize()
        // The dialog gets the whole state in both branches, so it can show over either view.
        CheckDialog(
            state = state,
            obtainEvent = viewModel::obtainEvent
        )
        if (state.screenState is RecentScreenState.RecentContent) {
            // The explicit cast is needed because a smart cast does not carry through the
            // delegated state property.
            RecentScreen(
                modifier = modifier.padding(padding),
                state = state.screenState as RecentScreenState.RecentContent,
                obtainEvent = viewModel::obtainEvent
            )
        } else {
            // The Scaffold padding is not applied here; only the navigation bar inset is used.
            BlockerScreen(
                state = state.screenState,
                modifier = modifier.navigationBarsPadding()
            )
        }
    }

    // With the Unit key this runs once per entry into composition, not on recomposition.
    DisposableEffect(Unit) {
        viewModel.obtainEvent(RecentEvent.OnEnterScreen)
        app?.cleanNotifications()

        onDispose {
            // Notifications are cleared before the exit event is sent.
            app?.cleanNotifications()
            viewModel.obtainEvent(RecentEvent.OnExitScreen)
        }
    }

    // Collection restarts only if a different view model instance is passed in. ChooseNumber
    // effects are ignored.
    LaunchedEffect(viewModel) {
        viewModel.viewSideEffects.collect { effect ->
            when (effect) {
                is RecentSideEffect.ChooseNumber -> Unit
                is RecentSideEffect.RecentDetails -> onRecentDetailsClick(
                    effect.number,
                    effect.contactId,
                )
            }
        }
    }
}
