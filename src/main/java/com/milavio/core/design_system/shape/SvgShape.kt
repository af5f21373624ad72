/*
 * Turns SVG path data, a tail shape constant by default, into a generic Compose outline that fits
 * the size it is given.
 */
package com.milavio.core.design_system.shape

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.vector.PathParser
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.min

class SvgShape(
    private val pathData: String = TAIL_SHAPE_PATH
) : Shape {

    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        // The path string is parsed again on every createOutline call.
        val parsedPath = PathParser().parsePathString(pathData).toPath()

        // Scale the path uniformly to fit the size and move it to the origin
        val bounds = parsedPath.getBounds()
        val scaleX = size.width / bounds.width
        val scaleY = size.height / bounds.height
        // Taking the smaller factor keeps the aspect ratio: for a 100×50 path in a 200×200 size,
        // scaleX is 2 and scaleY is 4, so a scale of 2 gives a 200×100 outline.
        val scale = min(scaleX, scaleY)

        val matrix = Matrix().apply {
            reset()
            this.scale(scale, scale)
            translate(x = -bounds.left, y = -bounds.top)
        }

        return Outline.Generic(Path().apply {
            addPath(parsedPath, offset = Offset.Zero)
            transform(matrix)
        })
    }
}
