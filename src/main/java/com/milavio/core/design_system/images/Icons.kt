package com.milavio.core.design_system.images

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.addPathNodes
import androidx.compose.ui.unit.dp

/** The Material "block" sign mirrored, so its bar runs from top left to bottom right. */
val blockMirrored: ImageVector by lazy {
    ImageVector.Builder("blockMirrored", 24.dp, 24.dp, 24f, 24f)
        .addGroup(scaleX = -1f, pivotX = 12f)
        .addPath(
            pathData = addPathNodes(
                "M12,2C6.48,2 2,6.48 2,12s4.48,10 10,10 10,-4.48 10,-10S17.52,2 12,2zM4,12c0,-4.42 " +
                    "3.58,-8 8,-8 1.85,0 3.55,0.63 4.9,1.69L5.69,16.9C4.63,15.55 4,13.85 4,12zM12,20c-1.85,0 " +
                    "-3.55,-0.63 -4.9,-1.69L18.31,7.1C19.37,8.45 20,10.15 20,12c0,4.42 -3.58,8 -8,8z",
            ),
            fill = SolidColor(Color.Black),
        )
        .clearGroup()
        .build()
}

val trashCan: ImageVector
    get() = Icons.Outlined.Delete

/** An apple: the body, with a leaf above it. */
val appleLogo: ImageVector by lazy {
    ImageVector.Builder("appleLogo", 24.dp, 24.dp, 24f, 24f)
        .addPath(
            pathData = addPathNodes(
                "M12,7.2C9.8,5.6 4.5,5.9 4.5,12.2C4.5,16.8 7.3,21 9.2,21C10.5,21 11,20.4 12,20.4" +
                    "C13,20.4 13.5,21 14.8,21C16.7,21 19.5,16.8 19.5,12.2C19.5,5.9 14.2,5.6 12,7.2Z" +
                    "M12,6.2C12,4.2 13.4,2.6 15.6,2.2C15.6,4.3 14.1,5.9 12,6.2Z",
            ),
            fill = SolidColor(Color.Black),
        )
        .build()
}
