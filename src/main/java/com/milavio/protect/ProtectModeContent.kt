/*
 * Draws the Protect screen's top bar for the given mode. NormalMode gets a transparent TopAppBar
 * whose title and action items come from shared renderers, with menu actions sent to the view
 * model. Any other mode gets an edit-mode bar whose back action raises OnNormalMode. It also gets
 * an Unblock all button that shows only while the supplied map is non-empty. Every user action
 * ends as a ProtectEvent passed to viewModel.obtainEvent.
 */
package com.milavio.protect

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.milavio.core.design_system.component.AppTextButton
import com.milavio.core.design_system.component.EditModeAppBar
import com.milavio.protect.R
import com.milavio.protect.contract.ProtectEvent
import com.milavio.protect.contract.ProtectMode
import com.milavio.protect.contract.ProtectState
import com.milavio.protect.ui.viewmodels.ProtectViewModel

/**
 * Only map's emptiness is read, to decide whether Unblock all is visible; its keys and values are
 * never inspected.
 */
class ProtectModeContent(
    private val state: ProtectState,
    private val viewModel: ProtectViewModel,
    private val map: Map<*, *>
) {
    private fun switchToNormalMode(vm: ProtectViewModel) {
        vm.obtainEvent(ProtectEvent.OnNormalMode)
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun renderMode(scope: AnimatedContentScope, mode: ProtectMode) {
        // The action items below read state.mode, not this mode argument, so the two can differ if
        // a caller passes a different mode.
        if (mode is ProtectMode.NormalMode) {
            TopAppBar(
                title = { ProtectScreenProtectTextLambda.render() },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 24.dp),
                navigationIcon = { },
                actions = {
                    val onMenuAction: (ProtectEvent) -> Unit = remember(viewModel) {
                        { event: ProtectEvent -> viewModel.obtainEvent(event) }
                    }
                    TopBarActions(state.mode, onMenuAction)
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = Color.Transparent
                )
            )
        } else {
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                // Remembered per view model so the back callback keeps one identity across
                // recompositions; pressing it returns the screen to normal mode.
                val onBack = remember(viewModel) { { switchToNormalMode(viewModel) } }
                EditModeAppBar(
                    Modifier.padding(start = 4.dp, top = 20.dp, bottom = 16.dp),
                    stringResource(R.string.CoreResStringsEditBlacklist),
                    onBack
                )

                // Pinned to the top-end corner over the edit bar; it appears instantly with no
                // enter animation and fades out once the map becomes empty.
                AnimatedVisibility(
                    visible = map.isNotEmpty(),
                    modifier = Modifier.align(Alignment.TopEnd),
                    enter = EnterTransition.None,
                    exit = fadeOut()
                ) {
                    // Asks the view model to unblock every entry in one event; no confirmation
                    // step happens here.
                    val onUnblock: () -> Unit = remember(viewModel) {
                        { viewModel.obtainEvent(ProtectEvent.OnUnblockAll) }
                    }
                    AppTextButton(
                        onClick = onUnblock,
                        modifier = Modifier.padding(top = 20.dp, end = 8.dp),
                        text = { ProtectScreenUnblockAllTextLambda.render() }
                    )
                }
            }
        }
    }
}
