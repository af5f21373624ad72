/*
 * Builds a 320-by-320 vector illustration with the Compose ImageVector builder, painting every
 * shape in one of eight caller-supplied colors, and keeps each finished image in the file-level
 * map keyed by those colors. allSetUp first assembles the color key and returns a stored image on
 * a hit. Otherwise it adds filled and stroked paths in a fixed order, builds the vector, stores it
 * and returns it. Order is the layering rule: each path paints over every path added before it.
 * Closed fills come first, and border-colored outlines that retrace the same coordinates follow,
 * so the edges stay visible on top.
 */
package com.milavio.core.design_system.images

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Keyed by all eight colors, so images that differ in any color get their own entry. Entries are
 * never removed, so the map keeps one image for every distinct color combination passed in.
 */
private val imageCache = mutableMapOf<List<Color>, ImageVector>()

/**
 * Each parameter is one paint role rather than one shape: for example, whiteColor fills several
 * paths and borderColor both fills small slivers and strokes every outline. An omitted argument
 * takes its default, so allSetUp() and allSetUp(primaryColor = Color(0xFFFF0000)) produce equal
 * keys and share one cached image. The transparentColor role is used only as the fill of stroked
 * paths. With its default alpha of zero those fills draw nothing. An opaque value would also fill
 * the open stroked paths, because filling treats an open contour as closed by a straight line.
 */
fun allSetUp(
    primaryColor: Color = Color(0xFFFF0000),
    backColor: Color = Color(0xFFFFFF00),
    lightestColor: Color = Color(0xFF00FF00),
    whiteColor: Color = Color(0xFFFFFFFF),
    transparentColor: Color = Color(0x00000000),
    borderColor: Color = Color(0xFF0000FF),
    lightCyanColor: Color = Color(0xFFFF00FF),
    lightColor: Color = Color(0xFFFF5500)
): ImageVector {
    // The key is compared element by element and in this order, so swapping two roles makes a new
    // key. Passing primaryColor = yellow and backColor = red gives a different entry from the
    // defaults (red, yellow), even though the same two colors appear.
    val cacheKey = listOf(
        primaryColor, backColor, lightestColor, whiteColor,
        transparentColor, borderColor, lightCyanColor, lightColor
    )
    // A later call with the same eight colors already in the map returns the image built by the
    // first such call.
    if (imageCache.contains(cacheKey)) {
        // The non-null assertion holds because the map only ever receives non-null images at the
        // store step below, and nothing removes entries between the contains check and this read.
        return imageCache[cacheKey]!!
    }

    // Viewport and default size are both 320, so at the default size one viewport unit is one dp.
    // Drawn at 160.dp, every coordinate halves: the start point 314.26 lands at 157.13, and the
    // 1.6 stroke width used below becomes 0.8.
    val image = ImageVector.Builder(
        name = "AllSetUp",
        defaultWidth = 320.dp,
        defaultHeight = 320.dp,
        viewportWidth = 320f,
        viewportHeight = 320f
    ).apply {
        // This is the first path added, so it is the bottom layer that everything else covers. Its
        // curve endpoints run from x 2.19 to 316.68 and y 44.14 to 304.26, which fills most of the
        // viewport.
        path(
            fill = SolidColor(backColor)
        ) {
            // Each curveTo below takes two control points followed by an end point. The curve
            // starts wherever the previous command ended, so no command repeats its starting
            // coordinates.
            moveTo(314.26f, 149.59f)
            curveTo(306.52f, 171.92f, 285.96f, 170.67f, 256.39f, 207.17f)
            curveTo(253.99f, 210.13f, 252.16f, 212.55f, 251.08f, 214.02f)
            curveTo(237.23f, 232.75f, 232.49f, 246.2f, 227.67f, 257.4f)
            curveTo(227.35f, 258.16f, 227.01f, 258.9f, 226.69f, 259.63f)
            curveTo(225.2f, 262.95f, 223.65f, 266.08f, 221.78f, 269.11f)
            curveTo(203.76f, 298.21f, 164.6f, 303.5f, 162.73f, 303.72f)
            curveTo(160.98f, 303.94f, 159.19f, 304.09f, 157.39f, 304.18f)
            curveTo(156.84f, 304.22f, 156.28f, 304.25f, 155.73f, 304.26f)
            curveTo(132.98f, 305.11f, 107.3f, 297.16f, 92.35f, 279.29f)
            curveTo(86.42f, 272.2f, 84.52f, 266.33f, 82.2f, 261.03f)
            curveTo(81.81f, 260.13f, 81.41f, 259.25f, 80.97f, 258.39f)
            curveTo(79.05f, 254.56f, 76.48f, 250.96f, 71.42f, 247.3f)
            curveTo(56.44f, 236.5f, 47.43f, 245.24f, 28.37f, 233.92f)
            curveTo(25.05f, 231.96f, 11.73f, 223.63f, 5.39f, 209.87f)
            curveTo(5.11f, 209.25f, 4.84f, 208.65f, 4.6f, 208.02f)
            curveTo(3.42f, 205.05f, 2.55f, 201.86f, 2.19f, 198.44f)
            curveTo(1.89f, 195.57f, 1.71f, 190.51f, 3.65f, 183.82f)
            curveTo(11.1f, 158.12f, 35.43f, 158.24f, 54.55f, 134.46f)
            curveTo(77.1f, 106.4f, 68.37f, 74.96f, 94.67f, 55.94f)
            curveTo(99.54f, 52.41f, 104.48f, 50.13f, 105.14f, 49.83f)
            curveTo(113.87f, 45.84f, 122.5f, 44.42f, 130.0f, 44.18f)
            curveTo(130.69f, 44.15f, 131.37f, 44.14f, 132.04f, 44.14f)
            curveTo(139.91f, 44.11f, 146.38f, 45.31f, 150.15f, 46.06f)
            curveTo(183.66f, 52.66f, 183.63f, 72.54f, 217.98f, 84.72f)
            curveTo(244.51f, 94.11f, 280.19f, 94.92f, 299.64f, 104.25f)
            curveTo(300.08f, 104.47f, 300.52f, 104.68f, 300.95f, 104.9f)
            curveTo(303.92f, 106.44f, 306.45f, 108.21f, 308.47f, 110.26f)
            curveTo(310.27f, 112.11f, 311.63f, 114.1f, 311.63f, 114.1f)
            curveTo(314.34f, 118.06f, 315.77f, 122.46f, 316.42f, 126.77f)
            curveTo(316.54f, 127.47f, 316.63f, 128.17f, 316.68f, 128.85f)
            curveTo(317.7f, 139.21f, 314.59f, 148.59f, 314.24f, 149.58f)
            // This short line lands exactly on the moveTo point, so the close that follows adds a
            // zero-length segment, and the fill boundary has no visible straight chord.
            lineTo(314.26f, 149.59f)
            close()
        }
        // This path is added after the background, so it paints on top of it. It is a small closed
        // shape whose endpoints span x 202.48 to 249.24 near the top of the image.
        path(
            fill = SolidColor(lightestColor)
        ) {
            moveTo(209.11f, 70.31f)
            curveTo(206.06f, 66.44f, 202.48f, 58.93f, 205.25f, 55.74f)
            curveTo(211.69f, 48.32f, 250.73f, 66.45f, 249.24f, 73.58f)
            curveTo(248.06f, 79.19f, 220.4f, 84.65f, 209.11f, 70.31f)
            close()
        }
        path(
            fill = SolidColor(whiteColor)
        ) {
            // horizontalLineTo keeps the current y and changes only x, and verticalLineTo does the
            // opposite. That lets the straight edges of this rounded square be written with one
            // coordinate each.
            moveTo(194.18f, 106.39f)
            horizontalLineTo(123.1f)
            // The control points sit 18.27 units from the corner ends (123.1 − 104.83), and the
            // corner radius is 33.07 units (123.1 − 90.03). Their ratio, about 0.552, is the usual
            // cubic approximation of a quarter circle, so each corner is close to round.
            curveTo(104.83f, 106.39f, 90.03f, 121.2f, 90.03f, 139.47f)
            verticalLineTo(210.55f)
            curveTo(90.03f, 228.81f, 104.83f, 243.62f, 123.1f, 243.62f)
            horizontalLineTo(194.18f)
            curveTo(212.45f, 243.62f, 227.26f, 228.81f, 227.26f, 210.55f)
            verticalLineTo(139.47f)
            // The square spans 90.03 to 227.26 in both directions, making it 137.23 units on a
            // side with four equal corners of about 33 units.
            curveTo(227.26f, 121.2f, 212.45f, 106.39f, 194.18f, 106.39f)
            close()
        }
        // This second white square shares the left and bottom edges of the first. Its top edge
        // (113.14) and right edge (220.51) are pulled in by 6.75 units. Because both fills are
        // white, the two squares only become distinct through the two outlines added further down.
        path(
            fill = SolidColor(whiteColor)
        ) {
            moveTo(187.43f, 113.14f)
            horizontalLineTo(123.1f)
            // The corner geometry repeats the outer square's: the radius is 33.07 horizontally
            // (123.1 − 90.03) and 33.08 vertically (146.22 − 113.14). Only the start coordinates
            // move by 6.75.
            curveTo(104.83f, 113.14f, 90.03f, 127.95f, 90.03f, 146.22f)
            verticalLineTo(210.55f)
            curveTo(90.03f, 228.81f, 104.83f, 243.62f, 123.1f, 243.62f)
            horizontalLineTo(187.43f)
            curveTo(205.7f, 243.62f, 220.51f, 228.81f, 220.51f, 210.55f)
            verticalLineTo(146.22f)
            curveTo(220.51f, 127.95f, 205.7f, 113.14f, 187.43f, 113.14f)
            close()
        }
        // This lightestColor shape is painted over both white squares. It lies inside the outer
        // square, so it reads as shading on the white.
        path(
            fill = SolidColor(lightestColor)
        ) {
            moveTo(159.42f, 221.35f)
            curveTo(167.68f, 223.02f, 172.66f, 221.3f, 175.52f, 219.7f)
            curveTo(180.82f, 216.72f, 181.77f, 212.46f, 191.04f, 195.85f)
            curveTo(195.29f, 188.24f, 197.4f, 184.44f, 199.66f, 181.44f)
            curveTo(206.46f, 172.4f, 214.72f, 167.12f, 220.76f, 164.05f)
            curveTo(221.63f, 164.02f, 223.18f, 164.11f, 224.63f, 165.1f)
            // The curve ends exactly on x = 227.26, the outer square's right edge. The
            // verticalLineTo then runs up that edge from y 173.42 to 148.2, so this shading hugs
            // the square's side instead of crossing it.
            curveTo(226.99f, 166.7f, 228.05f, 170f, 227.26f, 173.42f)
            verticalLineTo(148.2f)
            curveTo(222.94f, 150.99f, 217.05f, 155.04f, 210.43f, 160.42f)
            curveTo(202.71f, 166.69f, 197.71f, 170.74f, 192.13f, 177.49f)
            curveTo(183.03f, 188.49f, 176.97f, 201.06f, 175.48f, 206.12f)
            curveTo(175.34f, 206.61f, 174.67f, 208.97f, 173.26f, 211.94f)
            curveTo(172.22f, 214.11f, 171.25f, 216.13f, 169.74f, 217.7f)
            curveTo(166.58f, 220.96f, 161.9f, 221.37f, 159.42f, 221.36f)
            // The preceding curve ends at y 221.36, 0.01 below the start. This step returns to the
            // starting y so that close joins almost on top of the start point.
            verticalLineTo(221.35f)
            close()
        }
        // A lightestColor highlight near the square's top-left corner, roughly x 98–135 and y
        // 121–155. It is drawn after the squares so it sits on the white.
        path(
            fill = SolidColor(lightestColor)
        ) {
            moveTo(98.78f, 139.81f)
            curveTo(99.07f, 137.17f, 99.54f, 132.82f, 102.35f, 128.87f)
            curveTo(106.66f, 122.83f, 113.42f, 122.05f, 118.84f, 121.42f)
            curveTo(124.73f, 120.74f, 134.09f, 121.15f, 134.89f, 124.65f)
            curveTo(135.28f, 126.38f, 133.48f, 128.26f, 132.66f, 129.12f)
            curveTo(128.44f, 133.55f, 123.6f, 132.2f, 119.06f, 133.6f)
            curveTo(107.6f, 137.12f, 105.47f, 155.78f, 101.44f, 154.71f)
            curveTo(98.76f, 154f, 98.18f, 145.24f, 98.77f, 139.81f)
            // This tiny step from x 98.77 to 98.78 puts the pen back on the moveTo point before
            // close.
            horizontalLineTo(98.78f)
            close()
        }
        // Another small lightestColor shape inside the top edge of the square. Its endpoints span
        // x 138.13 to 153.94 and y 122 to 129.84.
        path(
            fill = SolidColor(lightestColor)
        ) {
            moveTo(138.84f, 127.1f)
            curveTo(138.13f, 125.42f, 139.07f, 123.2f, 140.4f, 122f)
            curveTo(144.28f, 118.55f, 153.55f, 122f, 153.78f, 124.87f)
            curveTo(153.94f, 126.95f, 149.42f, 129.35f, 145.53f, 129.56f)
            curveTo(144.92f, 129.59f, 140f, 129.84f, 138.84f, 127.11f)
            verticalLineTo(127.1f)
            close()
        }
        // A lightestColor spot in the lower right of the square, about x 199–215 and y 181–206.
        path(
            fill = SolidColor(lightestColor)
        ) {
            moveTo(199.93f, 199.1f)
            curveTo(199.85f, 197.85f, 199.91f, 195.47f, 202.16f, 191.08f)
            curveTo(204.21f, 187.07f, 207.03f, 181.56f, 209.96f, 181.94f)
            curveTo(212.6f, 182.28f, 214.02f, 187.27f, 214.42f, 189.74f)
            curveTo(215.34f, 195.47f, 213.18f, 202.74f, 208.18f, 204.9f)
            curveTo(207.59f, 205.15f, 204.63f, 206.35f, 202.38f, 204.9f)
            curveTo(200.2f, 203.51f, 200.01f, 200.5f, 199.93f, 199.1f)
            close()
        }
        // The smallest lightestColor spot, about 8 units across around (195, 214). Like the
        // others, it is drawn before the border outlines so that strokes passing near it stay on
        // top.
        path(
            fill = SolidColor(lightestColor)
        ) {
            moveTo(192.35f, 217.16f)
            curveTo(190.92f, 214.69f, 193.07f, 210.62f, 195.47f, 210.47f)
            curveTo(197.02f, 210.38f, 198.58f, 211.93f, 199.04f, 213.59f)
            curveTo(199.62f, 215.71f, 198.51f, 218.42f, 196.36f, 218.93f)
            curveTo(194.79f, 219.3f, 193.08f, 218.42f, 192.35f, 217.15f)
            verticalLineTo(217.16f)
            close()
        }
        // This outline retraces the inner square with a 1.6-unit stroke centred on the path, so
        // 0.8 falls on each side. The inner and outer outlines are 6.75 units apart, which leaves
        // a 5.15-unit white band between the two strokes (6.75 − 1.6). Round caps and joins keep
        // the corners from showing miter points.
        path(
            fill = SolidColor(transparentColor),
            stroke = SolidColor(borderColor),
            strokeLineWidth = 1.6f,
            strokeLineCap = StrokeCap.Round,
            strokeLineJoin = StrokeJoin.Round
        ) {
            moveTo(187.43f, 113.14f)
            horizontalLineTo(123.1f)
            curveTo(104.83f, 113.14f, 90.03f, 127.95f, 90.03f, 146.22f)
            verticalLineTo(210.55f)
            curveTo(90.03f, 228.81f, 104.83f, 243.62f, 123.1f, 243.62f)
            horizontalLineTo(187.43f)
            curveTo(205.7f, 243.62f, 220.51f, 228.81f, 220.51f, 210.55f)
            verticalLineTo(146.22f)
            curveTo(220.51f, 127.95f, 205.7f, 113.14f, 187.43f, 113.14f)
            close()
        }
        // The outer square's outline uses the same coordinates as the first white fill. It is
        // added after all the lightestColor shading so the border stays unbroken on top of it.
        path(
            fill = SolidColor(transparentColor),
            stroke = SolidColor(borderColor),
            strokeLineWidth = 1.6f,
            strokeLineCap = StrokeCap.Round,
            strokeLineJoin = StrokeJoin.Round
        ) {
            moveTo(194.18f, 106.39f)
            horizontalLineTo(123.1f)
            curveTo(104.83f, 106.39f, 90.03f, 121.2f, 90.03f, 139.47f)
            verticalLineTo(210.55f)
            curveTo(90.03f, 228.81f, 104.83f, 243.62f, 123.1f, 243.62f)
            horizontalLineTo(194.18f)
            curveTo(212.45f, 243.62f, 227.26f, 228.81f, 227.26f, 210.55f)
            verticalLineTo(139.47f)
            curveTo(227.26f, 121.2f, 212.45f, 106.39f, 194.18f, 106.39f)
            close()
        }
        // A thin filled sliver in borderColor just inside the bottom-right corner, about x 208–218
        // and y 215–226. It adds a darker accent along the inner curve.
        path(
            fill = SolidColor(borderColor)
        ) {
            moveTo(217.84f, 215.56f)
            curveTo(217.34f, 215.58f, 217.15f, 216.14f, 216.95f, 216.52f)
            curveTo(216.68f, 217.04f, 216.41f, 217.55f, 216.11f, 218.05f)
            curveTo(215.5f, 219.07f, 214.8f, 220.03f, 213.99f, 220.9f)
            curveTo(213.17f, 221.77f, 212.3f, 222.51f, 211.38f, 223.22f)
            curveTo(210.91f, 223.58f, 210.39f, 223.86f, 209.93f, 224.22f)
            curveTo(209.47f, 224.58f, 208.81f, 224.75f, 208.44f, 225.19f)
            curveTo(208.18f, 225.49f, 208.36f, 225.94f, 208.76f, 225.97f)
            curveTo(209.36f, 226.02f, 210.03f, 225.57f, 210.59f, 225.37f)
            curveTo(211.2f, 225.17f, 211.82f, 224.74f, 212.34f, 224.38f)
            curveTo(213.4f, 223.65f, 214.36f, 222.77f, 215.19f, 221.78f)
            curveTo(216.02f, 220.8f, 216.74f, 219.74f, 217.32f, 218.58f)
            curveTo(217.6f, 218.01f, 217.85f, 217.42f, 218.03f, 216.81f)
            curveTo(218.09f, 216.61f, 218.37f, 215.54f, 217.85f, 215.56f)
            // This tiny step from 217.85 to 217.84 returns to the moveTo x before close.
            horizontalLineTo(217.84f)
            close()
        }
        // This primaryColor shape has no close call. Filling still treats it as closed by the
        // straight chord from its last point (151.42, 182.18) back to (149.23, 189.6). It is drawn
        // over the squares, so it covers the white and the shading where they overlap.
        path(
            fill = SolidColor(primaryColor)
        ) {
            moveTo(149.23f, 189.6f)
            curveTo(150.42f, 185.74f, 165.26f, 138.32f, 186.08f, 117.37f)
            curveTo(192.56f, 110.85f, 201.1f, 105.38f, 201.77f, 104.97f)
            curveTo(201.77f, 104.97f, 214.13f, 97.13f, 227.59f, 95.75f)
            curveTo(230.35f, 95.47f, 232.21f, 95.92f, 233.49f, 96.42f)
            curveTo(235.26f, 97.11f, 236.49f, 98.12f, 237.17f, 98.75f)
            curveTo(240.17f, 101.86f, 244.23f, 107f, 246.65f, 114.26f)
            curveTo(249.27f, 122.17f, 248.44f, 128.1f, 248.24f, 129.38f)
            curveTo(247.45f, 134.47f, 245.61f, 136.8f, 244.97f, 137.55f)
            curveTo(243.16f, 139.69f, 241.05f, 140.79f, 239.73f, 141.34f)
            curveTo(236.3f, 143.03f, 231.65f, 145.49f, 226.33f, 148.76f)
            curveTo(217.66f, 154.12f, 207.42f, 160.9f, 198.04f, 170.88f)
            curveTo(183.24f, 186.63f, 175.98f, 203.04f, 172.4f, 213.24f)
            curveTo(172.09f, 214.34f, 171.39f, 216.18f, 169.73f, 217.69f)
            curveTo(168.73f, 218.6f, 167.75f, 219.09f, 167f, 219.41f)
            // The second control point equals the end point, (149.21, 221.7), so the curve arrives
            // with no pull at its end and joins the next curve at the same spot.
            curveTo(159.57f, 222.56f, 149.21f, 221.7f, 149.21f, 221.7f)
            curveTo(144.67f, 221.33f, 142.4f, 221.14f, 140.74f, 220.07f)
            curveTo(137.64f, 218.07f, 137.27f, 215.36f, 134.27f, 208.54f)
            curveTo(133.7f, 207.24f, 130.7f, 200.5f, 127.18f, 195.2f)
            curveTo(125.29f, 192.34f, 122.16f, 188.27f, 117.11f, 184.02f)
            curveTo(115.81f, 183.13f, 113.77f, 181.41f, 112.88f, 178.68f)
            curveTo(111.2f, 173.57f, 114.73f, 168.66f, 117.22f, 165.2f)
            curveTo(119.5f, 162.03f, 122.11f, 158.4f, 126.38f, 157.82f)
            curveTo(128.46f, 157.54f, 130.79f, 157.99f, 134.05f, 159.96f)
            curveTo(143.53f, 165.68f, 149.21f, 177.17f, 151.42f, 182.18f)
        }
        // Three white highlights follow. Each is added after the primaryColor fill so it lands on
        // top of it.
        path(
            fill = SolidColor(whiteColor)
        ) {
            // This highlight sits on the left arm of the primary shape, about x 124–129 and y
            // 165–174.
            moveTo(124.49f, 166.05f)
            curveTo(124.67f, 165.89f, 125.87f, 164.84f, 127.16f, 165.16f)
            curveTo(128.74f, 165.55f, 129.26f, 167.67f, 129.24f, 168.87f)
            curveTo(129.22f, 170.94f, 127.56f, 172.92f, 125.08f, 173.92f)
            curveTo(125.33f, 173.07f, 125.63f, 171.73f, 125.52f, 170.06f)
            curveTo(125.41f, 168.27f, 124.87f, 166.87f, 124.47f, 166.05f)
            horizontalLineTo(124.49f)
            close()
        }
        // A longer white highlight along the lower part of the primary shape, about x 143–168 and
        // y 195–216.
        path(
            fill = SolidColor(whiteColor)
        ) {
            moveTo(143.65f, 211.37f)
            curveTo(144.5f, 207.92f, 151.47f, 209.83f, 156.13f, 204.98f)
            curveTo(157.43f, 203.64f, 159.08f, 201.22f, 161.19f, 198.15f)
            curveTo(162.2f, 196.66f, 163.05f, 195.36f, 164.61f, 195.03f)
            curveTo(165.99f, 194.74f, 167.76f, 195.23f, 168.32f, 196.36f)
            curveTo(168.87f, 197.46f, 168.07f, 198.71f, 166.39f, 201.57f)
            curveTo(161.99f, 209.02f, 162.61f, 208.62f, 161.48f, 209.9f)
            curveTo(159.92f, 211.66f, 157.73f, 214.13f, 154.05f, 215.24f)
            curveTo(150.8f, 216.24f, 145.67f, 216.4f, 144.09f, 213.76f)
            curveTo(143.96f, 213.54f, 143.35f, 212.53f, 143.65f, 211.38f)
            lineTo(143.65f, 211.37f)
            close()
        }
        // A round white dot, about 8 units across, centred near (169, 186).
        path(
            fill = SolidColor(whiteColor)
        ) {
            moveTo(165.94f, 186.7f)
            curveTo(165.92f, 184.13f, 168.99f, 181.75f, 171.15f, 182.54f)
            curveTo(172.92f, 183.19f, 173.98f, 185.96f, 172.94f, 188.04f)
            curveTo(172.14f, 189.61f, 170.15f, 190.76f, 168.33f, 190.11f)
            curveTo(166.84f, 189.59f, 165.96f, 188.06f, 165.95f, 186.69f)
            lineTo(165.94f, 186.7f)
            close()
        }
        // A borderColor sliver filled along the right end of the primary shape, about x 227–248
        // and y 117–140. It darkens that edge.
        path(
            fill = SolidColor(borderColor)
        ) {
            moveTo(227.92f, 139.75f)
            curveTo(228.85f, 139.18f, 235.2f, 135.4f, 238.91f, 135.88f)
            curveTo(239.36f, 135.95f, 240.29f, 136.05f, 240.99f, 136.78f)
            curveTo(242.15f, 137.95f, 241.86f, 139.86f, 241.78f, 140.28f)
            curveTo(242.87f, 139.61f, 244.48f, 138.42f, 245.76f, 136.47f)
            curveTo(246.86f, 134.8f, 247.45f, 132.98f, 247.82f, 129.72f)
            curveTo(248.15f, 126.85f, 248.34f, 122.54f, 247.48f, 117.19f)
            curveTo(247.13f, 118.6f, 246.57f, 120.64f, 245.66f, 123.03f)
            curveTo(244.64f, 125.73f, 243.93f, 127.63f, 242.46f, 129.57f)
            curveTo(241.7f, 130.58f, 240.69f, 131.66f, 237.19f, 134.1f)
            curveTo(234.97f, 135.64f, 231.86f, 137.65f, 227.9f, 139.75f)
            // This 0.02 step (227.9 to 227.92) puts the pen back on the start point before close.
            horizontalLineTo(227.92f)
            close()
        }
        // A small borderColor wedge near (136–146, 167–172), inside the primary shape's left arm.
        path(
            fill = SolidColor(borderColor)
        ) {
            moveTo(136.08f, 166.72f)
            curveTo(137.11f, 166.67f, 139.03f, 166.72f, 141.14f, 167.68f)
            curveTo(144.19f, 169.08f, 145.69f, 171.49f, 146.19f, 172.39f)
            curveTo(145.64f, 171.76f, 144.54f, 170.65f, 142.77f, 169.91f)
            curveTo(140.79f, 169.08f, 139.01f, 169.15f, 138.17f, 169.24f)
            curveTo(137.48f, 168.4f, 136.78f, 167.55f, 136.09f, 166.71f)
            lineTo(136.08f, 166.72f)
            close()
        }
        // Outline of the primaryColor fill using the same points. Because this path is also left
        // open, the stroke leaves the chord between (151.42, 182.18) and (149.23, 189.6) undrawn,
        // and round caps finish both ends.
        path(
            fill = SolidColor(transparentColor),
            stroke = SolidColor(borderColor),
            strokeLineWidth = 1.6f,
            strokeLineCap = StrokeCap.Round,
            strokeLineJoin = StrokeJoin.Round
        ) {
            moveTo(149.23f, 189.6f)
            curveTo(150.42f, 185.74f, 165.26f, 138.32f, 186.08f, 117.37f)
            curveTo(192.56f, 110.85f, 201.1f, 105.38f, 201.77f, 104.97f)
            curveTo(201.77f, 104.97f, 214.13f, 97.13f, 227.59f, 95.75f)
            curveTo(230.35f, 95.47f, 232.21f, 95.92f, 233.49f, 96.42f)
            curveTo(235.26f, 97.11f, 236.49f, 98.12f, 237.17f, 98.75f)
            curveTo(240.17f, 101.86f, 244.23f, 107f, 246.65f, 114.26f)
            curveTo(249.27f, 122.17f, 248.44f, 128.1f, 248.24f, 129.38f)
            curveTo(247.45f, 134.47f, 245.61f, 136.8f, 244.97f, 137.55f)
            curveTo(243.16f, 139.69f, 241.05f, 140.79f, 239.73f, 141.34f)
            curveTo(236.3f, 143.03f, 231.65f, 145.49f, 226.33f, 148.76f)
            curveTo(217.66f, 154.12f, 207.42f, 160.9f, 198.04f, 170.88f)
            curveTo(183.24f, 186.63f, 175.98f, 203.04f, 172.4f, 213.24f)
            curveTo(172.09f, 214.34f, 171.39f, 216.18f, 169.73f, 217.69f)
            curveTo(168.73f, 218.6f, 167.75f, 219.09f, 167f, 219.41f)
            curveTo(159.57f, 222.56f, 149.21f, 221.7f, 149.21f, 221.7f)
            curveTo(144.67f, 221.33f, 142.4f, 221.14f, 140.74f, 220.07f)
            curveTo(137.64f, 218.07f, 137.27f, 215.36f, 134.27f, 208.54f)
            curveTo(133.7f, 207.24f, 130.7f, 200.5f, 127.18f, 195.2f)
            curveTo(125.29f, 192.34f, 122.16f, 188.27f, 117.11f, 184.02f)
            curveTo(115.81f, 183.13f, 113.77f, 181.41f, 112.88f, 178.68f)
            curveTo(111.2f, 173.57f, 114.73f, 168.66f, 117.22f, 165.2f)
            curveTo(119.5f, 162.03f, 122.11f, 158.4f, 126.38f, 157.82f)
            curveTo(128.46f, 157.54f, 130.79f, 157.99f, 134.05f, 159.96f)
            curveTo(143.53f, 165.68f, 149.21f, 177.17f, 151.42f, 182.18f)
        }
        // An open stroke with no close. With the default transparentColor, only the line shows. It
        // runs from (120.28, 161.32) to (149.59, 192.49) across the primary shape.
        path(
            fill = SolidColor(transparentColor),
            stroke = SolidColor(borderColor),
            strokeLineWidth = 1.6f,
            strokeLineCap = StrokeCap.Round,
            strokeLineJoin = StrokeJoin.Round
        ) {
            moveTo(120.28f, 161.32f)
            curveTo(121.56f, 160.7f, 123.87f, 159.81f, 126.6f, 160.23f)
            curveTo(127.9f, 160.43f, 130.23f, 161.07f, 134.24f, 165.19f)
            curveTo(138.09f, 169.15f, 140.21f, 172.97f, 140.98f, 174.37f)
            curveTo(143.4f, 178.8f, 146.47f, 184.87f, 149.59f, 192.49f)
        }
        // Another open stroke, from (155.27, 221.73) up to (244.15, 108.38). It follows the inner
        // side of the primary shape at a small offset from its outline.
        path(
            fill = SolidColor(transparentColor),
            stroke = SolidColor(borderColor),
            strokeLineWidth = 1.6f,
            strokeLineCap = StrokeCap.Round,
            strokeLineJoin = StrokeJoin.Round
        ) {
            moveTo(155.27f, 221.73f)
            curveTo(156.52f, 221.53f, 159.82f, 220.85f, 162.68f, 218.06f)
            curveTo(164.79f, 216.01f, 165.7f, 213.77f, 166.1f, 212.56f)
            curveTo(170.6f, 201.27f, 175.73f, 192.15f, 180.22f, 185.22f)
            curveTo(184.67f, 178.34f, 193.11f, 165.54f, 208.16f, 152.97f)
            curveTo(217.33f, 145.29f, 226.19f, 140.04f, 233.27f, 136.48f)
            curveTo(235.06f, 135.63f, 237.65f, 134.16f, 240.19f, 131.65f)
            curveTo(241.38f, 130.47f, 244.0f, 127.82f, 245.42f, 123.96f)
            curveTo(248.05f, 116.86f, 244.98f, 110.09f, 244.15f, 108.38f)
        }
        // The lightCyanColor shape on the upper left alternates straight edges with curved
        // corners. Its four lineTo edges each run about 10 units, and the corners bend between
        // them, giving a tilted rounded square about x 25–63 and y 68–106.
        path(
            fill = SolidColor(lightCyanColor)
        ) {
            // This start point is also the final curve's end point, so close adds no visible
            // segment.
            moveTo(38.81f, 71.49f)
            lineTo(30.63f, 77.65f)
            curveTo(25.95f, 81.18f, 25.02f, 87.83f, 28.55f, 92.51f)
            lineTo(34.71f, 100.69f)
            curveTo(38.24f, 105.38f, 44.89f, 106.31f, 49.57f, 102.78f)
            lineTo(57.75f, 96.62f)
            curveTo(62.43f, 93.09f, 63.37f, 86.44f, 59.84f, 81.76f)
            lineTo(53.68f, 73.58f)
            curveTo(50.15f, 68.89f, 43.5f, 67.96f, 38.81f, 71.49f)
            close()
        }
        // A white highlight across the upper part of the cyan shape, drawn after it so it paints
        // on top.
        path(
            fill = SolidColor(whiteColor)
        ) {
            moveTo(35.77f, 78.36f)
            curveTo(37.4f, 75.03f, 41.89f, 73.34f, 45.73f, 73.76f)
            curveTo(50.17f, 74.24f, 52.67f, 77.44f, 53.16f, 78.07f)
            curveTo(53.87f, 78.99f, 55.28f, 80.79f, 54.65f, 82.09f)
            curveTo(54.03f, 83.33f, 51.72f, 83.75f, 50.04f, 83.13f)
            curveTo(47.64f, 82.25f, 47.84f, 79.73f, 45.88f, 79.27f)
            curveTo(44.73f, 79f, 44.25f, 79.77f, 40.23f, 81.65f)
            curveTo(36.5f, 83.39f, 35.91f, 83.19f, 35.63f, 82.98f)
            curveTo(34.69f, 82.3f, 34.99f, 79.98f, 35.78f, 78.38f)
            lineTo(35.77f, 78.36f)
            close()
        }
        // A small white dot, about 4 units across, near (55, 85) on the cyan shape's right side.
        path(
            fill = SolidColor(whiteColor)
        ) {
            moveTo(53.15f, 85.5f)
            curveTo(53.12f, 84.37f, 54.17f, 83.29f, 55.38f, 83.42f)
            curveTo(56.47f, 83.54f, 57.29f, 84.59f, 57.16f, 85.65f)
            curveTo(57f, 86.89f, 55.6f, 87.64f, 54.49f, 87.28f)
            curveTo(53.74f, 87.04f, 53.17f, 86.3f, 53.15f, 85.5f)
            close()
        }
        // This outline retraces the cyan shape point for point, with the same stroke settings as
        // the other borders.
        path(
            fill = SolidColor(transparentColor),
            stroke = SolidColor(borderColor),
            strokeLineWidth = 1.6f,
            strokeLineCap = StrokeCap.Round,
            strokeLineJoin = StrokeJoin.Round
        ) {
            moveTo(38.81f, 71.49f)
            lineTo(30.63f, 77.65f)
            curveTo(25.95f, 81.18f, 25.02f, 87.83f, 28.55f, 92.51f)
            lineTo(34.71f, 100.69f)
            curveTo(38.24f, 105.38f, 44.89f, 106.31f, 49.57f, 102.78f)
            lineTo(57.75f, 96.62f)
            curveTo(62.43f, 93.09f, 63.37f, 86.44f, 59.84f, 81.76f)
            lineTo(53.68f, 73.58f)
            curveTo(50.15f, 68.89f, 43.5f, 67.96f, 38.81f, 71.49f)
            close()
        }
        // A second, inset outline that is left open. It starts at (32.86, 90.17), goes around the
        // upper corners and stops at (55.12, 92.58). The gap toward the bottom is covered by the
        // two short strokes that follow.
        path(
            fill = SolidColor(transparentColor),
            stroke = SolidColor(borderColor),
            strokeLineWidth = 1.6f,
            strokeLineCap = StrokeCap.Round,
            strokeLineJoin = StrokeJoin.Round
        ) {
            moveTo(32.86f, 90.17f)
            // The second control point equals the end point (30.88, 87.55), so this curve flattens
            // into the corner before the next curve begins.
            curveTo(31.75f, 88.71f, 30.88f, 87.55f, 30.88f, 87.55f)
            curveTo(28.21f, 84.01f, 28.92f, 78.98f, 32.47f, 76.3f)
            lineTo(40.9f, 69.95f)
            curveTo(44.44f, 67.28f, 49.48f, 67.98f, 52.16f, 71.53f)
            lineTo(58.51f, 79.97f)
            curveTo(61.18f, 83.51f, 60.47f, 88.55f, 56.92f, 91.22f)
            lineTo(55.12f, 92.58f)
        }
        // This short stroke picks up near where the inset outline stopped and continues it along
        // the lower edge to (38.11, 96.97).
        path(
            fill = SolidColor(transparentColor),
            stroke = SolidColor(borderColor),
            strokeLineWidth = 1.6f,
            strokeLineCap = StrokeCap.Round,
            strokeLineJoin = StrokeJoin.Round
        ) {
            moveTo(52.76f, 94.34f)
            curveTo(50.63f, 95.95f, 48.48f, 97.56f, 48.48f, 97.56f)
            curveTo(45.29f, 99.96f, 40.9f, 99.63f, 38.11f, 96.97f)
        }
        // The last fragment of the inset line is a short curve from (36.63, 95.23) to (35.3,
        // 93.45). It sits in the remaining gap at the lower-left.
        path(
            fill = SolidColor(transparentColor),
            stroke = SolidColor(borderColor),
            strokeLineWidth = 1.6f,
            strokeLineCap = StrokeCap.Round,
            strokeLineJoin = StrokeJoin.Round
        ) {
            moveTo(36.63f, 95.23f)
            curveTo(36.36f, 94.88f, 35.88f, 94.23f, 35.3f, 93.45f)
        }
        // This small lightestColor triangle, spanning x 93.63–96.26 and y 217.39–218.8, uses the
        // same edges as the third subpath of the lightColor shape below.
        path(
            fill = SolidColor(lightestColor)
        ) {
            moveTo(96.26f, 217.39f)
            curveTo(95.54f, 217.87f, 94.73f, 218.34f, 93.8f, 218.8f)
            lineTo(93.63f, 217.57f)
            lineTo(96.26f, 217.39f)
            close()
        }
        // This path repeats the previous triangle's coordinates and color exactly, so it paints
        // over the same pixels.
        path(
            fill = SolidColor(lightestColor)
        ) {
            moveTo(96.26f, 217.39f)
            curveTo(95.54f, 217.87f, 94.73f, 218.34f, 93.8f, 218.8f)
            lineTo(93.63f, 217.57f)
            lineTo(96.26f, 217.39f)
            close()
        }
        // A thin sliver closed by a straight chord from (65.64, 180.13) back to (67.8, 189.69).
        // Its coordinates match the second subpath of the lightColor shape.
        path(
            fill = SolidColor(lightestColor)
        ) {
            moveTo(67.8f, 189.69f)
            curveTo(67.3f, 188.63f, 66.79f, 187.37f, 66.41f, 185.93f)
            curveTo(65.78f, 183.57f, 65.64f, 181.55f, 65.64f, 180.13f)
            lineTo(67.8f, 189.69f)
            close()
        }
        // A sliver under one unit wide around (86.14–86.43, 161.92–164.08), at the small detour in
        // the lightColor outline.
        path(
            fill = SolidColor(lightestColor)
        ) {
            moveTo(86.43f, 164.08f)
            lineTo(86.14f, 162.04f)
            curveTo(86.14f, 162.04f, 86.18f, 161.96f, 86.2f, 161.92f)
            curveTo(86.3f, 162.6f, 86.38f, 163.32f, 86.43f, 164.08f)
            close()
        }
        // The same three points as the previous sliver, in a different order, so it fills the same
        // small region.
        path(
            fill = SolidColor(lightestColor)
        ) {
            moveTo(86.2f, 161.92f)
            curveTo(86.3f, 162.6f, 86.38f, 163.32f, 86.43f, 164.08f)
            lineTo(86.14f, 162.04f)
            curveTo(86.14f, 162.04f, 86.18f, 161.96f, 86.2f, 161.92f)
            close()
        }
        // This path has three closed subpaths, started by each moveTo, that share one fill.
        // Compose applies the path's default fill type to them together rather than treating each
        // as a separate layer.
        path(
            fill = SolidColor(lightColor)
        ) {
            moveTo(124.19f, 166.79f)
            curveTo(122.59f, 165.2f, 119.93f, 164.98f, 118.1f, 165.38f)
            curveTo(116.36f, 165.76f, 115.21f, 166.83f, 112.97f, 168.95f)
            curveTo(109.58f, 172.17f, 109.49f, 173.35f, 106.43f, 175.71f)
            curveTo(106.43f, 175.71f, 104.81f, 176.96f, 102.35f, 178.09f)
            curveTo(100.52f, 178.92f, 98.93f, 179.62f, 98.18f, 178.98f)
            curveTo(98.04f, 178.86f, 97.63f, 178.44f, 97.96f, 176.23f)
            curveTo(98.38f, 173.36f, 99.45f, 171.4f, 99.45f, 171.4f)
            curveTo(101.4f, 167.79f, 102.95f, 166.28f, 104.28f, 164.19f)
            curveTo(107.17f, 159.64f, 107.37f, 154.91f, 107.47f, 152.68f)
            curveTo(107.6f, 149.6f, 107.76f, 146.05f, 105.54f, 142.65f)
            curveTo(105.03f, 141.87f, 102.41f, 137.85f, 98.63f, 137.96f)
            curveTo(98.34f, 137.97f, 97.09f, 138.03f, 95.65f, 138.93f)
            curveTo(92.2f, 141.09f, 91.96f, 145.49f, 90.46f, 151.04f)
            // These curves make a small detour between (86.21, 161.92), (86.43, 164.08) and
            // (86.14, 162.04) before the outline resumes at 161.45. The same points appear in the
            // slivers added just above.
            curveTo(89.74f, 153.71f, 88.48f, 157.48f, 86.21f, 161.92f)
            curveTo(86.3f, 162.6f, 86.38f, 163.32f, 86.43f, 164.08f)
            lineTo(86.14f, 162.04f)
            curveTo(86.14f, 162.04f, 86.18f, 161.96f, 86.21f, 161.92f)
            curveTo(86.18f, 161.76f, 86.16f, 161.6f, 86.14f, 161.45f)
            curveTo(86.5f, 160.68f, 86.92f, 159.62f, 87.26f, 158.32f)
            curveTo(87.58f, 157.13f, 88.51f, 153.16f, 87.41f, 148.45f)
            curveTo(87.07f, 146.99f, 85.36f, 139.68f, 78.86f, 136.26f)
            curveTo(77.22f, 135.38f, 73.42f, 133.39f, 70.02f, 135.14f)
            curveTo(67.45f, 136.47f, 66.12f, 139.44f, 66.01f, 141.82f)
            curveTo(65.91f, 143.83f, 66.71f, 144.09f, 68.02f, 148.45f)
            curveTo(68.59f, 150.36f, 69.36f, 152.99f, 69.5f, 156.17f)
            curveTo(69.61f, 158.7f, 69.3f, 160.98f, 68.83f, 162.93f)
            // A straight step of about 0.4 units to (69.15, 163.18). The outline then swings left
            // and down around the lower body.
            lineTo(69.15f, 163.18f)
            curveTo(64.96f, 163.22f, 61.81f, 166.19f, 60.06f, 167.88f)
            curveTo(56.05f, 171.75f, 54.56f, 176.07f, 53.15f, 180.24f)
            curveTo(50.29f, 188.77f, 50.62f, 195.85f, 50.81f, 199.19f)
            curveTo(51.01f, 202.56f, 51.26f, 206.46f, 53.15f, 211.12f)
            curveTo(54.33f, 213.99f, 55.57f, 216.93f, 58.62f, 219.48f)
            curveTo(58.78f, 219.61f, 58.94f, 219.74f, 59.1f, 219.87f)
            lineTo(58.43f, 229.36f)
            curveTo(58.37f, 229.58f, 58.27f, 230.04f, 58.27f, 230.63f)
            curveTo(58.27f, 231.18f, 58.36f, 231.85f, 58.65f, 232.56f)
            curveTo(59.2f, 233.85f, 60.13f, 234.53f, 60.51f, 234.78f)
            curveTo(61.74f, 235.46f, 63.66f, 236.39f, 66.16f, 237.09f)
            curveTo(73.69f, 239.2f, 80.28f, 237.43f, 84.44f, 236.27f)
            curveTo(86.79f, 235.62f, 90.12f, 234.47f, 93.88f, 232.42f)
            curveTo(94.26f, 232.18f, 95.24f, 231.49f, 95.81f, 230.16f)
            curveTo(96.3f, 229f, 96.21f, 227.95f, 96.14f, 227.51f)
            // The three y steps are almost equal: 227.51 to 224.13 to 220.76 to 217.39 is 3.38,
            // 3.37 and 3.37. With control points at thirds of a straight line, a cubic is itself
            // straight, so this is effectively a vertical line at x ≈ 96.2.
            curveTo(96.19f, 224.13f, 96.23f, 220.76f, 96.27f, 217.39f)
            curveTo(98.75f, 215.7f, 99.98f, 213.91f, 100.64f, 212.49f)
            curveTo(101.53f, 210.56f, 101.8f, 208.28f, 102.35f, 203.73f)
            curveTo(102.72f, 200.61f, 102.7f, 198.97f, 103.91f, 196.89f)
            curveTo(104.74f, 195.44f, 105.79f, 194.45f, 106.58f, 193.7f)
            curveTo(108.76f, 191.63f, 110.88f, 190.59f, 111.48f, 190.27f)
            curveTo(112.29f, 189.86f, 121.32f, 185.09f, 124.41f, 177.04f)
            curveTo(124.82f, 176.01f, 127.2f, 169.8f, 124.19f, 166.79f)
            // The last curve ends at the start point (124.19, 166.79), so this close adds no
            // chord.
            close()
            // The second subpath repeats the thin sliver's coordinates inside the same fill.
            moveTo(67.8f, 189.69f)
            curveTo(67.3f, 188.63f, 66.79f, 187.37f, 66.41f, 185.93f)
            curveTo(65.78f, 183.57f, 65.64f, 181.55f, 65.64f, 180.13f)
            lineTo(67.8f, 189.69f)
            close()
            // The third subpath traces the small triangle at x 93.63–96.26, this time starting
            // from (93.8, 218.8) instead of (96.26, 217.39).
            moveTo(93.8f, 218.8f)
            lineTo(93.63f, 217.57f)
            lineTo(96.26f, 217.39f)
            curveTo(95.54f, 217.87f, 94.73f, 218.34f, 93.8f, 218.8f)
            close()
        }
        // The lightColor shape is outlined in pieces rather than as one closed stroke. This open
        // piece runs from (65.63, 180.13) over the lower left and stops at (75.21, 222.61).
        path(
            fill = SolidColor(transparentColor),
            stroke = SolidColor(borderColor),
            strokeLineWidth = 1.6f,
            strokeLineCap = StrokeCap.Round,
            strokeLineJoin = StrokeJoin.Round
        ) {
            moveTo(65.63f, 180.13f)
            curveTo(65.63f, 181.55f, 65.78f, 183.58f, 66.41f, 185.93f)
            curveTo(67.53f, 190.05f, 69.5f, 192.74f, 70.09f, 193.51f)
            curveTo(71.49f, 195.33f, 72.79f, 197.02f, 75.22f, 198.09f)
            curveTo(76.05f, 198.45f, 78.48f, 199.47f, 81.46f, 198.76f)
            curveTo(82.37f, 198.54f, 85.3f, 197.84f, 86.7f, 195.19f)
            curveTo(87.79f, 193.13f, 87.36f, 191.02f, 87.14f, 189.95f)
            curveTo(86.69f, 187.74f, 85.78f, 187.19f, 84.46f, 184.5f)
            curveTo(83.66f, 182.86f, 83.86f, 182.79f, 82.23f, 177.7f)
            curveTo(80.82f, 173.27f, 80.12f, 171.07f, 79.33f, 169.78f)
            curveTo(78.42f, 168.3f, 76.79f, 165.69f, 73.54f, 164.2f)
            curveTo(72.93f, 163.93f, 71.44f, 163.27f, 69.52f, 163.2f)
            curveTo(65.13f, 163.05f, 61.84f, 166.15f, 60.05f, 167.88f)
            curveTo(56.04f, 171.77f, 54.54f, 176.09f, 53.14f, 180.25f)
            curveTo(50.28f, 188.78f, 50.61f, 195.86f, 50.8f, 199.2f)
            curveTo(51.0f, 202.57f, 51.25f, 206.48f, 53.14f, 211.13f)
            curveTo(54.32f, 214f, 55.55f, 216.94f, 58.6f, 219.49f)
            curveTo(62.19f, 222.5f, 66.22f, 223.22f, 68.41f, 223.39f)
            // Ending the stroke here, with a round cap, leaves the lower-left edge of the fill
            // without a border beyond this point.
            curveTo(71.36f, 223.62f, 73.76f, 223.07f, 75.21f, 222.61f)
        }
        // An open interior stroke from (65.04, 207.44) to (76.54, 217.36) that draws a detail line
        // across the lightColor fill.
        path(
            fill = SolidColor(transparentColor),
            stroke = SolidColor(borderColor),
            strokeLineWidth = 1.6f,
            strokeLineCap = StrokeCap.Round,
            strokeLineJoin = StrokeJoin.Round
        ) {
            moveTo(65.04f, 207.44f)
            curveTo(67.19f, 204.81f, 69.39f, 203.19f, 70.91f, 202.23f)
            curveTo(72.45f, 201.27f, 77.52f, 198.35f, 84.14f, 198.74f)
            curveTo(85.99f, 198.85f, 87.88f, 198.98f, 89.86f, 200.23f)
            curveTo(90.4f, 200.57f, 93.42f, 202.54f, 93.94f, 206.1f)
            curveTo(94.04f, 206.77f, 94.4f, 209.24f, 92.9f, 210.63f)
            curveTo(92.15f, 211.31f, 91.27f, 211.45f, 90.38f, 211.58f)
            curveTo(87.95f, 211.93f, 86.65f, 211.1f, 85.27f, 211.02f)
            curveTo(83.76f, 210.93f, 81.49f, 211.71f, 78.47f, 215.99f)
            curveTo(78.34f, 216.21f, 78.1f, 216.54f, 77.69f, 216.84f)
            curveTo(77.24f, 217.17f, 76.8f, 217.3f, 76.54f, 217.36f)
        }
        // Three short strokes follow, each only a few units long, placed between about (60, 182)
        // and (67.6, 194.8) on the left part of the fill.
        path(
            fill = SolidColor(transparentColor),
            stroke = SolidColor(borderColor),
            strokeLineWidth = 1.6f,
            strokeLineCap = StrokeCap.Round,
            strokeLineJoin = StrokeJoin.Round
        ) {
            moveTo(62.4f, 182.21f)
            curveTo(62.54f, 182.73f, 62.97f, 184.08f, 64.26f, 185.15f)
            curveTo(65.09f, 185.84f, 65.94f, 186.13f, 66.45f, 186.26f)
        }
        path(
            fill = SolidColor(transparentColor),
            stroke = SolidColor(borderColor),
            strokeLineWidth = 1.6f,
            strokeLineCap = StrokeCap.Round,
            strokeLineJoin = StrokeJoin.Round
        ) {
            moveTo(60.21f, 186.63f)
            curveTo(60.54f, 186.87f, 61.78f, 187.69f, 63.48f, 187.53f)
            curveTo(64.72f, 187.41f, 65.57f, 186.83f, 65.93f, 186.56f)
        }
        path(
            fill = SolidColor(transparentColor),
            stroke = SolidColor(borderColor),
            strokeLineWidth = 1.6f,
            strokeLineCap = StrokeCap.Round,
            strokeLineJoin = StrokeJoin.Round
        ) {
            moveTo(61.92f, 194.81f)
            curveTo(62.62f, 194.64f, 63.68f, 194.28f, 64.74f, 193.48f)
            curveTo(66.7f, 191.98f, 67.37f, 189.95f, 67.57f, 189.2f)
        }
        // An open stroke of about 22 units from (82.13, 176.23) to (102.5, 187.46) across the
        // middle of the fill.
        path(
            fill = SolidColor(transparentColor),
            stroke = SolidColor(borderColor),
            strokeLineWidth = 1.6f,
            strokeLineCap = StrokeCap.Round,
            strokeLineJoin = StrokeJoin.Round
        ) {
            moveTo(82.13f, 176.23f)
            curveTo(83.58f, 176.26f, 85.65f, 176.42f, 88.08f, 177.04f)
            curveTo(89.91f, 177.51f, 94.16f, 178.66f, 98.18f, 182.25f)
            curveTo(99.36f, 183.29f, 101.0f, 184.98f, 102.5f, 187.46f)
        }
        // This stroke follows the fill's top-left outline points from (68.83, 162.93). At 161.45
        // it carries on past the point where the fill turns. It continues down to (85.55, 176.01)
        // and becomes an interior line.
        path(
            fill = SolidColor(transparentColor),
            stroke = SolidColor(borderColor),
            strokeLineWidth = 1.6f,
            strokeLineCap = StrokeCap.Round,
            strokeLineJoin = StrokeJoin.Round
        ) {
            moveTo(68.83f, 162.93f)
            curveTo(69.3f, 160.98f, 69.61f, 158.7f, 69.5f, 156.17f)
            curveTo(69.36f, 152.99f, 68.59f, 150.36f, 68.02f, 148.45f)
            curveTo(66.72f, 144.1f, 65.91f, 143.83f, 66.01f, 141.83f)
            curveTo(66.13f, 139.44f, 67.45f, 136.48f, 70.02f, 135.14f)
            curveTo(73.43f, 133.39f, 77.22f, 135.38f, 78.86f, 136.26f)
            curveTo(85.35f, 139.68f, 87.07f, 146.99f, 87.41f, 148.45f)
            curveTo(88.51f, 153.16f, 87.58f, 157.14f, 87.26f, 158.32f)
            curveTo(86.92f, 159.63f, 86.49f, 160.68f, 86.15f, 161.45f)
            // From here the stroke leaves the fill's outline and runs down inside the shape to y
            // 176.01.
            curveTo(86.42f, 163.37f, 86.59f, 165.65f, 86.52f, 168.21f)
            curveTo(86.44f, 171.23f, 86.02f, 173.86f, 85.55f, 176.01f)
        }
        // This stroke begins at (86.14, 162.04), the small detour point. It follows the fill's
        // right-hand outline around to (93.8, 218.82), so together with the previous stroke it
        // borders the top of the lightColor shape.
        path(
            fill = SolidColor(transparentColor),
            stroke = SolidColor(borderColor),
            strokeLineWidth = 1.6f,
            strokeLineCap = StrokeCap.Round,
            strokeLineJoin = StrokeJoin.Round
        ) {
            moveTo(86.14f, 162.04f)
            curveTo(88.46f, 157.55f, 89.73f, 153.73f, 90.46f, 151.04f)
            curveTo(91.96f, 145.49f, 92.2f, 141.1f, 95.66f, 138.93f)
            curveTo(97.09f, 138.04f, 98.35f, 137.98f, 98.63f, 137.97f)
            curveTo(102.4f, 137.85f, 105.04f, 141.88f, 105.54f, 142.66f)
            curveTo(107.76f, 146.06f, 107.61f, 149.61f, 107.48f, 152.69f)
            curveTo(107.38f, 154.92f, 107.18f, 159.65f, 104.28f, 164.2f)
            curveTo(102.96f, 166.29f, 101.41f, 167.8f, 99.46f, 171.42f)
            curveTo(99.46f, 171.42f, 98.39f, 173.37f, 97.97f, 176.24f)
            curveTo(97.65f, 178.45f, 98.05f, 178.87f, 98.19f, 178.99f)
            curveTo(98.94f, 179.63f, 100.53f, 178.93f, 102.36f, 178.1f)
            curveTo(104.82f, 176.97f, 106.44f, 175.72f, 106.44f, 175.72f)
            curveTo(109.5f, 173.35f, 109.59f, 172.18f, 112.98f, 168.96f)
            curveTo(115.21f, 166.84f, 116.37f, 165.77f, 118.1f, 165.39f)
            curveTo(119.94f, 164.99f, 122.6f, 165.2f, 124.19f, 166.8f)
            curveTo(127.2f, 169.81f, 124.82f, 176.02f, 124.41f, 177.05f)
            curveTo(121.32f, 185.1f, 112.29f, 189.87f, 111.48f, 190.29f)
            curveTo(110.88f, 190.6f, 108.76f, 191.64f, 106.58f, 193.71f)
            curveTo(105.78f, 194.46f, 104.74f, 195.45f, 103.9f, 196.91f)
            curveTo(102.7f, 198.99f, 102.71f, 200.63f, 102.33f, 203.74f)
            curveTo(101.79f, 208.29f, 101.52f, 210.57f, 100.63f, 212.5f)
            // The stroke stops at the corner of the small triangle, which ties it to the lower
            // outline added last.
            curveTo(99.79f, 214.33f, 98.01f, 216.77f, 93.8f, 218.82f)
        }

        // Two short accent strokes: one from (87.31, 193.35) to (92.69, 196.66), and one from
        // (77.23, 226.83) to (82.42, 225.04).
        path(
            fill = SolidColor(transparentColor),
            stroke = SolidColor(borderColor),
            strokeLineWidth = 1.6f,
            strokeLineCap = StrokeCap.Round,
            strokeLineJoin = StrokeJoin.Round
        ) {
            moveTo(87.31f, 193.35f)
            curveTo(88.3f, 193.62f, 89.76f, 194.14f, 91.19f, 195.25f)
            curveTo(91.8f, 195.72f, 92.29f, 196.21f, 92.69f, 196.66f)
        }
        path(
            fill = SolidColor(transparentColor),
            stroke = SolidColor(borderColor),
            strokeLineWidth = 1.6f,
            strokeLineCap = StrokeCap.Round,
            strokeLineJoin = StrokeJoin.Round
        ) {
            moveTo(77.23f, 226.83f)
            curveTo(77.85f, 226.85f, 78.77f, 226.8f, 79.83f, 226.46f)
            curveTo(81.04f, 226.07f, 81.91f, 225.46f, 82.42f, 225.04f)
        }
        path(
            fill = SolidColor(transparentColor),
            stroke = SolidColor(borderColor),
            strokeLineWidth = 1.6f,
            strokeLineCap = StrokeCap.Round,
            strokeLineJoin = StrokeJoin.Round
        ) {
            // This open stroke retraces the fill's bottom edge from (59.1, 219.86) to (96.27,
            // 217.38), using the same near-straight last curve. It is the final path, so the
            // bottom border paints over everything beneath it.
            moveTo(59.1f, 219.86f)
            lineTo(58.43f, 229.35f)
            curveTo(58.32f, 229.77f, 58.04f, 231.07f, 58.65f, 232.55f)
            curveTo(59.19f, 233.84f, 60.13f, 234.53f, 60.51f, 234.77f)
            curveTo(61.73f, 235.45f, 63.66f, 236.38f, 66.15f, 237.08f)
            curveTo(73.68f, 239.19f, 80.27f, 237.43f, 84.43f, 236.27f)
            curveTo(86.78f, 235.61f, 90.11f, 234.47f, 93.88f, 232.42f)
            curveTo(94.25f, 232.18f, 95.23f, 231.49f, 95.8f, 230.16f)
            curveTo(96.29f, 229f, 96.2f, 227.95f, 96.14f, 227.5f)
            curveTo(96.18f, 224.13f, 96.23f, 220.75f, 96.27f, 217.38f)
        }
    }.build()

    // Storing the image under the key makes any later call with the same eight colors skip the
    // whole builder and reuse this instance.
    imageCache[cacheKey] = image
    // Reading back from the map returns the same instance that was just stored, so this call and
    // every later hit with these colors get the same object.
    return imageCache[cacheKey]!!
}
