/*
 * Builds a 240 by 210 vector illustration whose every brush comes from seven color parameters, and
 * memoizes the finished ImageVector per color combination. A call turns its seven colors into a
 * list key and answers from the file-level map when that key is present. Otherwise it runs one
 * ImageVector.Builder pass: a single group shifted up 20 units receives a long, fixed sequence of
 * path calls, then build() produces the image, which is stored under the key and returned. Paths
 * are painted in the order they are added, so each later path covers earlier ones where they
 * overlap. Several outlines appear twice, once filled and once stroked in borderColor with the
 * same or nearly the same points. The map is the only state shared between calls, and only this
 * function reads or writes it.
 */
package com.milavio.core.design_system.images

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

// Cache of built images, keyed by all seven palette colors
private val imageCache: MutableMap<List<Color>, ImageVector> = mutableMapOf()

/**
 * Returns the illustration in the given palette. borderColor supplies every stroke and several
 * thin fills, and primaryColor supplies the first-drawn background shape, two smaller shapes and
 * the ring. The other five colors each fill one or more shapes. Every path sets fillAlpha and
 * strokeAlpha to 1f, so a color's own alpha is the only source of transparency, and all defaults
 * have alpha byte 0xFF and draw opaque. Any call with the same seven values, whether default or
 * passed explicitly, gets the same cached object back.
 */
fun emptySearchResults(
    primaryColor: Color = Color(0xFFEFF5F4),
    lightColor: Color = Color(0xFFDDE4E3),
    borderColor: Color = Color(0xFF161D1D),
    whiteColor: Color = Color(0xFFFFFFFF),
    cyanColor: Color = Color(0xFF006A6A),
    darkCyanColor: Color = Color(0xFF4A6363),
    grayColor: Color = Color(0xFF3F4948)
): ImageVector {
    // A hit returns the stored ImageVector instance itself, so repeated calls with the same
    // colors skip the whole path build below.
    val cacheKey = listOf(
        primaryColor, lightColor, borderColor, whiteColor, cyanColor, darkCyanColor, grayColor
    )
    // let is inline, so this return leaves emptySearchResults itself, not only the lambda. The
    // List key compares element by element with Color equality, so order matters. Two default
    // calls share one build, while swapping cyanColor and darkCyanColor gives a different list and
    // a second build, even though the same two colors appear.
    imageCache[cacheKey]?.let { return it }

    // Paths are recorded in call order, and build() at the end turns them into the returned
    // ImageVector. defaultWidth and defaultHeight match the 240 by 210 viewport, so at default
    // size one viewport unit equals one dp: the 1.6 stroke width below draws 1.6 dp wide. Drawing
    // at another size scales strokes and shapes together.
    val image = ImageVector.Builder(
        name = "emptySearchResult",
        defaultWidth = 240.dp,
        defaultHeight = 210.dp,
        viewportWidth = 240f,
        viewportHeight = 210f
    ).apply {
        // The whole drawing is shifted up by 20 units
        group(
            translationY = -20f
        ) {
            // Painted first, so every later path lies over it. Its endpoints reach about x 17.4 to
            // 223.1 and y 35.25 to 205.39. The −20 group shift moves that vertical range to about
            // 15.25 to 185.39, inside the 210 high viewport.
            path(
                fill = SolidColor(primaryColor),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(221.497f, 104.22f)
                curveTo(216.442f, 118.83f, 202.987f, 118.013f, 183.645f, 141.885f)
                curveTo(182.077f, 143.813f, 180.885f, 145.41f, 180.172f, 146.363f)
                curveTo(171.105f, 158.61f, 168.015f, 167.423f, 164.857f, 174.743f)
                curveTo(164.647f, 175.238f, 164.43f, 175.718f, 164.22f, 176.198f)
                curveTo(163.252f, 178.365f, 162.232f, 180.42f, 161.01f, 182.4f)
                curveTo(149.22f, 201.435f, 123.607f, 204.893f, 122.392f, 205.035f)
                curveTo(121.245f, 205.178f, 120.075f, 205.275f, 118.89f, 205.335f)
                curveTo(118.53f, 205.365f, 118.17f, 205.38f, 117.802f, 205.388f)
                curveTo(102.922f, 205.95f, 86.1297f, 200.738f, 76.3497f, 189.06f)
                curveTo(72.4572f, 184.41f, 71.2272f, 180.585f, 69.7122f, 177.105f)
                curveTo(69.4572f, 176.528f, 69.1872f, 175.943f, 68.9022f, 175.38f)
                curveTo(67.6422f, 172.883f, 65.9622f, 170.528f, 62.6547f, 168.128f)
                curveTo(52.8522f, 161.063f, 46.9647f, 166.778f, 34.4997f, 159.375f)
                curveTo(32.3322f, 158.093f, 23.6172f, 152.64f, 19.4697f, 143.64f)
                curveTo(19.2822f, 143.243f, 19.1097f, 142.838f, 18.9447f, 142.433f)
                curveTo(18.1722f, 140.49f, 17.6172f, 138.405f, 17.3697f, 136.163f)
                curveTo(17.1747f, 134.288f, 17.0622f, 130.98f, 18.3222f, 126.6f)
                curveTo(23.1897f, 109.8f, 39.1047f, 109.875f, 51.6222f, 94.3205f)
                curveTo(66.3597f, 75.9605f, 60.6597f, 55.403f, 77.8722f, 42.9605f)
                curveTo(81.0522f, 40.6505f, 84.2922f, 39.158f, 84.7197f, 38.9705f)
                curveTo(90.4197f, 36.3605f, 96.0597f, 35.4305f, 100.972f, 35.273f)
                curveTo(101.43f, 35.258f, 101.872f, 35.2505f, 102.3f, 35.2505f)
                curveTo(107.452f, 35.228f, 111.682f, 36.023f, 114.15f, 36.5105f)
                curveTo(136.065f, 40.823f, 136.042f, 53.828f, 158.52f, 61.793f)
                curveTo(160.762f, 62.588f, 163.11f, 63.2855f, 165.517f, 63.923f)
                curveTo(166.192f, 64.0955f, 166.875f, 64.268f, 167.565f, 64.433f)
                curveTo(183.315f, 68.273f, 201.322f, 69.473f, 211.942f, 74.573f)
                curveTo(212.227f, 74.7155f, 212.512f, 74.8505f, 212.797f, 75.0005f)
                curveTo(214.732f, 76.0055f, 216.397f, 77.1605f, 217.717f, 78.5105f)
                // The second control point equals the endpoint (219.78, 81.0155), so the curve
                // arrives there with no pull from that side; moving only the endpoint would also
                // reshape this segment's approach.
                curveTo(218.895f, 79.718f, 219.78f, 81.0155f, 219.78f, 81.0155f)
                curveTo(221.55f, 83.6105f, 222.487f, 86.483f, 222.922f, 89.303f)
                curveTo(222.99f, 89.768f, 223.05f, 90.2255f, 223.095f, 90.668f)
                curveTo(223.755f, 97.448f, 221.73f, 103.575f, 221.497f, 104.228f)
                // The last curve ends at y 104.228, which is 0.008 below the start point. This
                // step lands exactly on (221.497, 104.22), so close() has no gap left to bridge.
                verticalLineTo(104.22f)
                close()
            }
            // A small primaryColor shape spanning about x 177.9 to 198.2 and y 147.2 to 164.7. The
            // lightColor shape added next falls inside those bounds and, being later, shows on top
            // of it.
            path(
                fill = SolidColor(primaryColor),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(178.664f, 159.277f)
                curveTo(177.889f, 156.531f, 180.063f, 153.725f, 181.086f, 152.401f)
                curveTo(183.388f, 149.437f, 186.413f, 148.398f, 187.91f, 147.909f)
                curveTo(190.092f, 147.195f, 191.882f, 146.608f, 193.786f, 147.33f)
                curveTo(196.743f, 148.451f, 198.413f, 152.137f, 198.217f, 155.23f)
                curveTo(197.931f, 159.811f, 193.538f, 163.032f, 189.64f, 163.806f)
                curveTo(185.314f, 164.664f, 179.679f, 162.881f, 178.656f, 159.277f)
                // Moves right by 0.008, from 178.656 back to the start x 178.664; many paths here
                // use the same kind of closing nudge.
                horizontalLineTo(178.664f)
                close()
            }
            path(
                fill = SolidColor(lightColor),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(188.294f, 153.115f)
                curveTo(187.91f, 151.784f, 189.43f, 149.655f, 191.085f, 149.647f)
                curveTo(193.177f, 149.632f, 194.621f, 153.003f, 193.831f, 154.169f)
                curveTo(192.966f, 155.455f, 188.82f, 154.936f, 188.286f, 153.115f)
                horizontalLineTo(188.294f)
                close()
            }
            // Another primaryColor shape, about x 32.5 to 59.2 and y 63.9 to 92.3 in viewport
            // units. Its final curve ends exactly on the start point (45.628, 90.5574), so close()
            // adds no length.
            path(
                fill = SolidColor(primaryColor),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(45.628f, 90.5574f)
                curveTo(42.59f, 91.6422f, 37.1953f, 92.2998f, 35.7938f, 89.9229f)
                curveTo(32.5276f, 84.3805f, 51.9016f, 63.9455f, 56.0068f, 66.3518f)
                curveTo(59.2403f, 68.244f, 56.8759f, 86.5322f, 45.628f, 90.5574f)
                close()
            }
            // The lightColor shapes here and just below are added after the primaryColor
            // background, so they are painted over it. This first one spans about x 83.2 to 94.2
            // and y 40.8 to 50.6.
            path(
                fill = SolidColor(lightColor),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(83.7522f, 46.5225f)
                curveTo(83.1972f, 44.31f, 85.9647f, 40.755f, 88.8597f, 40.965f)
                curveTo(92.3022f, 41.2125f, 94.2222f, 46.6575f, 92.8572f, 48.5175f)
                curveTo(91.3047f, 50.64f, 84.4872f, 49.47f, 83.7447f, 46.515f)
                // Steps 0.0075 in each axis from the last curve's end back to the start point
                // before close().
                lineTo(83.7522f, 46.5225f)
                close()
            }
            path(
                fill = SolidColor(lightColor),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                pathFillType = PathFillType.NonZero
            ) {
                // Spans about x 19.5 to 32.4 and y 118.3 to 130.5. The next path, about 4 units
                // wide, sits just up and to the right of it, around (33, 117).
                moveTo(21.5014f, 128.411f)
                curveTo(19.5364f, 125.809f, 23.7739f, 118.339f, 26.8339f, 118.631f)
                curveTo(29.1814f, 118.856f, 32.4064f, 123.806f, 30.1639f, 127.301f)
                curveTo(28.1164f, 130.496f, 22.9039f, 130.271f, 21.4939f, 128.411f)
                horizontalLineTo(21.5014f)
                close()
            }
            path(
                fill = SolidColor(lightColor),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(30.9292f, 117.424f)
                curveTo(30.7867f, 116.614f, 32.6167f, 115.009f, 33.8167f, 115.646f)
                curveTo(34.6417f, 116.081f, 34.9642f, 117.461f, 34.4842f, 118.091f)
                curveTo(33.7492f, 119.051f, 31.0867f, 118.316f, 30.9292f, 117.424f)
                close()
            }
            // Stroke only: with no fill brush, fillAlpha does nothing and whatever was painted
            // earlier shows through the middle. Each of the four lineTo edges is about 4.06 long;
            // for example, (57.38, 54.08) to (61.16, 55.57) has dx 3.78 and dy 1.49, so the
            // rounded square is turned about 21.5 degrees. strokeLineMiter only applies to Miter
            // joins, and every stroke here uses Round.
            path(
                stroke = SolidColor(borderColor),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 1.6f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(57.3813f, 54.0769f)
                lineTo(61.1616f, 55.5652f)
                curveTo(62.3215f, 56.0219f, 62.8915f, 57.3324f, 62.4349f, 58.4922f)
                lineTo(60.9465f, 62.2725f)
                curveTo(60.4899f, 63.4324f, 59.1794f, 64.0025f, 58.0196f, 63.5458f)
                lineTo(54.2393f, 62.0575f)
                curveTo(53.0794f, 61.6008f, 52.5094f, 60.2904f, 52.966f, 59.1305f)
                lineTo(54.4543f, 55.3502f)
                curveTo(54.911f, 54.1904f, 56.2215f, 53.6203f, 57.3813f, 54.0769f)
                close()
            }
            // A borderColor line drawn as a fill rather than a stroke. Its two sides run very
            // close together: (182.233, 129.472) and (182.128, 129.442) are about 0.11 apart, and
            // the far end is about 0.2 wide. Its width therefore comes from the point data, not
            // from strokeLineWidth.
            path(
                fill = SolidColor(borderColor),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(182.233f, 129.472f)
                curveTo(181.812f, 131.225f, 181.736f, 133.053f, 182.143f, 134.821f)
                curveTo(182.346f, 135.694f, 182.662f, 136.536f, 183.076f, 137.326f)
                curveTo(183.286f, 137.725f, 183.527f, 138.116f, 183.813f, 138.462f)
                curveTo(184.054f, 138.748f, 184.37f, 138.959f, 184.588f, 139.252f)
                curveTo(184.648f, 139.328f, 184.55f, 139.44f, 184.467f, 139.41f)
                curveTo(183.76f, 139.177f, 183.203f, 138.244f, 182.865f, 137.635f)
                curveTo(182.406f, 136.807f, 182.075f, 135.904f, 181.864f, 134.979f)
                curveTo(181.443f, 133.151f, 181.503f, 131.217f, 182.128f, 129.442f)
                curveTo(182.15f, 129.381f, 182.248f, 129.404f, 182.233f, 129.472f)
                close()
            }
            // lightColor fill whose straight edges are about 6.02 long, for example (191.848,
            // 129.058) to (186.243, 126.853). The borderColor strokes that follow retrace nearly
            // the same points, so both must be edited together or the outline moves off the fill.
            path(
                fill = SolidColor(lightColor),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(179.336f, 138.169f)
                curveTo(180.036f, 140.26f, 181.97f, 140.99f, 182.21f, 141.08f)
                curveTo(183.873f, 141.705f, 185.543f, 142.337f, 187.206f, 142.961f)
                curveTo(187.507f, 143.089f, 188.899f, 143.593f, 190.486f, 142.961f)
                curveTo(192.149f, 142.314f, 192.803f, 140.892f, 192.924f, 140.606f)
                curveTo(193.661f, 138.943f, 194.391f, 137.281f, 195.121f, 135.611f)
                curveTo(195.309f, 135.106f, 195.512f, 134.317f, 195.392f, 133.376f)
                curveTo(195.098f, 130.976f, 192.992f, 129.697f, 192.615f, 129.486f)
                // Near-degenerate curve: all four of its points lie within 0.03 units of each
                // other. It carries the outline to (192.593, 129.471), the exact point where a
                // later stroke begins.
                curveTo(192.608f, 129.479f, 192.6f, 129.471f, 192.593f, 129.471f)
                curveTo(192.375f, 129.298f, 192.119f, 129.163f, 191.848f, 129.058f)
                lineTo(186.243f, 126.853f)
                curveTo(184.528f, 126.169f, 182.579f, 127.019f, 181.909f, 128.742f)
                lineTo(179.698f, 134.339f)
                curveTo(179.652f, 134.452f, 179.622f, 134.557f, 179.585f, 134.678f)
                curveTo(179.434f, 134.979f, 178.765f, 136.438f, 179.336f, 138.169f)
                close()
            }
            // A short open stroke whose endpoints are about 1.85 apart (dx 0.678, dy 1.723). The
            // round caps each add half of the 1.6 width, so it shows about 3.45 long.
            path(
                stroke = SolidColor(borderColor),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 1.6f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(192.028f, 137.74f)
                curveTo(192.232f, 137.228f, 192.472f, 136.619f, 192.706f, 136.017f)
            }
            path(
                stroke = SolidColor(borderColor),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 1.6f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                // Starts about 2.72 from where the previous short stroke ended (192.706, 136.017).
                // Minus the two 0.8 cap extensions, a gap of roughly 1.1 stays visible. Its last
                // point, (191.284, 139.493), is about 1.9 from the short stroke's start, leaving
                // only about 0.3 between caps.
                moveTo(193.699f, 133.489f)
                lineTo(193.736f, 133.391f)
                curveTo(194.413f, 131.676f, 193.571f, 129.727f, 191.848f, 129.05f)
                lineTo(186.243f, 126.846f)
                curveTo(184.528f, 126.169f, 182.579f, 127.011f, 181.902f, 128.734f)
                lineTo(179.697f, 134.339f)
                curveTo(179.02f, 136.054f, 179.863f, 138.003f, 181.586f, 138.68f)
                lineTo(187.191f, 140.885f)
                curveTo(188.733f, 141.494f, 190.464f, 140.87f, 191.284f, 139.493f)
            }
            // Traces the outer boundary of the lightColor fill above, from (192.593, 129.471)
            // round to (179.592, 134.677), and stops there. Without close(), the stroke leaves the
            // stretch between those two points without a line and ends in round caps.
            path(
                stroke = SolidColor(borderColor),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 1.6f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(192.593f, 129.471f)
                curveTo(192.894f, 129.637f, 195.098f, 130.923f, 195.399f, 133.376f)
                curveTo(195.512f, 134.316f, 195.309f, 135.106f, 195.121f, 135.61f)
                curveTo(194.391f, 137.273f, 193.661f, 138.943f, 192.931f, 140.606f)
                curveTo(192.811f, 140.884f, 192.149f, 142.299f, 190.494f, 142.961f)
                curveTo(188.906f, 143.593f, 187.515f, 143.081f, 187.214f, 142.961f)
                curveTo(185.551f, 142.329f, 183.881f, 141.704f, 182.218f, 141.072f)
                curveTo(181.977f, 140.982f, 180.036f, 140.26f, 179.344f, 138.168f)
                curveTo(178.772f, 136.438f, 179.449f, 134.978f, 179.592f, 134.677f)
            }
            // Another thin borderColor sliver drawn as a fill, spanning about x 17.2 to 24.1 and y
            // 154.6 to 160.3. The closing verticalLineTo moves 0.007 back to the start y.
            path(
                fill = SolidColor(borderColor),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(24.0131f, 155.037f)
                curveTo(23.1629f, 155.014f, 22.3203f, 154.879f, 21.4626f, 154.962f)
                curveTo(20.6952f, 155.044f, 19.9052f, 155.353f, 19.2958f, 155.812f)
                curveTo(18.6864f, 156.271f, 18.2124f, 156.903f, 17.9566f, 157.61f)
                curveTo(17.6858f, 158.362f, 17.6105f, 159.288f, 17.7535f, 160.07f)
                curveTo(17.7836f, 160.221f, 17.5729f, 160.281f, 17.5203f, 160.138f)
                curveTo(17.1892f, 159.25f, 17.1516f, 158.385f, 17.4676f, 157.482f)
                curveTo(17.7384f, 156.7f, 18.2199f, 156.022f, 18.8745f, 155.511f)
                curveTo(19.529f, 154.999f, 20.2814f, 154.698f, 21.124f, 154.638f)
                curveTo(22.0945f, 154.563f, 23.0952f, 154.676f, 24.0281f, 154.939f)
                curveTo(24.0883f, 154.954f, 24.0733f, 155.044f, 24.0131f, 155.044f)
                verticalLineTo(155.037f)
                close()
            }
            // lightColor fill bounded on the left by the vertical edge x = 17.4905 from y 156.053
            // to 164.577. On the right it is bounded by x = 37.4805 from y 158.987 to 162.395. The
            // strokes below retrace its top-left and bottom-right halves separately.
            path(
                fill = SolidColor(lightColor),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(17.4905f, 164.577f)
                curveTo(17.4905f, 165.592f, 17.4905f, 166.33f, 17.6109f, 166.841f)
                curveTo(17.498f, 167.556f, 17.5357f, 168.143f, 17.5056f, 168.557f)
                curveTo(17.498f, 168.767f, 17.5056f, 169.128f, 17.6636f, 169.535f)
                curveTo(17.8366f, 170.009f, 18.1074f, 170.302f, 18.2654f, 170.453f)
                lineTo(19.5369f, 171.649f)
                curveTo(19.6874f, 171.777f, 20.1087f, 172.1f, 20.7557f, 172.168f)
                curveTo(21.2071f, 172.221f, 21.6134f, 172.115f, 21.9444f, 171.972f)
                curveTo(22.8924f, 171.566f, 28.5501f, 168.67f, 36.2692f, 164.629f)
                curveTo(36.4723f, 164.486f, 36.8334f, 164.208f, 37.1043f, 163.727f)
                curveTo(37.4278f, 163.17f, 37.4729f, 162.651f, 37.4805f, 162.395f)
                verticalLineTo(158.987f)
                curveTo(37.4203f, 158.084f, 35.8855f, 157.663f, 32.846f, 156.82f)
                curveTo(28.8962f, 155.729f, 24.9463f, 154.631f, 20.9965f, 153.54f)
                curveTo(19.3864f, 153.103f, 18.589f, 152.87f, 18.0397f, 153.269f)
                curveTo(17.4905f, 153.668f, 17.4905f, 154.458f, 17.4905f, 156.053f)
                verticalLineTo(164.577f)
                close()
            }
            // whiteColor shape about 4.3 units across, within the bounds of the lightColor fill
            // above. Because it is added after that fill, it is painted over it.
            path(
                fill = SolidColor(whiteColor),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(23.5088f, 157.671f)
                curveTo(23.5088f, 157.242f, 21.831f, 156.444f, 20.6348f, 157.061f)
                curveTo(19.1151f, 157.851f, 19.2129f, 160.492f, 19.5891f, 160.635f)
                curveTo(19.8373f, 160.725f, 20.0856f, 159.709f, 21.3345f, 158.807f)
                curveTo(22.5308f, 157.941f, 23.5088f, 158.002f, 23.5088f, 157.671f)
                close()
            }
            // Open stroke along the top and left side of the lightColor fill, from (35.1482,
            // 160.921) to (26.4359, 164.735). Its first curve ends at (37.4804, 158.987), the
            // point where the stroke of the right and bottom side begins.
            path(
                stroke = SolidColor(borderColor),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 1.6f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(35.1482f, 160.921f)
                curveTo(36.7432f, 160.183f, 37.5331f, 159.664f, 37.4804f, 158.987f)
                curveTo(37.4127f, 158.084f, 35.8855f, 157.663f, 32.846f, 156.82f)
                curveTo(28.8961f, 155.729f, 24.9463f, 154.638f, 20.9964f, 153.548f)
                curveTo(19.3864f, 153.104f, 18.5814f, 152.878f, 18.0397f, 153.269f)
                curveTo(17.4905f, 153.66f, 17.4905f, 154.458f, 17.4905f, 156.053f)
                verticalLineTo(164.577f)
                curveTo(17.4905f, 166.375f, 17.4905f, 167.278f, 18.1149f, 167.662f)
                curveTo(18.7394f, 168.045f, 19.5971f, 167.677f, 21.32f, 166.947f)
                curveTo(23.0278f, 166.217f, 24.7281f, 165.48f, 26.4359f, 164.735f)
            }
            path(
                stroke = SolidColor(borderColor),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 1.6f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                // Short open stroke that begins about 5.2 from where the previous stroke ended
                // (26.4359, 164.735), leaving a visible gap of about 3.6 once the 0.8 caps are
                // subtracted. It ends about 2.0 from that stroke's start, leaving about 0.4.
                moveTo(31.1688f, 162.666f)
                curveTo(31.846f, 162.373f, 32.5231f, 162.072f, 33.2077f, 161.778f)
                curveTo(33.2453f, 161.763f, 33.2905f, 161.741f, 33.3281f, 161.726f)
            }
            path(
                stroke = SolidColor(borderColor),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 1.6f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                // Starts at (37.4805, 158.987), within 0.0001 of the end of the first curve in the
                // top-left stroke, so the two outlines meet and the round caps hide the joint. It
                // then runs down the right edge and along the bottom to (17.6034, 166.842).
                moveTo(37.4805f, 158.987f)
                verticalLineTo(162.395f)
                curveTo(37.4805f, 162.651f, 37.4203f, 163.17f, 37.1043f, 163.727f)
                curveTo(36.8259f, 164.209f, 36.4648f, 164.495f, 36.2617f, 164.63f)
                curveTo(28.5501f, 168.678f, 22.8924f, 171.574f, 21.9444f, 171.973f)
                curveTo(21.6059f, 172.116f, 21.1996f, 172.221f, 20.7482f, 172.176f)
                curveTo(20.1087f, 172.108f, 19.6799f, 171.785f, 19.5294f, 171.657f)
                curveTo(19.1081f, 171.258f, 18.6868f, 170.859f, 18.2654f, 170.461f)
                curveTo(18.1074f, 170.31f, 17.8291f, 170.009f, 17.656f, 169.543f)
                curveTo(17.5056f, 169.137f, 17.4905f, 168.775f, 17.5056f, 168.565f)
                curveTo(17.5281f, 168.143f, 17.498f, 167.557f, 17.6034f, 166.842f)
            }
            // cyanColor disc centred on (103.5, 129.7505) with radius 33.75. Each arcTo runs a
            // quarter turn: from the top (103.5, 96.0005) to the right (137.25, 129.7505) is 33.75
            // across and 33.75 down. Four such arcs bring the pen back to the start.
            path(
                fill = SolidColor(cyanColor),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(103.5f, 96.0005f)
                // The pen is already at x 103.5, so this line and the other single-axis lines
                // between the arcs have zero length and change nothing visible.
                horizontalLineTo(103.5f)
                // With isMoreThanHalf false, two circles of radius 33.75 pass through both ends.
                // isPositiveArc = true picks the sweep whose centre is (103.5, 129.7505) rather
                // than (137.25, 96.0005), so the arc bows outward. The radii are equal, so theta,
                // the ellipse rotation, has no effect.
                arcTo(
                    horizontalEllipseRadius = 33.75f,
                    verticalEllipseRadius = 33.75f,
                    theta = 0.0f,
                    isMoreThanHalf = false,
                    isPositiveArc = true,
                    x1 = 137.25f,
                    y1 = 129.7505f
                )
                verticalLineTo(129.7505f)
                arcTo(
                    horizontalEllipseRadius = 33.75f,
                    verticalEllipseRadius = 33.75f,
                    theta = 0.0f,
                    isMoreThanHalf = false,
                    isPositiveArc = true,
                    x1 = 103.5f,
                    y1 = 163.5005f
                )
                horizontalLineTo(103.5f)
                arcTo(
                    horizontalEllipseRadius = 33.75f,
                    verticalEllipseRadius = 33.75f,
                    theta = 0.0f,
                    isMoreThanHalf = false,
                    isPositiveArc = true,
                    x1 = 69.75f,
                    y1 = 129.7505f
                )
                verticalLineTo(129.7505f)
                arcTo(
                    horizontalEllipseRadius = 33.75f,
                    verticalEllipseRadius = 33.75f,
                    theta = 0.0f,
                    isMoreThanHalf = false,
                    isPositiveArc = true,
                    x1 = 103.5f,
                    y1 = 96.0005f
                )
                close()
            }
            // whiteColor quadrilateral laid across the cyan disc; its long edge from (70.5,
            // 139.125) to (121.5, 101.25) is about 63.5 long. That first corner lies about 34.3
            // from the disc centre, just past the 33.75 radius. It is also about 34.2 from the
            // ring's centre, inside the band between radii of about 27.9 and 35.3, which the ring
            // added later paints over.
            path(
                fill = SolidColor(whiteColor),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(70.5f, 139.125f)
                lineTo(121.5f, 101.25f)
                lineTo(125.625f, 108.375f)
                lineTo(74.25f, 145.5f)
                lineTo(70.5f, 139.125f)
                close()
            }
            // Narrower whiteColor band parallel to the first, since both long edges run 51 across
            // and 37.875 up. verticalLineTo gives it a 2.25 long end edge, from (128.25, 110.25)
            // to (128.25, 112.5). The first band's end edge, (121.5, 101.25) to (125.625,
            // 108.375), is about 8.2 long.
            path(
                fill = SolidColor(whiteColor),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(77.25f, 148.125f)
                lineTo(128.25f, 110.25f)
                verticalLineTo(112.5f)
                lineTo(79.125f, 150.375f)
                lineTo(77.25f, 148.125f)
                close()
            }
            // darkCyanColor band running from the lower left up to about (86.3, 170.9). Its
            // straight side, from (49.85, 206.23) to (74.97, 165.88), is about 47.5 long. Its
            // lowest point, y ≈ 214.4, is the lowest in the drawing and shows at about 194.4 after
            // the −20 shift, inside the 210 high viewport.
            path(
                fill = SolidColor(darkCyanColor),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(57.5042f, 214.292f)
                curveTo(56.4735f, 214.097f, 54.7356f, 213.623f, 52.9525f, 212.374f)
                curveTo(51.5306f, 211.381f, 50.6127f, 210.267f, 50.0635f, 209.485f)
                curveTo(49.7325f, 208.883f, 49.6121f, 208.356f, 49.5594f, 208.01f)
                curveTo(49.5068f, 207.694f, 49.4541f, 207.34f, 49.5669f, 206.897f)
                curveTo(49.6271f, 206.663f, 49.7174f, 206.438f, 49.8528f, 206.227f)
                lineTo(74.9663f, 165.878f)
                curveTo(75.1995f, 165.608f, 75.681f, 165.134f, 76.4409f, 164.825f)
                curveTo(77.3212f, 164.464f, 78.1036f, 164.517f, 78.4572f, 164.569f)
                curveTo(80.8798f, 166.187f, 83.3024f, 167.804f, 85.7249f, 169.422f)
                curveTo(85.8905f, 169.633f, 86.2365f, 170.137f, 86.3118f, 170.874f)
                curveTo(86.4096f, 171.792f, 86.0259f, 172.469f, 85.8905f, 172.687f)
                lineTo(60.777f, 213.036f)
                curveTo(60.5663f, 213.284f, 60.0923f, 213.781f, 59.3024f, 214.089f)
                curveTo(58.5124f, 214.398f, 57.8202f, 214.345f, 57.4967f, 214.3f)
                // A 0.011 step back to the start point, because the last curve ends at (57.4967,
                // 214.3) rather than on it.
                lineTo(57.5042f, 214.292f)
                close()
            }
            // Same point list as the fill above, stroked afterwards so the 1.6 wide outline covers
            // the fill's edge. Editing one list without the other pulls the outline and the fill
            // apart.
            path(
                stroke = SolidColor(borderColor),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 1.6f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(57.5042f, 214.292f)
                curveTo(56.4735f, 214.097f, 54.7356f, 213.623f, 52.9525f, 212.374f)
                curveTo(51.5306f, 211.381f, 50.6127f, 210.267f, 50.0635f, 209.485f)
                curveTo(49.7325f, 208.883f, 49.6121f, 208.356f, 49.5594f, 208.01f)
                curveTo(49.5068f, 207.694f, 49.4541f, 207.34f, 49.5669f, 206.897f)
                curveTo(49.6271f, 206.663f, 49.7174f, 206.438f, 49.8528f, 206.227f)
                lineTo(74.9663f, 165.878f)
                curveTo(75.1995f, 165.608f, 75.681f, 165.134f, 76.4409f, 164.825f)
                curveTo(77.3212f, 164.464f, 78.1036f, 164.517f, 78.4572f, 164.569f)
                curveTo(80.8798f, 166.187f, 83.3024f, 167.804f, 85.7249f, 169.422f)
                curveTo(85.8905f, 169.633f, 86.2365f, 170.137f, 86.3118f, 170.874f)
                curveTo(86.4096f, 171.792f, 86.0259f, 172.469f, 85.8905f, 172.687f)
                lineTo(60.777f, 213.036f)
                curveTo(60.5663f, 213.284f, 60.0923f, 213.781f, 59.3024f, 214.089f)
                curveTo(58.5124f, 214.398f, 57.8202f, 214.345f, 57.4967f, 214.3f)
                lineTo(57.5042f, 214.292f)
                close()
            }
            // Open path used as a fill: for filling, the contour is closed with a straight line
            // from (91.5782, 164.532) back to (81.5568, 157.475). The lightColor path added a few
            // paths later repeats these exact points, so wherever both apply it is painted over
            // this grayColor fill.
            path(
                fill = SolidColor(grayColor),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(81.5568f, 157.475f)
                curveTo(80.3907f, 160.13f, 79.2321f, 162.786f, 78.0659f, 165.45f)
                curveTo(78.5625f, 166.202f, 79.36f, 167.24f, 80.5863f, 168.196f)
                curveTo(82.1662f, 169.437f, 83.7387f, 169.994f, 84.7092f, 170.257f)
                curveTo(86.9963f, 168.346f, 89.291f, 166.443f, 91.5782f, 164.532f)
            }
            // This and the next path are small borderColor fills. This one spans about x 78.5 to
            // 86.3 and y 169.7 to 184.1; the next spans about x 76.2 to 77.9 and y 181.3 to 187.9.
            path(
                fill = SolidColor(borderColor),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(84.3783f, 170.769f)
                curveTo(82.4372f, 173.989f, 80.4962f, 177.216f, 78.5551f, 180.436f)
                curveTo(78.7131f, 180.67f, 78.8786f, 180.971f, 78.9839f, 181.347f)
                curveTo(79.3451f, 182.656f, 78.6755f, 183.799f, 78.5024f, 184.085f)
                curveTo(80.8423f, 180.474f, 83.1896f, 176.863f, 85.5294f, 173.251f)
                curveTo(85.71f, 173.048f, 86.2968f, 172.334f, 86.3194f, 171.258f)
                curveTo(86.3344f, 170.536f, 86.0786f, 169.986f, 85.9357f, 169.73f)
                curveTo(85.4166f, 170.077f, 84.8974f, 170.423f, 84.3783f, 170.769f)
                close()
            }
            path(
                fill = SolidColor(borderColor),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(77.7048f, 181.271f)
                curveTo(77.8102f, 181.73f, 77.8929f, 182.279f, 77.908f, 182.896f)
                curveTo(77.938f, 184.348f, 77.5769f, 185.529f, 77.2609f, 186.274f)
                curveTo(76.8998f, 186.801f, 76.5462f, 187.327f, 76.1851f, 187.854f)
                curveTo(76.4785f, 187.094f, 76.7945f, 186.033f, 76.8848f, 184.747f)
                curveTo(76.9374f, 184.01f, 76.8998f, 183.347f, 76.8321f, 182.791f)
                curveTo(77.1255f, 182.287f, 77.4114f, 181.775f, 77.7048f, 181.271f)
                close()
            }
            // Second fill of the open curve above, with identical points, in lightColor. It is
            // likewise closed by the straight edge back to (81.5568, 157.475) for filling.
            path(
                fill = SolidColor(lightColor),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(81.5568f, 157.475f)
                curveTo(80.3907f, 160.13f, 79.2321f, 162.786f, 78.0659f, 165.45f)
                curveTo(78.5625f, 166.202f, 79.36f, 167.24f, 80.5863f, 168.196f)
                curveTo(82.1662f, 169.437f, 83.7387f, 169.994f, 84.7092f, 170.257f)
                curveTo(86.9963f, 168.346f, 89.291f, 166.443f, 91.5782f, 164.532f)
            }
            // Strokes the same curve once more. Unlike the two fills, the stroke is not closed, so
            // the straight edge the fills close with gets no outline and the ends show round caps.
            path(
                stroke = SolidColor(borderColor),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 1.6f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(81.5568f, 157.475f)
                curveTo(80.3907f, 160.13f, 79.2321f, 162.786f, 78.0659f, 165.45f)
                curveTo(78.5625f, 166.202f, 79.36f, 167.24f, 80.5863f, 168.196f)
                curveTo(82.1662f, 169.437f, 83.7387f, 169.994f, 84.7092f, 170.257f)
                curveTo(86.9963f, 168.346f, 89.291f, 166.443f, 91.5782f, 164.532f)
            }
            // Ends at (80.5859, 168.188), within 0.01 of the point (80.5863, 168.196) on the curve
            // just stroked, so this inner line meets that outline.
            path(
                stroke = SolidColor(borderColor),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 1.6f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(84.8593f, 160.273f)
                curveTo(83.4373f, 162.914f, 82.0079f, 165.555f, 80.5859f, 168.188f)
            }
            // First of three short strokes heading toward (84.71, 170.26) at similar slopes: dy/dx
            // of about −1.58, −1.62 and −1.54. Round caps of 0.8 shorten the gaps between them, so
            // ends 4.31 apart leave about 2.7 visible and ends 5.39 apart leave about 3.8.
            path(
                stroke = SolidColor(borderColor),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 1.6f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(56.8418f, 214.141f)
                curveTo(57.2104f, 213.555f, 57.5866f, 212.968f, 57.9553f, 212.381f)
            }
            path(
                stroke = SolidColor(borderColor),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 1.6f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(60.2651f, 208.74f)
                curveTo(61.1228f, 207.348f, 61.9805f, 205.949f, 62.8382f, 204.557f)
            }
            // The longest of the three, about 35.3 long (dx 19.24, dy −29.6). It ends at (84.7093,
            // 170.257), within 0.0001 of the outline point (84.7092, 170.257) above, so the run of
            // strokes joins that outline.
            path(
                stroke = SolidColor(borderColor),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 1.6f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(65.4717f, 199.854f)
                curveTo(71.8817f, 189.991f, 78.2917f, 180.12f, 84.7093f, 170.257f)
            }
            // primaryColor ring around (103.141, 129.028). The outer circle has radius about 35.28
            // (129.028 − 93.7505) and the inner about 27.94 (129.036 − 101.093), leaving a band
            // about 7.3 wide. Each circle is four cubic curves whose control points sit 19.48 from
            // the ends, 0.552 of the radius, the usual cubic fit of a quarter circle.
            path(
                fill = SolidColor(primaryColor),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(103.141f, 93.7505f)
                curveTo(83.6629f, 93.7505f, 67.8711f, 109.55f, 67.8711f, 129.028f)
                curveTo(67.8711f, 148.507f, 83.6629f, 164.298f, 103.141f, 164.298f)
                curveTo(122.62f, 164.298f, 138.419f, 148.507f, 138.419f, 129.028f)
                curveTo(138.419f, 109.55f, 122.62f, 93.7505f, 103.141f, 93.7505f)
                close()
                // Second subpath. The outer circle runs top, left, bottom, right, and this one
                // runs bottom, left, top, right, the opposite turning direction. Under NonZero
                // their windings cancel inside the inner circle, so it stays unfilled. Reversing
                // either loop would fill the hole and cover the cyan disc behind it.
                moveTo(103.141f, 156.978f)
                curveTo(87.7031f, 156.978f, 75.199f, 144.459f, 75.199f, 129.036f)
                curveTo(75.199f, 113.613f, 87.7106f, 101.093f, 103.141f, 101.093f)
                curveTo(118.572f, 101.093f, 131.084f, 113.605f, 131.084f, 129.036f)
                curveTo(131.084f, 144.466f, 118.572f, 156.978f, 103.141f, 156.978f)
                close()
            }
            // darkCyanColor crescent outside the ring's lower right. Its outer arc has radius
            // 35.28 about (105.971, 132.015): the ring's outer circle moved about 2.83 right and
            // 2.99 down. Its inner side follows the ring's own outer circle back from (103.142,
            // 164.298) to (138.42, 129.021).
            path(
                fill = SolidColor(darkCyanColor),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(141.248f, 132.015f)
                curveTo(141.248f, 151.493f, 125.457f, 167.293f, 105.971f, 167.293f)
                curveTo(95.1218f, 167.293f, 85.4165f, 162.395f, 78.9463f, 154.691f)
                curveTo(85.2585f, 160.642f, 93.7751f, 164.298f, 103.142f, 164.298f)
                curveTo(122.62f, 164.298f, 138.42f, 148.507f, 138.42f, 129.021f)
                curveTo(138.42f, 120.369f, 135.305f, 112.439f, 130.136f, 106.307f)
                curveTo(136.975f, 112.747f, 141.256f, 121.873f, 141.256f, 132.007f)
                lineTo(141.248f, 132.015f)
                close()
            }
            // darkCyanColor crescent inside the hole. Its first arcs trace the inner circle's
            // shape (radius about 27.94) moved to centre (105.888, 131.744), about 2.75 right and
            // 2.72 down. It returns along the unmoved inner circle from (75.1992, 129.028) up to
            // (103.142, 101.086), so it lines the hole's upper-left rim.
            path(
                fill = SolidColor(darkCyanColor),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(124.14f, 110.588f)
                curveTo(119.249f, 106.36f, 112.869f, 103.809f, 105.888f, 103.809f)
                curveTo(90.4569f, 103.809f, 77.9453f, 116.321f, 77.9453f, 131.744f)
                curveTo(77.9453f, 138.809f, 80.5635f, 145.264f, 84.897f, 150.184f)
                curveTo(78.961f, 145.068f, 75.1992f, 137.485f, 75.1992f, 129.028f)
                curveTo(75.1992f, 113.598f, 87.7184f, 101.086f, 103.142f, 101.086f)
                curveTo(111.508f, 101.086f, 119.024f, 104.765f, 124.14f, 110.596f)
                verticalLineTo(110.588f)
                close()
            }
            // This and the next path are small borderColor fills near the ring's bottom edge at y
            // 164.3, together spanning about x 110.1 to 124.5 and y 161.3 to 166.5.
            path(
                fill = SolidColor(borderColor),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(110.093f, 163.509f)
                curveTo(111.124f, 164.494f, 112.155f, 165.472f, 113.185f, 166.458f)
                curveTo(114.495f, 166.149f, 115.804f, 165.833f, 117.113f, 165.525f)
                curveTo(116.105f, 164.547f, 115.096f, 163.569f, 114.096f, 162.591f)
                curveTo(112.764f, 162.899f, 111.432f, 163.2f, 110.101f, 163.509f)
                horizontalLineTo(110.093f)
                close()
            }
            path(
                fill = SolidColor(borderColor),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(118.234f, 164.938f)
                curveTo(117.143f, 164.05f, 116.052f, 163.155f, 114.961f, 162.267f)
                curveTo(115.758f, 161.951f, 116.548f, 161.635f, 117.346f, 161.319f)
                curveTo(117.692f, 161.778f, 118.211f, 162.312f, 118.963f, 162.681f)
                curveTo(121.521f, 163.953f, 124.328f, 162.147f, 124.546f, 162.004f)
                curveTo(122.447f, 162.982f, 120.34f, 163.953f, 118.241f, 164.931f)
                lineTo(118.234f, 164.938f)
                close()
            }
            // First of three thin borderColor fills just inside the inner circle's left side,
            // between about x 75.4 and 81.5 and y 112.3 to 146.0. As with the other slivers, their
            // widths come from the point data.
            path(
                fill = SolidColor(borderColor),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(78.0813f, 116.652f)
                curveTo(78.6305f, 118.089f, 79.1797f, 119.526f, 79.7364f, 120.963f)
                curveTo(79.1646f, 122.716f, 78.6154f, 124.875f, 78.2844f, 127.373f)
                curveTo(77.9835f, 129.668f, 77.9308f, 131.729f, 77.9985f, 133.459f)
                curveTo(78.2092f, 130.992f, 78.1866f, 127.832f, 77.3816f, 124.288f)
                curveTo(77.1032f, 123.069f, 76.7646f, 121.941f, 76.396f, 120.925f)
                curveTo(76.9603f, 119.503f, 77.5245f, 118.074f, 78.0888f, 116.652f)
                horizontalLineTo(78.0813f)
                close()
            }
            path(
                fill = SolidColor(borderColor),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(78.5098f, 115.824f)
                curveTo(78.6151f, 116.396f, 78.7505f, 117.005f, 78.9311f, 117.637f)
                curveTo(79.2471f, 118.758f, 79.6233f, 119.744f, 80.007f, 120.587f)
                curveTo(80.2628f, 120.218f, 80.5261f, 119.842f, 80.7819f, 119.473f)
                curveTo(80.5261f, 118.585f, 80.2703f, 117.329f, 80.2778f, 115.817f)
                curveTo(80.2778f, 114.372f, 80.5186f, 113.176f, 80.7593f, 112.303f)
                curveTo(80.0145f, 113.477f, 79.2621f, 114.651f, 78.5173f, 115.824f)
                horizontalLineTo(78.5098f)
                close()
            }
            path(
                fill = SolidColor(borderColor),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(75.8618f, 122.942f)
                curveTo(76.4186f, 125.161f, 76.9753f, 127.373f, 77.5321f, 129.593f)
                curveTo(77.5998f, 132.173f, 77.9308f, 135.446f, 78.9239f, 139.11f)
                curveTo(79.6462f, 141.781f, 80.5565f, 144.075f, 81.4518f, 145.949f)
                curveTo(80.5415f, 144.873f, 79.3227f, 143.24f, 78.2318f, 141.066f)
                curveTo(75.9145f, 136.454f, 75.6286f, 132.294f, 75.4932f, 130.021f)
                curveTo(75.3879f, 128.269f, 75.3879f, 125.831f, 75.8618f, 122.942f)
                close()
            }
            // whiteColor shape spanning about x 90.2 to 104.3 and y 93.72 to 103.22. It reaches
            // across the ring's top band, which runs from y 93.75 on the outer circle to 101.09 on
            // the inner one.
            path(
                fill = SolidColor(whiteColor),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(90.1862f, 96.2104f)
                curveTo(91.7662f, 95.5859f, 93.6546f, 94.9765f, 95.8213f, 94.5176f)
                curveTo(98.8759f, 93.8705f, 101.592f, 93.7201f, 103.766f, 93.7652f)
                curveTo(103.593f, 93.8705f, 101.84f, 94.9313f, 101.667f, 96.9702f)
                curveTo(101.524f, 98.7006f, 102.585f, 100.408f, 104.323f, 101.153f)
                curveTo(102.976f, 100.867f, 100.704f, 100.559f, 97.9656f, 101.071f)
                curveTo(95.4377f, 101.545f, 93.5417f, 102.523f, 92.4057f, 103.222f)
                curveTo(93.5793f, 102.304f, 94.1812f, 100.86f, 93.9405f, 99.4605f)
                curveTo(93.6471f, 97.7226f, 92.0972f, 96.3458f, 90.1787f, 96.2104f)
                horizontalLineTo(90.1862f)
                close()
            }
            // whiteColor shape along the ring's upper-right band, from (115.661, 96.0381) out to
            // about (133.9, 110.5). That far point is about 35.9 from the ring's centre, just past
            // the 35.28 outer radius.
            path(
                fill = SolidColor(whiteColor),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(115.661f, 96.0381f)
                curveTo(117.58f, 97.5729f, 118.069f, 98.9121f, 118.159f, 99.86f)
                curveTo(118.242f, 100.71f, 117.964f, 100.846f, 118.001f, 102.192f)
                curveTo(118.024f, 103.238f, 118.061f, 104.735f, 119.032f, 106.029f)
                curveTo(119.325f, 106.413f, 119.942f, 107.12f, 121.108f, 107.617f)
                curveTo(122.199f, 108.535f, 123.456f, 109.731f, 124.705f, 111.243f)
                curveTo(125.938f, 112.74f, 126.871f, 114.177f, 127.556f, 115.419f)
                curveTo(124.998f, 113.124f, 124.027f, 110.431f, 124.915f, 108.948f)
                curveTo(125.254f, 108.384f, 126.006f, 107.752f, 126.849f, 107.745f)
                curveTo(128.188f, 107.737f, 128.617f, 109.325f, 130.385f, 110.16f)
                curveTo(131.491f, 110.679f, 132.71f, 110.701f, 133.898f, 110.476f)
                curveTo(132.273f, 108.264f, 130.016f, 105.623f, 126.977f, 103.035f)
                curveTo(122.816f, 99.4914f, 118.716f, 97.3472f, 115.654f, 96.0456f)
                lineTo(115.661f, 96.0381f)
                close()
            }
            // The largest whiteColor highlight, a single closed loop of curves following the
            // ring's left side from (94.023, 99.9053) down to about (108.1, 156.9).
            path(
                fill = SolidColor(whiteColor),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(94.023f, 99.9053f)
                curveTo(93.6694f, 100.424f, 93.0675f, 101.207f, 92.1722f, 101.997f)
                curveTo(89.9603f, 103.938f, 87.5904f, 104.457f, 86.6199f, 104.735f)
                curveTo(80.3753f, 106.526f, 76.4631f, 114.561f, 75.6807f, 116.156f)
                curveTo(73.7246f, 120.166f, 73.371f, 123.687f, 73.1904f, 125.726f)
                curveTo(72.8142f, 129.811f, 72.4681f, 133.663f, 74.4769f, 137.47f)
                curveTo(75.8989f, 140.164f, 77.7797f, 141.465f, 77.2155f, 143.098f)
                curveTo(76.7791f, 144.347f, 75.1841f, 145.039f, 73.9202f, 145.031f)
                curveTo(71.8964f, 145.009f, 69.9402f, 143.181f, 69.5791f, 140.525f)
                curveTo(70.4142f, 143.143f, 72.0393f, 147.1f, 75.2894f, 151.065f)
                curveTo(79.939f, 156.73f, 85.4086f, 159.356f, 88.2374f, 160.477f)
                curveTo(87.8913f, 159.672f, 87.6054f, 158.641f, 88.0794f, 157.987f)
                curveTo(88.7114f, 157.107f, 90.3365f, 157.415f, 93.2255f, 157.829f)
                curveTo(100.802f, 158.905f, 102.871f, 158.671f, 104.165f, 158.393f)
                curveTo(105.918f, 158.017f, 107.264f, 157.347f, 108.107f, 156.866f)
                curveTo(105.73f, 157.295f, 101.562f, 157.739f, 96.6036f, 156.542f)
                curveTo(90.5471f, 155.083f, 86.6725f, 151.998f, 85.6644f, 151.155f)
                curveTo(81.3007f, 147.529f, 79.3446f, 143.459f, 78.2387f, 141.081f)
                curveTo(77.08f, 138.606f, 74.9735f, 133.957f, 75.2067f, 127.584f)
                curveTo(75.4625f, 120.64f, 78.3666f, 115.675f, 79.6305f, 113.749f)
                curveTo(84.2123f, 106.767f, 90.66f, 103.998f, 92.9848f, 103.133f)
                curveTo(94.7001f, 102.335f, 95.6029f, 101.275f, 95.3998f, 100.643f)
                curveTo(95.2268f, 100.116f, 94.2938f, 99.958f, 94.0305f, 99.9203f)
                lineTo(94.023f, 99.9053f)
                close()
            }
            // borderColor outline of the ring's outer circle. It uses 67.8643 for the left edge
            // where the fill used 67.8711, a 0.007 difference well under the stroke's 0.8 half
            // width. The stroke is centred on the path and covers 0.8 on each side of the fill
            // edge.
            path(
                stroke = SolidColor(borderColor),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 1.6f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(103.142f, 164.306f)
                curveTo(122.625f, 164.306f, 138.42f, 148.512f, 138.42f, 129.028f)
                curveTo(138.42f, 109.545f, 122.625f, 93.7505f, 103.142f, 93.7505f)
                curveTo(83.6587f, 93.7505f, 67.8643f, 109.545f, 67.8643f, 129.028f)
                curveTo(67.8643f, 148.512f, 83.6587f, 164.306f, 103.142f, 164.306f)
                close()
            }
            // Outline of the inner circle, radius about 27.94 (156.971 − 129.028). It is drawn
            // after the ring and the inner crescent, so the crescent's edge lying on this circle
            // ends up under the line.
            path(
                stroke = SolidColor(borderColor),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 1.6f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(103.142f, 156.971f)
                curveTo(118.574f, 156.971f, 131.084f, 144.46f, 131.084f, 129.028f)
                curveTo(131.084f, 113.596f, 118.574f, 101.086f, 103.142f, 101.086f)
                curveTo(87.7094f, 101.086f, 75.1992f, 113.596f, 75.1992f, 129.028f)
                curveTo(75.1992f, 144.46f, 87.7094f, 156.971f, 103.142f, 156.971f)
                close()
            }
            // Strokes the lower-right crescent with exactly the point list of its fill. Its inner
            // stretch coincides with the outer-circle outline just drawn, so that edge is stroked
            // twice at the same width.
            path(
                stroke = SolidColor(borderColor),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 1.6f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(141.248f, 132.015f)
                curveTo(141.248f, 151.493f, 125.457f, 167.293f, 105.971f, 167.293f)
                curveTo(95.1218f, 167.293f, 85.4165f, 162.395f, 78.9463f, 154.691f)
                curveTo(85.2585f, 160.642f, 93.7751f, 164.298f, 103.142f, 164.298f)
                curveTo(122.62f, 164.298f, 138.42f, 148.507f, 138.42f, 129.021f)
                curveTo(138.42f, 120.369f, 135.305f, 112.439f, 130.136f, 106.307f)
                curveTo(136.975f, 112.747f, 141.256f, 121.873f, 141.256f, 132.007f)
                lineTo(141.248f, 132.015f)
                close()
            }
            path(
                stroke = SolidColor(borderColor),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 1.6f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(124.14f, 110.588f)
                curveTo(119.249f, 106.36f, 112.869f, 103.809f, 105.888f, 103.809f)
                curveTo(90.4569f, 103.809f, 77.9453f, 116.321f, 77.9453f, 131.744f)
                curveTo(77.9453f, 138.809f, 80.5635f, 145.264f, 84.897f, 150.184f)
                curveTo(78.961f, 145.068f, 75.1992f, 137.485f, 75.1992f, 129.028f)
                curveTo(75.1992f, 113.598f, 87.7184f, 101.086f, 103.142f, 101.086f)
                curveTo(111.508f, 101.086f, 119.024f, 104.765f, 124.14f, 110.596f)
                verticalLineTo(110.588f)
                close()
            }
            // borderColor sliver in the ring's upper-left band, from about (93.3, 95.6) to (78.0,
            // 105.3). Both ends lie about 34.6 to 34.9 from the ring's centre, inside the band. It
            // is added after the ring outlines, so it sits on top of them.
            path(
                fill = SolidColor(borderColor),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(93.2633f, 95.6161f)
                curveTo(92.9849f, 96.5039f, 92.6689f, 97.2036f, 91.736f, 97.512f)
                curveTo(90.9987f, 97.7528f, 90.2012f, 97.813f, 89.4489f, 98.0011f)
                curveTo(87.9592f, 98.3848f, 86.4921f, 99.0544f, 85.3937f, 100.16f)
                curveTo(84.2953f, 101.266f, 83.573f, 102.824f, 82.4746f, 104.005f)
                curveTo(81.8878f, 104.637f, 81.1881f, 105.126f, 80.3379f, 105.321f)
                curveTo(79.9241f, 105.419f, 79.4877f, 105.427f, 79.0739f, 105.336f)
                curveTo(78.7279f, 105.261f, 78.4269f, 105.148f, 78.0658f, 105.118f)
                curveTo(77.9304f, 105.111f, 77.8627f, 105.269f, 77.9153f, 105.374f)
                curveTo(78.5097f, 106.457f, 80.2852f, 106.059f, 81.173f, 105.615f)
                curveTo(82.3467f, 105.028f, 83.1968f, 103.869f, 83.9266f, 102.824f)
                curveTo(84.7843f, 101.59f, 85.6119f, 100.281f, 86.9812f, 99.566f)
                curveTo(88.2526f, 98.8964f, 89.7197f, 98.6481f, 91.1191f, 98.3547f)
                curveTo(91.7285f, 98.2268f, 92.3906f, 98.0537f, 92.8645f, 97.6324f)
                curveTo(93.4363f, 97.1208f, 93.5492f, 96.3835f, 93.5718f, 95.6537f)
                curveTo(93.5718f, 95.4732f, 93.316f, 95.4506f, 93.2633f, 95.6086f)
                verticalLineTo(95.6161f)
                close()
            }
            // lightColor rounded square spanning about x 151.5 to 179.2 and y 65.1 to 92.8. Its
            // straight edges are each about 7.66 long and perpendicular; for example, (177.706,
            // 78.4672) to (175.054, 71.2834) has dx −2.652 and dy −7.184, a turn of about 20.3
            // degrees.
            path(
                fill = SolidColor(lightColor),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(177.706f, 78.4672f)
                lineTo(175.054f, 71.2834f)
                curveTo(173.536f, 67.1722f, 168.973f, 65.0696f, 164.862f, 66.5871f)
                lineTo(157.678f, 69.2387f)
                curveTo(153.567f, 70.7563f, 151.464f, 75.3193f, 152.982f, 79.4305f)
                lineTo(155.634f, 86.6143f)
                curveTo(157.151f, 90.7255f, 161.714f, 92.8281f, 165.825f, 91.3106f)
                lineTo(173.009f, 88.659f)
                curveTo(177.12f, 87.1414f, 179.223f, 82.5784f, 177.706f, 78.4672f)
                close()
            }
            path(
                fill = SolidColor(lightColor),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(173.445f, 74.7909f)
                curveTo(175.478f, 76.6734f, 175.725f, 80.2509f, 174.6f, 82.9134f)
                curveTo(173.295f, 85.9884f, 170.468f, 87.0909f, 169.913f, 87.3084f)
                curveTo(169.103f, 87.6234f, 167.513f, 88.2384f, 166.718f, 87.5109f)
                curveTo(165.96f, 86.8059f, 166.155f, 85.0584f, 166.965f, 83.9859f)
                curveTo(168.12f, 82.4559f, 169.875f, 83.1384f, 170.625f, 81.8409f)
                curveTo(171.068f, 81.0759f, 170.618f, 80.5659f, 170.138f, 77.2884f)
                curveTo(169.695f, 74.2359f, 169.965f, 73.8609f, 170.175f, 73.7034f)
                curveTo(170.858f, 73.1859f, 172.463f, 73.8909f, 173.445f, 74.7984f)
                verticalLineTo(74.7909f)
                close()
            }
            path(
                fill = SolidColor(lightColor),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(164.595f, 85.7029f)
                curveTo(165.413f, 85.9204f, 165.96f, 86.9029f, 165.608f, 87.7504f)
                curveTo(165.285f, 88.5079f, 164.355f, 88.8679f, 163.628f, 88.5454f)
                curveTo(162.773f, 88.1629f, 162.533f, 86.9929f, 163.035f, 86.2804f)
                curveTo(163.373f, 85.8004f, 164.018f, 85.5529f, 164.603f, 85.7104f)
                lineTo(164.595f, 85.7029f)
                close()
            }
            // Outline with the same points as the lightColor square. The three open strokes after
            // it trace a second, slightly offset outline.
            path(
                stroke = SolidColor(borderColor),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 1.6f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(177.706f, 78.4672f)
                lineTo(175.054f, 71.2834f)
                curveTo(173.536f, 67.1722f, 168.973f, 65.0696f, 164.862f, 66.5871f)
                lineTo(157.678f, 69.2387f)
                curveTo(153.567f, 70.7563f, 151.464f, 75.3193f, 152.982f, 79.4305f)
                lineTo(155.634f, 86.6143f)
                curveTo(157.151f, 90.7255f, 161.714f, 92.8281f, 165.825f, 91.3106f)
                lineTo(173.009f, 88.659f)
                curveTo(177.12f, 87.1414f, 179.223f, 82.5784f, 177.706f, 78.4672f)
                close()
            }
            path(
                stroke = SolidColor(borderColor),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 1.6f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                // Open stroke of that second outline. Its end (159.105, 85.5907) and the next
                // stroke's start (158.348, 83.5208) are about 2.2 apart, so after the two 0.8 caps
                // about 0.6 stays open.
                moveTo(165.623f, 70.1632f)
                curveTo(166.905f, 69.6907f, 167.925f, 69.3157f, 167.925f, 69.3157f)
                curveTo(171.038f, 68.1682f, 174.488f, 69.7582f, 175.643f, 72.8707f)
                lineTo(178.373f, 80.2807f)
                curveTo(179.52f, 83.3932f, 177.93f, 86.8432f, 174.818f, 87.9982f)
                lineTo(167.408f, 90.7282f)
                curveTo(164.295f, 91.8757f, 160.845f, 90.2857f, 159.69f, 87.1732f)
                lineTo(159.105f, 85.5907f)
            }
            path(
                stroke = SolidColor(borderColor),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 1.6f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                // Its end (159.623, 72.4658) is about 1.7 from the next stroke's start (161.183,
                // 71.7836), leaving only about 0.1 between the caps.
                moveTo(158.348f, 83.5208f)
                curveTo(157.658f, 81.6533f, 156.96f, 79.7633f, 156.96f, 79.7633f)
                curveTo(155.925f, 76.9658f, 157.11f, 73.8908f, 159.623f, 72.4658f)
            }
            path(
                stroke = SolidColor(borderColor),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 1.6f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero
            ) {
                // Ends about 3.07 short of where the first stroke of this outline starts (165.623,
                // 70.1632), so about 1.5 stays open after the caps. Together the three strokes
                // leave three gaps of different sizes.
                moveTo(161.183f, 71.7836f)
                curveTo(161.49f, 71.6711f, 162.06f, 71.4611f, 162.735f, 71.2061f)
            }
            path(
                fill = SolidColor(borderColor),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                pathFillType = PathFillType.NonZero
            ) {
                // borderColor fill forming a thick curved band from (93.3, 31.5) up through the
                // top point (101.722, 21.2015) and down to about (104.8, 58.7). Its topmost
                // points, near y 21, are the highest in the drawing and land at about y 1 after
                // the −20 shift, so an upward shift much beyond 21 would push them past the
                // viewport's top.
                moveTo(93.3259f, 31.4861f)
                curveTo(94.1234f, 31.5538f, 94.6726f, 31.0272f, 95.0111f, 30.3651f)
                curveTo(95.44f, 29.53f, 95.7861f, 28.8529f, 96.4557f, 28.1758f)
                curveTo(97.7121f, 26.8892f, 99.4651f, 25.7833f, 101.165f, 25.204f)
                curveTo(104.333f, 24.1206f, 107.666f, 25.0836f, 109.72f, 27.7695f)
                curveTo(111.774f, 30.4554f, 111.736f, 34.2096f, 110.246f, 37.1438f)
                curveTo(108.614f, 40.3488f, 105.273f, 42.0943f, 103.37f, 45.1037f)
                curveTo(102.098f, 47.1124f, 101.79f, 49.4598f, 102.121f, 51.7845f)
                curveTo(102.294f, 52.9958f, 102.632f, 54.1695f, 103.054f, 55.3206f)
                curveTo(103.475f, 56.4717f, 103.889f, 57.8334f, 104.822f, 58.7137f)
                curveTo(105.755f, 59.5939f, 107.417f, 58.9921f, 107.38f, 57.6529f)
                curveTo(107.342f, 56.4717f, 106.778f, 55.4861f, 106.379f, 54.4027f)
                curveTo(105.98f, 53.3194f, 105.634f, 52.2209f, 105.506f, 51.0924f)
                curveTo(105.281f, 49.1438f, 105.8f, 47.3833f, 107.086f, 45.9087f)
                curveTo(108.373f, 44.4341f, 109.832f, 43.3507f, 111.096f, 41.9739f)
                curveTo(112.481f, 40.4692f, 113.526f, 38.7162f, 114.174f, 36.7751f)
                curveTo(115.49f, 32.8253f, 114.858f, 28.4165f, 112.225f, 25.1664f)
                curveTo(109.592f, 21.9162f, 105.687f, 20.4266f, 101.722f, 21.2015f)
                curveTo(99.2544f, 21.683f, 96.8845f, 23.0598f, 95.0111f, 24.7074f)
                curveTo(94.1911f, 25.4297f, 93.4237f, 26.2723f, 92.9346f, 27.2579f)
                curveTo(92.6638f, 27.7845f, 92.4306f, 28.3714f, 92.3177f, 28.9582f)
                curveTo(92.2801f, 29.1689f, 92.25f, 29.4171f, 92.25f, 29.6353f)
                curveTo(92.265f, 29.8535f, 92.2876f, 30.0717f, 92.3252f, 30.2899f)
                curveTo(92.3779f, 30.6134f, 92.423f, 30.5156f, 92.4607f, 30.004f)
                curveTo(91.9566f, 30.666f, 92.6638f, 31.4485f, 93.3183f, 31.5012f)
                lineTo(93.3259f, 31.4861f)
                close()
            }
            // Tiny borderColor shape spanning about x 106.37 to 109.68 and y 60.44 to 63.99,
            // roughly 3.3 by 3.5 units, built from dozens of segments mostly under half a unit
            // long. As the last path added, it is painted over everything else.
            path(
                fill = SolidColor(borderColor),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(107.583f, 61.3016f)
                horizontalLineTo(107.561f)
                curveTo(107.982f, 61.4821f, 108.403f, 61.6476f, 108.817f, 61.8207f)
                curveTo(108.81f, 61.8056f, 108.802f, 61.7906f, 108.795f, 61.7756f)
                lineTo(108.907f, 62.0464f)
                curveTo(108.885f, 61.9937f, 108.87f, 61.9561f, 108.847f, 61.8959f)
                curveTo(108.817f, 61.7981f, 108.772f, 61.7154f, 108.697f, 61.6401f)
                curveTo(108.667f, 61.595f, 108.637f, 61.5574f, 108.599f, 61.5198f)
                lineTo(108.78f, 61.753f)
                curveTo(108.78f, 61.753f, 108.734f, 61.6853f, 108.719f, 61.6476f)
                lineTo(108.84f, 61.926f)
                curveTo(108.825f, 61.8809f, 108.81f, 61.8433f, 108.802f, 61.7981f)
                lineTo(108.847f, 62.1066f)
                curveTo(108.847f, 62.0614f, 108.847f, 62.0163f, 108.847f, 61.9712f)
                lineTo(108.802f, 62.2871f)
                curveTo(108.802f, 62.242f, 108.817f, 62.2044f, 108.832f, 62.1668f)
                lineTo(108.712f, 62.4527f)
                curveTo(108.712f, 62.4527f, 108.727f, 62.4226f, 108.734f, 62.4075f)
                lineTo(107.087f, 62.8364f)
                curveTo(107.087f, 62.8364f, 107.109f, 62.8514f, 107.117f, 62.8589f)
                lineTo(106.861f, 62.6633f)
                curveTo(106.899f, 62.7085f, 106.997f, 62.7762f, 106.997f, 62.7687f)
                curveTo(107.102f, 62.8439f, 107.079f, 62.8439f, 107.139f, 62.874f)
                curveTo(107.147f, 62.874f, 107.162f, 62.889f, 107.17f, 62.8965f)
                lineTo(106.906f, 62.6934f)
                curveTo(106.906f, 62.6934f, 106.944f, 62.731f, 106.966f, 62.7536f)
                lineTo(106.756f, 62.4828f)
                curveTo(106.756f, 62.4828f, 106.786f, 62.5279f, 106.793f, 62.558f)
                lineTo(106.65f, 62.2194f)
                curveTo(106.65f, 62.2194f, 106.665f, 62.2646f, 106.665f, 62.2871f)
                lineTo(106.808f, 61.1737f)
                curveTo(106.808f, 61.1737f, 106.801f, 61.1887f, 106.793f, 61.1887f)
                curveTo(106.688f, 61.3618f, 106.628f, 61.5423f, 106.613f, 61.7455f)
                curveTo(106.568f, 61.9411f, 106.575f, 62.1442f, 106.643f, 62.3398f)
                curveTo(106.696f, 62.4602f, 106.748f, 62.5806f, 106.793f, 62.701f)
                lineTo(106.643f, 62.3473f)
                curveTo(106.643f, 62.3473f, 106.658f, 62.3925f, 106.665f, 62.4226f)
                lineTo(106.613f, 62.0238f)
                curveTo(106.613f, 62.0238f, 106.613f, 62.0614f, 106.613f, 62.084f)
                lineTo(106.665f, 61.6853f)
                curveTo(106.718f, 61.5724f, 106.771f, 61.452f, 106.816f, 61.3317f)
                curveTo(106.808f, 61.3542f, 106.793f, 61.3768f, 106.778f, 61.3918f)
                lineTo(107.019f, 61.0759f)
                curveTo(107.019f, 61.0759f, 106.981f, 61.1135f, 106.959f, 61.136f)
                lineTo(107.282f, 60.8878f)
                curveTo(107.282f, 60.8878f, 107.275f, 60.8878f, 107.267f, 60.8953f)
                lineTo(107.651f, 60.7373f)
                curveTo(107.651f, 60.7373f, 107.628f, 60.7373f, 107.621f, 60.7448f)
                horizontalLineTo(107.606f)
                curveTo(107.538f, 60.7599f, 107.471f, 60.7824f, 107.41f, 60.8276f)
                curveTo(107.343f, 60.8577f, 107.275f, 60.8878f, 107.207f, 60.9104f)
                lineTo(106.876f, 61.1661f)
                lineTo(106.62f, 61.4972f)
                curveTo(106.312f, 61.9787f, 106.492f, 61.753f, 106.455f, 61.9034f)
                curveTo(106.455f, 61.9185f, 106.447f, 61.926f, 106.44f, 61.9411f)
                lineTo(106.605f, 61.5574f)
                curveTo(106.605f, 61.5574f, 106.598f, 61.5799f, 106.59f, 61.5875f)
                curveTo(106.447f, 61.8357f, 106.372f, 62.1066f, 106.372f, 62.3925f)
                curveTo(106.372f, 62.6784f, 106.447f, 62.9492f, 106.59f, 63.1975f)
                curveTo(106.733f, 63.4382f, 106.921f, 63.6263f, 107.162f, 63.7693f)
                curveTo(107.41f, 63.9122f, 107.681f, 63.9875f, 107.967f, 63.9875f)
                curveTo(108.125f, 63.9875f, 108.283f, 63.9574f, 108.434f, 63.9273f)
                curveTo(108.516f, 63.9122f, 108.584f, 63.8746f, 108.674f, 63.837f)
                curveTo(108.877f, 63.7693f, 109.05f, 63.6564f, 109.201f, 63.4984f)
                curveTo(109.404f, 63.2953f, 109.547f, 63.0545f, 109.622f, 62.7762f)
                curveTo(109.66f, 62.6332f, 109.682f, 62.4752f, 109.682f, 62.3248f)
                curveTo(109.682f, 62.3097f, 109.682f, 62.2947f, 109.682f, 62.2796f)
                curveTo(109.682f, 62.2646f, 109.682f, 62.2495f, 109.682f, 62.2345f)
                curveTo(109.682f, 62.227f, 109.682f, 62.2194f, 109.682f, 62.2119f)
                verticalLineTo(62.1969f)
                lineTo(109.63f, 61.7831f)
                curveTo(109.63f, 61.7831f, 109.63f, 61.753f, 109.622f, 61.7379f)
                curveTo(109.577f, 61.595f, 109.517f, 61.4596f, 109.449f, 61.3317f)
                lineTo(109.6f, 61.6928f)
                curveTo(109.6f, 61.6928f, 109.6f, 61.6552f, 109.585f, 61.6401f)
                curveTo(109.585f, 61.6401f, 109.585f, 61.6326f, 109.585f, 61.6251f)
                lineTo(109.434f, 61.264f)
                curveTo(109.434f, 61.264f, 109.427f, 61.2489f, 109.419f, 61.2339f)
                curveTo(109.381f, 61.1661f, 109.314f, 61.0909f, 109.276f, 61.0458f)
                curveTo(109.171f, 60.8803f, 109.035f, 60.7523f, 108.855f, 60.6621f)
                curveTo(108.682f, 60.5567f, 108.501f, 60.4966f, 108.298f, 60.4815f)
                curveTo(108.05f, 60.4514f, 107.975f, 60.4364f, 107.689f, 60.5116f)
                horizontalLineTo(108.456f)
                curveTo(108.456f, 60.5116f, 108.426f, 60.5041f, 108.411f, 60.4965f)
                curveTo(108.411f, 60.4965f, 108.396f, 60.4965f, 108.388f, 60.4965f)
                curveTo(108.268f, 60.474f, 108.125f, 60.4589f, 108.005f, 60.4439f)
                curveTo(107.914f, 60.4364f, 107.824f, 60.4589f, 107.741f, 60.4665f)
                curveTo(107.659f, 60.474f, 107.568f, 60.4815f, 107.486f, 60.5116f)
                curveTo(107.373f, 60.5567f, 107.252f, 60.5944f, 107.147f, 60.6546f)
                curveTo(106.959f, 60.7599f, 106.771f, 60.9404f, 106.673f, 61.1285f)
                lineTo(106.869f, 60.8727f)
                curveTo(106.696f, 61.0608f, 106.681f, 61.0909f, 106.605f, 61.2865f)
                curveTo(106.545f, 61.3843f, 106.523f, 61.4896f, 106.523f, 61.6025f)
                curveTo(106.5f, 61.6702f, 106.492f, 61.7379f, 106.5f, 61.8057f)
                lineTo(106.545f, 61.4821f)
                curveTo(106.507f, 61.6025f, 106.5f, 61.7755f, 106.485f, 61.8809f)
                curveTo(106.485f, 61.911f, 106.485f, 61.9411f, 106.485f, 61.9712f)
                curveTo(106.485f, 62.0991f, 106.507f, 62.2345f, 106.538f, 62.3624f)
                curveTo(106.538f, 62.3925f, 106.553f, 62.4226f, 106.56f, 62.4527f)
                curveTo(106.605f, 62.5655f, 106.65f, 62.6934f, 106.711f, 62.7987f)
                curveTo(106.711f, 62.8138f, 106.726f, 62.8213f, 106.733f, 62.8364f)
                curveTo(106.793f, 62.9267f, 106.869f, 63.0169f, 106.936f, 63.0997f)
                curveTo(106.959f, 63.1223f, 106.974f, 63.1448f, 106.997f, 63.1674f)
                lineTo(107.23f, 63.348f)
                lineTo(107.501f, 63.4608f)
                curveTo(107.501f, 63.4608f, 107.516f, 63.4608f, 107.523f, 63.4608f)
                curveTo(107.538f, 63.4608f, 107.553f, 63.4683f, 107.568f, 63.4759f)
                lineTo(107.862f, 63.5135f)
                curveTo(108.012f, 63.5135f, 108.155f, 63.4909f, 108.291f, 63.4157f)
                curveTo(108.388f, 63.3856f, 108.464f, 63.3404f, 108.539f, 63.2727f)
                curveTo(108.659f, 63.1975f, 108.757f, 63.0922f, 108.825f, 62.9567f)
                verticalLineTo(62.9342f)
                curveTo(108.87f, 62.8439f, 108.907f, 62.7611f, 108.945f, 62.6709f)
                lineTo(108.983f, 62.3774f)
                lineTo(108.945f, 62.084f)
                curveTo(108.907f, 61.9411f, 108.847f, 61.8132f, 108.75f, 61.7078f)
                curveTo(108.697f, 61.6251f, 108.637f, 61.5574f, 108.554f, 61.5122f)
                curveTo(108.486f, 61.4445f, 108.403f, 61.3994f, 108.313f, 61.3693f)
                curveTo(108.23f, 61.3166f, 108.133f, 61.294f, 108.035f, 61.294f)
                curveTo(107.884f, 61.2639f, 107.741f, 61.2715f, 107.591f, 61.3166f)
                lineTo(107.583f, 61.3016f)
                close()
            }
        }
    }.build()

    // Stored before returning, so the next call with these colors takes the early return
    // above.
    imageCache[cacheKey] = image
    // Reads the image back through the map rather than returning the local, so the value returned
    // is whatever the map holds for this key at that moment.
    return imageCache[cacheKey]!!
}
