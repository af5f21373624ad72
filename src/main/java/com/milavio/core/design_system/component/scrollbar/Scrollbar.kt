package com.milavio.core.design_system.component.scrollbar

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

/** Thumb length and position, both as fractions of the track. */
@Immutable
data class ScrollbarState(val thumbSizePercent: Float = 1f, val thumbMovedPercent: Float = 0f)

/** Scrollbar state of a list that holds [itemsAvailable] items. */
@Composable
fun LazyListState.scrollbarState(itemsAvailable: Int): ScrollbarState {
    val state by remember(this, itemsAvailable) {
        derivedStateOf {
            val visible = layoutInfo.visibleItemsInfo
            if (itemsAvailable <= 0 || visible.isEmpty()) return@derivedStateOf ScrollbarState()
            val first = visible.first()
            // The first item counts by the part of it still on screen.
            val firstFraction = (-first.offset.toFloat() / first.size.coerceAtLeast(1)).coerceIn(0f, 1f)
            val shown = (visible.size - firstFraction).coerceAtLeast(1f)
            val scrollable = (itemsAvailable - shown).coerceAtLeast(0f)
            ScrollbarState(
                thumbSizePercent = (shown / itemsAvailable).coerceIn(0f, 1f),
                thumbMovedPercent = when {
                    !canScrollForward -> 1f
                    scrollable == 0f -> 0f
                    else -> ((first.index + firstFraction) / scrollable).coerceIn(0f, 1f)
                },
            )
        }
    }
    return state
}

/** Scrolls the list to the item at the fraction of [itemsAvailable] that the thumb was moved to. */
@Composable
fun LazyListState.rememberDraggableScroller(itemsAvailable: Int): (Float) -> Unit {
    var percent by remember { mutableFloatStateOf(Float.NaN) }
    val items by rememberUpdatedState(itemsAvailable)
    LaunchedEffect(percent) {
        if (!percent.isNaN()) {
            scrollToItem((percent * items).roundToInt().coerceIn(0, (items - 1).coerceAtLeast(0)))
        }
    }
    return remember { { percent = it } }
}

/**
 * Scrollbar whose thumb shows while the content scrolls or the thumb is dragged; dragging it or
 * touching the track reports the thumb position (0..1) to [onThumbMoved].
 */
@Composable
fun ScrollableState.DraggableScrollbar(
    state: ScrollbarState,
    orientation: Orientation,
    onThumbMoved: (Float) -> Unit,
    modifier: Modifier = Modifier,
    onDraggingChanged: (Boolean) -> Unit = {},
) {
    val vertical = orientation == Orientation.Vertical
    var trackSize by remember { mutableIntStateOf(0) }
    var dragging by remember { mutableStateOf(false) }
    val currentState by rememberUpdatedState(state)
    val onMoved by rememberUpdatedState(onThumbMoved)
    val onDragging by rememberUpdatedState(onDraggingChanged)
    val minThumb = with(LocalDensity.current) { 40.dp.toPx() }
    val thumbSize = (trackSize * state.thumbSizePercent).coerceAtLeast(minThumb).coerceAtMost(trackSize.toFloat())
    val color = animateColorAsState(
        if (dragging || isScrollInProgress) MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f) else Color.Transparent,
        label = "scrollbarThumb",
    )
    val colorProducer = remember { ColorProducer { color.value } }

    fun setDragging(value: Boolean) {
        dragging = value
        onDragging(value)
    }

    Box(
        modifier = modifier
            .then(if (vertical) Modifier.width(12.dp) else Modifier.height(12.dp))
            .onSizeChanged { trackSize = if (vertical) it.height else it.width }
            .pointerInput(vertical) {
                fun move(position: Offset) {
                    val thumb = (trackSize * currentState.thumbSizePercent).coerceAtLeast(minThumb)
                    val free = (trackSize - thumb).coerceAtLeast(1f)
                    onMoved((((if (vertical) position.y else position.x) - thumb / 2) / free).coerceIn(0f, 1f))
                }
                detectDragGestures(
                    onDragStart = {
                        setDragging(true)
                        move(it)
                    },
                    onDragEnd = { setDragging(false) },
                    onDragCancel = { setDragging(false) },
                ) { change, _ -> move(change.position) }
            },
    ) {
        val thumbLength = with(LocalDensity.current) { thumbSize.toDp() }
        Box(
            modifier = Modifier
                .offset {
                    val moved = ((trackSize - thumbSize) * currentState.thumbMovedPercent).roundToInt()
                    if (vertical) IntOffset(0, moved) else IntOffset(moved, 0)
                }
                .then(
                    if (vertical) Modifier.fillMaxWidth().height(thumbLength)
                    else Modifier.fillMaxHeight().width(thumbLength),
                )
                .then(ThumbColorElement(colorProducer)),
        )
    }
}

private data class ThumbColorElement(val colorProducer: ColorProducer) : ModifierNodeElement<RoundedColorDrawNode>() {
    override fun create() = RoundedColorDrawNode(colorProducer)

    override fun update(node: RoundedColorDrawNode) {
        node.setColorProducer(colorProducer)
        node.invalidateDraw()
    }
}
