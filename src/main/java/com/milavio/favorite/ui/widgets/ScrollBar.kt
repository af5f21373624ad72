/*
 * Draws a vertical strip of group letters along the end edge of a BoxScope and turns vertical
 * drags over it into jumps in a lazy list. Dragging maps the finger's y position to a letter,
 * stores that letter and position in overlay state, and scrolls the list to the first item of that
 * letter's group. turnOffAnimatedItem is called with true before each jump and with false when the
 * drag ends or is cancelled.
 */
package com.milavio.favorite.ui.widgets

import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.milavio.domain.features.contacts.models.ContactDetails

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun BoxScope.IndexedScroller(
    modifier: Modifier = Modifier,
    lazyListState: LazyListState,
    grouped: Map<Char, List<ContactDetails>>,
    turnOffAnimatedItem: (Boolean) -> Unit = {}
) {
    // '#' is sorted after all other keys
    val indexList = remember(grouped) {
        // remember keyed on grouped, so the order is rebuilt only when the map changes; keys
        // {'B','#','A'} give [A, B, #].
        grouped.keys.sortedBy { if (it == '#') Char.MAX_VALUE else it }
    }
    // Jumps launched from drag callbacks run on the main dispatcher and die with this composable.
    val scope = rememberCoroutineScope { Dispatchers.Main }

    var overlayY by remember { mutableFloatStateOf(0f) }
    var overlayLetter by remember { mutableStateOf<Char?>(null) }
    var overlayVisible by remember { mutableStateOf(false) }

    // Fills the full height and is pinned to the centre of the parent's end edge.
    Box(
        modifier = modifier
            .fillMaxHeight()
            .align(Alignment.CenterEnd)
            .padding(8.dp),
        contentAlignment = Alignment.TopStart
    ) {

        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .pointerInput(indexList) {
                    // The pointerInput key is indexList, so a new set of letters restarts the
                    // gesture detector with fresh captured values.
                    detectVerticalDragGestures(
                        onDragEnd = {
                            scope.launch {
                                // The overlay stays up for 100 ms after release; a cancel hides it
                                // at once.
                                delay(100)
                                overlayVisible = false
                                turnOffAnimatedItem(false)
                            }
                        },
                        onDragCancel = {
                            overlayVisible = false
                            turnOffAnimatedItem(false)
                        },
                        onVerticalDrag = { change, _ ->
                            val y = change.position.y
                            val index =
                                (y / (size.height / indexList.size)).toInt().coerceIn(0, indexList.lastIndex)
                            val letter = indexList[index]

                            overlayY = y
                            overlayLetter = letter
                            overlayVisible = true

                            var targetIndex = 0
                            for ((char, contacts) in grouped) {
                                // The offset follows grouped's own iteration order, not indexList,
                                // counting each earlier group as its contacts plus one extra item;
                                // with A=3 and B=2 before C, the target is 4+3=7.
                                if (char == letter) break
                                targetIndex += contacts.size + 1
                            }
                            scope.launch {
                                // Called with true before scrolling, so the caller can switch off
                                // item animation during the jump.
                                turnOffAnimatedItem(true)
                                lazyListState.scrollToItem(targetIndex)
                            }
                        }
                    )
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // One fixed-width label per letter, stacked from the top; the drag math divides the
            // column's height evenly among these labels.
            for (letter in indexList) {
                Text(
                    text = letter.toString(),
                    style = MaterialTheme.typography.labelSmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.width(8.dp)
                )
            }
        }
    }
    if (overlayVisible) {
        overlayLetter
    }
}
