/*
 * Provides a 16-point star polygon with shallow, rounded points, built and normalized on the first
 * call to getCookie16Sided and kept in a private field so later calls reuse the same instance.
 */
package com.milavio.core.design_system.shape

import androidx.graphics.shapes.CornerRounding
import androidx.graphics.shapes.RoundedPolygon
import androidx.graphics.shapes.star

internal object AppShapes {

    private var cookie16Sided: RoundedPolygon? = null

    fun getCookie16Sided(): RoundedPolygon {
        val cookie16SidedPoly = cookie16Sided ?: createCookie16Sided().normalized().also {
            cookie16Sided = it
        }
        return cookie16SidedPoly
    }

    private fun createCookie16Sided() : RoundedPolygon {
        return RoundedPolygon.star(
            16,
            innerRadius = 0.90f,
            rounding = CornerRounding(0.35f)
        )
    }
}
