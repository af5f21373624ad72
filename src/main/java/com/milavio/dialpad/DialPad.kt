/*
 * Renders a dial pad whose state comes entirely from DialPadViewModel.viewState, and sends user
 * input back to the view model as DialPadEvent values through obtainEvent. A paste button appears
 * while the state holds a clipboard number. The digits of the state fill a three-column grid of
 * buttons. Each button gets listener objects that turn tap, long tap, press and release into
 * events, and each change of phoneNumber goes to onPhoneChanged.
 */
package com.milavio.dialpad

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.milavio.core.design_system.component.PasteNumberButton
import com.milavio.dialpad.contract.DialPadEvent
import com.milavio.dialpad.contract.DialPadState
import com.milavio.dialpad.ui.viewmodel.DialPadViewModel
import com.milavio.dialpad.ui.widgets.DialpadButton
import com.milavio.res.animations.VerticalScale
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * By default Koin supplies the view model and passes initialNumber to it as a creation parameter.
 */
@Composable
fun DialPad(
    modifier: Modifier = Modifier,
    initialNumber: String = "",
    dialpadHeight: Dp? = null,
    viewModel: DialPadViewModel = koinViewModel { parametersOf(initialNumber) },
    onPhoneChanged: (String) -> Unit = {},
) {
    // Collection pauses while the lifecycle is below STARTED, and reading value makes each new
    // state recompose the pad.
    val state = viewModel.viewState.collectAsStateWithLifecycle().value
    val context = LocalContext.current

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        AnimatedVisibility(
            visible = state.clipboardNumber != null,
            enter = VerticalScale.enter,
            exit = VerticalScale.exit,
        ) {
            // The empty-string fallback covers the exit animation, when the content is still drawn
            // after clipboardNumber has become null.
            PasteNumberButton(
                number = state.clipboardNumber ?: "",
                onClick = { viewModel.obtainEvent(DialPadEvent.OnPasteNumber) },
            )

            // The spacer sits inside the animated block, so the gap shows and hides together with
            // the button.
            Spacer(modifier = Modifier.height(16.dp))
        }

        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            horizontalArrangement = Arrangement.Center,
        ) {
            populateDigitGrid(state, dialpadHeight, viewModel, context, this)
        }

        // Keyed on phoneNumber, the effect runs on first composition and again only when the
        // number changes.
        LaunchedEffect(state.phoneNumber) {
            onPhoneChanged(state.phoneNumber)
        }
    }
}

private fun populateDigitGrid(
    state: DialPadState,
    dialpadHeight: Dp?,
    viewModel: DialPadViewModel,
    context: Context,
    lazyGridScope: LazyGridScope,
) {
    val digitList = state.digits

    lazyGridScope.items(digitList) { digitEntry ->
        // Button height: a quarter of the pad height minus 9dp
        val singleDigitHeight = dialpadHeight?.let { (it / 4) - 9.dp }

        // Each listener is remembered per grid item and keyed on its inputs, so recompositions
        // reuse the same listener instances.
        val digitTapListener = remember(viewModel) { DigitTapListener(viewModel) }
        val digitLongTapListener = remember(viewModel) {
            DigitLongTapListener(viewModel)
        }
        val digitPressListener = remember(viewModel, context) {
            DigitPressListener(viewModel, context)
        }
        val digitReleaseListener = remember(viewModel) {
            DigitReleaseListener(viewModel)
        }

        DialpadButton(
            number = digitEntry.mainLabel,
            label = digitEntry.subLabel,
            dp = singleDigitHeight,
            onClick = digitTapListener,
            onLongClick = digitLongTapListener,
            onPress = digitPressListener,
            onRelease = digitReleaseListener,
        )
    }
}
