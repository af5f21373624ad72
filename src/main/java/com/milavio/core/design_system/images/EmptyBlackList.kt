/*
 * Builds and caches a 320 by 320 vector illustration as a Compose ImageVector, painted with eight
 * colors the caller chooses. emptyBlackList turns the colors into a key and returns the stored
 * image when the key is found. Otherwise it runs ImageVector.Builder once, adding filled and
 * stroked paths in order, stores the result in the file-level map and reads it back. Paths are
 * painted in the order they are added, so each later path covers earlier ones where they overlap.
 * Many shapes appear twice: first as a fill, then as an outline with a transparent fill and the
 * same coordinates, so the border lies over the fill.
 */
package com.milavio.core.design_system.images

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

// Built images are cached by the full list of their colors.
private val imageCache = mutableMapOf<List<Color>, ImageVector>()

/**
 * The color parameters only set fill and stroke brushes and never change geometry, so every
 * returned image has the same shapes, size and viewport. The eight defaults are distinct values,
 * so a call with no arguments keys its own cache entry. Overriding any one color builds and keeps
 * a separate ImageVector. transparentColor is used only as the fill of outline paths, and
 * borderColor only as a stroke. If two parameters get the same color, their paths paint alike, but
 * the key still holds eight entries.
 */
public fun emptyBlackList(
    primaryColor: Color = Color(0xFFFF0000),
    lightestColor: Color = Color(0xFFFFFF00),
    lightCyanColor: Color = Color(0xFFFFFFAA),
    whiteColor: Color = Color(0xFFFFFFFF),
    transparentColor: Color = Color(0x00000000),
    darkColor: Color = Color(0xFF00FFFF),
    lightColor: Color = Color(0xFFFF00FF),
    borderColor: Color = Color(0xFF0000FF),
): ImageVector {
    // The lookup keys on all eight colors. Two calls share one ImageVector only when every color
    // argument matches, so each call gets back an image built with its own colors.
    val cacheKey = listOf(
        primaryColor, lightestColor, lightCyanColor, whiteColor,
        transparentColor, darkColor, lightColor, borderColor,
    )
    // A hit returns the same ImageVector that the first call with these eight colors stored, so
    // the builder below runs at most once per key. The lookup uses List equality, which compares
    // colors element by element in order. Swapping two colors, for example passing the default
    // darkColor as lightColor and the reverse, therefore gives a different key and a different
    // image.
    val cachedValue = imageCache[cacheKey]
    // Returning here skips building every path below, which is where nearly all of this function's
    // work lies.
    if (cachedValue != null) return cachedValue
    // The image is stored in the map before it is returned. The map is private to this file and
    // nothing here removes an entry, so it keeps one ImageVector per distinct set of colors for as
    // long as the process lives. The default size in dp equals the viewport size, so one viewport
    // unit is one dp at the default size. Drawn at 160dp, each unit is 0.5dp and a 1.6 stroke
    // shows as 0.8dp.
    imageCache[cacheKey] = ImageVector.Builder(
            name = "Emptyblacklist",
            defaultWidth = 320.0.dp,
            defaultHeight = 320.0.dp,
            viewportWidth = 320.0f,
            viewportHeight = 320.0f,
        ).apply {
            // The first path is the widest shape, spanning about x 22.75 to 298.34 and y 46.97 to
            // 274.6 of the 320-unit viewport. Because it is added first, every later path paints
            // over it wherever they overlap, so it forms the backdrop for the rest. It has no
            // stroke, so its edge shows only as the change from lightestColor to whatever lies
            // outside it.
            path(
                fill = SolidColor(lightestColor),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // The path is one contour filled with NonZero. With a single contour, winding
                // direction does not change what is filled, so reversing the point order would
                // give the same shape.
                moveTo(295.33f, 138.96f)
                curveTo(288.59f, 158.44f, 270.65f, 157.35f, 244.86f, 189.18f)
                curveTo(242.77f, 191.75f, 241.18f, 193.88f, 240.23f, 195.15f)
                curveTo(228.14f, 211.48f, 224.02f, 223.23f, 219.81f, 232.99f)
                curveTo(219.53f, 233.65f, 219.24f, 234.29f, 218.96f, 234.93f)
                curveTo(217.67f, 237.82f, 216.31f, 240.56f, 214.68f, 243.2f)
                curveTo(198.96f, 268.58f, 164.81f, 273.19f, 163.19f, 273.38f)
                curveTo(161.66f, 273.57f, 160.1f, 273.7f, 158.52f, 273.78f)
                curveTo(158.04f, 273.82f, 157.56f, 273.84f, 157.07f, 273.85f)
                curveTo(137.23f, 274.6f, 114.84f, 267.65f, 101.8f, 252.08f)
                curveTo(96.61f, 245.88f, 94.97f, 240.78f, 92.95f, 236.14f)
                curveTo(92.61f, 235.37f, 92.25f, 234.59f, 91.87f, 233.84f)
                curveTo(90.19f, 230.51f, 87.95f, 227.37f, 83.54f, 224.17f)
                curveTo(70.47f, 214.75f, 62.62f, 222.37f, 46.0f, 212.5f)
                curveTo(43.11f, 210.79f, 31.49f, 203.52f, 25.96f, 191.52f)
                curveTo(25.71f, 190.99f, 25.48f, 190.45f, 25.26f, 189.91f)
                curveTo(24.23f, 187.32f, 23.49f, 184.54f, 23.16f, 181.55f)
                curveTo(22.9f, 179.05f, 22.75f, 174.64f, 24.43f, 168.8f)
                curveTo(30.92f, 146.4f, 52.14f, 146.5f, 68.83f, 125.76f)
                curveTo(88.48f, 101.28f, 80.88f, 73.87f, 103.83f, 57.28f)
                curveTo(108.07f, 54.2f, 112.39f, 52.21f, 112.96f, 51.96f)
                curveTo(120.56f, 48.48f, 128.08f, 47.24f, 134.63f, 47.03f)
                curveTo(135.24f, 47.01f, 135.83f, 47.0f, 136.4f, 47.0f)
                curveTo(143.27f, 46.97f, 148.91f, 48.03f, 152.2f, 48.68f)
                curveTo(181.42f, 54.43f, 181.39f, 71.77f, 211.36f, 82.39f)
                curveTo(214.35f, 83.45f, 217.48f, 84.38f, 220.69f, 85.23f)
                curveTo(221.59f, 85.46f, 222.5f, 85.69f, 223.42f, 85.91f)
                curveTo(244.42f, 91.03f, 268.43f, 92.63f, 282.59f, 99.43f)
                curveTo(282.97f, 99.62f, 283.35f, 99.8f, 283.73f, 100.0f)
                curveTo(286.31f, 101.34f, 288.53f, 102.88f, 290.29f, 104.68f)
                curveTo(291.86f, 106.29f, 293.04f, 108.02f, 293.04f, 108.02f)
                curveTo(295.4f, 111.48f, 296.65f, 115.31f, 297.23f, 119.07f)
                curveTo(297.32f, 119.69f, 297.4f, 120.3f, 297.46f, 120.89f)
                curveTo(298.34f, 129.93f, 295.64f, 138.1f, 295.33f, 138.97f)
                // The last curve ends at y 138.97, 0.01 below the start. This step moves back to
                // 138.96, so the close segment has zero length and the contour meets its start
                // exactly.
                verticalLineTo(138.96f)
                close()
            }
            // This rounded square is filled here and outlined below, after the two whiteColor
            // shapes, with identical coordinates. The two lists have to be edited together, or the
            // outline drifts off the fill.
            path(
                fill = SolidColor(lightCyanColor),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // The square is turned about 37 degrees. Its first straight side runs from
                // (136.66, 247.39) to (128.48, 253.55), a step of -8.18 in x and 6.16 in y, about
                // 10.24 units long, and each corner is a curve. Its bounds are x 122.86 to 161.21
                // and y 243.86 to 282.21, so it measures 38.35 units each way.
                moveTo(136.66f, 247.39f)
                lineTo(128.48f, 253.55f)
                curveTo(123.79f, 257.08f, 122.86f, 263.73f, 126.39f, 268.41f)
                lineTo(132.55f, 276.59f)
                curveTo(136.08f, 281.27f, 142.73f, 282.21f, 147.41f, 278.68f)
                lineTo(155.59f, 272.52f)
                curveTo(160.27f, 268.99f, 161.21f, 262.34f, 157.68f, 257.66f)
                lineTo(151.52f, 249.48f)
                curveTo(147.99f, 244.79f, 141.34f, 243.86f, 136.66f, 247.39f)
                close()
            }
            // The whiteColor shapes here and just below lie inside the lightCyanColor square and
            // come after it so they show. Neither has an outline.
            path(
                fill = SolidColor(whiteColor),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // This highlight stays within x 132.54 to 153.12 and y 249.24 to 259.65, inside
                // the bounds of the rotated square. Its lowest-left point, (133.61, 254.26), lies
                // below the square's first side, which at x 133.5 is only at about y 249.77.
                moveTo(133.61f, 254.26f)
                curveTo(135.24f, 250.93f, 139.73f, 249.24f, 143.57f, 249.66f)
                curveTo(148.01f, 250.14f, 150.51f, 253.34f, 151.0f, 253.97f)
                curveTo(151.72f, 254.89f, 153.12f, 256.69f, 152.49f, 257.99f)
                curveTo(151.88f, 259.23f, 149.56f, 259.65f, 147.88f, 259.03f)
                curveTo(145.49f, 258.15f, 145.68f, 255.63f, 143.72f, 255.17f)
                curveTo(142.57f, 254.9f, 142.1f, 255.67f, 138.07f, 257.55f)
                curveTo(134.34f, 259.29f, 133.75f, 259.09f, 133.47f, 258.88f)
                curveTo(132.54f, 258.2f, 132.83f, 255.88f, 133.62f, 254.27f)
                // The curve before this ends 0.01 away from the start. This lineTo closes that gap
                // so close joins at the exact start point.
                lineTo(133.61f, 254.26f)
                close()
            }
            path(
                fill = SolidColor(whiteColor),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // A dot about 4.2 by 4.4 units (x 150.96 to 155.14, y 259.19 to 263.54) near the
                // square's right side. Its last curve ends on the moveTo point, so close adds no
                // segment.
                moveTo(150.99f, 261.4f)
                curveTo(150.96f, 260.27f, 152.01f, 259.19f, 153.22f, 259.32f)
                // The entry for cacheKey was written just above, so this lookup finds it.
                curveTo(154.31f, 259.44f, 155.14f, 260.49f, 155.01f, 261.55f)
                curveTo(154.85f, 262.79f, 153.44f, 263.54f, 152.33f, 263.18f)
                curveTo(151.59f, 262.94f, 151.01f, 262.2f, 150.99f, 261.4f)
                close()
            }
            // This is an outline-only path. Its fill is transparentColor, so only the darkColor
            // line is seen. A stroke is centered on the path's edge, so 0.8 of its 1.6 units fall
            // outside the lightCyanColor fill above. If transparentColor had visible alpha, this
            // path and every other outline path would also fill their inside and cover what lies
            // under them, open paths included, since a fill treats an open path as closed.
            path(
                fill = SolidColor(transparentColor),
                stroke = SolidColor(darkColor),
                strokeLineWidth = 1.6f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // The last curve returns to (136.66, 247.39), the moveTo point, so close adds a
                // zero-length segment. Closing the contour means the round join smooths that point
                // instead of leaving two capped ends.
                moveTo(136.66f, 247.39f)
                lineTo(128.48f, 253.55f)
                curveTo(123.79f, 257.08f, 122.86f, 263.73f, 126.39f, 268.41f)
                lineTo(132.55f, 276.59f)
                curveTo(136.08f, 281.27f, 142.73f, 282.21f, 147.41f, 278.68f)
                lineTo(155.59f, 272.52f)
                curveTo(160.27f, 268.99f, 161.21f, 262.34f, 157.68f, 257.66f)
                lineTo(151.52f, 249.48f)
                curveTo(147.99f, 244.79f, 141.34f, 243.86f, 136.66f, 247.39f)
                close()
            }
            path(
                fill = SolidColor(transparentColor),
                stroke = SolidColor(darkColor),
                strokeLineWidth = 1.6f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // An open inner outline set in from the square, beginning at (130.7, 266.07) and
                // ending at (152.96, 268.48). Without close, each end gets a round cap, a half
                // disc of radius 0.8 units. Its sides run parallel to the square's: the step from
                // (130.31, 252.2) to (138.74, 245.85) has the same -0.753 change in y per unit of
                // x as the square's first side.
                moveTo(130.7f, 266.07f)
                curveTo(129.6f, 264.61f, 128.72f, 263.45f, 128.72f, 263.45f)
                curveTo(126.06f, 259.91f, 126.76f, 254.88f, 130.31f, 252.2f)
                lineTo(138.74f, 245.85f)
                curveTo(142.29f, 243.18f, 147.32f, 243.88f, 150.0f, 247.43f)
                lineTo(156.35f, 255.87f)
                curveTo(159.02f, 259.41f, 158.32f, 264.45f, 154.76f, 267.13f)
                lineTo(152.96f, 268.48f)
            }
            path(
                fill = SolidColor(transparentColor),
                stroke = SolidColor(darkColor),
                strokeLineWidth = 1.6f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // This piece picks up the inner outline after a gap. From (152.96, 268.48) to
                // (150.6, 270.24) is about 2.94 units, and this piece then runs on to (135.95,
                // 272.87).
                moveTo(150.6f, 270.24f)
                curveTo(148.48f, 271.85f, 146.32f, 273.46f, 146.32f, 273.46f)
                curveTo(143.13f, 275.86f, 138.75f, 275.53f, 135.95f, 272.87f)
            }
            path(
                fill = SolidColor(transparentColor),
                stroke = SolidColor(darkColor),
                strokeLineWidth = 1.6f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // The shortest piece of the inner outline, about 2.22 units from (134.47, 271.13)
                // to (133.14, 269.35). It leaves a gap of about 2.28 units after the previous
                // piece. It also leaves about 4.09 units before (130.7, 266.07), where the first
                // piece starts, so the inner outline reads as three strokes.
                moveTo(134.47f, 271.13f)
                curveTo(134.2f, 270.78f, 133.72f, 270.14f, 133.14f, 269.35f)
            }
            // A small filled shape spanning x 237.18 to 264.55 and y 195.48 to 219.55. The
            // lightColor spot added next falls within these bounds.
            path(
                fill = SolidColor(lightestColor),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(238.22f, 212.37f)
                curveTo(237.18f, 208.71f, 240.08f, 204.97f, 241.45f, 203.2f)
                curveTo(244.52f, 199.25f, 248.55f, 197.86f, 250.55f, 197.21f)
                curveTo(253.46f, 196.26f, 255.84f, 195.48f, 258.38f, 196.44f)
                curveTo(262.32f, 197.93f, 264.55f, 202.85f, 264.29f, 206.97f)
                curveTo(263.91f, 213.08f, 258.05f, 217.38f, 252.85f, 218.41f)
                curveTo(247.09f, 219.55f, 239.57f, 217.18f, 238.21f, 212.37f)
                // The last curve ends at x 238.21. This step moves 0.01 back to the start x so
                // close joins at the exact start.
                horizontalLineTo(238.22f)
                close()
            }
            // Added after the lightestColor shape above so this lightColor spot sits on top of it.
            path(
                fill = SolidColor(lightColor),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // The spot spans about x 250.55 to 259.49 and y 199.51 to 207.27, inside the
                // bounds of the lightestColor shape just before it.
                moveTo(251.06f, 204.15f)
                curveTo(250.55f, 202.38f, 252.57f, 199.54f, 254.78f, 199.53f)
                curveTo(257.57f, 199.51f, 259.49f, 204.0f, 258.44f, 205.56f)
                curveTo(257.29f, 207.27f, 251.76f, 206.58f, 251.05f, 204.15f)
                horizontalLineTo(251.06f)
                close()
            }
            // Spans x 43.37 to 78.99 and y 85.26 to 123.07. Its last curve ends on (60.84,
            // 120.74), the moveTo point, so close needs no filler step here.
            path(
                fill = SolidColor(lightestColor),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(60.84f, 120.74f)
                curveTo(56.79f, 122.19f, 49.59f, 123.07f, 47.73f, 119.9f)
                curveTo(43.37f, 112.51f, 69.2f, 85.26f, 74.68f, 88.47f)
                curveTo(78.99f, 90.99f, 75.83f, 115.38f, 60.84f, 120.74f)
                close()
            }
            // A lightColor spot about 14.7 by 13.2 units (x 110.93 to 125.63, y 54.34 to 67.52).
            // The lineTo at its end closes a 0.01 gap before close.
            path(
                fill = SolidColor(lightColor),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(111.67f, 62.03f)
                curveTo(110.93f, 59.08f, 114.62f, 54.34f, 118.48f, 54.62f)
                curveTo(123.07f, 54.95f, 125.63f, 62.21f, 123.81f, 64.69f)
                curveTo(121.74f, 67.52f, 112.65f, 65.96f, 111.66f, 62.02f)
                lineTo(111.67f, 62.03f)
                close()
            }
            // Spans x 26.05 to 43.21 and y 157.79 to 173.99. It is the first of two lightColor
            // spots added back to back. The next one is smaller and sits just above and to its
            // right.
            path(
                fill = SolidColor(lightColor),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(28.67f, 171.21f)
                curveTo(26.05f, 167.74f, 31.7f, 157.79f, 35.78f, 158.18f)
                curveTo(38.91f, 158.48f, 43.21f, 165.07f, 40.22f, 169.74f)
                curveTo(37.49f, 173.99f, 30.54f, 173.7f, 28.66f, 171.21f)
                horizontalLineTo(28.67f)
                close()
            }
            // About 5.6 by 5.4 units (x 41.05 to 46.62, y 153.35 to 158.74), one of the smallest
            // filled shapes here. At the default 320dp size it is drawn about 5.6dp wide.
            path(
                fill = SolidColor(lightColor),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(41.24f, 156.57f)
                curveTo(41.05f, 155.49f, 43.49f, 153.35f, 45.09f, 154.2f)
                curveTo(46.19f, 154.77f, 46.62f, 156.62f, 45.98f, 157.46f)
                curveTo(45.0f, 158.74f, 41.45f, 157.76f, 41.24f, 156.57f)
                close()
            }
            // An outline with no matching fill, so with its transparent fill, whatever lies under
            // it shows through the middle. Its bounds, x 70.01 to 83.86 and y 71.49 to 85.34, make
            // it about 13.85 units square. Straight sides such as (76.51, 72.1) to (81.55, 74.09)
            // tilt it about 21.5 degrees.
            path(
                fill = SolidColor(transparentColor),
                stroke = SolidColor(darkColor),
                strokeLineWidth = 1.6f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(76.51f, 72.1f)
                lineTo(81.55f, 74.09f)
                curveTo(83.1f, 74.7f, 83.86f, 76.44f, 83.25f, 77.99f)
                lineTo(81.26f, 83.03f)
                curveTo(80.65f, 84.58f, 78.91f, 85.34f, 77.36f, 84.73f)
                lineTo(72.32f, 82.74f)
                curveTo(70.77f, 82.13f, 70.01f, 80.39f, 70.62f, 78.84f)
                lineTo(72.61f, 73.8f)
                curveTo(73.22f, 72.25f, 74.96f, 71.49f, 76.51f, 72.1f)
                close()
            }
            // A thin closed sliver, x 241.93 to 246.2 and y 172.54 to 185.92, about 13.4 units
            // tall. It is a fill, not a stroke, so its width comes from the gap between its two
            // curved sides, under half a unit along much of its length.
            path(
                fill = SolidColor(darkColor),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(242.98f, 172.63f)
                curveTo(242.42f, 174.97f, 242.32f, 177.4f, 242.86f, 179.76f)
                curveTo(243.13f, 180.93f, 243.55f, 182.05f, 244.1f, 183.1f)
                curveTo(244.38f, 183.63f, 244.7f, 184.15f, 245.08f, 184.62f)
                curveTo(245.4f, 185.0f, 245.83f, 185.28f, 246.12f, 185.67f)
                curveTo(246.2f, 185.77f, 246.07f, 185.92f, 245.96f, 185.88f)
                curveTo(245.01f, 185.57f, 244.27f, 184.32f, 243.82f, 183.51f)
                curveTo(243.21f, 182.41f, 242.77f, 181.21f, 242.49f, 179.97f)
                curveTo(241.93f, 177.53f, 242.01f, 174.96f, 242.84f, 172.59f)
                curveTo(242.87f, 172.51f, 243.0f, 172.54f, 242.98f, 172.63f)
                close()
            }
            // The fill comes first. Its edge is then traced by the three separate open strokes that
            // follow rather than by one closed loop.
            path(
                fill = SolidColor(lightColor),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // Bounds are x 238.35 to 260.68 and y 168.23 to 191.46. The outline strokes that
                // follow start at, or pass within 0.01 of, points of this contour such as (256.79,
                // 172.63). Moving a point here means moving the matching stroke point too.
                moveTo(239.12f, 184.23f)
                curveTo(240.05f, 187.01f, 242.63f, 187.99f, 242.95f, 188.11f)
                curveTo(245.16f, 188.94f, 247.39f, 189.78f, 249.61f, 190.62f)
                curveTo(250.01f, 190.79f, 251.87f, 191.46f, 253.98f, 190.62f)
                curveTo(256.2f, 189.75f, 257.07f, 187.86f, 257.23f, 187.48f)
                curveTo(258.22f, 185.26f, 259.19f, 183.04f, 260.16f, 180.81f)
                curveTo(260.41f, 180.14f, 260.68f, 179.09f, 260.52f, 177.84f)
                curveTo(260.13f, 174.63f, 257.32f, 172.93f, 256.82f, 172.65f)
                curveTo(256.81f, 172.64f, 256.8f, 172.63f, 256.79f, 172.63f)
                curveTo(256.5f, 172.4f, 256.16f, 172.22f, 255.8f, 172.08f)
                // The straight side from (255.8, 172.08) to (248.32, 169.14) is about 8.04 units
                // long. It is tilted so that y drops 0.393 for each unit of x.
                lineTo(248.32f, 169.14f)
                curveTo(246.04f, 168.23f, 243.44f, 169.36f, 242.55f, 171.65f)
                lineTo(239.6f, 179.12f)
                curveTo(239.54f, 179.27f, 239.5f, 179.41f, 239.45f, 179.57f)
                curveTo(239.25f, 179.97f, 238.35f, 181.92f, 239.12f, 184.23f)
                close()
            }
            path(
                fill = SolidColor(transparentColor),
                stroke = SolidColor(darkColor),
                strokeLineWidth = 1.6f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // A dash about 2.46 units long from (256.04, 183.65) to (256.94, 181.36). Round
                // caps add 0.8 units at each end, so it draws about 4.06 units long.
                moveTo(256.04f, 183.65f)
                curveTo(256.31f, 182.97f, 256.63f, 182.16f, 256.94f, 181.36f)
            }
            path(
                fill = SolidColor(transparentColor),
                stroke = SolidColor(darkColor),
                strokeLineWidth = 1.6f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // An open outline from (258.27, 177.99) to (255.05, 185.99). The stretch between
                // its end and the dash just above is left unstroked.
                moveTo(258.27f, 177.99f)
                // This first step is only about 0.15 units. It carries the stroke from the start
                // point onto the straight side before the curve turns the corner.
                lineTo(258.32f, 177.85f)
                curveTo(259.22f, 175.57f, 258.1f, 172.97f, 255.8f, 172.07f)
                lineTo(248.32f, 169.13f)
                curveTo(246.04f, 168.23f, 243.44f, 169.35f, 242.54f, 171.65f)
                lineTo(239.6f, 179.12f)
                curveTo(238.7f, 181.41f, 239.82f, 184.0f, 242.12f, 184.91f)
                lineTo(249.59f, 187.85f)
                curveTo(251.65f, 188.66f, 253.95f, 187.83f, 255.05f, 185.99f)
            }
            path(
                fill = SolidColor(transparentColor),
                stroke = SolidColor(darkColor),
                strokeLineWidth = 1.6f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // Follows the outer rounded edge of the lightColor fill these strokes trace, from
                // (256.79, 172.63) round to (239.46, 179.57).
                moveTo(256.79f, 172.63f)
                curveTo(257.19f, 172.85f, 260.13f, 174.56f, 260.53f, 177.83f)
                curveTo(260.68f, 179.09f, 260.41f, 180.14f, 260.16f, 180.81f)
                curveTo(259.19f, 183.03f, 258.22f, 185.26f, 257.24f, 187.48f)
                curveTo(257.08f, 187.85f, 256.2f, 189.73f, 253.99f, 190.61f)
                curveTo(251.88f, 191.46f, 250.02f, 190.77f, 249.62f, 190.61f)
                curveTo(247.4f, 189.77f, 245.18f, 188.94f, 242.96f, 188.1f)
                curveTo(242.64f, 187.98f, 240.05f, 187.01f, 239.13f, 184.22f)
                curveTo(238.36f, 181.92f, 239.27f, 179.97f, 239.46f, 179.57f)
            }
            // Another thin filled sliver, x 22.87 to 32.12 and y 206.08 to 213.71. It ends at
            // (32.02, 206.73), and verticalLineTo moves 0.01 up so close meets the start (32.02,
            // 206.72) exactly.
            path(
                fill = SolidColor(darkColor),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(32.02f, 206.72f)
                curveTo(30.88f, 206.69f, 29.76f, 206.51f, 28.62f, 206.62f)
                curveTo(27.59f, 206.73f, 26.54f, 207.14f, 25.73f, 207.75f)
                curveTo(24.92f, 208.36f, 24.28f, 209.2f, 23.94f, 210.15f)
                curveTo(23.58f, 211.15f, 23.48f, 212.38f, 23.67f, 213.43f)
                curveTo(23.71f, 213.63f, 23.43f, 213.71f, 23.36f, 213.52f)
                curveTo(22.92f, 212.33f, 22.87f, 211.18f, 23.29f, 209.98f)
                curveTo(23.65f, 208.93f, 24.29f, 208.03f, 25.17f, 207.35f)
                curveTo(26.04f, 206.67f, 27.04f, 206.26f, 28.17f, 206.18f)
                curveTo(29.46f, 206.08f, 30.79f, 206.23f, 32.04f, 206.59f)
                curveTo(32.12f, 206.6f, 32.1f, 206.73f, 32.02f, 206.73f)
                verticalLineTo(206.72f)
                close()
            }
            // The fill for the shape outlined by the three open strokes below. It is added first so
            // all three outlines land on top.
            path(
                fill = SolidColor(lightColor),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(23.32f, 219.44f)
                curveTo(23.32f, 220.79f, 23.32f, 221.77f, 23.48f, 222.46f)
                curveTo(23.33f, 223.41f, 23.38f, 224.19f, 23.34f, 224.74f)
                curveTo(23.33f, 225.02f, 23.34f, 225.51f, 23.55f, 226.05f)
                curveTo(23.78f, 226.68f, 24.14f, 227.07f, 24.35f, 227.27f)
                lineTo(26.05f, 228.87f)
                curveTo(26.25f, 229.04f, 26.81f, 229.47f, 27.67f, 229.56f)
                curveTo(28.28f, 229.63f, 28.82f, 229.49f, 29.26f, 229.3f)
                curveTo(30.52f, 228.76f, 38.07f, 224.89f, 48.36f, 219.51f)
                curveTo(48.63f, 219.32f, 49.11f, 218.94f, 49.47f, 218.3f)
                curveTo(49.9f, 217.56f, 49.96f, 216.87f, 49.97f, 216.53f)
                // The right side is straight: x stays at 49.97 from y 216.53 up to 211.98, a run
                // of 4.55 units. The open outline that starts at (49.97, 211.98) further down
                // strokes the same stretch.
                verticalLineTo(211.98f)
                curveTo(49.89f, 210.78f, 47.85f, 210.22f, 43.8f, 209.09f)
                curveTo(38.53f, 207.64f, 33.26f, 206.17f, 28.0f, 204.72f)
                curveTo(25.85f, 204.14f, 24.79f, 203.83f, 24.05f, 204.36f)
                curveTo(23.32f, 204.89f, 23.32f, 205.94f, 23.32f, 208.07f)
                verticalLineTo(219.44f)
                close()
            }
            // A whiteColor highlight, added after the lightColor fill just above so the fill does
            // not cover it.
            path(
                fill = SolidColor(whiteColor),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(31.35f, 210.23f)
                curveTo(31.35f, 209.65f, 29.11f, 208.59f, 27.51f, 209.41f)
                curveTo(25.49f, 210.47f, 25.62f, 213.99f, 26.12f, 214.18f)
                curveTo(26.45f, 214.3f, 26.78f, 212.95f, 28.45f, 211.74f)
                curveTo(30.04f, 210.59f, 31.35f, 210.67f, 31.35f, 210.23f)
                close()
            }
            // An open outline from (46.86, 214.56) to (35.25, 219.65). The short stroke that
            // follows sits in part of the space between its ends.
            path(
                fill = SolidColor(transparentColor),
                stroke = SolidColor(darkColor),
                strokeLineWidth = 1.6f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(46.86f, 214.56f)
                curveTo(48.99f, 213.58f, 50.04f, 212.88f, 49.97f, 211.98f)
                curveTo(49.88f, 210.78f, 47.85f, 210.22f, 43.79f, 209.09f)
                curveTo(38.53f, 207.64f, 33.26f, 206.18f, 28.0f, 204.73f)
                curveTo(25.85f, 204.14f, 24.78f, 203.84f, 24.05f, 204.36f)
                curveTo(23.32f, 204.88f, 23.32f, 205.94f, 23.32f, 208.07f)
                // The left edge keeps x at 23.32 from y 208.07 to 219.44, 11.37 units, matching
                // the fill's left edge.
                verticalLineTo(219.44f)
                curveTo(23.32f, 221.83f, 23.32f, 223.04f, 24.15f, 223.55f)
                curveTo(24.99f, 224.06f, 26.13f, 223.57f, 28.43f, 222.6f)
                curveTo(30.7f, 221.62f, 32.97f, 220.64f, 35.25f, 219.65f)
            }
            path(
                fill = SolidColor(transparentColor),
                stroke = SolidColor(darkColor),
                strokeLineWidth = 1.6f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // This 3.14-unit stroke lies on the straight line from (35.25, 219.65) to (46.86,
                // 214.56). That line falls 5.09 over 11.61, or 0.438 in y per unit of x, and at x
                // 41.56 it reaches y 216.89, this moveTo point. The raw gaps are about 6.89 units
                // to the left and 2.65 to the right. Round caps reach 0.8 into each gap, leaving
                // about 5.29 and 1.05 unstroked.
                moveTo(41.56f, 216.89f)
                curveTo(42.46f, 216.5f, 43.36f, 216.1f, 44.28f, 215.7f)
                curveTo(44.33f, 215.68f, 44.39f, 215.65f, 44.44f, 215.63f)
            }
            // Starts at (49.97, 211.98), where the outline from (46.86, 214.56) also passes, and
            // traces the lower edge, ending open at (23.47, 222.46).
            path(
                fill = SolidColor(transparentColor),
                stroke = SolidColor(darkColor),
                strokeLineWidth = 1.6f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(49.97f, 211.98f)
                verticalLineTo(216.53f)
                curveTo(49.97f, 216.87f, 49.89f, 217.56f, 49.47f, 218.3f)
                curveTo(49.1f, 218.94f, 48.62f, 219.33f, 48.35f, 219.51f)
                curveTo(38.07f, 224.9f, 30.52f, 228.76f, 29.26f, 229.3f)
                curveTo(28.81f, 229.49f, 28.27f, 229.63f, 27.66f, 229.57f)
                curveTo(26.81f, 229.48f, 26.24f, 229.05f, 26.04f, 228.88f)
                curveTo(25.48f, 228.34f, 24.92f, 227.81f, 24.35f, 227.28f)
                curveTo(24.14f, 227.08f, 23.77f, 226.68f, 23.54f, 226.06f)
                curveTo(23.34f, 225.51f, 23.32f, 225.03f, 23.34f, 224.75f)
                curveTo(23.37f, 224.19f, 23.33f, 223.41f, 23.47f, 222.46f)
            }
            // A rounded square about 37 units across (x 201.95 to 238.96, y 86.76 to 123.77). It
            // is outlined below with identical coordinates, so keep the two in step.
            path(
                fill = SolidColor(lightColor),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(236.94f, 104.62f)
                lineTo(233.4f, 95.04f)
                curveTo(231.38f, 89.56f, 225.3f, 86.76f, 219.82f, 88.78f)
                lineTo(210.24f, 92.32f)
                curveTo(204.76f, 94.34f, 201.95f, 100.43f, 203.98f, 105.91f)
                lineTo(207.51f, 115.49f)
                curveTo(209.54f, 120.97f, 215.62f, 123.77f, 221.1f, 121.75f)
                lineTo(230.68f, 118.21f)
                curveTo(236.16f, 116.19f, 238.96f, 110.11f, 236.94f, 104.62f)
                close()
            }
            path(
                fill = SolidColor(lightColor),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(231.26f, 99.72f)
                curveTo(233.97f, 102.23f, 234.3f, 107.0f, 232.8f, 110.55f)
                curveTo(231.06f, 114.65f, 227.29f, 116.12f, 226.55f, 116.41f)
                curveTo(225.47f, 116.83f, 223.35f, 117.65f, 222.29f, 116.68f)
                curveTo(221.28f, 115.74f, 221.54f, 113.41f, 222.62f, 111.98f)
                curveTo(224.16f, 109.94f, 226.5f, 110.85f, 227.5f, 109.12f)
                curveTo(228.09f, 108.1f, 227.49f, 107.42f, 226.85f, 103.05f)
                curveTo(226.26f, 98.98f, 226.62f, 98.48f, 226.9f, 98.27f)
                curveTo(227.81f, 97.58f, 229.95f, 98.52f, 231.26f, 99.73f)
                verticalLineTo(99.72f)
                close()
            }
            // A small closed shape about 4.6 by 4.4 units (x 216.71 to 221.28, y 114.07 to
            // 118.49). Its lineTo closes a 0.01 gap before close.
            path(
                fill = SolidColor(lightColor),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(219.46f, 114.27f)
                curveTo(220.55f, 114.56f, 221.28f, 115.87f, 220.81f, 117.0f)
                curveTo(220.38f, 118.01f, 219.14f, 118.49f, 218.17f, 118.06f)
                curveTo(217.03f, 117.55f, 216.71f, 115.99f, 217.38f, 115.04f)
                curveTo(217.83f, 114.4f, 218.69f, 114.07f, 219.47f, 114.28f)
                lineTo(219.46f, 114.27f)
                close()
            }
            path(
                fill = SolidColor(transparentColor),
                stroke = SolidColor(darkColor),
                strokeLineWidth = 1.6f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // These are the same nine segments as the lightColor square above. A side such as
                // (233.4, 95.04) to (236.94, 104.62) moves 3.54 across and 9.58 down, about 10.21
                // units long, so the square is tilted about 20 degrees from upright.
                moveTo(236.94f, 104.62f)
                lineTo(233.4f, 95.04f)
                curveTo(231.38f, 89.56f, 225.3f, 86.76f, 219.82f, 88.78f)
                lineTo(210.24f, 92.32f)
                curveTo(204.76f, 94.34f, 201.95f, 100.43f, 203.98f, 105.91f)
                lineTo(207.51f, 115.49f)
                curveTo(209.54f, 120.97f, 215.62f, 123.77f, 221.1f, 121.75f)
                lineTo(230.68f, 118.21f)
                curveTo(236.16f, 116.19f, 238.96f, 110.11f, 236.94f, 104.62f)
                close()
            }
            // The inner outline is split into open pieces here and in the two paths that follow,
            // with unstroked gaps between their ends.
            path(
                fill = SolidColor(transparentColor),
                stroke = SolidColor(darkColor),
                strokeLineWidth = 1.6f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // The gaps between the three pieces are about 2.94 units from (212.14, 114.12) to
                // (211.13, 111.36), and 2.27 from (212.83, 96.62) to (214.91, 95.71). From
                // (216.98, 94.94) back to this start is 4.09. These closely match the 2.94, 2.28
                // and 4.09 gaps of the inner outline on the lightCyanColor square.
                moveTo(220.83f, 93.55f)
                curveTo(222.54f, 92.92f, 223.9f, 92.42f, 223.9f, 92.42f)
                curveTo(228.05f, 90.89f, 232.65f, 93.01f, 234.19f, 97.16f)
                lineTo(237.83f, 107.04f)
                curveTo(239.36f, 111.19f, 237.24f, 115.79f, 233.09f, 117.33f)
                lineTo(223.21f, 120.97f)
                curveTo(219.06f, 122.5f, 214.46f, 120.38f, 212.92f, 116.23f)
                lineTo(212.14f, 114.12f)
            }
            path(
                fill = SolidColor(transparentColor),
                stroke = SolidColor(darkColor),
                strokeLineWidth = 1.6f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // The middle piece, running from (211.13, 111.36) up the left side to (212.83,
                // 96.62).
                moveTo(211.13f, 111.36f)
                curveTo(210.21f, 108.87f, 209.28f, 106.35f, 209.28f, 106.35f)
                curveTo(207.9f, 102.62f, 209.48f, 98.52f, 212.83f, 96.62f)
            }
            path(
                fill = SolidColor(transparentColor),
                stroke = SolidColor(darkColor),
                strokeLineWidth = 1.6f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // The shortest piece, about 2.21 units, from (214.91, 95.71) to (216.98, 94.94).
                moveTo(214.91f, 95.71f)
                curveTo(215.32f, 95.56f, 216.08f, 95.28f, 216.98f, 94.94f)
            }
            // A closed darkColor shape spanning x 122.61 to 153.99 and y 27.24 to 79.46, with no
            // outline. Its visible width comes from the space between the two sides of its single
            // contour.
            path(
                fill = SolidColor(darkColor),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(124.43f, 41.98f)
                curveTo(125.5f, 42.07f, 126.23f, 41.37f, 126.68f, 40.49f)
                curveTo(127.25f, 39.37f, 127.71f, 38.47f, 128.61f, 37.57f)
                curveTo(130.28f, 35.85f, 132.62f, 34.38f, 134.89f, 33.61f)
                curveTo(139.11f, 32.16f, 143.55f, 33.44f, 146.29f, 37.03f)
                curveTo(149.03f, 40.61f, 148.98f, 45.61f, 146.99f, 49.53f)
                curveTo(144.82f, 53.8f, 140.36f, 56.13f, 137.83f, 60.14f)
                curveTo(136.13f, 62.82f, 135.72f, 65.95f, 136.16f, 69.05f)
                curveTo(136.39f, 70.66f, 136.84f, 72.23f, 137.4f, 73.76f)
                curveTo(137.97f, 75.3f, 138.52f, 77.11f, 139.76f, 78.28f)
                curveTo(141.01f, 79.46f, 143.22f, 78.66f, 143.17f, 76.87f)
                curveTo(143.12f, 75.3f, 142.37f, 73.98f, 141.84f, 72.54f)
                curveTo(141.31f, 71.09f, 140.85f, 69.63f, 140.68f, 68.12f)
                curveTo(140.37f, 65.53f, 141.07f, 63.18f, 142.78f, 61.21f)
                curveTo(144.5f, 59.25f, 146.44f, 57.8f, 148.13f, 55.97f)
                curveTo(149.97f, 53.96f, 151.37f, 51.62f, 152.23f, 49.03f)
                curveTo(153.99f, 43.77f, 153.14f, 37.89f, 149.63f, 33.56f)
                curveTo(146.12f, 29.22f, 140.92f, 27.24f, 135.63f, 28.27f)
                curveTo(132.34f, 28.91f, 129.18f, 30.75f, 126.68f, 32.94f)
                curveTo(125.59f, 33.91f, 124.57f, 35.03f, 123.91f, 36.34f)
                curveTo(123.55f, 37.05f, 123.24f, 37.83f, 123.09f, 38.61f)
                curveTo(123.04f, 38.89f, 123.0f, 39.22f, 123.0f, 39.51f)
                curveTo(123.02f, 39.8f, 123.05f, 40.1f, 123.1f, 40.39f)
                curveTo(123.17f, 40.82f, 123.23f, 40.69f, 123.28f, 40.01f)
                curveTo(122.61f, 40.89f, 123.55f, 41.93f, 124.42f, 42.0f)
                // The final curve ends 0.02 below the start. This lineTo steps back to (124.43,
                // 41.98) so close has nothing left to join.
                lineTo(124.43f, 41.98f)
                close()
            }
            path(
                fill = SolidColor(darkColor),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // Every point of this contour falls within x 141.75 to 146.24 and y 80.58 to
                // 85.32. It therefore fills a spot about 4.5 by 4.7 units, though it is built from
                // many tiny steps, some only 0.01 or 0.02 long.
                moveTo(143.44f, 81.74f)
                horizontalLineTo(143.41f)
                curveTo(143.98f, 81.98f, 144.54f, 82.2f, 145.09f, 82.43f)
                curveTo(145.08f, 82.41f, 145.07f, 82.39f, 145.06f, 82.37f)
                lineTo(145.21f, 82.73f)
                curveTo(145.18f, 82.66f, 145.16f, 82.61f, 145.13f, 82.53f)
                curveTo(145.09f, 82.4f, 145.03f, 82.29f, 144.93f, 82.19f)
                curveTo(144.89f, 82.13f, 144.85f, 82.08f, 144.8f, 82.03f)
                lineTo(145.04f, 82.34f)
                curveTo(145.04f, 82.34f, 144.98f, 82.25f, 144.96f, 82.2f)
                lineTo(145.12f, 82.57f)
                curveTo(145.1f, 82.51f, 145.08f, 82.46f, 145.07f, 82.4f)
                lineTo(145.13f, 82.81f)
                curveTo(145.13f, 82.75f, 145.13f, 82.69f, 145.13f, 82.63f)
                lineTo(145.07f, 83.05f)
                curveTo(145.07f, 82.99f, 145.09f, 82.94f, 145.11f, 82.89f)
                lineTo(144.95f, 83.27f)
                curveTo(144.95f, 83.27f, 144.97f, 83.23f, 144.98f, 83.21f)
                lineTo(142.78f, 83.78f)
                curveTo(142.78f, 83.78f, 142.81f, 83.8f, 142.82f, 83.81f)
                lineTo(142.48f, 83.55f)
                curveTo(142.53f, 83.61f, 142.66f, 83.7f, 142.66f, 83.69f)
                curveTo(142.8f, 83.79f, 142.77f, 83.79f, 142.85f, 83.83f)
                curveTo(142.86f, 83.83f, 142.88f, 83.85f, 142.89f, 83.86f)
                lineTo(142.54f, 83.59f)
                curveTo(142.54f, 83.59f, 142.59f, 83.64f, 142.62f, 83.67f)
                lineTo(142.34f, 83.31f)
                curveTo(142.34f, 83.31f, 142.38f, 83.37f, 142.39f, 83.41f)
                lineTo(142.2f, 82.96f)
                curveTo(142.2f, 82.96f, 142.22f, 83.02f, 142.22f, 83.05f)
                lineTo(142.41f, 81.56f)
                curveTo(142.41f, 81.56f, 142.4f, 81.58f, 142.39f, 81.58f)
                curveTo(142.25f, 81.82f, 142.17f, 82.06f, 142.15f, 82.33f)
                curveTo(142.09f, 82.59f, 142.1f, 82.86f, 142.19f, 83.12f)
                curveTo(142.26f, 83.28f, 142.33f, 83.44f, 142.39f, 83.6f)
                lineTo(142.19f, 83.13f)
                curveTo(142.19f, 83.13f, 142.21f, 83.19f, 142.22f, 83.23f)
                lineTo(142.15f, 82.7f)
                curveTo(142.15f, 82.7f, 142.15f, 82.75f, 142.15f, 82.78f)
                lineTo(142.22f, 82.25f)
                curveTo(142.29f, 82.1f, 142.36f, 81.94f, 142.42f, 81.78f)
                curveTo(142.41f, 81.81f, 142.39f, 81.84f, 142.37f, 81.86f)
                lineTo(142.69f, 81.43f)
                curveTo(142.69f, 81.43f, 142.64f, 81.48f, 142.61f, 81.51f)
                lineTo(143.04f, 81.18f)
                curveTo(143.04f, 81.18f, 143.03f, 81.18f, 143.02f, 81.19f)
                lineTo(143.53f, 80.98f)
                curveTo(143.53f, 80.98f, 143.5f, 80.98f, 143.49f, 80.99f)
                horizontalLineTo(143.47f)
                curveTo(143.38f, 81.01f, 143.29f, 81.04f, 143.21f, 81.1f)
                curveTo(143.12f, 81.14f, 143.03f, 81.18f, 142.94f, 81.21f)
                lineTo(142.5f, 81.55f)
                lineTo(142.16f, 82.0f)
                curveTo(141.75f, 82.64f, 141.99f, 82.34f, 141.94f, 82.54f)
                curveTo(141.94f, 82.56f, 141.93f, 82.57f, 141.92f, 82.59f)
                lineTo(142.14f, 82.08f)
                curveTo(142.14f, 82.08f, 142.13f, 82.11f, 142.12f, 82.12f)
                curveTo(141.93f, 82.45f, 141.83f, 82.81f, 141.83f, 83.19f)
                curveTo(141.83f, 83.57f, 141.93f, 83.93f, 142.12f, 84.26f)
                curveTo(142.31f, 84.58f, 142.56f, 84.84f, 142.88f, 85.03f)
                curveTo(143.21f, 85.22f, 143.57f, 85.32f, 143.96f, 85.32f)
                curveTo(144.17f, 85.32f, 144.38f, 85.28f, 144.58f, 85.24f)
                curveTo(144.69f, 85.22f, 144.78f, 85.17f, 144.9f, 85.12f)
                curveTo(145.17f, 85.03f, 145.4f, 84.88f, 145.6f, 84.66f)
                curveTo(145.87f, 84.39f, 146.06f, 84.07f, 146.16f, 83.7f)
                curveTo(146.21f, 83.51f, 146.24f, 83.3f, 146.24f, 83.1f)
                curveTo(146.24f, 83.08f, 146.24f, 83.06f, 146.24f, 83.04f)
                curveTo(146.24f, 83.02f, 146.24f, 83.0f, 146.24f, 82.98f)
                curveTo(146.24f, 82.97f, 146.24f, 82.96f, 146.24f, 82.95f)
                verticalLineTo(82.93f)
                lineTo(146.17f, 82.38f)
                curveTo(146.17f, 82.38f, 146.17f, 82.34f, 146.16f, 82.32f)
                curveTo(146.1f, 82.13f, 146.02f, 81.95f, 145.93f, 81.78f)
                lineTo(146.13f, 82.26f)
                curveTo(146.13f, 82.26f, 146.13f, 82.21f, 146.11f, 82.19f)
                curveTo(146.11f, 82.19f, 146.11f, 82.18f, 146.11f, 82.17f)
                lineTo(145.91f, 81.69f)
                curveTo(145.91f, 81.69f, 145.9f, 81.67f, 145.89f, 81.65f)
                curveTo(145.84f, 81.55f, 145.75f, 81.45f, 145.7f, 81.39f)
                curveTo(145.56f, 81.17f, 145.38f, 81.0f, 145.14f, 80.88f)
                curveTo(144.91f, 80.74f, 144.67f, 80.66f, 144.4f, 80.64f)
                curveTo(144.07f, 80.6f, 143.97f, 80.58f, 143.59f, 80.68f)
                horizontalLineTo(144.61f)
                curveTo(144.61f, 80.68f, 144.57f, 80.67f, 144.55f, 80.66f)
                curveTo(144.55f, 80.66f, 144.53f, 80.66f, 144.52f, 80.66f)
                curveTo(144.36f, 80.63f, 144.17f, 80.61f, 144.01f, 80.59f)
                curveTo(143.89f, 80.58f, 143.76f, 80.61f, 143.65f, 80.62f)
                curveTo(143.54f, 80.63f, 143.42f, 80.64f, 143.31f, 80.68f)
                curveTo(143.16f, 80.74f, 143.0f, 80.79f, 142.86f, 80.87f)
                curveTo(142.61f, 81.01f, 142.36f, 81.25f, 142.23f, 81.5f)
                lineTo(142.49f, 81.16f)
                curveTo(142.26f, 81.41f, 142.24f, 81.45f, 142.14f, 81.72f)
                curveTo(142.06f, 81.85f, 142.03f, 81.99f, 142.03f, 82.14f)
                curveTo(142.0f, 82.23f, 141.99f, 82.32f, 142.0f, 82.41f)
                lineTo(142.06f, 81.98f)
                curveTo(142.01f, 82.14f, 142.0f, 82.37f, 141.98f, 82.51f)
                curveTo(141.98f, 82.55f, 141.98f, 82.59f, 141.98f, 82.63f)
                curveTo(141.98f, 82.8f, 142.01f, 82.98f, 142.05f, 83.15f)
                curveTo(142.05f, 83.19f, 142.07f, 83.23f, 142.08f, 83.27f)
                curveTo(142.14f, 83.42f, 142.2f, 83.59f, 142.28f, 83.73f)
                curveTo(142.28f, 83.75f, 142.3f, 83.76f, 142.31f, 83.78f)
                curveTo(142.39f, 83.9f, 142.49f, 84.02f, 142.58f, 84.13f)
                curveTo(142.61f, 84.16f, 142.63f, 84.19f, 142.66f, 84.22f)
                lineTo(142.97f, 84.46f)
                lineTo(143.33f, 84.61f)
                curveTo(143.33f, 84.61f, 143.35f, 84.61f, 143.36f, 84.61f)
                curveTo(143.38f, 84.61f, 143.4f, 84.62f, 143.42f, 84.63f)
                lineTo(143.82f, 84.68f)
                curveTo(144.02f, 84.68f, 144.21f, 84.65f, 144.39f, 84.55f)
                curveTo(144.52f, 84.51f, 144.62f, 84.45f, 144.72f, 84.36f)
                curveTo(144.88f, 84.26f, 145.01f, 84.12f, 145.1f, 83.94f)
                verticalLineTo(83.91f)
                curveTo(145.16f, 83.79f, 145.21f, 83.68f, 145.26f, 83.56f)
                lineTo(145.31f, 83.17f)
                lineTo(145.26f, 82.78f)
                curveTo(145.21f, 82.59f, 145.13f, 82.42f, 145.0f, 82.28f)
                curveTo(144.93f, 82.17f, 144.85f, 82.08f, 144.74f, 82.02f)
                curveTo(144.65f, 81.93f, 144.54f, 81.87f, 144.42f, 81.83f)
                curveTo(144.31f, 81.76f, 144.18f, 81.73f, 144.05f, 81.73f)
                curveTo(143.85f, 81.69f, 143.65f, 81.7f, 143.45f, 81.76f)
                // The contour returns to (143.44, 81.74), its moveTo point, so close joins with no
                // gap.
                lineTo(143.44f, 81.74f)
                close()
            }
            // This is the only path filled with primaryColor, one of the colors in the cache key.
            path(
                fill = SolidColor(primaryColor),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // The straight left side runs from (150.63, 111.83) to (97.39, 198.61), 53.24 left
                // over 86.78 down, or 0.6135 in x per unit of y. The base runs at y 213.08 from x
                // 106.27 to 212.76, which is 106.49 long. Its midpoint, 159.515, is the inner
                // triangle's apex x, so both triangles share one center line.
                moveTo(150.63f, 111.83f)
                lineTo(97.39f, 198.61f)
                curveTo(93.44f, 205.04f, 98.37f, 213.08f, 106.27f, 213.08f)
                horizontalLineTo(212.76f)
                curveTo(220.65f, 213.08f, 225.58f, 205.04f, 221.63f, 198.61f)
                lineTo(168.4f, 111.83f)
                curveTo(164.45f, 105.39f, 154.59f, 105.39f, 150.64f, 111.83f)
                // The closing curve ends at x 150.64. This step moves 0.01 back to the start so
                // close meets it.
                horizontalLineTo(150.63f)
                close()
            }
            // The inner triangle has its apex at (159.51, 129.24) and its base at y 197.13 from x
            // 117.86 to 201.16, making it 83.3 wide and 67.89 tall. It must be added after the
            // path just above, or the primaryColor fill would cover it.
            path(
                fill = SolidColor(lightCyanColor),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(159.51f, 129.24f)
                // Each sloping side moves 41.65 in x over 67.89 in y. That is 0.6135 per unit, the
                // same as the outer triangle's sides, so the sides of the two triangles are
                // parallel.
                lineTo(117.86f, 197.13f)
                horizontalLineTo(201.16f)
                lineTo(159.51f, 129.24f)
                close()
            }
            // The inner triangle's outline, with the outer triangle's outline right after it. Both
            // come after their fills so the borders lie on top.
            path(
                fill = SolidColor(transparentColor),
                stroke = SolidColor(borderColor),
                strokeLineWidth = 1.6f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // These are the same three segments as the lightCyanColor triangle. The last
                // lineTo already returns to the apex, so close adds a zero-length segment. Its
                // only effect is a round join at (159.51, 129.24) instead of two round caps there.
                moveTo(159.51f, 129.24f)
                lineTo(117.86f, 197.13f)
                horizontalLineTo(201.16f)
                lineTo(159.51f, 129.24f)
                close()
            }
            path(
                fill = SolidColor(transparentColor),
                stroke = SolidColor(borderColor),
                strokeLineWidth = 1.6f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // These are the same segments as the primaryColor fill, including the 0.01
                // horizontalLineTo at the end, so the borderColor line follows the fill's edge
                // exactly.
                moveTo(150.63f, 111.83f)
                lineTo(97.39f, 198.61f)
                curveTo(93.44f, 205.04f, 98.37f, 213.08f, 106.27f, 213.08f)
                horizontalLineTo(212.76f)
                curveTo(220.65f, 213.08f, 225.58f, 205.04f, 221.63f, 198.61f)
                lineTo(168.4f, 111.83f)
                curveTo(164.45f, 105.39f, 154.59f, 105.39f, 150.64f, 111.83f)
                horizontalLineTo(150.63f)
                close()
            }
            // This single path holds two closed subpaths. The second moveTo, at (162.86, 182.88),
            // starts the second one, and both fill with darkColor. Both are centered near x 159.5,
            // the apex x of the inner triangle, so they sit on its center line.
            path(
                fill = SolidColor(darkColor),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // The upper subpath spans x 153.68 to 165.31 and y 153.63 to 177.9, about 11.63
                // wide and 24.27 tall. The lower one spans x 156.02 to 162.86 and y 179.66 to
                // 186.13, leaving a 1.76-unit gap. Both fit in the inner triangle: at y 153.63,
                // 24.39 below the apex, it is 2 × 24.39 × 0.6135 ≈ 29.9 wide, about x 144.55 to
                // 174.47.
                moveTo(165.31f, 159.3f)
                curveTo(165.31f, 160.04f, 165.23f, 160.94f, 165.06f, 161.97f)
                curveTo(164.88f, 163.0f, 164.77f, 163.72f, 164.71f, 164.11f)
                curveTo(164.65f, 164.5f, 164.59f, 164.77f, 164.51f, 164.91f)
                lineTo(163.83f, 167.42f)
                curveTo(162.89f, 170.92f, 162.07f, 173.5f, 161.4f, 175.19f)
                curveTo(160.71f, 176.88f, 160.1f, 177.78f, 159.53f, 177.9f)
                curveTo(158.54f, 177.9f, 157.03f, 174.28f, 154.99f, 167.05f)
                lineTo(154.03f, 162.72f)
                curveTo(153.8f, 161.37f, 153.68f, 160.27f, 153.68f, 159.41f)
                curveTo(153.68f, 157.91f, 154.25f, 156.57f, 155.39f, 155.4f)
                curveTo(156.52f, 154.23f, 157.9f, 153.63f, 159.53f, 153.63f)
                curveTo(160.93f, 153.63f, 162.24f, 154.21f, 163.46f, 155.34f)
                curveTo(164.69f, 156.48f, 165.3f, 157.8f, 165.3f, 159.3f)
                horizontalLineTo(165.31f)
                close()
                // This moveTo starts the second subpath without drawing a line from the first,
                // which close has already shut. The two contours do not overlap in y, so under
                // NonZero each one fills on its own.
                moveTo(162.86f, 182.88f)
                curveTo(162.86f, 183.76f, 162.53f, 184.51f, 161.89f, 185.16f)
                curveTo(161.25f, 185.81f, 160.42f, 186.13f, 159.4f, 186.13f)
                curveTo(158.44f, 186.13f, 157.64f, 185.82f, 156.99f, 185.21f)
                curveTo(156.34f, 184.53f, 156.02f, 183.76f, 156.02f, 182.88f)
                curveTo(156.02f, 182.0f, 156.33f, 181.27f, 156.96f, 180.63f)
                curveTo(157.59f, 179.98f, 158.4f, 179.66f, 159.41f, 179.66f)
                curveTo(160.34f, 179.66f, 161.14f, 179.98f, 161.81f, 180.62f)
                curveTo(162.51f, 181.21f, 162.86f, 181.96f, 162.86f, 182.88f)
                close()
            }
            // A whiteColor highlight added after the outer triangle's outline above, so where the
            // two overlap the highlight covers the border.
            path(
                fill = SolidColor(whiteColor),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(214.98f, 201.64f)
                curveTo(213.56f, 201.69f, 212.57f, 203.46f, 211.89f, 204.69f)
                curveTo(211.32f, 205.71f, 210.23f, 207.7f, 210.99f, 208.57f)
                curveTo(212.12f, 209.88f, 217.57f, 209.08f, 218.32f, 206.33f)
                curveTo(218.86f, 204.3f, 216.78f, 201.58f, 214.97f, 201.64f)
                horizontalLineTo(214.98f)
                close()
            }
            // A rounded bar 59.48 by 11.27 units (x 65.0 to 124.48, y 215.64 to 226.91). It is
            // filled here and outlined below, after the two bands, with the same coordinates.
            path(
                fill = SolidColor(lightCyanColor),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(120.99f, 215.64f)
                // The top edge runs 52.5 units, from x 120.99 to 68.49. The corner curves add 3.49
                // units at each end, giving the 59.48 total width.
                horizontalLineTo(68.49f)
                curveTo(66.56f, 215.64f, 65.0f, 217.11f, 65.0f, 218.92f)
                verticalLineTo(223.63f)
                curveTo(65.0f, 225.44f, 66.56f, 226.91f, 68.49f, 226.91f)
                horizontalLineTo(120.99f)
                curveTo(122.92f, 226.91f, 124.48f, 225.44f, 124.48f, 223.63f)
                verticalLineTo(218.92f)
                curveTo(124.48f, 217.11f, 122.92f, 215.64f, 120.99f, 215.64f)
                close()
            }
            // The fill for the tapered shape standing on the bar; its base at y 215.64 meets the
            // bar's top edge. The extra vertices along each side are where the two whiteColor bands
            // below cross it. They are collinear with the side: for example, from (72.85, 215.64)
            // to (81.99, 183.42) the side moves 0.284 in x per unit of y, and so does the segment
            // to (75.68, 205.66).
            path(
                fill = SolidColor(lightCyanColor),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(116.86f, 215.64f)
                horizontalLineTo(72.85f)
                lineTo(75.68f, 205.66f)
                lineTo(77.12f, 200.61f)
                lineTo(77.52f, 199.21f)
                lineTo(78.9f, 194.32f)
                lineTo(78.94f, 194.15f)
                lineTo(80.32f, 189.27f)
                lineTo(80.54f, 188.47f)
                lineTo(81.99f, 183.42f)
                // From (81.99, 183.42) to (87.19, 165.03) the side moves 5.2 over 18.39, again
                // about 0.283 in x per unit of y. The whole left side is therefore one straight
                // line from (72.85, 215.64): 72.85 + 0.2834 × 50.61 ≈ 87.19.
                lineTo(87.19f, 165.03f)
                // The top is 9.75 units wide, from x 89.99 to 99.74, with small corner curves. Its
                // midpoint, 94.865, matches the base midpoint (72.85 + 116.86) / 2 = 94.855 within
                // 0.01, so the shape is symmetric about x ≈ 94.86.
                curveTo(87.53f, 163.84f, 88.68f, 163.0f, 89.99f, 163.0f)
                horizontalLineTo(99.74f)
                curveTo(101.05f, 163.0f, 102.21f, 163.84f, 102.55f, 165.03f)
                lineTo(107.76f, 183.42f)
                lineTo(109.19f, 188.47f)
                lineTo(109.41f, 189.27f)
                lineTo(110.79f, 194.15f)
                lineTo(110.83f, 194.32f)
                lineTo(112.21f, 199.21f)
                lineTo(112.62f, 200.61f)
                lineTo(114.05f, 205.66f)
                // lineTo lands at x 116.87, and the horizontalLineTo after it moves 0.01 back to
                // 116.86 so the close segment meets the start.
                lineTo(116.87f, 215.64f)
                horizontalLineTo(116.86f)
                close()
            }
            // This band runs from y 189.27 to 194.32, so it is 5.05 units tall. It is drawn twice:
            // here with a whiteColor fill and a 1.0 butt stroke, and again in the next path with a
            // 1.6 round stroke along the same lines. Both strokes are centered on the same edge, so
            // the wider one fully covers the narrower, and the border that shows is the 1.6 round
            // one.
            path(
                fill = SolidColor(whiteColor),
                stroke = SolidColor(borderColor),
                strokeLineWidth = 1.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // The band's corners lie on the tapered shape's sides, within 0.01 of the fill's
                // vertices: (78.89, 194.32) and (80.31, 189.27) on the left, (109.4, 189.27) and
                // (110.83, 194.32) on the right. The 0.17-unit steps between y 194.15 and 194.32
                // repeat the fill's matching vertices.
                moveTo(110.83f, 194.32f)
                horizontalLineTo(78.89f)
                lineTo(78.93f, 194.15f)
                lineTo(80.31f, 189.27f)
                horizontalLineTo(109.4f)
                lineTo(110.78f, 194.15f)
                lineTo(110.83f, 194.32f)
                close()
            }
            path(
                fill = SolidColor(transparentColor),
                stroke = SolidColor(borderColor),
                strokeLineWidth = 1.6f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // The band is 5.05 units tall, and this stroke reaches 0.8 inward from both its
                // top and bottom edges. So 1.6 of those 5.05 units are border, and about 3.45
                // units of whiteColor fill show between them.
                moveTo(110.83f, 194.32f)
                horizontalLineTo(78.89f)
                lineTo(78.93f, 194.15f)
                lineTo(80.31f, 189.27f)
                horizontalLineTo(109.4f)
                lineTo(110.78f, 194.15f)
                lineTo(110.83f, 194.32f)
                close()
            }
            // The second band runs from y 200.61 to 205.66, also 5.05 units tall, and follows the
            // same fill-then-wider-outline pattern as the first band.
            path(
                fill = SolidColor(whiteColor),
                stroke = SolidColor(borderColor),
                strokeLineWidth = 1.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(114.04f, 205.66f)
                // The bottom edge runs 38.37 units, from x 114.04 to 75.67, and the top 35.52
                // units, from 77.1 to 112.62. The top is narrower by the taper of the sides over
                // 5.05 units of height: 2 × 0.283 × 5.05 ≈ 2.86.
                horizontalLineTo(75.67f)
                lineTo(77.1f, 200.61f)
                horizontalLineTo(112.62f)
                lineTo(114.04f, 205.66f)
                close()
            }
            path(
                fill = SolidColor(transparentColor),
                stroke = SolidColor(borderColor),
                strokeLineWidth = 1.6f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // Unlike the first band, which has extra 0.17-unit steps at each side, this one
                // has just four corners, so its outline has four joins.
                moveTo(114.04f, 205.66f)
                horizontalLineTo(75.67f)
                lineTo(77.1f, 200.61f)
                horizontalLineTo(112.62f)
                lineTo(114.04f, 205.66f)
                close()
            }
            path(
                fill = SolidColor(transparentColor),
                stroke = SolidColor(borderColor),
                strokeLineWidth = 1.6f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // These are the same segments as the lightCyanColor bar. The outline comes after
                // the tapered shape's fill and both bands, so it lies over the base of the tapered
                // shape where the two meet at y 215.64.
                moveTo(120.99f, 215.64f)
                horizontalLineTo(68.49f)
                curveTo(66.56f, 215.64f, 65.0f, 217.11f, 65.0f, 218.92f)
                verticalLineTo(223.63f)
                curveTo(65.0f, 225.44f, 66.56f, 226.91f, 68.49f, 226.91f)
                horizontalLineTo(120.99f)
                curveTo(122.92f, 226.91f, 124.48f, 225.44f, 124.48f, 223.63f)
                verticalLineTo(218.92f)
                curveTo(124.48f, 217.11f, 122.92f, 215.64f, 120.99f, 215.64f)
                close()
            }
            // The outline of the tapered shape on the bar, added after both bands so its edge lies
            // over their ends. It drops some of the in-between side vertices, which lie on straight
            // lines and add no corners.
            path(
                fill = SolidColor(transparentColor),
                stroke = SolidColor(borderColor),
                strokeLineWidth = 1.6f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(116.86f, 215.64f)
                horizontalLineTo(72.85f)
                // This single lineTo replaces the fill's run through (75.68, 205.66) and (77.12,
                // 200.61). It moves 4.66 in x over 16.43 in y, about 0.284 per unit, the same
                // slope as the side, so the border stays straight.
                lineTo(77.51f, 199.21f)
                lineTo(78.94f, 194.15f)
                lineTo(80.54f, 188.47f)
                lineTo(81.99f, 183.42f)
                lineTo(87.19f, 165.03f)
                curveTo(87.53f, 163.84f, 88.68f, 163.0f, 89.99f, 163.0f)
                horizontalLineTo(99.74f)
                curveTo(101.05f, 163.0f, 102.21f, 163.84f, 102.55f, 165.03f)
                lineTo(107.76f, 183.42f)
                lineTo(109.19f, 188.47f)
                lineTo(110.8f, 194.15f)
                lineTo(112.23f, 199.21f)
                lineTo(116.88f, 215.64f)
                horizontalLineTo(116.86f)
                close()
            }
            // The last path added, so no later shape covers it. It sits inside the bar near its
            // left end, at x 67.26 to 73.15 and y 218.58 to 224.23. That keeps it clear of the
            // bar's outline, which reaches inward only to x 65.8 and y 216.44.
            path(
                fill = SolidColor(whiteColor),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(68.03f, 219.67f)
                curveTo(69.17f, 218.58f, 73.06f, 220.05f, 73.11f, 221.37f)
                curveTo(73.15f, 222.43f, 70.7f, 224.23f, 68.94f, 223.27f)
                curveTo(67.53f, 222.52f, 67.26f, 220.4f, 68.03f, 219.67f)
                close()
            }
        }.build()
    // Reading the map again, instead of returning the freshly built value, hands back the stored
    // instance. It is the same object any later call with these colors gets from the lookup at the
    // top.
    return imageCache[cacheKey]!!
}
