/*
 * Renders the in-call dialpad panel for an outgoing call. A fixed strip sits on top, and below it
 * is a rounded surface panel with a close button, the digits typed so far and the shared DialPad
 * grid. User input leaves only as CallScreenEvent values passed to obtainEvent. The close button
 * sends CloseDialpad. Digit presses arrive as side effects from the view model, pass through
 * DigitEffectCollector and become OnPlayDtmfTone events. If the caller supplies no view model,
 * Koin builds one from newDialpadParameters.
 */
package com.milavio.dialer.ui.widgets

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.milavio.core.design_system.layout.CellShape
import com.milavio.dialer.contract.CallButtonItems
import com.milavio.dialer.contract.CallScreenEvent
import com.milavio.dialer.contract.CallState
import com.milavio.dialpad.DialPad
import com.milavio.dialpad.ui.viewmodel.DialPadViewModel
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

@Composable
fun Dialpad(
    height: Dp,
    state: CallState.Outgoing,
    obtainEvent: (CallScreenEvent) -> Unit,
    model: DialPadViewModel = koinViewModel(parameters = ::newDialpadParameters),
) {
    val context = LocalContext.current
    // The digit row and the grid split one height budget: with height 400dp, the row takes 90dp
    // and blockHeight is 310dp.
    val overlayHeight = 90.dp
    val blockHeight = height - overlayHeight

    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Empty 140dp strip above the panel; the panel then takes all remaining height through
        // weight(1f).
        Box(
            modifier = Modifier.fillMaxWidth().height(140.dp)
        )
        Box(
            modifier = Modifier
                .weight(1f)
                .background(
                    color = MaterialTheme.colorScheme.surface,
                    shape = CellShape.get(true, false, 24.dp, 0.dp)
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // Declared before the Column in the same Box, so the Column is drawn over it and fills
            // the same area.
            IconButton(
                onClick = { onCloseButtonClick(obtainEvent) },
                modifier = Modifier.align(Alignment.TopStart)
            ) {
                DialpadCloseIcon.render()
            }
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(overlayHeight),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Shows the digits collected so far from the outgoing call state, centered
                    // across the full row width.
                    Text(
                        text = state.digitsStack,
                        modifier = Modifier.fillMaxWidth(),
                        color = MaterialTheme.colorScheme.onSurface,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.headlineLarge,
                    )
                }

                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.TopStart
                ) {
                    // blockHeight is used both as this box's height and as DialPad's height, so
                    // the grid is sized for the space left below the digit row; the 10dp top
                    // padding falls inside that height.
                    DialpadBlock(
                        modifier = Modifier.fillMaxWidth().height(blockHeight).padding(top = 10.dp).align(Alignment.TopCenter),
                        model = model,
                        dp = blockHeight,
                        onDigitPress = { playDtmfTone(obtainEvent, context, it) },
                        onBlockClick = { onDialpadCloseClick(obtainEvent) },
                    )
                }
            }
        }
    }
}

/**
 * Hosts DialPad and forwards the view model's digit press and release side effects to the
 * callbacks. The defaults ignore them, so callers pass only the ones they need.
 */
@Composable
fun DialpadBlock(
    modifier: Modifier = Modifier,
    model: DialPadViewModel,
    dp: Dp? = null,
    onDigitPress: (String) -> Unit = ::ignoreDigitPress,
    onDigitRelease: (String) -> Unit = ::ignoreDigitRelease,
    onBlockClick: () -> Unit = ::ignoreDialpadBlockClick
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        DialPad(
            Modifier.align(Alignment.TopCenter).padding(horizontal = 12.dp),
            dialpadHeight = dp,
            viewModel = model
        )
        // Keyed on model: a new view model cancels and restarts collection with a fresh collector,
        // but changed callbacks alone do not restart it.
        LaunchedEffect(model) {
            val collector = DigitEffectCollector(onDigitPress, onDigitRelease)
            // Suspends for as long as the effect runs; it ends when the block leaves composition
            // or model changes.
            model.viewSideEffects.collect(collector)
        }
    }
}

/**
 * No-op defaults for the DialpadBlock callbacks that a caller leaves out.
 */
private fun ignoreDigitPress(digit: String) {
}

private fun ignoreDigitRelease(digit: String) {
}

private fun ignoreDialpadBlockClick() {
}

/**
 * Koin parameters used when Dialpad resolves its own view model: a single string value.
 */
private fun newDialpadParameters(): ParametersHolder = parametersOf("")

/**
 * Sends the same event as onDialpadCloseClick.
 */
private fun onCloseButtonClick(obtainEvent: (CallScreenEvent) -> Unit) {
    obtainEvent(
        CallScreenEvent.OnCallButtonClick(CallButtonItems.CloseDialpad)
    )
}

private fun playDtmfTone(
    obtainEvent: (CallScreenEvent) -> Unit,
    context: Context,
    digit: String
) {
    // The Context travels inside the event, so whoever handles OnPlayDtmfTone receives it with the
    // digit.
    obtainEvent(CallScreenEvent.OnPlayDtmfTone(digit, context))
}

private fun onDialpadCloseClick(obtainEvent: (CallScreenEvent) -> Unit) {
    obtainEvent(
        CallScreenEvent.OnCallButtonClick(CallButtonItems.CloseDialpad)
    )
}
