/*
 * Draws a rounded rectangle with 16dp corners over the node's bounds, in a color taken from a
 * ColorProducer. The outline depends only on size and layout direction, so it is cached between
 * draws. The color is read fresh on every draw. setColorProducer swaps the color source without
 * rebuilding the node.
 */
package com.milavio.core.design_system.component.scrollbar

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

internal class RoundedColorDrawNode(
    private var colorProducer: ColorProducer,
) : Modifier.Node(), DrawModifierNode {
    private val shape: RoundedCornerShape = RoundedCornerShape(16.dp)
    /**
     * These start as null, so the first draw never matches the cache and cachedOutline!! is only
     * reached after an outline has been stored.
     */
    private var lastSize: Size? = null
    private var lastLayoutDirection: LayoutDirection? = null
    private var cachedOutline: Outline? = null

    fun setColorProducer(colorProducer: ColorProducer) {
        this.colorProducer = colorProducer
    }

    override fun ContentDrawScope.draw() {
        val color = colorProducer()
        // Reuse the outline while size and layout direction are unchanged
        val outline =
            if (size == lastSize && layoutDirection == lastLayoutDirection) {
                cachedOutline!!
            } else {
                shape.createOutline(size, layoutDirection, this)
            }

        // An unspecified color skips painting, but the outline is still cached below so the next
        // draw can reuse it.
        if (color != Color.Unspecified) {
            drawOutline(outline, color)
        }

        // Stored after drawing, so the next draw compares against the state that produced this
        // outline.
        cachedOutline = outline
        lastSize = size
        lastLayoutDirection = layoutDirection
    }
}
