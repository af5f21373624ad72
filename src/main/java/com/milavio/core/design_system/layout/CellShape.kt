package com.milavio.core.design_system.layout

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Corner radii of the cells that are stacked into rounded groups. */
object AppCellRadius {
    val itemFirstLast = 16.dp
    val itemFirstLastLarge = 24.dp
    val item90Degree = 4.dp
    val zero = 0.dp
}

/**
 * Top and bottom radius of a stacked cell: the group's outer edges get [radius], the edges between
 * two cells get [gap], so a lone cell (first and last) is fully rounded.
 */
object CellRadius {
    fun get(
        isFirst: Boolean,
        isLast: Boolean,
        radius: Dp = AppCellRadius.itemFirstLast,
        gap: Dp = AppCellRadius.item90Degree,
    ): Pair<Dp, Dp> = (if (isFirst) radius else gap) to (if (isLast) radius else gap)
}

/** Shape of a stacked cell from [CellRadius]; [bottomStart] and [bottomEnd] override those corners. */
object CellShape {
    fun get(
        isFirst: Boolean,
        isLast: Boolean,
        radius: Dp = AppCellRadius.itemFirstLast,
        gap: Dp = AppCellRadius.item90Degree,
        bottomStart: Dp? = null,
        bottomEnd: Dp? = null,
    ): Shape {
        val (top, bottom) = CellRadius.get(isFirst, isLast, radius, gap)
        return RoundedCornerShape(top, top, bottomEnd ?: bottom, bottomStart ?: bottom)
    }
}

/** Shape of a grid cell: only the corners on the grid's outer corners are fully rounded. */
object GridCellShape {
    fun get(isStart: Boolean, isEnd: Boolean, isTop: Boolean, isBottom: Boolean): Shape {
        fun r(outer: Boolean) = if (outer) AppCellRadius.itemFirstLast else AppCellRadius.item90Degree
        return RoundedCornerShape(r(isTop && isStart), r(isTop && isEnd), r(isBottom && isEnd), r(isBottom && isStart))
    }
}
