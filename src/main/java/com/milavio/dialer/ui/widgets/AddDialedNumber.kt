/*
 * Shows a dialing screen with the current number centred in the space above, a DialPad below it,
 * and a round call button with a Tail control beside it. DialPad reports each new number through
 * onPhoneChanged. That callback sets two remembered states: the text on screen, and a flag that
 * turns true once the number is longer than two characters. The flag sets the button's colours and
 * elevation, and it decides whether a click passes the number to dial. Tail sends its remove and
 * clear events to the same view model instance that DialPad is given.
 */
package com.milavio.dialer.ui.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.milavio.core.design_system.component.Tail
import com.milavio.dialpad.DialPad
import com.milavio.dialpad.contract.DialPadEvent
import com.milavio.dialpad.ui.viewmodel.DialPadViewModel
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
fun AddDialedNumber(
    modifier: Modifier = Modifier,
    viewModel: DialPadViewModel = koinViewModel {
        // Koin resolves the view model with one constructor parameter, and a caller can pass its
        // own instance instead.
        parametersOf("")
    },
    dial: (String) -> Unit = {}
) {
    // Both states only change inside onPhoneChanged, so the screen shows an empty number and a
    // dimmed button until DialPad reports its first change.
    var dialedNumber by remember { mutableStateOf("") }
    var shouldDialDialedNumber by remember { mutableStateOf(false) }

    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // weight(1f) gives this box all the height the dial pad column leaves over, which pushes
        // the pad, button and spacers to the bottom.
        Box(Modifier.fillMaxSize().weight(1f)) {
            Column(
                modifier = Modifier.padding(16.dp).align(Alignment.Center),
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = dialedNumber,
                    style = MaterialTheme.typography.headlineMedium,
                    color = MaterialTheme.colorScheme.onSurface
                )
            }
        }

        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            DialPad(
                modifier = Modifier.padding(horizontal = 32.dp),
                viewModel = viewModel,
                onPhoneChanged = { newNumber ->
                    dialedNumber = newNumber
                    shouldDialDialedNumber = newNumber.let {
                        // For example, "12" gives false and "123" gives true, so a click on "12"
                        // does nothing.
                        it.length > 2
                    }
                }
            )

            Spacer(Modifier.height(28.dp))

            Box (
                modifier = Modifier.width(230.dp).padding(bottom = 100.dp)
            ) {
                // Only the container and content colours are read from this ButtonColors, and they
                // are copied onto the FloatingActionButton, which has no colours parameter of this
                // type.
                val buttonColor = when (shouldDialDialedNumber) {
                    true -> ButtonDefaults.buttonColors(
                        containerColor = MaterialTheme.colorScheme.primary,
                        contentColor = MaterialTheme.colorScheme.onPrimary
                    )

                    false -> ButtonDefaults.buttonColors(
                        containerColor = MaterialTheme.colorScheme.background,
                        contentColor = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.5f)
                    )
                }

                // The lowered elevation, like the background-coloured container, makes the button
                // look inactive while the number is too short.
                val fabElevation = when (shouldDialDialedNumber) {
                    true -> FloatingActionButtonDefaults.elevation()

                    false -> FloatingActionButtonDefaults.loweredElevation()
                }

                FloatingActionButton(
                    modifier = Modifier.align(Alignment.Center),
                    shape = CircleShape,
                    containerColor = buttonColor.containerColor,
                    contentColor = buttonColor.contentColor,
                    elevation = fabElevation,
                    onClick = {
                        when (shouldDialDialedNumber) {
                            // When the flag is false, a click has no effect, and the default dial
                            // lambda also does nothing.
                            true -> dial(dialedNumber)
                            else -> {}
                        }
                    }
                ) {
                }

                // Tap removes the last digit, long press clears the number
                Tail(
                    Modifier.align(Alignment.CenterEnd),
                    { viewModel.obtainEvent(DialPadEvent.OnDigitRemoved) },
                    { viewModel.obtainEvent(DialPadEvent.OnNumberCleaned) },
                )
            }

            // This spacer adds to the 100.dp bottom padding already on the button box.
            Spacer(Modifier.height(28.dp))
        }
    }
}
