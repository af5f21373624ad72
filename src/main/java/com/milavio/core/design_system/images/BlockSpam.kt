/*
 * Builds one fixed vector picture on a 320 by 220 viewport from eight caller-supplied colours, and
 * keeps the result per colour set in a file-level map. The public function turns its eight Color
 * arguments into a list key. Only when that key is new does it run an ImageVector.Builder, which
 * adds every shape inside one group shifted up by 50 units. Paths are painted in the order they
 * are added, so later ones cover earlier ones. Many outlines therefore appear twice: first as a
 * fill, then as a 1.6-unit stroke of the same coordinates placed after the fills it must stay
 * above. The map is the only shared state, and nothing in the code removes its entries.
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

/**
 * Все цвета передаются аргументами. Результат ImageVector
 * кэшируем в Map по ключу из всех восьми цветов.
 */
private val imageVectorCache = mutableMapOf<List<Color>, ImageVector>()

/**
 * Builds the 320×220 illustration from eight colours and returns one ImageVector per distinct
 * set of colours. The defaults are opaque ARGB values, so the picture needs no theme to draw.
 */
fun blockSpam(
    primaryColor: Color = Color(0xFFEFF5F4),
    lightColor: Color = Color(0xFFDDE4E3),
    borderColor: Color = Color(0xFF000000),
    cyanColor: Color = Color(0xFF4A6363),
    whiteColor: Color = Color(0xFFFFFFFF),
    greyColor: Color = Color(0xFFA9A9A9),
    lightCyanColor: Color = Color(0xFFCCE8E7),
    darkestColor: Color = Color(0xFF002020),
): ImageVector {
    // All eight colours form the cache key, so a call that changes any of them builds a new
    // vector. Entries are never removed: each new set of colours adds one entry for the life
    // of the process.
    return imageVectorCache.getOrPut(
        listOf(
            primaryColor, lightColor, borderColor, cyanColor,
            whiteColor, greyColor, lightCyanColor, darkestColor
        )
    ) {
        // This lambda runs only when getOrPut finds no entry. List equality compares the eight
        // Color values in order, so blockSpam(borderColor = Color.Black) reuses the default entry,
        // because Color.Black equals Color(0xFF000000). Swapping primaryColor and lightColor makes
        // a new key, even though it uses the same eight values. On a hit, the caller gets the same
        // ImageVector instance as before. Default size and viewport are both 320 by 220, so at
        // intrinsic size one viewport unit is one dp. Drawn 160 dp wide, everything scales by 0.5,
        // and the 1.6-unit strokes become 0.8 dp.
        ImageVector.Builder(
            name = "block",
            defaultWidth = 320.dp,
            defaultHeight = 220.dp,
            viewportWidth = 320.0f,
            viewportHeight = 220.0f
        ).apply {
            // Every path below sits inside this group, so each y coordinate is drawn 50 units
            // higher than written. The first shape's top endpoint at y 50.6114 lands at 0.6114,
            // and its lowest endpoint at y 268.348 lands at 218.348. Both unit scales leave x
            // unchanged, so path x values are viewport x values. A path added after the group's
            // closing brace would miss the shift and sit 50 units lower than its neighbours.
            // borderColor supplies every stroke below and also fills the small marks.
            // primaryColor, greyColor and darkestColor each colour only the shapes noted at their
            // paths.
            group(
                scaleX = 1.0f,
                scaleY = 1.0f,
                translationY = -50.0f
            ) {
                // This is the first and largest shape, filled with primaryColor and not stroked.
                // Being first, it is painted beneath every later path. Its endpoints run from x
                // about 17.45 to 300.64 and from y 50.61 to 268.35, so after the group shift it
                // covers nearly the whole 220-unit height.
                path(
                    fill = SolidColor(primaryColor)
                ) {
                    // The outline starts at (300.643, 220.912) on its right side. The final curve
                    // returns to exactly this point, so close() adds no straight edge.
                    moveTo(300.643f, 220.912f)
                    curveTo(291.318f, 245.802f, 263.202f, 260.717f, 239.925f, 259.804f)
                    curveTo(223.985f, 259.175f, 212.793f, 251.22f, 199.288f, 243.519f)
                    // This horizontalLineTo moves only 0.01 units (199.288 to 199.278), as do the
                    // similar steps at 84.7227 and 211.941 further on. None of them adds a visible
                    // edge.
                    horizontalLineTo(199.278f)
                    curveTo(198.497f, 243.073f, 197.705f, 242.626f, 196.904f, 242.18f)
                    curveTo(185.479f, 235.838f, 172.176f, 229.983f, 152.999f, 228.908f)
                    curveTo(146.871f, 228.563f, 142.721f, 228.329f, 136.988f, 229.446f)
                    curveTo(110.931f, 234.549f, 107.431f, 256.892f, 86.4984f, 266.694f)
                    curveTo(85.92f, 266.968f, 85.3315f, 267.232f, 84.7227f, 267.485f)
                    horizontalLineTo(84.7126f)
                    curveTo(83.982f, 267.78f, 83.221f, 268.074f, 82.4398f, 268.348f)
                    curveTo(67.788f, 273.482f, 49.2704f, 271.463f, 36.1204f, 262.351f)
                    curveTo(35.8668f, 262.179f, 35.6131f, 261.996f, 35.3696f, 261.813f)
                    curveTo(33.7258f, 260.626f, 32.1734f, 259.327f, 30.7326f, 257.907f)
                    curveTo(29.8701f, 257.055f, 16.8013f, 243.844f, 17.4506f, 225.184f)
                    curveTo(17.5622f, 222.008f, 18.0594f, 219.045f, 18.8204f, 216.275f)
                    curveTo(18.9016f, 215.971f, 18.9828f, 215.656f, 19.0741f, 215.352f)
                    curveTo(24.0054f, 198.833f, 37.9164f, 188.981f, 33.1069f, 178.215f)
                    curveTo(30.3368f, 172.016f, 25.2432f, 174.218f, 20.3018f, 166.831f)
                    curveTo(14.8835f, 158.754f, 14.8632f, 146.974f, 18.6784f, 136.087f)
                    curveTo(18.7494f, 135.884f, 18.8204f, 135.691f, 18.9016f, 135.488f)
                    curveTo(21.2658f, 128.974f, 25.0099f, 122.805f, 29.7889f, 117.975f)
                    curveTo(35.6841f, 112.009f, 41.9446f, 109.32f, 44.0145f, 108.488f)
                    curveTo(53.7451f, 104.602f, 61.7001f, 105.657f, 68.9447f, 107.473f)
                    curveTo(69.4013f, 107.585f, 69.8579f, 107.706f, 70.3145f, 107.828f)
                    curveTo(78.9493f, 110.111f, 86.6506f, 113.104f, 95.2448f, 109.442f)
                    curveTo(108.486f, 103.79f, 103.707f, 90.5789f, 121.809f, 71.9599f)
                    curveTo(126.476f, 67.1707f, 138.825f, 54.4773f, 156.916f, 50.6114f)
                    curveTo(174.53f, 46.8572f, 194.874f, 52.0624f, 209.78f, 62.7975f)
                    curveTo(210.521f, 63.3353f, 211.231f, 63.873f, 211.941f, 64.4412f)
                    horizontalLineTo(211.951f)
                    curveTo(218.79f, 69.8088f, 224.29f, 76.394f, 227.597f, 83.8213f)
                    curveTo(238.028f, 107.29f, 220.129f, 124.925f, 232.336f, 140.267f)
                    curveTo(244.623f, 155.72f, 266.449f, 142.509f, 285.94f, 158.774f)
                    curveTo(290.76f, 162.792f, 294.717f, 168.018f, 297.7f, 173.944f)
                    curveTo(297.873f, 174.278f, 298.035f, 174.613f, 298.197f, 174.948f)
                    curveTo(304.813f, 188.788f, 306.163f, 206.19f, 300.643f, 220.912f)
                    close()
                }
                // This second closed shape also uses primaryColor, with endpoints between x 238.3
                // and 260.1 and y 112.6 and 140.2. Because the two shapes share that argument,
                // changing primaryColor recolours both together.
                path(
                    fill = SolidColor(primaryColor)
                ) {
                    moveTo(240.098f, 112.911f)
                    curveTo(236.932f, 113.439f, 233.523f, 124.702f, 238.271f, 131.967f)
                    curveTo(243.892f, 140.561f, 258.767f, 140.196f, 260.097f, 137.182f)
                    curveTo(260.898f, 135.356f, 256.393f, 133.357f, 248.946f, 123.9f)
                    curveTo(242.898f, 116.219f, 241.985f, 112.597f, 240.098f, 112.911f)
                    close()
                }
                // This path has both fill and stroke, so the 1.6-unit borderColor line is drawn
                // over its own lightColor fill in a single step. Later shapes split fill and
                // outline into two paths instead. The path is closed, so StrokeJoin.Round shapes
                // the corners, while the round cap only shows on open paths. Endpoints span x
                // about 86.1 to 170.3 and y 124.9 to 185.8.
                path(
                    fill = SolidColor(lightColor),
                    stroke = SolidColor(borderColor),
                    strokeLineWidth = 1.6f,
                    strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = StrokeJoin.Round
                ) {
                    moveTo(107.438f, 129.479f)
                    curveTo(112.116f, 129.698f, 114.693f, 133.727f, 118.789f, 132.289f)
                    curveTo(122.377f, 131.026f, 122.093f, 127.339f, 125.092f, 124.862f)
                    curveTo(131.761f, 119.362f, 147.991f, 125.308f, 157.998f, 134.331f)
                    curveTo(162.381f, 138.291f, 170.448f, 145.569f, 170.297f, 155.199f)
                    curveTo(170.038f, 171.516f, 146.395f, 182.432f, 132.145f, 185.848f)
                    curveTo(119.725f, 188.811f, 94.1529f, 190.931f, 86.1072f, 176.827f)
                    curveTo(81.0332f, 167.942f, 85.2734f, 156.712f, 87.4497f, 150.931f)
                    curveTo(90.6001f, 142.586f, 98.6057f, 129.064f, 107.438f, 129.479f)
                    close()
                }
                // The four cubic curves have endpoints in opposite pairs around one centre.
                // (129.154, 107.676) and (83.6701, 60.9854) average to (106.41, 84.33), and so do
                // the other two endpoints. Each endpoint is about 32.6 units from that centre,
                // since sqrt(22.742² + 23.345²) ≈ 32.59, so the shape approximates a circle of
                // that radius. After the group shift, its centre sits at viewport y 34.33.
                path(
                    fill = SolidColor(lightColor),
                    stroke = SolidColor(borderColor),
                    strokeLineWidth = 1.6f,
                    strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = StrokeJoin.Round
                ) {
                    moveTo(129.154f, 107.676f)
                    curveTo(142.048f, 95.1161f, 142.318f, 74.4821f, 129.758f, 61.5888f)
                    curveTo(117.198f, 48.6955f, 96.5634f, 48.4253f, 83.6701f, 60.9854f)
                    curveTo(70.7768f, 73.5456f, 70.5067f, 94.1796f, 83.0668f, 107.073f)
                    // The last curve ends on the moveTo point, so the four arcs close without a
                    // straight piece.
                    curveTo(95.6269f, 119.966f, 116.261f, 120.236f, 129.154f, 107.676f)
                    close()
                }
                // From here, several small closed shapes are filled with borderColor rather than
                // stroked, so that one argument colours these marks as well as all the outlines.
                // This mark spans x about 159.4 to 167.4 and y 136.4 to 161.4. It is added after
                // the two lightColor shapes, so where it overlaps them, it shows on top.
                path(
                    fill = SolidColor(borderColor)
                ) {
                    moveTo(160.176f, 136.541f)
                    curveTo(159.395f, 138.513f, 159.573f, 141.007f, 159.761f, 143.071f)
                    curveTo(159.963f, 145.282f, 160.366f, 147.49f, 160.954f, 149.636f)
                    curveTo(161.541f, 151.781f, 162.343f, 153.882f, 163.309f, 155.889f)
                    curveTo(163.785f, 156.869f, 164.294f, 157.827f, 164.878f, 158.74f)
                    curveTo(165.463f, 159.654f, 165.991f, 160.544f, 166.895f, 161.195f)
                    curveTo(167.128f, 161.359f, 167.445f, 161.086f, 167.364f, 160.831f)
                    curveTo(167.067f, 159.815f, 166.472f, 159.006f, 165.964f, 158.097f)
                    curveTo(165.457f, 157.189f, 164.912f, 156.189f, 164.45f, 155.218f)
                    curveTo(163.515f, 153.279f, 162.756f, 151.242f, 162.16f, 149.161f)
                    curveTo(161.565f, 147.081f, 161.146f, 144.953f, 160.921f, 142.798f)
                    curveTo(160.809f, 141.721f, 160.743f, 140.631f, 160.666f, 139.544f)
                    curveTo(160.602f, 138.554f, 160.608f, 137.495f, 160.385f, 136.523f)
                    curveTo(160.354f, 136.406f, 160.21f, 136.432f, 160.17f, 136.518f)
                    // This lineTo lands exactly on the moveTo point (160.176, 136.541), so the
                    // close() after it adds a zero-length segment.
                    lineTo(160.176f, 136.541f)
                    close()
                }
                // This borderColor mark spans x about 86.2 to 107.5 and y 144.6 to 186.7. Like the
                // previous mark, it ends with a lineTo back to its start point (91.5883, 144.726).
                path(
                    fill = SolidColor(borderColor)
                ) {
                    moveTo(91.5883f, 144.726f)
                    curveTo(87.8698f, 150.857f, 86.1548f, 157.936f, 87.2745f, 165.074f)
                    curveTo(88.3059f, 171.694f, 91.8397f, 178.072f, 97.1812f, 182.179f)
                    curveTo(98.6571f, 183.319f, 100.281f, 184.117f, 101.954f, 184.914f)
                    curveTo(103.628f, 185.712f, 105.379f, 186.237f, 107.217f, 186.613f)
                    curveTo(107.392f, 186.654f, 107.473f, 186.393f, 107.295f, 186.34f)
                    curveTo(105.736f, 185.877f, 104.214f, 185.177f, 102.769f, 184.432f)
                    curveTo(102.096f, 184.083f, 101.421f, 183.723f, 100.812f, 183.282f)
                    curveTo(100.203f, 182.841f, 99.6128f, 182.282f, 98.9912f, 181.794f)
                    curveTo(96.4933f, 179.846f, 94.2869f, 177.53f, 92.5555f, 174.873f)
                    curveTo(88.9264f, 169.313f, 87.6536f, 162.544f, 88.4398f, 155.99f)
                    curveTo(88.905f, 152.09f, 89.9294f, 148.304f, 91.749f, 144.808f)
                    curveTo(91.8091f, 144.704f, 91.6454f, 144.61f, 91.5852f, 144.714f)
                    lineTo(91.5883f, 144.726f)
                    close()
                }
                // This borderColor mark spans x about 90.4 to 143.1 and y 171.4 to 184.0. Its
                // final lineTo also returns to the start point (90.691, 181.539).
                path(
                    fill = SolidColor(borderColor)
                ) {
                    moveTo(90.691f, 181.539f)
                    curveTo(92.1337f, 182.461f, 93.7582f, 182.794f, 95.4257f, 183.052f)
                    curveTo(97.0932f, 183.31f, 98.9227f, 183.562f, 100.671f, 183.698f)
                    curveTo(104.385f, 183.986f, 108.036f, 183.662f, 111.694f, 183.035f)
                    curveTo(118.897f, 181.784f, 126.093f, 180.032f, 132.891f, 177.317f)
                    curveTo(136.459f, 175.883f, 139.877f, 174.174f, 142.924f, 171.784f)
                    curveTo(143.11f, 171.634f, 142.876f, 171.37f, 142.677f, 171.473f)
                    curveTo(136.642f, 174.689f, 130.273f, 177.175f, 123.668f, 178.97f)
                    curveTo(120.31f, 179.87f, 116.92f, 180.653f, 113.514f, 181.326f)
                    curveTo(109.928f, 182.035f, 106.291f, 182.645f, 102.618f, 182.559f)
                    curveTo(100.707f, 182.518f, 98.7897f, 182.314f, 96.8982f, 182.066f)
                    curveTo(95.9318f, 181.934f, 94.9676f, 181.765f, 93.9957f, 181.66f)
                    curveTo(92.9619f, 181.56f, 91.8453f, 181.62f, 90.8856f, 181.185f)
                    curveTo(90.6419f, 181.074f, 90.441f, 181.405f, 90.6707f, 181.557f)
                    lineTo(90.691f, 181.539f)
                    close()
                }
                // This dense run of very short curves and lines stays within roughly x 154.9 to
                // 156.9 and y 137.3 to 139.7. At the intrinsic 320 dp width, it renders as a
                // borderColor dot about 2 dp across. No pathFillType is given, so the builder's
                // default fill rule decides how its many self-crossing pieces fill.
                path(fill = SolidColor(borderColor)) {
                    moveTo(155.417f, 138.043f)
                    curveTo(155.417f, 138.043f, 155.412f, 138.07f, 155.403f, 138.085f)
                    lineTo(155.448f, 137.972f)
                    curveTo(155.448f, 137.972f, 155.431f, 138.002f, 155.423f, 138.017f)
                    lineTo(155.506f, 137.906f)
                    curveTo(155.364f, 138.032f, 155.332f, 138.242f, 155.264f, 138.411f)
                    lineTo(155.323f, 138.257f)
                    curveTo(155.323f, 138.257f, 155.261f, 138.4f, 155.241f, 138.468f)
                    lineTo(155.301f, 138.313f)
                    curveTo(155.301f, 138.313f, 155.235f, 138.444f, 155.189f, 138.507f)
                    lineTo(156.371f, 138.505f)
                    curveTo(156.371f, 138.505f, 156.329f, 138.441f, 156.32f, 138.405f)
                    lineTo(156.39f, 138.575f)
                    curveTo(156.368f, 138.493f, 156.335f, 138.414f, 156.324f, 138.329f)
                    lineTo(156.351f, 138.523f)
                    curveTo(156.351f, 138.523f, 156.343f, 138.399f, 156.354f, 138.346f)
                    lineTo(156.328f, 138.529f)
                    curveTo(156.328f, 138.529f, 156.349f, 138.423f, 156.372f, 138.366f)
                    lineTo(156.304f, 138.535f)
                    curveTo(156.304f, 138.535f, 156.335f, 138.464f, 156.353f, 138.434f)
                    lineTo(155.524f, 138.77f)
                    curveTo(155.524f, 138.77f, 155.535f, 138.767f, 155.55f, 138.775f)
                    lineTo(155.381f, 138.707f)
                    curveTo(155.381f, 138.707f, 155.482f, 138.756f, 155.53f, 138.793f)
                    lineTo(155.387f, 138.681f)
                    curveTo(155.387f, 138.681f, 155.47f, 138.759f, 155.51f, 138.811f)
                    lineTo(155.392f, 138.654f)
                    curveTo(155.392f, 138.654f, 155.459f, 138.762f, 155.486f, 138.818f)
                    lineTo(155.412f, 138.636f)
                    curveTo(155.412f, 138.636f, 155.441f, 138.742f, 155.456f, 138.8f)
                    lineTo(155.43f, 138.606f)
                    curveTo(155.43f, 138.606f, 155.438f, 138.73f, 155.427f, 138.783f)
                    lineTo(155.45f, 138.588f)
                    curveTo(155.45f, 138.588f, 155.436f, 138.63f, 155.442f, 138.653f)
                    lineTo(156.38f, 138.112f)
                    curveTo(156.38f, 138.112f, 156.311f, 138.093f, 156.282f, 138.076f)
                    lineTo(156.466f, 138.152f)
                    curveTo(156.466f, 138.152f, 156.38f, 138.112f, 156.332f, 138.075f)
                    lineTo(156.49f, 138.196f)
                    curveTo(156.427f, 138.15f, 156.358f, 138.08f, 156.316f, 138.016f)
                    lineTo(156.431f, 138.162f)
                    curveTo(156.388f, 138.098f, 156.346f, 138.033f, 156.28f, 137.976f)
                    curveTo(156.229f, 137.926f, 156.166f, 137.88f, 156.107f, 137.846f)
                    lineTo(156.25f, 137.958f)
                    curveTo(156.187f, 137.912f, 156.13f, 137.84f, 156.059f, 137.808f)
                    lineTo(155.905f, 137.749f)
                    curveTo(155.822f, 137.721f, 155.733f, 137.719f, 155.651f, 137.741f)
                    curveTo(155.589f, 137.745f, 155.542f, 137.758f, 155.487f, 137.785f)
                    curveTo(155.404f, 137.807f, 155.34f, 137.85f, 155.271f, 137.919f)
                    curveTo(155.166f, 137.997f, 155.118f, 138.148f, 155.073f, 138.261f)
                    curveTo(155.022f, 138.401f, 155.025f, 138.551f, 155.062f, 138.692f)
                    curveTo(155.072f, 138.727f, 155.081f, 138.762f, 155.091f, 138.798f)
                    curveTo(155.171f, 139.003f, 155.192f, 139.035f, 155.325f, 139.201f)
                    curveTo(155.403f, 139.305f, 155.51f, 139.377f, 155.618f, 139.449f)
                    curveTo(155.647f, 139.466f, 155.677f, 139.484f, 155.707f, 139.501f)
                    curveTo(155.793f, 139.541f, 155.883f, 139.592f, 155.974f, 139.605f)
                    curveTo(156.11f, 139.644f, 156.237f, 139.648f, 156.378f, 139.611f)
                    curveTo(156.484f, 139.582f, 156.575f, 139.545f, 156.644f, 139.476f)
                    curveTo(156.729f, 139.416f, 156.798f, 139.347f, 156.838f, 139.261f)
                    curveTo(156.907f, 139.142f, 156.937f, 139.02f, 156.938f, 138.882f)
                    curveTo(156.94f, 138.843f, 156.94f, 138.793f, 156.942f, 138.755f)
                    curveTo(156.94f, 138.654f, 156.924f, 138.546f, 156.895f, 138.44f)
                    curveTo(156.857f, 138.299f, 156.805f, 138.15f, 156.72f, 138.021f)
                    curveTo(156.526f, 137.721f, 156.251f, 137.492f, 155.907f, 137.383f)
                    lineTo(155.724f, 137.357f)
                    curveTo(155.621f, 137.347f, 155.527f, 137.372f, 155.439f, 137.421f)
                    curveTo(155.38f, 137.436f, 155.313f, 137.467f, 155.276f, 137.515f)
                    curveTo(155.2f, 137.56f, 155.133f, 137.641f, 155.09f, 137.715f)
                    curveTo(155.05f, 137.802f, 155.011f, 137.888f, 154.971f, 137.974f)
                    curveTo(154.953f, 138.004f, 154.951f, 138.042f, 154.937f, 138.084f)
                    curveTo(154.91f, 138.217f, 154.894f, 138.347f, 154.906f, 138.482f)
                    curveTo(154.919f, 138.579f, 154.921f, 138.68f, 154.946f, 138.774f)
                    curveTo(154.971f, 138.867f, 155.008f, 138.958f, 155.057f, 139.046f)
                    curveTo(155.105f, 139.134f, 155.162f, 139.206f, 155.217f, 139.267f)
                    curveTo(155.238f, 139.299f, 155.271f, 139.328f, 155.3f, 139.346f)
                    curveTo(155.384f, 139.424f, 155.489f, 139.484f, 155.598f, 139.517f)
                    curveTo(155.72f, 139.548f, 155.835f, 139.555f, 155.952f, 139.523f)
                    curveTo(156.187f, 139.46f, 156.364f, 139.275f, 156.439f, 139.04f)
                    curveTo(156.45f, 138.987f, 156.461f, 138.934f, 156.472f, 138.881f)
                    curveTo(156.482f, 138.777f, 156.504f, 138.671f, 156.499f, 138.559f)
                    curveTo(156.494f, 138.447f, 156.481f, 138.35f, 156.453f, 138.244f)
                    curveTo(156.434f, 138.174f, 156.403f, 138.106f, 156.376f, 138.051f)
                    curveTo(156.36f, 137.992f, 156.324f, 137.951f, 156.276f, 137.914f)
                    curveTo(156.243f, 137.885f, 156.192f, 137.835f, 156.151f, 137.821f)
                    lineTo(156.261f, 137.905f)
                    curveTo(156.261f, 137.905f, 156.225f, 137.864f, 156.195f, 137.847f)
                    curveTo(156.075f, 137.728f, 155.901f, 137.687f, 155.736f, 137.731f)
                    curveTo(155.654f, 137.753f, 155.578f, 137.799f, 155.517f, 137.853f)
                    curveTo(155.456f, 137.907f, 155.413f, 137.981f, 155.397f, 138.061f)
                    lineTo(155.417f, 138.043f)
                    close()
                }
                // This is one of the two cyanColor shapes, spanning x about 67.2 to 141.6 and y
                // 61.3 to 103.6. Two lightColor patches and four whiteColor strips are added after
                // it, so they paint over it where they overlap. A stroke path with the same
                // coordinates comes after them.
                path(
                    fill = SolidColor(cyanColor)
                ) {
                    moveTo(140.941f, 66.3096f)
                    curveTo(140.377f, 67.4927f, 138.605f, 67.6404f, 138.419f, 67.6524f)
                    curveTo(138.78f, 69.9847f, 139.07f, 72.5247f, 139.225f, 75.2644f)
                    curveTo(139.32f, 77.0262f, 139.357f, 78.7153f, 139.343f, 80.3049f)
                    curveTo(139.347f, 81.449f, 139.185f, 83.7577f, 137.621f, 85.7626f)
                    curveTo(136.798f, 86.8262f, 135.917f, 87.3895f, 134.671f, 88.1389f)
                    curveTo(131.784f, 89.9066f, 129.125f, 90.6443f, 127.874f, 90.9543f)
                    curveTo(124.244f, 91.8263f, 121.93f, 92.396f, 119.334f, 91.443f)
                    curveTo(116.518f, 90.4229f, 114.689f, 88.1064f, 113.927f, 87.1402f)
                    curveTo(110.444f, 82.7373f, 110.144f, 82.2764f, 110.144f, 82.2764f)
                    curveTo(109.955f, 81.8992f, 109.408f, 80.9382f, 108.362f, 80.6521f)
                    curveTo(107.791f, 80.4907f, 107.151f, 80.6872f, 105.913f, 81.0943f)
                    curveTo(104.465f, 81.5581f, 103.749f, 81.8001f, 103.307f, 82.359f)
                    curveTo(102.715f, 83.1091f, 102.696f, 84.0707f, 102.766f, 84.7065f)
                    curveTo(102.766f, 84.7065f, 102.778f, 85.2695f, 102.401f, 90.8579f)
                    curveTo(102.315f, 92.089f, 102.108f, 95.0266f, 100.383f, 97.4648f)
                    curveTo(98.784f, 99.718f, 96.5454f, 100.57f, 93.053f, 101.908f)
                    curveTo(91.8515f, 102.356f, 89.2363f, 103.258f, 85.8599f, 103.433f)
                    curveTo(84.4223f, 103.516f, 83.3762f, 103.557f, 82.0805f, 103.137f)
                    curveTo(79.6466f, 102.367f, 78.2067f, 100.563f, 77.5627f, 99.615f)
                    curveTo(76.6441f, 98.3005f, 75.7153f, 96.9007f, 74.8083f, 95.3944f)
                    curveTo(73.3889f, 93.0563f, 72.1888f, 90.7853f, 71.1683f, 88.6675f)
                    curveTo(71.0165f, 88.7585f, 69.4655f, 89.6397f, 68.334f, 88.9865f)
                    curveTo(67.0355f, 88.2269f, 67.1926f, 85.9949f, 67.7423f, 84.6646f)
                    curveTo(68.5528f, 82.7107f, 70.5112f, 82.0349f, 70.8721f, 81.9256f)
                    curveTo(75.1705f, 80.1194f, 79.859f, 78.3597f, 84.9157f, 76.7531f)
                    curveTo(87.4441f, 75.9497f, 89.9091f, 75.2389f, 92.3045f, 74.5971f)
                    curveTo(93.8954f, 74.3344f, 95.0844f, 74.5444f, 95.9211f, 74.8488f)
                    curveTo(97.4369f, 75.3865f, 97.5481f, 76.0363f, 98.9541f, 76.3518f)
                    curveTo(99.9692f, 76.5706f, 100.869f, 76.4051f, 102.638f, 76.0568f)
                    curveTo(103.301f, 75.854f, 104.216f, 75.5585f, 105.288f, 75.0952f)
                    curveTo(106.983f, 74.3767f, 107.817f, 74.0147f, 108.541f, 73.2417f)
                    curveTo(109.517f, 72.1873f, 109.254f, 71.5784f, 110.19f, 70.2828f)
                    curveTo(110.715f, 69.5634f, 111.57f, 68.7174f, 113.039f, 68.0469f)
                    curveTo(115.373f, 67.2203f, 117.824f, 66.4124f, 120.35f, 65.6474f)
                    curveTo(125.426f, 64.1113f, 130.286f, 62.8972f, 134.852f, 61.9504f)
                    curveTo(135.216f, 61.8529f, 137.203f, 61.2828f, 138.974f, 62.4443f)
                    curveTo(140.194f, 63.2377f, 141.594f, 64.9893f, 140.939f, 66.3479f)
                    // The preceding curve ends 0.04 units from the start (y 66.3479 against
                    // 66.3096). This lineTo closes that gap before close().
                    lineTo(140.941f, 66.3096f)
                    close()
                }
                // This lightColor patch spans x about 75.2 to 98.6 and y 77.7 to 99.2. It is added
                // after the cyan fill, so where the two overlap, this patch is visible. Its edge
                // is outlined again by a matching stroke path further down.
                path(
                    fill = SolidColor(lightColor)
                ) {
                    moveTo(76.1997f, 86.1237f)
                    curveTo(75.2232f, 88.7263f, 77.4642f, 91.8762f, 78.902f, 93.9074f)
                    curveTo(80.077f, 95.5684f, 81.0826f, 96.9728f, 83.0116f, 97.8781f)
                    curveTo(85.9035f, 99.2301f, 88.7506f, 98.4421f, 90.3561f, 97.9993f)
                    curveTo(92.0791f, 97.525f, 95.1258f, 96.6835f, 96.9454f, 93.8928f)
                    curveTo(98.5611f, 91.421f, 98.3354f, 88.7002f, 98.0596f, 85.2754f)
                    curveTo(97.8728f, 82.9342f, 97.7735f, 81.7652f, 97.1595f, 81.0236f)
                    curveTo(94.4351f, 77.7137f, 86.2104f, 80.8362f, 81.5485f, 82.6013f)
                    curveTo(77.3438f, 84.1937f, 76.5385f, 85.2275f, 76.1997f, 86.1237f)
                    close()
                }
                // A second lightColor patch spans x about 113.2 to 135.9 and y 67.6 to 87.8. Its
                // last curve stops at (133.643, 68.6176), and the lineTo steps back to the moveTo
                // point.
                path(
                    fill = SolidColor(lightColor)
                ) {
                    moveTo(133.634f, 68.6325f)
                    curveTo(135.885f, 70.2695f, 135.75f, 74.1318f, 135.671f, 76.6072f)
                    curveTo(135.599f, 78.6401f, 135.545f, 80.366f, 134.431f, 82.1747f)
                    curveTo(132.758f, 84.901f, 129.943f, 85.8065f, 128.368f, 86.3166f)
                    curveTo(126.678f, 86.8699f, 123.655f, 87.8437f, 120.607f, 86.5209f)
                    curveTo(117.901f, 85.3456f, 116.581f, 82.9556f, 114.932f, 79.9491f)
                    curveTo(113.803f, 77.898f, 113.238f, 76.8666f, 113.334f, 75.9096f)
                    curveTo(113.79f, 71.6468f, 122.359f, 69.7157f, 127.238f, 68.6221f)
                    curveTo(131.63f, 67.6341f, 132.864f, 68.0586f, 133.643f, 68.6176f)
                    lineTo(133.634f, 68.6325f)
                    close()
                }
                // This is the first of four whiteColor strips. Each is a thin closed shape whose
                // curve control points lie on, or very near, the line between the curve's ends, so
                // the edges draw as straight lines. The first step here moves 1.102 in x and
                // −0.396 in y per control point, which is exactly straight. The strip runs from
                // (82.44, 82.51) down to about (82.18, 97.40), roughly 3 units wide and 15 tall.
                path(
                    fill = SolidColor(whiteColor)
                ) {
                    moveTo(82.4439f, 82.5125f)
                    curveTo(83.546f, 82.1165f, 84.6481f, 81.7205f, 85.7501f, 81.3245f)
                    curveTo(84.5545f, 86.679f, 83.3707f, 92.0304f, 82.1782f, 97.3966f)
                    curveTo(81.3511f, 96.6114f, 80.5092f, 95.8176f, 79.6821f, 95.0324f)
                    curveTo(80.6027f, 90.8591f, 81.5233f, 86.6858f, 82.4439f, 82.5125f)
                    close()
                }
                // The second strip is about 1.9 units wide (87.043 to 88.958 at its top) and runs
                // down to (84.41, 98.11). Its last lineTo returns to the start point.
                path(
                    fill = SolidColor(whiteColor)
                ) {
                    moveTo(87.043f, 80.7011f)
                    curveTo(87.6842f, 80.6048f, 88.3137f, 80.5117f, 88.958f, 80.4271f)
                    curveTo(87.4412f, 86.3208f, 85.9245f, 92.2144f, 84.4077f, 98.108f)
                    curveTo(84.0097f, 97.9378f, 83.5968f, 97.759f, 83.1988f, 97.5887f)
                    curveTo(84.4841f, 91.9585f, 85.7694f, 86.3283f, 87.0579f, 80.7098f)
                    lineTo(87.043f, 80.7011f)
                    close()
                }
                // The third strip spans x 117.1 to 120.7 and y 70.5 to 85.2, in the area of the
                // right lightColor patch.
                path(
                    fill = SolidColor(whiteColor)
                ) {
                    moveTo(118.743f, 71.4893f)
                    curveTo(118.199f, 75.4233f, 117.663f, 79.3424f, 117.119f, 83.2764f)
                    curveTo(117.569f, 83.9235f, 118.02f, 84.5705f, 118.47f, 85.2176f)
                    curveTo(119.222f, 80.3217f, 119.989f, 75.4344f, 120.741f, 70.5386f)
                    curveTo(120.071f, 70.8565f, 119.413f, 71.1713f, 118.743f, 71.4893f)
                    close()
                }
                // The fourth strip spans x 119.7 to 125.2 and y 69.4 to 87.3 and is closed by a
                // lineTo back to its start.
                path(
                    fill = SolidColor(whiteColor)
                ) {
                    moveTo(122.048f, 70.1517f)
                    curveTo(121.274f, 75.4814f, 120.502f, 80.8228f, 119.716f, 86.1557f)
                    curveTo(120.634f, 86.5266f, 121.548f, 86.8857f, 122.466f, 87.2565f)
                    curveTo(123.374f, 81.2994f, 124.291f, 75.3274f, 125.199f, 69.3703f)
                    curveTo(124.148f, 69.6268f, 123.099f, 69.8951f, 122.036f, 70.1548f)
                    lineTo(122.048f, 70.1517f)
                    close()
                }
                // This stroke-only path repeats the cyanColor outline. It must come after the
                // lightColor patches and white strips; placed before them, those fills would cover
                // the parts of the 1.6-unit line that cross them. Any change to the cyan fill's
                // coordinates has to be made here too, or the fill and its outline will no longer
                // line up.
                path(
                    stroke = SolidColor(borderColor),
                    strokeLineWidth = 1.6f,
                    strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = StrokeJoin.Round
                ) {
                    moveTo(140.941f, 66.3096f)
                    curveTo(140.377f, 67.4927f, 138.605f, 67.6404f, 138.419f, 67.6524f)
                    curveTo(138.78f, 69.9847f, 139.07f, 72.5247f, 139.225f, 75.2644f)
                    curveTo(139.32f, 77.0262f, 139.357f, 78.7153f, 139.343f, 80.3049f)
                    curveTo(139.347f, 81.449f, 139.185f, 83.7577f, 137.621f, 85.7626f)
                    curveTo(136.798f, 86.8262f, 135.917f, 87.3895f, 134.671f, 88.1389f)
                    curveTo(131.784f, 89.9066f, 129.125f, 90.6443f, 127.874f, 90.9543f)
                    curveTo(124.244f, 91.8263f, 121.93f, 92.396f, 119.334f, 91.443f)
                    curveTo(116.518f, 90.4229f, 114.689f, 88.1064f, 113.927f, 87.1402f)
                    curveTo(110.444f, 82.7373f, 110.144f, 82.2764f, 110.144f, 82.2764f)
                    curveTo(109.955f, 81.8992f, 109.408f, 80.9382f, 108.362f, 80.6521f)
                    curveTo(107.791f, 80.4907f, 107.151f, 80.6872f, 105.913f, 81.0943f)
                    curveTo(104.465f, 81.5581f, 103.749f, 81.8001f, 103.307f, 82.359f)
                    curveTo(102.715f, 83.1091f, 102.696f, 84.0707f, 102.766f, 84.7065f)
                    curveTo(102.766f, 84.7065f, 102.778f, 85.2695f, 102.401f, 90.8579f)
                    curveTo(102.315f, 92.089f, 102.108f, 95.0266f, 100.383f, 97.4648f)
                    curveTo(98.784f, 99.718f, 96.5454f, 100.57f, 93.053f, 101.908f)
                    curveTo(91.8515f, 102.356f, 89.2363f, 103.258f, 85.8599f, 103.433f)
                    curveTo(84.4223f, 103.516f, 83.3762f, 103.557f, 82.0805f, 103.137f)
                    curveTo(79.6466f, 102.367f, 78.2067f, 100.563f, 77.5627f, 99.615f)
                    curveTo(76.6441f, 98.3005f, 75.7153f, 96.9007f, 74.8083f, 95.3944f)
                    curveTo(73.3889f, 93.0563f, 72.1888f, 90.7853f, 71.1683f, 88.6675f)
                    curveTo(71.0165f, 88.7585f, 69.4655f, 89.6397f, 68.334f, 88.9865f)
                    curveTo(67.0355f, 88.2269f, 67.1926f, 85.9949f, 67.7423f, 84.6646f)
                    curveTo(68.5528f, 82.7107f, 70.5112f, 82.0349f, 70.8721f, 81.9256f)
                    curveTo(75.1705f, 80.1194f, 79.859f, 78.3597f, 84.9157f, 76.7531f)
                    curveTo(87.4441f, 75.9497f, 89.9091f, 75.2389f, 92.3045f, 74.5971f)
                    curveTo(93.8954f, 74.3344f, 95.0844f, 74.5444f, 95.9211f, 74.8488f)
                    curveTo(97.4369f, 75.3865f, 97.5481f, 76.0363f, 98.9541f, 76.3518f)
                    curveTo(99.9692f, 76.5706f, 100.869f, 76.4051f, 102.638f, 76.0569f)
                    curveTo(103.301f, 75.854f, 104.216f, 75.5585f, 105.288f, 75.0952f)
                    curveTo(106.983f, 74.3767f, 107.817f, 74.0147f, 108.541f, 73.2417f)
                    curveTo(109.517f, 72.1873f, 109.254f, 71.5784f, 110.19f, 70.2828f)
                    curveTo(110.715f, 69.5634f, 111.57f, 68.7174f, 113.039f, 68.0469f)
                    curveTo(115.373f, 67.2203f, 117.824f, 66.4124f, 120.35f, 65.6474f)
                    curveTo(125.426f, 64.1113f, 130.286f, 62.8972f, 134.852f, 61.9504f)
                    curveTo(135.216f, 61.8529f, 137.203f, 61.2828f, 138.974f, 62.4443f)
                    curveTo(140.194f, 63.2377f, 141.594f, 64.9893f, 140.939f, 66.3479f)
                    lineTo(140.941f, 66.3096f)
                    close()
                }
                // This is the outline of the left lightColor patch, with the same coordinates as
                // that fill. It is added after the white strips, so the line is painted above
                // them.
                path(
                    stroke = SolidColor(borderColor),
                    strokeLineWidth = 1.6f,
                    strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = StrokeJoin.Round
                ) {
                    moveTo(76.1997f, 86.1237f)
                    curveTo(75.2232f, 88.7263f, 77.4642f, 91.8762f, 78.902f, 93.9074f)
                    curveTo(80.077f, 95.5684f, 81.0826f, 96.9728f, 83.0116f, 97.8781f)
                    curveTo(85.9035f, 99.2301f, 88.7506f, 98.4421f, 90.3561f, 97.9993f)
                    curveTo(92.0791f, 97.525f, 95.1258f, 96.6835f, 96.9454f, 93.8928f)
                    curveTo(98.5611f, 91.421f, 98.3354f, 88.7002f, 98.0596f, 85.2754f)
                    curveTo(97.8728f, 82.9342f, 97.7735f, 81.7652f, 97.1595f, 81.0236f)
                    curveTo(94.4351f, 77.7137f, 86.2104f, 80.8362f, 81.5485f, 82.6013f)
                    curveTo(77.3438f, 84.1937f, 76.5385f, 85.2275f, 76.1997f, 86.1237f)
                    close()
                }
                // This is the outline of the right lightColor patch, repeating its coordinates,
                // including the final lineTo back to (133.634, 68.6325).
                path(
                    stroke = SolidColor(borderColor),
                    strokeLineWidth = 1.6f,
                    strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = StrokeJoin.Round
                ) {
                    moveTo(133.634f, 68.6325f)
                    curveTo(135.885f, 70.2695f, 135.75f, 74.1318f, 135.671f, 76.6072f)
                    curveTo(135.599f, 78.6401f, 135.545f, 80.366f, 134.431f, 82.1747f)
                    curveTo(132.758f, 84.901f, 129.943f, 85.8065f, 128.368f, 86.3166f)
                    curveTo(126.678f, 86.8699f, 123.655f, 87.8437f, 120.607f, 86.5209f)
                    curveTo(117.901f, 85.3456f, 116.581f, 82.9556f, 114.932f, 79.9491f)
                    curveTo(113.803f, 77.898f, 113.238f, 76.8666f, 113.334f, 75.9096f)
                    curveTo(113.79f, 71.6468f, 122.359f, 69.7157f, 127.238f, 68.6221f)
                    curveTo(131.63f, 67.6341f, 132.864f, 68.0586f, 133.643f, 68.6176f)
                    lineTo(133.634f, 68.6325f)
                    close()
                }
                // This tiny closed loop near (70.4, 86) is about 1.85 units wide and 1.3 tall,
                // with a 1.6-unit stroke and no fill. The stroke reaches 0.8 units inward from
                // each edge, which is more than half of the 1.3 height, so the line covers the
                // loop's inside entirely.
                path(
                    stroke = SolidColor(borderColor),
                    strokeLineWidth = 1.6f,
                    strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = StrokeJoin.Round
                ) {
                    moveTo(69.6226f, 86.376f)
                    curveTo(69.5261f, 86.2508f, 69.8138f, 85.8213f, 70.1729f, 85.6118f)
                    curveTo(70.655f, 85.3442f, 71.2729f, 85.4429f, 71.3053f, 85.6105f)
                    curveTo(71.3776f, 85.8805f, 69.7975f, 86.606f, 69.6226f, 86.376f)
                    close()
                }
                // This is the same kind of tiny stroked loop, near (137.3, 65.3). At about 1.9 by
                // 1.1 units, the 0.8-unit half-width of the stroke again fills its whole inside.
                path(
                    stroke = SolidColor(borderColor),
                    strokeLineWidth = 1.6f,
                    strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = StrokeJoin.Round
                ) {
                    moveTo(136.475f, 65.518f)
                    curveTo(136.402f, 65.3866f, 136.752f, 65.0032f, 137.157f, 64.8696f)
                    curveTo(137.676f, 64.6928f, 138.261f, 64.9012f, 138.266f, 65.0633f)
                    curveTo(138.28f, 65.3491f, 136.606f, 65.7724f, 136.475f, 65.518f)
                    close()
                }
                // This whiteColor shape spans x about 90.1 to 110.2 and y 150.5 to 175.2. It falls
                // within the bounds of the first stroked lightColor shape and is painted above it.
                path(
                    fill = SolidColor(whiteColor)
                ) {
                    moveTo(92.758f, 169.698f)
                    curveTo(90.0761f, 163.118f, 95.3997f, 156.055f, 95.6494f, 155.733f)
                    curveTo(97.0427f, 153.945f, 100.047f, 150.071f, 103.526f, 150.546f)
                    curveTo(107.682f, 151.118f, 110.187f, 157.561f, 110.009f, 162.417f)
                    curveTo(109.977f, 163.239f, 109.655f, 169.537f, 104.621f, 172.589f)
                    curveTo(102.447f, 173.91f, 98.4279f, 175.207f, 95.448f, 173.29f)
                    curveTo(93.8131f, 172.235f, 93.1365f, 170.64f, 92.758f, 169.698f)
                    close()
                }
                // This small whiteColor shape has four curves meeting at left (105.765, 174.965),
                // top (109.655, 171.075), right (113.449, 175.464) and bottom (109.655, 179.056)
                // points. That gives a rounded shape about 7.7 by 8 units centred near (109.6,
                // 175.1).
                path(
                    fill = SolidColor(whiteColor)
                ) {
                    moveTo(105.765f, 174.965f)
                    curveTo(105.814f, 172.887f, 107.553f, 171.051f, 109.655f, 171.075f)
                    curveTo(111.927f, 171.099f, 113.658f, 173.29f, 113.449f, 175.464f)
                    curveTo(113.272f, 177.349f, 111.661f, 179.032f, 109.655f, 179.056f)
                    curveTo(107.481f, 179.08f, 105.709f, 177.123f, 105.765f, 174.965f)
                    close()
                }
                // This second lightColor shape carries its own 1.6-unit borderColor stroke in the
                // same path, so no separate outline path follows it. Its endpoints span x 179.1 to
                // 217.4 and y 120.8 to 147.4.
                path(
                    fill = SolidColor(lightColor),
                    stroke = SolidColor(borderColor),
                    strokeLineWidth = 1.6f,
                    strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = StrokeJoin.Round
                ) {
                    moveTo(196.887f, 120.75f)
                    curveTo(199.289f, 121.541f, 199.129f, 123.416f, 201.297f, 124.119f)
                    curveTo(204.055f, 125.01f, 205.833f, 122.487f, 208.974f, 123.309f)
                    curveTo(209.294f, 123.389f, 210.64f, 123.768f, 212.394f, 125.666f)
                    curveTo(214.555f, 127.999f, 221.344f, 136.943f, 217.427f, 143.479f)
                    curveTo(213.356f, 150.261f, 201.035f, 148.963f, 195.291f, 147.436f)
                    curveTo(194.056f, 147.105f, 179.129f, 142.96f, 179.121f, 133.978f)
                    curveTo(179.112f, 126.754f, 188.747f, 122.274f, 191.747f, 121.222f)
                    curveTo(193.062f, 120.762f, 194.937f, 120.121f, 196.872f, 120.765f)
                    // The previous curve ends at (196.872, 120.765), about 0.02 units from the
                    // start. This lineTo joins the two before close().
                    lineTo(196.887f, 120.75f)
                    close()
                }
                // This borderColor mark spans about x 213.5 to 216.1 and y 137.7 to 147.1, near
                // the right side of the shape above.
                path(fill = SolidColor(borderColor)) {
                    moveTo(215.989f, 137.732f)
                    curveTo(214.701f, 138.717f, 214.109f, 140.542f, 213.783f, 142.013f)
                    curveTo(213.611f, 142.801f, 213.513f, 143.617f, 213.514f, 144.418f)
                    curveTo(213.514f, 144.819f, 213.577f, 145.216f, 213.638f, 145.622f)
                    curveTo(213.694f, 146.046f, 213.73f, 146.466f, 213.898f, 146.86f)
                    curveTo(214.006f, 147.102f, 214.376f, 147.078f, 214.393f, 146.799f)
                    curveTo(214.413f, 146.404f, 214.337f, 146.013f, 214.327f, 145.61f)
                    curveTo(214.317f, 145.207f, 214.356f, 144.816f, 214.365f, 144.418f)
                    curveTo(214.386f, 143.651f, 214.475f, 142.901f, 214.627f, 142.148f)
                    curveTo(214.779f, 141.395f, 215.006f, 140.709f, 215.24f, 139.996f)
                    curveTo(215.474f, 139.283f, 215.874f, 138.534f, 216.049f, 137.777f)
                    curveTo(216.059f, 137.74f, 216.013f, 137.719f, 215.986f, 137.741f)
                    lineTo(215.989f, 137.732f)
                    close()
                }
                // This borderColor mark spans about x 180.5 to 187.1 and y 126.2 to 144.0, near
                // the left side of the same shape. Its last lineTo lands back on its start point.
                path(
                    fill = SolidColor(borderColor)
                ) {
                    moveTo(183.475f, 126.308f)
                    curveTo(181.313f, 129.232f, 180.514f, 132.91f, 181.404f, 136.389f)
                    curveTo(182.142f, 139.301f, 184.081f, 142.341f, 186.819f, 143.959f)
                    curveTo(186.951f, 144.042f, 187.11f, 143.847f, 186.993f, 143.749f)
                    curveTo(185.77f, 142.757f, 184.619f, 141.763f, 183.715f, 140.489f)
                    curveTo(182.811f, 139.216f, 182.183f, 137.846f, 181.813f, 136.375f)
                    curveTo(180.968f, 132.995f, 181.652f, 129.317f, 183.573f, 126.362f)
                    curveTo(183.613f, 126.294f, 183.515f, 126.24f, 183.465f, 126.305f)
                    lineTo(183.475f, 126.308f)
                    close()
                }
                // This whiteColor patch spans about x 181.5 to 207.0 and y 121.5 to 142.8. It is
                // added after the two borderColor marks, so anywhere it overlaps them, the white
                // covers them.
                path(
                    fill = SolidColor(whiteColor)
                ) {
                    moveTo(193.853f, 121.703f)
                    curveTo(194.211f, 121.686f, 197.481f, 121.543f, 198.004f, 122.809f)
                    curveTo(198.398f, 123.758f, 196.865f, 124.583f, 197.199f, 125.635f)
                    curveTo(197.554f, 126.721f, 199.476f, 126.463f, 201.895f, 127.669f)
                    curveTo(202.542f, 127.989f, 204.713f, 129.152f, 205.985f, 131.359f)
                    curveTo(206.217f, 131.749f, 208.058f, 135.057f, 206.559f, 137.914f)
                    curveTo(205.047f, 140.816f, 201.103f, 141.356f, 198.259f, 141.753f)
                    curveTo(196.183f, 142.041f, 190.399f, 142.84f, 185.86f, 139.233f)
                    curveTo(184.816f, 138.412f, 182.071f, 136.274f, 181.783f, 132.762f)
                    curveTo(181.517f, 129.538f, 183.487f, 127.142f, 184.023f, 126.535f)
                    curveTo(184.925f, 125.521f, 185.82f, 125.004f, 187.595f, 123.986f)
                    curveTo(189.594f, 122.838f, 191.407f, 121.829f, 193.843f, 121.701f)
                    lineTo(193.853f, 121.703f)
                    close()
                }
                // This small whiteColor shape is about 4.3 by 4.3 units and sits near (208.1,
                // 127.2), within the bounds of the stroked lightColor shape.
                path(
                    fill = SolidColor(whiteColor)
                ) {
                    moveTo(208.733f, 125.358f)
                    curveTo(207.714f, 125.072f, 206.679f, 125.641f, 206.323f, 126.382f)
                    curveTo(205.736f, 127.602f, 206.973f, 129.351f, 208.278f, 129.328f)
                    curveTo(209.154f, 129.314f, 210.02f, 128.497f, 210.14f, 127.53f)
                    curveTo(210.243f, 126.657f, 209.743f, 125.642f, 208.733f, 125.358f)
                    close()
                }
                // Like the earlier circle, this shape's endpoints pair up around one centre:
                // (211.993, 117.792) with (204.309, 89.3201), and (223.279, 99.9404) with
                // (193.022, 107.171), both average to (208.15, 103.56). The distances from that
                // centre differ, about 14.7 and 15.6 units, so the outline is a slightly oval disc
                // rather than a true circle.
                path(
                    fill = SolidColor(lightColor)
                ) {
                    moveTo(211.993f, 117.792f)
                    curveTo(220.348f, 115.795f, 225.401f, 107.803f, 223.279f, 99.9404f)
                    curveTo(221.157f, 92.0783f, 212.664f, 87.3234f, 204.309f, 89.3201f)
                    curveTo(195.953f, 91.3169f, 190.9f, 99.3091f, 193.022f, 107.171f)
                    curveTo(195.144f, 115.033f, 203.638f, 119.788f, 211.993f, 117.792f)
                    close()
                }
                // This is the larger of the two greyColor shapes, spanning about x 187.7 to 225.9
                // and y 86.7 to 120.1. It is added after the lightColor oval, so it paints over
                // the oval wherever they overlap. An open stroke path further down follows the
                // same points, except for one shortcut near its lower right.
                path(fill = SolidColor(greyColor)) {
                    moveTo(195.207f, 98.1632f)
                    curveTo(195.972f, 98.2486f, 196.747f, 98.3364f, 197.515f, 98.4126f)
                    curveTo(197.592f, 98.4322f, 198.062f, 98.5312f, 198.515f, 98.2545f)
                    curveTo(198.882f, 98.0244f, 199.0f, 97.6828f, 199.026f, 97.5917f)
                    curveTo(199.172f, 96.788f, 199.506f, 95.6507f, 200.307f, 94.514f)
                    curveTo(200.567f, 94.1494f, 200.833f, 93.8354f, 201.098f, 93.5602f)
                    lineTo(200.027f, 97.1015f)
                    curveTo(200.004f, 97.1835f, 199.999f, 97.3094f, 199.992f, 97.4444f)
                    curveTo(199.992f, 97.552f, 199.996f, 98.0512f, 200.268f, 98.4814f)
                    curveTo(200.332f, 98.5854f, 200.55f, 98.914f, 201.365f, 99.2956f)
                    curveTo(202.171f, 99.6747f, 202.868f, 99.7819f, 202.909f, 99.7825f)
                    curveTo(204.023f, 99.9559f, 207.062f, 100.663f, 211.403f, 101.719f)
                    curveTo(211.665f, 101.785f, 212.067f, 101.867f, 212.524f, 101.796f)
                    curveTo(212.873f, 101.738f, 213.635f, 101.539f, 214.608f, 100.201f)
                    curveTo(215.733f, 98.6575f, 216.158f, 96.947f, 216.319f, 95.7268f)
                    curveTo(216.205f, 96.8905f, 216.035f, 97.8151f, 215.895f, 98.454f)
                    curveTo(215.77f, 99.0382f, 215.621f, 99.6357f, 215.735f, 100.437f)
                    curveTo(215.848f, 101.208f, 216.127f, 101.542f, 216.27f, 101.695f)
                    curveTo(216.382f, 101.812f, 216.932f, 102.361f, 217.477f, 102.234f)
                    curveTo(217.878f, 102.14f, 218.09f, 101.724f, 218.247f, 101.353f)
                    curveTo(218.529f, 100.692f, 218.939f, 99.544f, 219.155f, 97.8004f)
                    curveTo(218.842f, 99.9203f, 219.148f, 101.326f, 219.395f, 102.102f)
                    curveTo(219.521f, 102.495f, 219.671f, 102.846f, 219.954f, 102.908f)
                    curveTo(220.628f, 103.058f, 221.543f, 101.451f, 221.756f, 101.065f)
                    curveTo(220.274f, 105.871f, 218.784f, 110.665f, 217.301f, 115.47f)
                    curveTo(215.982f, 116.164f, 214.663f, 116.857f, 213.344f, 117.551f)
                    curveTo(213.361f, 117.673f, 213.482f, 118.416f, 214.137f, 118.777f)
                    curveTo(214.855f, 119.173f, 215.962f, 118.934f, 216.624f, 118.104f)
                    curveTo(216.515f, 118.487f, 216.394f, 118.877f, 216.275f, 119.257f)
                    curveTo(217.148f, 119.399f, 218.012f, 119.539f, 218.886f, 119.681f)
                    curveTo(219.193f, 118.713f, 219.49f, 117.742f, 219.799f, 116.765f)
                    curveTo(219.679f, 117.77f, 219.549f, 118.773f, 219.429f, 119.779f)
                    curveTo(219.722f, 119.882f, 220.457f, 120.107f, 221.313f, 119.873f)
                    curveTo(221.55f, 119.806f, 222.013f, 119.678f, 222.419f, 119.272f)
                    curveTo(222.852f, 118.844f, 222.978f, 118.367f, 223.015f, 118.162f)
                    curveTo(223.836f, 115.681f, 224.281f, 113.536f, 224.535f, 111.949f)
                    curveTo(224.86f, 109.969f, 225.426f, 106.339f, 224.842f, 101.716f)
                    curveTo(224.601f, 99.8283f, 224.239f, 98.2907f, 223.956f, 97.2421f)
                    curveTo(225.103f, 97.2282f, 225.713f, 97.0891f, 225.789f, 96.8247f)
                    curveTo(225.9f, 96.4326f, 224.842f, 95.7747f, 222.646f, 94.8401f)
                    curveTo(223.478f, 93.2322f, 223.791f, 91.9526f, 223.377f, 91.6919f)
                    curveTo(222.85f, 91.3538f, 221.247f, 92.787f, 221.067f, 92.9467f)
                    curveTo(220.429f, 92.268f, 219.506f, 91.3902f, 218.261f, 90.5096f)
                    curveTo(217.076f, 89.6734f, 213.843f, 87.4607f, 209.013f, 87.0637f)
                    curveTo(208.099f, 86.9897f, 203.868f, 86.7144f, 199.307f, 88.9456f)
                    curveTo(198.148f, 89.5134f, 195.128f, 91.0387f, 192.9f, 94.2685f)
                    curveTo(192.085f, 95.4508f, 191.718f, 96.3746f, 191.054f, 98.015f)
                    curveTo(190.16f, 100.242f, 189.706f, 102.092f, 188.248f, 109.728f)
                    curveTo(188.01f, 110.968f, 187.818f, 112.004f, 187.674f, 112.73f)
                    curveTo(187.835f, 112.966f, 188.199f, 113.439f, 188.845f, 113.758f)
                    curveTo(189.236f, 113.955f, 189.612f, 114.02f, 189.862f, 114.054f)
                    curveTo(190.209f, 113.311f, 190.555f, 112.567f, 190.902f, 111.824f)
                    curveTo(190.864f, 112.723f, 190.826f, 113.623f, 190.788f, 114.522f)
                    curveTo(195.335f, 115.258f, 197.118f, 115.815f, 197.717f, 116.23f)
                    curveTo(197.813f, 116.293f, 198.224f, 116.602f, 198.617f, 116.496f)
                    curveTo(198.964f, 116.407f, 199.173f, 116.04f, 199.288f, 115.707f)
                    curveTo(198.221f, 115.116f, 196.234f, 113.813f, 194.78f, 111.444f)
                    curveTo(193.901f, 110.01f, 193.516f, 108.662f, 193.321f, 107.704f)
                    curveTo(193.866f, 104.881f, 194.413f, 102.048f, 194.967f, 99.2264f)
                    // The last curve ends at (195.176, 98.1649). The lineTo steps 0.03 units back
                    // to the start (195.207, 98.1632).
                    curveTo(195.037f, 98.8726f, 195.106f, 98.5187f, 195.176f, 98.1649f)
                    lineTo(195.207f, 98.1632f)
                    close()
                }
                // This second greyColor path is a single cubic from (195.208, 98.1621) to
                // (192.648, 111.383), with a lineTo back to the start. Its control points lie
                // within about 0.003 units of the straight line between its ends. The same curve
                // is stroked by an open path further below.
                path(fill = SolidColor(greyColor)) {
                    moveTo(195.208f, 98.1621f)
                    curveTo(194.358f, 102.57f, 193.498f, 106.976f, 192.648f, 111.383f)
                    lineTo(195.208f, 98.1621f)
                    close()
                }
                // This stroke traces the larger grey shape's edge but starts at (194.493,
                // 98.0803), about 0.7 units left of the fill's start. Its later points mostly
                // match the fill to within 0.01 units.
                path(
                    stroke = SolidColor(borderColor),
                    strokeLineWidth = 1.6f,
                    strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = StrokeJoin.Round
                ) {
                    moveTo(194.493f, 98.0803f)
                    curveTo(195.501f, 98.1878f, 196.507f, 98.3045f, 197.514f, 98.412f)
                    curveTo(197.592f, 98.4315f, 198.062f, 98.5306f, 198.515f, 98.2538f)
                    curveTo(198.882f, 98.0238f, 199.0f, 97.6822f, 199.026f, 97.591f)
                    curveTo(199.171f, 96.7873f, 199.506f, 95.6501f, 200.307f, 94.5133f)
                    curveTo(200.567f, 94.1488f, 200.833f, 93.8347f, 201.098f, 93.5596f)
                    lineTo(200.027f, 97.1008f)
                    curveTo(200.004f, 97.1829f, 199.999f, 97.3088f, 199.992f, 97.4437f)
                    curveTo(199.992f, 97.5514f, 199.996f, 98.0506f, 200.268f, 98.4808f)
                    curveTo(200.332f, 98.5848f, 200.55f, 98.9134f, 201.365f, 99.2949f)
                    curveTo(202.171f, 99.674f, 202.868f, 99.7812f, 202.909f, 99.7819f)
                    curveTo(204.023f, 99.9552f, 207.061f, 100.663f, 211.403f, 101.718f)
                    curveTo(211.665f, 101.784f, 212.067f, 101.866f, 212.523f, 101.796f)
                    curveTo(212.872f, 101.737f, 213.635f, 101.538f, 214.608f, 100.201f)
                    curveTo(215.733f, 98.6569f, 216.158f, 96.9463f, 216.318f, 95.7262f)
                    curveTo(216.205f, 96.8898f, 216.035f, 97.8145f, 215.895f, 98.4534f)
                    curveTo(215.77f, 99.0376f, 215.621f, 99.6351f, 215.735f, 100.436f)
                    curveTo(215.848f, 101.207f, 216.127f, 101.541f, 216.27f, 101.695f)
                    curveTo(216.382f, 101.811f, 216.932f, 102.36f, 217.477f, 102.234f)
                    curveTo(217.878f, 102.139f, 218.09f, 101.723f, 218.247f, 101.353f)
                    curveTo(218.529f, 100.691f, 218.939f, 99.5434f, 219.155f, 97.7997f)
                    curveTo(218.842f, 99.9196f, 219.148f, 101.326f, 219.394f, 102.101f)
                    curveTo(219.521f, 102.495f, 219.671f, 102.845f, 219.954f, 102.907f)
                    curveTo(220.628f, 103.057f, 221.543f, 101.451f, 221.756f, 101.065f)
                    // Here the stroke leaves the fill's edge. One cubic runs from (221.756,
                    // 101.065) to (216.277, 119.248), while the grey fill instead passes through
                    // (217.301, 115.47) and (213.344, 117.551). The short stroke in the next path
                    // covers part of that detour.
                    curveTo(219.928f, 107.122f, 218.106f, 113.191f, 216.277f, 119.248f)
                    curveTo(217.151f, 119.39f, 218.015f, 119.529f, 218.888f, 119.671f)
                    curveTo(219.195f, 118.703f, 219.492f, 117.732f, 219.802f, 116.755f)
                    curveTo(219.681f, 117.76f, 219.552f, 118.764f, 219.431f, 119.769f)
                    curveTo(219.724f, 119.872f, 220.46f, 120.097f, 221.316f, 119.863f)
                    curveTo(221.553f, 119.796f, 222.015f, 119.668f, 222.421f, 119.262f)
                    curveTo(222.855f, 118.834f, 222.98f, 118.358f, 223.018f, 118.152f)
                    curveTo(223.838f, 115.672f, 224.283f, 113.526f, 224.538f, 111.939f)
                    curveTo(224.863f, 109.959f, 225.429f, 106.33f, 224.845f, 101.707f)
                    curveTo(224.604f, 99.8185f, 224.242f, 98.281f, 223.959f, 97.2324f)
                    curveTo(225.105f, 97.2185f, 225.716f, 97.0793f, 225.791f, 96.8149f)
                    curveTo(225.903f, 96.4228f, 224.844f, 95.765f, 222.649f, 94.8304f)
                    curveTo(223.481f, 93.2224f, 223.793f, 91.9429f, 223.379f, 91.6822f)
                    curveTo(222.852f, 91.3441f, 221.25f, 92.7772f, 221.069f, 92.937f)
                    curveTo(220.432f, 92.2583f, 219.508f, 91.3804f, 218.264f, 90.4998f)
                    curveTo(217.079f, 89.6636f, 213.846f, 87.451f, 209.015f, 87.0539f)
                    curveTo(208.102f, 86.98f, 203.87f, 86.7046f, 199.309f, 88.9359f)
                    curveTo(198.151f, 89.5037f, 195.13f, 91.0289f, 192.902f, 94.2588f)
                    curveTo(192.088f, 95.4411f, 191.721f, 96.3649f, 191.056f, 98.0052f)
                    curveTo(190.163f, 100.233f, 189.708f, 102.082f, 188.251f, 109.718f)
                    curveTo(188.012f, 110.958f, 187.821f, 111.994f, 187.676f, 112.72f)
                    curveTo(187.838f, 112.956f, 188.201f, 113.429f, 188.848f, 113.749f)
                    curveTo(189.238f, 113.945f, 189.614f, 114.01f, 189.865f, 114.044f)
                    curveTo(190.211f, 113.301f, 190.558f, 112.558f, 190.904f, 111.814f)
                    curveTo(190.866f, 112.714f, 190.829f, 113.613f, 190.791f, 114.512f)
                    curveTo(195.337f, 115.248f, 197.121f, 115.805f, 197.719f, 116.22f)
                    curveTo(197.815f, 116.283f, 198.226f, 116.592f, 198.62f, 116.486f)
                    // The path ends here at (199.291, 115.698) with no close(). The stroke
                    // therefore stops with a round cap instead of joining back to its start at
                    // (194.493, 98.0803).
                    curveTo(198.967f, 116.398f, 199.175f, 116.03f, 199.291f, 115.698f)
                }
                // This open stroke of three curves runs from (213.35, 117.786) to (216.571,
                // 117.963), along the part of the grey fill's edge that the previous stroke skips.
                // StrokeCap.Round rounds both free ends.
                path(
                    stroke = SolidColor(borderColor),
                    strokeLineWidth = 1.6f,
                    strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = StrokeJoin.Round
                ) {
                    moveTo(213.35f, 117.786f)
                    curveTo(213.391f, 117.933f, 213.549f, 118.364f, 213.989f, 118.68f)
                    curveTo(214.621f, 119.123f, 215.343f, 118.992f, 215.453f, 118.971f)
                    curveTo(215.829f, 118.636f, 216.195f, 118.298f, 216.571f, 117.963f)
                }
                // This strokes the same nearly straight cubic that the second grey path fills,
                // from (195.208, 98.1621) to (192.648, 111.383). It is left open, so it draws as a
                // single line with two round ends.
                path(
                    stroke = SolidColor(borderColor),
                    strokeLineWidth = 1.6f,
                    strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = StrokeJoin.Round
                ) {
                    moveTo(195.208f, 98.1621f)
                    curveTo(194.358f, 102.57f, 193.498f, 106.976f, 192.648f, 111.383f)
                }
                // This open stroke of two curves starts at (193.298, 108.186). That point lies on
                // the previous line, whose x at y 108.186 is 195.208 − 2.56 × (10.024 / 13.221) ≈
                // 193.27. The stroke ends at (217.377, 115.42), where the long grey stroke's
                // nearly straight cubic also passes, at about x 217.43. Both ends therefore meet
                // existing lines, and their round caps blend into them.
                path(
                    stroke = SolidColor(borderColor),
                    strokeLineWidth = 1.6f,
                    strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = StrokeJoin.Round
                ) {
                    moveTo(193.298f, 108.186f)
                    curveTo(194.439f, 111.434f, 196.775f, 114.32f, 200.143f, 116.205f)
                    curveTo(205.696f, 119.315f, 212.477f, 118.807f, 217.377f, 115.42f)
                }
                // This borderColor dot is made of many tiny segments within about x 176.07 to
                // 177.16 and y 138.02 to 139.08, roughly 1.1 units across.
                path(
                    fill = SolidColor(borderColor)
                ) {
                    moveTo(176.094f, 138.481f)
                    curveTo(176.094f, 138.481f, 176.07f, 138.563f, 176.079f, 138.604f)
                    lineTo(176.091f, 138.49f)
                    curveTo(176.068f, 138.572f, 176.07f, 138.602f, 176.081f, 138.673f)
                    curveTo(176.084f, 138.732f, 176.1f, 138.785f, 176.139f, 138.834f)
                    curveTo(176.181f, 138.903f, 176.239f, 138.957f, 176.311f, 138.995f)
                    curveTo(176.311f, 138.995f, 176.311f, 138.995f, 176.321f, 138.997f)
                    curveTo(176.366f, 139.019f, 176.403f, 139.037f, 176.451f, 139.05f)
                    curveTo(176.451f, 139.05f, 176.451f, 139.05f, 176.461f, 139.052f)
                    curveTo(176.548f, 139.074f, 176.65f, 139.08f, 176.743f, 139.045f)
                    curveTo(176.79f, 139.028f, 176.836f, 139.01f, 176.873f, 138.99f)
                    curveTo(176.873f, 138.99f, 176.873f, 138.99f, 176.885f, 138.983f)
                    curveTo(176.962f, 138.934f, 177.05f, 138.878f, 177.083f, 138.799f)
                    curveTo(177.106f, 138.755f, 177.131f, 138.703f, 177.144f, 138.658f)
                    lineTo(177.159f, 138.534f)
                    curveTo(177.159f, 138.534f, 177.161f, 138.525f, 177.164f, 138.516f)
                    curveTo(177.167f, 138.468f, 177.161f, 138.417f, 177.142f, 138.374f)
                    curveTo(177.128f, 138.312f, 177.1f, 138.265f, 177.052f, 138.214f)
                    curveTo(177.014f, 138.166f, 176.974f, 138.126f, 176.911f, 138.091f)
                    lineTo(176.79f, 138.041f)
                    curveTo(176.722f, 138.024f, 176.662f, 138.018f, 176.596f, 138.031f)
                    curveTo(176.554f, 138.03f, 176.51f, 138.039f, 176.474f, 138.059f)
                    curveTo(176.417f, 138.074f, 176.356f, 138.107f, 176.311f, 138.154f)
                    lineTo(176.232f, 138.252f)
                    curveTo(176.189f, 138.329f, 176.168f, 138.402f, 176.164f, 138.489f)
                    lineTo(176.179f, 138.365f)
                    lineTo(176.173f, 138.383f)
                    lineTo(176.226f, 138.27f)
                    curveTo(176.226f, 138.27f, 176.221f, 138.288f, 176.219f, 138.297f)
                    lineTo(176.298f, 138.2f)
                    curveTo(176.298f, 138.2f, 176.296f, 138.209f, 176.293f, 138.218f)
                    curveTo(176.293f, 138.218f, 176.288f, 138.236f, 176.276f, 138.243f)
                    lineTo(176.379f, 138.172f)
                    curveTo(176.379f, 138.172f, 176.3f, 138.23f, 176.261f, 138.259f)
                    lineTo(176.364f, 138.187f)
                    curveTo(176.364f, 138.187f, 176.362f, 138.196f, 176.352f, 138.194f)
                    lineTo(176.47f, 138.145f)
                    curveTo(176.47f, 138.145f, 176.47f, 138.145f, 176.46f, 138.143f)
                    curveTo(176.416f, 138.151f, 176.468f, 138.116f, 176.342f, 138.192f)
                    curveTo(176.269f, 138.232f, 176.212f, 138.286f, 176.171f, 138.354f)
                    lineTo(176.445f, 138.159f)
                    curveTo(176.445f, 138.159f, 176.445f, 138.159f, 176.435f, 138.156f)
                    lineTo(176.543f, 138.144f)
                    curveTo(176.543f, 138.144f, 176.467f, 138.155f, 176.435f, 138.156f)
                    curveTo(176.379f, 138.172f, 176.333f, 138.189f, 176.291f, 138.227f)
                    curveTo(176.254f, 138.247f, 176.236f, 138.272f, 176.219f, 138.297f)
                    curveTo(176.177f, 138.335f, 176.151f, 138.388f, 176.138f, 138.433f)
                    lineTo(176.094f, 138.481f)
                    close()
                }
                // This cyanColor shape has two slanted straight sides, a flat bottom at y 217.116
                // from x 106.03 to 212.519, and cubic corners. The bottom edge's midpoint, (106.03
                // + 212.519) / 2 = 159.2745, matches the x of the inner triangle's apex at 159.27,
                // so the two shapes share one vertical axis.
                path(
                    fill = SolidColor(cyanColor)
                ) {
                    moveTo(150.391f, 115.862f)
                    lineTo(97.1517f, 202.642f)
                    // This is the rounded bottom-left corner, from the end of the left side
                    // (97.1517, 202.642) to the start of the flat bottom (106.03, 217.116).
                    curveTo(93.2047f, 209.077f, 98.136f, 217.116f, 106.03f, 217.116f)
                    horizontalLineTo(212.519f)
                    curveTo(220.413f, 217.116f, 225.344f, 209.077f, 221.397f, 202.642f)
                    lineTo(168.158f, 115.862f)
                    // At the top, both control points sit at y 109.426, with endpoints at 115.862.
                    // The curve's midpoint is at y 0.25 × 115.862 + 0.75 × 109.426 = 111.035,
                    // which is the shape's highest drawn point.
                    curveTo(164.211f, 109.426f, 154.348f, 109.426f, 150.401f, 115.862f)
                    horizontalLineTo(150.391f)
                    close()
                }
                // This inner lightCyanColor triangle has its apex at (159.27, 133.277) and its
                // base from x 117.618 to 200.921 at y 201.162. That makes it 83.303 wide and
                // 67.885 tall. The base midpoint (117.618 + 200.921) / 2 = 159.2695 lies under the
                // apex, so the triangle is symmetric. It is added after the cyan shape, so it
                // paints over it.
                path(
                    fill = SolidColor(lightCyanColor)
                ) {
                    moveTo(159.27f, 133.277f)
                    lineTo(117.618f, 201.162f)
                    horizontalLineTo(200.921f)
                    lineTo(159.27f, 133.277f)
                    close()
                }
                // This outline of the inner triangle uses the same four commands as the fill. Both
                // outlines come after both triangle fills, so neither line is covered by a fill.
                path(
                    stroke = SolidColor(borderColor),
                    strokeLineWidth = 1.6f,
                    strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = StrokeJoin.Round
                ) {
                    moveTo(159.27f, 133.277f)
                    lineTo(117.618f, 201.162f)
                    horizontalLineTo(200.921f)
                    lineTo(159.27f, 133.277f)
                    close()
                }
                // This outline of the outer shape copies the cyan fill's coordinates. The
                // darkestColor and whiteColor shapes are added after it, so they paint over any
                // part of this line they overlap.
                path(
                    stroke = SolidColor(borderColor),
                    strokeLineWidth = 1.6f,
                    strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = StrokeJoin.Round
                ) {
                    moveTo(150.391f, 115.862f)
                    lineTo(97.1517f, 202.642f)
                    curveTo(93.2047f, 209.077f, 98.136f, 217.116f, 106.03f, 217.116f)
                    horizontalLineTo(212.519f)
                    curveTo(220.413f, 217.116f, 225.344f, 209.077f, 221.397f, 202.642f)
                    lineTo(168.158f, 115.862f)
                    curveTo(164.211f, 109.426f, 154.348f, 109.426f, 150.401f, 115.862f)
                    horizontalLineTo(150.391f)
                    close()
                }
                // darkestColor is used only here, in one path holding two closed subpaths. The
                // first spans x 153.445 to 165.073 and y 157.67 to 181.931. Both subpaths lie
                // inside the inner triangle. At y 157.67, the triangle is (157.67 − 133.277) /
                // 67.885 × 83.303 ≈ 29.9 units wide, from x about 144.3 to 174.2.
                path(
                    fill = SolidColor(darkestColor)
                ) {
                    moveTo(165.073f, 163.332f)
                    curveTo(165.073f, 164.076f, 164.992f, 164.974f, 164.82f, 166.005f)
                    curveTo(164.647f, 167.036f, 164.536f, 167.752f, 164.475f, 168.144f)
                    curveTo(164.414f, 168.535f, 164.353f, 168.803f, 164.272f, 168.946f)
                    lineTo(163.592f, 171.457f)
                    curveTo(162.648f, 174.951f, 161.837f, 177.539f, 161.157f, 179.229f)
                    curveTo(160.477f, 180.919f, 159.858f, 181.816f, 159.29f, 181.931f)
                    curveTo(158.306f, 181.931f, 156.794f, 178.312f, 154.754f, 171.085f)
                    lineTo(153.79f, 166.759f)
                    curveTo(153.567f, 165.404f, 153.445f, 164.306f, 153.445f, 163.446f)
                    curveTo(153.445f, 161.947f, 154.014f, 160.611f, 155.15f, 159.436f)
                    curveTo(156.286f, 158.262f, 157.666f, 157.67f, 159.29f, 157.67f)
                    curveTo(160.69f, 157.67f, 161.999f, 158.243f, 163.227f, 159.379f)
                    curveTo(164.454f, 160.515f, 165.063f, 161.833f, 165.063f, 163.332f)
                    // This step moves 0.01 units from x 165.063 back to 165.073, the subpath's
                    // starting x, before close().
                    horizontalLineTo(165.073f)
                    close()
                    // A second moveTo starts a new subpath in the same path, so it gets the same
                    // fill without another path block. It is a rounded shape about 6.8 wide and
                    // 6.5 tall, centred near (159.2, 186.9).
                    moveTo(162.618f, 186.915f)
                    curveTo(162.618f, 187.793f, 162.293f, 188.548f, 161.654f, 189.197f)
                    curveTo(161.015f, 189.846f, 160.183f, 190.161f, 159.158f, 190.161f)
                    curveTo(158.204f, 190.161f, 157.403f, 189.856f, 156.753f, 189.245f)
                    curveTo(156.104f, 188.567f, 155.779f, 187.793f, 155.779f, 186.915f)
                    curveTo(155.779f, 186.036f, 156.094f, 185.311f, 156.723f, 184.662f)
                    curveTo(157.352f, 184.012f, 158.163f, 183.697f, 159.168f, 183.697f)
                    curveTo(160.101f, 183.697f, 160.903f, 184.012f, 161.573f, 184.652f)
                    curveTo(162.273f, 185.244f, 162.618f, 185.998f, 162.618f, 186.915f)
                    close()
                }
                // This small whiteColor shape spans about x 210.0 to 218.6 and y 205.7 to 213.4,
                // close to the outer shape's lower right corner, and is painted over that corner
                // area.
                path(
                    fill = SolidColor(whiteColor)
                ) {
                    moveTo(214.741f, 205.677f)
                    curveTo(213.32f, 205.724f, 212.336f, 207.491f, 211.656f, 208.722f)
                    curveTo(211.088f, 209.744f, 209.992f, 211.73f, 210.753f, 212.608f)
                    curveTo(211.879f, 213.916f, 217.328f, 213.114f, 218.079f, 210.365f)
                    curveTo(218.627f, 208.34f, 216.547f, 205.619f, 214.731f, 205.677f)
                    horizontalLineTo(214.741f)
                    close()
                }
                // This lightCyanColor rounded rectangle runs from x 226.552 to 286.031 and y
                // 203.207 to 214.483, so it is 59.479 wide and 11.276 tall. Its cubic corners are
                // 3.49 units across. The rectangle, the tapered shape above it, two white bands
                // and their outlines are repeated at the left further down, shifted by about
                // 193.95 units.
                path(
                    fill = SolidColor(lightCyanColor)
                ) {
                    moveTo(282.541f, 203.207f)
                    horizontalLineTo(230.042f)
                    curveTo(228.114f, 203.207f, 226.552f, 204.677f, 226.552f, 206.491f)
                    // The left end of the rectangle is a straight vertical piece from 206.491 to
                    // 211.198, between the two corner curves.
                    verticalLineTo(211.198f)
                    curveTo(226.552f, 213.012f, 228.114f, 214.483f, 230.042f, 214.483f)
                    horizontalLineTo(282.541f)
                    curveTo(284.469f, 214.483f, 286.031f, 213.012f, 286.031f, 211.198f)
                    verticalLineTo(206.491f)
                    curveTo(286.031f, 204.677f, 284.469f, 203.207f, 282.541f, 203.207f)
                    close()
                }
                // This tapered lightCyanColor shape stands on the rectangle. Its base runs from x
                // 234.395 to 278.411 at y 203.207, 44.016 wide. It narrows to a top edge from
                // 251.533 to 261.284 at y 150.57, 9.751 wide. The lineTo points on each side sit
                // at the y values where the white bands below begin and end, such as 193.229,
                // 188.179, 181.724 and 176.836.
                path(
                    fill = SolidColor(lightCyanColor)
                ) {
                    moveTo(278.411f, 203.207f)
                    horizontalLineTo(234.395f)
                    lineTo(237.226f, 193.229f)
                    lineTo(238.657f, 188.179f)
                    lineTo(239.062f, 186.775f)
                    lineTo(240.442f, 181.887f)
                    lineTo(240.483f, 181.724f)
                    lineTo(241.863f, 176.836f)
                    lineTo(242.086f, 176.043f)
                    lineTo(243.527f, 170.993f)
                    lineTo(248.732f, 152.604f)
                    // This is the rounded top-left corner, from (248.732, 152.604) to (251.533,
                    // 150.57). The top edge then runs flat at y 150.57 to x 261.284.
                    curveTo(249.067f, 151.41f, 250.224f, 150.57f, 251.533f, 150.57f)
                    horizontalLineTo(261.284f)
                    curveTo(262.592f, 150.57f, 263.749f, 151.41f, 264.094f, 152.604f)
                    lineTo(269.299f, 170.993f)
                    lineTo(270.73f, 176.043f)
                    lineTo(270.953f, 176.836f)
                    lineTo(272.333f, 181.724f)
                    lineTo(272.374f, 181.887f)
                    lineTo(273.754f, 186.775f)
                    lineTo(274.16f, 188.179f)
                    lineTo(275.59f, 193.229f)
                    lineTo(278.411f, 203.207f)
                    close()
                }
                // This whiteColor band across the tapered shape runs from y 176.845 to 181.886.
                // The path sets a stroke colour and strokeLineMiter but no strokeLineWidth, so its
                // outline uses the builder's default width and join. The 1.6-unit outline of the
                // same band follows in the next path.
                path(
                    fill = SolidColor(whiteColor),
                    stroke = SolidColor(borderColor),
                    strokeLineMiter = 10.0f
                ) {
                    moveTo(272.384f, 181.886f)
                    horizontalLineTo(240.442f)
                    lineTo(240.483f, 181.724f)
                    lineTo(241.863f, 176.845f)
                    horizontalLineTo(270.953f)
                    lineTo(272.333f, 181.724f)
                    lineTo(272.384f, 181.886f)
                    close()
                }
                // This is the 1.6-unit outline of the band above, with identical coordinates.
                // Because it comes after the band's fill, the line stays visible over the white.
                path(
                    stroke = SolidColor(borderColor),
                    strokeLineWidth = 1.6f,
                    strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = StrokeJoin.Round
                ) {
                    moveTo(272.384f, 181.886f)
                    horizontalLineTo(240.442f)
                    lineTo(240.483f, 181.724f)
                    lineTo(241.863f, 176.845f)
                    horizontalLineTo(270.953f)
                    lineTo(272.333f, 181.724f)
                    lineTo(272.384f, 181.886f)
                    close()
                }
                // The second whiteColor band runs from y 188.179 to 193.23, and its corners meet
                // the tapered shape's side points at those heights. Like the first band, it sets
                // only a stroke colour and strokeLineMiter, so its built-in stroke uses the
                // default width.
                path(
                    fill = SolidColor(whiteColor),
                    stroke = SolidColor(borderColor),
                    strokeLineMiter = 10.0f
                ) {
                    moveTo(275.59f, 193.23f)
                    horizontalLineTo(237.226f)
                    lineTo(238.657f, 188.179f)
                    horizontalLineTo(274.17f)
                    lineTo(275.59f, 193.23f)
                    close()
                }
                // This is the 1.6-unit outline of the second band, with the same five commands as
                // its fill.
                path(
                    stroke = SolidColor(borderColor),
                    strokeLineWidth = 1.6f,
                    strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = StrokeJoin.Round
                ) {
                    moveTo(275.59f, 193.23f)
                    horizontalLineTo(237.226f)
                    lineTo(238.657f, 188.179f)
                    horizontalLineTo(274.17f)
                    lineTo(275.59f, 193.23f)
                    close()
                }
                // This is the outline of the rectangle at the base, added after the fills so the
                // line sits over the tapered shape's lower edge where the two meet at y 203.207.
                path(
                    stroke = SolidColor(borderColor),
                    strokeLineWidth = 1.6f,
                    strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = StrokeJoin.Round
                ) {
                    moveTo(282.541f, 203.207f)
                    horizontalLineTo(230.042f)
                    curveTo(228.114f, 203.207f, 226.552f, 204.677f, 226.552f, 206.491f)
                    verticalLineTo(211.198f)
                    curveTo(226.552f, 213.012f, 228.114f, 214.483f, 230.042f, 214.483f)
                    horizontalLineTo(282.541f)
                    curveTo(284.469f, 214.483f, 286.031f, 213.012f, 286.031f, 211.198f)
                    verticalLineTo(206.491f)
                    curveTo(286.031f, 204.677f, 284.469f, 203.207f, 282.541f, 203.207f)
                    close()
                }
                // This outline of the tapered shape skips some of the fill's side points. On the
                // left, it goes straight from (234.395, 203.207) to (239.052, 186.775). At y
                // 193.229, that line is at x 234.395 + 4.657 × (9.978 / 16.432) ≈ 237.223, within
                // 0.003 of the fill's point at 237.226, so the line still follows the fill's edge.
                // It is added after both bands, so it runs over their ends.
                path(
                    stroke = SolidColor(borderColor),
                    strokeLineWidth = 1.6f,
                    strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = StrokeJoin.Round
                ) {
                    moveTo(278.411f, 203.207f)
                    horizontalLineTo(234.395f)
                    lineTo(239.052f, 186.775f)
                    lineTo(240.483f, 181.724f)
                    lineTo(242.086f, 176.043f)
                    lineTo(243.527f, 170.993f)
                    lineTo(248.732f, 152.604f)
                    curveTo(249.067f, 151.41f, 250.224f, 150.57f, 251.533f, 150.57f)
                    horizontalLineTo(261.284f)
                    curveTo(262.592f, 150.57f, 263.749f, 151.41f, 264.094f, 152.604f)
                    lineTo(269.299f, 170.993f)
                    lineTo(270.73f, 176.043f)
                    lineTo(272.343f, 181.724f)
                    lineTo(273.774f, 186.775f)
                    lineTo(278.421f, 203.207f)
                    horizontalLineTo(278.411f)
                    close()
                }
                // This small whiteColor shape near the top of the tapered shape spans about x
                // 258.0 to 262.4 and y 152.9 to 156.6. A 0.009-unit verticalLineTo brings it back
                // to the starting y before close().
                path(
                    fill = SolidColor(whiteColor)
                ) {
                    moveTo(258.179f, 153.979f)
                    curveTo(258.311f, 153.444f, 260.097f, 152.89f, 261.264f, 153.769f)
                    curveTo(262.106f, 154.399f, 262.42f, 155.621f, 262.014f, 155.965f)
                    curveTo(261.304f, 156.566f, 257.986f, 154.79f, 258.179f, 153.988f)
                    verticalLineTo(153.979f)
                    close()
                }
                // This is the left-hand rectangle, the same size as the right one: 92.0786 −
                // 32.5991 = 59.4795 wide and 11.276 tall. It sits at the same y, shifted left by
                // 226.552 − 32.5991 = 193.9529 units.
                path(
                    fill = SolidColor(lightCyanColor)
                ) {
                    moveTo(88.5882f, 203.207f)
                    horizontalLineTo(36.0896f)
                    curveTo(34.1618f, 203.207f, 32.5991f, 204.677f, 32.5991f, 206.491f)
                    verticalLineTo(211.198f)
                    curveTo(32.5991f, 213.012f, 34.1618f, 214.483f, 36.0896f, 214.483f)
                    horizontalLineTo(88.5882f)
                    curveTo(90.5159f, 214.483f, 92.0786f, 213.012f, 92.0786f, 211.198f)
                    verticalLineTo(206.491f)
                    curveTo(92.0786f, 204.677f, 90.5159f, 203.207f, 88.5882f, 203.207f)
                    close()
                }
                // This left tapered shape is offset from the right one by 278.411 − 84.4585 =
                // 193.9525 units and keeps the same y values. The two copies have no shared
                // source, so an edit to one has to be repeated by hand in the other.
                path(
                    fill = SolidColor(lightCyanColor)
                ) {
                    moveTo(84.4585f, 203.207f)
                    horizontalLineTo(40.4526f)
                    lineTo(43.2835f, 193.229f)
                    lineTo(44.7142f, 188.179f)
                    lineTo(45.1201f, 186.775f)
                    lineTo(46.5f, 181.887f)
                    lineTo(46.5406f, 181.724f)
                    lineTo(47.9206f, 176.836f)
                    lineTo(48.1438f, 176.043f)
                    lineTo(49.5846f, 170.993f)
                    lineTo(54.7898f, 152.604f)
                    curveTo(55.1247f, 151.41f, 56.2814f, 150.57f, 57.5903f, 150.57f)
                    horizontalLineTo(67.3412f)
                    curveTo(68.6501f, 150.57f, 69.8068f, 151.41f, 70.1518f, 152.604f)
                    lineTo(75.357f, 170.993f)
                    lineTo(76.7877f, 176.043f)
                    lineTo(77.0109f, 176.836f)
                    lineTo(78.3909f, 181.724f)
                    lineTo(78.4314f, 181.887f)
                    lineTo(79.8114f, 186.775f)
                    lineTo(80.2172f, 188.179f)
                    lineTo(81.6479f, 193.229f)
                    lineTo(84.4687f, 203.207f)
                    horizontalLineTo(84.4585f)
                    close()
                }
                // This is the left copy of the upper white band, from y 176.845 to 181.886. Like
                // the right one, its built-in stroke has no width set, and a 1.6-unit outline
                // follows.
                path(
                    fill = SolidColor(whiteColor),
                    stroke = SolidColor(borderColor),
                    strokeLineMiter = 10.0f
                ) {
                    moveTo(78.4313f, 181.886f)
                    horizontalLineTo(46.4897f)
                    lineTo(46.5303f, 181.724f)
                    lineTo(47.9103f, 176.845f)
                    horizontalLineTo(77.0006f)
                    lineTo(78.3806f, 181.724f)
                    lineTo(78.4313f, 181.886f)
                    close()
                }
                // This is the 1.6-unit outline of the upper left band, repeating its seven
                // commands.
                path(
                    stroke = SolidColor(borderColor),
                    strokeLineWidth = 1.6f,
                    strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = StrokeJoin.Round
                ) {
                    moveTo(78.4313f, 181.886f)
                    horizontalLineTo(46.4897f)
                    lineTo(46.5303f, 181.724f)
                    lineTo(47.9103f, 176.845f)
                    horizontalLineTo(77.0006f)
                    lineTo(78.3806f, 181.724f)
                    lineTo(78.4313f, 181.886f)
                    close()
                }
                // This is the left copy of the lower white band, from y 188.179 to 193.23, again
                // with a default-width stroke.
                path(
                    fill = SolidColor(whiteColor),
                    stroke = SolidColor(borderColor),
                    strokeLineMiter = 10.0f
                ) {
                    moveTo(81.6378f, 193.23f)
                    horizontalLineTo(43.2734f)
                    lineTo(44.7041f, 188.179f)
                    horizontalLineTo(80.2173f)
                    lineTo(81.6378f, 193.23f)
                    close()
                }
                // This is the 1.6-unit outline of the lower left band.
                path(
                    stroke = SolidColor(borderColor),
                    strokeLineWidth = 1.6f,
                    strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = StrokeJoin.Round
                ) {
                    moveTo(81.6378f, 193.23f)
                    horizontalLineTo(43.2734f)
                    lineTo(44.7041f, 188.179f)
                    horizontalLineTo(80.2173f)
                    lineTo(81.6378f, 193.23f)
                    close()
                }
                // This is the outline of the left rectangle, with the same coordinates as its
                // fill.
                path(
                    stroke = SolidColor(borderColor),
                    strokeLineWidth = 1.6f,
                    strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = StrokeJoin.Round
                ) {
                    moveTo(88.5882f, 203.207f)
                    horizontalLineTo(36.0896f)
                    curveTo(34.1618f, 203.207f, 32.5991f, 204.677f, 32.5991f, 206.491f)
                    verticalLineTo(211.198f)
                    curveTo(32.5991f, 213.012f, 34.1618f, 214.483f, 36.0896f, 214.483f)
                    horizontalLineTo(88.5882f)
                    curveTo(90.5159f, 214.483f, 92.0786f, 213.012f, 92.0786f, 211.198f)
                    verticalLineTo(206.491f)
                    curveTo(92.0786f, 204.677f, 90.5159f, 203.207f, 88.5882f, 203.207f)
                    close()
                }
                // Like the right outline, this one goes straight from the base corner (40.4526,
                // 203.207) to (45.1099, 186.775). It passes close to the fill's points at y
                // 193.229 and 188.179 instead of visiting them.
                path(
                    stroke = SolidColor(borderColor),
                    strokeLineWidth = 1.6f,
                    strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = StrokeJoin.Round
                ) {
                    moveTo(84.4585f, 203.207f)
                    horizontalLineTo(40.4526f)
                    lineTo(45.1099f, 186.775f)
                    lineTo(46.5406f, 181.724f)
                    lineTo(48.1438f, 176.043f)
                    lineTo(49.5846f, 170.993f)
                    lineTo(54.7898f, 152.604f)
                    curveTo(55.1247f, 151.41f, 56.2814f, 150.57f, 57.5903f, 150.57f)
                    horizontalLineTo(67.3412f)
                    curveTo(68.6501f, 150.57f, 69.8068f, 151.41f, 70.1518f, 152.604f)
                    lineTo(75.357f, 170.993f)
                    lineTo(76.7877f, 176.043f)
                    lineTo(78.401f, 181.724f)
                    lineTo(79.8317f, 186.775f)
                    lineTo(84.4788f, 203.207f)
                    horizontalLineTo(84.4585f)
                    close()
                }
                // This small whiteColor shape near the left end of the left rectangle spans about
                // x 34.9 to 40.7 and y 206.1 to 211.3. It is the last path added, so nothing is
                // painted over it.
                path(
                    fill = SolidColor(whiteColor)
                ) {
                    moveTo(35.6328f, 207.236f)
                    curveTo(36.7693f, 206.148f, 40.6554f, 207.618f, 40.7062f, 208.936f)
                    curveTo(40.7467f, 210.005f, 38.3014f, 211.8f, 36.5359f, 210.845f)
                    curveTo(35.1255f, 210.091f, 34.8617f, 207.971f, 35.6328f, 207.236f)
                    close()
                }
            }
        }.build()
    }
}
