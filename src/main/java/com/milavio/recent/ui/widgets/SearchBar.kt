/*
 * Renders the recent list's search input and turns its text into RecentEvent callbacks. Text lives
 * in a remembered TextFieldState. A LaunchedEffect watches that state and, after a 200 ms pause,
 * sends OnSearch for non-blank text. For blank text it sends a normal-mode or edit-mode event,
 * chosen by the latest RecentMode. The trailing icons either clear the text or request edit mode.
 */
package com.milavio.recent.ui.widgets

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.input.clearText
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.foundation.text.input.setTextAndPlaceCursorAtEnd
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.SearchBarDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.rememberSearchBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.milavio.core.design_system.component.DropDown
import com.milavio.core.design_system.theme.SearchBarTheme
import com.milavio.recent.R
import com.milavio.recent.contract.RecentEvent
import com.milavio.recent.contract.RecentMode
import com.milavio.recent.contract.RecentPurpose
import com.milavio.res.animations.ZoomBasic
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * state decides which trailing controls appear and which event a blank field sends; obtainEvent
 * receives every event this bar emits.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EditRecentSearchBar(
    modifier: Modifier = Modifier,
    state: RecentMode,
    purpose: RecentPurpose = RecentPurpose.Recent,
    obtainEvent: (RecentEvent) -> Unit = {},
) {

    val searchBarState = rememberSearchBarState()
    val textFieldState = rememberTextFieldState()

    val scope = rememberCoroutineScope()
    // The text watcher below runs once for the bar's life; it reads the latest mode and callback.
    val currentState by rememberUpdatedState(state)
    val currentObtainEvent by rememberUpdatedState(obtainEvent)

    SearchBarTheme {

        val corner = 20.dp
        val shape = RoundedCornerShape(corner)

        SearchBarDefaults.InputField(
            textFieldState = textFieldState,
            searchBarState = searchBarState,
            onSearch = {},
            modifier = modifier,
            placeholder = { Text(text = stringResource(id = R.string.CoreResStringsSearch)) },
            leadingIcon = {
                if (textFieldState.text.isNotEmpty()) {
                    // Shows for any text, whitespace included, so "  " gets a clear button here
                    // but not in the trailing row; clearing makes the watcher send the blank-text
                    // event.
                    IconButton(
                        onClick = { textFieldState.clearText() },
                        content = { Icon(Icons.Default.Close, null) },
                    )
                } else Icon(Icons.Default.Search, null)
            },
            trailingIcon = {

                Row(
                    modifier = Modifier.animateContentSize(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Visible only for non-blank text; the clear runs in the composition's
                    // coroutine scope.
                    androidx.compose.animation.AnimatedVisibility(
                        visible = textFieldState.text.isNotBlank(),
                        enter = ZoomBasic.enter,
                        exit = ZoomBasic.exit
                    ) {

                        IconButton(
                            onClick = { scope.launch { textFieldState.setTextAndPlaceCursorAtEnd("") } },
                            content = { Icon(Icons.Default.Close, null) },
                        )

                    }

                    // Only NormalMode with recentList.total above zero and purpose Recent shows
                    // the edit dropdown; EditMode and SelectionMode hide it.
                    androidx.compose.animation.AnimatedVisibility(
                        visible = if (state is RecentMode.NormalMode) (state.recentList.total > 0 && purpose == RecentPurpose.Recent) else false,
                        enter = ZoomBasic.enter,
                        exit = ZoomBasic.exit
                    ) {

                        DropDown(
                            text = stringResource(R.string.CoreResStringsEditRecent),
                            onClick = { obtainEvent(RecentEvent.OnEditMode(null)) }
                        )
                    }
                }
            },
            shape = shape,
        )
    }


    //TextFieldState Surveillance for Text Changes
    LaunchedEffect(Unit) {
        // snapshotFlow emits the current text at start and again after each change, so a bar that
        // opens empty also reaches the blank branch once after 200 ms.
        snapshotFlow {
            textFieldState.text.toString()
        }.collectLatest {
            // collectLatest cancels this wait when newer text arrives: typing "a" then "ab" 100 ms
            // apart sends only OnSearch("ab").
            delay(200)
            if (it.isNotBlank()) {
                println("SET_MODE: Search")
                currentObtainEvent(RecentEvent.OnSearch(it))
            } else {
                // The mode is read when the pause ends, not when the text changed; SelectionMode
                // sends nothing and prints nothing.
                when (currentState) {
                    is RecentMode.NormalMode -> println("SET_MODE: Normal")
                    is RecentMode.EditMode -> println("SET_MODE: Edit")
                    is RecentMode.SelectionMode -> {}
                }
                when (currentState) {
                    is RecentMode.NormalMode -> currentObtainEvent(RecentEvent.OnNormalMode(true))
                    is RecentMode.EditMode -> currentObtainEvent(RecentEvent.OnEditMode(null, cleanSearch = true))
                    is RecentMode.SelectionMode -> {}
                }
            }
        }
    }
}
