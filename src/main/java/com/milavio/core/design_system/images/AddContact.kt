/*
 * Produces a Compose ImageVector drawing from seven caller-chosen colors and memoizes each result
 * in a file-private map. Each call first packs the colors into an ordered list and looks it up. A
 * hit returns the stored vector at once. A miss runs one ImageVector.Builder pass that adds a
 * single group, shifted 40 viewport units upward and holding 67 paths, then builds it, stores it
 * under the same list and returns it. Paths are painted in declaration order, so each one covers
 * earlier ones where they overlap. Many outlines are stroke-only paths that repeat the points of a
 * fill declared earlier.
 */
package com.milavio.core.design_system.images

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

// Built vectors, keyed by all seven colors.
private val imageVectorCache =
    mutableMapOf<List<Color>, ImageVector>()

/**
 * Builds the add-contact illustration as a 320 by 250 vector, or returns the one already built for
 * these colors. All seven colors are checked against the cache, so changing any of them builds a
 * new vector.
 */
public fun addContact(
    primaryColor: Color = Color(0xFFE3E9E9),
    lightestColor: Color = Color(0xFFEFF5F4),
    lightColor: Color = Color(0xFFDDE4E3),
    borderColor: Color = Color(0xFF161D1D),
    whiteColor: Color = Color(0xFFFFFFFF),
    lightCyanColor: Color = Color(0xFFCCE8E7),
    darkCyanColor: Color = Color(0xFF4A6363)
): ImageVector {
    // The list compares element by element and in order, so the key depends on which parameter
    // each color went to, not just on the set of colors. Passing the default lightColor value as
    // lightestColor and the default lightestColor value as lightColor holds the same seven values,
    // yet it builds and stores a separate vector. Colors compare by their packed value, so
    // Color(0xFF161D1D) created twice gives equal keys, while a copy with a different alpha does
    // not.
    val cacheKey = listOf(
        primaryColor, lightestColor, lightColor, borderColor, whiteColor, lightCyanColor, darkCyanColor
    )
    // On a cache hit the same ImageVector instance goes back to every caller with these
    // colors, and none of the paths below are rebuilt.
    imageVectorCache[cacheKey]?.let {
        // Leaving here skips the builder. The cached vector was drawn with the same colors.
        return it
    }

    // Default size and viewport are both 320 by 250, so at the default size one path unit is one
    // dp. Drawn 160 dp wide, each unit becomes 0.5 dp, and the 1.6-unit stroke widths below shrink
    // to 0.8 dp. apply hands back the builder itself, which is why build() can be chained after
    // the block. The builder is local to this call, so nothing outside sees it before the vector
    // exists.
    return ImageVector.Builder(
        name = "addContact",
        defaultWidth = 320.0.dp,
        defaultHeight = 250.0.dp,
        viewportWidth = 320.0f,
        viewportHeight = 250.0f,
    ).apply {
        // Every path below lives inside this one group, so the -40 translation moves all of them
        // together. The primaryColor square, whose top point is at y 121.680, is drawn at 81.680.
        // The lowest end point of the largest background curve, at y 285.682, lands at 245.682,
        // inside the 250-unit viewport. Path coordinates are therefore written 40 units lower than
        // where they appear, and a new path placed in this group inherits the same offset.
        group(
            name = "",
            translationY = -40.0f,
        ) {
            // This is the first path declared, so it is painted first, and every later path covers
            // it where they overlap. Its end points span x from about 8.2 to 303.6 and y from
            // about 62.8 to 285.7 before the shift, which makes it the widest shape. The last
            // curve ends at (303.612, 152.856), 0.02 units short of the start, and the lineTo
            // returns exactly to (303.632, 152.877) before close().
            path(
                fill = SolidColor(
                    value = lightestColor,
                ),
                pathBuilder = {
                    moveTo(303.632f, 152.877f)
                    curveTo(303.582f, 152.977f, 303.532f, 153.067f, 303.482f, 153.157f)
                    curveTo(303.241f, 153.599f, 303.000f, 154.030f, 302.760f, 154.441f)
                    curveTo(296.851f, 164.713f, 291.785f, 167.332f, 285.847f, 172.678f)
                    curveTo(284.613f, 173.782f, 283.339f, 175.006f, 282.015f, 176.450f)
                    curveTo(279.718f, 178.938f, 277.280f, 182.058f, 274.592f, 186.281f)
                    curveTo(253.325f, 219.745f, 271.151f, 240.932f, 252.392f, 264.977f)
                    curveTo(236.312f, 285.581f, 203.891f, 295.442f, 186.266f, 285.682f)
                    curveTo(174.970f, 279.432f, 177.328f, 268.458f, 165.852f, 263.833f)
                    curveTo(163.214f, 262.770f, 160.766f, 262.409f, 158.398f, 262.539f)
                    curveTo(157.626f, 262.579f, 156.854f, 262.670f, 156.091f, 262.810f)
                    curveTo(146.070f, 264.616f, 136.560f, 274.065f, 116.999f, 274.055f)
                    curveTo(105.573f, 274.055f, 92.9941f, 270.815f, 84.3571f, 265.037f)
                    curveTo(83.8556f, 264.706f, 83.3740f, 264.375f, 82.9126f, 264.024f)
                    curveTo(79.0003f, 261.115f, 76.0612f, 257.644f, 74.6568f, 253.661f)
                    curveTo(73.8041f, 251.264f, 73.5333f, 248.766f, 73.0217f, 243.871f)
                    curveTo(71.6574f, 231.071f, 73.7139f, 224.681f, 73.4531f, 220.578f)
                    curveTo(72.7108f, 208.972f, 52.7483f, 205.892f, 34.7420f, 197.857f)
                    curveTo(34.2605f, 197.656f, 33.7891f, 197.426f, 33.3176f, 197.205f)
                    curveTo(25.5634f, 193.624f, 18.2906f, 189.029f, 13.2047f, 182.359f)
                    curveTo(2.51132f, 168.315f, 1.5784f, 145.092f, 8.17902f, 124.939f)
                    curveTo(8.29940f, 124.568f, 8.41977f, 124.197f, 8.55018f, 123.816f)
                    curveTo(13.2850f, 110.003f, 21.5709f, 97.7542f, 32.6857f, 91.0633f)
                    curveTo(42.4261f, 85.2050f, 54.1426f, 83.7304f, 64.8361f, 84.0915f)
                    curveTo(65.1069f, 84.0915f, 65.3778f, 84.1116f, 65.6487f, 84.1317f)
                    curveTo(80.3646f, 84.7737f, 92.9540f, 88.8364f, 95.3916f, 89.6188f)
                    curveTo(103.507f, 92.2370f, 118.333f, 98.3862f, 140.091f, 101.757f)
                    curveTo(140.523f, 101.827f, 140.954f, 101.897f, 141.385f, 101.957f)
                    curveTo(143.030f, 102.198f, 144.716f, 102.429f, 146.441f, 102.629f)
                    curveTo(149.230f, 102.971f, 150.634f, 103.141f, 152.059f, 103.211f)
                    curveTo(178.822f, 104.566f, 198.775f, 86.1379f, 203.309f, 82.0351f)
                    curveTo(204.934f, 80.5605f, 205.405f, 79.9787f, 206.489f, 78.9354f)
                    curveTo(222.850f, 63.0859f, 268.292f, 40.6658f, 296.781f, 62.8251f)
                    curveTo(297.212f, 63.1661f, 297.634f, 63.4972f, 298.045f, 63.8583f)
                    curveTo(299.630f, 65.1824f, 301.074f, 66.5969f, 302.388f, 68.0915f)
                    curveTo(325.601f, 94.3235f, 308.859f, 142.935f, 303.612f, 152.856f)
                    lineTo(303.632f, 152.877f)
                    close()
                },
            )

            // A smaller patch in the same lightestColor as the first path, with end points within
            // about x 165 to 206 and y 54 to 89, so any change to that parameter recolors both. It
            // has only a fill and no outline of its own. It closes with a plain close() because
            // its final curve already ends on the starting point (167.577, 89.3882).
            path(
                fill = SolidColor(
                    value = lightestColor,
                ),
                pathBuilder = {
                    moveTo(167.577f, 89.3882f)
                    curveTo(174.539f, 95.2264f, 192.405f, 81.8847f, 194.401f, 80.37f)
                    curveTo(200.038f, 76.0866f, 206.759f, 70.9907f, 205.826f, 64.9016f)
                    curveTo(204.904f, 58.8026f, 196.808f, 54.9004f, 190.649f, 54.3788f)
                    curveTo(179.595f, 53.4358f, 172.141f, 62.9957f, 171.018f, 64.5004f)
                    curveTo(165.139f, 72.3148f, 162.511f, 85.1449f, 167.577f, 89.3882f)
                    close()
                },
            )

            // A third lightestColor patch, with end points within about x 39 to 61 and y 206 to
            // 247, which is 166 to 207 after the shift. Like the two before it, it carries only a
            // fill. A borderColor edge here would need a separate stroke-only path, the way the
            // outlined shapes further down are built.
            path(
                fill = SolidColor(
                    value = lightestColor,
                ),
                pathBuilder = {
                    moveTo(42.5967f, 205.992f)
                    curveTo(47.5121f, 203.795f, 55.5571f, 210.958f, 59.5395f, 217.137f)
                    curveTo(66.5715f, 228.061f, 66.4412f, 244.533f, 60.8738f, 247.010f)
                    curveTo(55.2663f, 249.498f, 42.7872f, 238.353f, 39.4768f, 225.614f)
                    curveTo(37.6913f, 218.742f, 37.7315f, 208.179f, 42.5967f, 205.992f)
                    close()
                },
            )

            // A lightColor fill whose points repeat, number for number, in the stroke-only path
            // declared after the circle. Keeping the two apart means the borderColor bands and the
            // white band declared between them are painted above this fill but beneath that
            // outline. Editing this shape means editing both point lists, or the border drifts off
            // the filled area. The closing horizontalLineTo moves only 0.01 units, from x 104.600
            // to 104.610.
            path(
                fill = SolidColor(
                    value = lightColor,
                ),
                pathBuilder = {
                    moveTo(104.610f, 156.418f)
                    curveTo(111.421f, 155.766f, 115.012f, 160.470f, 121.302f, 158.013f)
                    curveTo(127.271f, 155.685f, 126.729f, 150.399f, 131.765f, 147.119f)
                    curveTo(141.595f, 140.719f, 159.782f, 150.379f, 169.432f, 158.334f)
                    curveTo(175.662f, 163.470f, 187.539f, 173.260f, 187.499f, 186.411f)
                    curveTo(187.439f, 207.156f, 157.756f, 220.799f, 142.649f, 225.283f)
                    curveTo(124.301f, 230.730f, 90.8267f, 233.509f, 80.2938f, 215.462f)
                    curveTo(73.5327f, 203.886f, 79.1703f, 188.799f, 81.5778f, 182.359f)
                    curveTo(82.6813f, 179.400f, 90.7765f, 157.752f, 104.600f, 156.418f)
                    horizontalLineTo(104.610f)
                    close()
                },
            )

            // A thin borderColor band built as a fill, not a stroke. Its points run from about
            // (102.6, 156.1) down to (113.7, 227.7) and back along a parallel course a unit or two
            // away, so the fill itself forms a curved line of varying width. Short curves at each
            // end, such as the one through (102.693, 156.056), turn the outline round to make the
            // band's tips. The white band declared a few paths later is painted afterwards and
            // covers whatever part of this band lies inside it.
            path(
                fill = SolidColor(
                    value = borderColor,
                ),
                pathBuilder = {
                    moveTo(113.738f, 227.660f)
                    curveTo(110.859f, 226.516f, 107.819f, 225.804f, 104.960f, 224.570f)
                    curveTo(102.262f, 223.406f, 99.6439f, 221.982f, 97.2464f, 220.277f)
                    curveTo(92.7223f, 217.057f, 88.9002f, 212.613f, 86.8739f, 207.396f)
                    curveTo(84.5767f, 201.468f, 84.9981f, 195.008f, 86.1617f, 188.868f)
                    curveTo(87.2551f, 183.121f, 88.9405f, 177.443f, 91.3781f, 172.116f)
                    curveTo(92.7223f, 169.187f, 94.1969f, 166.228f, 95.9925f, 163.549f)
                    curveTo(97.7881f, 160.871f, 99.8445f, 157.992f, 102.593f, 156.126f)
                    curveTo(102.693f, 156.056f, 102.603f, 155.895f, 102.493f, 155.956f)
                    curveTo(99.9248f, 157.290f, 98.1090f, 159.798f, 96.4338f, 162.085f)
                    curveTo(94.6683f, 164.492f, 92.9630f, 167.000f, 91.5686f, 169.648f)
                    curveTo(88.7498f, 174.985f, 86.6934f, 180.783f, 85.3993f, 186.672f)
                    curveTo(84.005f, 192.981f, 83.2325f, 199.702f, 85.1184f, 205.992f)
                    curveTo(86.7636f, 211.499f, 90.3148f, 216.344f, 94.7586f, 219.946f)
                    curveTo(97.437f, 222.112f, 100.396f, 223.878f, 103.556f, 225.242f)
                    curveTo(106.716f, 226.606f, 110.167f, 227.81f, 113.638f, 228.272f)
                    curveTo(114.019f, 228.322f, 114.029f, 227.77f, 113.718f, 227.65f)
                    lineTo(113.738f, 227.66f)
                    close()
                },
            )

            // Another borderColor band drawn as a fill, running from about (87.7, 209.9) to
            // (142.3, 224.8) and back. The outbound side reaches y 227.028 and the return side
            // about 225.9, so the band is roughly a unit thick in the middle. The final
            // verticalLineTo moves 0.01 units, from (87.7067, 209.945) back to the start at y
            // 209.935, before close().
            path(
                fill = SolidColor(
                    value = borderColor,
                ),
                pathBuilder = {
                    moveTo(87.7067f, 209.935f)
                    curveTo(88.3086f, 211.66f, 89.6327f, 213.065f, 90.987f, 214.258f)
                    curveTo(92.4315f, 215.522f, 94.0465f, 216.596f, 95.6816f, 217.599f)
                    curveTo(99.022f, 219.645f, 102.553f, 221.381f, 106.204f, 222.775f)
                    curveTo(113.547f, 225.584f, 121.402f, 227.018f, 129.267f, 227.028f)
                    curveTo(131.443f, 227.028f, 133.63f, 226.928f, 135.797f, 226.707f)
                    curveTo(136.89f, 226.597f, 137.984f, 226.447f, 139.077f, 226.266f)
                    curveTo(140.171f, 226.085f, 141.304f, 225.915f, 142.347f, 225.484f)
                    curveTo(142.658f, 225.353f, 142.658f, 224.842f, 142.257f, 224.842f)
                    curveTo(140.381f, 224.862f, 138.495f, 225.333f, 136.63f, 225.534f)
                    curveTo(134.764f, 225.734f, 132.848f, 225.875f, 130.952f, 225.925f)
                    curveTo(127.1f, 226.005f, 123.238f, 225.754f, 119.436f, 225.143f)
                    curveTo(111.882f, 223.929f, 104.519f, 221.411f, 97.8584f, 217.639f)
                    curveTo(96.0427f, 216.606f, 94.2471f, 215.502f, 92.5618f, 214.258f)
                    curveTo(90.8766f, 213.015f, 89.3518f, 211.42f, 87.8271f, 209.875f)
                    curveTo(87.7769f, 209.825f, 87.6766f, 209.875f, 87.7067f, 209.945f)
                    verticalLineTo(209.935f)
                    close()
                },
            )

            // A very small borderColor fill. Every coordinate stays between about x 79.5 and 81.1
            // and y 202.9 and 205.1, so the whole mark spans roughly 1.6 by 2.2 units. Its many
            // short curves and lineTo steps double back on each other. Under the default non-zero
            // fill rule, loops that overlap with the same winding still fill as one area.
            path(
                fill = SolidColor(
                    value = borderColor,
                ),
                pathBuilder = {
                    moveTo(80.0528f, 204.077f)
                    curveTo(80.0528f, 204.017f, 80.0829f, 203.966f, 80.133f, 203.936f)
                    curveTo(80.1531f, 203.926f, 80.1832f, 203.906f, 80.2033f, 203.906f)
                    horizontalLineTo(80.2333f)
                    curveTo(80.2132f, 203.906f, 80.2735f, 203.936f, 80.2534f, 203.906f)
                    lineTo(80.2133f, 203.756f)
                    curveTo(80.1933f, 203.826f, 80.1732f, 203.906f, 80.1631f, 203.966f)
                    curveTo(80.1631f, 204.027f, 80.143f, 204.097f, 80.133f, 204.157f)
                    verticalLineTo(204.257f)
                    curveTo(80.133f, 204.257f, 80.1129f, 204.287f, 80.1129f, 204.307f)
                    curveTo(80.1129f, 204.328f, 80.1129f, 204.338f, 80.1129f, 204.307f)
                    curveTo(80.1129f, 204.358f, 80.0729f, 204.408f, 80.0528f, 204.448f)
                    curveTo(80.0428f, 204.478f, 80.0327f, 204.518f, 80.0126f, 204.548f)
                    lineTo(80.5644f, 204.408f)
                    curveTo(80.6246f, 204.478f, 80.6046f, 204.468f, 80.5845f, 204.438f)
                    curveTo(80.5845f, 204.438f, 80.5845f, 204.428f, 80.5745f, 204.418f)
                    curveTo(80.5444f, 204.368f, 80.5143f, 204.338f, 80.4742f, 204.297f)
                    curveTo(80.4742f, 204.297f, 80.4641f, 204.277f, 80.4541f, 204.267f)
                    curveTo(80.4541f, 204.267f, 80.5142f, 204.358f, 80.4841f, 204.307f)
                    curveTo(80.454f, 204.257f, 80.4139f, 204.217f, 80.3838f, 204.177f)
                    lineTo(80.444f, 204.257f)
                    curveTo(80.444f, 204.257f, 80.3737f, 204.157f, 80.3537f, 204.097f)
                    lineTo(80.3938f, 204.187f)
                    curveTo(80.3637f, 204.117f, 80.3437f, 204.047f, 80.3337f, 203.966f)
                    verticalLineTo(204.077f)
                    curveTo(80.3337f, 203.997f, 80.3337f, 203.926f, 80.3438f, 203.846f)
                    verticalLineTo(203.956f)
                    curveTo(80.3438f, 203.886f, 80.3537f, 203.816f, 80.3838f, 203.756f)
                    lineTo(80.3438f, 203.856f)
                    curveTo(80.3638f, 203.806f, 80.3939f, 203.756f, 80.424f, 203.716f)
                    lineTo(80.3637f, 203.796f)
                    curveTo(80.3637f, 203.796f, 80.434f, 203.716f, 80.4742f, 203.686f)
                    lineTo(80.3938f, 203.746f)
                    curveTo(80.3938f, 203.746f, 80.424f, 203.726f, 80.444f, 203.716f)
                    lineTo(79.9525f, 203.655f)
                    curveTo(79.9525f, 203.655f, 80.0328f, 203.736f, 80.0729f, 203.776f)
                    lineTo(80.0126f, 203.696f)
                    curveTo(80.0528f, 203.746f, 80.0828f, 203.806f, 80.1129f, 203.866f)
                    lineTo(80.0729f, 203.766f)
                    curveTo(80.103f, 203.836f, 80.123f, 203.916f, 80.133f, 203.997f)
                    verticalLineTo(203.886f)
                    curveTo(80.133f, 203.966f, 80.133f, 204.047f, 80.1129f, 204.127f)
                    verticalLineTo(204.017f)
                    curveTo(80.1129f, 204.087f, 80.103f, 204.147f, 80.0729f, 204.207f)
                    lineTo(80.1129f, 204.107f)
                    curveTo(80.0929f, 204.167f, 80.0628f, 204.217f, 80.0227f, 204.267f)
                    lineTo(80.6747f, 204.187f)
                    curveTo(80.5744f, 204.107f, 80.4741f, 204.017f, 80.3838f, 203.916f)
                    lineTo(80.4541f, 204.007f)
                    curveTo(80.4541f, 204.007f, 80.3838f, 203.906f, 80.3637f, 203.856f)
                    lineTo(80.4039f, 203.956f)
                    curveTo(80.4039f, 203.956f, 80.3738f, 203.876f, 80.3738f, 203.836f)
                    lineTo(80.3938f, 203.946f)
                    curveTo(80.3938f, 203.946f, 80.3938f, 203.856f, 80.3938f, 203.816f)
                    lineTo(80.3738f, 203.926f)
                    curveTo(80.3738f, 203.926f, 80.3939f, 203.846f, 80.4139f, 203.806f)
                    lineTo(80.3738f, 203.906f)
                    curveTo(80.3738f, 203.906f, 80.4039f, 203.856f, 80.424f, 203.826f)
                    lineTo(80.3537f, 203.916f)
                    curveTo(80.3537f, 203.916f, 80.3838f, 203.876f, 80.4039f, 203.866f)
                    lineTo(80.3136f, 203.936f)
                    curveTo(80.3136f, 203.936f, 80.3537f, 203.906f, 80.3738f, 203.896f)
                    lineTo(80.2735f, 203.936f)
                    curveTo(80.2735f, 203.936f, 80.3137f, 203.926f, 80.3337f, 203.916f)
                    lineTo(80.2133f, 203.936f)
                    curveTo(80.2133f, 203.936f, 80.2735f, 203.936f, 80.3036f, 203.936f)
                    lineTo(80.1832f, 203.916f)
                    curveTo(80.1832f, 203.916f, 80.2233f, 203.916f, 80.2433f, 203.936f)
                    lineTo(80.1431f, 203.896f)
                    curveTo(80.1431f, 203.896f, 80.1832f, 203.916f, 80.2033f, 203.926f)
                    lineTo(80.1129f, 203.856f)
                    curveTo(80.1129f, 203.856f, 80.1732f, 203.906f, 80.1933f, 203.936f)
                    lineTo(80.123f, 203.846f)
                    curveTo(80.123f, 203.846f, 80.1832f, 203.946f, 80.2033f, 203.997f)
                    lineTo(80.1631f, 203.896f)
                    curveTo(80.2033f, 203.986f, 80.2233f, 204.087f, 80.2333f, 204.187f)
                    lineTo(80.2133f, 204.067f)
                    curveTo(80.2133f, 204.127f, 80.2133f, 204.187f, 80.2133f, 204.257f)
                    lineTo(80.2333f, 204.137f)
                    curveTo(80.2333f, 204.187f, 80.2133f, 204.237f, 80.1933f, 204.287f)
                    lineTo(80.2433f, 204.177f)
                    curveTo(80.2433f, 204.177f, 80.2033f, 204.267f, 80.1832f, 204.318f)
                    lineTo(80.2333f, 204.207f)
                    curveTo(80.2333f, 204.207f, 80.2133f, 204.247f, 80.1933f, 204.267f)
                    lineTo(80.2634f, 204.167f)
                    curveTo(80.2634f, 204.167f, 80.2334f, 204.197f, 80.2133f, 204.217f)
                    lineTo(80.3136f, 204.137f)
                    curveTo(80.3136f, 204.137f, 80.2835f, 204.157f, 80.2735f, 204.157f)
                    lineTo(80.3938f, 204.107f)
                    curveTo(80.3938f, 204.107f, 80.3737f, 204.107f, 80.3537f, 204.107f)
                    lineTo(80.4841f, 204.087f)
                    curveTo(80.4339f, 204.087f, 80.3738f, 204.097f, 80.3237f, 204.107f)
                    lineTo(80.4541f, 204.087f)
                    curveTo(80.4541f, 204.087f, 80.424f, 204.087f, 80.4139f, 204.087f)
                    lineTo(80.5443f, 204.107f)
                    curveTo(80.5443f, 204.107f, 80.5142f, 204.107f, 80.4941f, 204.097f)
                    lineTo(80.6145f, 204.147f)
                    curveTo(80.6145f, 204.147f, 80.5845f, 204.127f, 80.5745f, 204.117f)
                    lineTo(80.6747f, 204.197f)
                    curveTo(80.6747f, 204.197f, 80.6346f, 204.157f, 80.6145f, 204.137f)
                    lineTo(80.6948f, 204.237f)
                    curveTo(80.6346f, 204.147f, 80.5845f, 204.047f, 80.5343f, 203.936f)
                    lineTo(80.5845f, 204.057f)
                    curveTo(80.5544f, 203.986f, 80.5343f, 203.916f, 80.5243f, 203.836f)
                    lineTo(80.5443f, 203.966f)
                    curveTo(80.5443f, 203.916f, 80.5443f, 203.866f, 80.5443f, 203.816f)
                    lineTo(80.5243f, 203.946f)
                    curveTo(80.5243f, 203.946f, 80.5343f, 203.886f, 80.5544f, 203.856f)
                    lineTo(80.5042f, 203.976f)
                    curveTo(80.5242f, 203.926f, 80.5544f, 203.876f, 80.5945f, 203.836f)
                    lineTo(80.5142f, 203.936f)
                    curveTo(80.5142f, 203.936f, 80.5544f, 203.896f, 80.5745f, 203.876f)
                    curveTo(80.6748f, 203.786f, 80.7149f, 203.655f, 80.725f, 203.525f)
                    lineTo(80.7049f, 203.645f)
                    curveTo(80.7249f, 203.575f, 80.735f, 203.505f, 80.7149f, 203.435f)
                    curveTo(80.6949f, 203.334f, 80.6145f, 203.234f, 80.5343f, 203.164f)
                    curveTo(80.3838f, 203.044f, 80.1932f, 203.033f, 80.0227f, 203.104f)
                    curveTo(79.8622f, 203.174f, 79.7318f, 203.274f, 79.6415f, 203.425f)
                    curveTo(79.491f, 203.696f, 79.491f, 204.017f, 79.6013f, 204.297f)
                    curveTo(79.7016f, 204.558f, 79.8322f, 204.839f, 80.0829f, 204.99f)
                    curveTo(80.2735f, 205.1f, 80.5243f, 205.11f, 80.725f, 205.0f)
                    curveTo(80.8353f, 204.939f, 80.9355f, 204.839f, 80.9957f, 204.719f)
                    curveTo(81.0659f, 204.578f, 81.086f, 204.448f, 81.106f, 204.287f)
                    curveTo(81.106f, 204.177f, 81.0961f, 204.057f, 81.076f, 203.946f)
                    lineTo(81.0961f, 204.067f)
                    curveTo(81.066f, 203.846f, 81.0258f, 203.635f, 80.9155f, 203.445f)
                    curveTo(80.7751f, 203.214f, 80.5544f, 203.054f, 80.2835f, 203.033f)
                    curveTo(80.0127f, 203.013f, 79.7418f, 203.184f, 79.6114f, 203.425f)
                    curveTo(79.4709f, 203.686f, 79.481f, 203.976f, 79.6114f, 204.237f)
                    curveTo(79.7317f, 204.478f, 79.9525f, 204.649f, 80.1631f, 204.809f)
                    curveTo(80.2434f, 204.869f, 80.3938f, 204.879f, 80.4841f, 204.849f)
                    curveTo(80.5944f, 204.819f, 80.6647f, 204.749f, 80.7349f, 204.659f)
                    curveTo(81.0759f, 204.177f, 80.9757f, 203.415f, 80.5142f, 203.044f)
                    curveTo(80.444f, 202.983f, 80.3738f, 202.943f, 80.2835f, 202.933f)
                    curveTo(80.1932f, 202.923f, 80.1029f, 202.933f, 80.0227f, 202.983f)
                    curveTo(79.6917f, 203.204f, 79.491f, 203.605f, 79.5312f, 204.017f)
                    curveTo(79.5512f, 204.217f, 79.6014f, 204.408f, 79.7118f, 204.578f)
                    curveTo(79.782f, 204.689f, 79.8623f, 204.779f, 79.9726f, 204.849f)
                    curveTo(80.0027f, 204.869f, 80.0328f, 204.879f, 80.0629f, 204.899f)
                    curveTo(80.1331f, 204.929f, 80.1932f, 204.949f, 80.2735f, 204.949f)
                    curveTo(80.2935f, 204.949f, 80.3036f, 204.949f, 80.3237f, 204.949f)
                    curveTo(80.5243f, 204.96f, 80.7048f, 204.729f, 80.6446f, 204.528f)
                    curveTo(80.6346f, 204.498f, 80.6245f, 204.468f, 80.6145f, 204.438f)
                    curveTo(80.6145f, 204.408f, 80.6046f, 204.358f, 80.5845f, 204.338f)
                    curveTo(80.5644f, 204.318f, 80.5845f, 204.358f, 80.5845f, 204.338f)
                    curveTo(80.5845f, 204.328f, 80.5845f, 204.307f, 80.5845f, 204.287f)
                    verticalLineTo(204.177f)
                    curveTo(80.5644f, 204.107f, 80.5544f, 204.047f, 80.5544f, 203.976f)
                    curveTo(80.5544f, 203.896f, 80.5242f, 203.816f, 80.5042f, 203.736f)
                    curveTo(80.4941f, 203.686f, 80.444f, 203.635f, 80.3938f, 203.625f)
                    curveTo(80.1431f, 203.575f, 79.832f, 203.756f, 79.8521f, 204.037f)
                    curveTo(79.8621f, 204.157f, 80.0528f, 204.167f, 80.0528f, 204.037f)
                    verticalLineTo(204.077f)
                    close()
                },
            )

            // A small borderColor fill within about x 163.8 to 167.8 and y 163.6 to 166.7. The
            // last curve stops at (165.581, 163.61), and horizontalLineTo pulls x back to 165.561,
            // the starting x, so close() has no gap to bridge. Because it is declared after the
            // lightColor shape, it is painted above that fill wherever the two overlap.
            path(
                fill = SolidColor(
                    value = borderColor,
                ),
                pathBuilder = {
                    moveTo(165.561f, 163.61f)
                    curveTo(165.019f, 163.66f, 164.558f, 163.941f, 164.206f, 164.342f)
                    curveTo(163.996f, 164.583f, 163.835f, 164.864f, 163.875f, 165.195f)
                    curveTo(163.915f, 165.476f, 164.096f, 165.696f, 164.307f, 165.867f)
                    curveTo(164.969f, 166.429f, 165.962f, 166.679f, 166.805f, 166.409f)
                    curveTo(167.095f, 166.318f, 167.346f, 166.158f, 167.527f, 165.907f)
                    curveTo(167.577f, 165.827f, 167.607f, 165.726f, 167.637f, 165.656f)
                    curveTo(167.677f, 165.546f, 167.737f, 165.466f, 167.757f, 165.345f)
                    curveTo(167.778f, 165.245f, 167.687f, 165.145f, 167.587f, 165.175f)
                    curveTo(167.517f, 165.195f, 167.427f, 165.235f, 167.366f, 165.245f)
                    curveTo(167.286f, 165.255f, 167.196f, 165.235f, 167.106f, 165.245f)
                    curveTo(167.005f, 165.245f, 166.845f, 165.265f, 166.754f, 165.305f)
                    curveTo(166.714f, 165.305f, 166.724f, 165.305f, 166.794f, 165.305f)
                    curveTo(166.734f, 165.305f, 166.674f, 165.315f, 166.614f, 165.335f)
                    curveTo(166.574f, 165.335f, 166.534f, 165.355f, 166.484f, 165.365f)
                    curveTo(166.383f, 165.385f, 166.283f, 165.405f, 166.183f, 165.426f)
                    curveTo(166.323f, 165.405f, 166.183f, 165.426f, 166.152f, 165.426f)
                    curveTo(166.102f, 165.426f, 166.052f, 165.426f, 166.002f, 165.426f)
                    curveTo(165.912f, 165.426f, 165.811f, 165.426f, 165.721f, 165.416f)
                    curveTo(165.852f, 165.426f, 165.701f, 165.416f, 165.671f, 165.405f)
                    curveTo(165.621f, 165.405f, 165.571f, 165.385f, 165.52f, 165.375f)
                    curveTo(165.48f, 165.365f, 165.44f, 165.355f, 165.4f, 165.335f)
                    curveTo(165.38f, 165.335f, 165.21f, 165.255f, 165.32f, 165.305f)
                    curveTo(165.24f, 165.265f, 165.159f, 165.225f, 165.089f, 165.185f)
                    curveTo(165.039f, 165.155f, 164.989f, 165.125f, 164.949f, 165.084f)
                    curveTo(165.019f, 165.135f, 164.949f, 165.074f, 164.919f, 165.054f)
                    curveTo(164.899f, 165.034f, 164.869f, 165.004f, 164.848f, 164.984f)
                    lineTo(164.868f, 165.004f)
                    curveTo(164.868f, 165.004f, 164.888f, 165.145f, 164.868f, 165.135f)
                    curveTo(164.858f, 165.135f, 164.989f, 164.974f, 165.019f, 164.944f)
                    curveTo(165.109f, 164.854f, 165.199f, 164.774f, 165.29f, 164.693f)
                    curveTo(165.48f, 164.523f, 165.651f, 164.382f, 165.832f, 164.222f)
                    curveTo(166.052f, 164.021f, 165.892f, 163.58f, 165.581f, 163.61f)
                    horizontalLineTo(165.561f)
                    close()
                },
            )

            // A stroke-only closed curve made of four cubic arcs through (131.951, 128.457),
            // (131.951, 69.5687), (73.0632, 69.5687) and (73.0632, 128.457). Each end point sits
            // 29.444 units from (102.507, 99.013) on both axes, so the arcs approximate a circle
            // of radius about 41.6 around that centre. The fill-and-stroke path declared after the
            // white band repeats these points exactly, so a change to the circle has to be made in
            // both.
            path(
                stroke = SolidColor(
                    value = borderColor,
                ),
                pathBuilder = {
                    moveTo(131.951f, 128.457f)
                    curveTo(148.213f, 112.195f, 148.213f, 85.8302f, 131.951f, 69.5687f)
                    curveTo(115.69f, 53.3072f, 89.3246f, 53.3072f, 73.0632f, 69.5687f)
                    curveTo(56.8017f, 85.8302f, 56.8017f, 112.195f, 73.0632f, 128.457f)
                    curveTo(89.3246f, 144.718f, 115.69f, 144.718f, 131.951f, 128.457f)
                    close()
                },
                strokeLineWidth = 1.6f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
            )

            // A whiteColor fill shaped as a curved band. Its edge runs from (81.5884, 183.111)
            // along the lower left to about (141.7, 225.3), reaches out to (184.721, 197.185), and
            // returns through (118.424, 229.877) to close near the start. Being declared after the
            // two border bands, it paints over them where they overlap. The lightColor outline
            // declared soon after is painted over it in turn.
            path(
                fill = SolidColor(
                    value = whiteColor,
                ),
                pathBuilder = {
                    moveTo(81.5884f, 183.111f)
                    curveTo(80.7959f, 186.351f, 79.1006f, 195.088f, 82.8723f, 205.109f)
                    curveTo(84.0962f, 208.38f, 87.3163f, 215.522f, 94.7295f, 221.23f)
                    curveTo(106.386f, 230.218f, 119.657f, 228.864f, 122.597f, 228.492f)
                    curveTo(126.94f, 228.021f, 131.294f, 227.539f, 135.637f, 227.068f)
                    curveTo(137.664f, 226.466f, 139.68f, 225.874f, 141.706f, 225.272f)
                    curveTo(141.506f, 225.303f, 137.272f, 225.794f, 135.938f, 223.577f)
                    curveTo(134.604f, 221.35f, 137.002f, 217.729f, 139.249f, 215.893f)
                    curveTo(141.235f, 214.268f, 143.111f, 214.037f, 151.958f, 213.335f)
                    curveTo(160.786f, 212.633f, 162.612f, 212.563f, 165.521f, 211.309f)
                    curveTo(167.938f, 210.265f, 170.587f, 209.122f, 172.252f, 206.393f)
                    curveTo(174.368f, 202.923f, 172.703f, 200.485f, 175.03f, 198.489f)
                    curveTo(177.388f, 196.462f, 181.651f, 196.803f, 182.714f, 196.884f)
                    curveTo(183.547f, 196.954f, 184.239f, 197.074f, 184.721f, 197.185f)
                    curveTo(183.447f, 199.261f, 181.46f, 202.21f, 178.591f, 205.36f)
                    curveTo(170.255f, 214.539f, 161.007f, 218.371f, 151.667f, 222.113f)
                    curveTo(144.505f, 224.981f, 133.43f, 229.305f, 118.424f, 229.877f)
                    curveTo(108.352f, 230.258f, 100.648f, 228.793f, 94.1476f, 226.286f)
                    curveTo(87.9181f, 223.878f, 85.0492f, 221.38f, 83.2736f, 219.424f)
                    curveTo(79.231f, 214.95f, 78.0473f, 210.065f, 77.5958f, 208.119f)
                    curveTo(76.2115f, 202.09f, 77.305f, 197.195f, 78.2881f, 192.801f)
                    curveTo(79.221f, 188.638f, 80.5452f, 185.328f, 81.5784f, 183.101f)
                    lineTo(81.5884f, 183.111f)
                    close()
                },
            )

            // Uses the same four arcs as the stroke-only circle above, now filled with lightColor
            // and stroked with borderColor at 1.6 units. Because it is painted later, its fill
            // covers the part of that earlier stroke that falls inside the circle. With radius
            // about 41.6 around (102.507, 99.013), the circle covers roughly x 60.9 to 144.2 and y
            // 57.4 to 140.7 before the shift.
            path(
                fill = SolidColor(
                    value = lightColor,
                ),
                stroke = SolidColor(
                    value = borderColor,
                ),
                pathBuilder = {
                    moveTo(131.951f, 128.457f)
                    curveTo(148.213f, 112.195f, 148.213f, 85.8302f, 131.951f, 69.5687f)
                    curveTo(115.69f, 53.3072f, 89.3246f, 53.3072f, 73.0632f, 69.5687f)
                    curveTo(56.8017f, 85.8302f, 56.8017f, 112.195f, 73.0632f, 128.457f)
                    curveTo(89.3246f, 144.718f, 115.69f, 144.718f, 131.951f, 128.457f)
                    close()
                },
                strokeLineWidth = 1.6f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
            )

            // A stroke-only copy of the lightColor shape's points. It is declared here so that its
            // 1.6-unit borderColor outline is painted over the border bands and the white band
            // laid on top of that fill. As in the fill, the closing horizontalLineTo moves only
            // 0.01 units, from x 104.6 to 104.61, so the outline meets its start with no visible
            // step.
            path(
                stroke = SolidColor(
                    value = borderColor,
                ),
                pathBuilder = {
                    moveTo(104.61f, 156.418f)
                    curveTo(111.421f, 155.766f, 115.012f, 160.47f, 121.302f, 158.013f)
                    curveTo(127.271f, 155.685f, 126.729f, 150.399f, 131.765f, 147.119f)
                    curveTo(141.595f, 140.719f, 159.782f, 150.379f, 169.432f, 158.334f)
                    curveTo(175.662f, 163.47f, 187.539f, 173.26f, 187.499f, 186.411f)
                    curveTo(187.439f, 207.156f, 157.756f, 220.799f, 142.649f, 225.283f)
                    curveTo(124.301f, 230.73f, 90.8267f, 233.509f, 80.2938f, 215.462f)
                    curveTo(73.5327f, 203.886f, 79.1703f, 188.799f, 81.5778f, 182.359f)
                    curveTo(82.6813f, 179.4f, 90.7765f, 157.752f, 104.6f, 156.418f)
                    horizontalLineTo(104.61f)
                    close()
                },
                strokeLineWidth = 1.6f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
            )

            // A lightCyanColor fill spanning roughly x 54 to 146 and y 68 to 124. It is declared
            // after the lightColor circle, so it covers the circle where the two overlap. Its
            // point list is repeated in a stroke-only borderColor path declared after the small
            // white strips. The darkCyanColor and white fills come in between, so they are painted
            // inside this area but still beneath its outline.
            path(
                fill = SolidColor(
                    value = lightCyanColor,
                ),
                pathBuilder = {
                    moveTo(145.658f, 74.0096f)
                    curveTo(145.016f, 75.5344f, 142.799f, 75.8253f, 142.569f, 75.8453f)
                    curveTo(143.16f, 78.7544f, 143.672f, 81.9344f, 144.033f, 85.3751f)
                    curveTo(144.264f, 87.582f, 144.404f, 89.7087f, 144.475f, 91.7149f)
                    curveTo(144.555f, 93.1595f, 144.475f, 96.0685f, 142.629f, 98.6968f)
                    curveTo(141.656f, 100.091f, 140.572f, 100.843f, 139.068f, 101.857f)
                    curveTo(135.537f, 104.264f, 132.236f, 105.348f, 130.682f, 105.809f)
                    curveTo(126.167f, 107.123f, 123.278f, 107.976f, 119.958f, 106.922f)
                    curveTo(116.357f, 105.799f, 113.919f, 103.0f, 112.896f, 101.827f)
                    curveTo(108.251f, 96.4899f, 107.85f, 95.9281f, 107.85f, 95.9281f)
                    curveTo(107.589f, 95.4667f, 106.837f, 94.283f, 105.513f, 93.982f)
                    curveTo(104.781f, 93.8215f, 103.998f, 94.1024f, 102.453f, 94.6842f)
                    curveTo(100.668f, 95.3563f, 99.7649f, 95.6974f, 99.2533f, 96.4197f)
                    curveTo(98.5512f, 97.4027f, 98.5812f, 98.6065f, 98.7016f, 99.409f)
                    curveTo(98.7016f, 99.409f, 98.7518f, 100.111f, 98.6013f, 107.173f)
                    curveTo(98.5612f, 108.728f, 98.4909f, 112.44f, 96.4445f, 115.61f)
                    curveTo(94.5586f, 118.539f, 91.8001f, 119.743f, 87.4866f, 121.628f)
                    curveTo(86.002f, 122.27f, 82.7718f, 123.554f, 78.5185f, 123.976f)
                    curveTo(76.7129f, 124.156f, 75.3988f, 124.277f, 73.7536f, 123.835f)
                    curveTo(70.6539f, 123.013f, 68.7279f, 120.816f, 67.8652f, 119.662f)
                    curveTo(66.6314f, 118.067f, 65.3875f, 116.352f, 64.1436f, 114.516f)
                    curveTo(62.2076f, 111.657f, 60.5725f, 108.879f, 59.1581f, 106.26f)
                    curveTo(58.9675f, 106.381f, 57.0715f, 107.585f, 55.6069f, 106.832f)
                    curveTo(53.9217f, 105.959f, 53.9919f, 103.141f, 54.6038f, 101.425f)
                    curveTo(55.5066f, 98.9174f, 57.9342f, 97.9544f, 58.3756f, 97.7939f)
                    curveTo(63.6822f, 95.266f, 69.4802f, 92.7783f, 75.7398f, 90.461f)
                    curveTo(78.8696f, 89.3074f, 81.9392f, 88.2641f, 84.9185f, 87.3112f)
                    curveTo(86.9047f, 86.8798f, 88.4095f, 87.0805f, 89.4828f, 87.4115f)
                    curveTo(91.4189f, 87.9933f, 91.6094f, 88.8058f, 93.395f, 89.1268f)
                    curveTo(94.689f, 89.3475f, 95.8026f, 89.0767f, 98.0195f, 88.535f)
                    curveTo(98.8421f, 88.2441f, 99.9755f, 87.8128f, 101.3f, 87.1707f)
                    curveTo(103.386f, 86.1576f, 104.42f, 85.656f, 105.292f, 84.6428f)
                    curveTo(106.466f, 83.2585f, 106.085f, 82.5062f, 107.198f, 80.8209f)
                    curveTo(107.81f, 79.888f, 108.843f, 78.7745f, 110.649f, 77.8316f)
                    curveTo(113.538f, 76.6479f, 116.567f, 75.4842f, 119.707f, 74.3707f)
                    curveTo(125.997f, 72.1337f, 132.046f, 70.3281f, 137.744f, 68.8635f)
                    curveTo(138.185f, 68.7131f, 140.663f, 67.8805f, 142.96f, 69.2347f)
                    curveTo(144.535f, 70.1576f, 146.401f, 72.2842f, 145.658f, 74.0297f)
                    verticalLineTo(74.0096f)
                    close()
                },
            )

            // A darkCyanColor fill within about x 64 to 94 and y 91 to 119, lying inside the
            // lightCyan area painted just before. Its points reappear in a later stroke-only path.
            // The white slanted strips are declared between this fill and that outline, so the
            // strips sit on the dark fill and the border is drawn over them where they meet it.
            path(
                fill = SolidColor(
                    value = darkCyanColor,
                ),
                pathBuilder = {
                    moveTo(65.3575f, 102.77f)
                    curveTo(64.2842f, 106.1f, 67.2835f, 109.942f, 69.2196f, 112.4f)
                    curveTo(70.7945f, 114.416f, 72.1387f, 116.131f, 74.6164f, 117.145f)
                    curveTo(78.3381f, 118.679f, 81.8791f, 117.516f, 83.8753f, 116.864f)
                    curveTo(86.012f, 116.161f, 89.8039f, 114.918f, 91.9205f, 111.306f)
                    curveTo(93.8064f, 108.096f, 93.365f, 104.696f, 92.8234f, 100.402f)
                    curveTo(92.4522f, 97.4731f, 92.2616f, 95.9985f, 91.4491f, 95.1057f)
                    curveTo(87.8177f, 91.1032f, 77.666f, 95.507f, 71.8879f, 98.0148f)
                    curveTo(66.6817f, 100.272f, 65.7387f, 101.616f, 65.3676f, 102.77f)
                    horizontalLineTo(65.3575f)
                    close()
                },
            )

            // A second darkCyanColor area, within about x 111 to 140 and y 76 to 102, to the right
            // of the first. It ends with a verticalLineTo from y 77.3605 back to 77.3705, a
            // 0.01-unit step onto the start point. The two white strips starting near x 117.751
            // and x 121.804 are painted over it, and its own outline comes later.
            path(
                fill = SolidColor(
                    value = darkCyanColor,
                ),
                pathBuilder = {
                    moveTo(136.61f, 77.3705f)
                    curveTo(139.529f, 79.2965f, 139.599f, 84.1618f, 139.639f, 87.2915f)
                    curveTo(139.669f, 89.8495f, 139.699f, 92.0263f, 138.405f, 94.3737f)
                    curveTo(136.469f, 97.8947f, 132.978f, 99.2088f, 131.012f, 99.9511f)
                    curveTo(128.905f, 100.744f, 125.174f, 102.148f, 121.262f, 100.663f)
                    curveTo(117.781f, 99.3392f, 115.985f, 96.4201f, 113.728f, 92.7285f)
                    curveTo(112.183f, 90.2106f, 111.411f, 88.9467f, 111.481f, 87.7329f)
                    curveTo(111.802f, 82.3361f, 122.475f, 79.4069f, 128.544f, 77.7417f)
                    curveTo(134.011f, 76.237f, 135.586f, 76.6984f, 136.61f, 77.3605f)
                    verticalLineTo(77.3705f)
                    close()
                },
            )

            // The first of four whiteColor strips, each a thin quadrilateral made of cubic curves
            // whose control points lie on the straight line between their ends. This one runs from
            // (72.7408, 97.7132) and (76.8136, 95.9678) at the top down to (73.5434, 116.442) and
            // (70.2129, 113.663). It is about 4 units wide and 18 tall, leans as it descends, and
            // lies over the left darkCyanColor fill.
            path(
                fill = SolidColor(
                    value = whiteColor,
                ),
                pathBuilder = {
                    moveTo(72.7408f, 97.7132f)
                    curveTo(74.095f, 97.1314f, 75.4594f, 96.5496f, 76.8136f, 95.9678f)
                    curveTo(75.7202f, 102.789f, 74.6368f, 109.62f, 73.5434f, 116.442f)
                    lineTo(70.2129f, 113.663f)
                    curveTo(71.0555f, 108.346f, 71.8982f, 103.03f, 72.7308f, 97.7132f)
                    horizontalLineTo(72.7408f)
                    close()
                },
            )

            // The second white strip, narrower than the first. It is about 2.4 units across at the
            // top, from x 78.3882 to 80.7656, and ends at the bottom pair (76.392, 117.184) and
            // (74.8271, 116.623). Its final verticalLineTo steps 0.01 units, from y 95.0953 to
            // 95.0853, to meet the start.
            path(
                fill = SolidColor(
                    value = whiteColor,
                ),
                pathBuilder = {
                    moveTo(78.3882f, 95.0853f)
                    curveTo(79.1807f, 94.9248f, 79.9732f, 94.7543f, 80.7656f, 94.5938f)
                    curveTo(79.3111f, 102.127f, 77.8465f, 109.651f, 76.392f, 117.184f)
                    curveTo(75.8703f, 116.994f, 75.3488f, 116.813f, 74.8271f, 116.623f)
                    curveTo(76.0108f, 109.45f, 77.2045f, 102.268f, 78.3882f, 95.0953f)
                    verticalLineTo(95.0853f)
                    close()
                },
            )

            // The third white strip, on the right darkCyanColor area. It is a thin band from
            // (117.751, 81.7036) and (120.189, 80.3594) at the top down to (116.607, 96.6503) and
            // (118.453, 98.9976). Unlike its neighbours, it ends on its exact start point, so
            // close() joins it with no extra line command.
            path(
                fill = SolidColor(
                    value = whiteColor,
                ),
                pathBuilder = {
                    moveTo(117.751f, 81.7036f)
                    curveTo(117.37f, 86.6892f, 116.989f, 91.6647f, 116.607f, 96.6503f)
                    curveTo(117.219f, 97.4327f, 117.831f, 98.2152f, 118.453f, 98.9976f)
                    curveTo(119.035f, 92.7882f, 119.607f, 86.5688f, 120.189f, 80.3594f)
                    curveTo(119.376f, 80.8108f, 118.564f, 81.2522f, 117.751f, 81.7036f)
                    close()
                },
            )

            // The fourth white strip, and the wider of the pair on the right. It is about 3.9
            // units across at the top (x 121.804 to 125.716) and 3.5 at the bottom (x 120.099 to
            // 123.64), and it runs from y about 79 down to about 101. Its closing verticalLineTo
            // moves 0.01 units, from y 79.7778 to 79.7678.
            path(
                fill = SolidColor(
                    value = whiteColor,
                ),
                pathBuilder = {
                    moveTo(121.804f, 79.7678f)
                    curveTo(121.232f, 86.5389f, 120.67f, 93.3f, 120.099f, 100.071f)
                    curveTo(121.282f, 100.462f, 122.456f, 100.854f, 123.64f, 101.245f)
                    curveTo(124.332f, 93.6813f, 125.024f, 86.1076f, 125.716f, 78.5439f)
                    curveTo(124.412f, 78.9552f, 123.108f, 79.3665f, 121.804f, 79.7778f)
                    verticalLineTo(79.7678f)
                    close()
                },
            )

            // A stroke-only repeat of the lightCyan fill's points, declared after the darkCyan
            // fills and white strips so that its borderColor outline lies over their edges. Any
            // edit to the lightCyan shape has to be copied here point for point. That includes the
            // closing verticalLineTo from y 74.0297 to 74.0096, which brings the path back onto
            // its start.
            path(
                stroke = SolidColor(
                    value = borderColor,
                ),
                pathBuilder = {
                    moveTo(145.658f, 74.0096f)
                    curveTo(145.016f, 75.5344f, 142.799f, 75.8253f, 142.569f, 75.8453f)
                    curveTo(143.16f, 78.7544f, 143.672f, 81.9344f, 144.033f, 85.3751f)
                    curveTo(144.264f, 87.582f, 144.404f, 89.7087f, 144.475f, 91.7149f)
                    curveTo(144.555f, 93.1595f, 144.475f, 96.0685f, 142.629f, 98.6968f)
                    curveTo(141.656f, 100.091f, 140.572f, 100.843f, 139.068f, 101.857f)
                    curveTo(135.537f, 104.264f, 132.236f, 105.348f, 130.682f, 105.809f)
                    curveTo(126.167f, 107.123f, 123.278f, 107.976f, 119.958f, 106.922f)
                    curveTo(116.357f, 105.799f, 113.919f, 103.0f, 112.896f, 101.827f)
                    curveTo(108.251f, 96.4899f, 107.85f, 95.9281f, 107.85f, 95.9281f)
                    curveTo(107.589f, 95.4667f, 106.837f, 94.283f, 105.513f, 93.982f)
                    curveTo(104.781f, 93.8215f, 103.998f, 94.1024f, 102.453f, 94.6842f)
                    curveTo(100.668f, 95.3563f, 99.7649f, 95.6974f, 99.2533f, 96.4197f)
                    curveTo(98.5512f, 97.4027f, 98.5812f, 98.6065f, 98.7016f, 99.409f)
                    curveTo(98.7016f, 99.409f, 98.7518f, 100.111f, 98.6013f, 107.173f)
                    curveTo(98.5612f, 108.728f, 98.4909f, 112.44f, 96.4445f, 115.61f)
                    curveTo(94.5586f, 118.539f, 91.8001f, 119.743f, 87.4866f, 121.628f)
                    curveTo(86.002f, 122.27f, 82.7718f, 123.554f, 78.5185f, 123.976f)
                    curveTo(76.7129f, 124.156f, 75.3988f, 124.277f, 73.7536f, 123.835f)
                    curveTo(70.6539f, 123.013f, 68.7279f, 120.816f, 67.8652f, 119.662f)
                    curveTo(66.6314f, 118.067f, 65.3875f, 116.352f, 64.1436f, 114.516f)
                    curveTo(62.2076f, 111.657f, 60.5725f, 108.879f, 59.1581f, 106.26f)
                    curveTo(58.9675f, 106.381f, 57.0715f, 107.585f, 55.6069f, 106.832f)
                    curveTo(53.9217f, 105.959f, 53.9919f, 103.141f, 54.6038f, 101.425f)
                    curveTo(55.5066f, 98.9174f, 57.9342f, 97.9544f, 58.3756f, 97.7939f)
                    curveTo(63.6822f, 95.266f, 69.4802f, 92.7783f, 75.7398f, 90.461f)
                    curveTo(78.8696f, 89.3074f, 81.9392f, 88.2641f, 84.9185f, 87.3112f)
                    curveTo(86.9047f, 86.8798f, 88.4095f, 87.0805f, 89.4828f, 87.4115f)
                    curveTo(91.4189f, 87.9933f, 91.6094f, 88.8058f, 93.395f, 89.1268f)
                    curveTo(94.689f, 89.3475f, 95.8026f, 89.0767f, 98.0195f, 88.535f)
                    curveTo(98.8421f, 88.2441f, 99.9755f, 87.8128f, 101.3f, 87.1707f)
                    curveTo(103.386f, 86.1576f, 104.42f, 85.656f, 105.292f, 84.6428f)
                    curveTo(106.466f, 83.2585f, 106.085f, 82.5062f, 107.198f, 80.8209f)
                    curveTo(107.81f, 79.888f, 108.843f, 78.7745f, 110.649f, 77.8316f)
                    curveTo(113.538f, 76.6479f, 116.567f, 75.4842f, 119.707f, 74.3707f)
                    curveTo(125.997f, 72.1337f, 132.046f, 70.3281f, 137.744f, 68.8635f)
                    curveTo(138.185f, 68.7131f, 140.663f, 67.8805f, 142.96f, 69.2347f)
                    curveTo(144.535f, 70.1576f, 146.401f, 72.2842f, 145.658f, 74.0297f)
                    verticalLineTo(74.0096f)
                    close()
                },
                strokeLineWidth = 1.6f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
            )

            // The outline of the left darkCyanColor fill, using the same points. It is placed
            // after both that fill and the white strips on it, so the 0.8 units of the 1.6-unit
            // stroke that fall inside the shape cover the strips wherever they reach the edge.
            path(
                stroke = SolidColor(
                    value = borderColor,
                ),
                pathBuilder = {
                    moveTo(65.3575f, 102.77f)
                    curveTo(64.2842f, 106.1f, 67.2835f, 109.942f, 69.2196f, 112.4f)
                    curveTo(70.7945f, 114.416f, 72.1387f, 116.131f, 74.6164f, 117.145f)
                    curveTo(78.3381f, 118.679f, 81.8791f, 117.516f, 83.8753f, 116.864f)
                    curveTo(86.012f, 116.161f, 89.8039f, 114.918f, 91.9205f, 111.306f)
                    curveTo(93.8064f, 108.096f, 93.365f, 104.696f, 92.8234f, 100.402f)
                    curveTo(92.4522f, 97.4731f, 92.2616f, 95.9985f, 91.4491f, 95.1057f)
                    curveTo(87.8177f, 91.1032f, 77.666f, 95.507f, 71.8879f, 98.0148f)
                    curveTo(66.6817f, 100.272f, 65.7387f, 101.616f, 65.3676f, 102.77f)
                    horizontalLineTo(65.3575f)
                    close()
                },
                strokeLineWidth = 1.6f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
            )

            // The outline of the right darkCyanColor fill, with identical points, including the
            // 0.01-unit verticalLineTo at the end. The two white strips on that side are already
            // painted, so this stroke lies over them where they meet the edge.
            path(
                stroke = SolidColor(
                    value = borderColor,
                ),
                pathBuilder = {
                    moveTo(136.61f, 77.3705f)
                    curveTo(139.529f, 79.2965f, 139.599f, 84.1618f, 139.639f, 87.2915f)
                    curveTo(139.669f, 89.8495f, 139.699f, 92.0263f, 138.405f, 94.3737f)
                    curveTo(136.469f, 97.8947f, 132.978f, 99.2088f, 131.012f, 99.9511f)
                    curveTo(128.905f, 100.744f, 125.174f, 102.148f, 121.262f, 100.663f)
                    curveTo(117.781f, 99.3392f, 115.985f, 96.4201f, 113.728f, 92.7285f)
                    curveTo(112.183f, 90.2106f, 111.411f, 88.9467f, 111.481f, 87.7329f)
                    curveTo(111.802f, 82.3361f, 122.475f, 79.4069f, 128.544f, 77.7417f)
                    curveTo(134.011f, 76.237f, 135.586f, 76.6984f, 136.61f, 77.3605f)
                    verticalLineTo(77.3705f)
                    close()
                },
                strokeLineWidth = 1.6f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
            )

            // A small closed stroke loop near (58, 103), only about 2.1 by 1.5 units, drawn after
            // the lightCyan outline so that it sits on top. With a 1.6-unit stroke around so small
            // a loop, the stroke's inner halves overlap and cover most of the interior.
            path(
                stroke = SolidColor(
                    value = borderColor,
                ),
                pathBuilder = {
                    moveTo(57.0919f, 103.482f)
                    curveTo(56.9715f, 103.332f, 57.2925f, 102.78f, 57.7439f, 102.489f)
                    curveTo(58.3258f, 102.118f, 59.1182f, 102.218f, 59.1683f, 102.419f)
                    curveTo(59.2586f, 102.76f, 57.3226f, 103.763f, 57.0919f, 103.482f)
                    close()
                },
                strokeLineWidth = 1.6f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
            )

            // A second small stroke loop, near (141, 73), about 2.3 by 1.2 units. Like the first,
            // it is narrower than two stroke widths, so the stroke fills most of its interior. It
            // sits inside the lightCyan area, near that shape's right end at low y.
            path(
                stroke = SolidColor(
                    value = borderColor,
                ),
                pathBuilder = {
                    moveTo(139.99f, 73.2875f)
                    curveTo(139.89f, 73.1169f, 140.311f, 72.6254f, 140.803f, 72.4247f)
                    curveTo(141.445f, 72.1639f, 142.197f, 72.3946f, 142.217f, 72.6053f)
                    curveTo(142.248f, 72.9564f, 140.171f, 73.5984f, 139.99f, 73.2875f)
                    close()
                },
                strokeLineWidth = 1.6f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
            )

            // A whiteColor fill of a rounded square with four straight sides and four cubic
            // corners, about 31 units across. It is tilted slightly: the left side runs from
            // (261.823, 75.1551) to (260.504, 84.8766), shifting 1.3 units in x over 9.7 in y. Its
            // outline comes later as a separate stroke with its own points.
            path(
                fill = SolidColor(
                    value = whiteColor,
                ),
                pathBuilder = {
                    moveTo(261.823f, 75.1551f)
                    lineTo(260.504f, 84.8766f)
                    curveTo(259.785f, 90.1688f, 263.493f, 95.0413f, 268.785f, 95.7597f)
                    lineTo(278.507f, 97.0793f)
                    curveTo(283.799f, 97.7976f, 288.672f, 94.0898f, 289.390f, 88.7976f)
                    lineTo(290.710f, 79.0761f)
                    curveTo(291.428f, 73.7839f, 287.720f, 68.9115f, 282.428f, 68.1931f)
                    lineTo(272.706f, 66.8735f)
                    curveTo(267.414f, 66.1552f, 262.542f, 69.8629f, 261.823f, 75.1551f)
                    close()
                },
            )

            // A lightCyanColor fill shaped like a plus sign with rounded arm ends, inside the
            // white rounded square. The horizontal arm runs from x about 266.4 to 284.7 and the
            // vertical arm from y about 72.8 to 91.1, each roughly 5 units thick. The short lineTo
            // steps, such as the one to (280.831, 85.3754), are the straight stretches of arm edge
            // between the rounded corners.
            path(
                fill = SolidColor(
                    value = lightCyanColor,
                ),
                pathBuilder = {
                    moveTo(282.576f, 80.7008f)
                    curveTo(283.058f, 80.781f, 283.298f, 80.8312f, 283.489f, 80.9114f)
                    curveTo(284.181f, 81.1923f, 284.653f, 81.8644f, 284.683f, 82.6168f)
                    curveTo(284.683f, 82.8274f, 284.653f, 83.0682f, 284.562f, 83.5497f)
                    curveTo(284.482f, 84.0312f, 284.432f, 84.2719f, 284.352f, 84.4625f)
                    curveTo(284.071f, 85.1547f, 283.399f, 85.6262f, 282.646f, 85.6563f)
                    curveTo(282.436f, 85.6563f, 282.195f, 85.6262f, 281.713f, 85.5359f)
                    lineTo(280.831f, 85.3754f)
                    curveTo(279.527f, 85.1447f, 278.865f, 85.0243f, 278.343f, 85.255f)
                    curveTo(278.102f, 85.3553f, 277.881f, 85.5158f, 277.701f, 85.7064f)
                    curveTo(277.31f, 86.1277f, 277.189f, 86.7798f, 276.959f, 88.0839f)
                    lineTo(276.798f, 88.9666f)
                    curveTo(276.718f, 89.4481f, 276.668f, 89.6889f, 276.587f, 89.8795f)
                    curveTo(276.307f, 90.5716f, 275.634f, 91.0431f, 274.882f, 91.0732f)
                    curveTo(274.671f, 91.0732f, 274.441f, 91.0431f, 273.959f, 90.9528f)
                    curveTo(273.478f, 90.8726f, 273.237f, 90.8224f, 273.046f, 90.7422f)
                    curveTo(272.354f, 90.4613f, 271.883f, 89.7892f, 271.852f, 89.0368f)
                    curveTo(271.852f, 88.8262f, 271.883f, 88.5955f, 271.973f, 88.114f)
                    lineTo(272.133f, 87.2312f)
                    curveTo(272.364f, 85.9271f, 272.484f, 85.265f, 272.254f, 84.7434f)
                    curveTo(272.153f, 84.5027f, 271.993f, 84.282f, 271.802f, 84.1014f)
                    curveTo(271.381f, 83.7102f, 270.729f, 83.5898f, 269.425f, 83.3591f)
                    lineTo(268.542f, 83.1986f)
                    curveTo(268.061f, 83.1183f, 267.82f, 83.0682f, 267.629f, 82.9879f)
                    curveTo(266.937f, 82.7071f, 266.466f, 82.0349f, 266.436f, 81.2826f)
                    curveTo(266.436f, 81.0719f, 266.466f, 80.8312f, 266.556f, 80.3497f)
                    curveTo(266.636f, 79.8682f, 266.686f, 79.6274f, 266.767f, 79.4368f)
                    curveTo(267.048f, 78.7447f, 267.72f, 78.2732f, 268.472f, 78.2431f)
                    curveTo(268.683f, 78.2431f, 268.923f, 78.2732f, 269.405f, 78.3635f)
                    lineTo(270.288f, 78.524f)
                    curveTo(271.592f, 78.7547f, 272.244f, 78.8751f, 272.775f, 78.6444f)
                    curveTo(273.016f, 78.5441f, 273.237f, 78.3835f, 273.417f, 78.1929f)
                    curveTo(273.809f, 77.7716f, 273.929f, 77.1196f, 274.16f, 75.8155f)
                    lineTo(274.32f, 74.9328f)
                    curveTo(274.401f, 74.4513f, 274.451f, 74.2105f, 274.531f, 74.0199f)
                    curveTo(274.812f, 73.3277f, 275.484f, 72.8563f, 276.236f, 72.8262f)
                    curveTo(276.447f, 72.8262f, 276.678f, 72.8563f, 277.159f, 72.9465f)
                    curveTo(277.641f, 73.0268f, 277.881f, 73.077f, 278.072f, 73.1572f)
                    curveTo(278.764f, 73.4381f, 279.236f, 74.1102f, 279.266f, 74.8625f)
                    curveTo(279.266f, 75.0732f, 279.236f, 75.3039f, 279.145f, 75.7854f)
                    lineTo(278.985f, 76.6682f)
                    curveTo(278.754f, 77.9723f, 278.634f, 78.6243f, 278.864f, 79.156f)
                    curveTo(278.965f, 79.3967f, 279.125f, 79.6174f, 279.316f, 79.798f)
                    curveTo(279.737f, 80.1892f, 280.389f, 80.3096f, 281.693f, 80.5403f)
                    lineTo(282.576f, 80.7008f)
                    close()
                },
            )

            // The first of two open borderColor strokes that outline the plus sign. There is no
            // close(), so the line ends at (278.895, 75.7456). The next path starts at (278.644,
            // 77.7314), 2.0 units away. Each round cap reaches 0.8 units past its end point, so
            // about 0.4 units of gap stay visible. Its points lie near the fill's edge but do not
            // copy it, for example (268.352, 78.5042) against the fill's (268.472, 78.2431).
            path(
                stroke = SolidColor(
                    value = borderColor,
                ),
                pathBuilder = {
                    moveTo(267.86f, 83.3193f)
                    curveTo(267.8f, 83.3092f, 267.74f, 83.2892f, 267.69f, 83.2691f)
                    curveTo(266.988f, 83.0083f, 266.496f, 82.3562f, 266.436f, 81.6139f)
                    curveTo(266.416f, 81.4033f, 266.456f, 81.1625f, 266.526f, 80.681f)
                    curveTo(266.596f, 80.1995f, 266.626f, 79.9587f, 266.697f, 79.7581f)
                    curveTo(266.957f, 79.0559f, 267.61f, 78.5644f, 268.352f, 78.5042f)
                    curveTo(268.563f, 78.4841f, 268.803f, 78.5243f, 269.285f, 78.5945f)
                    lineTo(270.168f, 78.7149f)
                    curveTo(271.482f, 78.8954f, 272.144f, 78.9957f, 272.655f, 78.7449f)
                    curveTo(272.896f, 78.6346f, 273.107f, 78.4741f, 273.287f, 78.2735f)
                    curveTo(273.669f, 77.8421f, 273.759f, 77.1901f, 273.939f, 75.876f)
                    lineTo(274.06f, 74.9932f)
                    curveTo(274.13f, 74.5117f, 274.16f, 74.271f, 274.23f, 74.0804f)
                    curveTo(274.491f, 73.3782f, 275.143f, 72.8866f, 275.885f, 72.8265f)
                    curveTo(276.096f, 72.8064f, 276.337f, 72.8465f, 276.818f, 72.9167f)
                    curveTo(277.3f, 72.987f, 277.541f, 73.0171f, 277.731f, 73.0873f)
                    curveTo(278.433f, 73.3481f, 278.925f, 74.0001f, 278.985f, 74.7424f)
                    curveTo(279.005f, 74.9531f, 278.965f, 75.1938f, 278.895f, 75.6754f)
                    verticalLineTo(75.7456f)
                },
                strokeLineWidth = 1.6f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
            )

            // The second open stroke of the plus outline, covering the arms the first one leaves.
            // It stops at (269.987, 83.6299), about 2.15 units from the first stroke's start at
            // (267.86, 83.3193). After the two 0.8-unit round caps, roughly 0.55 units of break
            // remain, so the outline has two breaks in all.
            path(
                stroke = SolidColor(
                    value = borderColor,
                ),
                pathBuilder = {
                    moveTo(278.644f, 77.7314f)
                    curveTo(278.584f, 78.3133f, 278.604f, 78.7045f, 278.765f, 79.0455f)
                    curveTo(278.875f, 79.2863f, 279.036f, 79.4970f, 279.236f, 79.6775f)
                    curveTo(279.668f, 80.0587f, 280.320f, 80.1490f, 281.634f, 80.3296f)
                    lineTo(282.516f, 80.4499f)
                    curveTo(282.998f, 80.5202f, 283.239f, 80.5503f, 283.439f, 80.6205f)
                    curveTo(284.142f, 80.8813f, 284.633f, 81.5333f, 284.693f, 82.2756f)
                    curveTo(284.713f, 82.4863f, 284.673f, 82.7270f, 284.603f, 83.2086f)
                    curveTo(284.533f, 83.6901f, 284.503f, 83.9308f, 284.432f, 84.1315f)
                    curveTo(284.172f, 84.8336f, 283.520f, 85.3252f, 282.777f, 85.3854f)
                    curveTo(282.567f, 85.4054f, 282.326f, 85.3653f, 281.844f, 85.2951f)
                    lineTo(280.962f, 85.1747f)
                    curveTo(279.648f, 84.9941f, 278.985f, 84.8938f, 278.464f, 85.1446f)
                    curveTo(278.223f, 85.2549f, 278.012f, 85.4154f, 277.842f, 85.6161f)
                    curveTo(277.461f, 86.0474f, 277.370f, 86.7095f, 277.190f, 88.0236f)
                    lineTo(277.069f, 88.9064f)
                    curveTo(276.999f, 89.3879f, 276.969f, 89.6286f, 276.899f, 89.8192f)
                    curveTo(276.638f, 90.5214f, 275.986f, 91.0129f, 275.244f, 91.0731f)
                    curveTo(275.033f, 91.0932f, 274.792f, 91.0531f, 274.311f, 90.9828f)
                    curveTo(273.829f, 90.9126f, 273.589f, 90.8825f, 273.398f, 90.8123f)
                    curveTo(272.696f, 90.5515f, 272.204f, 89.8995f, 272.144f, 89.1571f)
                    curveTo(272.124f, 88.9465f, 272.164f, 88.7057f, 272.234f, 88.2242f)
                    lineTo(272.355f, 87.3415f)
                    curveTo(272.535f, 86.0274f, 272.636f, 85.3653f, 272.385f, 84.8437f)
                    curveTo(272.274f, 84.6029f, 272.114f, 84.3923f, 271.913f, 84.2217f)
                    curveTo(271.542f, 83.8907f, 270.990f, 83.7804f, 269.987f, 83.6299f)
                },
                strokeLineWidth = 1.6f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
            )

            // The stroke outline of the white rounded square, with its own points rather than a
            // copy of the fill's. Its left side runs from (261.580, 75.6427) to (260.611,
            // 85.4054), where the fill's runs from (261.823, 75.1551) to (260.504, 84.8766), so
            // the outline follows the fill's edge within about half a unit. Changing one does not
            // change the other.
            path(
                stroke = SolidColor(
                    value = borderColor,
                ),
                pathBuilder = {
                    moveTo(261.580f, 75.6427f)
                    lineTo(260.611f, 85.4054f)
                    curveTo(260.083f, 90.7200f, 263.964f, 95.4561f, 269.278f, 95.9837f)
                    lineTo(279.041f, 96.9530f)
                    curveTo(284.355f, 97.4807f, 289.091f, 93.6001f, 289.619f, 88.2855f)
                    lineTo(290.588f, 78.5228f)
                    curveTo(291.116f, 73.2082f, 287.236f, 68.4723f, 281.921f, 67.9446f)
                    lineTo(272.158f, 66.9753f)
                    curveTo(266.844f, 66.4477f, 262.108f, 70.3281f, 261.580f, 75.6427f)
                    close()
                },
                strokeLineWidth = 1.6f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
            )

            // The only path that uses primaryColor. It decides the color of this one rounded
            // square and nothing else.
            path(
                fill = SolidColor(
                    value = primaryColor,
                ),
                pathBuilder = {
                    moveTo(232.528f, 121.680f)
                    lineTo(185.164f, 129.946f)
                    curveTo(175.231f, 131.680f, 168.584f, 141.137f, 170.318f, 151.070f)
                    lineTo(178.584f, 198.434f)
                    curveTo(180.318f, 208.367f, 189.775f, 215.014f, 199.708f, 213.281f)
                    lineTo(247.072f, 205.014f)
                    curveTo(257.005f, 203.281f, 263.652f, 193.823f, 261.919f, 183.890f)
                    lineTo(253.652f, 136.526f)
                    curveTo(251.919f, 126.593f, 242.461f, 119.946f, 232.528f, 121.680f)
                    close()
                },
            )

            // A whiteColor rounded square inside the primaryColor square, built the same way from
            // four straight sides and four cubic corners and spanning about x 184 to 247 and y 136
            // to 198. It is painted after the primaryColor fill, so only a frame of that color
            // stays visible around it. Its outline is drawn later in five separate open pieces.
            path(
                fill = SolidColor(
                    value = whiteColor,
                ),
                pathBuilder = {
                    moveTo(226.642f, 136.235f)
                    lineTo(194.832f, 141.787f)
                    curveTo(188.157f, 142.952f, 183.690f, 149.307f, 184.855f, 155.982f)
                    lineTo(190.407f, 187.792f)
                    curveTo(191.572f, 194.467f, 197.927f, 198.933f, 204.602f, 197.769f)
                    lineTo(236.412f, 192.217f)
                    curveTo(243.087f, 191.052f, 247.553f, 184.697f, 246.389f, 178.022f)
                    lineTo(240.837f, 146.212f)
                    curveTo(239.672f, 139.537f, 233.317f, 135.071f, 226.642f, 136.235f)
                    close()
                },
            )

            // A lightestColor fill along the white square's upper left edge. It runs from
            // (186.827, 146.987) over to (217.252, 138.280) and returns along a course near y
            // 141.7, forming a narrow strip with a wavy lower side. The closing horizontalLineTo
            // shifts x by 0.01, from 186.837 back to 186.827.
            path(
                fill = SolidColor(
                    value = lightestColor,
                ),
                pathBuilder = {
                    moveTo(186.827f, 146.987f)
                    curveTo(187.479f, 146.536f, 188.492f, 145.904f, 189.847f, 145.433f)
                    curveTo(192.996f, 144.329f, 194.461f, 145.292f, 197.531f, 144.570f)
                    curveTo(201.072f, 143.737f, 200.831f, 142.052f, 203.269f, 141.952f)
                    curveTo(206.870f, 141.801f, 208.204f, 145.453f, 211.033f, 145.302f)
                    curveTo(212.668f, 145.212f, 214.845f, 143.848f, 217.252f, 138.280f)
                    curveTo(205.817f, 140.477f, 199.136f, 141.500f, 195.725f, 141.711f)
                    curveTo(195.163f, 141.741f, 193.649f, 141.821f, 191.883f, 142.594f)
                    curveTo(189.365f, 143.697f, 187.770f, 145.603f, 186.837f, 146.987f)
                    horizontalLineTo(186.827f)
                    close()
                },
            )

            // A darkCyanColor plus sign centred near (216, 168.5) inside the white square, tilted
            // like the square. Its right arm, for instance, ends between (234.225, 159.938) and
            // (236.301, 169.127). Each lineTo is a straight stretch of arm edge about 3.8 units
            // long, and the short curves next to them round the corners. A later stroke-only path
            // repeats most of these commands.
            path(
                fill = SolidColor(
                    value = darkCyanColor,
                ),
                pathBuilder = {
                    moveTo(229.580f, 160.119f)
                    curveTo(232.048f, 159.627f, 233.282f, 159.387f, 234.225f, 159.938f)
                    curveTo(234.325f, 159.999f, 234.415f, 160.059f, 234.505f, 160.119f)
                    curveTo(235.378f, 160.781f, 235.629f, 162.015f, 236.120f, 164.483f)
                    curveTo(236.612f, 166.950f, 236.853f, 168.184f, 236.301f, 169.127f)
                    curveTo(236.241f, 169.227f, 236.181f, 169.318f, 236.120f, 169.408f)
                    curveTo(235.458f, 170.281f, 234.225f, 170.532f, 231.757f, 171.023f)
                    lineTo(227.985f, 171.775f)
                    curveTo(225.317f, 172.307f, 223.983f, 172.568f, 223.320f, 173.561f)
                    curveTo(222.658f, 174.554f, 222.919f, 175.888f, 223.451f, 178.557f)
                    lineTo(224.203f, 182.328f)
                    curveTo(224.695f, 184.786f, 224.936f, 186.020f, 224.384f, 186.963f)
                    curveTo(224.324f, 187.063f, 224.263f, 187.153f, 224.193f, 187.244f)
                    curveTo(223.531f, 188.116f, 222.297f, 188.357f, 219.840f, 188.849f)
                    curveTo(217.382f, 189.340f, 216.148f, 189.581f, 215.205f, 189.029f)
                    curveTo(215.105f, 188.969f, 215.015f, 188.909f, 214.924f, 188.839f)
                    curveTo(214.052f, 188.177f, 213.811f, 186.943f, 213.319f, 184.485f)
                    lineTo(212.567f, 180.713f)
                    curveTo(212.035f, 178.045f, 211.774f, 176.711f, 210.781f, 176.049f)
                    curveTo(209.788f, 175.387f, 208.454f, 175.648f, 205.786f, 176.179f)
                    lineTo(202.014f, 176.932f)
                    curveTo(199.546f, 177.423f, 198.312f, 177.664f, 197.369f, 177.112f)
                    curveTo(197.269f, 177.052f, 197.179f, 176.992f, 197.089f, 176.932f)
                    curveTo(196.216f, 176.269f, 195.965f, 175.036f, 195.473f, 172.568f)
                    curveTo(194.982f, 170.100f, 194.741f, 168.866f, 195.293f, 167.923f)
                    curveTo(195.353f, 167.823f, 195.413f, 167.733f, 195.473f, 167.643f)
                    curveTo(196.136f, 166.770f, 197.369f, 166.519f, 199.837f, 166.027f)
                    lineTo(203.609f, 165.275f)
                    curveTo(206.277f, 164.743f, 207.611f, 164.483f, 208.273f, 163.490f)
                    curveTo(208.936f, 162.496f, 208.675f, 161.162f, 208.143f, 158.494f)
                    lineTo(207.391f, 154.732f)
                    curveTo(206.899f, 152.274f, 206.658f, 151.041f, 207.210f, 150.098f)
                    curveTo(207.270f, 149.997f, 207.331f, 149.907f, 207.401f, 149.817f)
                    curveTo(208.063f, 148.944f, 209.297f, 148.703f, 211.754f, 148.212f)
                    curveTo(214.212f, 147.720f, 215.446f, 147.479f, 216.389f, 148.031f)
                    curveTo(216.489f, 148.091f, 216.579f, 148.152f, 216.670f, 148.222f)
                    curveTo(217.542f, 148.884f, 217.783f, 150.118f, 218.275f, 152.575f)
                    lineTo(219.027f, 156.337f)
                    curveTo(219.559f, 159.006f, 219.820f, 160.340f, 220.813f, 161.002f)
                    curveTo(221.806f, 161.664f, 223.140f, 161.403f, 225.808f, 160.871f)
                    lineTo(229.580f, 160.119f)
                    close()
                },
            )

            // A borderColor sliver running just inside the upper edge of the plus sign's right
            // arm, from (219.068, 157.762) to about (235.9, 163.6) and back. It is painted after
            // the dark fill, so it lies on top of it. It closes on its exact start point, so no
            // extra line command comes before close().
            path(
                fill = SolidColor(
                    value = borderColor,
                ),
                pathBuilder = {
                    moveTo(219.068f, 157.762f)
                    curveTo(219.068f, 158.043f, 219.199f, 162.065f, 221.476f, 162.998f)
                    curveTo(222.168f, 163.279f, 222.920f, 163.229f, 223.823f, 163.159f)
                    curveTo(224.947f, 163.078f, 225.438f, 162.848f, 227.294f, 162.306f)
                    curveTo(229.983f, 161.523f, 231.086f, 161.383f, 231.457f, 161.343f)
                    curveTo(233.574f, 161.102f, 234.236f, 161.453f, 234.497f, 161.614f)
                    curveTo(235.419f, 162.176f, 235.791f, 163.139f, 235.941f, 163.640f)
                    curveTo(236.001f, 163.439f, 236.453f, 161.784f, 235.460f, 160.651f)
                    curveTo(234.938f, 160.049f, 234.256f, 159.868f, 233.834f, 159.768f)
                    curveTo(232.621f, 159.467f, 231.718f, 159.768f, 230.223f, 160.169f)
                    curveTo(228.658f, 160.581f, 227.053f, 160.831f, 225.468f, 161.182f)
                    curveTo(222.830f, 161.774f, 222.188f, 161.915f, 221.516f, 161.503f)
                    curveTo(220.964f, 161.162f, 220.623f, 160.611f, 219.971f, 159.527f)
                    curveTo(219.540f, 158.825f, 219.249f, 158.203f, 219.068f, 157.762f)
                    close()
                },
            )

            // A borderColor wedge in the white square's upper right corner. It runs from (227.144,
            // 136.244) down to (241.649, 151.060) and back through (214.053, 138.943), reaching
            // along the top edge and down the right side. The final verticalLineTo moves 0.01
            // units, from y 136.254 to 136.244.
            path(
                fill = SolidColor(
                    value = borderColor,
                ),
                pathBuilder = {
                    moveTo(227.144f, 136.244f)
                    curveTo(231.628f, 139.755f, 236.122f, 143.256f, 240.606f, 146.767f)
                    curveTo(240.957f, 148.202f, 241.298f, 149.636f, 241.649f, 151.060f)
                    curveTo(240.275f, 149.536f, 238.238f, 147.439f, 235.550f, 145.202f)
                    curveTo(231.929f, 142.183f, 229.511f, 140.176f, 226.010f, 139.013f)
                    curveTo(224.094f, 138.371f, 219.871f, 137.338f, 214.053f, 138.943f)
                    curveTo(218.416f, 138.050f, 222.780f, 137.147f, 227.144f, 136.254f)
                    verticalLineTo(136.244f)
                    close()
                },
            )

            // A lightestColor fill across the left part of the white square, x about 185 to 212
            // and y about 156 to 183. It is declared after the plus sign, so it covers that dark
            // fill where the two overlap. Its last curve ends at (185.243, 158.584), and
            // horizontalLineTo moves 0.03 units right to the start at x 185.273.
            path(
                fill = SolidColor(
                    value = lightestColor,
                ),
                pathBuilder = {
                    moveTo(185.273f, 158.584f)
                    curveTo(185.132f, 157.892f, 185.012f, 157.631f, 185.092f, 157.581f)
                    curveTo(185.383f, 157.38f, 186.958f, 160.379f, 189.426f, 161.894f)
                    curveTo(192.696f, 163.9f, 196.759f, 162.817f, 198.604f, 162.326f)
                    curveTo(203.58f, 160.991f, 206.529f, 157.611f, 207.663f, 156.156f)
                    curveTo(208.194f, 157.129f, 209.308f, 159.507f, 208.646f, 162.115f)
                    curveTo(208.505f, 162.677f, 208.305f, 163.439f, 207.663f, 164.091f)
                    curveTo(206.91f, 164.873f, 206.018f, 165.004f, 203.59f, 165.285f)
                    curveTo(199.688f, 165.746f, 198.153f, 165.857f, 196.478f, 166.88f)
                    curveTo(195.615f, 167.411f, 195.354f, 167.793f, 195.274f, 167.923f)
                    curveTo(194.772f, 168.716f, 195.023f, 169.327f, 195.505f, 172.828f)
                    curveTo(195.675f, 174.072f, 195.746f, 174.744f, 196.187f, 175.627f)
                    curveTo(196.438f, 176.129f, 196.739f, 176.721f, 197.341f, 177.112f)
                    curveTo(198.133f, 177.623f, 199.016f, 177.493f, 200.41f, 177.232f)
                    curveTo(203.62f, 176.64f, 204.553f, 176.299f, 206.108f, 176.109f)
                    curveTo(206.9f, 176.008f, 208.134f, 175.928f, 209.699f, 176.078f)
                    curveTo(210.03f, 176.078f, 210.722f, 176.139f, 211.314f, 176.61f)
                    curveTo(212.558f, 177.583f, 212.598f, 179.69f, 212.046f, 179.971f)
                    curveTo(211.545f, 180.231f, 210.903f, 178.807f, 209.268f, 178.265f)
                    curveTo(207.713f, 177.744f, 206.218f, 178.326f, 204.834f, 178.907f)
                    curveTo(198.103f, 181.736f, 196.929f, 183.411f, 194.582f, 183.281f)
                    curveTo(193.228f, 183.211f, 191.221f, 182.529f, 188.864f, 179.339f)
                    curveTo(189.045f, 179.73f, 189.105f, 179.76f, 189.135f, 179.76f)
                    curveTo(189.606f, 179.62f, 185.604f, 162.957f, 185.453f, 160.54f)
                    curveTo(185.433f, 160.229f, 185.443f, 159.557f, 185.243f, 158.584f)
                    horizontalLineTo(185.273f)
                    close()
                },
            )

            // A stroke-only outline that repeats the primaryColor square's nine commands exactly.
            // It is declared after everything inside that square, so its 1.6-unit border sits over
            // all of them. A change to that square's corners or sides must be mirrored here.
            path(
                stroke = SolidColor(
                    value = borderColor,
                ),
                pathBuilder = {
                    moveTo(232.528f, 121.680f)
                    lineTo(185.164f, 129.946f)
                    curveTo(175.231f, 131.680f, 168.584f, 141.137f, 170.318f, 151.070f)
                    lineTo(178.584f, 198.434f)
                    curveTo(180.318f, 208.367f, 189.775f, 215.014f, 199.708f, 213.281f)
                    lineTo(247.072f, 205.014f)
                    curveTo(257.005f, 203.281f, 263.652f, 193.823f, 261.919f, 183.890f)
                    lineTo(253.652f, 136.526f)
                    curveTo(251.919f, 126.593f, 242.461f, 119.946f, 232.528f, 121.680f)
                    close()
                },
                strokeLineWidth = 1.6f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
            )

            // The white square's outline is split into five open strokes that go around it, and
            // this one runs up the left side from (188.944, 179.630) to (186.125, 163.479). The
            // piece before it in the ring ends at (190.018, 185.769), 6.2 units from this start.
            // That leaves a gap of about 5.4 units once each 0.8-unit round cap is taken off.
            path(
                stroke = SolidColor(
                    value = borderColor,
                ),
                pathBuilder = {
                    moveTo(188.944f, 179.630f)
                    curveTo(188.071f, 174.634f, 186.968f, 168.315f, 186.125f, 163.479f)
                },
                strokeLineWidth = 1.6f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
            )

            // The shortest of the five pieces, a straight line of about 3.6 units from (185.724,
            // 161.132) to (185.102, 157.581). The gaps on either side are about 2.4 units back to
            // (186.125, 163.479) and 2.8 units on to (184.680, 154.792). After the caps, roughly
            // 1.6 and 2.0 units stay open.
            path(
                stroke = SolidColor(
                    value = borderColor,
                ),
                pathBuilder = {
                    moveTo(185.724f, 161.132f)
                    lineTo(185.102f, 157.581f)
                },
                strokeLineWidth = 1.6f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
            )

            // The longest piece of the white square's outline. From (184.680, 154.792) it rounds
            // the upper left corner, runs along the top to (226.631, 136.314), rounds the upper
            // right corner and goes down the right side to (245.229, 171.504). The last curve
            // starts with its first control point on (240.826, 146.285) and has its second control
            // point on the line to its end, so it draws a straight line.
            path(
                stroke = SolidColor(
                    value = borderColor,
                ),
                pathBuilder = {
                    moveTo(184.680f, 154.792f)
                    curveTo(184.249f, 148.593f, 188.562f, 142.955f, 194.812f, 141.862f)
                    lineTo(226.631f, 136.314f)
                    curveTo(233.302f, 135.151f, 239.662f, 139.615f, 240.826f, 146.285f)
                    curveTo(240.826f, 146.285f, 243.604f, 162.185f, 245.229f, 171.504f)
                },
                strokeLineWidth = 1.6f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
            )

            // Picks up the outline 5.05 units below the previous piece's end, so about 4.25 units
            // stay open after the caps. From (246.083, 176.479) it runs a short straight stretch,
            // rounds the lower right corner and follows the bottom edge to (221.325, 194.937). As
            // before, the doubled point (236.392, 192.309) and a collinear second control point
            // make the last curve straight.
            path(
                stroke = SolidColor(
                    value = borderColor,
                ),
                pathBuilder = {
                    moveTo(246.083f, 176.479f)
                    lineTo(246.364f, 178.115f)
                    curveTo(247.527f, 184.785f, 243.063f, 191.145f, 236.392f, 192.309f)
                    curveTo(236.392f, 192.309f, 228.989f, 193.603f, 221.325f, 194.937f)
                },
                strokeLineWidth = 1.6f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
            )

            // Continues the bottom edge after a gap of about 3.2 units, about 2.4 of them visible.
            // It runs from (218.165, 195.479) to the lower left corner and up to (190.018,
            // 185.769). Its first curve repeats (204.583, 197.846) as both second control point
            // and end, keeping that stretch in line with the bottom edge before the corner curve.
            path(
                stroke = SolidColor(
                    value = borderColor,
                ),
                pathBuilder = {
                    moveTo(218.165f, 195.479f)
                    curveTo(211.053f, 196.723f, 204.583f, 197.846f, 204.583f, 197.846f)
                    curveTo(197.912f, 199.010f, 191.552f, 194.546f, 190.389f, 187.875f)
                    lineTo(190.018f, 185.769f)
                },
                strokeLineWidth = 1.6f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
            )

            // Two open strokes outline the darkCyan plus sign. This short one, under one unit
            // long, runs from (218.887, 155.604) to (219.057, 156.507). Its lineTo end point,
            // (219.027, 156.337), is one of the fill's own points, so the stroke lies on the
            // fill's edge there.
            path(
                stroke = SolidColor(
                    value = borderColor,
                ),
                pathBuilder = {
                    moveTo(218.887f, 155.604f)
                    lineTo(219.027f, 156.337f)
                    curveTo(219.037f, 156.397f, 219.047f, 156.457f, 219.057f, 156.507f)
                },
                strokeLineWidth = 1.6f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
            )

            // The rest of the plus sign's outline. From (220.813, 161.002) to (218.275, 152.575)
            // it repeats the dark fill's commands one for one, so edits to that fill must be
            // copied here too. It starts 1.7 units past the short piece's end and stops at
            // (218.375, 153.107), 2.5 units before the short piece's start. After the 0.8-unit
            // caps, both breaks are under one unit.
            path(
                stroke = SolidColor(
                    value = borderColor,
                ),
                pathBuilder = {
                    moveTo(219.398f, 158.153f)
                    curveTo(219.739f, 159.648f, 220.070f, 160.510f, 220.813f, 161.002f)
                    curveTo(221.806f, 161.664f, 223.140f, 161.403f, 225.808f, 160.871f)
                    lineTo(229.580f, 160.119f)
                    curveTo(232.048f, 159.627f, 233.282f, 159.387f, 234.225f, 159.938f)
                    curveTo(234.325f, 159.999f, 234.415f, 160.059f, 234.505f, 160.119f)
                    curveTo(235.378f, 160.781f, 235.629f, 162.015f, 236.120f, 164.483f)
                    curveTo(236.612f, 166.950f, 236.853f, 168.184f, 236.301f, 169.127f)
                    curveTo(236.241f, 169.227f, 236.181f, 169.318f, 236.120f, 169.408f)
                    curveTo(235.458f, 170.281f, 234.225f, 170.532f, 231.757f, 171.023f)
                    lineTo(227.985f, 171.775f)
                    curveTo(225.317f, 172.307f, 223.983f, 172.568f, 223.320f, 173.561f)
                    curveTo(222.658f, 174.554f, 222.919f, 175.888f, 223.451f, 178.557f)
                    lineTo(224.203f, 182.328f)
                    curveTo(224.695f, 184.786f, 224.936f, 186.020f, 224.384f, 186.963f)
                    curveTo(224.324f, 187.063f, 224.263f, 187.153f, 224.193f, 187.244f)
                    curveTo(223.531f, 188.116f, 222.297f, 188.357f, 219.840f, 188.849f)
                    curveTo(217.382f, 189.340f, 216.148f, 189.581f, 215.205f, 189.029f)
                    curveTo(215.105f, 188.969f, 215.015f, 188.909f, 214.924f, 188.839f)
                    curveTo(214.052f, 188.177f, 213.811f, 186.943f, 213.319f, 184.485f)
                    lineTo(212.567f, 180.713f)
                    curveTo(212.035f, 178.045f, 211.774f, 176.711f, 210.781f, 176.049f)
                    curveTo(209.788f, 175.387f, 208.454f, 175.648f, 205.786f, 176.179f)
                    lineTo(202.014f, 176.932f)
                    curveTo(199.546f, 177.423f, 198.312f, 177.664f, 197.369f, 177.112f)
                    curveTo(197.269f, 177.052f, 197.179f, 176.992f, 197.089f, 176.932f)
                    curveTo(196.216f, 176.269f, 195.965f, 175.036f, 195.473f, 172.568f)
                    curveTo(194.982f, 170.100f, 194.741f, 168.866f, 195.293f, 167.923f)
                    curveTo(195.353f, 167.823f, 195.413f, 167.733f, 195.473f, 167.643f)
                    curveTo(196.136f, 166.770f, 197.369f, 166.519f, 199.837f, 166.027f)
                    lineTo(203.609f, 165.275f)
                    curveTo(206.277f, 164.743f, 207.611f, 164.483f, 208.273f, 163.490f)
                    curveTo(208.936f, 162.496f, 208.675f, 161.162f, 208.143f, 158.494f)
                    lineTo(207.391f, 154.732f)
                    curveTo(206.899f, 152.274f, 206.658f, 151.041f, 207.210f, 150.098f)
                    curveTo(207.270f, 149.997f, 207.331f, 149.907f, 207.401f, 149.817f)
                    curveTo(208.063f, 148.944f, 209.297f, 148.703f, 211.754f, 148.212f)
                    curveTo(214.212f, 147.720f, 215.446f, 147.479f, 216.389f, 148.031f)
                    curveTo(216.489f, 148.091f, 216.579f, 148.152f, 216.670f, 148.222f)
                    curveTo(217.542f, 148.884f, 217.783f, 150.118f, 218.275f, 152.575f)
                    lineTo(218.375f, 153.107f)
                },
                strokeLineWidth = 1.6f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
            )

            // A large lightColor fill at the lower right, with end points within about x 224 to
            // 301 and y 182 to 285. After the 40-unit upward shift, its lowest end point, at y
            // 285.249, draws at about 245.2, inside the 250-unit viewport. The final
            // verticalLineTo steps 0.02 units, from y 264.424 to 264.404, to meet the start.
            path(
                fill = SolidColor(
                    value = lightColor,
                ),
                pathBuilder = {
                    moveTo(300.703f, 264.404f)
                    curveTo(300.613f, 265.658f, 299.931f, 266.581f, 299.559f, 267.033f)
                    curveTo(295.316f, 272.349f, 285.184f, 278.488f, 285.184f, 278.488f)
                    curveTo(285.184f, 278.488f, 275.404f, 284.427f, 269.686f, 285.249f)
                    curveTo(268.573f, 285.41f, 267.379f, 285.39f, 266.265f, 284.768f)
                    curveTo(264.931f, 284.016f, 264.309f, 282.722f, 264.048f, 282.049f)
                    curveTo(263.467f, 280.585f, 262.825f, 279.09f, 262.122f, 277.565f)
                    curveTo(260.297f, 273.603f, 258.331f, 270.072f, 256.354f, 266.952f)
                    curveTo(254.749f, 266.11f, 252.482f, 264.876f, 249.804f, 263.331f)
                    curveTo(243.314f, 259.559f, 239.742f, 257.493f, 235.85f, 254.293f)
                    curveTo(230.885f, 250.19f, 227.103f, 247.06f, 225.458f, 241.553f)
                    curveTo(224.976f, 239.958f, 223.873f, 236.046f, 225.388f, 231.802f)
                    curveTo(226.311f, 229.204f, 227.875f, 227.399f, 229.009f, 226.105f)
                    curveTo(230.995f, 223.838f, 233.052f, 222.363f, 234.496f, 221.48f)
                    lineTo(234.606f, 221.44f)
                    curveTo(233.152f, 218.481f, 231.878f, 216.404f, 230.223f, 211.91f)
                    curveTo(228.507f, 207.246f, 227.203f, 203.604f, 227.133f, 198.559f)
                    curveTo(227.083f, 195.369f, 227.063f, 189.631f, 230.875f, 185.528f)
                    curveTo(231.687f, 184.645f, 233.583f, 182.609f, 236.432f, 182.438f)
                    curveTo(238.689f, 182.308f, 240.435f, 183.431f, 241.016f, 183.823f)
                    curveTo(244.166f, 185.939f, 244.146f, 188.858f, 247.005f, 197.064f)
                    curveTo(248.45f, 201.217f, 249.724f, 204.136f, 250.787f, 206.222f)
                    curveTo(251.499f, 205.49f, 254.178f, 202.952f, 258.28f, 202.762f)
                    curveTo(261.42f, 202.611f, 263.727f, 203.915f, 264.68f, 204.477f)
                    curveTo(266.506f, 205.53f, 267.73f, 206.865f, 268.683f, 208.139f)
                    curveTo(269.887f, 207.406f, 272.084f, 206.323f, 274.872f, 206.403f)
                    curveTo(278.875f, 206.503f, 281.613f, 208.911f, 283.69f, 210.817f)
                    curveTo(288.625f, 215.301f, 290.401f, 220.638f, 291.815f, 224.911f)
                    curveTo(292.959f, 228.372f, 294.323f, 232.645f, 293.801f, 238.293f)
                    curveTo(293.51f, 241.493f, 292.708f, 244.091f, 292.016f, 245.866f)
                    curveTo(291.715f, 246.298f, 291.304f, 247.03f, 291.233f, 247.983f)
                    curveTo(291.173f, 248.906f, 291.474f, 249.638f, 291.665f, 250.039f)
                    curveTo(292.959f, 252.848f, 297.242f, 258.205f, 298.707f, 260.081f)
                    curveTo(299.941f, 261.656f, 300.813f, 262.86f, 300.703f, 264.424f)
                    verticalLineTo(264.404f)
                    close()
                },
            )

            // The first of five whiteColor fills painted over the large lightColor shape. It is a
            // tall, narrow area from about (229.9, 187.4) down to about (239.8, 238.9), inside
            // that shape's left part. The closing verticalLineTo corrects y from 187.434 to the
            // start's 187.444.
            path(
                fill = SolidColor(
                    value = whiteColor,
                ),
                pathBuilder = {
                    moveTo(229.871f, 187.444f)
                    curveTo(230.594f, 187.555f, 229.099f, 192.761f, 230.443f, 199.763f)
                    curveTo(231.155f, 203.474f, 231.827f, 203.344f, 237.636f, 216.636f)
                    curveTo(237.636f, 216.636f, 238.619f, 218.893f, 241.618f, 229.024f)
                    curveTo(241.879f, 229.897f, 242.782f, 233.087f, 241.688f, 236.357f)
                    curveTo(241.608f, 236.598f, 240.805f, 238.925f, 239.762f, 238.915f)
                    curveTo(239.110f, 238.915f, 238.799f, 238.012f, 237.987f, 238.063f)
                    curveTo(237.314f, 238.103f, 237.114f, 238.745f, 236.632f, 238.705f)
                    curveTo(235.940f, 238.644f, 235.539f, 237.260f, 235.348f, 236.638f)
                    curveTo(234.125f, 232.575f, 233.663f, 233.147f, 233.282f, 231.011f)
                    curveTo(232.550f, 226.878f, 234.034f, 223.196f, 234.736f, 221.701f)
                    curveTo(232.118f, 217.077f, 230.503f, 212.954f, 229.510f, 209.915f)
                    curveTo(228.005f, 205.340f, 226.772f, 201.468f, 227.133f, 196.483f)
                    curveTo(227.484f, 191.668f, 229.209f, 187.334f, 229.871f, 187.434f)
                    verticalLineTo(187.444f)
                    close()
                },
            )

            // A white fill near the top of the large shape, from (250.727, 206.885) out to about
            // (267.2, 206.6) and back through (255.702, 217.990). Its start lies within about 0.7
            // units of (250.787, 206.222), where the large shape's outline turns. The closing
            // verticalLineTo moves 0.01 units, from y 206.895 to 206.885.
            path(
                fill = SolidColor(
                    value = whiteColor,
                ),
                pathBuilder = {
                    moveTo(250.727f, 206.885f)
                    curveTo(250.757f, 210.416f, 251.710f, 212.904f, 252.432f, 214.359f)
                    curveTo(252.943f, 215.392f, 254.338f, 218.191f, 255.702f, 217.990f)
                    curveTo(256.645f, 217.850f, 257.147f, 216.355f, 257.197f, 216.215f)
                    curveTo(257.658f, 214.780f, 256.906f, 213.917f, 256.846f, 212.373f)
                    curveTo(256.765f, 210.306f, 257.979f, 208.601f, 258.551f, 207.959f)
                    curveTo(260.367f, 205.922f, 263.837f, 205.421f, 267.238f, 206.605f)
                    curveTo(266.787f, 205.912f, 265.081f, 203.475f, 261.831f, 202.622f)
                    curveTo(258.852f, 201.840f, 256.424f, 202.873f, 255.351f, 203.324f)
                    curveTo(252.893f, 204.368f, 251.409f, 206.013f, 250.727f, 206.895f)
                    verticalLineTo(206.885f)
                    close()
                },
            )

            // A white fill from (268.953, 207.597) to about (282.2, 209.5) and back through
            // (275.433, 215.712), just right of the previous one. It starts within about 0.6 units
            // of (268.683, 208.139), where the large shape's outline turns again. Its closing
            // verticalLineTo moves from y 207.587 to 207.597.
            path(
                fill = SolidColor(
                    value = whiteColor,
                ),
                pathBuilder = {
                    moveTo(268.953f, 207.597f)
                    curveTo(269.816f, 207.226f, 270.839f, 206.895f, 272.003f, 206.714f)
                    curveTo(276.908f, 205.982f, 280.860f, 208.530f, 282.185f, 209.483f)
                    curveTo(280.720f, 208.309f, 278.824f, 207.958f, 277.349f, 208.660f)
                    curveTo(275.453f, 209.573f, 274.721f, 212.001f, 275.002f, 213.646f)
                    curveTo(275.183f, 214.709f, 275.744f, 215.311f, 275.433f, 215.712f)
                    curveTo(275.042f, 216.194f, 273.658f, 215.983f, 272.725f, 215.281f)
                    curveTo(271.702f, 214.519f, 271.632f, 213.455f, 271.020f, 211.720f)
                    curveTo(270.659f, 210.697f, 270.047f, 209.242f, 268.953f, 207.587f)
                    verticalLineTo(207.597f)
                    close()
                },
            )

            // A white fill low in the large shape, about x 262 to 287 and y 268 to 280. It closes
            // on its exact start point, (263.646, 269.771), so close() adds no visible segment.
            path(
                fill = SolidColor(
                    value = whiteColor,
                ),
                pathBuilder = {
                    moveTo(263.646f, 269.771f)
                    curveTo(264.439f, 268.598f, 266.104f, 268.879f, 272.404f, 269.129f)
                    curveTo(283.719f, 269.581f, 286.087f, 268.979f, 286.608f, 270.303f)
                    curveTo(287.431f, 272.400f, 282.495f, 276.623f, 277.961f, 278.529f)
                    curveTo(275.714f, 279.472f, 272.504f, 280.816f, 269.204f, 279.492f)
                    curveTo(264.820f, 277.726f, 262.152f, 271.988f, 263.646f, 269.771f)
                    close()
                },
            )

            // The smallest of the white fills, a rounded spot about 4.7 units across, from x
            // 288.153 to 292.938 and y 265.94 to 270.57, near the large shape's right side. It
            // closes on its start point, (288.204, 267.966).
            path(
                fill = SolidColor(
                    value = whiteColor,
                ),
                pathBuilder = {
                    moveTo(288.204f, 267.966f)
                    curveTo(288.254f, 266.893f, 289.146f, 266.120f, 290.019f, 265.940f)
                    curveTo(291.383f, 265.649f, 292.868f, 266.782f, 292.898f, 267.966f)
                    curveTo(292.938f, 269.310f, 291.113f, 270.574f, 289.698f, 270.103f)
                    curveTo(288.896f, 269.832f, 288.153f, 268.989f, 288.204f, 267.966f)
                    close()
                },
            )

            // An open borderColor stroke that begins inside the large shape at (239.943, 236.999)
            // and ends at (256.073, 214.027). From (230.222, 211.901) onward, its points differ
            // from the fill's by about 0.01 units, such as (227.122, 198.549) against (227.133,
            // 198.559), so it follows that stretch of the fill's edge closely without being a
            // copy.
            path(
                stroke = SolidColor(
                    value = borderColor,
                ),
                pathBuilder = {
                    moveTo(239.943f, 236.999f)
                    curveTo(239.401f, 234.572f, 238.468f, 230.920f, 236.843f, 226.637f)
                    curveTo(234.285f, 219.896f, 232.660f, 218.542f, 230.222f, 211.901f)
                    curveTo(228.507f, 207.236f, 227.203f, 203.595f, 227.122f, 198.549f)
                    curveTo(227.072f, 195.359f, 227.062f, 189.631f, 230.864f, 185.518f)
                    curveTo(231.677f, 184.636f, 233.573f, 182.589f, 236.421f, 182.419f)
                    curveTo(238.689f, 182.288f, 240.424f, 183.412f, 241.016f, 183.803f)
                    curveTo(244.166f, 185.910f, 244.146f, 188.839f, 246.995f, 197.044f)
                    curveTo(249.663f, 204.718f, 251.759f, 208.159f, 252.973f, 209.965f)
                    curveTo(254.157f, 211.740f, 255.280f, 213.105f, 256.073f, 214.027f)
                },
                strokeLineWidth = 1.6f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
            )

            // A short, open, curved stroke about 5 units long, from (238.769, 232.405) to
            // (236.271, 236.709). It falls inside the tall white fill, whose right edge at that
            // height is near x 241.7, so this dark line is painted on white.
            path(
                stroke = SolidColor(
                    value = borderColor,
                ),
                pathBuilder = {
                    moveTo(238.769f, 232.405f)
                    curveTo(238.609f, 233.138f, 238.278f, 234.231f, 237.485f, 235.354f)
                    curveTo(237.084f, 235.926f, 236.653f, 236.368f, 236.271f, 236.709f)
                },
                strokeLineWidth = 1.6f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
            )

            // An open stroke from (250.776, 206.223), where the large outline turns, to (272.223,
            // 214.579). Its first points follow the fill's edge within about 0.01 units, for
            // instance (258.270, 202.762) against (258.28, 202.762), before it bends down toward y
            // 214.
            path(
                stroke = SolidColor(
                    value = borderColor,
                ),
                pathBuilder = {
                    moveTo(250.776f, 206.223f)
                    curveTo(251.499f, 205.490f, 254.167f, 202.953f, 258.270f, 202.762f)
                    curveTo(261.410f, 202.612f, 263.727f, 203.916f, 264.680f, 204.467f)
                    curveTo(267.298f, 205.992f, 268.672f, 208.038f, 269.806f, 209.734f)
                    curveTo(271.060f, 211.620f, 271.792f, 213.355f, 272.223f, 214.579f)
                },
                strokeLineWidth = 1.6f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
            )

            // A long open stroke along the large shape's right and bottom edges. It runs from
            // (268.642, 208.149) down the right side, along the bottom, and up the left to
            // (234.486, 221.490). It tracks the fill's points to within about 0.03 units, for
            // example (292.015, 245.846) against (292.016, 245.866), so edits to the fill's edge
            // need matching edits here.
            path(
                stroke = SolidColor(
                    value = borderColor,
                ),
                pathBuilder = {
                    moveTo(268.642f, 208.149f)
                    curveTo(269.846f, 207.406f, 272.063f, 206.313f, 274.862f, 206.383f)
                    curveTo(278.864f, 206.483f, 281.593f, 208.901f, 283.689f, 210.797f)
                    curveTo(288.625f, 215.281f, 290.390f, 220.618f, 291.805f, 224.891f)
                    curveTo(292.948f, 228.352f, 294.313f, 232.625f, 293.801f, 238.273f)
                    curveTo(293.510f, 241.473f, 292.707f, 244.061f, 292.015f, 245.846f)
                    curveTo(291.714f, 246.278f, 291.303f, 247.010f, 291.233f, 247.953f)
                    curveTo(291.173f, 248.876f, 291.474f, 249.608f, 291.664f, 250.019f)
                    curveTo(292.968f, 252.828f, 297.242f, 258.185f, 298.706f, 260.061f)
                    curveTo(299.930f, 261.626f, 300.813f, 262.840f, 300.703f, 264.394f)
                    curveTo(300.612f, 265.648f, 299.930f, 266.561f, 299.559f, 267.033f)
                    curveTo(295.306f, 272.349f, 285.184f, 278.498f, 285.184f, 278.498f)
                    curveTo(285.184f, 278.498f, 275.404f, 284.437f, 269.686f, 285.260f)
                    curveTo(268.572f, 285.420f, 267.378f, 285.400f, 266.265f, 284.778f)
                    curveTo(264.921f, 284.026f, 264.299f, 282.732f, 264.038f, 282.060f)
                    curveTo(263.456f, 280.605f, 262.824f, 279.100f, 262.112f, 277.576f)
                    curveTo(260.286f, 273.613f, 258.320f, 270.082f, 256.344f, 266.972f)
                    curveTo(254.739f, 266.120f, 252.472f, 264.896f, 249.793f, 263.341f)
                    curveTo(243.303f, 259.579f, 239.732f, 257.513f, 235.840f, 254.303f)
                    curveTo(230.874f, 250.200f, 227.082f, 247.070f, 225.447f, 241.563f)
                    curveTo(224.976f, 239.968f, 223.862f, 236.056f, 225.377f, 231.813f)
                    curveTo(226.300f, 229.214f, 227.875f, 227.409f, 229.008f, 226.115f)
                    curveTo(230.995f, 223.838f, 233.051f, 222.373f, 234.486f, 221.490f)
                },
                strokeLineWidth = 1.6f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
            )

            // A stroke-only small rounded square on the left, about 13 units across, with corners
            // within x 39.5 to 53.3 and y 145.5 to 159.3. It is tilted so that its top edge climbs
            // from (45.9896, 146.103) to (51.0299, 148.087). There is no matching fill, so its
            // inside shows what was painted there before, here the large lightestColor background.
            path(
                stroke = SolidColor(
                    value = borderColor,
                ),
                pathBuilder = {
                    moveTo(45.9896f, 146.103f)
                    lineTo(51.0299f, 148.087f)
                    curveTo(52.5764f, 148.696f, 53.3365f, 150.443f, 52.7276f, 151.990f)
                    lineTo(50.7432f, 157.030f)
                    curveTo(50.1343f, 158.577f, 48.387f, 159.337f, 46.8405f, 158.728f)
                    lineTo(41.8002f, 156.743f)
                    curveTo(40.2537f, 156.134f, 39.4936f, 154.387f, 40.1025f, 152.841f)
                    lineTo(42.0869f, 147.8f)
                    curveTo(42.6958f, 146.254f, 44.4431f, 145.494f, 45.9896f, 146.103f)
                    close()
                },
                strokeLineWidth = 1.6f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
            )

            // A thin borderColor crescent between about x 288.1 and 292.4 and y 139.7 and 153.1.
            // The lightColor fill declared right after it spans about x 284.5 to 306.9 and y 135.4
            // to 158.6 and is painted later, so that fill is on top wherever the two overlap.
            path(
                fill = SolidColor(
                    value = borderColor,
                ),
                pathBuilder = {
                    moveTo(289.165f, 139.813f)
                    curveTo(288.603f, 142.151f, 288.503f, 144.588f, 289.045f, 146.946f)
                    curveTo(289.315f, 148.109f, 289.737f, 149.233f, 290.288f, 150.286f)
                    curveTo(290.569f, 150.818f, 290.890f, 151.339f, 291.271f, 151.801f)
                    curveTo(291.592f, 152.182f, 292.014f, 152.463f, 292.305f, 152.854f)
                    curveTo(292.385f, 152.954f, 292.255f, 153.105f, 292.144f, 153.065f)
                    curveTo(291.201f, 152.754f, 290.459f, 151.510f, 290.008f, 150.697f)
                    curveTo(289.396f, 149.594f, 288.954f, 148.390f, 288.673f, 147.156f)
                    curveTo(288.112f, 144.719f, 288.192f, 142.141f, 289.024f, 139.773f)
                    curveTo(289.055f, 139.693f, 289.185f, 139.723f, 289.165f, 139.813f)
                    close()
                },
            )

            // A lightColor fill made of a tilted rounded square, whose straight sides include
            // lineTo(294.512, 136.322), plus a wider rounded edge that reaches x 306.871 on the
            // right and y 158.642 at the bottom. Its outline is drawn separately by the three
            // borderColor strokes that follow.
            path(
                fill = SolidColor(
                    value = lightColor,
                ),
                pathBuilder = {
                    moveTo(285.303f, 151.409f)
                    curveTo(286.236f, 154.198f, 288.814f, 155.171f, 289.135f, 155.291f)
                    curveTo(291.352f, 156.124f, 293.579f, 156.966f, 295.796f, 157.799f)
                    curveTo(296.197f, 157.969f, 298.053f, 158.642f, 300.170f, 157.799f)
                    curveTo(302.387f, 156.936f, 303.259f, 155.040f, 303.420f, 154.659f)
                    curveTo(304.403f, 152.442f, 305.376f, 150.225f, 306.349f, 147.998f)
                    curveTo(306.600f, 147.326f, 306.871f, 146.273f, 306.710f, 145.019f)
                    curveTo(306.319f, 141.819f, 303.510f, 140.114f, 303.008f, 139.833f)
                    curveTo(302.998f, 139.823f, 302.988f, 139.813f, 302.978f, 139.813f)
                    curveTo(302.687f, 139.582f, 302.346f, 139.401f, 301.985f, 139.261f)
                    lineTo(294.512f, 136.322f)
                    curveTo(292.225f, 135.409f, 289.627f, 136.543f, 288.734f, 138.840f)
                    lineTo(285.785f, 146.303f)
                    curveTo(285.725f, 146.453f, 285.684f, 146.594f, 285.634f, 146.754f)
                    curveTo(285.434f, 147.156f, 284.541f, 149.102f, 285.303f, 151.409f)
                    close()
                },
            )

            // A short straight stroke of about 2.5 units, from (302.226, 150.837) to (303.128,
            // 148.540). It sits in the break the next stroke leaves between that stroke's end at
            // (301.233, 153.175) and its start at (304.453, 145.170). The space is about 2.5 units
            // below this piece and 3.6 units above it before the caps.
            path(
                stroke = SolidColor(
                    value = borderColor,
                ),
                pathBuilder = {
                    moveTo(302.226f, 150.837f)
                    curveTo(302.496f, 150.155f, 302.817f, 149.343f, 303.128f, 148.540f)
                },
                strokeLineWidth = 1.6f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
            )

            // An open stroke around the rounded square part. It starts at (304.453, 145.170),
            // passes the corners near (301.985, 139.251), (288.724, 138.830) and (288.302,
            // 152.091), and stops at (301.233, 153.175). Its straight sides, such as the one to
            // (294.512, 136.312), match the fill's within 0.01 units, so the stroke sits on that
            // part of the fill.
            path(
                stroke = SolidColor(
                    value = borderColor,
                ),
                pathBuilder = {
                    moveTo(304.453f, 145.170f)
                    lineTo(304.503f, 145.039f)
                    curveTo(305.406f, 142.752f, 304.282f, 140.154f, 301.985f, 139.251f)
                    lineTo(294.512f, 136.312f)
                    curveTo(292.225f, 135.409f, 289.627f, 136.533f, 288.724f, 138.830f)
                    lineTo(285.785f, 146.303f)
                    curveTo(284.882f, 148.590f, 286.005f, 151.188f, 288.302f, 152.091f)
                    lineTo(295.776f, 155.030f)
                    curveTo(297.832f, 155.843f, 300.139f, 155.010f, 301.233f, 153.175f)
                },
                strokeLineWidth = 1.6f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
            )

            // An open stroke along the fill's outer rounded edge, from (302.978, 139.812) round
            // the right and bottom to (285.644, 146.754). Its points match the fill's within about
            // 0.01 units, for example (306.720, 145.019) against (306.710, 145.019). It has no
            // close(), so nothing joins its end back to its start.
            path(
                stroke = SolidColor(
                    value = borderColor,
                ),
                pathBuilder = {
                    moveTo(302.978f, 139.812f)
                    curveTo(303.379f, 140.033f, 306.319f, 141.749f, 306.720f, 145.019f)
                    curveTo(306.870f, 146.273f, 306.600f, 147.326f, 306.349f, 147.998f)
                    curveTo(305.376f, 150.215f, 304.403f, 152.442f, 303.430f, 154.659f)
                    curveTo(303.269f, 155.030f, 302.386f, 156.916f, 300.179f, 157.799f)
                    curveTo(298.063f, 158.641f, 296.207f, 157.959f, 295.806f, 157.799f)
                    curveTo(293.589f, 156.956f, 291.362f, 156.123f, 289.145f, 155.281f)
                    curveTo(288.824f, 155.160f, 286.236f, 154.197f, 285.313f, 151.409f)
                    curveTo(284.551f, 149.102f, 285.453f, 147.155f, 285.644f, 146.754f)
                },
                strokeLineWidth = 1.6f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
            )

            // A lightColor fill of a tilted rounded square, about x 201 to 239 and y 70 to 107,
            // built from four straight sides joined by four cubic corners. The stroke-only path
            // declared after the two smaller lightColor shapes repeats these nine commands
            // exactly.
            path(
                fill = SolidColor(
                    value = lightColor,
                ),
                pathBuilder = {
                    moveTo(236.421f, 87.6224f)
                    lineTo(232.886f, 78.0441f)
                    curveTo(230.862f, 72.5624f, 224.778f, 69.7589f, 219.297f, 71.7823f)
                    lineTo(209.718f, 75.3178f)
                    curveTo(204.237f, 77.3412f, 201.433f, 83.4252f, 203.457f, 88.9069f)
                    lineTo(206.992f, 98.4852f)
                    curveTo(209.016f, 103.967f, 215.100f, 106.770f, 220.581f, 104.747f)
                    lineTo(230.160f, 101.211f)
                    curveTo(235.641f, 99.1881f, 238.445f, 93.1041f, 236.421f, 87.6224f)
                    close()
                },
            )

            // Another lightColor fill, inside the rounded square just drawn, about x 220.8 to
            // 233.8 and y 80.6 to 100.7. It uses the same parameter as the square beneath it, so
            // the two always change color together. The final verticalLineTo corrects y by 0.01,
            // from 82.7307 to 82.7207.
            path(
                fill = SolidColor(
                    value = lightColor,
                ),
                pathBuilder = {
                    moveTo(230.741f, 82.7207f)
                    curveTo(233.451f, 85.2307f, 233.781f, 90.0007f, 232.281f, 93.5507f)
                    curveTo(230.541f, 97.6507f, 226.771f, 99.1207f, 226.031f, 99.4107f)
                    curveTo(224.951f, 99.8307f, 222.831f, 100.651f, 221.771f, 99.6807f)
                    curveTo(220.761f, 98.7407f, 221.021f, 96.4107f, 222.101f, 94.9807f)
                    curveTo(223.641f, 92.9407f, 225.981f, 93.8507f, 226.981f, 92.1207f)
                    curveTo(227.571f, 91.1007f, 226.971f, 90.4207f, 226.331f, 86.0507f)
                    curveTo(225.741f, 81.9807f, 226.101f, 81.4807f, 226.381f, 81.2707f)
                    curveTo(227.291f, 80.5807f, 229.431f, 81.5207f, 230.741f, 82.7307f)
                    verticalLineTo(82.7207f)
                    close()
                },
            )

            // A small round lightColor spot about 4.6 units across, between x 216.191 and 220.761
            // and y 97.07 and 101.49, inside the rounded square's lower left area. Its last
            // command, lineTo(218.941, 97.2703), steps about 0.014 units from (218.951, 97.2803)
            // back to the start.
            path(
                fill = SolidColor(
                    value = lightColor,
                ),
                pathBuilder = {
                    moveTo(218.941f, 97.2703f)
                    curveTo(220.031f, 97.5603f, 220.761f, 98.8703f, 220.291f, 100.000f)
                    curveTo(219.861f, 101.010f, 218.621f, 101.490f, 217.651f, 101.060f)
                    curveTo(216.511f, 100.550f, 216.191f, 98.9903f, 216.861f, 98.0403f)
                    curveTo(217.311f, 97.4003f, 218.171f, 97.0703f, 218.951f, 97.2803f)
                    lineTo(218.941f, 97.2703f)
                    close()
                },
            )

            // The outline of the lightColor rounded square, with the same commands as its fill. It
            // is declared after the two smaller shapes, so the border stays on top of them where
            // they reach the edge.
            path(
                stroke = SolidColor(
                    value = borderColor,
                ),
                pathBuilder = {
                    moveTo(236.421f, 87.6224f)
                    lineTo(232.886f, 78.0441f)
                    curveTo(230.862f, 72.5624f, 224.778f, 69.7589f, 219.297f, 71.7823f)
                    lineTo(209.718f, 75.3178f)
                    curveTo(204.237f, 77.3412f, 201.433f, 83.4252f, 203.457f, 88.9069f)
                    lineTo(206.992f, 98.4852f)
                    curveTo(209.016f, 103.967f, 215.100f, 106.770f, 220.581f, 104.747f)
                    lineTo(230.160f, 101.211f)
                    curveTo(235.641f, 99.1881f, 238.445f, 93.1041f, 236.421f, 87.6224f)
                    close()
                },
                strokeLineWidth = 1.6f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
            )

            // The start of an inner outline drawn in three open pieces inside the rounded square.
            // This piece runs from (220.312, 76.5504) round the right and bottom to (211.622,
            // 97.1204). The first curve ends on its own second control point, (223.382, 75.4204),
            // with its first control point on the same line, so that stretch is straight and in
            // line with the top edge.
            path(
                stroke = SolidColor(
                    value = borderColor,
                ),
                pathBuilder = {
                    moveTo(220.312f, 76.5504f)
                    curveTo(222.022f, 75.9204f, 223.382f, 75.4204f, 223.382f, 75.4204f)
                    curveTo(227.532f, 73.8904f, 232.132f, 76.0104f, 233.672f, 80.1604f)
                    lineTo(237.312f, 90.0404f)
                    curveTo(238.842f, 94.1904f, 236.722f, 98.7904f, 232.572f, 100.330f)
                    lineTo(222.692f, 103.970f)
                    curveTo(218.542f, 105.500f, 213.942f, 103.380f, 212.402f, 99.2304f)
                    lineTo(211.622f, 97.1204f)
                },
                strokeLineWidth = 1.6f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
            )

            // The second piece of the inner outline, from (210.611, 94.3606) up the left side to
            // (212.311, 79.6206). It starts about 2.9 units from where the previous piece ended,
            // so roughly 1.3 units stay open after the two 0.8-unit round caps.
            path(
                stroke = SolidColor(
                    value = borderColor,
                ),
                pathBuilder = {
                    moveTo(210.611f, 94.3606f)
                    curveTo(209.691f, 91.8706f, 208.761f, 89.3506f, 208.761f, 89.3506f)
                    curveTo(207.381f, 85.6206f, 208.961f, 81.5206f, 212.311f, 79.6206f)
                },
                strokeLineWidth = 1.6f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
            )

            // The last and shortest piece, about 2.2 units long, from (214.391, 78.7109) to
            // (216.461, 77.9409). The space before it, from (212.311, 79.6206), is about 2.3
            // units, and the space after it, up to (220.312, 76.5504), is about 4.1 units. That
            // leaves roughly 0.7 and 2.5 units open once the round caps are counted.
            path(
                stroke = SolidColor(
                    value = borderColor,
                ),
                pathBuilder = {
                    moveTo(214.391f, 78.7109f)
                    curveTo(214.801f, 78.5609f, 215.561f, 78.2809f, 216.461f, 77.9409f)
                },
                strokeLineWidth = 1.6f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
            )
        }
    }.build().also {
        // Runs only on a miss, after build() has produced the finished vector. The key stored is
        // the same list that was looked up, so the next call with equal colors finds it. If
        // building throws, this line never runs and nothing is stored. also returns the vector
        // unchanged, so the stored instance and the returned one are the same object. Nothing in
        // this file removes or replaces entries.
        imageVectorCache[cacheKey] = it
    }
}
