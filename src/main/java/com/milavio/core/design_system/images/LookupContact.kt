/*
 * Produces a 320×320 ImageVector illustration painted in nine caller-chosen colors, and memoizes
 * each result in the file-level vectorCache map. lookupContact builds a key from the nine colors
 * and returns a stored vector on a hit. Otherwise it runs one ImageVector.Builder chain in which
 * each addPath takes a fresh PathBuilder's nodes plus a fill, a stroke or both. Later paths paint
 * over earlier ones, so the call order is part of the picture. Many shapes appear twice, as a fill
 * and later as a stroke-only copy, so their outlines land above the fills added in between. Every
 * stroke is borderColor, 1.6 wide, with round caps and joins.
 */
package com.milavio.core.design_system.images

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

// Built vectors, cached by all nine colors
private var vectorCache: MutableMap<List<Color>, ImageVector> = mutableMapOf()

/**
 * Builds a 320×320 vector. Each path is painted in one of the nine color arguments, and paths are
 * painted in the order they are added, so a later path covers an earlier one wherever they
 * overlap. Every default color has alpha 0xFF, making overlaps fully opaque. A translucent
 * argument lets the lower paths show through. All nine colors together key the cache.
 */
fun lookupContact(
    primaryColor: Color = Color(color = 0xFFEFF5F4),
    borderColor: Color = Color(color = 0xFF161D1D),
    lightCyanColor: Color = Color(color = 0xFFCCE8E7),
    lightColor: Color = Color(color = 0xFFDDE4E3),
    whiteColor: Color = Color(color = 0xFFFFFFFF),
    grayColor: Color = Color(color = 0xFF3F4948),
    cyanColor: Color = Color(color = 0xFF006A6A),
    darkCyanColor: Color = Color(color = 0xFF4A6363),
    lightestColor: Color = Color(color = 0xFFE9EFEE),
): ImageVector {
    // A cached vector is returned before any path is built, and only when all nine colors match
    // the ones it was built with. Keys compare by each Color's packed value, so the same ARGB in
    // the same color space always finds the same entry.
    val cacheKey = listOf(
        primaryColor, borderColor, lightCyanColor, lightColor, whiteColor,
        grayColor, cyanColor, darkCyanColor, lightestColor
    )
    // The map is looked up twice, once for the null test and once for the value. Its value type is
    // the non-null ImageVector, so a non-null answer here is always a stored vector and the !!
    // below cannot throw. List equality compares position by position, so the same colors in a
    // different argument order form a different key. For example, swapping primaryColor and
    // borderColor, unless the two are equal, misses this entry and builds and stores a second
    // vector.
    if (vectorCache[cacheKey] != null) {
        return vectorCache[cacheKey]!!
    }
    // The vector is stored before it is returned, and this map is written nowhere else in the
    // file. Entries are never removed, so the cache grows by one ImageVector for each distinct
    // set of colors ever passed. The viewport is 320×320 at a default size of 320.dp, so one unit
    // is 1dp at that size. Drawn at 48.dp the scale is 0.15, and every 1.6f stroke becomes 0.24dp.
    vectorCache[cacheKey] = ImageVector.Builder(
        name = "lookupContact",
        defaultWidth = 320.dp,
        defaultHeight = 320.dp,
        viewportWidth = 320f,
        viewportHeight = 320f
    ).apply {
        // The first addPath is the primaryColor backdrop, filled and not stroked. Because it is
        // added first, it is painted under every other path, and any later path that overlaps it
        // hides it there. Its outline is one closed run of cubics that starts and ends at (302.3,
        // 227.559). Its points and control points span x 17.3–321.9 and y 31.6–281.2.
        addPath(
            pathData = PathBuilder().apply {
                moveTo(302.3f, 227.559f)
                curveTo(303.163f, 233.377f, 301.618f, 238.021f, 300.805f, 240.479f)
                curveTo(289.55f, 274.385f, 205.026f, 279.822f, 186.207f, 280.605f)
                curveTo(185.736f, 280.635f, 185.314f, 280.645f, 184.933f, 280.665f)
                curveTo(183.88f, 280.695f, 183.148f, 280.725f, 182.776f, 280.735f)
                curveTo(172.835f, 280.966f, 162.403f, 281.166f, 150.837f, 280.263f)
                curveTo(150.225f, 280.223f, 149.603f, 280.173f, 148.971f, 280.113f)
                curveTo(140.073f, 279.331f, 130.483f, 277.886f, 119.91f, 275.268f)
                curveTo(103.368f, 271.185f, 80.537f, 265.658f, 60.9057f, 253.741f)
                curveTo(60.364f, 253.41f, 59.8123f, 253.078f, 59.2806f, 252.747f)
                curveTo(46.4204f, 244.622f, 35.0649f, 233.638f, 27.9728f, 218.37f)
                curveTo(26.779f, 215.802f, 25.505f, 212.662f, 24.3213f, 209.041f)
                curveTo(24.1408f, 208.509f, 23.9702f, 207.968f, 23.7997f, 207.406f)
                curveTo(19.8373f, 194.495f, 17.3395f, 176.198f, 23.7395f, 156.747f)
                curveTo(23.8699f, 156.386f, 23.9903f, 155.995f, 24.1308f, 155.594f)
                // Both control points equal the start here and the end differs by 0.02 units. At
                // the default size that is a fiftieth of a dp, so segments like this one and the
                // one two segments later change nothing visible.
                curveTo(24.1308f, 155.594f, 24.1308f, 155.587f, 24.1308f, 155.574f)
                curveTo(24.4618f, 154.621f, 24.853f, 153.558f, 25.3145f, 152.384f)
                curveTo(25.3145f, 152.384f, 25.3145f, 152.377f, 25.3145f, 152.364f)
                curveTo(28.2536f, 144.951f, 34.0116f, 133.675f, 44.8455f, 123.694f)
                curveTo(55.9f, 113.502f, 68.5897f, 108.025f, 79.3633f, 105.026f)
                curveTo(80.0956f, 104.825f, 80.8179f, 104.635f, 81.5201f, 104.454f)
                curveTo(90.9094f, 102.077f, 98.5734f, 101.555f, 101.994f, 101.324f)
                curveTo(107.682f, 100.943f, 111.795f, 101.204f, 129.069f, 100.331f)
                curveTo(137.064f, 99.9299f, 143.845f, 101.344f, 152.672f, 98.8365f)
                curveTo(158.17f, 97.2716f, 162.052f, 95.1349f, 164.429f, 93.8008f)
                curveTo(175.123f, 87.7719f, 184.682f, 81.1813f, 194.363f, 74.4904f)
                curveTo(196.068f, 73.2967f, 197.783f, 72.113f, 199.499f, 70.9293f)
                curveTo(212.57f, 61.9111f, 226.252f, 52.8227f, 243.516f, 44.7374f)
                curveTo(246.014f, 43.5638f, 247.479f, 42.9318f, 248.061f, 42.691f)
                curveTo(254.731f, 39.8522f, 267.832f, 34.2547f, 280.813f, 32.5895f)
                curveTo(281.625f, 32.4792f, 282.438f, 32.3889f, 283.25f, 32.3186f)
                curveTo(291.085f, 31.6164f, 298.719f, 32.5093f, 304.697f, 36.4817f)
                curveTo(304.938f, 36.6522f, 305.179f, 36.8127f, 305.42f, 36.9832f)
                curveTo(305.731f, 37.2039f, 306.032f, 37.4246f, 306.313f, 37.6754f)
                curveTo(313.204f, 43.1926f, 315.441f, 51.5989f, 316.123f, 54.1268f)
                // The first control point, x 321.871, is the only coordinate in this path beyond
                // the 320-wide viewport. A cubic bends toward its control points without reaching
                // them. Starting at x 316.123, this curve peaks near x 317.3 at about t = 0.15: at
                // t = 0.15 the weights 0.614, 0.325, 0.057 and 0.003 applied to 316.123, 321.871,
                // 305.52 and 290.924 give 317.30. The curve itself therefore stays inside the
                // viewport.
                curveTo(321.871f, 75.624f, 305.52f, 95.2152f, 290.924f, 116.331f)
                curveTo(290.563f, 116.863f, 290.192f, 117.395f, 289.821f, 117.936f)
                curveTo(278.596f, 134.347f, 268.785f, 151.722f, 271.403f, 171.644f)
                curveTo(272.186f, 177.583f, 272.948f, 183.411f, 275.677f, 189.771f)
                curveTo(275.857f, 190.202f, 276.048f, 190.623f, 276.259f, 191.065f)
                curveTo(276.67f, 191.957f, 277.121f, 192.85f, 277.613f, 193.763f)
                curveTo(279.459f, 197.154f, 281.525f, 199.973f, 283.652f, 202.47f)
                curveTo(284.103f, 203.002f, 284.555f, 203.514f, 285.006f, 204.015f)
                curveTo(292.62f, 212.351f, 300.635f, 217.016f, 302.21f, 227.559f)
                // The curve before this ends at x 302.21, 0.09 units left of the start. This step
                // brings the outline back to (302.3, 227.559), so close() has nothing left to
                // span.
                horizontalLineTo(302.3f)
                close()
            }.nodes,
            fill = SolidColor(primaryColor)
        )
            .addPath(
                pathData = PathBuilder().apply {
                    // A small border-colored sliver with no stroke, within x 226.24–227.94 and y
                    // 90.88–96.78. From the top it runs down its left side to (227.685, 96.7803)
                    // and returns up a curve lying about 0.2–1 unit to the right. It is painted
                    // over the backdrop, which covers this area.
                    moveTo(227.274f, 90.8818f)
                    curveTo(226.772f, 91.0825f, 226.572f, 91.7144f, 226.461f, 92.1959f)
                    curveTo(226.321f, 92.7978f, 226.241f, 93.4097f, 226.241f, 94.0317f)
                    curveTo(226.241f, 94.6536f, 226.291f, 95.2154f, 226.441f, 95.7871f)
                    curveTo(226.592f, 96.3589f, 227.023f, 96.8906f, 227.685f, 96.7803f)
                    curveTo(227.836f, 96.7502f, 227.936f, 96.5596f, 227.896f, 96.4191f)
                    curveTo(227.826f, 96.2185f, 227.816f, 96.0179f, 227.765f, 95.8072f)
                    curveTo(227.715f, 95.6267f, 227.655f, 95.4461f, 227.615f, 95.2655f)
                    curveTo(227.515f, 94.784f, 227.454f, 94.2825f, 227.434f, 93.7909f)
                    curveTo(227.414f, 93.2994f, 227.434f, 92.7878f, 227.475f, 92.2963f)
                    curveTo(227.515f, 91.8649f, 227.625f, 91.3332f, 227.384f, 90.942f)
                    curveTo(227.364f, 90.9119f, 227.314f, 90.8818f, 227.274f, 90.9019f)
                    // The curve before this ends at (227.274, 90.9019). This step moves 0.02 up to
                    // the start point, so the outline meets itself exactly before close().
                    verticalLineTo(90.8818f)
                    close()
                }.nodes,
                fill = SolidColor(borderColor)
            )
            .addPath(
                pathData = PathBuilder().apply {
                    // A border-colored dot about 1.3 units across (x 230.37–231.67, y
                    // 92.52–93.79), roughly 4 units right of the sliver above. Many of its
                    // segments double back by 0.2 units or less, which is at most a fifth of a dp
                    // at the default size. No fill type is passed, so addPath uses Compose's
                    // default nonzero rule for any overlaps among these segments.
                    moveTo(231.006f, 92.9585f)
                    lineTo(230.935f, 93.0086f)
                    lineTo(231.086f, 92.9886f)
                    curveTo(231.036f, 92.9685f, 230.985f, 92.9785f, 230.935f, 92.9886f)
                    horizontalLineTo(230.895f)
                    curveTo(230.965f, 93.0086f, 231.026f, 93.0186f, 231.096f, 93.0287f)
                    horizontalLineTo(231.086f)
                    curveTo(231.086f, 93.0287f, 231.016f, 92.9886f, 230.975f, 92.9886f)
                    curveTo(230.945f, 92.9886f, 230.925f, 92.9886f, 230.895f, 92.9886f)
                    curveTo(230.875f, 92.9886f, 230.865f, 92.9886f, 230.845f, 92.9886f)
                    lineTo(231.086f, 93.0187f)
                    horizontalLineTo(231.066f)
                    curveTo(231.066f, 93.0187f, 231.006f, 92.9785f, 230.975f, 92.9685f)
                    horizontalLineTo(230.875f)
                    curveTo(230.825f, 92.9484f, 230.775f, 92.9685f, 230.725f, 92.9886f)
                    curveTo(230.695f, 92.9986f, 230.674f, 93.0086f, 230.654f, 93.0287f)
                    lineTo(231.206f, 93.1691f)
                    curveTo(231.206f, 93.1691f, 231.196f, 93.1491f, 231.186f, 93.139f)
                    lineTo(231.226f, 93.2393f)
                    curveTo(231.226f, 93.2393f, 231.186f, 93.149f, 231.166f, 93.0989f)
                    lineTo(231.206f, 93.1992f)
                    curveTo(231.206f, 93.1992f, 231.196f, 93.1591f, 231.186f, 93.139f)
                    lineTo(231.206f, 93.2494f)
                    curveTo(231.206f, 93.2494f, 231.206f, 93.2092f, 231.206f, 93.1892f)
                    lineTo(231.186f, 93.2995f)
                    curveTo(231.186f, 93.2995f, 231.196f, 93.2494f, 231.206f, 93.2293f)
                    lineTo(231.166f, 93.3296f)
                    curveTo(231.166f, 93.3296f, 231.186f, 93.2895f, 231.196f, 93.2694f)
                    lineTo(231.126f, 93.3597f)
                    curveTo(231.126f, 93.3597f, 231.156f, 93.3296f, 231.166f, 93.3196f)
                    lineTo(231.076f, 93.3898f)
                    curveTo(231.076f, 93.3898f, 231.096f, 93.3798f, 231.106f, 93.3697f)
                    lineTo(231.006f, 93.4099f)
                    curveTo(231.006f, 93.4099f, 231.026f, 93.4099f, 231.046f, 93.4099f)
                    lineTo(230.925f, 93.4299f)
                    curveTo(230.925f, 93.4299f, 230.955f, 93.4299f, 230.975f, 93.4299f)
                    lineTo(230.855f, 93.4099f)
                    curveTo(230.855f, 93.4099f, 230.785f, 93.3798f, 230.745f, 93.3697f)
                    curveTo(230.755f, 93.3697f, 230.775f, 93.3798f, 230.785f, 93.3898f)
                    lineTo(230.695f, 93.3196f)
                    curveTo(230.695f, 93.3196f, 230.725f, 93.3397f, 230.735f, 93.3597f)
                    lineTo(230.664f, 93.2594f)
                    curveTo(230.664f, 93.2594f, 230.695f, 93.3095f, 230.705f, 93.3396f)
                    lineTo(230.654f, 93.2193f)
                    curveTo(230.654f, 93.2193f, 230.674f, 93.2694f, 230.674f, 93.2895f)
                    lineTo(230.654f, 93.1591f)
                    curveTo(230.654f, 93.1591f, 230.654f, 93.1992f, 230.654f, 93.2293f)
                    lineTo(230.674f, 93.0989f)
                    curveTo(230.674f, 93.149f, 230.654f, 93.2092f, 230.654f, 93.2594f)
                    curveTo(230.654f, 93.2694f, 230.654f, 93.2795f, 230.654f, 93.2895f)
                    lineTo(230.674f, 93.4199f)
                    curveTo(230.695f, 93.4901f, 230.725f, 93.5403f, 230.765f, 93.5904f)
                    curveTo(230.785f, 93.6305f, 230.815f, 93.6607f, 230.855f, 93.6807f)
                    curveTo(230.905f, 93.7209f, 230.955f, 93.7509f, 231.026f, 93.771f)
                    lineTo(231.156f, 93.7911f)
                    lineTo(231.286f, 93.771f)
                    curveTo(231.357f, 93.7509f, 231.407f, 93.7209f, 231.457f, 93.6807f)
                    curveTo(231.507f, 93.6406f, 231.557f, 93.6005f, 231.587f, 93.5403f)
                    curveTo(231.637f, 93.45f, 231.678f, 93.3296f, 231.668f, 93.2293f)
                    curveTo(231.668f, 93.1691f, 231.658f, 93.0989f, 231.637f, 93.0287f)
                    curveTo(231.597f, 92.9083f, 231.537f, 92.7879f, 231.447f, 92.6976f)
                    curveTo(231.377f, 92.6274f, 231.327f, 92.6074f, 231.246f, 92.5672f)
                    curveTo(231.216f, 92.5572f, 231.186f, 92.5371f, 231.166f, 92.5371f)
                    curveTo(231.116f, 92.5271f, 231.066f, 92.5171f, 231.016f, 92.5171f)
                    curveTo(230.915f, 92.5171f, 230.825f, 92.5472f, 230.735f, 92.5873f)
                    curveTo(230.685f, 92.6174f, 230.644f, 92.6575f, 230.594f, 92.6876f)
                    lineTo(230.685f, 92.6174f)
                    curveTo(230.594f, 92.6876f, 230.514f, 92.7578f, 230.454f, 92.8582f)
                    curveTo(230.424f, 92.9083f, 230.404f, 92.9585f, 230.394f, 93.0086f)
                    curveTo(230.394f, 93.0086f, 230.394f, 93.0287f, 230.394f, 93.0387f)
                    curveTo(230.394f, 93.0889f, 230.384f, 93.129f, 230.374f, 93.1792f)
                    curveTo(230.374f, 93.1992f, 230.374f, 93.2193f, 230.374f, 93.2393f)
                    curveTo(230.374f, 93.2895f, 230.374f, 93.3497f, 230.404f, 93.3998f)
                    curveTo(230.434f, 93.4801f, 230.464f, 93.5704f, 230.534f, 93.6306f)
                    curveTo(230.574f, 93.6606f, 230.614f, 93.7008f, 230.664f, 93.7208f)
                    curveTo(230.715f, 93.7509f, 230.765f, 93.771f, 230.815f, 93.771f)
                    curveTo(230.865f, 93.781f, 230.925f, 93.771f, 230.975f, 93.771f)
                    curveTo(231.076f, 93.7409f, 231.166f, 93.6807f, 231.216f, 93.5904f)
                    curveTo(231.226f, 93.5704f, 231.236f, 93.5403f, 231.246f, 93.5202f)
                    curveTo(231.266f, 93.4901f, 231.276f, 93.46f, 231.276f, 93.4199f)
                    curveTo(231.276f, 93.3898f, 231.276f, 93.3497f, 231.276f, 93.3196f)
                    curveTo(231.276f, 93.2795f, 231.276f, 93.2494f, 231.246f, 93.2193f)
                    curveTo(231.246f, 93.1992f, 231.226f, 93.1691f, 231.216f, 93.149f)
                    lineTo(231.246f, 93.3898f)
                    curveTo(231.246f, 93.3898f, 231.256f, 93.3096f, 231.246f, 93.2594f)
                    curveTo(231.246f, 93.2293f, 231.246f, 93.2093f, 231.226f, 93.1792f)
                    curveTo(231.226f, 93.1591f, 231.216f, 93.149f, 231.206f, 93.129f)
                    lineTo(231.236f, 93.3296f)
                    curveTo(231.256f, 93.2594f, 231.276f, 93.1992f, 231.256f, 93.129f)
                    lineTo(231.236f, 93.2794f)
                    lineTo(231.286f, 93.2093f)
                    lineTo(231.306f, 93.1691f)
                    curveTo(231.306f, 93.1691f, 231.306f, 93.119f, 231.306f, 93.0989f)
                    curveTo(231.306f, 93.0588f, 231.286f, 93.0187f, 231.256f, 92.9886f)
                    curveTo(231.236f, 92.9685f, 231.206f, 92.9484f, 231.176f, 92.9384f)
                    curveTo(231.136f, 92.9284f, 231.066f, 92.9384f, 231.036f, 92.9585f)
                    // The last curve ends at (231.036, 92.9585). This step moves 0.03 left onto
                    // the start point, so close() joins nothing further.
                    horizontalLineTo(231.006f)
                    close()
                }.nodes,
                fill = SolidColor(borderColor)
            )
            .addPath(
                pathData = PathBuilder().apply {
                    // A lightCyan fill with an outline in the same path, spanning x ≈ 101–177 and
                    // y ≈ 200–253. The three border-colored marks that follow the next circle are
                    // added after it so they lie on top of its fill.
                    moveTo(130.211f, 202.419f)
                    curveTo(133.892f, 203.593f, 135.086f, 207.355f, 138.657f, 207.084f)
                    curveTo(141.787f, 206.843f, 142.349f, 203.844f, 145.268f, 202.51f)
                    curveTo(151.758f, 199.55f, 163.425f, 207.756f, 169.474f, 217.085f)
                    curveTo(172.122f, 221.178f, 176.997f, 228.701f, 174.82f, 236.345f)
                    curveTo(171.129f, 249.296f, 149.953f, 252.947f, 137.865f, 252.626f)
                    curveTo(127.332f, 252.335f, 106.497f, 248.563f, 103.096f, 235.603f)
                    curveTo(100.95f, 227.437f, 106.728f, 219.392f, 109.697f, 215.249f)
                    // This last curve ends exactly on the start point (130.211, 202.419), so
                    // close() adds no length. The stroke's round join then finishes the corner at
                    // that point.
                    curveTo(113.99f, 209.271f, 123.259f, 200.202f, 130.211f, 202.419f)
                    close()
                }.nodes,
                fill = SolidColor(lightCyanColor),
                stroke = SolidColor(borderColor),
                strokeLineWidth = 1.6f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
            )
            .addPath(
                pathData = PathBuilder().apply {
                    // A circle of radius about 26.9 centred near (139, 166.2) is built from four
                    // cubics whose start points are 90° apart. The first control arm, (12.96,
                    // −7.26), is 14.85 long, which is 0.552 of the radius: the usual cubic
                    // approximation of a quarter circle. The same construction is used for the
                    // circles centred near (269.06, 124.35), (223.84, 216.33), (203.9, 89.25) and
                    // (17.07, 153.81).
                    moveTo(152.177f, 189.68f)
                    // The four on-curve points are the centre (139.04, 166.22) plus (13.14,
                    // 23.47), (23.47, −13.14), (−13.14, −23.47) and (−23.47, 13.14). Each offset
                    // is the previous one turned a quarter. The first offset points about 60.8°
                    // below the horizontal, so the circle starts there rather than at a compass
                    // point. That changes nothing in the fill, but it does place the round join
                    // where the stroke closes.
                    curveTo(165.136f, 182.422f, 169.758f, 166.033f, 162.501f, 153.074f)
                    curveTo(155.243f, 140.114f, 138.854f, 135.492f, 125.895f, 142.75f)
                    curveTo(112.935f, 150.007f, 108.313f, 166.396f, 115.571f, 179.356f)
                    curveTo(122.828f, 192.315f, 139.217f, 196.937f, 152.177f, 189.68f)
                    close()
                }.nodes,
                fill = SolidColor(lightCyanColor),
                stroke = SolidColor(borderColor),
                strokeLineWidth = 1.6f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
            )
            .addPath(
                pathData = PathBuilder().apply {
                    // A border-colored sliver with no stroke, inside the right edge of the
                    // lightCyan shape that spans x ≈ 101–177. It runs from (170.738, 219.312) down
                    // its left side to (170.828, 240.398) and back up a curve about 1 unit to the
                    // right, covering y ≈ 219.2–240.6. Near y 230 that shape's right edge is near
                    // x 175, so the sliver lies about 5 units inside it.
                    moveTo(170.738f, 219.312f)
                    curveTo(169.695f, 220.717f, 169.303f, 222.743f, 169.012f, 224.428f)
                    curveTo(168.701f, 226.234f, 168.551f, 228.08f, 168.561f, 229.915f)
                    curveTo(168.571f, 231.751f, 168.762f, 233.597f, 169.103f, 235.402f)
                    curveTo(169.273f, 236.285f, 169.474f, 237.158f, 169.745f, 238.011f)
                    curveTo(170.016f, 238.863f, 170.246f, 239.686f, 170.828f, 240.398f)
                    curveTo(170.979f, 240.579f, 171.29f, 240.428f, 171.28f, 240.207f)
                    curveTo(171.259f, 239.335f, 170.959f, 238.562f, 170.748f, 237.73f)
                    curveTo(170.537f, 236.897f, 170.317f, 235.984f, 170.156f, 235.112f)
                    curveTo(169.825f, 233.366f, 169.654f, 231.58f, 169.624f, 229.795f)
                    curveTo(169.594f, 228.009f, 169.715f, 226.224f, 169.996f, 224.458f)
                    curveTo(170.136f, 223.576f, 170.317f, 222.693f, 170.487f, 221.81f)
                    curveTo(170.648f, 221.007f, 170.878f, 220.165f, 170.908f, 219.342f)
                    curveTo(170.908f, 219.242f, 170.788f, 219.232f, 170.738f, 219.292f)
                    // The previous curve ends at (170.738, 219.292). This step moves 0.02 down
                    // onto the start point before close().
                    verticalLineTo(219.312f)
                    close()
                }.nodes,
                fill = SolidColor(borderColor)
            )
            .addPath(
                pathData = PathBuilder().apply {
                    // This border-colored fill is shaped as a thin curved band hugging the left of
                    // the lightCyan shape below the circle. It runs from (114.32, 211.19) down to
                    // about (117.9, 247.8) and back.
                    moveTo(114.321f, 211.187f)
                    curveTo(110.048f, 215.28f, 107.169f, 220.556f, 106.537f, 226.485f)
                    curveTo(105.945f, 231.982f, 107.4f, 237.82f, 110.78f, 242.234f)
                    curveTo(111.713f, 243.458f, 112.837f, 244.441f, 114.0f, 245.434f)
                    curveTo(115.164f, 246.427f, 116.448f, 247.219f, 117.832f, 247.912f)
                    curveTo(117.963f, 247.982f, 118.083f, 247.791f, 117.953f, 247.711f)
                    curveTo(116.809f, 247.009f, 115.746f, 246.126f, 114.753f, 245.223f)
                    curveTo(114.291f, 244.802f, 113.83f, 244.371f, 113.439f, 243.889f)
                    curveTo(113.047f, 243.408f, 112.696f, 242.836f, 112.305f, 242.314f)
                    curveTo(110.73f, 240.228f, 109.466f, 237.91f, 108.654f, 235.423f)
                    curveTo(106.948f, 230.216f, 107.38f, 224.549f, 109.406f, 219.493f)
                    curveTo(110.61f, 216.483f, 112.235f, 213.685f, 114.432f, 211.287f)
                    curveTo(114.502f, 211.217f, 114.391f, 211.107f, 114.321f, 211.177f)
                    // This step moves 0.01 down from (114.321, 211.177) to the start point,
                    // closing the band without a diagonal segment.
                    verticalLineTo(211.187f)
                    close()
                }.nodes,
                fill = SolidColor(borderColor)
            )
            .addPath(
                pathData = PathBuilder().apply {
                    // A thin filled band along the lower edge of the lightCyan shape below the
                    // circle, from x ≈ 105.7 to 149.6. Its thickness varies with the gap between
                    // the outgoing and returning curves, and is about 1 unit at its widest.
                    moveTo(105.744f, 240.338f)
                    curveTo(106.697f, 241.381f, 107.92f, 241.993f, 109.194f, 242.555f)
                    curveTo(110.468f, 243.117f, 111.873f, 243.709f, 113.237f, 244.19f)
                    curveTo(116.136f, 245.213f, 119.115f, 245.735f, 122.165f, 246.016f)
                    curveTo(128.174f, 246.558f, 134.283f, 246.698f, 140.281f, 245.986f)
                    curveTo(143.431f, 245.605f, 146.521f, 244.973f, 149.46f, 243.719f)
                    curveTo(149.641f, 243.638f, 149.51f, 243.378f, 149.33f, 243.418f)
                    curveTo(143.833f, 244.692f, 138.225f, 245.314f, 132.577f, 245.334f)
                    curveTo(129.708f, 245.334f, 126.84f, 245.233f, 123.981f, 245.043f)
                    curveTo(120.971f, 244.842f, 117.942f, 244.551f, 115.033f, 243.699f)
                    curveTo(113.518f, 243.257f, 112.033f, 242.685f, 110.579f, 242.084f)
                    curveTo(109.836f, 241.773f, 109.104f, 241.432f, 108.352f, 241.141f)
                    curveTo(107.549f, 240.84f, 106.646f, 240.649f, 105.974f, 240.097f)
                    curveTo(105.804f, 239.957f, 105.573f, 240.178f, 105.724f, 240.348f)
                    // The last curve ends at (105.724, 240.348), 0.02 left of the start and 0.01
                    // below it. This short line returns to (105.744, 240.338) before close().
                    lineTo(105.744f, 240.338f)
                    close()
                }.nodes,
                fill = SolidColor(borderColor)
            )
            .addPath(
                pathData = PathBuilder().apply {
                    // This fill covers the middle band of the circle above and reaches about 5
                    // units past each side of it (x 107–171 against 112–166). Its outline is drawn
                    // by the stroke-only copy further down, added after the two inner shapes and
                    // their gray stripes. That order keeps those fills from painting over the
                    // outline. Any edit here must be repeated in that copy.
                    moveTo(170.406f, 159.225f)
                    curveTo(169.704f, 160.047f, 168.26f, 159.786f, 168.109f, 159.756f)
                    curveTo(167.899f, 161.692f, 167.588f, 163.779f, 167.126f, 165.996f)
                    curveTo(166.825f, 167.42f, 166.494f, 168.774f, 166.143f, 170.038f)
                    curveTo(165.902f, 170.951f, 165.28f, 172.757f, 163.605f, 174.021f)
                    curveTo(162.722f, 174.693f, 161.9f, 174.954f, 160.746f, 175.285f)
                    curveTo(158.068f, 176.077f, 155.791f, 176.097f, 154.727f, 176.077f)
                    curveTo(151.648f, 175.997f, 149.682f, 175.957f, 147.816f, 174.643f)
                    curveTo(145.789f, 173.228f, 144.826f, 170.991f, 144.425f, 170.058f)
                    // The second control point equals this curve's end point, (142.449, 165.374),
                    // so the curve arrives straight along the direction from (142.589, 165.805).
                    // The next-but-four curve repeats this at (136.049, 165.735), using its first
                    // control point instead. Together these make the two inner corners of the
                    // band's lower edge, 6.4 units apart.
                    curveTo(142.589f, 165.805f, 142.449f, 165.374f, 142.449f, 165.374f)
                    curveTo(142.379f, 165.033f, 142.148f, 164.15f, 141.376f, 163.699f)
                    curveTo(140.954f, 163.448f, 140.403f, 163.468f, 139.329f, 163.528f)
                    curveTo(138.075f, 163.588f, 137.453f, 163.628f, 136.982f, 163.979f)
                    curveTo(136.35f, 164.451f, 136.129f, 165.213f, 136.049f, 165.735f)
                    curveTo(136.049f, 165.735f, 135.939f, 166.186f, 134.444f, 170.56f)
                    curveTo(134.113f, 171.523f, 133.32f, 173.82f, 131.425f, 175.395f)
                    curveTo(129.669f, 176.85f, 127.703f, 177.05f, 124.633f, 177.371f)
                    curveTo(123.58f, 177.472f, 121.303f, 177.632f, 118.574f, 177.05f)
                    curveTo(117.411f, 176.81f, 116.568f, 176.619f, 115.625f, 176.007f)
                    curveTo(113.85f, 174.874f, 113.087f, 173.128f, 112.776f, 172.235f)
                    curveTo(112.325f, 170.991f, 111.883f, 169.677f, 111.482f, 168.283f)
                    curveTo(110.85f, 166.116f, 110.379f, 164.05f, 110.018f, 162.144f)
                    // This curve and the next two form the small hook at the band's left end. It
                    // reaches x 107.42 and comes back to (111.221, 156.707). A matching hook on
                    // the right runs from (168.109, 159.756) round to (166.484, 154.45). Near y
                    // 159 the circle spans only x ≈ 113.1–164.9, so the hooks are the parts of the
                    // band that lie outside it.
                    curveTo(109.877f, 162.184f, 108.453f, 162.555f, 107.69f, 161.793f)
                    curveTo(106.818f, 160.91f, 107.42f, 159.164f, 108.142f, 158.221f)
                    curveTo(109.205f, 156.837f, 110.91f, 156.717f, 111.221f, 156.707f)
                    curveTo(115.033f, 156.185f, 119.146f, 155.784f, 123.52f, 155.583f)
                    curveTo(125.707f, 155.483f, 127.823f, 155.443f, 129.87f, 155.443f)
                    curveTo(131.194f, 155.573f, 132.097f, 155.995f, 132.698f, 156.416f)
                    curveTo(133.792f, 157.168f, 133.742f, 157.71f, 134.795f, 158.262f)
                    curveTo(135.557f, 158.653f, 136.31f, 158.713f, 137.794f, 158.813f)
                    curveTo(138.366f, 158.793f, 139.159f, 158.753f, 140.112f, 158.613f)
                    curveTo(141.616f, 158.402f, 142.359f, 158.292f, 143.101f, 157.83f)
                    curveTo(144.104f, 157.198f, 144.024f, 156.657f, 145.047f, 155.824f)
                    curveTo(145.619f, 155.363f, 146.482f, 154.871f, 147.796f, 154.65f)
                    curveTo(149.832f, 154.49f, 151.959f, 154.369f, 154.135f, 154.299f)
                    curveTo(158.509f, 154.159f, 162.642f, 154.229f, 166.484f, 154.45f)
                    curveTo(166.795f, 154.45f, 168.5f, 154.42f, 169.664f, 155.724f)
                    curveTo(170.467f, 156.616f, 171.209f, 158.312f, 170.396f, 159.255f)
                    // The last curve ends at (170.396, 159.255). This line moves 0.01 right and
                    // 0.03 up onto the start point, (170.406, 159.225).
                    lineTo(170.406f, 159.225f)
                    close()
                }.nodes,
                fill = SolidColor(lightCyanColor)
            )
            .addPath(
                pathData = PathBuilder().apply {
                    // The left inner shape (x ≈ 113–132.7, y ≈ 158.4–173.7) is filled with
                    // lightColor. The right one, added next, is filled with whiteColor. Their
                    // outlines come from the two stroke-only copies further down.
                    moveTo(114.571f, 161.191f)
                    curveTo(113.237f, 163.057f, 114.351f, 166.046f, 115.063f, 167.972f)
                    curveTo(115.645f, 169.547f, 116.146f, 170.881f, 117.49f, 172.015f)
                    curveTo(119.507f, 173.71f, 121.944f, 173.69f, 123.319f, 173.68f)
                    curveTo(124.793f, 173.67f, 127.401f, 173.65f, 129.448f, 171.814f)
                    curveTo(131.263f, 170.189f, 131.665f, 167.972f, 132.176f, 165.183f)
                    curveTo(132.527f, 163.277f, 132.698f, 162.324f, 132.367f, 161.602f)
                    curveTo(130.902f, 158.382f, 123.68f, 159.114f, 119.587f, 159.526f)
                    // The last curve ends on the start point itself, so close() adds no segment.
                    // The stroke-only copy further down ends the same way, which keeps its outline
                    // continuous there.
                    curveTo(115.895f, 159.897f, 115.033f, 160.549f, 114.571f, 161.191f)
                    close()
                }.nodes,
                fill = SolidColor(lightColor)
            )
            .addPath(
                pathData = PathBuilder().apply {
                    // The right inner shape matches its stroke-only outline copy further down point
                    // for point. Change both together.
                    moveTo(164.086f, 159.516f)
                    // This shape roughly mirrors the left inner shape across x ≈ 139.35. Its start
                    // 164.086 pairs with that shape's 114.571, its 165.531 with 113.237, and its
                    // 146.351 with 132.367. Each pair averages between 139.33 and 139.38. The
                    // mirror is approximate, so editing one shape does not carry over to the other
                    // by itself.
                    curveTo(165.531f, 161.301f, 164.598f, 164.351f, 164.006f, 166.307f)
                    curveTo(163.514f, 167.912f, 163.103f, 169.276f, 161.829f, 170.48f)
                    curveTo(159.913f, 172.296f, 157.476f, 172.416f, 156.111f, 172.486f)
                    curveTo(154.647f, 172.566f, 152.029f, 172.697f, 149.882f, 170.991f)
                    curveTo(147.976f, 169.477f, 147.434f, 167.29f, 146.762f, 164.541f)
                    curveTo(146.301f, 162.665f, 146.07f, 161.722f, 146.351f, 160.98f)
                    curveTo(147.625f, 157.68f, 154.867f, 157.971f, 158.99f, 158.141f)
                    curveTo(162.702f, 158.292f, 163.595f, 158.894f, 164.096f, 159.506f)
                    // This step moves 0.01 back from (164.096, 159.506) onto the start point
                    // before close().
                    lineTo(164.086f, 159.516f)
                    close()
                }.nodes,
                fill = SolidColor(whiteColor)
            )
            .addPath(
                pathData = PathBuilder().apply {
                    // Each segment is a cubic whose controls sit at one and two thirds of its
                    // chord, so every side is straight. For example, from (123.209, 159.405) to
                    // (116.929, 171.453) the x steps are 123.209 − 2.093 = 121.116 ≈ 121.112, then
                    // 119.026. The stripe is a four-sided shape with corners (120.32, 159.646),
                    // (123.209, 159.405), (116.929, 171.453) and (115.444, 169.035). Its long
                    // sides are about 13.6 and 10.6 units and its short sides about 2.9.
                    moveTo(120.32f, 159.646f)
                    curveTo(121.283f, 159.566f, 122.246f, 159.486f, 123.209f, 159.405f)
                    curveTo(121.112f, 163.418f, 119.026f, 167.43f, 116.929f, 171.453f)
                    curveTo(116.437f, 170.65f, 115.936f, 169.838f, 115.444f, 169.035f)
                    curveTo(117.069f, 165.906f, 118.694f, 162.776f, 120.32f, 159.646f)
                    close()
                }.nodes,
                fill = SolidColor(grayColor)
            )
            .addPath(
                pathData = PathBuilder().apply {
                    // A second straight-edged gray stripe just right of the first, with corners
                    // (124.372, 159.185), (125.957, 159.375), (118.554, 172.496) and (117.701,
                    // 171.824). Its long sides are about 15.1 and 14.3 units. The top edge is
                    // about 1.6 units wide and the bottom about 1.1.
                    moveTo(124.372f, 159.185f)
                    curveTo(124.904f, 159.245f, 125.425f, 159.305f, 125.957f, 159.375f)
                    curveTo(123.489f, 163.749f, 121.022f, 168.123f, 118.554f, 172.496f)
                    curveTo(118.273f, 172.276f, 117.982f, 172.045f, 117.701f, 171.824f)
                    curveTo(119.928f, 167.611f, 122.155f, 163.398f, 124.382f, 159.195f)
                    // The last curve ends at (124.382, 159.195). This line steps 0.01 left and
                    // 0.01 up onto the start point.
                    lineTo(124.372f, 159.185f)
                    close()
                }.nodes,
                fill = SolidColor(grayColor)
            )
            .addPath(
                pathData = PathBuilder().apply {
                    // A stripe inside the right inner shape, with the same straight-cubic edges.
                    // Its lower corner at (148.457, 169.496) meets the right inner shape's outline,
                    // which is stroked later.
                    moveTo(151.607f, 158.612f)
                    curveTo(150.333f, 161.632f, 149.069f, 164.641f, 147.795f, 167.661f)
                    curveTo(148.016f, 168.272f, 148.236f, 168.884f, 148.457f, 169.496f)
                    curveTo(150.102f, 165.755f, 151.757f, 162.023f, 153.402f, 158.281f)
                    curveTo(152.801f, 158.392f, 152.209f, 158.502f, 151.607f, 158.612f)
                    close()
                }.nodes,
                fill = SolidColor(grayColor)
            )
            .addPath(
                pathData = PathBuilder().apply {
                    // The second straight-edged gray stripe inside the right inner shape, with
                    // corners (154.526, 158.252), (149.25, 170.51), (151.206, 171.975) and
                    // (157.205, 158.302). Its left long side runs (−5.276, 12.258), about 13.35
                    // units. Like the stripe before it, it is painted before the right inner
                    // shape's outline, which is stroked over both stripes.
                    moveTo(154.526f, 158.252f)
                    curveTo(152.771f, 162.335f, 151.016f, 166.428f, 149.25f, 170.51f)
                    curveTo(149.902f, 171.002f, 150.554f, 171.483f, 151.206f, 171.975f)
                    curveTo(153.202f, 167.421f, 155.209f, 162.856f, 157.205f, 158.302f)
                    curveTo(156.312f, 158.282f, 155.419f, 158.272f, 154.516f, 158.252f)
                    // The last curve ends at (154.516, 158.252). This step moves 0.01 right onto
                    // the start point.
                    horizontalLineTo(154.526f)
                    close()
                }.nodes,
                fill = SolidColor(grayColor)
            )
            .addPath(
                pathData = PathBuilder().apply {
                    // A stroke-only copy of the middle-band fill's outline. It is added after all
                    // fills in this group so the 1.6-wide line, 0.8 on each side of the edge, stays
                    // on top.
                    moveTo(170.406f, 159.225f)
                    curveTo(169.704f, 160.047f, 168.26f, 159.786f, 168.109f, 159.756f)
                    curveTo(167.899f, 161.692f, 167.588f, 163.779f, 167.126f, 165.996f)
                    curveTo(166.825f, 167.42f, 166.494f, 168.774f, 166.143f, 170.038f)
                    curveTo(165.902f, 170.951f, 165.28f, 172.757f, 163.605f, 174.021f)
                    curveTo(162.722f, 174.693f, 161.9f, 174.954f, 160.746f, 175.285f)
                    curveTo(158.068f, 176.077f, 155.791f, 176.097f, 154.727f, 176.077f)
                    curveTo(151.648f, 175.997f, 149.682f, 175.957f, 147.816f, 174.643f)
                    curveTo(145.789f, 173.228f, 144.826f, 170.991f, 144.425f, 170.058f)
                    curveTo(142.589f, 165.805f, 142.449f, 165.374f, 142.449f, 165.374f)
                    curveTo(142.379f, 165.033f, 142.148f, 164.15f, 141.376f, 163.699f)
                    curveTo(140.954f, 163.448f, 140.403f, 163.468f, 139.329f, 163.528f)
                    curveTo(138.075f, 163.588f, 137.453f, 163.628f, 136.982f, 163.979f)
                    curveTo(136.35f, 164.451f, 136.129f, 165.213f, 136.049f, 165.735f)
                    curveTo(136.049f, 165.735f, 135.939f, 166.186f, 134.444f, 170.56f)
                    curveTo(134.113f, 171.523f, 133.32f, 173.82f, 131.425f, 175.395f)
                    curveTo(129.669f, 176.85f, 127.703f, 177.05f, 124.633f, 177.371f)
                    curveTo(123.58f, 177.472f, 121.303f, 177.632f, 118.574f, 177.05f)
                    curveTo(117.411f, 176.81f, 116.568f, 176.619f, 115.625f, 176.007f)
                    curveTo(113.85f, 174.874f, 113.087f, 173.128f, 112.776f, 172.235f)
                    curveTo(112.325f, 170.991f, 111.883f, 169.677f, 111.482f, 168.283f)
                    curveTo(110.85f, 166.116f, 110.379f, 164.05f, 110.018f, 162.144f)
                    curveTo(109.877f, 162.184f, 108.453f, 162.555f, 107.69f, 161.793f)
                    curveTo(106.818f, 160.91f, 107.42f, 159.164f, 108.142f, 158.221f)
                    curveTo(109.205f, 156.837f, 110.91f, 156.717f, 111.221f, 156.707f)
                    curveTo(115.033f, 156.185f, 119.146f, 155.784f, 123.52f, 155.583f)
                    curveTo(125.707f, 155.483f, 127.823f, 155.443f, 129.87f, 155.443f)
                    curveTo(131.194f, 155.573f, 132.097f, 155.995f, 132.698f, 156.416f)
                    curveTo(133.792f, 157.168f, 133.742f, 157.71f, 134.795f, 158.262f)
                    curveTo(135.557f, 158.653f, 136.31f, 158.713f, 137.794f, 158.813f)
                    curveTo(138.366f, 158.793f, 139.159f, 158.753f, 140.112f, 158.613f)
                    curveTo(141.616f, 158.402f, 142.359f, 158.292f, 143.101f, 157.83f)
                    curveTo(144.104f, 157.198f, 144.024f, 156.657f, 145.047f, 155.824f)
                    curveTo(145.619f, 155.363f, 146.482f, 154.871f, 147.796f, 154.65f)
                    curveTo(149.832f, 154.49f, 151.959f, 154.369f, 154.135f, 154.299f)
                    curveTo(158.509f, 154.159f, 162.642f, 154.229f, 166.484f, 154.45f)
                    curveTo(166.795f, 154.45f, 168.5f, 154.42f, 169.664f, 155.724f)
                    curveTo(170.467f, 156.616f, 171.209f, 158.312f, 170.396f, 159.255f)
                    lineTo(170.406f, 159.225f)
                    close()
                }.nodes,
                stroke = SolidColor(borderColor),
                strokeLineWidth = 1.6f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round
            )
            .addPath(
                pathData = PathBuilder().apply {
                    // A stroke-only copy of the left inner shape, matching it point for point.
                    moveTo(114.571f, 161.191f)
                    curveTo(113.237f, 163.057f, 114.351f, 166.046f, 115.063f, 167.972f)
                    curveTo(115.645f, 169.547f, 116.146f, 170.881f, 117.49f, 172.015f)
                    curveTo(119.507f, 173.71f, 121.944f, 173.69f, 123.319f, 173.68f)
                    curveTo(124.793f, 173.67f, 127.401f, 173.65f, 129.448f, 171.814f)
                    curveTo(131.263f, 170.189f, 131.665f, 167.972f, 132.176f, 165.183f)
                    curveTo(132.527f, 163.277f, 132.698f, 162.324f, 132.367f, 161.602f)
                    curveTo(130.902f, 158.382f, 123.68f, 159.114f, 119.587f, 159.526f)
                    curveTo(115.895f, 159.897f, 115.033f, 160.549f, 114.571f, 161.191f)
                    close()
                }.nodes,
                stroke = SolidColor(borderColor),
                strokeLineWidth = 1.6f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round
            )
            .addPath(
                pathData = PathBuilder().apply {
                    // A stroke-only copy of the right inner shape, matching it point for point.
                    moveTo(164.086f, 159.516f)
                    curveTo(165.531f, 161.301f, 164.598f, 164.351f, 164.006f, 166.307f)
                    curveTo(163.514f, 167.912f, 163.103f, 169.276f, 161.829f, 170.48f)
                    curveTo(159.913f, 172.296f, 157.476f, 172.416f, 156.111f, 172.486f)
                    curveTo(154.647f, 172.566f, 152.029f, 172.697f, 149.882f, 170.991f)
                    curveTo(147.976f, 169.477f, 147.434f, 167.29f, 146.762f, 164.541f)
                    curveTo(146.301f, 162.665f, 146.07f, 161.722f, 146.351f, 160.98f)
                    curveTo(147.625f, 157.68f, 154.867f, 157.971f, 158.99f, 158.141f)
                    curveTo(162.702f, 158.292f, 163.595f, 158.894f, 164.096f, 159.506f)
                    lineTo(164.086f, 159.516f)
                    close()
                }.nodes,
                stroke = SolidColor(borderColor),
                strokeLineWidth = 1.6f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round
            )
            .addPath(
                pathData = PathBuilder().apply {
                    // A closed loop with no fill, about 1.55 × 0.7 units, at the left end of the
                    // middle band. The stroke is 1.6 wide, 0.8 on each side, which is more than
                    // the loop's height. It therefore covers the loop's inside, and the mark
                    // renders as a solid rounded dot spanning roughly x 108.4–111.6.
                    moveTo(109.275f, 159.987f)
                    curveTo(109.225f, 159.867f, 109.546f, 159.586f, 109.877f, 159.496f)
                    curveTo(110.318f, 159.385f, 110.789f, 159.596f, 110.779f, 159.736f)
                    curveTo(110.779f, 159.967f, 109.365f, 160.208f, 109.275f, 159.987f)
                    close()
                }.nodes,
                stroke = SolidColor(borderColor),
                strokeLineWidth = 1.6f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round
            )
            .addPath(
                pathData = PathBuilder().apply {
                    // A second tiny stroked loop, about 1.5 × 0.6 units, that also renders solid
                    // under the 1.6 stroke. It sits at the right end of the middle-band outline,
                    // mirroring the tiny loop before it on the left.
                    moveTo(167.015f, 157.64f)
                    curveTo(166.985f, 157.52f, 167.346f, 157.289f, 167.698f, 157.269f)
                    curveTo(168.149f, 157.239f, 168.57f, 157.53f, 168.54f, 157.66f)
                    curveTo(168.49f, 157.891f, 167.066f, 157.871f, 167.015f, 157.64f)
                    close()
                }.nodes,
                stroke = SolidColor(borderColor),
                strokeLineWidth = 1.6f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round
            )
            .addPath(
                pathData = PathBuilder().apply {
                    // Fill and outline in one path, within x ≈ 84–134 and y ≈ 119–188. Its first
                    // four segments are repeated by the next path, so that path's fill covers the
                    // inner half of this stroke along that shared edge. That path's stroke-only
                    // copy, further down, strokes it again.
                    moveTo(133.551f, 141.781f)
                    curveTo(133.732f, 143.355f, 133.822f, 144.961f, 133.822f, 146.576f)
                    curveTo(133.822f, 146.856f, 133.822f, 147.137f, 133.802f, 147.418f)
                    curveTo(133.722f, 151.631f, 133.05f, 155.694f, 131.836f, 159.526f)
                    curveTo(131.144f, 161.713f, 130.291f, 163.819f, 129.288f, 165.836f)
                    // This curve reaches (102.013, 188.216), the shape's lowest point. The next
                    // curve runs back up the left side to (85.3306, 165.485). The lightCyan fill
                    // added after this path has a point at (85.3405, 165.475), within 0.015 of
                    // that, so the two fills meet there.
                    curveTo(123.851f, 176.71f, 113.97f, 184.976f, 102.013f, 188.216f)
                    curveTo(93.4961f, 183.2f, 87.5274f, 174.894f, 85.3306f, 165.485f)
                    curveTo(83.9964f, 159.787f, 84.0465f, 153.678f, 85.7519f, 147.639f)
                    curveTo(86.0829f, 146.455f, 86.4741f, 145.302f, 86.9255f, 144.178f)
                    curveTo(93.1049f, 128.479f, 109.536f, 119.22f, 126.158f, 122.029f)
                    curveTo(130.121f, 127.757f, 132.739f, 134.488f, 133.541f, 141.781f)
                    // The last curve ends at (133.541, 141.781). This step moves 0.01 right onto
                    // the start point, the shared corner with the next path.
                    horizontalLineTo(133.551f)
                    close()
                }.nodes,
                fill = SolidColor(lightColor),
                stroke = SolidColor(borderColor),
                strokeLineWidth = 1.6f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round
            )
            .addPath(
                pathData = PathBuilder().apply {
                    // A lightCyan fill that shares its opening segments with the previous path
                    // (144.961 vs 144.96 differ by 0.001). Its outline is the stroke-only copy
                    // further down, added after the fills that follow.
                    moveTo(133.551f, 141.781f)
                    curveTo(133.732f, 143.355f, 133.822f, 144.96f, 133.822f, 146.576f)
                    curveTo(133.822f, 146.856f, 133.822f, 147.137f, 133.802f, 147.418f)
                    curveTo(133.722f, 151.631f, 133.05f, 155.694f, 131.836f, 159.526f)
                    curveTo(131.144f, 161.713f, 130.291f, 163.819f, 129.288f, 165.836f)
                    // From here this path leaves the shared edge. Its segments up to (131.946,
                    // 141.891) repeat the sequence of the middle-band fill from (142.449, 165.374)
                    // round to (147.796, 154.65), scaled by about 1.33. For example, the lower
                    // corner-to-corner run here, 124.824 to 116.297, is 8.53 units against the
                    // band's 6.4, and the band's 26.03-unit run to its left hook becomes 34.68
                    // here.
                    curveTo(128.335f, 164.491f, 127.773f, 163.187f, 127.452f, 162.465f)
                    curveTo(125.004f, 156.797f, 124.824f, 156.216f, 124.824f, 156.216f)
                    curveTo(124.734f, 155.764f, 124.423f, 154.581f, 123.399f, 153.989f)
                    curveTo(122.828f, 153.658f, 122.105f, 153.688f, 120.671f, 153.758f)
                    curveTo(119.006f, 153.838f, 118.173f, 153.888f, 117.551f, 154.35f)
                    curveTo(116.708f, 154.992f, 116.408f, 155.985f, 116.297f, 156.687f)
                    curveTo(116.297f, 156.687f, 116.147f, 157.279f, 114.161f, 163.117f)
                    curveTo(113.719f, 164.401f, 112.666f, 167.461f, 110.138f, 169.557f)
                    curveTo(107.791f, 171.493f, 105.182f, 171.764f, 101.09f, 172.186f)
                    curveTo(99.6853f, 172.326f, 96.6658f, 172.537f, 93.0144f, 171.754f)
                    curveTo(91.4696f, 171.423f, 90.3361f, 171.172f, 89.0922f, 170.37f)
                    curveTo(86.8151f, 168.915f, 85.7919f, 166.688f, 85.3405f, 165.475f)
                    curveTo(85.3204f, 165.434f, 85.3104f, 165.394f, 85.3003f, 165.344f)
                    curveTo(84.7085f, 163.689f, 84.1166f, 161.934f, 83.5749f, 160.068f)
                    curveTo(82.7323f, 157.179f, 82.1003f, 154.43f, 81.6188f, 151.882f)
                    // This curve and the next two form the hook out to x ≈ 77.35 and back to
                    // (83.2238, 144.629), the scaled counterpart of the middle band's left hook.
                    // The tiny stroked loop near (81.6, 148.7), added further down, sits on this
                    // hook.
                    curveTo(81.4282f, 151.942f, 79.5323f, 152.434f, 78.5191f, 151.411f)
                    curveTo(77.3455f, 150.237f, 78.148f, 147.91f, 79.121f, 146.646f)
                    curveTo(80.5254f, 144.8f, 82.8126f, 144.65f, 83.2238f, 144.629f)
                    curveTo(84.4376f, 144.459f, 85.6815f, 144.298f, 86.9354f, 144.158f)
                    curveTo(90.948f, 143.697f, 95.1712f, 143.335f, 99.595f, 143.135f)
                    curveTo(102.504f, 143.004f, 105.333f, 142.954f, 108.061f, 142.954f)
                    curveTo(109.827f, 143.125f, 111.021f, 143.697f, 111.823f, 144.248f)
                    curveTo(113.278f, 145.241f, 113.228f, 145.964f, 114.622f, 146.706f)
                    curveTo(115.635f, 147.238f, 116.638f, 147.308f, 118.624f, 147.438f)
                    curveTo(119.387f, 147.418f, 120.44f, 147.358f, 121.714f, 147.177f)
                    curveTo(123.72f, 146.897f, 124.714f, 146.746f, 125.697f, 146.134f)
                    curveTo(127.041f, 145.292f, 126.93f, 144.579f, 128.295f, 143.456f)
                    curveTo(129.047f, 142.844f, 130.201f, 142.192f, 131.946f, 141.891f)
                    curveTo(132.478f, 141.851f, 132.999f, 141.811f, 133.541f, 141.771f)
                    // The last curve ends at (133.541, 141.771). This line steps 0.01 right and
                    // 0.01 down onto the start point, the corner shared with the previous path.
                    lineTo(133.551f, 141.781f)
                    close()
                }.nodes,
                fill = SolidColor(lightCyanColor)
            )
            .addPath(
                pathData = PathBuilder().apply {
                    // A whiteColor fill whose outline is the stroke-only copy further down. The
                    // copies differ only at 99.8256 vs 99.8255.
                    moveTo(87.6876f, 150.649f)
                    // This outline is the left inner shape that starts at (114.571, 161.191),
                    // scaled by about 1.33. Its first curve moves (0.652, 9.028), where that
                    // shape's first curve moves (0.492, 6.781). It is filled with whiteColor,
                    // whereas the smaller shape uses lightColor.
                    curveTo(85.9121f, 153.136f, 87.3867f, 157.119f, 88.3397f, 159.677f)
                    curveTo(89.1221f, 161.773f, 89.7741f, 163.549f, 91.5698f, 165.054f)
                    curveTo(94.2582f, 167.311f, 97.5083f, 167.281f, 99.334f, 167.271f)
                    curveTo(101.29f, 167.25f, 104.781f, 167.23f, 107.49f, 164.783f)
                    curveTo(109.907f, 162.616f, 110.449f, 159.667f, 111.131f, 155.955f)
                    curveTo(111.602f, 153.417f, 111.833f, 152.153f, 111.392f, 151.18f)
                    curveTo(109.436f, 146.887f, 99.8256f, 147.86f, 94.3585f, 148.412f)
                    curveTo(89.4331f, 148.913f, 88.2895f, 149.776f, 87.6776f, 150.639f)
                    // The last curve ends at (87.6776, 150.639). This line steps 0.01 right and
                    // 0.01 down onto the start point.
                    lineTo(87.6876f, 150.649f)
                    close()
                }.nodes,
                fill = SolidColor(whiteColor)
            )
            .addPath(
                pathData = PathBuilder().apply {
                    // A lightColor fill whose first curve repeats a segment of the fill-and-outline
                    // shape above, from (133.802, 147.4) to (131.836, 159.5), shifted by 0.011 in
                    // y. Its outline is stroked separately further down.
                    moveTo(133.802f, 147.429f)
                    curveTo(133.722f, 151.642f, 133.05f, 155.705f, 131.836f, 159.537f)
                    curveTo(131.335f, 158.222f, 130.973f, 156.748f, 130.572f, 155.113f)
                    curveTo(129.95f, 152.615f, 129.639f, 151.351f, 130.031f, 150.368f)
                    // The last curve returns exactly to (133.802, 147.429), so close() adds no
                    // length and the stroke-only copy closes at the same point.
                    curveTo(130.582f, 148.933f, 131.977f, 148.011f, 133.802f, 147.429f)
                    close()
                }.nodes,
                fill = SolidColor(lightColor)
            )
            .addPath(
                pathData = PathBuilder().apply {
                    // A gray stripe made of straight cubics like the gray stripes in the inner
                    // shapes above. It is scaled up: each third of the long edge moves about
                    // (−2.79, 5.35). The lineTo to (88.8516, 161.101) is already straight.
                    moveTo(95.3519f, 148.592f)
                    curveTo(96.6359f, 148.481f, 97.9199f, 148.381f, 99.2039f, 148.271f)
                    curveTo(96.4152f, 153.617f, 93.6265f, 158.964f, 90.8378f, 164.321f)
                    lineTo(88.8516f, 161.101f)
                    curveTo(91.0183f, 156.938f, 93.1851f, 152.765f, 95.3519f, 148.602f)
                    verticalLineTo(148.592f)
                    close()
                }.nodes,
                fill = SolidColor(grayColor)
            )
            .addPath(
                pathData = PathBuilder().apply {
                    // A second straight-edged gray stripe, with corners (100.749, 147.979),
                    // (102.855, 148.23), (92.9844, 165.715) and (91.8408, 164.812). Its long edge
                    // runs (−9.87, 17.49), which is about 1.33 times the (−7.40, 13.12) of the
                    // stripe that starts at (124.372, 159.185). The stripe before it relates in
                    // the same way to the stripe that starts at (120.32, 159.646).
                    moveTo(100.749f, 147.979f)
                    curveTo(101.451f, 148.06f, 102.153f, 148.14f, 102.855f, 148.23f)
                    curveTo(99.565f, 154.058f, 96.2747f, 159.887f, 92.9844f, 165.715f)
                    curveTo(92.6032f, 165.414f, 92.222f, 165.113f, 91.8408f, 164.812f)
                    curveTo(94.8101f, 159.205f, 97.7794f, 153.587f, 100.749f, 147.979f)
                    close()
                }.nodes,
                fill = SolidColor(grayColor)
            )
            .addPath(
                pathData = PathBuilder().apply {
                    // A stroke-only copy of the lightCyan fill above. It follows that fill and the
                    // fills after it so their edges stay under this outline.
                    moveTo(133.551f, 141.781f)
                    curveTo(133.732f, 143.355f, 133.822f, 144.96f, 133.822f, 146.576f)
                    curveTo(133.822f, 146.856f, 133.822f, 147.137f, 133.802f, 147.418f)
                    curveTo(133.722f, 151.631f, 133.05f, 155.694f, 131.836f, 159.526f)
                    curveTo(131.144f, 161.713f, 130.291f, 163.819f, 129.288f, 165.836f)
                    curveTo(128.335f, 164.491f, 127.773f, 163.187f, 127.452f, 162.465f)
                    curveTo(125.004f, 156.797f, 124.824f, 156.216f, 124.824f, 156.216f)
                    curveTo(124.734f, 155.764f, 124.423f, 154.581f, 123.399f, 153.989f)
                    curveTo(122.828f, 153.658f, 122.105f, 153.688f, 120.671f, 153.758f)
                    curveTo(119.006f, 153.838f, 118.173f, 153.888f, 117.551f, 154.35f)
                    curveTo(116.708f, 154.992f, 116.408f, 155.985f, 116.297f, 156.687f)
                    curveTo(116.297f, 156.687f, 116.147f, 157.279f, 114.161f, 163.117f)
                    curveTo(113.719f, 164.401f, 112.666f, 167.461f, 110.138f, 169.557f)
                    curveTo(107.791f, 171.493f, 105.182f, 171.764f, 101.09f, 172.186f)
                    curveTo(99.6853f, 172.326f, 96.6658f, 172.537f, 93.0144f, 171.754f)
                    curveTo(91.4696f, 171.423f, 90.3361f, 171.172f, 89.0922f, 170.37f)
                    curveTo(86.8151f, 168.915f, 85.7919f, 166.688f, 85.3405f, 165.475f)
                    curveTo(85.3204f, 165.434f, 85.3104f, 165.394f, 85.3003f, 165.344f)
                    curveTo(84.7085f, 163.689f, 84.1166f, 161.934f, 83.5749f, 160.068f)
                    curveTo(82.7323f, 157.179f, 82.1003f, 154.43f, 81.6188f, 151.882f)
                    curveTo(81.4282f, 151.942f, 79.5323f, 152.434f, 78.5191f, 151.411f)
                    curveTo(77.3455f, 150.237f, 78.148f, 147.91f, 79.121f, 146.646f)
                    curveTo(80.5254f, 144.8f, 82.8126f, 144.65f, 83.2238f, 144.629f)
                    curveTo(84.4376f, 144.459f, 85.6815f, 144.298f, 86.9354f, 144.158f)
                    curveTo(90.948f, 143.697f, 95.1712f, 143.335f, 99.595f, 143.135f)
                    curveTo(102.504f, 143.004f, 105.333f, 142.954f, 108.061f, 142.954f)
                    curveTo(109.827f, 143.125f, 111.021f, 143.697f, 111.823f, 144.248f)
                    curveTo(113.278f, 145.241f, 113.228f, 145.964f, 114.622f, 146.706f)
                    curveTo(115.635f, 147.238f, 116.638f, 147.308f, 118.624f, 147.438f)
                    curveTo(119.387f, 147.418f, 120.44f, 147.358f, 121.714f, 147.177f)
                    // This control point reads 124.713, where the lightCyan fill it outlines has
                    // 124.714. The 0.001 difference is far below the stroke's 1.6 width.
                    curveTo(123.72f, 146.897f, 124.713f, 146.746f, 125.697f, 146.134f)
                    curveTo(127.041f, 145.292f, 126.93f, 144.579f, 128.295f, 143.456f)
                    curveTo(129.047f, 142.844f, 130.201f, 142.192f, 131.946f, 141.891f)
                    curveTo(132.478f, 141.851f, 132.999f, 141.811f, 133.541f, 141.771f)
                    lineTo(133.551f, 141.781f)
                    close()
                }.nodes,
                stroke = SolidColor(borderColor),
                strokeLineWidth = 1.6f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round
            )
            .addPath(
                pathData = PathBuilder().apply {
                    // A stroke-only copy of the whiteColor fill above.
                    moveTo(87.6876f, 150.649f)
                    curveTo(85.9121f, 153.136f, 87.3867f, 157.119f, 88.3397f, 159.677f)
                    curveTo(89.1221f, 161.773f, 89.7741f, 163.549f, 91.5698f, 165.054f)
                    curveTo(94.2582f, 167.311f, 97.5083f, 167.281f, 99.334f, 167.271f)
                    curveTo(101.29f, 167.25f, 104.781f, 167.23f, 107.49f, 164.783f)
                    curveTo(109.907f, 162.616f, 110.449f, 159.667f, 111.131f, 155.955f)
                    curveTo(111.602f, 153.417f, 111.833f, 152.153f, 111.392f, 151.18f)
                    curveTo(109.436f, 146.887f, 99.8255f, 147.86f, 94.3585f, 148.412f)
                    curveTo(89.4331f, 148.913f, 88.2895f, 149.776f, 87.6776f, 150.639f)
                    lineTo(87.6876f, 150.649f)
                    close()
                }.nodes,
                stroke = SolidColor(borderColor),
                strokeLineWidth = 1.6f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round
            )
            .addPath(
                pathData = PathBuilder().apply {
                    // A stroke-only copy of the lightColor fill starting at (133.802, 147.429).
                    moveTo(133.802f, 147.429f)
                    curveTo(133.722f, 151.642f, 133.05f, 155.705f, 131.836f, 159.537f)
                    curveTo(131.335f, 158.222f, 130.973f, 156.748f, 130.572f, 155.113f)
                    curveTo(129.95f, 152.615f, 129.639f, 151.351f, 130.031f, 150.368f)
                    curveTo(130.582f, 148.933f, 131.977f, 148.011f, 133.802f, 147.429f)
                    close()
                }.nodes,
                stroke = SolidColor(borderColor),
                strokeLineWidth = 1.6f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round
            )
            .addPath(
                pathData = PathBuilder().apply {
                    // A stroked loop about 2 × 0.95 units. With 0.8 added on every side by the 1.6
                    // stroke, it renders as a filled rounded mark, like the tiny stroked loops
                    // above.
                    moveTo(80.626f, 149.043f)
                    curveTo(80.5658f, 148.883f, 80.9771f, 148.512f, 81.4285f, 148.391f)
                    curveTo(82.0103f, 148.241f, 82.6423f, 148.532f, 82.6323f, 148.712f)
                    curveTo(82.6222f, 149.023f, 80.7464f, 149.344f, 80.626f, 149.043f)
                    close()
                }.nodes,
                stroke = SolidColor(borderColor),
                strokeLineWidth = 1.6f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round
            )
            .addPath(
                pathData = PathBuilder().apply {
                    // A cyanColor disc of radius 45 centred at (89, 147), drawn as four quarter
                    // arcs through its top, right, bottom and left points. The horizontalLineTo
                    // and verticalLineTo calls move zero distance, because each already starts at
                    // its target. The disc is added after them, so it is painted over nearly all
                    // of the paths from the fill-and-outline shape at x ≈ 84–134 down to the tiny
                    // loop at (80.6, 149). It also covers the left parts of the circle centred
                    // near (139, 166.2) and of the band over it.
                    moveTo(89.0f, 102.0f)
                    horizontalLineTo(89.0f)
                    // With isMoreThanHalf false and isPositiveArc true, each 45-radius arc takes
                    // the short way, turning clockwise on screen because y grows downward. Two
                    // circles of that radius pass through (89, 102) and (134, 147): one centred at
                    // (89, 147) and one at (134, 102). The clockwise short arc is the one around
                    // (89, 147). The disc's bottom point (89, 192) lies 46.9 from the ring's
                    // centre, past the ring's 43.165 inner radius, so the ring covers it.
                    arcTo(45.0f, 45.0f, 0.0f, false, true, 134.0f, 147.0f)
                    verticalLineTo(147.0f)
                    arcTo(45.0f, 45.0f, 0.0f, false, true, 89.0f, 192.0f)
                    horizontalLineTo(89.0f)
                    arcTo(45.0f, 45.0f, 0.0f, false, true, 44.0f, 147.0f)
                    verticalLineTo(147.0f)
                    arcTo(45.0f, 45.0f, 0.0f, false, true, 89.0f, 102.0f)
                    close()
                }.nodes,
                fill = SolidColor(cyanColor)
            )
            .addPath(
                pathData = PathBuilder().apply {
                    // Straight-edged white band from (45, 157.5) to about (118.5, 116.5). Any part
                    // more than about 43.2 from (88.43, 145.09), the ring's inner radius, is
                    // covered by the ring added later.
                    moveTo(45.0f, 157.5f)
                    // The band's long edges, (45, 157.5)→(113, 107) and (118.5, 116.5)→(50, 166),
                    // have slopes −0.743 and −0.723. The band therefore widens slightly from about
                    // 9.8 units across at its lower-left end to about 10.9 at its upper-right end.
                    lineTo(113.0f, 107.0f)
                    lineTo(118.5f, 116.5f)
                    lineTo(50.0f, 166.0f)
                    // This returns to the start point, so close() adds a zero-length segment. The
                    // same holds in the next band.
                    lineTo(45.0f, 157.5f)
                    close()
                }.nodes,
                fill = SolidColor(whiteColor)
            )
            .addPath(
                pathData = PathBuilder().apply {
                    // A narrower white band parallel to the previous one, 2.5 to 3 units across,
                    // under the same ring covering.
                    moveTo(54.0f, 169.5f)
                    lineTo(124.5f, 116.5f)
                    lineTo(126.0f, 119.0f)
                    lineTo(56.5f, 172.5f)
                    lineTo(54.0f, 169.5f)
                    close()
                }.nodes,
                fill = SolidColor(whiteColor)
            )
            .addPath(
                pathData = PathBuilder().apply {
                    // A darkCyan bar spanning x ≈ 5.5–62.6 and y ≈ 199.8–277. The stroke-only copy
                    // after it has the same coordinates, so an edit here must be repeated there.
                    moveTo(17.9309f, 276.793f)
                    curveTo(16.3459f, 276.492f, 13.6575f, 275.76f, 10.8989f, 273.834f)
                    curveTo(8.70204f, 272.299f, 7.27759f, 270.574f, 6.43495f, 269.37f)
                    curveTo(5.92335f, 268.447f, 5.73276f, 267.624f, 5.65251f, 267.093f)
                    curveTo(5.57226f, 266.601f, 5.49201f, 266.049f, 5.67257f, 265.367f)
                    curveTo(5.76285f, 265.006f, 5.91332f, 264.665f, 6.11395f, 264.334f)
                    // This straight edge runs (38.79, −62.325), about 73.4 units. The opposite
                    // long edge, from (61.798, 212.522) to (23.0067, 274.847), runs exactly the
                    // reverse vector. The two long sides are therefore parallel and equal, and the
                    // bar is about 19.9 units wide between them. Moving one of these four end
                    // points without the matching one breaks that parallelism.
                    lineTo(44.9052f, 202.009f)
                    curveTo(45.2663f, 201.598f, 46.0086f, 200.866f, 47.1823f, 200.384f)
                    curveTo(48.5365f, 199.822f, 49.7503f, 199.913f, 50.302f, 199.983f)
                    // A straight cubic along the bar's upper end, from (50.302, 199.983) to
                    // (61.5271, 207.476). Its controls step by 3.7417 in x each time, one third of
                    // the 11.225-unit chord.
                    curveTo(54.0437f, 202.481f, 57.7854f, 204.979f, 61.5271f, 207.476f)
                    curveTo(61.7779f, 207.797f, 62.3196f, 208.58f, 62.44f, 209.723f)
                    curveTo(62.5904f, 211.138f, 61.9986f, 212.191f, 61.798f, 212.522f)
                    lineTo(23.0067f, 274.847f)
                    curveTo(22.6857f, 275.228f, 21.9534f, 276.001f, 20.7296f, 276.472f)
                    curveTo(19.5058f, 276.943f, 18.4425f, 276.873f, 17.9409f, 276.803f)
                    // The last curve ends at (17.9409, 276.803). This line steps 0.01 left and
                    // 0.01 up onto the start point.
                    lineTo(17.9309f, 276.793f)
                    close()
                }.nodes,
                fill = SolidColor(darkCyanColor)
            )
            .addPath(
                pathData = PathBuilder().apply {
                    // A stroke-only copy of the darkCyan bar, added after it so its outline lies
                    // over the fill.
                    moveTo(17.9309f, 276.793f)
                    curveTo(16.3459f, 276.492f, 13.6575f, 275.76f, 10.8989f, 273.834f)
                    curveTo(8.70204f, 272.299f, 7.27759f, 270.574f, 6.43495f, 269.37f)
                    curveTo(5.92335f, 268.447f, 5.73276f, 267.624f, 5.65251f, 267.093f)
                    curveTo(5.57226f, 266.601f, 5.49201f, 266.049f, 5.67257f, 265.367f)
                    curveTo(5.76285f, 265.006f, 5.91332f, 264.665f, 6.11395f, 264.334f)
                    lineTo(44.9052f, 202.009f)
                    curveTo(45.2663f, 201.598f, 46.0086f, 200.866f, 47.1823f, 200.384f)
                    curveTo(48.5365f, 199.822f, 49.7503f, 199.913f, 50.302f, 199.983f)
                    curveTo(54.0437f, 202.481f, 57.7854f, 204.979f, 61.5271f, 207.476f)
                    curveTo(61.7779f, 207.797f, 62.3196f, 208.58f, 62.44f, 209.723f)
                    curveTo(62.5904f, 211.138f, 61.9986f, 212.191f, 61.798f, 212.522f)
                    lineTo(23.0067f, 274.847f)
                    curveTo(22.6857f, 275.228f, 21.9534f, 276.001f, 20.7296f, 276.472f)
                    curveTo(19.5058f, 276.943f, 18.4425f, 276.873f, 17.9409f, 276.803f)
                    lineTo(17.9309f, 276.793f)
                    close()
                }.nodes,
                stroke = SolidColor(borderColor),
                strokeLineWidth = 1.6f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round
            )
            .addPath(
                pathData = PathBuilder().apply {
                    // This path is never closed, yet it is filled. The fill joins the end point
                    // (70.5549, 199.922) back to the start (55.0766, 189.028) with an 18.9-unit
                    // straight chord. The stroke-only copy further down is also open, so that chord
                    // edge is filled but never outlined.
                    moveTo(55.0766f, 189.028f)
                    // This first curve and the last one are nearly straight cubics. Here the first
                    // control's x is 53.2809, against 53.2776 for an exact third of the chord. The
                    // lightColor fill and the open stroke further down repeat all four curves
                    // unchanged.
                    curveTo(53.2809f, 193.131f, 51.4753f, 197.234f, 49.6797f, 201.347f)
                    curveTo(50.4421f, 202.51f, 51.686f, 204.105f, 53.5719f, 205.59f)
                    curveTo(56.0095f, 207.506f, 58.4371f, 208.369f, 59.9418f, 208.77f)
                    curveTo(63.4828f, 205.821f, 67.0139f, 202.872f, 70.5549f, 199.922f)
                }.nodes,
                fill = SolidColor(grayColor)
            )
            .addPath(
                pathData = PathBuilder().apply {
                    // A border-colored fill at the bar's upper right, within x 50.36–62.46 and y
                    // 207.96–230.13. Its straight side, from (50.3623, 230.127) to (61.2162,
                    // 213.395), runs within about 0.5 units inside the bar's right edge. For
                    // example, at y 230.127 that edge is at x 50.84, against 50.3623 here.
                    moveTo(59.4407f, 209.563f)
                    curveTo(56.4413f, 214.539f, 53.4419f, 219.514f, 50.4426f, 224.5f)
                    curveTo(50.6933f, 224.861f, 50.9441f, 225.322f, 51.1046f, 225.904f)
                    curveTo(51.6664f, 227.93f, 50.6332f, 229.696f, 50.3623f, 230.127f)
                    curveTo(53.9836f, 224.55f, 57.6049f, 218.972f, 61.2162f, 213.395f)
                    curveTo(61.4871f, 213.084f, 62.3999f, 211.971f, 62.44f, 210.315f)
                    curveTo(62.4601f, 209.202f, 62.0689f, 208.359f, 61.8482f, 207.958f)
                    curveTo(61.0457f, 208.49f, 60.2432f, 209.021f, 59.4407f, 209.563f)
                    close()
                }.nodes,
                fill = SolidColor(borderColor)
            )
            .addPath(
                pathData = PathBuilder().apply {
                    // A small border-colored sliver just left of the previous fill, within x
                    // 46.8–49.5 and y 225.79–235.98. At y 230 it lies about 1.4–4 units inside the
                    // bar's right edge.
                    moveTo(49.1381f, 225.793f)
                    curveTo(49.2986f, 226.505f, 49.429f, 227.358f, 49.4491f, 228.311f)
                    curveTo(49.4992f, 230.558f, 48.9375f, 232.374f, 48.456f, 233.527f)
                    curveTo(47.9042f, 234.34f, 47.3525f, 235.152f, 46.8008f, 235.975f)
                    curveTo(47.2622f, 234.801f, 47.7437f, 233.166f, 47.8741f, 231.17f)
                    curveTo(47.9544f, 230.026f, 47.8942f, 229.003f, 47.7939f, 228.15f)
                    curveTo(48.2453f, 227.368f, 48.6867f, 226.585f, 49.1381f, 225.803f)
                    // The last curve ends at (49.1381, 225.803). This step moves 0.01 up onto the
                    // start point.
                    verticalLineTo(225.793f)
                    close()
                }.nodes,
                fill = SolidColor(borderColor)
            )
            .addPath(
                pathData = PathBuilder().apply {
                    // Same open geometry as the gray fill above, filled with lightColor. The fill
                    // again closes it with the straight chord back to (55.0766, 189.028).
                    moveTo(55.0766f, 189.028f)
                    curveTo(53.2809f, 193.131f, 51.4753f, 197.234f, 49.6797f, 201.347f)
                    curveTo(50.4421f, 202.51f, 51.686f, 204.105f, 53.5719f, 205.59f)
                    curveTo(56.0095f, 207.506f, 58.4371f, 208.369f, 59.9418f, 208.77f)
                    curveTo(63.4828f, 205.821f, 67.0139f, 202.872f, 70.5549f, 199.922f)
                }.nodes,
                fill = SolidColor(lightColor)
            )
            .addPath(
                pathData = PathBuilder().apply {
                    // A stroke-only, open copy of the same geometry. Round caps extend each end by
                    // 0.8 units, and the closing chord is not stroked.
                    moveTo(55.0766f, 189.028f)
                    curveTo(53.2809f, 193.131f, 51.4753f, 197.234f, 49.6797f, 201.347f)
                    curveTo(50.4421f, 202.51f, 51.686f, 204.105f, 53.5719f, 205.59f)
                    curveTo(56.0095f, 207.506f, 58.4371f, 208.369f, 59.9418f, 208.77f)
                    curveTo(63.4828f, 205.821f, 67.0139f, 202.872f, 70.5549f, 199.922f)
                }.nodes,
                stroke = SolidColor(borderColor),
                strokeLineWidth = 1.6f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
            )
            .addPath(
                pathData = PathBuilder().apply {
                    // An open stroke from (60.18, 193.35) down to (53.5723, 205.58). It ends 0.01
                    // from (53.5719, 205.59), where a curve of the lightColor fill above ends, so
                    // the two lines meet.
                    moveTo(60.1829f, 193.352f)
                    curveTo(57.976f, 197.424f, 55.7792f, 201.507f, 53.5723f, 205.58f)
                }.nodes,
                stroke = SolidColor(borderColor),
                strokeLineWidth = 1.6f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
            )
            .addPath(
                pathData = PathBuilder().apply {
                    // A straight line drawn as a cubic: both control points lie on the chord at
                    // one third and two thirds. For example, at x 31.3435 the line's y is 275.459
                    // − 1.5547·14.29 ≈ 253.23. The line is about 79.3 units long and ends within
                    // 0.002 of the gray fill's point (59.9418, 208.77).
                    moveTo(17.0488f, 275.459f)
                    curveTo(31.3435f, 253.229f, 45.6482f, 231.0f, 59.9429f, 208.771f)
                }.nodes,
                stroke = SolidColor(borderColor),
                strokeLineWidth = 1.6f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round
            )
            .addPath(
                pathData = PathBuilder().apply {
                    // The outer circle of a white ring, centred at (88.4307, 145.091) with radius
                    // about 54.5. It is traced from the top to the left, bottom and right. Each
                    // control arm is 30.09 long, 0.552 of the radius, as in the other circles
                    // here. Its outer edge is the one the stroke-only outline further down
                    // follows.
                    moveTo(88.4307f, 90.5908f)
                    curveTo(58.3367f, 90.5908f, 33.9404f, 114.997f, 33.9404f, 145.091f)
                    curveTo(33.9404f, 175.185f, 58.3367f, 199.581f, 88.4307f, 199.581f)
                    curveTo(118.525f, 199.581f, 142.931f, 175.185f, 142.931f, 145.091f)
                    curveTo(142.931f, 114.997f, 118.525f, 90.5908f, 88.4307f, 90.5908f)
                    close()
                    // The second subpath draws the inner circle, radius 43.165 about the same
                    // centre, from the bottom to the left, top and right, which is the opposite
                    // direction. addPath is given no fill type, so the default nonzero rule
                    // applies. The two windings cancel inside the inner circle and the hole stays
                    // unpainted. If both circles ran the same way, the winding would be 2 and the
                    // hole would be filled white.
                    moveTo(88.4307f, 188.256f)
                    curveTo(64.5862f, 188.256f, 45.2658f, 168.916f, 45.2658f, 145.091f)
                    curveTo(45.2658f, 121.267f, 64.5862f, 101.926f, 88.4307f, 101.926f)
                    curveTo(112.275f, 101.926f, 131.596f, 121.247f, 131.596f, 145.091f)
                    curveTo(131.596f, 168.936f, 112.275f, 188.256f, 88.4307f, 188.256f)
                    close()
                }.nodes,
                fill = SolidColor(whiteColor)
            )
            .addPath(
                pathData = PathBuilder().apply {
                    // The crescent inside the ring's upper left. Its inner curve is a circle of
                    // the same 43.165 radius, centred at (92.66, 149.28), so it is offset (4.23,
                    // 4.19) from the ring's centre. The crescent is about 6 units thick where the
                    // offset points. Its outline is the stroke-only copy further down.
                    moveTo(120.862f, 116.602f)
                    curveTo(113.299f, 110.072f, 103.448f, 106.129f, 92.664f, 106.129f)
                    curveTo(68.8295f, 106.129f, 49.4991f, 125.45f, 49.4991f, 149.284f)
                    curveTo(49.4991f, 160.198f, 53.5518f, 170.169f, 60.2327f, 177.763f)
                    curveTo(51.064f, 169.858f, 45.2559f, 158.142f, 45.2559f, 145.081f)
                    curveTo(45.2559f, 121.246f, 64.5863f, 101.916f, 88.4207f, 101.916f)
                    curveTo(101.341f, 101.916f, 112.947f, 107.604f, 120.852f, 116.602f)
                    // The last curve ends at (120.852, 116.602). This step moves 0.01 right onto
                    // the start point.
                    horizontalLineTo(120.862f)
                    close()
                }.nodes,
                fill = SolidColor(darkCyanColor)
            )
            .addPath(
                pathData = PathBuilder().apply {
                    // A border-colored four-sided fill with straight cubic edges. Its corners are
                    // (99.1748, 198.358), (103.95, 202.912), (110.019, 201.468) and (105.354,
                    // 196.934); for example, 99.1748 + 4.775/3 ≈ 100.767 against the control's
                    // 100.77. It straddles the ring's lower outer edge. (99.17, 198.36) lies 54.34
                    // from the ring's centre and (103.95, 202.91) lies 59.9, either side of the
                    // 54.5 radius.
                    moveTo(99.1748f, 198.358f)
                    curveTo(100.77f, 199.873f, 102.355f, 201.387f, 103.95f, 202.912f)
                    curveTo(105.976f, 202.431f, 107.992f, 201.949f, 110.019f, 201.468f)
                    curveTo(108.464f, 199.953f, 106.909f, 198.448f, 105.354f, 196.934f)
                    curveTo(103.298f, 197.405f, 101.241f, 197.877f, 99.1848f, 198.348f)
                    // The last curve ends at (99.1848, 198.348). This line steps 0.01 left and
                    // 0.01 down onto the start point.
                    lineTo(99.1748f, 198.358f)
                    close()
                }.nodes,
                fill = SolidColor(borderColor)
            )
            .addPath(
                pathData = PathBuilder().apply {
                    // A border-colored fill within x 106.69–121.49 and y 194.97–200.55, next to
                    // the previous one below the ring. Its curve through (112.868, 197.073) bends
                    // toward the ring. The remaining edges are nearly straight cubics that meet at
                    // (111.744, 200.554).
                    moveTo(111.744f, 200.554f)
                    curveTo(110.059f, 199.18f, 108.374f, 197.806f, 106.688f, 196.431f)
                    curveTo(107.912f, 195.94f, 109.146f, 195.458f, 110.37f, 194.967f)
                    curveTo(110.902f, 195.669f, 111.704f, 196.502f, 112.868f, 197.073f)
                    curveTo(116.82f, 199.039f, 121.164f, 196.251f, 121.485f, 196.03f)
                    curveTo(118.235f, 197.535f, 114.994f, 199.05f, 111.744f, 200.554f)
                    close()
                }.nodes,
                fill = SolidColor(borderColor)
            )
            .addPath(
                pathData = PathBuilder().apply {
                    // A border-colored fill inside the darkCyan crescent, within x 47.1–52.3 and y
                    // 125.97–151.94. Its left points, such as (49.7104, 125.972), lie about 43.18
                    // from the ring's centre, on the ring's inner circle. (49.58, 151.943) lies
                    // 43.16 from (92.664, 149.284), the centre of the crescent's inner curve. The
                    // fill therefore spans the crescent's width there.
                    moveTo(49.7104f, 125.972f)
                    curveTo(50.5631f, 128.189f, 51.4158f, 130.416f, 52.2684f, 132.632f)
                    curveTo(51.3857f, 135.341f, 50.543f, 138.671f, 50.0314f, 142.533f)
                    curveTo(49.56f, 146.085f, 49.4897f, 149.264f, 49.58f, 151.943f)
                    curveTo(49.9111f, 148.131f, 49.8709f, 143.246f, 48.627f, 137.779f)
                    curveTo(48.1957f, 135.893f, 47.6741f, 134.157f, 47.1123f, 132.582f)
                    curveTo(47.985f, 130.385f, 48.8477f, 128.179f, 49.7205f, 125.982f)
                    lineTo(49.7104f, 125.972f)
                    close()
                }.nodes,
                fill = SolidColor(borderColor)
            )
            .addPath(
                pathData = PathBuilder().apply {
                    // Another border-colored fill inside the crescent, within x 50.36–53.87 and y
                    // 119.25–132.05. Its point (53.8331, 119.25) lies about 43.18 from the ring's
                    // centre, so it starts on the ring's inner circle. (52.2684, 132.632) in the
                    // previous fill is 38.2 from the ring's centre and 43.7 from the crescent's
                    // inner-curve centre, the same band this fill occupies.
                    moveTo(50.3723f, 124.687f)
                    curveTo(50.5328f, 125.57f, 50.7435f, 126.503f, 51.0244f, 127.496f)
                    curveTo(51.5059f, 129.221f, 52.0877f, 130.746f, 52.6795f, 132.05f)
                    curveTo(53.0808f, 131.478f, 53.4821f, 130.896f, 53.8733f, 130.325f)
                    curveTo(53.4821f, 128.95f, 53.0808f, 127.014f, 53.0908f, 124.677f)
                    curveTo(53.0908f, 122.45f, 53.462f, 120.594f, 53.8331f, 119.25f)
                    curveTo(52.6795f, 121.066f, 51.5259f, 122.871f, 50.3623f, 124.687f)
                    // The last curve ends at (50.3623, 124.687). This step moves 0.01 right onto
                    // the start point.
                    horizontalLineTo(50.3723f)
                    close()
                }.nodes,
                fill = SolidColor(borderColor)
            )
            .addPath(
                pathData = PathBuilder().apply {
                    // A border-colored fill within x 45.57–54.93 and y 135.69–171.23, inside the
                    // crescent's left side. Its start (46.2897, 135.691) is about 43.18 from the
                    // ring's centre. (54.9267, 171.232) is 42.5 from the ring's centre and 43.66
                    // from the crescent's inner-curve centre, so the fill stays between the two
                    // curves. The last curve ends on the start point.
                    moveTo(46.2897f, 135.691f)
                    curveTo(47.1524f, 139.112f, 48.0151f, 142.543f, 48.8778f, 145.963f)
                    curveTo(48.9882f, 149.956f, 49.4998f, 155.012f, 51.0245f, 160.669f)
                    curveTo(52.138f, 164.802f, 53.5524f, 168.333f, 54.9267f, 171.232f)
                    curveTo(53.5223f, 169.567f, 51.6364f, 167.049f, 49.9512f, 163.689f)
                    curveTo(46.38f, 156.567f, 45.9286f, 150.137f, 45.728f, 146.626f)
                    curveTo(45.5675f, 143.917f, 45.5675f, 140.155f, 46.2897f, 135.691f)
                    close()
                }.nodes,
                fill = SolidColor(borderColor)
            )
            .addPath(
                pathData = PathBuilder().apply {
                    // A white fill on the ring's top edge, added after the ring so it shows on
                    // top. The two ring outline strokes come later and cross over it.
                    moveTo(68.4082f, 94.3922f)
                    curveTo(70.8458f, 93.4292f, 73.7649f, 92.4763f, 77.1154f, 91.7741f)
                    curveTo(81.8302f, 90.781f, 86.0333f, 90.5502f, 89.3838f, 90.6104f)
                    curveTo(89.1129f, 90.7709f, 86.4044f, 92.4161f, 86.1436f, 95.5659f)
                    curveTo(85.9229f, 98.2443f, 87.5681f, 100.873f, 90.2465f, 102.026f)
                    curveTo(88.17f, 101.585f, 84.659f, 101.113f, 80.4258f, 101.906f)
                    curveTo(76.5135f, 102.638f, 73.5944f, 104.143f, 71.8389f, 105.226f)
                    curveTo(73.6546f, 103.812f, 74.5775f, 101.575f, 74.2164f, 99.418f)
                    curveTo(73.7649f, 96.7396f, 71.3675f, 94.6129f, 68.4082f, 94.4023f)
                    // The last curve ends at (68.4082, 94.4023). This step moves 0.01 up onto the
                    // start point.
                    verticalLineTo(94.3922f)
                    close()
                }.nodes,
                fill = SolidColor(whiteColor)
            )
            .addPath(
                pathData = PathBuilder().apply {
                    // A white fill across the ring's upper-right band. Its point (107.762,
                    // 94.1221) is 54.5 from the ring's centre, on the outer edge. (126.139,
                    // 124.066) is 43.17 from it, on the inner edge, and (135.94, 116.422) is 55.5,
                    // just outside. It is added before both ring outlines, so those strokes stay
                    // visible where they cross it.
                    moveTo(107.762f, 94.1221f)
                    curveTo(110.721f, 96.4895f, 111.473f, 98.5659f, 111.624f, 100.031f)
                    curveTo(111.754f, 101.345f, 111.323f, 101.555f, 111.373f, 103.632f)
                    curveTo(111.413f, 105.247f, 111.463f, 107.564f, 112.968f, 109.56f)
                    curveTo(113.419f, 110.162f, 114.372f, 111.246f, 116.178f, 112.008f)
                    curveTo(117.873f, 113.422f, 119.809f, 115.268f, 121.735f, 117.615f)
                    curveTo(123.641f, 119.933f, 125.076f, 122.15f, 126.139f, 124.066f)
                    curveTo(122.187f, 120.525f, 120.692f, 116.362f, 122.056f, 114.074f)
                    curveTo(122.578f, 113.202f, 123.742f, 112.219f, 125.036f, 112.209f)
                    curveTo(127.112f, 112.189f, 127.764f, 114.656f, 130.503f, 115.94f)
                    curveTo(132.218f, 116.743f, 134.094f, 116.783f, 135.94f, 116.422f)
                    curveTo(133.432f, 113.001f, 129.951f, 108.928f, 125.246f, 104.926f)
                    curveTo(118.816f, 99.4487f, 112.486f, 96.1384f, 107.762f, 94.1321f)
                    // The last curve ends at (107.762, 94.1321). This step moves 0.01 up onto the
                    // start point.
                    verticalLineTo(94.1221f)
                    close()
                }.nodes,
                fill = SolidColor(whiteColor)
            )
            .addPath(
                pathData = PathBuilder().apply {
                    // A white fill that crosses the ring's right edge, reaching x 147.4 against
                    // the ring's outer radius at x 142.9. It is added before the two ring outlines,
                    // so those lines stay visible across it.
                    moveTo(128.075f, 162.185f)
                    curveTo(127.934f, 162.707f, 127.583f, 164.231f, 128.396f, 165.355f)
                    curveTo(129.64f, 167.06f, 132.599f, 166.498f, 133.371f, 166.348f)
                    curveTo(138.698f, 165.335f, 141.186f, 158.353f, 141.547f, 157.29f)
                    curveTo(142.389f, 156.387f, 143.523f, 154.942f, 144.305f, 152.926f)
                    curveTo(144.877f, 151.451f, 144.967f, 150.448f, 145.469f, 147.288f)
                    curveTo(145.68f, 145.924f, 146.011f, 143.928f, 146.462f, 141.49f)
                    curveTo(146.964f, 144.269f, 147.395f, 147.95f, 147.235f, 152.254f)
                    curveTo(147.184f, 153.598f, 146.984f, 157.671f, 145.7f, 162.837f)
                    curveTo(144.957f, 165.846f, 143.503f, 170.561f, 140.624f, 175.838f)
                    curveTo(135.237f, 185.708f, 127.854f, 191.998f, 127.513f, 191.707f)
                    curveTo(127.312f, 191.537f, 129.8f, 189.35f, 131.385f, 184.896f)
                    curveTo(132.117f, 182.839f, 132.097f, 181.876f, 133.211f, 180.592f)
                    curveTo(134.756f, 178.797f, 136.26f, 178.987f, 137.023f, 177.613f)
                    curveTo(137.534f, 176.69f, 137.725f, 175.025f, 135.859f, 171.815f)
                    curveTo(134.284f, 174.664f, 132.679f, 176.951f, 131.345f, 178.666f)
                    curveTo(130.272f, 180.051f, 127.804f, 183.07f, 124.022f, 186.34f)
                    curveTo(121.253f, 188.728f, 119.036f, 190.383f, 118.926f, 190.243f)
                    curveTo(118.665f, 189.942f, 130.562f, 181.646f, 129.559f, 174.794f)
                    curveTo(129.469f, 174.192f, 129.208f, 172.387f, 127.734f, 171.313f)
                    curveTo(125.918f, 169.979f, 123.51f, 170.701f, 123.069f, 170.842f)
                    // A straight cubic from (123.069, 170.842) back to the start (128.075,
                    // 162.185). Its first control, 124.734, is one third of the 5.006-unit x run
                    // from the start. It ends exactly on the start, so close() adds nothing.
                    curveTo(124.734f, 167.953f, 126.409f, 165.074f, 128.075f, 162.185f)
                    close()
                }.nodes,
                fill = SolidColor(whiteColor)
            )
            .addPath(
                pathData = PathBuilder().apply {
                    // An outline of the ring's outer circle, centred 0.01 units from the ring's
                    // fill. It runs in the opposite direction, which has no effect on a stroke.
                    moveTo(88.4307f, 199.571f)
                    curveTo(118.525f, 199.571f, 142.921f, 175.175f, 142.921f, 145.081f)
                    curveTo(142.921f, 114.987f, 118.525f, 90.5908f, 88.4307f, 90.5908f)
                    curveTo(58.3366f, 90.5908f, 33.9404f, 114.987f, 33.9404f, 145.081f)
                    curveTo(33.9404f, 175.175f, 58.3366f, 199.571f, 88.4307f, 199.571f)
                    close()
                }.nodes,
                stroke = SolidColor(borderColor),
                strokeLineWidth = 1.6f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round
            )
            .addPath(
                pathData = PathBuilder().apply {
                    // An outline of the inner circle, radius 43.165. Its inner 0.8 of stroke width
                    // also covers the top edge of the cyan disc, whose top point lies 43.09 from
                    // the ring's centre.
                    moveTo(88.4315f, 188.246f)
                    curveTo(112.271f, 188.246f, 131.596f, 168.92f, 131.596f, 145.081f)
                    curveTo(131.596f, 121.242f, 112.271f, 101.916f, 88.4315f, 101.916f)
                    curveTo(64.5922f, 101.916f, 45.2666f, 121.242f, 45.2666f, 145.081f)
                    curveTo(45.2666f, 168.92f, 64.5922f, 188.246f, 88.4315f, 188.246f)
                    close()
                }.nodes,
                stroke = SolidColor(borderColor),
                strokeLineWidth = 1.6f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round
            )
            .addPath(
                pathData = PathBuilder().apply {
                    // A darkCyan fill with its own outline, hugging the ring's lower right from
                    // outside. This first curve is a quarter of a circle of radius 54.49 centred
                    // at (92.8052, 149.706), which is (4.37, 4.62) from the ring's centre. Its
                    // inner side, from (60.8152, 193.934) round to (142.922, 145.092), follows the
                    // ring's outer circle. The band is therefore about 6.4 units thick along that
                    // offset and narrows toward its ends near (51.05, 184.74) and (130.12, 110.0).
                    moveTo(147.295f, 149.706f)
                    curveTo(147.295f, 179.8f, 122.899f, 204.196f, 92.8052f, 204.196f)
                    curveTo(76.0528f, 204.196f, 61.0559f, 196.623f, 51.0547f, 184.735f)
                    curveTo(60.8152f, 193.934f, 73.9563f, 199.582f, 88.4315f, 199.582f)
                    curveTo(118.526f, 199.582f, 142.922f, 175.186f, 142.922f, 145.092f)
                    curveTo(142.922f, 131.73f, 138.107f, 119.472f, 130.122f, 110.002f)
                    // This curve ends exactly on the start point (147.295, 149.706), so close()
                    // adds no segment.
                    curveTo(140.695f, 119.953f, 147.295f, 134.057f, 147.295f, 149.706f)
                    close()
                }.nodes,
                fill = SolidColor(darkCyanColor),
                stroke = SolidColor(borderColor),
                strokeLineWidth = 1.6f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
            )
            .addPath(
                pathData = PathBuilder().apply {
                    // A stroke-only copy of the crescent inside the ring, except that 113.299 is
                    // written as 113.298 and 88.4207 as 88.4208.
                    moveTo(120.862f, 116.602f)
                    curveTo(113.298f, 110.072f, 103.448f, 106.129f, 92.664f, 106.129f)
                    curveTo(68.8295f, 106.129f, 49.4991f, 125.45f, 49.4991f, 149.284f)
                    curveTo(49.4991f, 160.198f, 53.5518f, 170.169f, 60.2327f, 177.763f)
                    curveTo(51.064f, 169.858f, 45.2559f, 158.142f, 45.2559f, 145.081f)
                    curveTo(45.2559f, 121.246f, 64.5863f, 101.916f, 88.4208f, 101.916f)
                    curveTo(101.341f, 101.916f, 112.947f, 107.604f, 120.852f, 116.602f)
                    horizontalLineTo(120.862f)
                    close()
                }.nodes,
                stroke = SolidColor(borderColor),
                strokeLineWidth = 1.6f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
            )
            .addPath(
                pathData = PathBuilder().apply {
                    // A thin border-colored band just inside the ring's upper-left outer edge,
                    // within x 49.37–73.6 and y 93.27–109.56. (49.7407, 108.206) lies 53.46 from
                    // the ring's centre and (73.204, 93.4797) lies 53.81, both just inside the
                    // 54.5 outer radius. It is added after the ring's outline and the crescent, so
                    // it lies over them.
                    moveTo(73.204f, 93.4797f)
                    curveTo(72.9231f, 94.4528f, 72.6322f, 95.4559f, 71.7394f, 96.0478f)
                    curveTo(70.9871f, 96.5393f, 70.0542f, 96.6797f, 69.1814f, 96.8402f)
                    curveTo(67.2855f, 97.1813f, 65.4498f, 97.6628f, 63.7344f, 98.5656f)
                    curveTo(62.0191f, 99.4685f, 60.725f, 100.722f, 59.6015f, 102.247f)
                    curveTo(58.3977f, 103.892f, 57.4046f, 105.728f, 55.8799f, 107.112f)
                    curveTo(55.0573f, 107.855f, 54.0441f, 108.386f, 52.9507f, 108.587f)
                    curveTo(51.8071f, 108.798f, 50.8341f, 108.376f, 49.7407f, 108.206f)
                    curveTo(49.5601f, 108.176f, 49.3695f, 108.356f, 49.4799f, 108.537f)
                    curveTo(50.493f, 110.132f, 53.1212f, 109.56f, 54.5256f, 108.848f)
                    curveTo(56.3614f, 107.905f, 57.6755f, 106.069f, 58.8191f, 104.414f)
                    curveTo(60.1131f, 102.548f, 61.3971f, 100.602f, 63.4636f, 99.5086f)
                    curveTo(65.3796f, 98.4954f, 67.5865f, 98.0841f, 69.693f, 97.6628f)
                    curveTo(70.6861f, 97.4622f, 71.7695f, 97.2014f, 72.5319f, 96.4992f)
                    curveTo(73.3745f, 95.7268f, 73.535f, 94.6233f, 73.5952f, 93.5399f)
                    curveTo(73.6053f, 93.2992f, 73.2542f, 93.2691f, 73.1839f, 93.4797f)
                    // The last curve ends at (73.1839, 93.4797). This step moves 0.02 right onto
                    // the start point.
                    horizontalLineTo(73.204f)
                    close()
                }.nodes,
                fill = SolidColor(borderColor)
            )
            .addPath(
                pathData = PathBuilder().apply {
                    // A thin border-colored band along the darkCyan bar, from (9.05, 271.7) up to
                    // (35.1, 247.5). It is added after the bar's outline, so it lies over it.
                    moveTo(9.05303f, 271.717f)
                    curveTo(11.0091f, 273.252f, 13.5972f, 272.68f, 15.4831f, 271.316f)
                    curveTo(16.4863f, 270.594f, 17.349f, 269.731f, 18.001f, 268.678f)
                    curveTo(18.7734f, 267.454f, 19.7765f, 266.35f, 20.6392f, 265.187f)
                    curveTo(22.3546f, 262.88f, 24.0198f, 260.482f, 25.4443f, 257.984f)
                    curveTo(26.5577f, 256.038f, 27.611f, 254.052f, 28.9452f, 252.246f)
                    curveTo(29.6975f, 251.233f, 30.5402f, 250.28f, 31.5032f, 249.458f)
                    curveTo(32.5866f, 248.535f, 33.7903f, 247.933f, 35.1345f, 247.481f)
                    curveTo(35.6461f, 247.311f, 35.4054f, 246.488f, 34.9138f, 246.679f)
                    curveTo(30.7809f, 248.264f, 28.1226f, 251.975f, 26.0261f, 255.687f)
                    curveTo(24.7822f, 257.894f, 23.6386f, 260.161f, 22.2342f, 262.268f)
                    curveTo(21.4117f, 263.501f, 20.549f, 264.705f, 19.6361f, 265.879f)
                    curveTo(19.2048f, 266.431f, 18.7734f, 266.972f, 18.312f, 267.494f)
                    curveTo(17.8505f, 268.016f, 17.3289f, 268.437f, 16.8273f, 268.908f)
                    curveTo(15.7138f, 269.952f, 14.7508f, 271.005f, 13.2662f, 271.537f)
                    curveTo(12.0022f, 271.998f, 10.3571f, 272.159f, 9.08312f, 271.647f)
                    curveTo(9.043f, 271.627f, 9.00287f, 271.697f, 9.03297f, 271.727f)
                    // The last curve ends at (9.03297, 271.727). This line steps 0.02 right and
                    // 0.01 up onto the start point.
                    lineTo(9.05303f, 271.717f)
                    close()
                }.nodes,
                fill = SolidColor(borderColor)
            )
            .addPath(
                pathData = PathBuilder().apply {
                    // A small gray fill at the top of the darkCyan bar, about 5 × 7 units. The next
                    // path adds a roughly 2-unit gray spot beside it.
                    moveTo(50.5829f, 207.898f)
                    curveTo(50.5227f, 207.266f, 49.5898f, 207.035f, 48.8474f, 206.564f)
                    curveTo(46.7308f, 205.23f, 46.8713f, 202.401f, 46.3597f, 202.461f)
                    curveTo(45.8481f, 202.521f, 45.2562f, 205.45f, 46.5603f, 207.707f)
                    curveTo(46.8412f, 208.189f, 47.5133f, 209.362f, 48.5967f, 209.423f)
                    curveTo(49.0782f, 209.453f, 49.6399f, 209.262f, 50.0512f, 208.871f)
                    curveTo(50.2117f, 208.72f, 50.613f, 208.329f, 50.5728f, 207.898f)
                    // The last curve ends at (50.5728, 207.898). This step moves 0.01 right onto
                    // the start point.
                    horizontalLineTo(50.5829f)
                    close()
                }.nodes,
                fill = SolidColor(grayColor)
            )
            .addPath(
                pathData = PathBuilder().apply {
                    // A gray spot about 2.3 × 2.1 units near (51.7, 209.6), beside the previous
                    // gray fill. Its last curve ends exactly on the start point, so close() adds
                    // no segment.
                    moveTo(52.2085f, 208.8f)
                    curveTo(52.6198f, 208.95f, 52.8906f, 209.763f, 52.5796f, 210.294f)
                    curveTo(52.1483f, 211.047f, 50.784f, 210.836f, 50.5934f, 210.415f)
                    curveTo(50.3627f, 209.913f, 51.5665f, 208.569f, 52.2085f, 208.8f)
                    close()
                }.nodes,
                fill = SolidColor(grayColor)
            )
            .addPath(
                pathData = PathBuilder().apply {
                    // A circle of radius about 19.4 centred near (269.06, 124.35), built with the
                    // same four-cubic construction as the circle centred near (139, 166.2): the
                    // control arms are 10.72 long, 0.552 of the radius.
                    moveTo(278.548f, 141.281f)
                    curveTo(287.902f, 136.042f, 291.238f, 124.214f, 285.999f, 114.86f)
                    curveTo(280.761f, 105.507f, 268.933f, 102.171f, 259.579f, 107.409f)
                    curveTo(250.226f, 112.647f, 246.89f, 124.476f, 252.128f, 133.829f)
                    curveTo(257.366f, 143.183f, 269.195f, 146.519f, 278.548f, 141.281f)
                    close()
                }.nodes,
                fill = SolidColor(lightCyanColor),
                stroke = SolidColor(borderColor),
                strokeLineWidth = 1.6f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
            )
            .addPath(
                pathData = PathBuilder().apply {
                    // Fill and outline in one path, spanning y ≈ 150–186. The border-colored detail
                    // fills further down are added after it so they sit inside it.
                    moveTo(261.079f, 150.518f)
                    curveTo(264.299f, 150.769f, 264.761f, 153.257f, 267.67f, 153.457f)
                    curveTo(271.361f, 153.708f, 272.666f, 149.846f, 276.798f, 149.876f)
                    curveTo(277.22f, 149.876f, 279.005f, 149.936f, 281.824f, 151.832f)
                    curveTo(285.285f, 154.16f, 296.741f, 163.589f, 294.213f, 173.39f)
                    curveTo(291.595f, 183.561f, 276.026f, 185.919f, 268.452f, 185.808f)
                    curveTo(266.827f, 185.788f, 247.076f, 185.277f, 243.936f, 173.58f)
                    curveTo(241.408f, 164.181f, 251.66f, 155.173f, 254.96f, 152.805f)
                    curveTo(256.405f, 151.772f, 258.481f, 150.318f, 261.089f, 150.518f)
                    horizontalLineTo(261.079f)
                    close()
                }.nodes,
                fill = SolidColor(lightCyanColor),
                stroke = SolidColor(borderColor),
                strokeLineWidth = 1.6f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
            )
            .addPath(
                pathData = PathBuilder().apply {
                    // A darkCyan shape with its own outline over the top of the circle centred near
                    // (269.06, 124.35) (x ≈ 255–283, y ≈ 125.8–137.5). It is added after so it
                    // covers that part of the circle.
                    moveTo(282.938f, 132.732f)
                    curveTo(282.898f, 133.334f, 282.737f, 134.448f, 281.965f, 135.471f)
                    // This shape mirrors itself across x ≈ 269.05, the x of the circle's centre.
                    // The pairs 255.161 and 282.938, 261.029 and 277.07, and 264.811 and 273.298
                    // each average about 269.05. An edit made on one side keeps that symmetry only
                    // if the mirrored point is changed to match.
                    curveTo(280.811f, 136.986f, 278.795f, 137.467f, 277.07f, 137.427f)
                    curveTo(273.298f, 137.337f, 271.051f, 134.006f, 270.79f, 133.615f)
                    curveTo(270.67f, 133.424f, 270.238f, 133.043f, 269.606f, 132.873f)
                    curveTo(269.596f, 132.873f, 269.576f, 132.873f, 269.566f, 132.863f)
                    // The curve before this ends at (269.566, 132.863). This step moves 0.01 left
                    // before the next curve.
                    horizontalLineTo(269.556f)
                    curveTo(269.366f, 132.812f, 269.195f, 132.802f, 269.055f, 132.812f)
                    curveTo(268.914f, 132.812f, 268.744f, 132.812f, 268.553f, 132.863f)
                    curveTo(268.553f, 132.863f, 268.543f, 132.863f, 268.533f, 132.863f)
                    curveTo(268.523f, 132.863f, 268.503f, 132.863f, 268.493f, 132.873f)
                    curveTo(267.861f, 133.043f, 267.44f, 133.424f, 267.309f, 133.615f)
                    curveTo(267.058f, 134.006f, 264.811f, 137.337f, 261.029f, 137.427f)
                    curveTo(259.314f, 137.467f, 257.288f, 136.986f, 256.134f, 135.471f)
                    curveTo(255.352f, 134.448f, 255.201f, 133.334f, 255.161f, 132.732f)
                    curveTo(255.231f, 132.983f, 255.452f, 133.545f, 255.964f, 133.775f)
                    curveTo(256.415f, 133.986f, 256.876f, 133.836f, 257.047f, 133.775f)
                    curveTo(259.023f, 133.164f, 259.946f, 128.088f, 263.407f, 126.342f)
                    curveTo(264.079f, 126.001f, 264.711f, 125.841f, 265.383f, 125.871f)
                    curveTo(267.038f, 125.951f, 268.192f, 127.205f, 268.583f, 127.696f)
                    curveTo(268.583f, 127.707f, 268.603f, 127.717f, 268.613f, 127.737f)
                    curveTo(268.623f, 127.757f, 268.774f, 127.967f, 269.034f, 127.977f)
                    curveTo(269.325f, 127.977f, 269.486f, 127.757f, 269.496f, 127.737f)
                    curveTo(269.496f, 127.727f, 269.516f, 127.717f, 269.526f, 127.696f)
                    curveTo(269.917f, 127.215f, 271.071f, 125.951f, 272.726f, 125.871f)
                    curveTo(273.388f, 125.841f, 274.03f, 126.001f, 274.702f, 126.342f)
                    curveTo(278.153f, 128.098f, 279.086f, 133.164f, 281.062f, 133.775f)
                    curveTo(281.233f, 133.826f, 281.694f, 133.976f, 282.145f, 133.775f)
                    curveTo(282.667f, 133.545f, 282.878f, 132.973f, 282.948f, 132.732f)
                    // The last curve ends at (282.948, 132.732). This step moves 0.01 left onto
                    // the start point.
                    horizontalLineTo(282.938f)
                    close()
                }.nodes,
                fill = SolidColor(darkCyanColor),
                stroke = SolidColor(borderColor),
                strokeLineWidth = 1.6f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
            )
            .addPath(
                pathData = PathBuilder().apply {
                    // A border-colored curved band about 1 unit thick, inside the right side of
                    // the lightCyan shape spanning y ≈ 150–186. It is a fill, so its width is set
                    // by the gap between its two curves.
                    moveTo(289.769f, 161.713f)
                    curveTo(290.913f, 165.164f, 290.712f, 169.096f, 289.378f, 172.467f)
                    curveTo(288.044f, 175.837f, 285.677f, 178.385f, 282.637f, 180.091f)
                    curveTo(280.972f, 181.023f, 279.237f, 181.756f, 277.351f, 182.097f)
                    curveTo(277.28f, 182.107f, 277.29f, 182.237f, 277.371f, 182.227f)
                    curveTo(280.852f, 181.826f, 283.971f, 180.331f, 286.439f, 177.843f)
                    curveTo(288.907f, 175.356f, 290.572f, 171.764f, 290.863f, 168.123f)
                    curveTo(291.043f, 165.936f, 290.783f, 163.709f, 289.93f, 161.663f)
                    curveTo(289.89f, 161.563f, 289.729f, 161.603f, 289.759f, 161.713f)
                    // The last curve ends at (289.759, 161.713). This step moves 0.01 right onto
                    // the start point.
                    horizontalLineTo(289.769f)
                    close()
                }.nodes,
                fill = SolidColor(borderColor)
            )
            .addPath(
                pathData = PathBuilder().apply {
                    // A thin border-colored band inside the lower left of the lightCyan shape
                    // spanning y ≈ 150–186. It runs from (245.942, 162.937) down round to
                    // (274.231, 183.421) and back, within x 244.2–274.28 and y 162.86–183.44. The
                    // outgoing and returning curves are at most about 1 unit apart. The last curve
                    // ends on the start point.
                    moveTo(245.942f, 162.937f)
                    curveTo(244.167f, 167.682f, 245.962f, 173.048f, 249.393f, 176.569f)
                    curveTo(253.135f, 180.401f, 258.441f, 182.287f, 263.658f, 182.979f)
                    curveTo(267.159f, 183.441f, 270.7f, 183.411f, 274.231f, 183.421f)
                    curveTo(274.281f, 183.421f, 274.281f, 183.341f, 274.231f, 183.341f)
                    curveTo(268.553f, 183.19f, 262.695f, 182.979f, 257.298f, 181.013f)
                    curveTo(252.563f, 179.288f, 248.23f, 176.028f, 246.404f, 171.183f)
                    curveTo(245.421f, 168.564f, 245.21f, 165.655f, 246.063f, 162.967f)
                    curveTo(246.083f, 162.887f, 245.972f, 162.857f, 245.942f, 162.937f)
                    close()
                }.nodes,
                fill = SolidColor(borderColor)
            )
            .addPath(
                pathData = PathBuilder().apply {
                    // Another thin border-colored band along the lower right of the same shape,
                    // within x 277.5–294.24 and y 173.8–181.4. It runs from (277.571, 181.374) out
                    // to (294.183, 173.941) and back about 0.1–0.4 units away, ending on the start
                    // point.
                    moveTo(277.571f, 181.374f)
                    curveTo(279.166f, 181.414f, 280.691f, 181.013f, 282.186f, 180.512f)
                    curveTo(283.68f, 180.01f, 285.175f, 179.498f, 286.63f, 178.887f)
                    curveTo(287.974f, 178.325f, 289.278f, 177.653f, 290.461f, 176.79f)
                    curveTo(291.725f, 175.867f, 292.769f, 174.613f, 294.183f, 173.941f)
                    curveTo(294.243f, 173.911f, 294.183f, 173.821f, 294.133f, 173.851f)
                    curveTo(292.859f, 174.523f, 291.816f, 175.466f, 290.682f, 176.339f)
                    curveTo(289.478f, 177.261f, 288.124f, 177.964f, 286.74f, 178.576f)
                    curveTo(285.356f, 179.187f, 283.901f, 179.689f, 282.456f, 180.191f)
                    curveTo(280.872f, 180.742f, 279.267f, 181.254f, 277.571f, 181.264f)
                    curveTo(277.501f, 181.264f, 277.501f, 181.374f, 277.571f, 181.374f)
                    close()
                }.nodes,
                fill = SolidColor(borderColor)
            )
            .addPath(
                pathData = PathBuilder().apply {
                    // A tiny border-colored blob about 2 × 1.2 units (x 274.14–276.2, y
                    // 181.07–182.32), at the left end of the band before it. Several segments step
                    // back and forth by 0.2 units or less. horizontalLineTo(275.906) first moves
                    // 0.06 left.
                    moveTo(275.966f, 181.184f)
                    horizontalLineTo(275.906f)
                    curveTo(275.976f, 181.224f, 276.047f, 181.284f, 276.117f, 181.334f)
                    curveTo(276.047f, 181.204f, 275.926f, 181.123f, 275.776f, 181.103f)
                    curveTo(275.716f, 181.103f, 275.655f, 181.103f, 275.595f, 181.083f)
                    lineTo(275.726f, 181.103f)
                    curveTo(275.665f, 181.093f, 275.605f, 181.083f, 275.545f, 181.073f)
                    curveTo(275.485f, 181.063f, 275.415f, 181.093f, 275.354f, 181.103f)
                    lineTo(275.224f, 181.123f)
                    curveTo(275.124f, 181.144f, 275.033f, 181.164f, 274.933f, 181.184f)
                    curveTo(274.803f, 181.214f, 274.692f, 181.294f, 274.582f, 181.364f)
                    curveTo(274.452f, 181.444f, 274.321f, 181.525f, 274.241f, 181.665f)
                    curveTo(274.141f, 181.856f, 274.181f, 182.137f, 274.391f, 182.237f)
                    curveTo(274.492f, 182.287f, 274.592f, 182.317f, 274.702f, 182.307f)
                    curveTo(274.742f, 182.307f, 274.793f, 182.307f, 274.833f, 182.307f)
                    horizontalLineTo(274.963f)
                    curveTo(274.963f, 182.307f, 275.013f, 182.307f, 275.033f, 182.307f)
                    curveTo(275.174f, 182.307f, 275.214f, 182.277f, 275.344f, 182.217f)
                    curveTo(275.425f, 182.177f, 275.515f, 182.147f, 275.595f, 182.107f)
                    lineTo(275.736f, 182.046f)
                    curveTo(275.816f, 182.016f, 275.876f, 181.956f, 275.936f, 181.896f)
                    lineTo(275.836f, 181.966f)
                    curveTo(275.886f, 181.926f, 275.966f, 181.886f, 276.006f, 181.836f)
                    curveTo(276.087f, 181.745f, 276.147f, 181.615f, 276.137f, 181.495f)
                    lineTo(276.037f, 181.745f)
                    lineTo(276.087f, 181.695f)
                    curveTo(276.167f, 181.615f, 276.197f, 181.495f, 276.167f, 181.394f)
                    curveTo(276.137f, 181.294f, 276.057f, 181.194f, 275.946f, 181.174f)
                    // The last curve ends at (275.946, 181.174). This line steps 0.02 right and
                    // 0.01 down onto the start point.
                    lineTo(275.966f, 181.184f)
                    close()
                }.nodes,
                fill = SolidColor(borderColor)
            )
            .addPath(
                pathData = PathBuilder().apply {
                    // A circle of radius about 11 centred near (223.84, 216.33), with control arms
                    // 0.552 of the radius as the circle centred near (139, 166.2).
                    moveTo(229.222f, 225.935f)
                    curveTo(234.529f, 222.963f, 236.422f, 216.251f, 233.45f, 210.943f)
                    curveTo(230.478f, 205.636f, 223.766f, 203.743f, 218.458f, 206.715f)
                    curveTo(213.151f, 209.688f, 211.258f, 216.4f, 214.23f, 221.707f)
                    curveTo(217.202f, 227.015f, 223.914f, 228.908f, 229.222f, 225.935f)
                    close()
                }.nodes,
                fill = SolidColor(lightCyanColor),
                stroke = SolidColor(borderColor),
                strokeLineWidth = 1.6f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round
            )
            .addPath(
                pathData = PathBuilder().apply {
                    // Fill and outline below the circle just above, spanning y ≈ 230.8–251.2. The
                    // final verticalLineTo steps 0.01 back to the start.
                    moveTo(219.291f, 231.193f)
                    curveTo(221.117f, 231.333f, 221.377f, 232.748f, 223.033f, 232.858f)
                    // This outline is the shape that starts at (261.079, 150.518) scaled by about
                    // 0.567. Its first full curve moves (8.918, −0.371) against that shape's
                    // (15.719, −0.642). The circle above it has radius 11.01 against that shape's
                    // circle's 19.41, the same ratio of 0.567.
                    curveTo(225.129f, 232.999f, 225.872f, 230.812f, 228.209f, 230.822f)
                    curveTo(228.45f, 230.822f, 229.463f, 230.852f, 231.058f, 231.925f)
                    curveTo(233.024f, 233.249f, 239.524f, 238.596f, 238.09f, 244.154f)
                    curveTo(236.605f, 249.922f, 227.777f, 251.256f, 223.474f, 251.206f)
                    curveTo(222.551f, 251.195f, 211.346f, 250.905f, 209.561f, 244.264f)
                    curveTo(208.126f, 238.927f, 213.944f, 233.821f, 215.81f, 232.477f)
                    curveTo(216.633f, 231.885f, 217.806f, 231.073f, 219.291f, 231.183f)
                    verticalLineTo(231.193f)
                    close()
                }.nodes,
                fill = SolidColor(lightCyanColor),
                stroke = SolidColor(borderColor),
                strokeLineWidth = 1.6f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
            )
            .addPath(
                pathData = PathBuilder().apply {
                    // A border-colored curved band along the upper left of the circle centred near
                    // (223.84, 216.33), a fill about 0.3–1 unit thick.
                    moveTo(211.436f, 218.042f)
                    curveTo(211.406f, 216.517f, 211.396f, 214.973f, 211.777f, 213.488f)
                    curveTo(212.159f, 212.003f, 212.891f, 210.519f, 213.743f, 209.185f)
                    curveTo(214.596f, 207.85f, 215.539f, 206.516f, 216.943f, 205.714f)
                    curveTo(218.268f, 204.961f, 219.863f, 204.59f, 221.317f, 204.159f)
                    curveTo(221.428f, 204.129f, 221.407f, 203.938f, 221.287f, 203.948f)
                    curveTo(219.632f, 204.069f, 218.057f, 204.279f, 216.562f, 205.052f)
                    curveTo(215.068f, 205.824f, 213.874f, 207.178f, 212.921f, 208.573f)
                    curveTo(211.185f, 211.111f, 209.4f, 215.183f, 211.206f, 218.112f)
                    curveTo(211.276f, 218.223f, 211.456f, 218.183f, 211.456f, 218.042f)
                    // The last curve ends at (211.456, 218.042). This step moves 0.02 left onto
                    // the start point.
                    horizontalLineTo(211.436f)
                    close()
                }.nodes,
                fill = SolidColor(borderColor)
            )
            .addPath(
                pathData = PathBuilder().apply {
                    // A border-colored sliver about 0.9 × 3 units (x 240.1–241.0, y
                    // 215.97–218.96). It lies about 16.7 units right of the centre of the circle
                    // centred near (223.84, 216.33), outside its 11-unit radius and its stroke. A
                    // couple of its segments step by 0.12 units or less.
                    moveTo(240.567f, 216.006f)
                    curveTo(240.527f, 216.066f, 240.527f, 216.126f, 240.517f, 216.196f)
                    lineTo(240.637f, 216.036f)
                    curveTo(240.497f, 216.086f, 240.477f, 216.196f, 240.467f, 216.337f)
                    curveTo(240.467f, 216.467f, 240.467f, 216.587f, 240.467f, 216.718f)
                    curveTo(240.467f, 216.949f, 240.457f, 217.179f, 240.417f, 217.41f)
                    curveTo(240.377f, 217.641f, 240.306f, 217.872f, 240.256f, 218.102f)
                    curveTo(240.226f, 218.223f, 240.206f, 218.353f, 240.166f, 218.473f)
                    curveTo(240.126f, 218.594f, 240.076f, 218.704f, 240.116f, 218.825f)
                    curveTo(240.136f, 218.895f, 240.216f, 218.955f, 240.296f, 218.925f)
                    curveTo(240.507f, 218.845f, 240.627f, 218.534f, 240.728f, 218.343f)
                    curveTo(240.838f, 218.122f, 240.888f, 217.872f, 240.928f, 217.641f)
                    curveTo(240.968f, 217.41f, 240.989f, 217.149f, 240.989f, 216.909f)
                    curveTo(240.989f, 216.668f, 240.989f, 216.367f, 240.868f, 216.136f)
                    curveTo(240.838f, 216.066f, 240.758f, 216.036f, 240.688f, 216.036f)
                    curveTo(240.688f, 216.036f, 240.778f, 216.086f, 240.828f, 216.116f)
                    curveTo(240.798f, 216.056f, 240.768f, 216.016f, 240.718f, 215.976f)
                    curveTo(240.678f, 215.946f, 240.607f, 215.976f, 240.587f, 216.016f)
                    // The last curve ends at (240.587, 216.016). This line steps 0.02 left and
                    // 0.01 up onto the start point.
                    lineTo(240.567f, 216.006f)
                    close()
                }.nodes,
                fill = SolidColor(borderColor)
            )
            .addPath(
                pathData = PathBuilder().apply {
                    // A border-colored sliver about 1 × 1.5 units (x 231.98–233.04, y
                    // 207.6–209.08). Its points lie about 11.7–11.9 from the centre of the circle
                    // centred near (223.84, 216.33), whose radius is 11.01. That places it along
                    // the outer half of the circle's stroke, which reaches 11.81.
                    moveTo(232.041f, 207.679f)
                    curveTo(232.231f, 207.87f, 232.402f, 208.091f, 232.552f, 208.321f)
                    curveTo(232.623f, 208.432f, 232.683f, 208.552f, 232.743f, 208.673f)
                    curveTo(232.773f, 208.733f, 232.803f, 208.793f, 232.823f, 208.863f)
                    curveTo(232.843f, 208.933f, 232.863f, 209.004f, 232.914f, 209.054f)
                    curveTo(232.954f, 209.084f, 233.034f, 209.084f, 233.034f, 209.024f)
                    curveTo(233.044f, 208.953f, 233.014f, 208.893f, 232.984f, 208.823f)
                    curveTo(232.954f, 208.753f, 232.924f, 208.693f, 232.893f, 208.632f)
                    curveTo(232.833f, 208.502f, 232.753f, 208.382f, 232.683f, 208.261f)
                    curveTo(232.522f, 208.02f, 232.342f, 207.8f, 232.131f, 207.609f)
                    curveTo(232.071f, 207.549f, 231.981f, 207.639f, 232.041f, 207.699f)
                    // The last curve ends at (232.041, 207.699). This step moves 0.02 up onto the
                    // start point.
                    verticalLineTo(207.679f)
                    close()
                }.nodes,
                fill = SolidColor(borderColor)
            )
            .addPath(
                pathData = PathBuilder().apply {
                    // A border-colored fill only about 0.19 × 0.22 units, near (208.43, 241.24).
                    // That is 0.2 dp at the default size and 0.03 dp at 48.dp, under the 0.15
                    // scale. The last curve ends at (208.407, 241.334), and the final line steps
                    // 0.01 back onto the start point.
                    moveTo(208.397f, 241.324f)
                    lineTo(208.517f, 241.194f)
                    curveTo(208.517f, 241.194f, 208.527f, 241.154f, 208.517f, 241.144f)
                    curveTo(208.507f, 241.134f, 208.487f, 241.134f, 208.467f, 241.144f)
                    lineTo(208.337f, 241.264f)
                    curveTo(208.337f, 241.264f, 208.317f, 241.314f, 208.337f, 241.334f)
                    curveTo(208.357f, 241.354f, 208.387f, 241.354f, 208.407f, 241.334f)
                    lineTo(208.397f, 241.324f)
                    close()
                }.nodes,
                fill = SolidColor(borderColor)
            )
            .addPath(
                pathData = PathBuilder().apply {
                    // A border-colored band along the left of the fill-and-outline shape spanning
                    // y ≈ 230.8–251.2, within x 206.9–211.85 and y 237.06–249.24. At y 244 that
                    // shape's left edge is near x 209.56. The band curves down and round from
                    // (210.433, 237.162) and returns about 1 unit to the right.
                    moveTo(210.433f, 237.162f)
                    curveTo(209.35f, 238.185f, 208.557f, 239.268f, 207.915f, 240.613f)
                    curveTo(207.303f, 241.877f, 206.892f, 243.151f, 207.073f, 244.565f)
                    curveTo(207.233f, 245.799f, 207.785f, 246.993f, 208.668f, 247.875f)
                    curveTo(209.099f, 248.307f, 209.601f, 248.658f, 210.162f, 248.889f)
                    curveTo(210.614f, 249.079f, 211.296f, 249.23f, 211.757f, 249.039f)
                    curveTo(211.827f, 249.009f, 211.848f, 248.939f, 211.797f, 248.878f)
                    curveTo(211.516f, 248.568f, 211.075f, 248.337f, 210.724f, 248.096f)
                    curveTo(210.303f, 247.805f, 209.891f, 247.504f, 209.52f, 247.133f)
                    curveTo(208.718f, 246.321f, 208.216f, 245.227f, 208.156f, 244.074f)
                    curveTo(208.096f, 242.86f, 208.527f, 241.726f, 209.029f, 240.643f)
                    curveTo(209.53f, 239.559f, 210.062f, 238.396f, 210.604f, 237.282f)
                    curveTo(210.654f, 237.172f, 210.523f, 237.062f, 210.433f, 237.152f)
                    verticalLineTo(237.162f)
                    // verticalLineTo moves from (210.433, 237.152) 0.01 down onto the start point.
                    close()
                }.nodes,
                fill = SolidColor(borderColor)
            )
            .addPath(
                pathData = PathBuilder().apply {
                    // A border-colored blob about 1.4 units across (x 206.66–208.08, y
                    // 247.5–248.92), at the lower end of the band before it. Many segments double
                    // back by 0.2 units or less. The blob's overall extent comes from the loop
                    // through (207.976, 248.617), (207.163, 247.503) and (206.682, 248.075).
                    moveTo(207.574f, 248.015f)
                    curveTo(207.574f, 248.015f, 207.584f, 248.085f, 207.574f, 248.125f)
                    curveTo(207.574f, 248.145f, 207.574f, 248.145f, 207.554f, 248.166f)
                    curveTo(207.554f, 248.166f, 207.554f, 248.166f, 207.554f, 248.176f)
                    curveTo(207.554f, 248.176f, 207.544f, 248.196f, 207.534f, 248.196f)
                    horizontalLineTo(207.645f)
                    curveTo(207.645f, 248.196f, 207.604f, 248.155f, 207.584f, 248.135f)
                    curveTo(207.564f, 248.135f, 207.544f, 248.115f, 207.524f, 248.115f)
                    curveTo(207.524f, 248.115f, 207.504f, 248.115f, 207.494f, 248.105f)
                    lineTo(207.544f, 248.125f)
                    curveTo(207.544f, 248.125f, 207.484f, 248.095f, 207.454f, 248.075f)
                    lineTo(207.504f, 248.115f)
                    curveTo(207.504f, 248.115f, 207.474f, 248.085f, 207.454f, 248.065f)
                    lineTo(207.524f, 248.236f)
                    curveTo(207.524f, 248.236f, 207.524f, 248.206f, 207.524f, 248.186f)
                    curveTo(207.524f, 248.156f, 207.514f, 248.115f, 207.494f, 248.085f)
                    lineTo(207.404f, 248.446f)
                    horizontalLineTo(207.414f)
                    curveTo(207.283f, 248.446f, 207.153f, 248.476f, 207.023f, 248.487f)
                    curveTo(207.033f, 248.487f, 207.043f, 248.487f, 207.053f, 248.497f)
                    lineTo(206.932f, 248.446f)
                    curveTo(206.932f, 248.446f, 207.003f, 248.476f, 207.033f, 248.507f)
                    lineTo(206.922f, 248.426f)
                    curveTo(206.922f, 248.426f, 206.972f, 248.466f, 206.993f, 248.497f)
                    lineTo(206.902f, 248.386f)
                    curveTo(206.902f, 248.386f, 206.942f, 248.446f, 206.952f, 248.476f)
                    lineTo(206.892f, 248.346f)
                    curveTo(206.892f, 248.346f, 206.912f, 248.406f, 206.922f, 248.446f)
                    lineTo(206.902f, 248.296f)
                    curveTo(206.902f, 248.346f, 206.902f, 248.406f, 206.922f, 248.466f)
                    curveTo(206.942f, 248.557f, 207.013f, 248.667f, 207.083f, 248.727f)
                    curveTo(207.083f, 248.727f, 207.103f, 248.747f, 207.113f, 248.747f)
                    curveTo(207.183f, 248.818f, 207.263f, 248.868f, 207.354f, 248.888f)
                    curveTo(207.424f, 248.908f, 207.504f, 248.918f, 207.574f, 248.888f)
                    curveTo(207.645f, 248.888f, 207.715f, 248.858f, 207.775f, 248.818f)
                    curveTo(207.855f, 248.767f, 207.925f, 248.707f, 207.976f, 248.617f)
                    curveTo(207.976f, 248.617f, 207.976f, 248.597f, 207.986f, 248.587f)
                    lineTo(208.046f, 248.446f)
                    curveTo(208.046f, 248.446f, 208.056f, 248.396f, 208.056f, 248.366f)
                    curveTo(208.076f, 248.286f, 208.066f, 248.216f, 208.046f, 248.135f)
                    lineTo(207.986f, 247.995f)
                    curveTo(207.986f, 247.995f, 207.986f, 247.995f, 207.986f, 247.985f)
                    curveTo(207.986f, 247.985f, 207.976f, 247.965f, 207.966f, 247.955f)
                    curveTo(207.925f, 247.895f, 207.885f, 247.834f, 207.835f, 247.784f)
                    curveTo(207.785f, 247.734f, 207.725f, 247.694f, 207.675f, 247.654f)
                    curveTo(207.655f, 247.644f, 207.635f, 247.624f, 207.614f, 247.614f)
                    curveTo(207.564f, 247.594f, 207.514f, 247.574f, 207.464f, 247.544f)
                    curveTo(207.454f, 247.544f, 207.444f, 247.544f, 207.434f, 247.534f)
                    curveTo(207.374f, 247.513f, 207.293f, 247.503f, 207.233f, 247.503f)
                    curveTo(207.213f, 247.503f, 207.183f, 247.503f, 207.163f, 247.503f)
                    curveTo(207.073f, 247.503f, 206.993f, 247.523f, 206.912f, 247.574f)
                    lineTo(206.812f, 247.654f)
                    curveTo(206.752f, 247.714f, 206.712f, 247.794f, 206.682f, 247.875f)
                    curveTo(206.661f, 247.945f, 206.661f, 248.005f, 206.682f, 248.075f)
                    curveTo(206.682f, 248.145f, 206.702f, 248.206f, 206.742f, 248.266f)
                    curveTo(206.772f, 248.326f, 206.812f, 248.376f, 206.872f, 248.406f)
                    curveTo(206.922f, 248.446f, 206.982f, 248.477f, 207.043f, 248.497f)
                    curveTo(207.133f, 248.517f, 207.223f, 248.517f, 207.314f, 248.497f)
                    lineTo(207.354f, 248.476f)
                    lineTo(207.153f, 248.446f)
                    curveTo(207.153f, 248.446f, 207.243f, 248.487f, 207.293f, 248.487f)
                    curveTo(207.324f, 248.487f, 207.354f, 248.487f, 207.374f, 248.476f)
                    lineTo(207.183f, 248.456f)
                    curveTo(207.283f, 248.507f, 207.394f, 248.537f, 207.504f, 248.527f)
                    curveTo(207.574f, 248.527f, 207.625f, 248.497f, 207.665f, 248.446f)
                    curveTo(207.705f, 248.396f, 207.725f, 248.326f, 207.705f, 248.276f)
                    verticalLineTo(248.246f)
                    curveTo(207.705f, 248.246f, 207.685f, 248.286f, 207.685f, 248.306f)
                    curveTo(207.735f, 248.206f, 207.745f, 248.085f, 207.685f, 247.995f)
                    curveTo(207.665f, 247.965f, 207.604f, 247.985f, 207.625f, 248.025f)
                    // The last curve ends at (207.625, 248.025). This line steps 0.05 left and
                    // 0.01 up onto the start point.
                    lineTo(207.574f, 248.015f)
                    close()
                }.nodes,
                fill = SolidColor(borderColor)
            )
            .addPath(
                pathData = PathBuilder().apply {
                    // A white fill with its own outline, spanning x ≈ 182–224 and y ≈ 109–138.
                    // The next two paths add border-colored marks inside it, and the two after them
                    // add lightCyan fills over it.
                    moveTo(197.761f, 109.81f)
                    curveTo(200.298f, 110.001f, 200.66f, 111.967f, 202.947f, 112.128f)
                    curveTo(205.856f, 112.328f, 206.879f, 109.279f, 210.139f, 109.309f)
                    curveTo(210.47f, 109.309f, 211.875f, 109.349f, 214.092f, 110.844f)
                    curveTo(216.82f, 112.679f, 225.838f, 120.103f, 223.852f, 127.827f)
                    curveTo(221.786f, 135.842f, 209.527f, 137.698f, 203.559f, 137.617f)
                    curveTo(202.275f, 137.597f, 186.716f, 137.206f, 184.238f, 127.987f)
                    curveTo(182.242f, 120.574f, 190.317f, 113.482f, 192.925f, 111.626f)
                    curveTo(194.069f, 110.814f, 195.704f, 109.67f, 197.75f, 109.83f)
                    // The last curve ends at (197.75, 109.83). This line steps 0.01 right and 0.02
                    // up onto the start point.
                    lineTo(197.761f, 109.81f)
                    close()
                }.nodes,
                fill = SolidColor(whiteColor),
                stroke = SolidColor(borderColor),
                strokeLineWidth = 1.6f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
            )
            .addPath(
                pathData = PathBuilder().apply {
                    // A border-colored sliver inside the white shape's right edge, within x
                    // 219.84–221.9 and y 122.28–132.43. At y 127 that edge is near x 223.8, so the
                    // sliver lies about 2–4 units inside it.
                    moveTo(220.883f, 122.299f)
                    curveTo(219.91f, 123.644f, 219.84f, 125.67f, 219.93f, 127.265f)
                    curveTo(219.98f, 128.118f, 220.11f, 128.98f, 220.331f, 129.803f)
                    curveTo(220.441f, 130.214f, 220.612f, 130.605f, 220.783f, 131.007f)
                    curveTo(220.953f, 131.428f, 221.104f, 131.849f, 221.374f, 132.21f)
                    curveTo(221.545f, 132.431f, 221.896f, 132.311f, 221.836f, 132.02f)
                    curveTo(221.746f, 131.609f, 221.565f, 131.227f, 221.445f, 130.816f)
                    curveTo(221.324f, 130.405f, 221.254f, 129.993f, 221.154f, 129.582f)
                    curveTo(220.963f, 128.79f, 220.843f, 127.997f, 220.783f, 127.185f)
                    curveTo(220.722f, 126.372f, 220.752f, 125.61f, 220.783f, 124.817f)
                    curveTo(220.813f, 124.025f, 220.993f, 123.152f, 220.953f, 122.33f)
                    curveTo(220.953f, 122.289f, 220.903f, 122.279f, 220.883f, 122.309f)
                    verticalLineTo(122.299f)
                    close()
                }.nodes,
                fill = SolidColor(borderColor)
            )
            .addPath(
                pathData = PathBuilder().apply {
                    // A border-colored sliver inside the white shape's lower left, within x
                    // 185.05–194.67 and y 118.9–136.3. It curves from (186.335, 118.99) down to
                    // (194.42, 136.244) and back along a curve up to about 1.4 units inside.
                    moveTo(186.335f, 118.99f)
                    curveTo(185.051f, 122.551f, 185.292f, 126.533f, 187.107f, 129.874f)
                    curveTo(188.622f, 132.672f, 191.331f, 135.291f, 194.42f, 136.244f)
                    curveTo(194.571f, 136.294f, 194.671f, 136.053f, 194.531f, 135.983f)
                    curveTo(193.076f, 135.28f, 191.692f, 134.558f, 190.468f, 133.485f)
                    curveTo(189.244f, 132.412f, 188.261f, 131.168f, 187.499f, 129.753f)
                    curveTo(185.753f, 126.503f, 185.402f, 122.551f, 186.445f, 119.02f)
                    curveTo(186.465f, 118.939f, 186.355f, 118.909f, 186.325f, 118.99f)
                    // The last curve ends at (186.325, 118.99). This step moves 0.01 right onto
                    // the start point.
                    horizontalLineTo(186.335f)
                    close()
                }.nodes,
                fill = SolidColor(borderColor)
            )
            .addPath(
                pathData = PathBuilder().apply {
                    // A lightCyan fill added after the white shape above and its marks, so where it
                    // covers them this color shows. It has no outline of its own.
                    moveTo(195.093f, 111.576f)
                    curveTo(195.434f, 111.466f, 198.553f, 110.473f, 199.406f, 111.636f)
                    curveTo(200.048f, 112.509f, 198.794f, 113.753f, 199.406f, 114.746f)
                    curveTo(200.048f, 115.769f, 201.834f, 115.007f, 204.502f, 115.619f)
                    curveTo(205.214f, 115.779f, 207.632f, 116.411f, 209.467f, 118.347f)
                    curveTo(209.799f, 118.688f, 212.487f, 121.607f, 211.825f, 124.928f)
                    curveTo(211.163f, 128.298f, 207.501f, 129.873f, 204.863f, 131.017f)
                    curveTo(202.937f, 131.849f, 197.57f, 134.167f, 192.193f, 131.639f)
                    curveTo(190.96f, 131.067f, 187.72f, 129.582f, 186.476f, 126.051f)
                    curveTo(185.332f, 122.811f, 186.576f, 119.842f, 186.927f, 119.079f)
                    curveTo(187.519f, 117.806f, 188.241f, 117.043f, 189.676f, 115.538f)
                    curveTo(191.291f, 113.843f, 192.765f, 112.338f, 195.083f, 111.576f)
                    // The last curve ends at (195.083, 111.576). This step moves 0.01 right onto
                    // the start point.
                    horizontalLineTo(195.093f)
                    close()
                }.nodes,
                fill = SolidColor(lightCyanColor)
            )
            .addPath(
                pathData = PathBuilder().apply {
                    // A second small lightCyan fill, about 4.2 units across, centred near (210.5,
                    // 113.5). It sits inside the white shape near that shape's top, (210.139,
                    // 109.309). Its last curve ends on the start point.
                    moveTo(210.471f, 111.475f)
                    curveTo(209.407f, 111.445f, 208.565f, 112.298f, 208.424f, 113.151f)
                    curveTo(208.194f, 114.555f, 209.869f, 116.03f, 211.123f, 115.668f)
                    curveTo(211.965f, 115.428f, 212.577f, 114.364f, 212.427f, 113.341f)
                    curveTo(212.286f, 112.418f, 211.524f, 111.505f, 210.471f, 111.475f)
                    close()
                }.nodes,
                fill = SolidColor(lightCyanColor)
            )
            .addPath(
                pathData = PathBuilder().apply {
                    // A circle of radius about 15.6 centred near (203.9, 89.25), filled and not
                    // stroked. The lightestColor shape that follows is added after it, so wherever
                    // the two overlap that shape shows.
                    moveTo(211.539f, 102.864f)
                    curveTo(219.06f, 98.6522f, 221.743f, 89.1403f, 217.53f, 81.6189f)
                    curveTo(213.318f, 74.0976f, 203.806f, 71.415f, 196.285f, 75.6271f)
                    curveTo(188.764f, 79.8393f, 186.081f, 89.3512f, 190.293f, 96.8725f)
                    curveTo(194.505f, 104.394f, 204.017f, 107.076f, 211.539f, 102.864f)
                    close()
                }.nodes,
                fill = SolidColor(lightCyanColor)
            )
            .addPath(
                pathData = PathBuilder().apply {
                    // A lightestColor fill spanning x ≈ 185.6–222.4 and y ≈ 71–105.2. Its outline
                    // is traced separately by the four open strokes further down, which do not
                    // repeat it exactly.
                    moveTo(189.926f, 87.0599f)
                    curveTo(190.688f, 86.9496f, 191.461f, 86.8392f, 192.223f, 86.7189f)
                    curveTo(192.303f, 86.7189f, 192.785f, 86.6988f, 193.146f, 86.2975f)
                    curveTo(193.437f, 85.9665f, 193.457f, 85.5853f, 193.457f, 85.485f)
                    curveTo(193.377f, 84.6223f, 193.387f, 83.3684f, 193.848f, 81.9941f)
                    curveTo(193.999f, 81.5527f, 194.169f, 81.1615f, 194.35f, 80.8104f)
                    // A straight drop of 3.91 units from (194.35, 80.8104) down to (194.29,
                    // 84.7226). It forms one side of the narrow notch at x ≈ 193.4–194.4 in the
                    // shape's top edge.
                    lineTo(194.29f, 84.7226f)
                    curveTo(194.29f, 84.8129f, 194.32f, 84.9433f, 194.35f, 85.0838f)
                    curveTo(194.38f, 85.1941f, 194.52f, 85.7057f, 194.902f, 86.0768f)
                    curveTo(194.992f, 86.1671f, 195.293f, 86.448f, 196.186f, 86.6286f)
                    curveTo(197.068f, 86.8091f, 197.771f, 86.7389f, 197.811f, 86.7289f)
                    curveTo(198.934f, 86.6185f, 202.064f, 86.5584f, 206.548f, 86.5182f)
                    curveTo(206.819f, 86.5182f, 207.23f, 86.4982f, 207.651f, 86.3076f)
                    curveTo(207.972f, 86.1571f, 208.655f, 85.7558f, 209.226f, 84.1308f)
                    curveTo(209.888f, 82.2549f, 209.828f, 80.3891f, 209.648f, 79.095f)
                    curveTo(209.858f, 80.3189f, 209.949f, 81.312f, 209.989f, 82.0041f)
                    curveTo(210.029f, 82.6361f, 210.049f, 83.2881f, 210.38f, 84.0806f)
                    curveTo(210.701f, 84.843f, 211.062f, 85.1138f, 211.243f, 85.2342f)
                    curveTo(211.383f, 85.3245f, 212.065f, 85.7458f, 212.557f, 85.475f)
                    curveTo(212.918f, 85.2743f, 213.008f, 84.7928f, 213.058f, 84.3715f)
                    curveTo(213.149f, 83.6192f, 213.229f, 82.3351f, 212.958f, 80.4894f)
                    curveTo(213.239f, 82.7464f, 213.921f, 84.1107f, 214.372f, 84.843f)
                    curveTo(214.603f, 85.2141f, 214.844f, 85.5352f, 215.135f, 85.5251f)
                    curveTo(215.827f, 85.5051f, 216.268f, 83.6192f, 216.369f, 83.1678f)
                    // A straight cubic down the shape's right side, from (216.369, 83.1678) to
                    // (216.028, 99.1076). It is 15.94 units long, and its first control x,
                    // 216.258, is one third of the way. The open stroke further down replaces this
                    // curve and the notch after it with a single curve.
                    curveTo(216.258f, 88.4844f, 216.138f, 93.7909f, 216.028f, 99.1076f)
                    curveTo(214.944f, 100.161f, 213.861f, 101.214f, 212.777f, 102.267f)
                    curveTo(212.828f, 102.388f, 213.149f, 103.12f, 213.881f, 103.321f)
                    curveTo(214.683f, 103.541f, 215.687f, 103.01f, 216.098f, 101.987f)
                    curveTo(216.098f, 102.408f, 216.088f, 102.839f, 216.078f, 103.261f)
                    curveTo(216.961f, 103.18f, 217.833f, 103.1f, 218.716f, 103.02f)
                    curveTo(218.746f, 101.946f, 218.766f, 100.873f, 218.796f, 99.7897f)
                    curveTo(218.957f, 100.853f, 219.107f, 101.916f, 219.268f, 102.98f)
                    curveTo(219.579f, 103.01f, 220.351f, 103.05f, 221.114f, 102.588f)
                    curveTo(221.324f, 102.458f, 221.735f, 102.207f, 222.016f, 101.686f)
                    curveTo(222.317f, 101.134f, 222.307f, 100.612f, 222.287f, 100.392f)
                    curveTo(222.398f, 97.633f, 222.237f, 95.3157f, 222.046f, 93.6204f)
                    curveTo(221.816f, 91.5038f, 221.364f, 87.6317f, 219.529f, 83.0374f)
                    curveTo(218.776f, 81.1615f, 218.004f, 79.6768f, 217.442f, 78.6737f)
                    curveTo(218.545f, 78.3627f, 219.097f, 78.0618f, 219.097f, 77.7709f)
                    curveTo(219.097f, 77.3395f, 217.893f, 76.9383f, 215.516f, 76.5471f)
                    curveTo(215.877f, 74.6812f, 215.827f, 73.2869f, 215.356f, 73.1264f)
                    curveTo(214.754f, 72.9157f, 213.6f, 74.8016f, 213.47f, 75.0123f)
                    curveTo(212.667f, 74.4806f, 211.534f, 73.8186f, 210.089f, 73.2367f)
                    curveTo(208.715f, 72.685f, 204.983f, 71.2505f, 200.208f, 72.0931f)
                    curveTo(199.305f, 72.2537f, 195.142f, 73.0662f, 191.351f, 76.537f)
                    curveTo(190.387f, 77.4198f, 187.89f, 79.7671f, 186.626f, 83.6593f)
                    curveTo(186.164f, 85.0837f, 186.064f, 86.127f, 185.873f, 87.9828f)
                    curveTo(185.623f, 90.5007f, 185.693f, 92.517f, 186.385f, 100.733f)
                    curveTo(186.495f, 102.067f, 186.596f, 103.18f, 186.656f, 103.963f)
                    curveTo(186.877f, 104.163f, 187.358f, 104.555f, 188.07f, 104.715f)
                    curveTo(188.502f, 104.815f, 188.883f, 104.785f, 189.134f, 104.755f)
                    curveTo(189.264f, 103.903f, 189.394f, 103.05f, 189.525f, 102.197f)
                    curveTo(189.735f, 103.13f, 189.946f, 104.063f, 190.157f, 104.996f)
                    curveTo(194.751f, 104.575f, 196.627f, 104.685f, 197.319f, 104.956f)
                    curveTo(197.429f, 104.996f, 197.911f, 105.207f, 198.262f, 104.996f)
                    curveTo(198.573f, 104.815f, 198.673f, 104.384f, 198.693f, 104.013f)
                    curveTo(197.5f, 103.682f, 195.223f, 102.859f, 193.166f, 100.803f)
                    curveTo(191.922f, 99.559f, 191.18f, 98.275f, 190.729f, 97.3421f)
                    curveTo(190.478f, 94.3026f, 190.227f, 91.253f, 189.986f, 88.2135f)
                    curveTo(189.956f, 87.8323f, 189.926f, 87.4511f, 189.896f, 87.0699f)
                    // The last curve ends at (189.896, 87.0699). This line steps 0.03 right and
                    // 0.01 up onto the start point.
                    lineTo(189.926f, 87.0599f)
                    close()
                }.nodes,
                fill = SolidColor(lightestColor)
            )
            .addPath(
                pathData = PathBuilder().apply {
                    moveTo(189.926f, 87.0596f)
                    curveTo(190.317f, 91.8044f, 190.699f, 96.5492f, 191.09f, 101.294f)
                    lineTo(189.926f, 87.0596f)
                    close()
                }.nodes,
                fill = SolidColor(lightestColor)
            )
            .addPath(
                pathData = PathBuilder().apply {
                    // An open stroke tracing most of the lightestColor shape's outline. It starts
                    // 0.7 units further left, at (189.214, 87.16), and replaces that shape's notch
                    // there with one curve from (216.369, 83.167) to (216.078, 103.25). It stops at
                    // (198.693, 104.002) with no close(), so that shape's return edge from there
                    // back to the start is not stroked here.
                    moveTo(189.214f, 87.1596f)
                    curveTo(190.217f, 87.0091f, 191.22f, 86.8686f, 192.223f, 86.7182f)
                    curveTo(192.303f, 86.7182f, 192.785f, 86.6981f, 193.146f, 86.2968f)
                    curveTo(193.437f, 85.9658f, 193.457f, 85.5846f, 193.457f, 85.4843f)
                    curveTo(193.377f, 84.6216f, 193.387f, 83.3677f, 193.848f, 81.9934f)
                    curveTo(193.999f, 81.552f, 194.169f, 81.1608f, 194.35f, 80.8097f)
                    lineTo(194.29f, 84.7219f)
                    curveTo(194.29f, 84.8122f, 194.32f, 84.9426f, 194.35f, 85.0831f)
                    curveTo(194.38f, 85.1934f, 194.52f, 85.705f, 194.902f, 86.0761f)
                    curveTo(194.992f, 86.1664f, 195.293f, 86.4473f, 196.186f, 86.6279f)
                    curveTo(197.068f, 86.8084f, 197.771f, 86.7382f, 197.811f, 86.7282f)
                    curveTo(198.934f, 86.6178f, 202.064f, 86.5577f, 206.548f, 86.5175f)
                    curveTo(206.819f, 86.5175f, 207.23f, 86.4975f, 207.651f, 86.3069f)
                    curveTo(207.972f, 86.1564f, 208.655f, 85.7551f, 209.226f, 84.1301f)
                    curveTo(209.888f, 82.2542f, 209.828f, 80.3884f, 209.648f, 79.0943f)
                    curveTo(209.858f, 80.3182f, 209.949f, 81.3113f, 209.989f, 82.0034f)
                    curveTo(210.029f, 82.6354f, 210.049f, 83.2874f, 210.38f, 84.0799f)
                    curveTo(210.701f, 84.8423f, 211.062f, 85.1131f, 211.243f, 85.2335f)
                    curveTo(211.383f, 85.3238f, 212.065f, 85.7451f, 212.557f, 85.4743f)
                    curveTo(212.918f, 85.2736f, 213.008f, 84.7921f, 213.058f, 84.3708f)
                    curveTo(213.149f, 83.6185f, 213.229f, 82.3344f, 212.958f, 80.4887f)
                    curveTo(213.239f, 82.7457f, 213.921f, 84.11f, 214.372f, 84.8423f)
                    curveTo(214.603f, 85.2134f, 214.844f, 85.5345f, 215.135f, 85.5244f)
                    curveTo(215.827f, 85.5044f, 216.268f, 83.6185f, 216.369f, 83.1671f)
                    curveTo(216.268f, 89.858f, 216.178f, 96.5589f, 216.078f, 103.25f)
                    curveTo(216.961f, 103.17f, 217.833f, 103.089f, 218.716f, 103.009f)
                    curveTo(218.746f, 101.936f, 218.766f, 100.862f, 218.796f, 99.7789f)
                    curveTo(218.957f, 100.842f, 219.107f, 101.906f, 219.268f, 102.969f)
                    curveTo(219.579f, 102.999f, 220.351f, 103.039f, 221.114f, 102.578f)
                    curveTo(221.324f, 102.447f, 221.735f, 102.197f, 222.016f, 101.675f)
                    curveTo(222.317f, 101.123f, 222.307f, 100.602f, 222.287f, 100.381f)
                    curveTo(222.398f, 97.6222f, 222.237f, 95.305f, 222.046f, 93.6097f)
                    curveTo(221.816f, 91.4931f, 221.364f, 87.621f, 219.529f, 83.0266f)
                    curveTo(218.776f, 81.1507f, 218.004f, 79.6661f, 217.442f, 78.663f)
                    curveTo(218.545f, 78.352f, 219.097f, 78.0511f, 219.097f, 77.7602f)
                    curveTo(219.097f, 77.3288f, 217.893f, 76.9275f, 215.516f, 76.5363f)
                    curveTo(215.877f, 74.6705f, 215.827f, 73.2762f, 215.356f, 73.1157f)
                    curveTo(214.754f, 72.905f, 213.6f, 74.7909f, 213.47f, 75.0015f)
                    curveTo(212.667f, 74.4699f, 211.534f, 73.8078f, 210.089f, 73.226f)
                    curveTo(208.715f, 72.6743f, 204.983f, 71.2398f, 200.208f, 72.0824f)
                    curveTo(199.305f, 72.2429f, 195.142f, 73.0555f, 191.351f, 76.5263f)
                    curveTo(190.387f, 77.4091f, 187.89f, 79.7564f, 186.626f, 83.6486f)
                    curveTo(186.164f, 85.073f, 186.064f, 86.1163f, 185.873f, 87.9721f)
                    curveTo(185.623f, 90.49f, 185.693f, 92.5062f, 186.385f, 100.722f)
                    curveTo(186.495f, 102.056f, 186.596f, 103.17f, 186.656f, 103.952f)
                    curveTo(186.877f, 104.153f, 187.358f, 104.544f, 188.07f, 104.704f)
                    curveTo(188.502f, 104.805f, 188.883f, 104.775f, 189.134f, 104.744f)
                    curveTo(189.264f, 103.892f, 189.394f, 103.039f, 189.525f, 102.186f)
                    curveTo(189.735f, 103.119f, 189.946f, 104.052f, 190.157f, 104.985f)
                    curveTo(194.751f, 104.564f, 196.627f, 104.674f, 197.319f, 104.945f)
                    curveTo(197.429f, 104.985f, 197.911f, 105.196f, 198.262f, 104.985f)
                    curveTo(198.573f, 104.805f, 198.673f, 104.373f, 198.693f, 104.002f)
                }.nodes,
                stroke = SolidColor(borderColor),
                strokeLineWidth = 1.6f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round
            )
            .addPath(
                pathData = PathBuilder().apply {
                    // An open stroke over the notch that the previous stroke skips, from (212.848,
                    // 102.508) to (216.008, 101.855). Round caps extend each end by 0.8.
                    moveTo(212.848f, 102.508f)
                    curveTo(212.928f, 102.648f, 213.199f, 103.049f, 213.711f, 103.26f)
                    curveTo(214.443f, 103.551f, 215.105f, 103.23f, 215.206f, 103.18f)
                    curveTo(215.476f, 102.738f, 215.737f, 102.297f, 216.008f, 101.855f)
                }.nodes,
                stroke = SolidColor(borderColor),
                strokeLineWidth = 1.6f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round
            )
            .addPath(
                pathData = PathBuilder().apply {
                    // An open straight stroke from (189.926, 87.0596) to (191.09, 101.294), about
                    // 14.3 units long, with controls at one and two thirds of the chord. Its start
                    // is the lightestColor shape's start point, and it covers a stretch that the
                    // long open stroke above does not stroke. Round caps extend each end by 0.8.
                    moveTo(189.926f, 87.0596f)
                    curveTo(190.317f, 91.8044f, 190.699f, 96.5492f, 191.09f, 101.294f)
                }.nodes,
                stroke = SolidColor(borderColor),
                strokeLineWidth = 1.6f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round
            )
            .addPath(
                pathData = PathBuilder().apply {
                    // An open stroke along the lower edge of the lightCyan circle centred near
                    // (203.9, 89.25). Its start, middle and end points, (190.838, 97.8428),
                    // (199.656, 104.303) and (216.087, 99.0365), lie 15.65, 15.65 and 15.62 from
                    // the circle's centre, against a radius of about 15.61. The stroke therefore
                    // follows that circle's outline from its lower left to its lower right.
                    moveTo(190.838f, 97.8428f)
                    curveTo(192.835f, 100.882f, 195.884f, 103.24f, 199.656f, 104.303f)
                    curveTo(205.875f, 106.058f, 212.285f, 103.781f, 216.087f, 99.0365f)
                }.nodes,
                stroke = SolidColor(borderColor),
                strokeLineWidth = 1.6f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round
            )
            .addPath(
                pathData = PathBuilder().apply {
                    // A circle of radius about 11.8 centred near (17.07, 153.81), with the same
                    // construction as the circle centred near (139, 166.2). Its left edge comes
                    // within about 5.3 units of the viewport's left side.
                    moveTo(22.8426f, 164.111f)
                    curveTo(28.532f, 160.925f, 30.5612f, 153.73f, 27.375f, 148.041f)
                    curveTo(24.1888f, 142.351f, 16.9937f, 140.322f, 11.3044f, 143.508f)
                    curveTo(5.61506f, 146.694f, 3.58584f, 153.889f, 6.77202f, 159.579f)
                    curveTo(9.95821f, 165.268f, 17.1533f, 167.297f, 22.8426f, 164.111f)
                    close()
                }.nodes,
                fill = SolidColor(lightCyanColor),
                stroke = SolidColor(borderColor),
                strokeLineWidth = 1.6f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round
            )
            .addPath(
                pathData = PathBuilder().apply {
                    // Fill and outline below the circle just above. One of its curves has a control
                    // point at x 0.215658, just inside the viewport's left edge.
                    moveTo(12.2031f, 169.728f)
                    // This outline is the shape that starts at (261.079, 150.518) scaled by about
                    // 0.608. For example, its first curve ends (4.003, 1.786) from its start,
                    // against (6.591, 2.939) there. The circle above it has radius 11.81 against
                    // 19.41 for that shape's circle, the same ratio.
                    curveTo(14.1592f, 169.879f, 14.4401f, 171.393f, 16.2056f, 171.514f)
                    curveTo(18.4527f, 171.664f, 19.2451f, 169.317f, 21.753f, 169.337f)
                    curveTo(22.0138f, 169.337f, 23.0972f, 169.367f, 24.8025f, 170.521f)
                    curveTo(26.9091f, 171.935f, 33.8708f, 177.673f, 32.336f, 183.632f)
                    curveTo(30.7411f, 189.821f, 21.2815f, 191.246f, 16.6671f, 191.185f)
                    curveTo(15.684f, 191.175f, 3.66644f, 190.864f, 1.75045f, 183.752f)
                    curveTo(0.215658f, 178.034f, 6.44513f, 172.557f, 8.45139f, 171.123f)
                    curveTo(9.33415f, 170.491f, 10.5981f, 169.608f, 12.1831f, 169.738f)
                    // The last curve ends at (12.1831, 169.738). This line steps 0.02 right and
                    // 0.01 up onto the start point.
                    lineTo(12.2031f, 169.728f)
                    close()
                }.nodes,
                fill = SolidColor(lightCyanColor),
                stroke = SolidColor(borderColor),
                strokeLineWidth = 1.6f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round
            )
            .addPath(
                pathData = PathBuilder().apply {
                    // A darkCyan shape with its own outline over the circle centred near (17.07,
                    // 153.81) (y ≈ 154.7–161.8). It is added after so it covers that band of the
                    // circle.
                    moveTo(25.4941f, 158.914f)
                    curveTo(25.474f, 159.275f, 25.3737f, 159.957f, 24.9022f, 160.579f)
                    // This shape mirrors itself across x ≈ 17.05, close to the circle's centre x
                    // of 17.07. The pairs 25.4941 and 8.61133, and 21.933 and 12.1725, each
                    // average 17.053. It is the darkCyan shape that starts at (282.938, 132.732)
                    // scaled by about 0.608: 16.883 units wide against 27.777.
                    curveTo(24.2f, 161.502f, 22.9762f, 161.793f, 21.933f, 161.763f)
                    curveTo(19.6358f, 161.713f, 18.2715f, 159.686f, 18.111f, 159.445f)
                    curveTo(18.0408f, 159.335f, 17.78f, 159.094f, 17.3888f, 158.994f)
                    curveTo(17.3888f, 158.994f, 17.3687f, 158.994f, 17.3587f, 158.994f)
                    curveTo(17.2383f, 158.964f, 17.138f, 158.964f, 17.0577f, 158.964f)
                    curveTo(16.9674f, 158.964f, 16.8671f, 158.964f, 16.7568f, 158.994f)
                    curveTo(16.7568f, 158.994f, 16.7568f, 158.994f, 16.7468f, 158.994f)
                    curveTo(16.7468f, 158.994f, 16.7267f, 158.994f, 16.7167f, 158.994f)
                    curveTo(16.3355f, 159.094f, 16.0747f, 159.325f, 15.9944f, 159.445f)
                    curveTo(15.8439f, 159.686f, 14.4696f, 161.713f, 12.1725f, 161.763f)
                    curveTo(11.1292f, 161.783f, 9.89534f, 161.492f, 9.20318f, 160.579f)
                    curveTo(8.7317f, 159.957f, 8.63139f, 159.275f, 8.61133f, 158.914f)
                    curveTo(8.66148f, 159.064f, 8.78186f, 159.405f, 9.10286f, 159.556f)
                    curveTo(9.37371f, 159.686f, 9.66462f, 159.596f, 9.76493f, 159.556f)
                    curveTo(10.9687f, 159.185f, 11.5304f, 156.095f, 13.627f, 155.032f)
                    curveTo(14.0383f, 154.821f, 14.4195f, 154.731f, 14.8308f, 154.741f)
                    curveTo(15.8439f, 154.791f, 16.5361f, 155.553f, 16.7768f, 155.844f)
                    curveTo(16.7768f, 155.844f, 16.7869f, 155.854f, 16.7969f, 155.864f)
                    curveTo(16.7969f, 155.874f, 16.8972f, 156.005f, 17.0577f, 156.005f)
                    curveTo(17.2283f, 156.005f, 17.3286f, 155.864f, 17.3386f, 155.864f)
                    curveTo(17.3386f, 155.864f, 17.3486f, 155.854f, 17.3587f, 155.844f)
                    curveTo(17.5994f, 155.553f, 18.2916f, 154.781f, 19.3047f, 154.741f)
                    curveTo(19.706f, 154.721f, 20.0972f, 154.821f, 20.5085f, 155.032f)
                    curveTo(22.6151f, 156.095f, 23.1768f, 159.185f, 24.3806f, 159.556f)
                    curveTo(24.4809f, 159.586f, 24.7618f, 159.676f, 25.0427f, 159.556f)
                    curveTo(25.3536f, 159.415f, 25.4841f, 159.064f, 25.5342f, 158.914f)
                    // The last curve ends at (25.5342, 158.914). This step moves 0.04 left onto
                    // the start point.
                    horizontalLineTo(25.4941f)
                    close()
                }.nodes,
                fill = SolidColor(darkCyanColor),
                stroke = SolidColor(borderColor),
                strokeLineWidth = 1.6f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round
            )
            .addPath(
                pathData = PathBuilder().apply {
                    // A stroke-only rounded square with no fill. It has four straight sides, each
                    // about 7.22 units, turned about 21.5°: the first runs (6.72, 2.646) and the
                    // next (−2.646, 6.72). Its corners are curves of radius about 4. Its on-curve
                    // points average (71.91, 41.76), about 7.5 units from each side, so the square
                    // is about 15 units across. The last corner ends on the start point.
                    moveTo(71.3448f, 33.4706f)
                    lineTo(78.0652f, 36.1165f)
                    curveTo(80.1272f, 36.9283f, 81.1407f, 39.258f, 80.3289f, 41.32f)
                    lineTo(77.683f, 48.0405f)
                    curveTo(76.8711f, 50.1025f, 74.5414f, 51.116f, 72.4794f, 50.3041f)
                    lineTo(65.759f, 47.6582f)
                    curveTo(63.697f, 46.8464f, 62.6835f, 44.5167f, 63.4954f, 42.4547f)
                    lineTo(66.1413f, 35.7342f)
                    curveTo(66.9531f, 33.6722f, 69.2828f, 32.6588f, 71.3448f, 33.4706f)
                    close()
                }.nodes,
                stroke = SolidColor(borderColor),
                strokeLineWidth = 1.6f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round
            )
    }.build()
    // This returns the entry stored under cacheKey just above, which was a non-null ImageVector.
    return vectorCache[cacheKey]!!
}
