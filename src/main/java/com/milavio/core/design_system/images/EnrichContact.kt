/*
 * Builds a layered vector illustration from seven colors and keeps it in two file-level maps keyed
 * by primaryColor, so a repeat call with an unchanged palette returns the stored ImageVector
 * instead of drawing again. Control enters enrichContact, which compares the six non-key colors
 * with the list saved for that key and returns the cached vector at once on a match. On a miss it
 * saves the new color list, adds every path to an ImageVector.Builder in a fixed sequence, builds
 * the result, stores it and returns it. Paths are painted in the order they are added, so several
 * shapes appear twice: first a fill, then the details that lie over it, then the same geometry as
 * a stroke-only outline above those details. The two maps must be written together, because the
 * cache test reads both.
 */
package com.milavio.core.design_system.images

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

// Built vectors, keyed by the primary color they were built with.
private var imageCache = mutableMapOf<Color, ImageVector>()
// The other six colors each cached vector was built with, keyed the same way.
private var imageCacheColors = mutableMapOf<Color, List<Color>>()
/**
 * Builds this illustration as a 320 by 320 ImageVector and caches one per primaryColor. A later call
 * with that primaryColor gets the same object back only if its other six colors also match;
 * otherwise the vector is rebuilt and replaces the cached one. All the defaults are opaque,
 * since each hex literal starts with the alpha byte FF.
 */
@Suppress("SimplifyVectorToImageCall", "ObjectPropertyName")
public fun enrichContact( primaryColor: Color = Color(0xFFEFF5F4),
                                        borderColor: Color = Color(0xFF161D1D),
                                        lightCyanColor: Color = Color(0xFFDAE5E4),
                                        lightColor: Color = Color(0xFFE9EFEE),
                                        whiteColor: Color = Color(0xFFFFFFFF),
                                        darkCyanColor: Color = Color(0xFF4A6363),
                                        lightestColor: Color = Color(0xFFDDE4E3),):
    ImageVector {
  // Collects the six colors that are not the map key, in a fixed order, as the value the cache
  // compares against. List equality is positional, and each Color compares by its packed value, so
  // the test below passes only when every color matches in the same slot. For example, calling
  // with the defaults and then with the same primaryColor but whiteColor = Color.Black changes
  // slot 3, so the second call misses the cache and builds a new vector.
  val colors = listOf(borderColor, lightCyanColor, lightColor, whiteColor, darkCyanColor, lightestColor)
  // A hit needs both a stored vector for the key and an identical color list. Each map holds one
  // entry per primaryColor, so only the latest palette for a given primaryColor is kept. Two
  // callers that share primaryColor but differ in, say, borderColor overwrite each other's entry,
  // and each of their calls rebuilds. Different primaryColor values never evict one another, so
  // the maps gain one entry per new primaryColor, and nothing in this function ever removes an
  // entry.
  if (imageCache[primaryColor] != null && imageCacheColors[primaryColor] == colors) {
      // Returns the same instance stored on the earlier miss, so repeated calls with an unchanged
      // palette give back one object and callers can compare results by reference. The !! depends
      // on the null test just above and on nothing replacing the entry between that test and this
      // read.
      return imageCache[primaryColor]!!
  }
  // This runs only on a cache miss. Every path is recorded inside apply before build() is called,
  // and the built vector goes into the map before it is returned, so a later call with the same
  // colors skips all the drawing code. defaultWidth and defaultHeight equal the viewport, so
  // one viewport unit is one dp at natural size. For example, the point (160, 160) lands at the
  // centre, 160dp from each edge.
  imageCacheColors[primaryColor] = colors
  // Each path block below adds one path to the builder's list, and the built vector paints them
  // first to last, so a later path covers an earlier one wherever both have paint. Moving a block
  // up or down changes what shows on top. For example, putting a stroke-only outline before the
  // details it frames would let those details cover the line. The result is assigned to the map
  // here, and the return at the end of the function reads it back from the map rather than from a
  // local.
  imageCache[primaryColor] = Builder(name = "enrichContacts", defaultWidth = 320.0.dp, defaultHeight =
      320.0.dp, viewportWidth = 320.0f, viewportHeight = 320.0f).apply {
    // The largest shape. Its endpoints span x 8.2 to 303.6 and y 62.8 to 285.7, it is filled with
    // primaryColor, and it has no stroke brush. Because it is added first, every later path is
    // painted over it. Its fillAlpha of 1.0 leaves the color's own alpha as the only source of
    // transparency, so a translucent primaryColor from the caller lets whatever lies beneath the
    // vector show through.
    path(
        fill = SolidColor(primaryColor),
        fillAlpha = 1.0f,
        strokeAlpha = 1.0f,
        strokeLineCap = DefaultStrokeLineCap,
        strokeLineJoin = DefaultStrokeLineJoin,
        strokeLineMiter = 4.0f,
        pathFillType = DefaultFillType,
    ) {
      // Every curveTo below takes two control points followed by the end point, all in absolute
      // viewport coordinates, and each curve starts where the previous command ended. From this
      // point on the right side, the outline runs down, left along the bottom, up the left side
      // and back across the top.
      moveTo(303.632f, 152.877f)
      curveTo(303.582f, 152.977f, 303.532f, 153.067f, 303.482f, 153.157f)
      curveTo(303.241f, 153.599f, 303.0f, 154.03f, 302.76f, 154.441f)
      curveTo(296.851f, 164.713f, 291.785f, 167.332f, 285.847f, 172.678f)
      curveTo(284.613f, 173.782f, 283.339f, 175.006f, 282.015f, 176.45f)
      curveTo(279.718f, 178.938f, 277.28f, 182.058f, 274.592f, 186.281f)
      curveTo(253.325f, 219.745f, 271.151f, 240.932f, 252.392f, 264.977f)
      curveTo(236.312f, 285.581f, 203.891f, 295.442f, 186.266f, 285.682f)
      curveTo(174.97f, 279.432f, 177.328f, 268.458f, 165.852f, 263.833f)
      curveTo(163.214f, 262.77f, 160.766f, 262.409f, 158.398f, 262.539f)
      curveTo(157.626f, 262.579f, 156.854f, 262.67f, 156.091f, 262.81f)
      curveTo(146.07f, 264.616f, 136.56f, 274.065f, 116.999f, 274.055f)
      curveTo(105.573f, 274.055f, 92.9941f, 270.815f, 84.3571f, 265.037f)
      curveTo(83.8556f, 264.706f, 83.374f, 264.375f, 82.9126f, 264.024f)
      curveTo(79.0003f, 261.115f, 76.0612f, 257.644f, 74.6568f, 253.661f)
      curveTo(73.8041f, 251.264f, 73.5333f, 248.766f, 73.0217f, 243.871f)
      curveTo(71.6574f, 231.071f, 73.7139f, 224.681f, 73.4531f, 220.578f)
      curveTo(72.7108f, 208.972f, 52.7483f, 205.892f, 34.742f, 197.857f)
      curveTo(34.2605f, 197.656f, 33.7891f, 197.426f, 33.3176f, 197.205f)
      curveTo(25.5634f, 193.624f, 18.2906f, 189.029f, 13.2047f, 182.359f)
      // This curve forms the leftmost bulge. Its control points reach x 2.51 and 1.58, but the
      // curve stays further in. At t = 0.6 its x is 0.064×13.2047 + 0.288×2.51132 + 0.432×1.5784 +
      // 0.216×8.17902 ≈ 4.0, and nearby t values give slightly more, so the shape's left edge sits
      // about 4 units inside the viewport.
      curveTo(2.51132f, 168.315f, 1.5784f, 145.092f, 8.17902f, 124.939f)
      curveTo(8.2994f, 124.568f, 8.41977f, 124.197f, 8.55018f, 123.816f)
      curveTo(13.285f, 110.003f, 21.5709f, 97.7542f, 32.6857f, 91.0633f)
      curveTo(42.4261f, 85.205f, 54.1426f, 83.7304f, 64.8361f, 84.0915f)
      curveTo(65.1069f, 84.0915f, 65.3778f, 84.1116f, 65.6487f, 84.1317f)
      curveTo(80.3646f, 84.7737f, 92.954f, 88.8364f, 95.3916f, 89.6188f)
      curveTo(103.507f, 92.237f, 118.333f, 98.3862f, 140.091f, 101.757f)
      curveTo(140.523f, 101.827f, 140.954f, 101.897f, 141.385f, 101.957f)
      curveTo(143.03f, 102.198f, 144.716f, 102.429f, 146.441f, 102.629f)
      curveTo(149.23f, 102.971f, 150.634f, 103.141f, 152.059f, 103.211f)
      curveTo(178.822f, 104.566f, 198.775f, 86.1379f, 203.309f, 82.0351f)
      curveTo(204.934f, 80.5605f, 205.405f, 79.9787f, 206.489f, 78.9354f)
      // The highest stretch of the outline. The control points lie at y 63.09 and 40.67, yet the
      // curve does not reach the lower one. With the cubic weights at t = 0.7 (0.027, 0.189,
      // 0.441, 0.343), y is 2.13 + 11.92 + 17.93 + 21.55 ≈ 53.5, so the top edge of the shape is
      // near y 53.5 rather than 40.67.
      curveTo(222.85f, 63.0859f, 268.292f, 40.6658f, 296.781f, 62.8251f)
      curveTo(297.212f, 63.1661f, 297.634f, 63.4972f, 298.045f, 63.8583f)
      curveTo(299.63f, 65.1824f, 301.074f, 66.5969f, 302.388f, 68.0915f)
      // The first control point has x 325.601, beyond the 320-unit viewport, but a cubic curve
      // need not pass through its control points. Weighting the four x values at t = 0.4 gives
      // 0.216×302.388 + 0.432×325.601 + 0.288×308.859 + 0.064×303.612 ≈ 314.4. Values at t = 0.35
      // and 0.45 are slightly lower, so this bulge peaks about 5.6 units inside the right edge.
      // Moving that control point further right would push the bulge toward x 320.
      curveTo(325.601f, 94.3235f, 308.859f, 142.935f, 303.612f, 152.856f)
      // The last curve ends at (303.612, 152.856), 0.02 left of and 0.021 above the start, so this
      // short line lands exactly on the moveTo point. close() then only marks the subpath as
      // closed and adds no length of its own.
      lineTo(303.632f, 152.877f)
      close()
    }
    // A narrow sliver in the same primaryColor. Its ends touch the large shape's outline:
    // (34.7219, 197.878) lies 0.03 from that outline's point (34.742, 197.857), and (8.16895,
    // 124.95) lies 0.015 from (8.17902, 124.939). Between those ends it bows inward as far as x
    // 24.26 at y 151.77. Its return side runs close to its outbound side, for example x 15.17
    // against x 17.02 near y 135.5, so the filled strip is only about 1.9 units wide there.
    path(
        fill = SolidColor(primaryColor),
        fillAlpha = 1.0f,
        strokeAlpha = 1.0f,
        strokeLineCap = DefaultStrokeLineCap,
        strokeLineJoin = DefaultStrokeLineJoin,
        strokeLineMiter = 4.0f,
        pathFillType = DefaultFillType,
    ) {
      moveTo(35.0028f, 191.568f)
      curveTo(35.0028f, 193.674f, 34.9025f, 195.781f, 34.7219f, 197.878f)
      curveTo(34.2404f, 197.677f, 33.769f, 197.446f, 33.2975f, 197.226f)
      curveTo(33.4881f, 194.597f, 33.5482f, 191.949f, 33.4881f, 189.311f)
      curveTo(33.1671f, 176.3f, 29.6862f, 163.54f, 24.2593f, 151.774f)
      curveTo(21.6311f, 146.076f, 18.5514f, 140.589f, 15.1708f, 135.292f)
      curveTo(13.4855f, 132.654f, 11.7401f, 130.026f, 9.93447f, 127.458f)
      curveTo(9.34262f, 126.625f, 8.76079f, 125.772f, 8.16895f, 124.95f)
      curveTo(8.28932f, 124.579f, 8.40969f, 124.207f, 8.5401f, 123.826f)
      curveTo(9.35264f, 124.839f, 10.1351f, 125.863f, 10.8875f, 126.906f)
      curveTo(13.0442f, 129.795f, 15.0806f, 132.764f, 17.0167f, 135.804f)
      curveTo(23.9684f, 146.798f, 29.6059f, 158.765f, 32.6053f, 171.465f)
      curveTo(34.1501f, 178.026f, 35.0329f, 184.797f, 35.0128f, 191.548f)
      lineTo(35.0028f, 191.568f)
      close()
    }
    // A whiteColor blob with no stroke. Its endpoints span x 39.5 to 60.9 and y 206.0 to 247.0,
    // next to the large shape's lower left edge, which runs from (73.4531, 220.578) to (34.742,
    // 197.857). It is added after both primaryColor paths, so it is painted over them wherever
    // they meet.
    path(
        fill = SolidColor(whiteColor),
        fillAlpha = 1.0f,
        strokeAlpha = 1.0f,
        strokeLineCap = DefaultStrokeLineCap,
        strokeLineJoin = DefaultStrokeLineJoin,
        strokeLineMiter = 4.0f,
        pathFillType = DefaultFillType,
    ) {
      moveTo(42.5967f, 205.992f)
      curveTo(47.5121f, 203.795f, 55.5571f, 210.958f, 59.5395f, 217.137f)
      curveTo(66.5715f, 228.061f, 66.4412f, 244.533f, 60.8738f, 247.01f)
      curveTo(55.2663f, 249.498f, 42.7872f, 238.353f, 39.4768f, 225.614f)
      curveTo(37.6913f, 218.742f, 37.7315f, 208.179f, 42.5967f, 205.992f)
      close()
    }
    // Filled without a stroke. Its outline comes from the identical geometry stroked further down,
    // which is added after the details that follow this fill. That keeps the outline above them,
    // including the white band that runs along this shape's lower right edge.
    path(
        fill = SolidColor(lightestColor),
        fillAlpha = 1.0f,
        strokeAlpha = 1.0f,
        strokeLineCap = DefaultStrokeLineCap,
        strokeLineJoin = DefaultStrokeLineJoin,
        strokeLineMiter = 4.0f,
        pathFillType = DefaultFillType,
    ) {
      // The outline's endpoints span x 142.0 to 249.2 and y 133.0 to 211.2. The last curve ends at
      // (224.9, 142.293), so the horizontalLineTo below steps 0.01 left to the start's x before
      // close(). Every value here matches the stroke-only copy further down, so an edit to one of
      // the two needs the same edit in the other, or the line will no longer sit on this fill's
      // edge.
      moveTo(224.89f, 142.293f)
      curveTo(218.079f, 141.641f, 214.488f, 146.346f, 208.198f, 143.888f)
      curveTo(202.229f, 141.561f, 202.771f, 136.274f, 197.735f, 132.994f)
      curveTo(187.905f, 126.594f, 169.718f, 136.254f, 160.068f, 144.209f)
      curveTo(153.838f, 149.345f, 141.961f, 159.136f, 142.001f, 172.287f)
      curveTo(142.061f, 193.032f, 171.744f, 206.674f, 186.851f, 211.158f)
      curveTo(205.199f, 216.605f, 238.673f, 219.384f, 249.206f, 201.338f)
      curveTo(255.967f, 189.762f, 250.33f, 174.674f, 247.922f, 168.234f)
      curveTo(246.819f, 165.275f, 238.723f, 143.627f, 224.9f, 142.293f)
      horizontalLineTo(224.89f)
      close()
    }
    // A borderColor shape drawn as a fill rather than a stroke. It runs out from (215.762,
    // 213.535) along one track to (226.907, 142.002), turns through a tiny curve to (227.007,
    // 141.831), and comes back along a second track close to the first. The filled strip between
    // the tracks reads as a line whose width changes along its length and narrows to about 0.2
    // units at that turn. It lies inside the right part of the lightestColor shape above, whose
    // endpoints reach x 249.2. Several later borderColor paths follow the same out-and-back
    // pattern.
    path(
        fill = SolidColor(borderColor),
        fillAlpha = 1.0f,
        strokeAlpha = 1.0f,
        strokeLineCap = DefaultStrokeLineCap,
        strokeLineJoin = DefaultStrokeLineJoin,
        strokeLineMiter = 4.0f,
        pathFillType = DefaultFillType,
    ) {
      moveTo(215.762f, 213.535f)
      curveTo(218.641f, 212.392f, 221.681f, 211.679f, 224.54f, 210.446f)
      curveTo(227.238f, 209.282f, 229.856f, 207.857f, 232.254f, 206.152f)
      curveTo(236.778f, 202.932f, 240.6f, 198.488f, 242.626f, 193.272f)
      curveTo(244.923f, 187.343f, 244.502f, 180.883f, 243.338f, 174.744f)
      curveTo(242.245f, 168.996f, 240.56f, 163.318f, 238.122f, 157.992f)
      curveTo(236.778f, 155.062f, 235.303f, 152.103f, 233.508f, 149.425f)
      curveTo(231.712f, 146.746f, 229.656f, 143.867f, 226.907f, 142.002f)
      curveTo(226.807f, 141.931f, 226.897f, 141.771f, 227.007f, 141.831f)
      curveTo(229.575f, 143.165f, 231.391f, 145.673f, 233.066f, 147.96f)
      curveTo(234.832f, 150.368f, 236.537f, 152.876f, 237.931f, 155.524f)
      curveTo(240.75f, 160.861f, 242.807f, 166.659f, 244.101f, 172.547f)
      curveTo(245.495f, 178.857f, 246.267f, 185.578f, 244.382f, 191.867f)
      curveTo(242.736f, 197.375f, 239.185f, 202.22f, 234.741f, 205.821f)
      curveTo(232.063f, 207.988f, 229.104f, 209.753f, 225.944f, 211.118f)
      curveTo(222.784f, 212.482f, 219.333f, 213.686f, 215.862f, 214.147f)
      // The return track ends at (215.782, 213.525) after a tiny curve from (215.862, 214.147).
      // The lineTo below moves 0.02 left and 0.01 down to land on the start again.
      curveTo(215.481f, 214.197f, 215.471f, 213.646f, 215.782f, 213.525f)
      lineTo(215.762f, 213.535f)
      close()
    }
    // Another out-and-back borderColor strip. It leaves (241.794, 195.81), sweeps left to its tip
    // at (187.243, 210.717), turns through (186.842, 211.229) and (186.842, 210.717), and returns
    // along a second track to (241.673, 195.75). A small curve and the verticalLineTo then bring
    // it back to the start. The tip lies 0.55 left of and 0.43 above the white band's corner at
    // (187.794, 211.148).
    path(
        fill = SolidColor(borderColor),
        fillAlpha = 1.0f,
        strokeAlpha = 1.0f,
        strokeLineCap = DefaultStrokeLineCap,
        strokeLineJoin = DefaultStrokeLineJoin,
        strokeLineMiter = 4.0f,
        pathFillType = DefaultFillType,
    ) {
      moveTo(241.794f, 195.81f)
      curveTo(241.192f, 197.536f, 239.868f, 198.94f, 238.514f, 200.134f)
      curveTo(237.069f, 201.398f, 235.454f, 202.471f, 233.819f, 203.474f)
      curveTo(230.478f, 205.521f, 226.947f, 207.256f, 223.296f, 208.651f)
      curveTo(215.953f, 211.459f, 208.099f, 212.894f, 200.234f, 212.904f)
      curveTo(198.057f, 212.904f, 195.87f, 212.804f, 193.704f, 212.583f)
      curveTo(192.61f, 212.473f, 191.517f, 212.322f, 190.423f, 212.142f)
      curveTo(189.33f, 211.961f, 188.196f, 211.79f, 187.153f, 211.359f)
      curveTo(186.842f, 211.229f, 186.842f, 210.717f, 187.243f, 210.717f)
      curveTo(189.119f, 210.737f, 191.005f, 211.209f, 192.871f, 211.409f)
      curveTo(194.737f, 211.61f, 196.653f, 211.75f, 198.549f, 211.8f)
      curveTo(202.401f, 211.881f, 206.263f, 211.63f, 210.065f, 211.018f)
      curveTo(217.618f, 209.804f, 224.981f, 207.286f, 231.642f, 203.515f)
      curveTo(233.458f, 202.481f, 235.253f, 201.378f, 236.939f, 200.134f)
      curveTo(238.624f, 198.89f, 240.149f, 197.295f, 241.673f, 195.75f)
      curveTo(241.724f, 195.7f, 241.824f, 195.75f, 241.794f, 195.821f)
      verticalLineTo(195.81f)
      close()
    }
    // A dense cluster of tiny lines and curves. Every coordinate lies within x 248.394 to 250.029
    // and y 188.809 to 190.985, so the whole region is at most about 1.6 by 2.2 units, a dot
    // roughly 2 dp across at natural size. Many segments double back on themselves within a few
    // hundredths of a unit, so the final filled area depends on the default non-zero fill type
    // that is applied to the overlapping loops.
    path(
        fill = SolidColor(borderColor),
        fillAlpha = 1.0f,
        strokeAlpha = 1.0f,
        strokeLineCap = DefaultStrokeLineCap,
        strokeLineJoin = DefaultStrokeLineJoin,
        strokeLineMiter = 4.0f,
        pathFillType = DefaultFillType,
    ) {
      moveTo(249.447f, 189.952f)
      curveTo(249.447f, 189.892f, 249.417f, 189.842f, 249.367f, 189.812f)
      curveTo(249.347f, 189.802f, 249.317f, 189.782f, 249.297f, 189.782f)
      horizontalLineTo(249.267f)
      curveTo(249.287f, 189.782f, 249.227f, 189.812f, 249.247f, 189.782f)
      lineTo(249.287f, 189.631f)
      curveTo(249.307f, 189.701f, 249.327f, 189.782f, 249.337f, 189.842f)
      curveTo(249.337f, 189.902f, 249.357f, 189.972f, 249.367f, 190.032f)
      verticalLineTo(190.133f)
      curveTo(249.367f, 190.133f, 249.387f, 190.163f, 249.387f, 190.183f)
      curveTo(249.387f, 190.203f, 249.387f, 190.213f, 249.387f, 190.183f)
      curveTo(249.387f, 190.233f, 249.427f, 190.283f, 249.447f, 190.323f)
      curveTo(249.457f, 190.354f, 249.467f, 190.394f, 249.487f, 190.424f)
      lineTo(248.936f, 190.283f)
      curveTo(248.875f, 190.353f, 248.895f, 190.343f, 248.915f, 190.313f)
      curveTo(248.915f, 190.313f, 248.916f, 190.303f, 248.926f, 190.293f)
      curveTo(248.956f, 190.243f, 248.986f, 190.213f, 249.026f, 190.173f)
      curveTo(249.026f, 190.173f, 249.036f, 190.153f, 249.046f, 190.143f)
      curveTo(249.046f, 190.143f, 248.986f, 190.233f, 249.016f, 190.183f)
      curveTo(249.046f, 190.133f, 249.086f, 190.093f, 249.116f, 190.053f)
      lineTo(249.056f, 190.133f)
      curveTo(249.056f, 190.133f, 249.126f, 190.032f, 249.146f, 189.972f)
      lineTo(249.106f, 190.063f)
      curveTo(249.136f, 189.992f, 249.156f, 189.922f, 249.166f, 189.842f)
      verticalLineTo(189.952f)
      curveTo(249.166f, 189.872f, 249.166f, 189.802f, 249.156f, 189.721f)
      verticalLineTo(189.832f)
      curveTo(249.156f, 189.762f, 249.146f, 189.691f, 249.116f, 189.631f)
      lineTo(249.156f, 189.732f)
      curveTo(249.136f, 189.681f, 249.106f, 189.631f, 249.076f, 189.591f)
      lineTo(249.136f, 189.671f)
      curveTo(249.136f, 189.671f, 249.066f, 189.591f, 249.026f, 189.561f)
      lineTo(249.106f, 189.621f)
      curveTo(249.106f, 189.621f, 249.076f, 189.601f, 249.056f, 189.591f)
      lineTo(249.547f, 189.531f)
      curveTo(249.547f, 189.531f, 249.467f, 189.611f, 249.427f, 189.651f)
      lineTo(249.487f, 189.571f)
      curveTo(249.447f, 189.621f, 249.417f, 189.681f, 249.387f, 189.742f)
      lineTo(249.427f, 189.641f)
      curveTo(249.397f, 189.712f, 249.377f, 189.792f, 249.367f, 189.872f)
      verticalLineTo(189.762f)
      curveTo(249.367f, 189.842f, 249.367f, 189.922f, 249.387f, 190.002f)
      verticalLineTo(189.892f)
      curveTo(249.387f, 189.962f, 249.397f, 190.022f, 249.427f, 190.083f)
      lineTo(249.387f, 189.982f)
      curveTo(249.407f, 190.043f, 249.437f, 190.093f, 249.477f, 190.143f)
      lineTo(248.825f, 190.063f)
      curveTo(248.926f, 189.982f, 249.026f, 189.892f, 249.116f, 189.792f)
      lineTo(249.046f, 189.882f)
      curveTo(249.046f, 189.882f, 249.116f, 189.782f, 249.136f, 189.732f)
      lineTo(249.096f, 189.832f)
      curveTo(249.096f, 189.832f, 249.126f, 189.752f, 249.126f, 189.712f)
      lineTo(249.106f, 189.822f)
      curveTo(249.106f, 189.822f, 249.106f, 189.732f, 249.106f, 189.691f)
      lineTo(249.126f, 189.802f)
      curveTo(249.126f, 189.802f, 249.106f, 189.722f, 249.086f, 189.681f)
      lineTo(249.126f, 189.782f)
      curveTo(249.126f, 189.782f, 249.096f, 189.732f, 249.076f, 189.701f)
      lineTo(249.146f, 189.792f)
      curveTo(249.146f, 189.792f, 249.116f, 189.752f, 249.096f, 189.742f)
      lineTo(249.186f, 189.812f)
      curveTo(249.186f, 189.812f, 249.146f, 189.782f, 249.126f, 189.772f)
      lineTo(249.227f, 189.812f)
      curveTo(249.227f, 189.812f, 249.186f, 189.802f, 249.166f, 189.792f)
      lineTo(249.287f, 189.812f)
      curveTo(249.287f, 189.812f, 249.226f, 189.812f, 249.196f, 189.812f)
      lineTo(249.317f, 189.792f)
      curveTo(249.317f, 189.792f, 249.277f, 189.792f, 249.257f, 189.812f)
      lineTo(249.357f, 189.772f)
      curveTo(249.357f, 189.772f, 249.317f, 189.792f, 249.297f, 189.802f)
      lineTo(249.387f, 189.732f)
      curveTo(249.387f, 189.732f, 249.327f, 189.782f, 249.307f, 189.812f)
      lineTo(249.377f, 189.721f)
      curveTo(249.377f, 189.721f, 249.317f, 189.822f, 249.297f, 189.872f)
      lineTo(249.337f, 189.772f)
      curveTo(249.297f, 189.862f, 249.277f, 189.962f, 249.267f, 190.063f)
      lineTo(249.287f, 189.942f)
      curveTo(249.287f, 190.002f, 249.287f, 190.063f, 249.287f, 190.133f)
      lineTo(249.267f, 190.012f)
      curveTo(249.267f, 190.063f, 249.287f, 190.113f, 249.307f, 190.163f)
      lineTo(249.257f, 190.053f)
      curveTo(249.257f, 190.053f, 249.297f, 190.143f, 249.317f, 190.193f)
      lineTo(249.267f, 190.083f)
      curveTo(249.267f, 190.083f, 249.287f, 190.123f, 249.307f, 190.143f)
      lineTo(249.237f, 190.043f)
      curveTo(249.237f, 190.043f, 249.267f, 190.073f, 249.287f, 190.093f)
      lineTo(249.186f, 190.012f)
      curveTo(249.186f, 190.012f, 249.216f, 190.032f, 249.227f, 190.032f)
      lineTo(249.106f, 189.982f)
      curveTo(249.106f, 189.982f, 249.126f, 189.982f, 249.146f, 189.982f)
      lineTo(249.016f, 189.962f)
      curveTo(249.066f, 189.962f, 249.126f, 189.972f, 249.176f, 189.982f)
      lineTo(249.046f, 189.962f)
      curveTo(249.046f, 189.962f, 249.076f, 189.962f, 249.086f, 189.962f)
      lineTo(248.956f, 189.982f)
      curveTo(248.956f, 189.982f, 248.986f, 189.982f, 249.006f, 189.972f)
      lineTo(248.885f, 190.022f)
      curveTo(248.885f, 190.022f, 248.916f, 190.002f, 248.926f, 189.992f)
      lineTo(248.825f, 190.073f)
      curveTo(248.825f, 190.073f, 248.865f, 190.033f, 248.885f, 190.012f)
      lineTo(248.805f, 190.113f)
      curveTo(248.865f, 190.022f, 248.916f, 189.922f, 248.966f, 189.812f)
      lineTo(248.915f, 189.932f)
      curveTo(248.946f, 189.862f, 248.966f, 189.792f, 248.976f, 189.712f)
      lineTo(248.956f, 189.842f)
      curveTo(248.956f, 189.792f, 248.956f, 189.742f, 248.956f, 189.691f)
      lineTo(248.976f, 189.822f)
      curveTo(248.976f, 189.822f, 248.966f, 189.762f, 248.946f, 189.732f)
      lineTo(248.996f, 189.852f)
      curveTo(248.976f, 189.802f, 248.946f, 189.752f, 248.905f, 189.712f)
      lineTo(248.986f, 189.812f)
      curveTo(248.986f, 189.812f, 248.946f, 189.772f, 248.926f, 189.752f)
      // From here the commands stop jittering and sweep out in larger loops that reach the
      // cluster's limits, for example x 250.029 at (250.029, 189.561) and y 190.985 near (249.226,
      // 190.975). Those loops set the dot's outer size.
      curveTo(248.825f, 189.661f, 248.785f, 189.531f, 248.775f, 189.4f)
      lineTo(248.795f, 189.521f)
      curveTo(248.775f, 189.451f, 248.765f, 189.38f, 248.785f, 189.31f)
      curveTo(248.805f, 189.21f, 248.885f, 189.11f, 248.966f, 189.039f)
      curveTo(249.116f, 188.919f, 249.307f, 188.909f, 249.477f, 188.979f)
      curveTo(249.638f, 189.049f, 249.768f, 189.15f, 249.859f, 189.3f)
      curveTo(250.009f, 189.571f, 250.009f, 189.892f, 249.899f, 190.173f)
      curveTo(249.798f, 190.434f, 249.668f, 190.715f, 249.417f, 190.865f)
      curveTo(249.226f, 190.975f, 248.976f, 190.985f, 248.775f, 190.875f)
      curveTo(248.665f, 190.815f, 248.564f, 190.715f, 248.504f, 190.594f)
      curveTo(248.434f, 190.454f, 248.414f, 190.323f, 248.394f, 190.163f)
      curveTo(248.394f, 190.053f, 248.404f, 189.932f, 248.424f, 189.822f)
      lineTo(248.404f, 189.942f)
      curveTo(248.434f, 189.722f, 248.474f, 189.511f, 248.585f, 189.32f)
      curveTo(248.725f, 189.09f, 248.946f, 188.929f, 249.216f, 188.909f)
      curveTo(249.487f, 188.889f, 249.758f, 189.059f, 249.889f, 189.3f)
      curveTo(250.029f, 189.561f, 250.019f, 189.852f, 249.889f, 190.113f)
      curveTo(249.768f, 190.353f, 249.548f, 190.524f, 249.337f, 190.685f)
      curveTo(249.257f, 190.745f, 249.106f, 190.755f, 249.016f, 190.725f)
      curveTo(248.906f, 190.695f, 248.835f, 190.624f, 248.765f, 190.534f)
      curveTo(248.424f, 190.053f, 248.524f, 189.29f, 248.986f, 188.919f)
      curveTo(249.056f, 188.859f, 249.126f, 188.819f, 249.216f, 188.809f)
      curveTo(249.307f, 188.799f, 249.397f, 188.809f, 249.477f, 188.859f)
      curveTo(249.808f, 189.08f, 250.009f, 189.481f, 249.969f, 189.892f)
      curveTo(249.949f, 190.093f, 249.899f, 190.283f, 249.788f, 190.454f)
      curveTo(249.718f, 190.564f, 249.638f, 190.654f, 249.527f, 190.725f)
      curveTo(249.497f, 190.745f, 249.467f, 190.755f, 249.437f, 190.775f)
      curveTo(249.367f, 190.805f, 249.307f, 190.825f, 249.227f, 190.825f)
      curveTo(249.206f, 190.825f, 249.196f, 190.825f, 249.176f, 190.825f)
      curveTo(248.976f, 190.835f, 248.795f, 190.604f, 248.855f, 190.404f)
      curveTo(248.865f, 190.374f, 248.875f, 190.343f, 248.885f, 190.313f)
      curveTo(248.885f, 190.283f, 248.895f, 190.233f, 248.915f, 190.213f)
      curveTo(248.936f, 190.193f, 248.915f, 190.233f, 248.915f, 190.213f)
      curveTo(248.915f, 190.203f, 248.915f, 190.183f, 248.915f, 190.163f)
      verticalLineTo(190.053f)
      curveTo(248.936f, 189.982f, 248.946f, 189.922f, 248.946f, 189.852f)
      curveTo(248.946f, 189.772f, 248.976f, 189.691f, 248.996f, 189.611f)
      curveTo(249.006f, 189.561f, 249.056f, 189.511f, 249.106f, 189.501f)
      curveTo(249.357f, 189.451f, 249.668f, 189.631f, 249.648f, 189.912f)
      curveTo(249.638f, 190.032f, 249.447f, 190.043f, 249.447f, 189.912f)
      verticalLineTo(189.952f)
      close()
    }
    // A tiny borderColor mark whose coordinates stay inside x 161.72 to 165.67 and y 149.45 to
    // 152.56, so it is about 4 by 3 units. It lies within the lightestColor shape above, whose
    // left edge reaches x 142.0, and it is added after that shape's fill.
    path(
        fill = SolidColor(borderColor),
        fillAlpha = 1.0f,
        strokeAlpha = 1.0f,
        strokeLineCap = DefaultStrokeLineCap,
        strokeLineJoin = DefaultStrokeLineJoin,
        strokeLineMiter = 4.0f,
        pathFillType = DefaultFillType,
    ) {
      // The mark starts and, after the horizontalLineTo at the end, finishes at (163.94, 149.485).
      // The last curve stops at x 163.92, so that final step is 0.02 to the right.
      moveTo(163.94f, 149.485f)
      curveTo(164.482f, 149.536f, 164.943f, 149.816f, 165.294f, 150.218f)
      curveTo(165.505f, 150.458f, 165.665f, 150.739f, 165.625f, 151.07f)
      curveTo(165.585f, 151.351f, 165.404f, 151.572f, 165.194f, 151.742f)
      curveTo(164.532f, 152.304f, 163.539f, 152.555f, 162.696f, 152.284f)
      curveTo(162.405f, 152.194f, 162.154f, 152.033f, 161.974f, 151.783f)
      curveTo(161.924f, 151.702f, 161.894f, 151.602f, 161.863f, 151.532f)
      curveTo(161.823f, 151.421f, 161.763f, 151.341f, 161.743f, 151.221f)
      curveTo(161.723f, 151.12f, 161.813f, 151.02f, 161.913f, 151.05f)
      curveTo(161.984f, 151.07f, 162.074f, 151.11f, 162.134f, 151.12f)
      curveTo(162.214f, 151.13f, 162.305f, 151.11f, 162.395f, 151.12f)
      curveTo(162.495f, 151.12f, 162.656f, 151.141f, 162.746f, 151.181f)
      curveTo(162.786f, 151.181f, 162.776f, 151.181f, 162.706f, 151.181f)
      curveTo(162.766f, 151.181f, 162.826f, 151.191f, 162.887f, 151.211f)
      curveTo(162.927f, 151.211f, 162.967f, 151.231f, 163.017f, 151.241f)
      curveTo(163.117f, 151.261f, 163.218f, 151.281f, 163.318f, 151.301f)
      curveTo(163.177f, 151.281f, 163.318f, 151.301f, 163.348f, 151.301f)
      curveTo(163.398f, 151.301f, 163.448f, 151.301f, 163.499f, 151.301f)
      curveTo(163.589f, 151.301f, 163.689f, 151.301f, 163.779f, 151.291f)
      curveTo(163.649f, 151.301f, 163.799f, 151.291f, 163.83f, 151.281f)
      curveTo(163.88f, 151.281f, 163.93f, 151.261f, 163.98f, 151.251f)
      curveTo(164.02f, 151.241f, 164.06f, 151.231f, 164.1f, 151.211f)
      curveTo(164.12f, 151.211f, 164.291f, 151.13f, 164.181f, 151.181f)
      curveTo(164.261f, 151.141f, 164.341f, 151.1f, 164.411f, 151.06f)
      curveTo(164.461f, 151.03f, 164.512f, 151.0f, 164.552f, 150.96f)
      curveTo(164.482f, 151.01f, 164.552f, 150.95f, 164.582f, 150.93f)
      curveTo(164.602f, 150.91f, 164.632f, 150.88f, 164.652f, 150.86f)
      lineTo(164.632f, 150.88f)
      curveTo(164.632f, 150.88f, 164.612f, 151.02f, 164.632f, 151.01f)
      curveTo(164.642f, 151.01f, 164.512f, 150.85f, 164.482f, 150.82f)
      curveTo(164.391f, 150.729f, 164.301f, 150.649f, 164.211f, 150.569f)
      curveTo(164.02f, 150.398f, 163.85f, 150.258f, 163.669f, 150.097f)
      curveTo(163.448f, 149.897f, 163.609f, 149.455f, 163.92f, 149.485f)
      horizontalLineTo(163.94f)
      close()
    }
    // A stroke-only ring. Because the path has no fill brush, only its 1.6-unit line is painted.
    // At the natural 320 dp size that line is 1.6 dp wide, with 0.8 on each side of the path. The
    // round caps and joins have little effect on a closed smooth curve, but every outlined path in
    // this function uses the same settings.
    path(
        fillAlpha = 1.0f,
        stroke = SolidColor(borderColor),
        strokeAlpha = 1.0f,
        strokeLineWidth = 1.6f,
        strokeLineCap = StrokeCap.Round,
        strokeLineJoin = StrokeJoin.Round,
        strokeLineMiter = 4.0f,
        pathFillType = DefaultFillType,
    ) {
      moveTo(197.549f, 114.332f)
      // Each quarter of the ring is one cubic curve. From (197.549, 114.332), the first control
      // point is offset by (−16.262, −16.261), about 23.0 units. Since 23.0 / 41.64 ≈ 0.552, the
      // usual ratio for approximating a quarter circle with a cubic, the four curves together stay
      // very close to a true circle.
      curveTo(181.287f, 98.0707f, 181.287f, 71.7056f, 197.549f, 55.4442f)
      curveTo(213.81f, 39.1827f, 240.175f, 39.1827f, 256.437f, 55.4442f)
      curveTo(272.698f, 71.7056f, 272.698f, 98.0707f, 256.437f, 114.332f)
      curveTo(240.175f, 130.594f, 213.81f, 130.594f, 197.549f, 114.332f)
      close()
    }
    // This white band hugs the lower right edge of the lightestColor shape above. For example,
    // (247.912, 168.986) here sits next to (247.922, 168.234) on that edge. Its outer boundary is
    // later covered by that shape's stroke-only outline.
    path(
        fill = SolidColor(whiteColor),
        fillAlpha = 1.0f,
        strokeAlpha = 1.0f,
        strokeLineCap = DefaultStrokeLineCap,
        strokeLineJoin = DefaultStrokeLineJoin,
        strokeLineMiter = 4.0f,
        pathFillType = DefaultFillType,
    ) {
      // The band begins at (247.912, 168.986) and traces its inner side through (187.794,
      // 211.148), (177.542, 199.211) and (144.779, 183.06). It then comes back along the outer
      // side through (211.076, 215.752) and (251.904, 193.994). The two sides meet again at
      // (247.922, 168.976), and the lineTo at the end closes the last 0.01 gap.
      moveTo(247.912f, 168.986f)
      curveTo(248.704f, 172.226f, 250.399f, 180.964f, 246.628f, 190.985f)
      curveTo(245.404f, 194.255f, 242.184f, 201.397f, 234.771f, 207.105f)
      curveTo(223.114f, 216.093f, 209.843f, 214.739f, 206.903f, 214.368f)
      curveTo(202.56f, 213.896f, 198.206f, 213.415f, 193.863f, 212.943f)
      curveTo(191.836f, 212.342f, 189.82f, 211.75f, 187.794f, 211.148f)
      curveTo(187.994f, 211.178f, 192.228f, 211.67f, 193.562f, 209.453f)
      curveTo(194.896f, 207.226f, 192.498f, 203.604f, 190.251f, 201.769f)
      curveTo(188.265f, 200.143f, 186.389f, 199.913f, 177.542f, 199.211f)
      curveTo(168.714f, 198.508f, 166.888f, 198.438f, 163.979f, 197.184f)
      curveTo(161.562f, 196.141f, 158.913f, 194.997f, 157.248f, 192.269f)
      curveTo(155.132f, 188.798f, 156.797f, 186.36f, 154.47f, 184.364f)
      curveTo(152.112f, 182.338f, 147.849f, 182.679f, 146.786f, 182.759f)
      curveTo(145.953f, 182.829f, 145.261f, 182.95f, 144.779f, 183.06f)
      curveTo(146.053f, 185.137f, 148.04f, 188.086f, 150.909f, 191.236f)
      curveTo(159.245f, 200.414f, 168.493f, 204.246f, 177.833f, 207.988f)
      curveTo(184.995f, 210.857f, 196.07f, 215.18f, 211.076f, 215.752f)
      curveTo(221.148f, 216.133f, 228.852f, 214.669f, 235.352f, 212.161f)
      curveTo(241.582f, 209.753f, 244.451f, 207.256f, 246.226f, 205.3f)
      curveTo(250.269f, 200.826f, 251.453f, 195.94f, 251.904f, 193.994f)
      curveTo(253.288f, 187.965f, 252.195f, 183.07f, 251.212f, 178.676f)
      curveTo(250.279f, 174.513f, 248.955f, 171.203f, 247.922f, 168.976f)
      lineTo(247.912f, 168.986f)
      close()
    }
    // Fills the ring's interior and strokes its edge in one path. A path paints its fill before
    // its stroke, so the whole 1.6-unit line shows over the lightestColor fill. Because this path
    // is added after the stroke-only copy, its fill covers the inner half of that earlier line,
    // and its own stroke then paints the same line again on top.
    path(
        fill = SolidColor(lightestColor),
        fillAlpha = 1.0f,
        stroke = SolidColor(borderColor),
        strokeAlpha = 1.0f,
        strokeLineWidth = 1.6f,
        strokeLineCap = StrokeCap.Round,
        strokeLineJoin = StrokeJoin.Round,
        strokeLineMiter = 4.0f,
        pathFillType = DefaultFillType,
    ) {
      // The four end points are corners of a square with 58.888-unit sides (256.437 − 197.549),
      // centred on (226.993, 84.888). The curves through them therefore trace a circle of radius
      // 29.444 × √2 ≈ 41.64. The same ring was already added as a stroke-only path, before the
      // white band above.
      moveTo(197.549f, 114.332f)
      curveTo(181.287f, 98.0707f, 181.287f, 71.7056f, 197.549f, 55.4442f)
      curveTo(213.81f, 39.1827f, 240.175f, 39.1827f, 256.437f, 55.4442f)
      curveTo(272.698f, 71.7056f, 272.698f, 98.0707f, 256.437f, 114.332f)
      curveTo(240.175f, 130.594f, 213.81f, 130.594f, 197.549f, 114.332f)
      close()
    }
    // Same commands as the lightestColor fill that the white band hugs, stroked only. Because it is
    // added after the white band, the band's outer boundary is covered by this line instead of
    // showing as a white edge.
    path(
        fillAlpha = 1.0f,
        stroke = SolidColor(borderColor),
        strokeAlpha = 1.0f,
        strokeLineWidth = 1.6f,
        strokeLineCap = StrokeCap.Round,
        strokeLineJoin = StrokeJoin.Round,
        strokeLineMiter = 4.0f,
        pathFillType = DefaultFillType,
    ) {
      // Compared command by command with the fill that starts at the same point, every value
      // matches. An edit to one of the pair therefore needs the same edit in the other, or this
      // line will drift off the fill's edge.
      moveTo(224.89f, 142.293f)
      curveTo(218.079f, 141.641f, 214.488f, 146.346f, 208.198f, 143.888f)
      curveTo(202.229f, 141.561f, 202.771f, 136.274f, 197.735f, 132.994f)
      curveTo(187.905f, 126.594f, 169.718f, 136.254f, 160.068f, 144.209f)
      curveTo(153.838f, 149.345f, 141.961f, 159.136f, 142.001f, 172.287f)
      curveTo(142.061f, 193.032f, 171.744f, 206.674f, 186.851f, 211.158f)
      curveTo(205.199f, 216.605f, 238.673f, 219.384f, 249.206f, 201.338f)
      curveTo(255.967f, 189.762f, 250.33f, 174.674f, 247.922f, 168.234f)
      curveTo(246.819f, 165.275f, 238.723f, 143.627f, 224.9f, 142.293f)
      horizontalLineTo(224.89f)
      close()
    }
    // Filled only. The identical outline is stroked further down, after the inner shapes that
    // follow, so that line stays above them.
    path(
        fill = SolidColor(darkCyanColor),
        fillAlpha = 1.0f,
        strokeAlpha = 1.0f,
        strokeLineCap = DefaultStrokeLineCap,
        strokeLineJoin = DefaultStrokeLineJoin,
        strokeLineMiter = 4.0f,
        pathFillType = DefaultFillType,
    ) {
      // This shape is added after the lightestColor ring, so it covers the ring's fill and line
      // where they overlap. Its start at x 183.842 lies just left of the ring's leftmost x,
      // 226.993 − 41.64 ≈ 185.35, and its right tip reaches past the ring's rightmost x of about
      // 268.63. The shape therefore extends beyond the ring on both sides.
      moveTo(183.842f, 59.8841f)
      curveTo(184.484f, 61.4089f, 186.701f, 61.6998f, 186.931f, 61.7199f)
      curveTo(186.34f, 64.629f, 185.828f, 67.8089f, 185.467f, 71.2496f)
      curveTo(185.236f, 73.4565f, 185.096f, 75.5832f, 185.025f, 77.5895f)
      curveTo(184.945f, 79.034f, 185.025f, 81.9431f, 186.871f, 84.5713f)
      curveTo(187.844f, 85.9656f, 188.928f, 86.718f, 190.432f, 87.7311f)
      curveTo(193.963f, 90.1387f, 197.264f, 91.222f, 198.818f, 91.6835f)
      curveTo(203.333f, 92.9976f, 206.222f, 93.8503f, 209.542f, 92.797f)
      curveTo(213.143f, 91.6735f, 215.581f, 88.8747f, 216.604f, 87.701f)
      curveTo(221.249f, 82.3644f, 221.65f, 81.8026f, 221.65f, 81.8026f)
      curveTo(221.911f, 81.3412f, 222.663f, 80.1575f, 223.987f, 79.8565f)
      curveTo(224.719f, 79.696f, 225.502f, 79.9769f, 227.047f, 80.5587f)
      curveTo(228.832f, 81.2308f, 229.735f, 81.5719f, 230.247f, 82.2942f)
      curveTo(230.949f, 83.2772f, 230.919f, 84.481f, 230.798f, 85.2835f)
      // The first control point of this curve equals its start, (230.798, 85.2835), so the curve
      // leaves that point heading toward the second control point. It descends almost straight to
      // (230.899, 93.0478), a run of about 7.8 units down the inner notch.
      curveTo(230.798f, 85.2835f, 230.748f, 85.9857f, 230.899f, 93.0478f)
      curveTo(230.939f, 94.6026f, 231.009f, 98.3142f, 233.055f, 101.484f)
      curveTo(234.941f, 104.413f, 237.7f, 105.617f, 242.013f, 107.503f)
      curveTo(243.498f, 108.145f, 246.728f, 109.429f, 250.981f, 109.85f)
      curveTo(252.787f, 110.031f, 254.101f, 110.151f, 255.746f, 109.71f)
      curveTo(258.846f, 108.887f, 260.772f, 106.69f, 261.635f, 105.537f)
      curveTo(262.869f, 103.942f, 264.112f, 102.226f, 265.356f, 100.391f)
      curveTo(267.292f, 97.5318f, 268.927f, 94.7531f, 270.342f, 92.1349f)
      // This curve and the next two form the small rounded tip at the shape's right end. It
      // reaches x 275.578 at a control point and 274.896 at an endpoint, about 6 units beyond the
      // ring's right extreme of 226.993 + 41.64 ≈ 268.63.
      curveTo(270.533f, 92.2553f, 272.428f, 93.459f, 273.893f, 92.7067f)
      curveTo(275.578f, 91.834f, 275.508f, 89.0152f, 274.896f, 87.2998f)
      curveTo(273.993f, 84.792f, 271.566f, 83.829f, 271.124f, 83.6685f)
      curveTo(265.818f, 81.1406f, 260.02f, 78.6528f, 253.76f, 76.3355f)
      curveTo(250.63f, 75.1819f, 247.561f, 74.1387f, 244.581f, 73.1857f)
      curveTo(242.595f, 72.7543f, 241.091f, 72.955f, 240.017f, 73.286f)
      curveTo(238.081f, 73.8678f, 237.891f, 74.6804f, 236.105f, 75.0014f)
      curveTo(234.811f, 75.222f, 233.697f, 74.9512f, 231.48f, 74.4095f)
      curveTo(230.658f, 74.1186f, 229.524f, 73.6873f, 228.2f, 73.0453f)
      curveTo(226.114f, 72.0321f, 225.08f, 71.5305f, 224.208f, 70.5173f)
      curveTo(223.034f, 69.133f, 223.415f, 68.3807f, 222.302f, 66.6954f)
      curveTo(221.69f, 65.7625f, 220.657f, 64.649f, 218.851f, 63.7061f)
      curveTo(215.962f, 62.5224f, 212.933f, 61.3587f, 209.793f, 60.2452f)
      curveTo(203.503f, 58.0083f, 197.454f, 56.2026f, 191.756f, 54.738f)
      curveTo(191.315f, 54.5876f, 188.837f, 53.755f, 186.54f, 55.1092f)
      // The last curve ends at y 59.9042, 0.0201 below the start. The verticalLineTo moves
      // straight up to y 59.8841, so close() meets the start exactly.
      curveTo(184.965f, 56.0321f, 183.099f, 58.1587f, 183.842f, 59.9042f)
      verticalLineTo(59.8841f)
      close()
    }
    // Filled only. Its outline is the same geometry stroked further down.
    path(
        fill = SolidColor(whiteColor),
        fillAlpha = 1.0f,
        strokeAlpha = 1.0f,
        strokeLineCap = DefaultStrokeLineCap,
        strokeLineJoin = DefaultStrokeLineJoin,
        strokeLineMiter = 4.0f,
        pathFillType = DefaultFillType,
    ) {
      // The endpoints span x 236.677 to 264.142 and y 80.98 to 103.02. This area lies over the
      // darkCyanColor shape's right part, which the white fill covers. The last curve ends at x
      // 264.132, so the horizontalLineTo steps 0.01 right to the start before close().
      moveTo(264.142f, 88.6442f)
      curveTo(265.216f, 91.9746f, 262.216f, 95.8166f, 260.28f, 98.2743f)
      curveTo(258.706f, 100.291f, 257.361f, 102.006f, 254.884f, 103.019f)
      curveTo(251.162f, 104.554f, 247.621f, 103.39f, 245.625f, 102.738f)
      curveTo(243.488f, 102.036f, 239.696f, 100.792f, 237.579f, 97.1808f)
      curveTo(235.694f, 93.9708f, 236.135f, 90.5702f, 236.677f, 86.2768f)
      curveTo(237.048f, 83.3476f, 237.238f, 81.873f, 238.051f, 80.9802f)
      curveTo(241.682f, 76.9777f, 251.834f, 81.3815f, 257.612f, 83.8893f)
      curveTo(262.818f, 86.1464f, 263.761f, 87.4906f, 264.132f, 88.6442f)
      horizontalLineTo(264.142f)
      close()
    }
    // A lightColor shape whose endpoints span x 189.861 to 218.019 and y 63.235 to 86.538. It lies
    // over the left part of the darkCyanColor shape added before it. The last curve ends at y
    // 63.235, and the verticalLineTo steps 0.01 down to the start's y.
    path(
        fill = SolidColor(lightColor),
        fillAlpha = 1.0f,
        strokeAlpha = 1.0f,
        strokeLineCap = DefaultStrokeLineCap,
        strokeLineJoin = DefaultStrokeLineJoin,
        strokeLineMiter = 4.0f,
        pathFillType = DefaultFillType,
    ) {
      moveTo(192.89f, 63.245f)
      curveTo(189.971f, 65.1711f, 189.901f, 70.0363f, 189.861f, 73.1661f)
      curveTo(189.831f, 75.724f, 189.801f, 77.9008f, 191.095f, 80.2482f)
      curveTo(193.031f, 83.7692f, 196.522f, 85.0833f, 198.488f, 85.8256f)
      curveTo(200.595f, 86.6181f, 204.326f, 88.0225f, 208.238f, 86.5378f)
      curveTo(211.719f, 85.2137f, 213.515f, 82.2946f, 215.772f, 78.603f)
      curveTo(217.317f, 76.0852f, 218.089f, 74.8212f, 218.019f, 73.6074f)
      curveTo(217.698f, 68.2106f, 207.025f, 65.2814f, 200.956f, 63.6162f)
      curveTo(195.489f, 62.1115f, 193.914f, 62.573f, 192.89f, 63.235f)
      verticalLineTo(63.245f)
      close()
    }
    path(
        fill = SolidColor(darkCyanColor),
        fillAlpha = 1.0f,
        strokeAlpha = 1.0f,
        strokeLineCap = DefaultStrokeLineCap,
        strokeLineJoin = DefaultStrokeLineJoin,
        strokeLineMiter = 4.0f,
        pathFillType = DefaultFillType,
    ) {
      // This strip and the next lie inside the white shape above (x 236 to 265, y 78 to 104) and
      // are drawn after it. The white shape's outline, further down, is stroke-only, so it does not
      // paint over them.
      moveTo(256.759f, 83.5877f)
      // The curves in this strip behave as straight lines, because their control points sit a
      // third and two thirds of the way along. Here x goes 256.759, 255.405, 254.041, 252.686, in
      // steps of about 1.36, and y steps evenly in the same way. The same is true of the later
      // curves in this strip.
      curveTo(255.405f, 83.0059f, 254.041f, 82.4241f, 252.686f, 81.8423f)
      curveTo(253.78f, 88.6636f, 254.863f, 95.495f, 255.957f, 102.316f)
      // A true straight line across the strip's lower end, from (255.957, 102.316) to (259.287,
      // 99.5376). The strip is about 4.07 units wide at the top (256.759 − 252.686) and 3.33 at
      // the bottom (259.287 − 255.957).
      lineTo(259.287f, 99.5376f)
      curveTo(258.444f, 94.221f, 257.602f, 88.9043f, 256.769f, 83.5877f)
      horizontalLineTo(256.759f)
      close()
    }
    path(
        fill = SolidColor(darkCyanColor),
        fillAlpha = 1.0f,
        strokeAlpha = 1.0f,
        strokeLineCap = DefaultStrokeLineCap,
        strokeLineJoin = DefaultStrokeLineJoin,
        strokeLineMiter = 4.0f,
        pathFillType = DefaultFillType,
    ) {
      moveTo(251.112f, 80.9598f)
      // A narrower strip to the left of the first. Its top edge spans 251.112 − 248.734 = 2.378
      // units and its bottom 254.673 − 253.108 = 1.565. Its curves are straight in effect: the x
      // values 251.112, 250.319, 249.527, 248.734 step by 0.793 or 0.792.
      curveTo(250.319f, 80.7993f, 249.527f, 80.6288f, 248.734f, 80.4683f)
      curveTo(250.189f, 88.0018f, 251.653f, 95.5253f, 253.108f, 103.059f)
      curveTo(253.63f, 102.868f, 254.151f, 102.688f, 254.673f, 102.497f)
      curveTo(253.489f, 95.3247f, 252.295f, 88.1422f, 251.112f, 80.9698f)
      // The last curve ends at y 80.9698, and this verticalLineTo moves 0.01 up to the start's y
      // before close().
      verticalLineTo(80.9598f)
      close()
    }
    // A narrow darkCyanColor quadrilateral with corners near (211.749, 67.578), (212.893, 82.525),
    // (211.047, 84.872) and (209.311, 66.234). It lies over the lightColor shape. Its curves are
    // straight in effect: along the first one x goes 211.749, 212.13, 212.511, 212.893, in steps
    // of 0.381 or 0.382.
    path(
        fill = SolidColor(darkCyanColor),
        fillAlpha = 1.0f,
        strokeAlpha = 1.0f,
        strokeLineCap = DefaultStrokeLineCap,
        strokeLineJoin = DefaultStrokeLineJoin,
        strokeLineMiter = 4.0f,
        pathFillType = DefaultFillType,
    ) {
      moveTo(211.749f, 67.5781f)
      curveTo(212.13f, 72.5637f, 212.511f, 77.5392f, 212.893f, 82.5248f)
      curveTo(212.281f, 83.3072f, 211.669f, 84.0897f, 211.047f, 84.8721f)
      curveTo(210.465f, 78.6627f, 209.893f, 72.4433f, 209.311f, 66.2339f)
      // The last curve ends exactly at the moveTo point, so close() adds no extra edge.
      curveTo(210.124f, 66.6853f, 210.936f, 67.1267f, 211.749f, 67.5781f)
      close()
    }
    path(
        fill = SolidColor(darkCyanColor),
        fillAlpha = 1.0f,
        strokeAlpha = 1.0f,
        strokeLineCap = DefaultStrokeLineCap,
        strokeLineJoin = DefaultStrokeLineJoin,
        strokeLineMiter = 4.0f,
        pathFillType = DefaultFillType,
    ) {
      // A wider companion strip just to the left. It is about 3.91 units across at the top
      // (207.696 − 203.784) and 3.54 at the bottom (209.401 − 205.86). The last curve ends at y
      // 65.6523, and the verticalLineTo returns 0.01 up to y 65.6423.
      moveTo(207.696f, 65.6423f)
      curveTo(208.268f, 72.4134f, 208.83f, 79.1746f, 209.401f, 85.9457f)
      curveTo(208.218f, 86.3369f, 207.044f, 86.7282f, 205.86f, 87.1194f)
      curveTo(205.168f, 79.5558f, 204.476f, 71.9821f, 203.784f, 64.4185f)
      curveTo(205.088f, 64.8297f, 206.392f, 65.241f, 207.696f, 65.6523f)
      verticalLineTo(65.6423f)
      close()
    }
    // Same commands as the darkCyanColor fill starting at (183.842, 59.8841), apart from a
    // fourth-decimal difference in one control point. It is stroked only and added after the inner
    // shapes drawn over that fill.
    path(
        fillAlpha = 1.0f,
        stroke = SolidColor(borderColor),
        strokeAlpha = 1.0f,
        strokeLineWidth = 1.6f,
        strokeLineCap = StrokeCap.Round,
        strokeLineJoin = StrokeJoin.Round,
        strokeLineMiter = 4.0f,
        pathFillType = DefaultFillType,
    ) {
      moveTo(183.842f, 59.8841f)
      curveTo(184.484f, 61.4089f, 186.701f, 61.6998f, 186.931f, 61.7199f)
      curveTo(186.34f, 64.629f, 185.828f, 67.8089f, 185.467f, 71.2496f)
      curveTo(185.236f, 73.4565f, 185.096f, 75.5832f, 185.025f, 77.5895f)
      curveTo(184.945f, 79.034f, 185.025f, 81.9431f, 186.871f, 84.5713f)
      curveTo(187.844f, 85.9656f, 188.928f, 86.718f, 190.432f, 87.7311f)
      // The first control point's y, 91.2221, is the one value in this path that differs from the
      // darkCyanColor fill's 91.222. The 0.0001-unit gap is far below anything visible at
      // practical sizes, so the line still lies on the fill's edge.
      curveTo(193.963f, 90.1387f, 197.264f, 91.2221f, 198.818f, 91.6835f)
      curveTo(203.333f, 92.9976f, 206.222f, 93.8503f, 209.542f, 92.797f)
      curveTo(213.143f, 91.6735f, 215.581f, 88.8747f, 216.604f, 87.701f)
      curveTo(221.249f, 82.3644f, 221.65f, 81.8026f, 221.65f, 81.8026f)
      curveTo(221.911f, 81.3412f, 222.663f, 80.1575f, 223.987f, 79.8565f)
      curveTo(224.719f, 79.696f, 225.502f, 79.9769f, 227.047f, 80.5587f)
      curveTo(228.832f, 81.2308f, 229.735f, 81.5719f, 230.247f, 82.2942f)
      curveTo(230.949f, 83.2772f, 230.919f, 84.481f, 230.798f, 85.2835f)
      curveTo(230.798f, 85.2835f, 230.748f, 85.9857f, 230.899f, 93.0478f)
      curveTo(230.939f, 94.6026f, 231.009f, 98.3142f, 233.055f, 101.484f)
      curveTo(234.941f, 104.413f, 237.7f, 105.617f, 242.013f, 107.503f)
      curveTo(243.498f, 108.145f, 246.728f, 109.429f, 250.981f, 109.85f)
      curveTo(252.787f, 110.031f, 254.101f, 110.151f, 255.746f, 109.71f)
      curveTo(258.846f, 108.887f, 260.772f, 106.69f, 261.635f, 105.537f)
      curveTo(262.869f, 103.942f, 264.112f, 102.226f, 265.356f, 100.391f)
      curveTo(267.292f, 97.5318f, 268.927f, 94.7531f, 270.342f, 92.1349f)
      curveTo(270.533f, 92.2553f, 272.428f, 93.459f, 273.893f, 92.7067f)
      curveTo(275.578f, 91.834f, 275.508f, 89.0152f, 274.896f, 87.2998f)
      curveTo(273.993f, 84.792f, 271.566f, 83.829f, 271.124f, 83.6685f)
      curveTo(265.818f, 81.1406f, 260.02f, 78.6528f, 253.76f, 76.3355f)
      curveTo(250.63f, 75.1819f, 247.561f, 74.1387f, 244.581f, 73.1857f)
      curveTo(242.595f, 72.7543f, 241.091f, 72.955f, 240.017f, 73.286f)
      curveTo(238.081f, 73.8678f, 237.891f, 74.6804f, 236.105f, 75.0014f)
      curveTo(234.811f, 75.222f, 233.697f, 74.9512f, 231.48f, 74.4095f)
      curveTo(230.658f, 74.1186f, 229.524f, 73.6873f, 228.2f, 73.0453f)
      curveTo(226.114f, 72.0321f, 225.08f, 71.5305f, 224.208f, 70.5173f)
      curveTo(223.034f, 69.133f, 223.415f, 68.3807f, 222.302f, 66.6954f)
      curveTo(221.69f, 65.7625f, 220.657f, 64.649f, 218.851f, 63.7061f)
      curveTo(215.962f, 62.5224f, 212.933f, 61.3587f, 209.793f, 60.2452f)
      curveTo(203.503f, 58.0083f, 197.454f, 56.2026f, 191.756f, 54.738f)
      curveTo(191.315f, 54.5876f, 188.837f, 53.755f, 186.54f, 55.1092f)
      curveTo(184.965f, 56.0321f, 183.099f, 58.1587f, 183.842f, 59.9042f)
      verticalLineTo(59.8841f)
      close()
    }
    // Same commands as the whiteColor fill starting at (264.142, 88.6442), stroked only, so the two
    // darkCyanColor strips stay visible inside it.
    path(
        fillAlpha = 1.0f,
        stroke = SolidColor(borderColor),
        strokeAlpha = 1.0f,
        strokeLineWidth = 1.6f,
        strokeLineCap = StrokeCap.Round,
        strokeLineJoin = StrokeJoin.Round,
        strokeLineMiter = 4.0f,
        pathFillType = DefaultFillType,
    ) {
      moveTo(264.142f, 88.6442f)
      curveTo(265.216f, 91.9746f, 262.216f, 95.8166f, 260.28f, 98.2743f)
      curveTo(258.706f, 100.291f, 257.361f, 102.006f, 254.884f, 103.019f)
      curveTo(251.162f, 104.554f, 247.621f, 103.39f, 245.625f, 102.738f)
      curveTo(243.488f, 102.036f, 239.696f, 100.792f, 237.579f, 97.1808f)
      curveTo(235.694f, 93.9708f, 236.135f, 90.5702f, 236.677f, 86.2768f)
      curveTo(237.048f, 83.3476f, 237.238f, 81.873f, 238.051f, 80.9802f)
      curveTo(241.682f, 76.9777f, 251.834f, 81.3815f, 257.612f, 83.8893f)
      curveTo(262.818f, 86.1464f, 263.761f, 87.4906f, 264.132f, 88.6442f)
      horizontalLineTo(264.142f)
      close()
    }
    // Same geometry as the lightColor fill starting at (192.89, 63.245), added again with
    // whiteColor fill and the outline together in one path.
    path(
        fill = SolidColor(whiteColor),
        fillAlpha = 1.0f,
        stroke = SolidColor(borderColor),
        strokeAlpha = 1.0f,
        strokeLineWidth = 1.6f,
        strokeLineCap = StrokeCap.Round,
        strokeLineJoin = StrokeJoin.Round,
        strokeLineMiter = 4.0f,
        pathFillType = DefaultFillType,
    ) {
      moveTo(192.89f, 63.245f)
      curveTo(189.971f, 65.1711f, 189.901f, 70.0363f, 189.861f, 73.1661f)
      curveTo(189.831f, 75.724f, 189.801f, 77.9008f, 191.095f, 80.2482f)
      curveTo(193.031f, 83.7692f, 196.522f, 85.0833f, 198.488f, 85.8256f)
      curveTo(200.595f, 86.6181f, 204.326f, 88.0225f, 208.238f, 86.5378f)
      curveTo(211.719f, 85.2137f, 213.515f, 82.2946f, 215.772f, 78.603f)
      curveTo(217.317f, 76.0852f, 218.089f, 74.8212f, 218.019f, 73.6074f)
      curveTo(217.698f, 68.2106f, 207.025f, 65.2814f, 200.956f, 63.6162f)
      curveTo(195.489f, 62.1115f, 193.914f, 62.573f, 192.89f, 63.235f)
      verticalLineTo(63.245f)
      close()
    }
    // A small closed loop stroked in borderColor near the right tip of the darkCyanColor shape.
    // Its coordinates span x 270.24 to 272.53 and y 87.99 to 89.64, only about 1.6 units tall.
    // With 0.8 of the 1.6-unit line width on each side of the path, the line fills nearly all of
    // the inside, and the loop shows as a small dark mark.
    path(
        fillAlpha = 1.0f,
        stroke = SolidColor(borderColor),
        strokeAlpha = 1.0f,
        strokeLineWidth = 1.6f,
        strokeLineCap = StrokeCap.Round,
        strokeLineJoin = StrokeJoin.Round,
        strokeLineMiter = 4.0f,
        pathFillType = DefaultFillType,
    ) {
      moveTo(272.408f, 89.3565f)
      curveTo(272.528f, 89.2061f, 272.207f, 88.6544f, 271.756f, 88.3635f)
      curveTo(271.174f, 87.9923f, 270.382f, 88.0926f, 270.332f, 88.2932f)
      curveTo(270.241f, 88.6343f, 272.177f, 89.6374f, 272.408f, 89.3565f)
      close()
    }
    // A matching loop near the left end of the darkCyanColor shape, which starts at (183.842,
    // 59.8841). It spans x 187.25 to 189.61 and y 58.04 to 59.47, about 2.4 by 1.4 units, so the
    // 1.6-unit line again covers most of its interior.
    path(
        fillAlpha = 1.0f,
        stroke = SolidColor(borderColor),
        strokeAlpha = 1.0f,
        strokeLineWidth = 1.6f,
        strokeLineCap = StrokeCap.Round,
        strokeLineJoin = StrokeJoin.Round,
        strokeLineMiter = 4.0f,
        pathFillType = DefaultFillType,
    ) {
      moveTo(189.51f, 59.162f)
      curveTo(189.61f, 58.9914f, 189.189f, 58.4999f, 188.697f, 58.2993f)
      curveTo(188.055f, 58.0384f, 187.303f, 58.2692f, 187.283f, 58.4798f)
      curveTo(187.252f, 58.8309f, 189.329f, 59.4729f, 189.51f, 59.162f)
      close()
    }
    // A whiteColor circle with no stroke, centred at (234.064, 222.569) with radius 22.921
    // (256.985 − 234.064). Each control point sits 12.659 from its endpoint, and 12.659 / 22.921 ≈
    // 0.552, the same quarter-circle proportion used by the ring above. Its edge is drawn by the
    // four open paths that follow.
    path(
        fill = SolidColor(whiteColor),
        fillAlpha = 1.0f,
        strokeAlpha = 1.0f,
        strokeLineCap = DefaultStrokeLineCap,
        strokeLineJoin = DefaultStrokeLineJoin,
        strokeLineMiter = 4.0f,
        pathFillType = DefaultFillType,
    ) {
      moveTo(234.064f, 245.491f)
      curveTo(246.723f, 245.491f, 256.985f, 235.228f, 256.985f, 222.569f)
      curveTo(256.985f, 209.91f, 246.723f, 199.647f, 234.064f, 199.647f)
      curveTo(221.405f, 199.647f, 211.142f, 209.91f, 211.142f, 222.569f)
      curveTo(211.142f, 235.228f, 221.405f, 245.491f, 234.064f, 245.491f)
      close()
    }
    path(
        fillAlpha = 1.0f,
        stroke = SolidColor(borderColor),
        strokeAlpha = 1.0f,
        strokeLineWidth = 1.6f,
        strokeLineCap = StrokeCap.Round,
        strokeLineJoin = StrokeJoin.Round,
        strokeLineMiter = 4.0f,
        pathFillType = DefaultFillType,
    ) {
      // This arc and the three open paths after it run around the preceding white circle, just
      // outside its radius, with gaps between them. The result is a broken outline rather than one
      // closed ring. Each one ends without close(), so no edge is drawn back to its start.
      moveTo(243.021f, 201.363f)
      curveTo(240.323f, 200.259f, 237.364f, 199.657f, 234.264f, 199.657f)
      // This quarter arc runs from (234.264, 199.657) to (211.001, 222.92), so its radius is
      // 23.263, centred at (234.264, 222.92). That is 0.34 larger than the white circle's radius,
      // and its centre sits 0.2 right of and 0.351 below the circle's centre, so the line is not
      // exactly concentric with the fill.
      curveTo(221.414f, 199.657f, 211.001f, 210.07f, 211.001f, 222.92f)
      curveTo(211.001f, 226.351f, 211.744f, 229.601f, 213.078f, 232.54f)
    }
    path(
        fillAlpha = 1.0f,
        stroke = SolidColor(borderColor),
        strokeAlpha = 1.0f,
        strokeLineWidth = 1.6f,
        strokeLineCap = StrokeCap.Round,
        strokeLineJoin = StrokeJoin.Round,
        strokeLineMiter = 4.0f,
        pathFillType = DefaultFillType,
    ) {
      // This short piece starts 4.26 units from where the first arc ended at (213.078, 232.54),
      // since √(2.117² + 3.702²) ≈ 4.26. Round caps extend each end by half the 1.6 width, so
      // about 4.26 − 1.6 = 2.66 units of that gap stay empty.
      moveTo(215.195f, 236.242f)
      curveTo(216.188f, 237.657f, 217.332f, 238.961f, 218.606f, 240.124f)
    }
    path(
        fillAlpha = 1.0f,
        stroke = SolidColor(borderColor),
        strokeAlpha = 1.0f,
        strokeLineWidth = 1.6f,
        strokeLineCap = StrokeCap.Round,
        strokeLineJoin = StrokeJoin.Round,
        strokeLineMiter = 4.0f,
        pathFillType = DefaultFillType,
    ) {
      // The gap before this piece is √(3.761² + 2.789²) ≈ 4.68 units from (218.606, 240.124).
      // After the two 0.8-unit round caps, about 3.08 units stay open.
      moveTo(222.367f, 242.913f)
      curveTo(223.27f, 243.455f, 224.212f, 243.936f, 225.195f, 244.348f)
    }
    path(
        fillAlpha = 1.0f,
        stroke = SolidColor(borderColor),
        strokeAlpha = 1.0f,
        strokeLineWidth = 1.6f,
        strokeLineCap = StrokeCap.Round,
        strokeLineJoin = StrokeJoin.Round,
        strokeLineMiter = 4.0f,
        pathFillType = DefaultFillType,
    ) {
      // This last arc starts only √(2.558² + 0.912²) ≈ 2.72 units after the previous piece,
      // leaving about 1.12 units open. It then sweeps round the right side to (256.694, 216.761),
      // about 20.6 units short of the first arc's start at (243.021, 201.363), which leaves the
      // widest gap on the upper right.
      moveTo(227.753f, 245.26f)
      curveTo(229.82f, 245.862f, 231.997f, 246.183f, 234.254f, 246.183f)
      curveTo(247.104f, 246.183f, 257.516f, 235.77f, 257.516f, 222.92f)
      curveTo(257.516f, 220.783f, 257.225f, 218.727f, 256.694f, 216.761f)
    }
    // Filled only. The three spots that follow are added after it, and its outline follows them.
    path(
        fill = SolidColor(darkCyanColor),
        fillAlpha = 1.0f,
        strokeAlpha = 1.0f,
        strokeLineCap = DefaultStrokeLineCap,
        strokeLineJoin = DefaultStrokeLineJoin,
        strokeLineMiter = 4.0f,
        pathFillType = DefaultFillType,
    ) {
      // The shape starts and ends at (234.625, 219.349), so close() adds no edge. Its endpoints
      // run from (218.886, 221.556) on the left to (266.064, 203.851) on the right and from y
      // 194.0 to 234.777. It reaches past the white circle's right edge at x 256.985.
      moveTo(234.625f, 219.349f)
      curveTo(233.572f, 217.875f, 232.098f, 216.089f, 230.061f, 214.354f)
      curveTo(228.697f, 213.19f, 227.373f, 212.287f, 226.199f, 211.595f)
      curveTo(225.236f, 211.906f, 223.23f, 212.698f, 221.514f, 214.644f)
      curveTo(219.067f, 217.433f, 218.906f, 220.643f, 218.886f, 221.556f)
      curveTo(220.361f, 222.8f, 221.886f, 224.044f, 223.471f, 225.288f)
      curveTo(228.035f, 228.879f, 232.529f, 232.019f, 236.872f, 234.777f)
      curveTo(240.544f, 229.27f, 245.369f, 222.95f, 251.649f, 216.53f)
      curveTo(256.664f, 211.394f, 261.6f, 207.221f, 266.064f, 203.851f)
      curveTo(265.141f, 202.396f, 263.787f, 200.611f, 261.86f, 198.855f)
      curveTo(258.981f, 196.217f, 256.042f, 194.782f, 254.036f, 194.0f)
      curveTo(249.773f, 198.564f, 245.309f, 203.851f, 240.925f, 209.93f)
      curveTo(238.608f, 213.15f, 236.511f, 216.3f, 234.625f, 219.349f)
      close()
    }
    // Drawn after the dark shape just above, so it shows on top of it. That shape's outline comes
    // later still.
    path(
        fill = SolidColor(lightCyanColor),
        fillAlpha = 1.0f,
        strokeAlpha = 1.0f,
        strokeLineCap = DefaultStrokeLineCap,
        strokeLineJoin = DefaultStrokeLineJoin,
        strokeLineMiter = 4.0f,
        pathFillType = DefaultFillType,
    ) {
      // A small lightCyanColor spot about 4.0 by 4.7 units (x 247.686 to 251.688, y 206.59 to
      // 211.284). At x 249.8 the dark shape extends from about y 199 to y 218, so this spot lies
      // inside its upper right part.
      moveTo(248.047f, 209.74f)
      curveTo(247.686f, 208.395f, 248.659f, 206.6f, 249.782f, 206.59f)
      curveTo(250.595f, 206.59f, 251.417f, 207.503f, 251.518f, 208.436f)
      curveTo(251.688f, 209.87f, 250.163f, 211.284f, 249.13f, 211.044f)
      curveTo(248.358f, 210.863f, 248.067f, 209.82f, 248.047f, 209.74f)
      close()
    }
    path(
        fill = SolidColor(lightCyanColor),
        fillAlpha = 1.0f,
        strokeAlpha = 1.0f,
        strokeLineCap = DefaultStrokeLineCap,
        strokeLineJoin = DefaultStrokeLineJoin,
        strokeLineMiter = 4.0f,
        pathFillType = DefaultFillType,
    ) {
      // A second lightCyanColor spot, larger at about 7.2 by 7.9 units (x 251.82 to 258.97, y
      // 197.87 to 205.8). It also lies inside the dark shape's upper right part, above and to the
      // right of the first spot.
      moveTo(252.07f, 202.677f)
      curveTo(251.82f, 201.573f, 251.94f, 199.908f, 253.043f, 199.095f)
      curveTo(254.689f, 197.872f, 257.818f, 199.035f, 258.37f, 200.941f)
      curveTo(258.972f, 203.048f, 256.364f, 205.796f, 254.348f, 205.395f)
      curveTo(253.094f, 205.144f, 252.311f, 203.73f, 252.07f, 202.677f)
      close()
    }
    // Added before the outline below, so that line is painted over this shape where they meet.
    path(
        fill = SolidColor(darkCyanColor),
        fillAlpha = 1.0f,
        strokeAlpha = 1.0f,
        strokeLineCap = DefaultStrokeLineCap,
        strokeLineJoin = DefaultStrokeLineJoin,
        strokeLineMiter = 4.0f,
        pathFillType = DefaultFillType,
    ) {
      // A small darkCyanColor shape with one straight side. The last curve's x values 232.619,
      // 230.081, 227.553, 225.015 step by about 2.53 each, so its edge back to the start is
      // straight. The two curves before it round the other side out to x 233.361.
      moveTo(225.015f, 226.793f)
      curveTo(227.403f, 224.726f, 230.693f, 224.997f, 232.188f, 226.793f)
      curveTo(233.221f, 228.037f, 233.361f, 229.963f, 232.619f, 231.678f)
      curveTo(230.081f, 230.053f, 227.553f, 228.418f, 225.015f, 226.793f)
      close()
    }
    // Nearly the same outline as the dark shape before the spots, stroked only and added after the
    // three spots, so the line passes over any of them that reach the edge. It ends with a
    // horizontal step of 0.01 back to the start.
    path(
        fillAlpha = 1.0f,
        stroke = SolidColor(borderColor),
        strokeAlpha = 1.0f,
        strokeLineWidth = 1.6f,
        strokeLineCap = StrokeCap.Round,
        strokeLineJoin = StrokeJoin.Round,
        strokeLineMiter = 4.0f,
        pathFillType = DefaultFillType,
    ) {
      moveTo(234.625f, 219.349f)
      // This curve's control points are evenly spaced: x goes 234.625, 232.127, 229.63, 227.132,
      // in steps of about 2.5, so it is a straight edge. The outline differs from the fill by
      // rounding its corners. For example, it turns through (226.199, 211.585) with short curves
      // on either side, where the fill has a single point at (226.199, 211.595).
      curveTo(232.127f, 216.861f, 229.63f, 214.373f, 227.132f, 211.886f)
      curveTo(227.021f, 211.805f, 226.68f, 211.585f, 226.199f, 211.585f)
      curveTo(225.637f, 211.585f, 225.266f, 211.906f, 225.176f, 211.996f)
      curveTo(224.213f, 212.819f, 223.109f, 213.892f, 222.026f, 215.256f)
      curveTo(220.581f, 217.082f, 219.628f, 218.848f, 218.996f, 220.252f)
      curveTo(218.956f, 220.332f, 218.645f, 220.914f, 218.896f, 221.546f)
      curveTo(219.067f, 221.987f, 219.408f, 222.208f, 219.528f, 222.278f)
      curveTo(220.822f, 223.281f, 222.136f, 224.284f, 223.47f, 225.288f)
      curveTo(227.984f, 228.668f, 232.458f, 231.828f, 236.872f, 234.777f)
      curveTo(240.544f, 229.26f, 245.379f, 222.95f, 251.648f, 216.53f)
      curveTo(256.494f, 211.575f, 261.258f, 207.502f, 265.602f, 204.202f)
      curveTo(265.632f, 204.182f, 265.843f, 204.031f, 265.863f, 203.76f)
      curveTo(265.873f, 203.58f, 265.793f, 203.439f, 265.763f, 203.399f)
      curveTo(264.86f, 202.055f, 263.596f, 200.44f, 261.86f, 198.855f)
      curveTo(259.202f, 196.427f, 256.514f, 195.023f, 254.598f, 194.231f)
      curveTo(254.558f, 194.2f, 254.377f, 194.07f, 254.116f, 194.11f)
      curveTo(253.845f, 194.15f, 253.705f, 194.361f, 253.675f, 194.391f)
      curveTo(249.522f, 198.855f, 245.198f, 204.021f, 240.935f, 209.93f)
      curveTo(238.618f, 213.15f, 236.521f, 216.3f, 234.635f, 219.349f)
      horizontalLineTo(234.625f)
      close()
    }
    path(
        fill = SolidColor(lightestColor),
        fillAlpha = 1.0f,
        stroke = SolidColor(borderColor),
        strokeAlpha = 1.0f,
        strokeLineWidth = 1.6f,
        strokeLineCap = StrokeCap.Round,
        strokeLineJoin = StrokeJoin.Round,
        strokeLineMiter = 4.0f,
        pathFillType = DefaultFillType,
    ) {
      // A lightestColor circle, filled and outlined in one path. Averaging its four endpoints
      // gives a centre of (125.36, 59.36), and the first endpoint lies √(13.544² + 13.904²) ≈
      // 19.41 from it, so the radius is about 19.41 and the bottom is near y 78.77.
      moveTo(138.904f, 73.2622f)
      curveTo(146.583f, 65.7818f, 146.744f, 53.4927f, 139.263f, 45.8138f)
      curveTo(131.783f, 38.1349f, 119.494f, 37.974f, 111.815f, 45.4544f)
      curveTo(104.136f, 52.9349f, 103.975f, 65.224f, 111.456f, 72.9029f)
      curveTo(118.936f, 80.5818f, 131.225f, 80.7427f, 138.904f, 73.2622f)
      close()
    }
    path(
        fill = SolidColor(lightestColor),
        fillAlpha = 1.0f,
        stroke = SolidColor(borderColor),
        strokeAlpha = 1.0f,
        strokeLineWidth = 1.6f,
        strokeLineCap = StrokeCap.Round,
        strokeLineJoin = StrokeJoin.Round,
        strokeLineMiter = 4.0f,
        pathFillType = DefaultFillType,
    ) {
      // A lightestColor blob, filled and outlined. Its endpoints span x 113.831 to 162.345 and y
      // 82.018 to 118.886, so its top starts about 3.2 units below the circle above. The last
      // curve ends at (124.431, 86.7035), and the lineTo steps 0.01 left and 0.0025 down to the
      // start.
      moveTo(124.421f, 86.706f)
      curveTo(127.597f, 86.1149f, 128.686f, 88.3984f, 131.548f, 87.8393f)
      curveTo(135.179f, 87.1261f, 135.439f, 83.0581f, 139.439f, 82.0175f)
      curveTo(139.846f, 81.9084f, 141.586f, 81.5045f, 144.799f, 82.6062f)
      curveTo(148.745f, 83.9585f, 162.251f, 90.1016f, 162.345f, 100.223f)
      curveTo(162.449f, 110.725f, 148.021f, 117.032f, 140.677f, 118.886f)
      curveTo(139.102f, 119.287f, 119.891f, 123.905f, 113.831f, 113.419f)
      curveTo(108.956f, 104.995f, 116.528f, 93.6399f, 119.103f, 90.499f)
      curveTo(120.231f, 89.1271f, 121.86f, 87.1847f, 124.431f, 86.7035f)
      lineTo(124.421f, 86.706f)
      close()
    }
    // Lies over the circle centred near (125.36, 59.36) and carries its own outline. It is added
    // afterwards, so its fill covers part of that circle's stroke.
    path(
        fill = SolidColor(darkCyanColor),
        fillAlpha = 1.0f,
        stroke = SolidColor(borderColor),
        strokeAlpha = 1.0f,
        strokeLineWidth = 1.6f,
        strokeLineCap = StrokeCap.Round,
        strokeLineJoin = StrokeJoin.Round,
        strokeLineMiter = 4.0f,
        pathFillType = DefaultFillType,
    ) {
      moveTo(140.932f, 63.8692f)
      curveTo(141.049f, 64.4609f, 141.182f, 65.578f, 140.701f, 66.7663f)
      curveTo(139.978f, 68.528f, 138.156f, 69.5149f, 136.479f, 69.9227f)
      curveTo(132.812f, 70.8117f, 129.779f, 68.1764f, 129.426f, 67.866f)
      curveTo(129.261f, 67.713f, 128.745f, 67.4565f, 128.091f, 67.4553f)
      curveTo(128.081f, 67.4579f, 128.062f, 67.4631f, 128.049f, 67.456f)
      lineTo(128.04f, 67.4586f)
      curveTo(127.843f, 67.4595f, 127.675f, 67.4939f, 127.542f, 67.54f)
      curveTo(127.407f, 67.5763f, 127.242f, 67.6205f, 127.071f, 67.7182f)
      curveTo(127.071f, 67.7182f, 127.061f, 67.7208f, 127.051f, 67.7234f)
      curveTo(127.042f, 67.726f, 127.022f, 67.7312f, 127.015f, 67.7435f)
      curveTo(126.449f, 68.0718f, 126.141f, 68.549f, 126.064f, 68.7669f)
      curveTo(125.923f, 69.2097f, 124.615f, 73.0082f, 120.985f, 74.0742f)
      curveTo(119.338f, 74.5569f, 117.257f, 74.6163f, 115.75f, 73.4517f)
      curveTo(114.73f, 72.6659f, 114.296f, 71.6293f, 114.102f, 71.0583f)
      curveTo(114.234f, 71.2824f, 114.593f, 71.7679f, 115.147f, 71.8583f)
      curveTo(115.637f, 71.945f, 116.044f, 71.6802f, 116.193f, 71.5779f)
      curveTo(117.944f, 70.4754f, 117.521f, 65.3336f, 120.412f, 62.7519f)
      curveTo(120.973f, 62.2485f, 121.542f, 61.9299f, 122.199f, 61.7851f)
      curveTo(123.819f, 61.4342f, 125.258f, 62.3468f, 125.763f, 62.7203f)
      curveTo(125.765f, 62.73f, 125.787f, 62.7345f, 125.802f, 62.7513f)
      curveTo(125.817f, 62.7681f, 126.017f, 62.9326f, 126.271f, 62.8748f)
      curveTo(126.552f, 62.7995f, 126.65f, 62.5448f, 126.655f, 62.5228f)
      curveTo(126.652f, 62.5131f, 126.669f, 62.4983f, 126.674f, 62.4763f)
      curveTo(126.927f, 61.9099f, 127.714f, 60.3905f, 129.292f, 59.8846f)
      curveTo(129.924f, 59.6841f, 130.585f, 59.673f, 131.323f, 59.8285f)
      curveTo(135.11f, 60.631f, 137.323f, 65.2828f, 139.39f, 65.3624f)
      curveTo(139.568f, 65.3667f, 140.052f, 65.3926f, 140.436f, 65.082f)
      curveTo(140.881f, 64.7241f, 140.936f, 64.1173f, 140.942f, 63.8666f)
      lineTo(140.932f, 63.8692f)
      close()
    }
    path(
        fill = SolidColor(borderColor),
        fillAlpha = 1.0f,
        strokeAlpha = 1.0f,
        strokeLineCap = DefaultStrokeLineCap,
        strokeLineJoin = DefaultStrokeLineJoin,
        strokeLineMiter = 4.0f,
        pathFillType = DefaultFillType,
    ) {
      // An out-and-back borderColor strip inside the blob's right side. It runs from (155.031,
      // 90.0944) down to its tip at (148.311, 112.998), turns to (148.364, 113.119) and returns.
      // It stays about 4 units in from the blob's rightmost point at (162.345, 100.223).
      moveTo(155.031f, 90.0944f)
      curveTo(157.029f, 93.1316f, 157.853f, 96.9818f, 157.437f, 100.583f)
      curveTo(157.02f, 104.184f, 155.393f, 107.258f, 152.898f, 109.692f)
      curveTo(151.531f, 111.024f, 150.045f, 112.18f, 148.311f, 112.998f)
      curveTo(148.246f, 113.026f, 148.29f, 113.149f, 148.364f, 113.119f)
      curveTo(151.623f, 111.83f, 154.249f, 109.579f, 155.989f, 106.537f)
      curveTo(157.729f, 103.495f, 158.408f, 99.5956f, 157.746f, 96.003f)
      curveTo(157.355f, 93.8439f, 156.527f, 91.7604f, 155.173f, 90.0044f)
      curveTo(155.109f, 89.9179f, 154.964f, 89.9982f, 155.022f, 90.097f)
      lineTo(155.031f, 90.0944f)
      close()
    }
    path(
        fill = SolidColor(borderColor),
        fillAlpha = 1.0f,
        strokeAlpha = 1.0f,
        strokeLineCap = DefaultStrokeLineCap,
        strokeLineJoin = DefaultStrokeLineJoin,
        strokeLineMiter = 4.0f,
        pathFillType = DefaultFillType,
    ) {
      // A borderColor strip along the blob's lower left. It runs from (113.014, 102.62) to its tip
      // at (145.641, 115.084), turns to (145.62, 115.006), returns to (113.138, 102.617), and a
      // final tiny curve closes it at the start.
      moveTo(113.014f, 102.62f)
      curveTo(112.527f, 107.662f, 115.651f, 112.381f, 119.876f, 114.894f)
      curveTo(124.482f, 117.627f, 130.096f, 118.076f, 135.314f, 117.394f)
      curveTo(138.815f, 116.934f, 142.227f, 115.988f, 145.641f, 115.084f)
      curveTo(145.689f, 115.071f, 145.668f, 114.994f, 145.62f, 115.006f)
      curveTo(140.097f, 116.331f, 134.383f, 117.643f, 128.662f, 117.141f)
      curveTo(123.641f, 116.7f, 118.612f, 114.672f, 115.594f, 110.465f)
      curveTo(113.967f, 108.19f, 113.011f, 105.435f, 113.138f, 102.617f)
      curveTo(113.137f, 102.535f, 113.023f, 102.534f, 113.014f, 102.62f)
      close()
    }
    path(
        fill = SolidColor(borderColor),
        fillAlpha = 1.0f,
        strokeAlpha = 1.0f,
        strokeLineCap = DefaultStrokeLineCap,
        strokeLineJoin = DefaultStrokeLineJoin,
        strokeLineMiter = 4.0f,
        pathFillType = DefaultFillType,
    ) {
      // A borderColor strip from (148.338, 112.243) up to its tip at (162.46, 100.763). That tip
      // is about 0.55 from the blob's rightmost point at (162.345, 100.223). The strip then turns
      // at (162.388, 100.689) and returns to (148.309, 112.136) before a small curve rejoins the
      // start.
      moveTo(148.338f, 112.243f)
      curveTo(149.889f, 111.869f, 151.258f, 111.087f, 152.571f, 110.215f)
      curveTo(153.885f, 109.344f, 155.197f, 108.463f, 156.443f, 107.495f)
      curveTo(157.596f, 106.605f, 158.682f, 105.618f, 159.602f, 104.478f)
      curveTo(160.584f, 103.26f, 161.267f, 101.779f, 162.46f, 100.763f)
      curveTo(162.51f, 100.719f, 162.428f, 100.647f, 162.388f, 100.689f)
      curveTo(161.331f, 101.668f, 160.567f, 102.849f, 159.698f, 103.985f)
      curveTo(158.775f, 105.188f, 157.648f, 106.217f, 156.469f, 107.166f)
      curveTo(155.291f, 108.116f, 154.015f, 108.977f, 152.75f, 109.835f)
      curveTo(151.362f, 110.778f, 149.944f, 111.688f, 148.309f, 112.136f)
      curveTo(148.241f, 112.154f, 148.27f, 112.261f, 148.338f, 112.243f)
      close()
    }
    path(
        fill = SolidColor(borderColor),
        fillAlpha = 1.0f,
        strokeAlpha = 1.0f,
        strokeLineCap = DefaultStrokeLineCap,
        strokeLineJoin = DefaultStrokeLineJoin,
        strokeLineMiter = 4.0f,
        pathFillType = DefaultFillType,
    ) {
      // A tiny borderColor mark about 1.9 by 1.5 units (x 145.15 to 147.04, y 112.43 to 113.93).
      // It sits between the tips of the two lower strips at (145.641, 115.084) and (148.311,
      // 112.998).
      moveTo(146.738f, 112.474f)
      lineTo(146.679f, 112.49f)
      curveTo(146.758f, 112.51f, 146.841f, 112.55f, 146.922f, 112.58f)
      curveTo(146.82f, 112.473f, 146.683f, 112.426f, 146.533f, 112.446f)
      curveTo(146.475f, 112.461f, 146.416f, 112.477f, 146.353f, 112.473f)
      lineTo(146.484f, 112.459f)
      curveTo(146.424f, 112.465f, 146.363f, 112.471f, 146.302f, 112.477f)
      curveTo(146.241f, 112.482f, 146.181f, 112.53f, 146.126f, 112.555f)
      lineTo(146.005f, 112.608f)
      curveTo(145.913f, 112.653f, 145.831f, 112.696f, 145.74f, 112.742f)
      curveTo(145.621f, 112.804f, 145.536f, 112.91f, 145.447f, 113.007f)
      curveTo(145.342f, 113.118f, 145.237f, 113.229f, 145.196f, 113.386f)
      curveTo(145.148f, 113.596f, 145.259f, 113.857f, 145.489f, 113.899f)
      curveTo(145.599f, 113.922f, 145.703f, 113.925f, 145.807f, 113.886f)
      curveTo(145.846f, 113.876f, 145.895f, 113.863f, 145.933f, 113.853f)
      lineTo(146.059f, 113.819f)
      curveTo(146.059f, 113.819f, 146.108f, 113.806f, 146.127f, 113.801f)
      curveTo(146.263f, 113.764f, 146.294f, 113.725f, 146.404f, 113.633f)
      curveTo(146.471f, 113.574f, 146.551f, 113.521f, 146.618f, 113.462f)
      lineTo(146.738f, 113.367f)
      curveTo(146.808f, 113.317f, 146.85f, 113.244f, 146.893f, 113.17f)
      lineTo(146.814f, 113.264f)
      curveTo(146.852f, 113.212f, 146.919f, 113.152f, 146.945f, 113.094f)
      curveTo(146.999f, 112.986f, 147.024f, 112.844f, 146.983f, 112.73f)
      lineTo(146.951f, 112.999f)
      lineTo(146.986f, 112.937f)
      curveTo(147.043f, 112.839f, 147.041f, 112.715f, 146.986f, 112.626f)
      curveTo(146.931f, 112.537f, 146.827f, 112.46f, 146.716f, 112.47f)
      lineTo(146.738f, 112.474f)
      close()
    }
    path(
        fill = SolidColor(lightestColor),
        fillAlpha = 1.0f,
        stroke = SolidColor(borderColor),
        strokeAlpha = 1.0f,
        strokeLineWidth = 1.6f,
        strokeLineCap = StrokeCap.Round,
        strokeLineJoin = StrokeJoin.Round,
        strokeLineMiter = 4.0f,
        pathFillType = DefaultFillType,
    ) {
      // A lightestColor circle, filled and outlined. Its endpoints average to a centre of (292.17,
      // 131.99), and the first endpoint is √(5.38² + 9.61²) ≈ 11.01 from it, so the radius is
      // about 11.01 and the bottom is near y 143.0.
      moveTo(297.556f, 141.602f)
      curveTo(302.864f, 138.63f, 304.757f, 131.917f, 301.785f, 126.61f)
      curveTo(298.812f, 121.302f, 292.1f, 119.409f, 286.793f, 122.382f)
      curveTo(281.485f, 125.354f, 279.592f, 132.066f, 282.564f, 137.374f)
      curveTo(285.537f, 142.681f, 292.249f, 144.574f, 297.556f, 141.602f)
      close()
    }
    // Fill and outline in one path. The filled marks below are added after it and sit over it.
    path(
        fill = SolidColor(lightestColor),
        fillAlpha = 1.0f,
        stroke = SolidColor(borderColor),
        strokeAlpha = 1.0f,
        strokeLineWidth = 1.6f,
        strokeLineCap = StrokeCap.Round,
        strokeLineJoin = StrokeJoin.Round,
        strokeLineMiter = 4.0f,
        pathFillType = DefaultFillType,
    ) {
      // Its endpoints span x 277.895 to 306.424 and y 146.488 to 166.922, so the shape starts
      // about 3.5 units below the circle above. The last curve ends at y 146.849, and the
      // verticalLineTo steps 0.011 down to the start before close().
      moveTo(287.625f, 146.86f)
      curveTo(289.451f, 147.0f, 289.712f, 148.414f, 291.367f, 148.525f)
      curveTo(293.464f, 148.665f, 294.206f, 146.478f, 296.543f, 146.488f)
      curveTo(296.784f, 146.488f, 297.797f, 146.518f, 299.392f, 147.592f)
      curveTo(301.358f, 148.916f, 307.859f, 154.263f, 306.424f, 159.82f)
      curveTo(304.94f, 165.588f, 296.112f, 166.922f, 291.809f, 166.872f)
      curveTo(290.886f, 166.862f, 279.681f, 166.571f, 277.895f, 159.93f)
      curveTo(276.461f, 154.594f, 282.279f, 149.488f, 284.145f, 148.144f)
      curveTo(284.967f, 147.552f, 286.141f, 146.739f, 287.625f, 146.849f)
      verticalLineTo(146.86f)
      close()
    }
    path(
        fill = SolidColor(borderColor),
        fillAlpha = 1.0f,
        strokeAlpha = 1.0f,
        strokeLineCap = DefaultStrokeLineCap,
        strokeLineJoin = DefaultStrokeLineJoin,
        strokeLineMiter = 4.0f,
        pathFillType = DefaultFillType,
    ) {
      // An out-and-back borderColor strip beside the circle's left side. Its ends (279.771,
      // 133.709) and (289.652, 119.825) are about 12.5 and 12.4 units from the circle's centre at
      // (292.17, 131.99), so it follows the circle roughly 1.5 units outside its 11.01 radius. The
      // horizontalLineTo steps 0.02 back to the start.
      moveTo(279.771f, 133.709f)
      curveTo(279.741f, 132.184f, 279.731f, 130.639f, 280.112f, 129.154f)
      curveTo(280.493f, 127.67f, 281.225f, 126.185f, 282.078f, 124.851f)
      curveTo(282.931f, 123.517f, 283.874f, 122.183f, 285.278f, 121.38f)
      curveTo(286.602f, 120.628f, 288.197f, 120.257f, 289.652f, 119.825f)
      curveTo(289.762f, 119.795f, 289.742f, 119.605f, 289.622f, 119.615f)
      curveTo(287.966f, 119.735f, 286.391f, 119.946f, 284.897f, 120.718f)
      curveTo(283.402f, 121.491f, 282.208f, 122.845f, 281.255f, 124.239f)
      curveTo(279.52f, 126.777f, 277.734f, 130.85f, 279.54f, 133.779f)
      curveTo(279.61f, 133.889f, 279.791f, 133.849f, 279.791f, 133.709f)
      horizontalLineTo(279.771f)
      close()
    }
    path(
        fill = SolidColor(borderColor),
        fillAlpha = 1.0f,
        strokeAlpha = 1.0f,
        strokeLineCap = DefaultStrokeLineCap,
        strokeLineJoin = DefaultStrokeLineJoin,
        strokeLineMiter = 4.0f,
        pathFillType = DefaultFillType,
    ) {
      // A narrow borderColor mark about 0.9 by 3.0 units (x 308.45 to 309.323, y 131.64 to
      // 134.62). Its centre is about 16.7 units right of the circle's centre, so it sits clear of
      // the circle.
      moveTo(308.902f, 131.672f)
      curveTo(308.862f, 131.732f, 308.862f, 131.793f, 308.852f, 131.863f)
      lineTo(308.972f, 131.702f)
      curveTo(308.831f, 131.752f, 308.811f, 131.863f, 308.801f, 132.003f)
      curveTo(308.801f, 132.134f, 308.801f, 132.254f, 308.801f, 132.384f)
      curveTo(308.801f, 132.615f, 308.791f, 132.846f, 308.751f, 133.077f)
      curveTo(308.711f, 133.307f, 308.641f, 133.538f, 308.591f, 133.769f)
      curveTo(308.561f, 133.889f, 308.541f, 134.02f, 308.5f, 134.14f)
      curveTo(308.46f, 134.26f, 308.41f, 134.371f, 308.45f, 134.491f)
      curveTo(308.47f, 134.561f, 308.551f, 134.621f, 308.631f, 134.591f)
      curveTo(308.842f, 134.511f, 308.962f, 134.2f, 309.062f, 134.01f)
      curveTo(309.173f, 133.789f, 309.223f, 133.538f, 309.263f, 133.307f)
      curveTo(309.303f, 133.077f, 309.323f, 132.816f, 309.323f, 132.575f)
      curveTo(309.323f, 132.334f, 309.323f, 132.033f, 309.203f, 131.803f)
      curveTo(309.173f, 131.732f, 309.092f, 131.702f, 309.022f, 131.702f)
      curveTo(309.022f, 131.702f, 309.112f, 131.752f, 309.163f, 131.783f)
      curveTo(309.132f, 131.722f, 309.102f, 131.682f, 309.052f, 131.642f)
      curveTo(309.012f, 131.612f, 308.942f, 131.642f, 308.922f, 131.682f)
      lineTo(308.902f, 131.672f)
      close()
    }
    path(
        fill = SolidColor(borderColor),
        fillAlpha = 1.0f,
        strokeAlpha = 1.0f,
        strokeLineCap = DefaultStrokeLineCap,
        strokeLineJoin = DefaultStrokeLineJoin,
        strokeLineMiter = 4.0f,
        pathFillType = DefaultFillType,
    ) {
      // A short borderColor mark about 1.1 by 1.5 units between (300.315, 123.216) and (301.378,
      // 124.75). Its points are about 11.6 to 11.9 units from the circle's centre at (292.17,
      // 131.99), just outside the 11.01 radius, so it lies along the outer half of that circle's
      // 1.6-unit line.
      moveTo(300.375f, 123.346f)
      curveTo(300.566f, 123.537f, 300.736f, 123.757f, 300.887f, 123.988f)
      curveTo(300.957f, 124.098f, 301.017f, 124.219f, 301.077f, 124.339f)
      curveTo(301.108f, 124.399f, 301.138f, 124.459f, 301.158f, 124.53f)
      curveTo(301.178f, 124.6f, 301.198f, 124.67f, 301.248f, 124.72f)
      curveTo(301.288f, 124.75f, 301.368f, 124.75f, 301.368f, 124.69f)
      curveTo(301.378f, 124.62f, 301.348f, 124.56f, 301.318f, 124.489f)
      curveTo(301.288f, 124.419f, 301.258f, 124.359f, 301.228f, 124.299f)
      curveTo(301.168f, 124.168f, 301.088f, 124.048f, 301.017f, 123.928f)
      curveTo(300.857f, 123.687f, 300.676f, 123.466f, 300.466f, 123.276f)
      curveTo(300.405f, 123.216f, 300.315f, 123.306f, 300.375f, 123.366f)
      verticalLineTo(123.346f)
      close()
    }
    path(
        fill = SolidColor(borderColor),
        fillAlpha = 1.0f,
        strokeAlpha = 1.0f,
        strokeLineCap = DefaultStrokeLineCap,
        strokeLineJoin = DefaultStrokeLineJoin,
        strokeLineMiter = 4.0f,
        pathFillType = DefaultFillType,
    ) {
      // A speck about 0.21 by 0.22 units (x 276.651 to 276.861, y 156.8 to 157.02). It is far
      // smaller than the 1.6-unit line width used by the outlines, so at natural size it covers
      // well under one dp.
      moveTo(276.731f, 156.99f)
      lineTo(276.851f, 156.86f)
      curveTo(276.851f, 156.86f, 276.861f, 156.82f, 276.851f, 156.81f)
      curveTo(276.841f, 156.8f, 276.821f, 156.8f, 276.801f, 156.81f)
      lineTo(276.671f, 156.93f)
      curveTo(276.671f, 156.93f, 276.651f, 156.98f, 276.671f, 157.0f)
      curveTo(276.691f, 157.02f, 276.721f, 157.02f, 276.741f, 157.0f)
      lineTo(276.731f, 156.99f)
      close()
    }
    path(
        fill = SolidColor(borderColor),
        fillAlpha = 1.0f,
        strokeAlpha = 1.0f,
        strokeLineCap = DefaultStrokeLineCap,
        strokeLineJoin = DefaultStrokeLineJoin,
        strokeLineMiter = 4.0f,
        pathFillType = DefaultFillType,
    ) {
      // An out-and-back borderColor strip left of the lower shape. It runs from (278.768, 152.828)
      // down to (280.092, 164.706), turns at (280.132, 164.545) and returns to (278.768, 152.818).
      // The verticalLineTo then steps 0.01 down to the start.
      moveTo(278.768f, 152.828f)
      curveTo(277.684f, 153.852f, 276.892f, 154.935f, 276.25f, 156.279f)
      curveTo(275.638f, 157.543f, 275.227f, 158.817f, 275.407f, 160.232f)
      curveTo(275.568f, 161.465f, 276.119f, 162.659f, 277.002f, 163.542f)
      curveTo(277.433f, 163.973f, 277.935f, 164.324f, 278.497f, 164.555f)
      curveTo(278.948f, 164.746f, 279.63f, 164.896f, 280.092f, 164.706f)
      curveTo(280.162f, 164.675f, 280.182f, 164.605f, 280.132f, 164.545f)
      curveTo(279.851f, 164.234f, 279.41f, 164.003f, 279.058f, 163.763f)
      curveTo(278.637f, 163.472f, 278.226f, 163.171f, 277.855f, 162.8f)
      curveTo(277.052f, 161.987f, 276.551f, 160.894f, 276.49f, 159.74f)
      curveTo(276.43f, 158.526f, 276.862f, 157.393f, 277.363f, 156.309f)
      curveTo(277.865f, 155.226f, 278.396f, 154.062f, 278.938f, 152.949f)
      curveTo(278.988f, 152.838f, 278.858f, 152.728f, 278.768f, 152.818f)
      verticalLineTo(152.828f)
      close()
    }
    path(
        fill = SolidColor(borderColor),
        fillAlpha = 1.0f,
        strokeAlpha = 1.0f,
        strokeLineCap = DefaultStrokeLineCap,
        strokeLineJoin = DefaultStrokeLineJoin,
        strokeLineMiter = 4.0f,
        pathFillType = DefaultFillType,
    ) {
      // A small borderColor dot whose coordinates stay within x 274.996 to 276.41 and y 163.17 to
      // 164.584, about 1.4 units square. It sits just left of where the strip above ends at
      // (280.092, 164.706).
      moveTo(275.909f, 163.682f)
      curveTo(275.909f, 163.682f, 275.919f, 163.752f, 275.909f, 163.792f)
      curveTo(275.909f, 163.812f, 275.909f, 163.812f, 275.889f, 163.832f)
      curveTo(275.889f, 163.832f, 275.889f, 163.832f, 275.889f, 163.842f)
      curveTo(275.889f, 163.842f, 275.879f, 163.862f, 275.869f, 163.862f)
      horizontalLineTo(275.979f)
      curveTo(275.979f, 163.862f, 275.939f, 163.822f, 275.919f, 163.802f)
      curveTo(275.899f, 163.802f, 275.879f, 163.782f, 275.859f, 163.782f)
      curveTo(275.859f, 163.782f, 275.839f, 163.782f, 275.829f, 163.772f)
      lineTo(275.879f, 163.792f)
      curveTo(275.879f, 163.792f, 275.819f, 163.762f, 275.788f, 163.742f)
      lineTo(275.839f, 163.782f)
      curveTo(275.839f, 163.782f, 275.809f, 163.752f, 275.788f, 163.732f)
      lineTo(275.859f, 163.902f)
      curveTo(275.859f, 163.902f, 275.859f, 163.872f, 275.859f, 163.852f)
      curveTo(275.859f, 163.822f, 275.849f, 163.782f, 275.829f, 163.752f)
      lineTo(275.738f, 164.113f)
      horizontalLineTo(275.748f)
      curveTo(275.618f, 164.113f, 275.488f, 164.143f, 275.357f, 164.153f)
      curveTo(275.367f, 164.153f, 275.377f, 164.153f, 275.387f, 164.163f)
      lineTo(275.267f, 164.113f)
      curveTo(275.267f, 164.113f, 275.337f, 164.143f, 275.367f, 164.173f)
      lineTo(275.257f, 164.093f)
      curveTo(275.257f, 164.093f, 275.307f, 164.133f, 275.327f, 164.163f)
      lineTo(275.237f, 164.053f)
      curveTo(275.237f, 164.053f, 275.277f, 164.113f, 275.287f, 164.143f)
      lineTo(275.227f, 164.013f)
      curveTo(275.227f, 164.013f, 275.247f, 164.073f, 275.257f, 164.113f)
      lineTo(275.237f, 163.962f)
      curveTo(275.237f, 164.013f, 275.237f, 164.073f, 275.257f, 164.133f)
      curveTo(275.277f, 164.223f, 275.347f, 164.334f, 275.417f, 164.394f)
      curveTo(275.417f, 164.394f, 275.437f, 164.414f, 275.447f, 164.414f)
      curveTo(275.518f, 164.484f, 275.598f, 164.534f, 275.688f, 164.554f)
      curveTo(275.758f, 164.574f, 275.839f, 164.584f, 275.909f, 164.554f)
      curveTo(275.979f, 164.554f, 276.049f, 164.524f, 276.109f, 164.484f)
      curveTo(276.19f, 164.434f, 276.26f, 164.374f, 276.31f, 164.283f)
      curveTo(276.31f, 164.283f, 276.31f, 164.263f, 276.32f, 164.253f)
      lineTo(276.38f, 164.113f)
      curveTo(276.38f, 164.113f, 276.39f, 164.063f, 276.39f, 164.033f)
      curveTo(276.41f, 163.952f, 276.4f, 163.882f, 276.38f, 163.802f)
      lineTo(276.32f, 163.662f)
      curveTo(276.32f, 163.662f, 276.32f, 163.661f, 276.32f, 163.651f)
      curveTo(276.32f, 163.651f, 276.31f, 163.631f, 276.3f, 163.621f)
      curveTo(276.26f, 163.561f, 276.22f, 163.501f, 276.17f, 163.451f)
      curveTo(276.119f, 163.401f, 276.059f, 163.361f, 276.009f, 163.32f)
      curveTo(275.989f, 163.31f, 275.969f, 163.29f, 275.949f, 163.28f)
      curveTo(275.899f, 163.26f, 275.849f, 163.24f, 275.798f, 163.21f)
      curveTo(275.788f, 163.21f, 275.778f, 163.21f, 275.768f, 163.2f)
      curveTo(275.708f, 163.18f, 275.628f, 163.17f, 275.568f, 163.17f)
      curveTo(275.548f, 163.17f, 275.518f, 163.17f, 275.498f, 163.17f)
      curveTo(275.407f, 163.17f, 275.327f, 163.19f, 275.247f, 163.24f)
      lineTo(275.146f, 163.32f)
      curveTo(275.086f, 163.381f, 275.046f, 163.461f, 275.016f, 163.541f)
      curveTo(274.996f, 163.611f, 274.996f, 163.671f, 275.016f, 163.742f)
      curveTo(275.016f, 163.812f, 275.036f, 163.872f, 275.076f, 163.932f)
      curveTo(275.106f, 163.993f, 275.146f, 164.043f, 275.207f, 164.073f)
      curveTo(275.257f, 164.113f, 275.317f, 164.143f, 275.377f, 164.163f)
      curveTo(275.467f, 164.183f, 275.558f, 164.183f, 275.648f, 164.163f)
      lineTo(275.688f, 164.143f)
      lineTo(275.487f, 164.113f)
      curveTo(275.487f, 164.113f, 275.578f, 164.153f, 275.628f, 164.153f)
      curveTo(275.658f, 164.153f, 275.688f, 164.153f, 275.708f, 164.143f)
      lineTo(275.518f, 164.123f)
      curveTo(275.618f, 164.173f, 275.728f, 164.203f, 275.839f, 164.193f)
      curveTo(275.909f, 164.193f, 275.959f, 164.163f, 275.999f, 164.113f)
      curveTo(276.039f, 164.063f, 276.059f, 163.993f, 276.039f, 163.942f)
      verticalLineTo(163.912f)
      curveTo(276.039f, 163.912f, 276.019f, 163.952f, 276.019f, 163.972f)
      curveTo(276.069f, 163.872f, 276.079f, 163.752f, 276.019f, 163.662f)
      curveTo(275.999f, 163.631f, 275.939f, 163.651f, 275.959f, 163.692f)
      lineTo(275.909f, 163.682f)
      close()
    }
    // Fill and outline together. The two borderColor strips and the two lightestColor spots that
    // follow are added after it, so they sit over both the white fill and its stroke.
    path(
        fill = SolidColor(whiteColor),
        fillAlpha = 1.0f,
        stroke = SolidColor(borderColor),
        strokeAlpha = 1.0f,
        strokeLineWidth = 1.6f,
        strokeLineCap = StrokeCap.Round,
        strokeLineJoin = StrokeJoin.Round,
        strokeLineMiter = 4.0f,
        pathFillType = DefaultFillType,
    ) {
      // Its endpoints span x 141.685 to 181.299 and y 279.309 to 307.617. The circle centred near
      // (161.36, 259.25) with radius 15.6 ends at y 274.85, about 4.5 units above this shape. The
      // last curve ends at (155.197, 279.83), and the lineTo steps 0.01 right and 0.02 up to the
      // start.
      moveTo(155.207f, 279.81f)
      curveTo(157.745f, 280.001f, 158.106f, 281.967f, 160.394f, 282.128f)
      curveTo(163.303f, 282.328f, 164.326f, 279.279f, 167.586f, 279.309f)
      curveTo(167.917f, 279.309f, 169.321f, 279.349f, 171.538f, 280.844f)
      curveTo(174.267f, 282.679f, 183.285f, 290.103f, 181.299f, 297.827f)
      curveTo(179.232f, 305.842f, 166.974f, 307.698f, 161.005f, 307.617f)
      curveTo(159.721f, 307.597f, 144.163f, 307.206f, 141.685f, 297.987f)
      curveTo(139.689f, 290.574f, 147.764f, 283.482f, 150.372f, 281.626f)
      curveTo(151.516f, 280.814f, 153.151f, 279.67f, 155.197f, 279.83f)
      lineTo(155.207f, 279.81f)
      close()
    }
    path(
        fill = SolidColor(borderColor),
        fillAlpha = 1.0f,
        strokeAlpha = 1.0f,
        strokeLineCap = DefaultStrokeLineCap,
        strokeLineJoin = DefaultStrokeLineJoin,
        strokeLineMiter = 4.0f,
        pathFillType = DefaultFillType,
    ) {
      // An out-and-back borderColor strip inside the white shape's right side. It runs from
      // (178.33, 292.299) down to (178.821, 302.21), turns at (179.283, 302.02) and returns. It
      // stays about 2 units in from the shape's rightmost endpoint at (181.299, 297.827).
      moveTo(178.33f, 292.299f)
      curveTo(177.357f, 293.644f, 177.286f, 295.67f, 177.377f, 297.265f)
      curveTo(177.427f, 298.118f, 177.557f, 298.98f, 177.778f, 299.803f)
      curveTo(177.888f, 300.214f, 178.059f, 300.605f, 178.229f, 301.007f)
      curveTo(178.4f, 301.428f, 178.55f, 301.849f, 178.821f, 302.21f)
      curveTo(178.992f, 302.431f, 179.343f, 302.311f, 179.283f, 302.02f)
      curveTo(179.192f, 301.609f, 179.012f, 301.227f, 178.891f, 300.816f)
      curveTo(178.771f, 300.405f, 178.701f, 299.993f, 178.6f, 299.582f)
      curveTo(178.41f, 298.79f, 178.29f, 297.997f, 178.229f, 297.185f)
      curveTo(178.169f, 296.372f, 178.199f, 295.61f, 178.229f, 294.817f)
      curveTo(178.259f, 294.025f, 178.44f, 293.152f, 178.4f, 292.33f)
      curveTo(178.4f, 292.289f, 178.35f, 292.279f, 178.33f, 292.309f)
      verticalLineTo(292.299f)
      close()
    }
    path(
        fill = SolidColor(borderColor),
        fillAlpha = 1.0f,
        strokeAlpha = 1.0f,
        strokeLineCap = DefaultStrokeLineCap,
        strokeLineJoin = DefaultStrokeLineJoin,
        strokeLineMiter = 4.0f,
        pathFillType = DefaultFillType,
    ) {
      // The matching strip on the left. It runs from (143.782, 288.99) round to (151.867,
      // 306.244), turns at (151.977, 305.983) and returns to (143.772, 288.99). The
      // horizontalLineTo then steps 0.01 right to the start.
      moveTo(143.782f, 288.99f)
      curveTo(142.498f, 292.551f, 142.739f, 296.533f, 144.554f, 299.874f)
      curveTo(146.069f, 302.672f, 148.777f, 305.291f, 151.867f, 306.244f)
      curveTo(152.018f, 306.294f, 152.118f, 306.053f, 151.977f, 305.983f)
      curveTo(150.523f, 305.28f, 149.139f, 304.558f, 147.915f, 303.485f)
      curveTo(146.691f, 302.412f, 145.708f, 301.168f, 144.945f, 299.753f)
      curveTo(143.2f, 296.503f, 142.849f, 292.551f, 143.892f, 289.02f)
      curveTo(143.912f, 288.939f, 143.802f, 288.909f, 143.772f, 288.99f)
      horizontalLineTo(143.782f)
      close()
    }
    path(
        fill = SolidColor(lightestColor),
        fillAlpha = 1.0f,
        strokeAlpha = 1.0f,
        strokeLineCap = DefaultStrokeLineCap,
        strokeLineJoin = DefaultStrokeLineJoin,
        strokeLineMiter = 4.0f,
        pathFillType = DefaultFillType,
    ) {
      // A lightestColor patch without a stroke, added after the white shape's fill and outline.
      // Its endpoints span x 143.922 to 169.272 and y 281.576 to 301.639, inside that shape's left
      // edge at x 141.685. The last curve ends at x 152.529, and the horizontalLineTo steps 0.01
      // right to the start.
      moveTo(152.539f, 281.576f)
      curveTo(152.88f, 281.466f, 156.0f, 280.473f, 156.853f, 281.636f)
      curveTo(157.495f, 282.509f, 156.241f, 283.753f, 156.853f, 284.746f)
      curveTo(157.495f, 285.769f, 159.28f, 285.007f, 161.949f, 285.619f)
      curveTo(162.661f, 285.779f, 165.079f, 286.411f, 166.914f, 288.347f)
      curveTo(167.245f, 288.688f, 169.934f, 291.607f, 169.272f, 294.928f)
      curveTo(168.61f, 298.298f, 164.948f, 299.873f, 162.31f, 301.017f)
      curveTo(160.384f, 301.849f, 155.017f, 304.167f, 149.64f, 301.639f)
      curveTo(148.406f, 301.067f, 145.166f, 299.582f, 143.922f, 296.051f)
      curveTo(142.779f, 292.811f, 144.023f, 289.842f, 144.374f, 289.079f)
      curveTo(144.966f, 287.806f, 145.688f, 287.043f, 147.122f, 285.538f)
      curveTo(148.737f, 283.843f, 150.212f, 282.338f, 152.529f, 281.576f)
      horizontalLineTo(152.539f)
      close()
    }
    path(
        fill = SolidColor(lightestColor),
        fillAlpha = 1.0f,
        strokeAlpha = 1.0f,
        strokeLineCap = DefaultStrokeLineCap,
        strokeLineJoin = DefaultStrokeLineJoin,
        strokeLineMiter = 4.0f,
        pathFillType = DefaultFillType,
    ) {
      // A small lightestColor spot about 4.2 by 4.2 units (x 165.64 to 169.874, y 281.445 to
      // 285.668) near the white shape's upper right. Its last curve ends exactly at the start.
      moveTo(167.918f, 281.475f)
      curveTo(166.854f, 281.445f, 166.012f, 282.298f, 165.871f, 283.151f)
      curveTo(165.64f, 284.555f, 167.316f, 286.03f, 168.57f, 285.668f)
      curveTo(169.412f, 285.428f, 170.024f, 284.364f, 169.874f, 283.341f)
      curveTo(169.733f, 282.418f, 168.971f, 281.505f, 167.918f, 281.475f)
      close()
    }
    // The end points form a tilted square about 15.6 units from the centre near (161.36, 259.25),
    // so this is a circle of that radius. It is filled without a stroke, and the white shape that
    // follows is drawn over it.
    path(
        fill = SolidColor(lightestColor),
        fillAlpha = 1.0f,
        strokeAlpha = 1.0f,
        strokeLineCap = DefaultStrokeLineCap,
        strokeLineJoin = DefaultStrokeLineJoin,
        strokeLineMiter = 4.0f,
        pathFillType = DefaultFillType,
    ) {
      moveTo(168.985f, 272.864f)
      curveTo(176.507f, 268.652f, 179.189f, 259.14f, 174.977f, 251.619f)
      curveTo(170.765f, 244.098f, 161.253f, 241.415f, 153.732f, 245.627f)
      curveTo(146.211f, 249.839f, 143.528f, 259.351f, 147.74f, 266.873f)
      curveTo(151.952f, 274.394f, 161.464f, 277.076f, 168.985f, 272.864f)
      close()
    }
    // Filled only. Its outline comes from the open stroke starting at (146.661, 257.159) plus the
    // separate curve from (148.285, 267.842).
    path(
        fill = SolidColor(whiteColor),
        fillAlpha = 1.0f,
        strokeAlpha = 1.0f,
        strokeLineCap = DefaultStrokeLineCap,
        strokeLineJoin = DefaultStrokeLineJoin,
        strokeLineMiter = 4.0f,
        pathFillType = DefaultFillType,
    ) {
      // The top edge of this white shape has several short rises from a level of about y 256.7, up
      // to y 250.81, 249.095 and 250.489, and the right side pulls out to x 176.544. Its endpoints
      // span x 143.32 to 179.734 and y 242.093 to 274.995. That covers most of the circle beneath
      // it, which spans x 145.76 to 176.96 and y 243.65 to 274.85.
      moveTo(147.373f, 257.059f)
      curveTo(148.135f, 256.949f, 148.908f, 256.839f, 149.67f, 256.718f)
      curveTo(149.75f, 256.718f, 150.232f, 256.698f, 150.593f, 256.297f)
      curveTo(150.884f, 255.966f, 150.904f, 255.585f, 150.904f, 255.485f)
      curveTo(150.824f, 254.622f, 150.834f, 253.368f, 151.295f, 251.994f)
      curveTo(151.446f, 251.552f, 151.616f, 251.161f, 151.797f, 250.81f)
      lineTo(151.736f, 254.722f)
      curveTo(151.736f, 254.812f, 151.767f, 254.943f, 151.797f, 255.083f)
      curveTo(151.827f, 255.194f, 151.967f, 255.705f, 152.348f, 256.076f)
      curveTo(152.439f, 256.167f, 152.74f, 256.448f, 153.632f, 256.628f)
      curveTo(154.515f, 256.809f, 155.217f, 256.738f, 155.257f, 256.728f)
      curveTo(156.381f, 256.618f, 159.511f, 256.558f, 163.995f, 256.518f)
      curveTo(164.266f, 256.518f, 164.677f, 256.498f, 165.098f, 256.307f)
      curveTo(165.419f, 256.157f, 166.101f, 255.755f, 166.673f, 254.13f)
      curveTo(167.335f, 252.254f, 167.275f, 250.389f, 167.094f, 249.095f)
      curveTo(167.305f, 250.318f, 167.395f, 251.311f, 167.436f, 252.004f)
      curveTo(167.476f, 252.636f, 167.496f, 253.288f, 167.827f, 254.08f)
      curveTo(168.148f, 254.843f, 168.509f, 255.113f, 168.689f, 255.234f)
      curveTo(168.83f, 255.324f, 169.512f, 255.745f, 170.004f, 255.474f)
      curveTo(170.365f, 255.274f, 170.455f, 254.792f, 170.505f, 254.371f)
      curveTo(170.595f, 253.619f, 170.676f, 252.335f, 170.405f, 250.489f)
      curveTo(170.686f, 252.746f, 171.368f, 254.11f, 171.819f, 254.842f)
      curveTo(172.05f, 255.214f, 172.291f, 255.535f, 172.582f, 255.525f)
      curveTo(173.274f, 255.505f, 173.715f, 253.619f, 173.815f, 253.167f)
      // A straight run down the right side written as a curve. The x values 173.815, 173.705,
      // 173.585, 173.474 and the y values 253.167, 258.484, 263.79, 269.107 step evenly, by about
      // 0.11 and 5.31.
      curveTo(173.705f, 258.484f, 173.585f, 263.79f, 173.474f, 269.107f)
      curveTo(172.391f, 270.16f, 171.308f, 271.214f, 170.224f, 272.267f)
      curveTo(170.274f, 272.387f, 170.595f, 273.12f, 171.328f, 273.32f)
      curveTo(172.13f, 273.541f, 173.133f, 273.009f, 173.545f, 271.986f)
      curveTo(173.545f, 272.407f, 173.535f, 272.839f, 173.525f, 273.26f)
      curveTo(174.407f, 273.18f, 175.28f, 273.1f, 176.163f, 273.019f)
      curveTo(176.193f, 271.946f, 176.213f, 270.873f, 176.243f, 269.789f)
      curveTo(176.404f, 270.853f, 176.554f, 271.916f, 176.715f, 272.979f)
      curveTo(177.025f, 273.009f, 177.798f, 273.049f, 178.56f, 272.588f)
      curveTo(178.771f, 272.458f, 179.182f, 272.207f, 179.463f, 271.685f)
      curveTo(179.764f, 271.133f, 179.754f, 270.612f, 179.734f, 270.391f)
      curveTo(179.844f, 267.632f, 179.684f, 265.315f, 179.493f, 263.62f)
      curveTo(179.262f, 261.503f, 178.811f, 257.631f, 176.975f, 253.037f)
      curveTo(176.223f, 251.161f, 175.451f, 249.676f, 174.889f, 248.673f)
      curveTo(175.992f, 248.362f, 176.544f, 248.061f, 176.544f, 247.77f)
      curveTo(176.544f, 247.339f, 175.34f, 246.938f, 172.963f, 246.547f)
      curveTo(173.324f, 244.681f, 173.274f, 243.286f, 172.802f, 243.126f)
      curveTo(172.2f, 242.915f, 171.047f, 244.801f, 170.916f, 245.012f)
      curveTo(170.114f, 244.48f, 168.98f, 243.818f, 167.536f, 243.236f)
      curveTo(166.162f, 242.685f, 162.43f, 241.25f, 157.655f, 242.093f)
      curveTo(156.752f, 242.253f, 152.589f, 243.066f, 148.797f, 246.537f)
      curveTo(147.834f, 247.419f, 145.336f, 249.767f, 144.073f, 253.659f)
      curveTo(143.611f, 255.083f, 143.511f, 256.127f, 143.32f, 257.982f)
      curveTo(143.069f, 260.5f, 143.14f, 262.516f, 143.832f, 270.732f)
      curveTo(143.942f, 272.066f, 144.042f, 273.18f, 144.103f, 273.962f)
      curveTo(144.323f, 274.163f, 144.805f, 274.554f, 145.517f, 274.715f)
      curveTo(145.948f, 274.815f, 146.33f, 274.785f, 146.58f, 274.755f)
      curveTo(146.711f, 273.902f, 146.841f, 273.049f, 146.972f, 272.197f)
      curveTo(147.182f, 273.13f, 147.393f, 274.063f, 147.604f, 274.995f)
      curveTo(152.198f, 274.574f, 154.074f, 274.685f, 154.766f, 274.955f)
      curveTo(154.876f, 274.995f, 155.358f, 275.206f, 155.709f, 274.995f)
      curveTo(156.02f, 274.815f, 156.12f, 274.384f, 156.14f, 274.012f)
      curveTo(154.946f, 273.681f, 152.669f, 272.859f, 150.613f, 270.802f)
      curveTo(149.369f, 269.558f, 148.627f, 268.274f, 148.175f, 267.342f)
      curveTo(147.925f, 264.302f, 147.674f, 261.253f, 147.433f, 258.213f)
      curveTo(147.403f, 257.832f, 147.373f, 257.451f, 147.343f, 257.069f)
      // The last curve ends at (147.343, 257.069), and this lineTo steps 0.03 right and 0.01 up to
      // the moveTo point.
      lineTo(147.373f, 257.059f)
      close()
    }
    // Its curve and the line back follow almost the same track, so this fill covers almost no area.
    // An open stroke further down draws the same curve.
    path(
        fill = SolidColor(lightColor),
        fillAlpha = 1.0f,
        strokeAlpha = 1.0f,
        strokeLineCap = DefaultStrokeLineCap,
        strokeLineJoin = DefaultStrokeLineJoin,
        strokeLineMiter = 4.0f,
        pathFillType = DefaultFillType,
    ) {
      moveTo(147.373f, 257.059f)
      // The control points split the curve into even thirds: x goes 147.373, 147.764, 148.145,
      // 148.537, and y rises by about 4.745 each step. The curve is therefore a straight line, and
      // the lineTo back retraces it, which is why the fill covers almost no area.
      curveTo(147.764f, 261.804f, 148.145f, 266.549f, 148.537f, 271.294f)
      lineTo(147.373f, 257.059f)
      close()
    }
    // Follows the outline of the white shape above only as far as (156.14, 274.002) and is left
    // open. The stretch where that shape's fill runs back to (147.373, 257.059) gets no line from
    // this path. It starts at (146.661, 257.159), slightly left of the fill's own start.
    path(
        fillAlpha = 1.0f,
        stroke = SolidColor(borderColor),
        strokeAlpha = 1.0f,
        strokeLineWidth = 1.6f,
        strokeLineCap = StrokeCap.Round,
        strokeLineJoin = StrokeJoin.Round,
        strokeLineMiter = 4.0f,
        pathFillType = DefaultFillType,
    ) {
      moveTo(146.661f, 257.159f)
      curveTo(147.664f, 257.009f, 148.667f, 256.868f, 149.67f, 256.718f)
      // These values match the white fill's edge to within about 0.01. For example, the fill has
      // (150.593, 256.297) where this stroke has (150.593, 256.296), so the line sits on that
      // edge.
      curveTo(149.75f, 256.718f, 150.232f, 256.698f, 150.593f, 256.296f)
      curveTo(150.884f, 255.965f, 150.904f, 255.584f, 150.904f, 255.484f)
      curveTo(150.824f, 254.621f, 150.834f, 253.367f, 151.295f, 251.993f)
      curveTo(151.446f, 251.552f, 151.616f, 251.16f, 151.797f, 250.809f)
      lineTo(151.736f, 254.721f)
      curveTo(151.736f, 254.812f, 151.767f, 254.942f, 151.797f, 255.083f)
      curveTo(151.827f, 255.193f, 151.967f, 255.705f, 152.348f, 256.076f)
      curveTo(152.439f, 256.166f, 152.74f, 256.447f, 153.632f, 256.627f)
      curveTo(154.515f, 256.808f, 155.217f, 256.738f, 155.257f, 256.728f)
      curveTo(156.381f, 256.617f, 159.511f, 256.557f, 163.995f, 256.517f)
      curveTo(164.266f, 256.517f, 164.677f, 256.497f, 165.098f, 256.306f)
      curveTo(165.419f, 256.156f, 166.101f, 255.755f, 166.673f, 254.13f)
      curveTo(167.335f, 252.254f, 167.275f, 250.388f, 167.094f, 249.094f)
      curveTo(167.305f, 250.318f, 167.395f, 251.311f, 167.436f, 252.003f)
      curveTo(167.476f, 252.635f, 167.496f, 253.287f, 167.827f, 254.079f)
      curveTo(168.148f, 254.842f, 168.509f, 255.113f, 168.689f, 255.233f)
      curveTo(168.83f, 255.323f, 169.512f, 255.745f, 170.004f, 255.474f)
      curveTo(170.365f, 255.273f, 170.455f, 254.792f, 170.505f, 254.37f)
      curveTo(170.595f, 253.618f, 170.676f, 252.334f, 170.405f, 250.488f)
      curveTo(170.686f, 252.745f, 171.368f, 254.11f, 171.819f, 254.842f)
      curveTo(172.05f, 255.213f, 172.291f, 255.534f, 172.582f, 255.524f)
      curveTo(173.274f, 255.504f, 173.715f, 253.618f, 173.815f, 253.167f)
      // Here the stroke goes in one straight run from (173.815, 253.167) to (173.525, 273.249),
      // with x stepping about 0.1 and y about 6.69 per third. The fill instead turns in at
      // (173.474, 269.107) and passes (170.224, 272.267) and (173.545, 271.986) before rejoining
      // at (173.525, 273.26). The short open stroke that follows draws a line through that notch.
      curveTo(173.715f, 259.857f, 173.625f, 266.558f, 173.525f, 273.249f)
      curveTo(174.407f, 273.169f, 175.28f, 273.089f, 176.163f, 273.009f)
      curveTo(176.193f, 271.935f, 176.213f, 270.862f, 176.243f, 269.778f)
      curveTo(176.404f, 270.842f, 176.554f, 271.905f, 176.715f, 272.968f)
      curveTo(177.025f, 272.999f, 177.798f, 273.039f, 178.56f, 272.577f)
      curveTo(178.771f, 272.447f, 179.182f, 272.196f, 179.463f, 271.674f)
      curveTo(179.764f, 271.123f, 179.754f, 270.601f, 179.734f, 270.38f)
      curveTo(179.844f, 267.622f, 179.684f, 265.305f, 179.493f, 263.609f)
      curveTo(179.262f, 261.493f, 178.811f, 257.62f, 176.975f, 253.026f)
      curveTo(176.223f, 251.15f, 175.451f, 249.666f, 174.889f, 248.663f)
      curveTo(175.992f, 248.352f, 176.544f, 248.051f, 176.544f, 247.76f)
      curveTo(176.544f, 247.328f, 175.34f, 246.927f, 172.963f, 246.536f)
      curveTo(173.324f, 244.67f, 173.274f, 243.276f, 172.802f, 243.115f)
      curveTo(172.2f, 242.905f, 171.047f, 244.79f, 170.916f, 245.001f)
      curveTo(170.114f, 244.469f, 168.98f, 243.807f, 167.536f, 243.226f)
      curveTo(166.162f, 242.674f, 162.43f, 241.239f, 157.655f, 242.082f)
      curveTo(156.752f, 242.242f, 152.589f, 243.055f, 148.797f, 246.526f)
      curveTo(147.834f, 247.409f, 145.336f, 249.756f, 144.073f, 253.648f)
      curveTo(143.611f, 255.073f, 143.511f, 256.116f, 143.32f, 257.972f)
      curveTo(143.069f, 260.489f, 143.14f, 262.506f, 143.832f, 270.721f)
      curveTo(143.942f, 272.056f, 144.042f, 273.169f, 144.103f, 273.952f)
      curveTo(144.323f, 274.152f, 144.805f, 274.543f, 145.517f, 274.704f)
      curveTo(145.948f, 274.804f, 146.33f, 274.774f, 146.58f, 274.744f)
      curveTo(146.711f, 273.891f, 146.841f, 273.039f, 146.972f, 272.186f)
      curveTo(147.182f, 273.119f, 147.393f, 274.052f, 147.604f, 274.985f)
      curveTo(152.198f, 274.563f, 154.074f, 274.674f, 154.766f, 274.945f)
      curveTo(154.876f, 274.985f, 155.358f, 275.195f, 155.709f, 274.985f)
      curveTo(156.02f, 274.804f, 156.12f, 274.373f, 156.14f, 274.002f)
    }
    path(
        fillAlpha = 1.0f,
        stroke = SolidColor(borderColor),
        strokeAlpha = 1.0f,
        strokeLineWidth = 1.6f,
        strokeLineCap = StrokeCap.Round,
        strokeLineJoin = StrokeJoin.Round,
        strokeLineMiter = 4.0f,
        pathFillType = DefaultFillType,
    ) {
      // An open stroke from (170.295, 272.508) to (173.455, 271.855) that spans the notch in the
      // white fill's right side. It bends down through (171.158, 273.26) along the way. It has no
      // close(), so only the curve itself is drawn.
      moveTo(170.295f, 272.508f)
      curveTo(170.375f, 272.648f, 170.646f, 273.049f, 171.158f, 273.26f)
      curveTo(171.89f, 273.551f, 172.552f, 273.23f, 172.652f, 273.18f)
      curveTo(172.923f, 272.738f, 173.184f, 272.297f, 173.455f, 271.855f)
    }
    path(
        fillAlpha = 1.0f,
        stroke = SolidColor(borderColor),
        strokeAlpha = 1.0f,
        strokeLineWidth = 1.6f,
        strokeLineCap = StrokeCap.Round,
        strokeLineJoin = StrokeJoin.Round,
        strokeLineMiter = 4.0f,
        pathFillType = DefaultFillType,
    ) {
      // The same first two commands as the thin lightColor fill above, stroked without close(), so
      // only the curve itself is drawn.
      moveTo(147.373f, 257.059f)
      curveTo(147.764f, 261.804f, 148.145f, 266.549f, 148.537f, 271.294f)
    }
    path(
        fillAlpha = 1.0f,
        stroke = SolidColor(borderColor),
        strokeAlpha = 1.0f,
        strokeLineWidth = 1.6f,
        strokeLineCap = StrokeCap.Round,
        strokeLineJoin = StrokeJoin.Round,
        strokeLineMiter = 4.0f,
        pathFillType = DefaultFillType,
    ) {
      // An open curve from (148.285, 267.842) through (157.103, 274.302) to (173.534, 269.036),
      // drawn after the white fill. Its right end lies 0.06 right of and 0.07 above the fill's
      // corner at (173.474, 269.107).
      moveTo(148.285f, 267.842f)
      curveTo(150.281f, 270.882f, 153.331f, 273.239f, 157.103f, 274.302f)
      curveTo(163.322f, 276.058f, 169.732f, 273.781f, 173.534f, 269.036f)
    }
    path(
        fill = SolidColor(borderColor),
        fillAlpha = 1.0f,
        strokeAlpha = 1.0f,
        strokeLineCap = DefaultStrokeLineCap,
        strokeLineJoin = DefaultStrokeLineJoin,
        strokeLineMiter = 4.0f,
        pathFillType = DefaultFillType,
    ) {
      // A tiny borderColor dot about 1.1 by 1.1 units (x 140.0 to 141.063, y 302.762 to 303.885),
      // just left of the white shape's left side near (141.685, 297.987).
      moveTo(140.0f, 303.394f)
      curveTo(140.0f, 303.394f, 140.0f, 303.484f, 140.02f, 303.524f)
      lineTo(140.0f, 303.404f)
      curveTo(140.0f, 303.494f, 140.01f, 303.524f, 140.04f, 303.594f)
      curveTo(140.06f, 303.655f, 140.09f, 303.705f, 140.14f, 303.745f)
      curveTo(140.201f, 303.805f, 140.271f, 303.845f, 140.351f, 303.865f)
      curveTo(140.351f, 303.865f, 140.351f, 303.865f, 140.361f, 303.865f)
      curveTo(140.411f, 303.875f, 140.451f, 303.885f, 140.502f, 303.885f)
      curveTo(140.502f, 303.885f, 140.502f, 303.885f, 140.512f, 303.885f)
      curveTo(140.602f, 303.885f, 140.702f, 303.865f, 140.782f, 303.805f)
      curveTo(140.823f, 303.775f, 140.863f, 303.745f, 140.893f, 303.715f)
      curveTo(140.893f, 303.715f, 140.893f, 303.715f, 140.903f, 303.705f)
      curveTo(140.963f, 303.634f, 141.033f, 303.554f, 141.043f, 303.464f)
      curveTo(141.053f, 303.414f, 141.063f, 303.354f, 141.063f, 303.303f)
      lineTo(141.043f, 303.173f)
      curveTo(141.043f, 303.173f, 141.043f, 303.163f, 141.043f, 303.153f)
      curveTo(141.033f, 303.103f, 141.013f, 303.053f, 140.983f, 303.013f)
      curveTo(140.953f, 302.952f, 140.913f, 302.912f, 140.853f, 302.872f)
      curveTo(140.802f, 302.832f, 140.752f, 302.802f, 140.682f, 302.782f)
      lineTo(140.552f, 302.762f)
      curveTo(140.482f, 302.762f, 140.421f, 302.772f, 140.361f, 302.802f)
      curveTo(140.321f, 302.812f, 140.281f, 302.832f, 140.251f, 302.862f)
      curveTo(140.201f, 302.892f, 140.15f, 302.942f, 140.12f, 303.003f)
      lineTo(140.07f, 303.123f)
      curveTo(140.05f, 303.213f, 140.05f, 303.293f, 140.07f, 303.384f)
      lineTo(140.05f, 303.253f)
      verticalLineTo(303.273f)
      lineTo(140.07f, 303.143f)
      curveTo(140.07f, 303.143f, 140.07f, 303.163f, 140.07f, 303.173f)
      lineTo(140.12f, 303.053f)
      curveTo(140.12f, 303.053f, 140.12f, 303.063f, 140.12f, 303.073f)
      curveTo(140.12f, 303.073f, 140.12f, 303.093f, 140.11f, 303.103f)
      lineTo(140.191f, 303.003f)
      curveTo(140.191f, 303.003f, 140.13f, 303.083f, 140.1f, 303.123f)
      lineTo(140.181f, 303.023f)
      curveTo(140.181f, 303.023f, 140.181f, 303.033f, 140.171f, 303.033f)
      lineTo(140.271f, 302.952f)
      curveTo(140.271f, 302.952f, 140.271f, 302.952f, 140.261f, 302.952f)
      curveTo(140.221f, 302.972f, 140.261f, 302.922f, 140.161f, 303.033f)
      curveTo(140.1f, 303.093f, 140.06f, 303.163f, 140.04f, 303.243f)
      lineTo(140.251f, 302.972f)
      curveTo(140.251f, 302.972f, 140.251f, 302.972f, 140.241f, 302.972f)
      lineTo(140.341f, 302.932f)
      curveTo(140.341f, 302.932f, 140.271f, 302.962f, 140.241f, 302.972f)
      curveTo(140.191f, 303.002f, 140.15f, 303.033f, 140.12f, 303.083f)
      curveTo(140.09f, 303.113f, 140.08f, 303.143f, 140.07f, 303.173f)
      curveTo(140.04f, 303.223f, 140.03f, 303.283f, 140.03f, 303.334f)
      lineTo(140.0f, 303.394f)
      close()
    }
    // This rounded rectangle is tilted. The top edge runs from (100.685, 95.595) to (36.5934,
    // 111.432), a slope of 15.837 / 64.0916 ≈ 0.247, or about 13.9°. The straight edges are about
    // 66.0 and 100.7 units long. It is filled here, and its outline is stroked further down.
    path(
        fill = SolidColor(lightestColor),
        fillAlpha = 1.0f,
        strokeAlpha = 1.0f,
        strokeLineCap = DefaultStrokeLineCap,
        strokeLineJoin = DefaultStrokeLineJoin,
        strokeLineMiter = 4.0f,
        pathFillType = DefaultFillType,
    ) {
      moveTo(100.685f, 95.595f)
      lineTo(36.5934f, 111.432f)
      // Each straight edge of the outer card joins the next through one cubic corner. This corner
      // turns from (36.5934, 111.432) to (22.5945, 134.62). The outline then runs straight to
      // (46.7581, 232.407), a direction of 24.1636 across by 97.787 down. Its ratio, 0.247,
      // matches the top edge's slope, so the sides are square to one another.
      curveTo(26.3246f, 113.97f, 20.057f, 124.351f, 22.5945f, 134.62f)
      lineTo(46.7581f, 232.407f)
      curveTo(49.2956f, 242.676f, 59.6771f, 248.943f, 69.946f, 246.406f)
      lineTo(134.038f, 230.569f)
      curveTo(144.307f, 228.031f, 150.574f, 217.649f, 148.037f, 207.381f)
      lineTo(123.873f, 109.594f)
      curveTo(121.336f, 99.325f, 110.954f, 93.0575f, 100.685f, 95.595f)
      close()
    }
    // An inner rounded rectangle tilted slightly less: 12.502 / 52.278 ≈ 0.239, or about 13.5°. It
    // is filled here and outlined further down.
    path(
        fill = SolidColor(whiteColor),
        fillAlpha = 1.0f,
        strokeAlpha = 1.0f,
        strokeLineCap = DefaultStrokeLineCap,
        strokeLineJoin = DefaultStrokeLineJoin,
        strokeLineMiter = 4.0f,
        pathFillType = DefaultFillType,
    ) {
      // The inner card's left edge, from (35.1262, 138.133) to (54.0708, 217.347), has the ratio
      // 18.9446 / 79.214 ≈ 0.239. Its top edge has the same ratio, so this card's sides are also
      // square to one another.
      moveTo(98.4527f, 107.636f)
      lineTo(46.1745f, 120.138f)
      curveTo(38.1547f, 122.056f, 33.2082f, 130.113f, 35.1262f, 138.133f)
      lineTo(54.0708f, 217.347f)
      curveTo(55.9888f, 225.367f, 64.045f, 230.314f, 72.0649f, 228.396f)
      lineTo(124.343f, 215.893f)
      curveTo(132.363f, 213.975f, 137.309f, 205.919f, 135.391f, 197.899f)
      lineTo(116.447f, 118.684f)
      curveTo(114.529f, 110.664f, 106.473f, 105.718f, 98.4527f, 107.636f)
      close()
    }
    // This strip and the next are added before the two card outlines further down, so those lines
    // are painted over them.
    path(
        fill = SolidColor(borderColor),
        fillAlpha = 1.0f,
        strokeAlpha = 1.0f,
        strokeLineCap = DefaultStrokeLineCap,
        strokeLineJoin = DefaultStrokeLineJoin,
        strokeLineMiter = 4.0f,
        pathFillType = DefaultFillType,
    ) {
      // An out-and-back borderColor strip between the two cards' bottom edges. At x 101.5 the
      // strip is near y 225.7, the inner card's edge is near y 221.7 and the outer card's is near
      // y 238.6. It runs from (65.9599, 231.686) to its tip at (125.384, 219.337), turns at
      // (125.293, 219.002), and returns. The verticalLineTo then steps 0.009 down to the start.
      moveTo(65.9599f, 231.686f)
      curveTo(68.3517f, 234.05f, 72.0572f, 233.452f, 75.0379f, 232.863f)
      curveTo(79.142f, 232.048f, 83.219f, 231.097f, 87.2869f, 230.136f)
      curveTo(95.5223f, 228.198f, 103.703f, 226.059f, 111.83f, 223.704f)
      curveTo(114.086f, 223.052f, 116.342f, 222.381f, 118.598f, 221.693f)
      curveTo(120.854f, 221.004f, 123.119f, 220.134f, 125.384f, 219.337f)
      curveTo(125.592f, 219.265f, 125.511f, 218.938f, 125.293f, 219.002f)
      curveTo(123.318f, 219.573f, 121.307f, 220.026f, 119.332f, 220.624f)
      curveTo(117.357f, 221.221f, 115.391f, 221.81f, 113.416f, 222.39f)
      curveTo(109.466f, 223.541f, 105.488f, 224.637f, 101.511f, 225.697f)
      curveTo(93.5563f, 227.817f, 85.5474f, 229.756f, 77.4931f, 231.486f)
      curveTo(73.9054f, 232.256f, 69.4842f, 233.688f, 66.1229f, 231.459f)
      curveTo(65.987f, 231.369f, 65.8421f, 231.568f, 65.9599f, 231.677f)
      verticalLineTo(231.686f)
      close()
    }
    path(
        fill = SolidColor(borderColor),
        fillAlpha = 1.0f,
        strokeAlpha = 1.0f,
        strokeLineCap = DefaultStrokeLineCap,
        strokeLineJoin = DefaultStrokeLineJoin,
        strokeLineMiter = 4.0f,
        pathFillType = DefaultFillType,
    ) {
      // An out-and-back borderColor strip from (147.789, 208.212), near the outer card's lower
      // right corner, to its tip at (106.566, 237.185). At that x the card's bottom edge is at
      // 246.406 − (106.566 − 69.946) × 0.2471 ≈ 237.357, so the tip sits about 0.17 inside the
      // edge.
      moveTo(147.789f, 208.212f)
      curveTo(146.729f, 211.473f, 145.152f, 214.463f, 142.76f, 216.946f)
      curveTo(140.368f, 219.428f, 137.134f, 221.457f, 133.791f, 222.798f)
      curveTo(130.276f, 224.202f, 126.616f, 224.873f, 122.91f, 225.543f)
      curveTo(119.422f, 226.178f, 115.997f, 227.056f, 113.044f, 229.086f)
      curveTo(110.09f, 231.115f, 107.671f, 233.915f, 106.566f, 237.185f)
      curveTo(106.466f, 237.475f, 106.937f, 237.684f, 107.073f, 237.394f)
      curveTo(107.789f, 235.908f, 108.523f, 234.476f, 109.547f, 233.181f)
      curveTo(110.57f, 231.885f, 111.739f, 230.744f, 113.062f, 229.783f)
      curveTo(116.088f, 227.591f, 119.667f, 226.748f, 123.291f, 226.114f)
      curveTo(126.915f, 225.48f, 130.656f, 224.746f, 134.144f, 223.306f)
      curveTo(137.361f, 221.974f, 140.396f, 220.144f, 142.86f, 217.67f)
      curveTo(145.324f, 215.197f, 147.544f, 211.854f, 148.006f, 208.239f)
      curveTo(148.024f, 208.112f, 147.825f, 208.094f, 147.789f, 208.212f)
      close()
    }
    path(
        fill = SolidColor(darkCyanColor),
        fillAlpha = 1.0f,
        strokeAlpha = 1.0f,
        strokeLineCap = DefaultStrokeLineCap,
        strokeLineJoin = DefaultStrokeLineJoin,
        strokeLineMiter = 4.0f,
        pathFillType = DefaultFillType,
    ) {
      // A dark shape along the outer card's upper right corner. It is added before the outer card's
      // outline, so that line runs over its edge.
      moveTo(104.854f, 95.0894f)
      // The first control point equals the start, and the last curve's second control point and
      // end point also equal it. The shape therefore meets itself at a sharp point at (104.854,
      // 95.0894), about 4.17 right of and 0.51 above the outer card's top corner at (100.685,
      // 95.595).
      curveTo(104.854f, 95.0894f, 107.119f, 95.2886f, 110.081f, 96.5842f)
      curveTo(111.268f, 97.1006f, 113.47f, 98.0882f, 115.716f, 100.172f)
      curveTo(117.492f, 101.821f, 119.993f, 104.14f, 120.283f, 107.42f)
      curveTo(120.473f, 109.576f, 119.531f, 110.165f, 119.884f, 111.85f)
      curveTo(120.437f, 114.478f, 123.354f, 116.072f, 125.637f, 116.987f)
      curveTo(125.465f, 114.586f, 124.885f, 110.709f, 122.756f, 106.514f)
      curveTo(121.895f, 104.82f, 120.563f, 102.21f, 117.972f, 99.9364f)
      curveTo(112.428f, 95.0803f, 104.854f, 95.0894f, 104.854f, 95.0894f)
      close()
    }
    // Same commands as the inner card's whiteColor fill, stroked only and added after the two
    // strips and the dark shape that follow that fill.
    path(
        fillAlpha = 1.0f,
        stroke = SolidColor(borderColor),
        strokeAlpha = 1.0f,
        strokeLineWidth = 1.6f,
        strokeLineCap = StrokeCap.Round,
        strokeLineJoin = StrokeJoin.Round,
        strokeLineMiter = 4.0f,
        pathFillType = DefaultFillType,
    ) {
      moveTo(98.4527f, 107.636f)
      lineTo(46.1745f, 120.138f)
      curveTo(38.1547f, 122.056f, 33.2082f, 130.113f, 35.1262f, 138.133f)
      lineTo(54.0708f, 217.347f)
      curveTo(55.9888f, 225.367f, 64.045f, 230.314f, 72.0649f, 228.396f)
      lineTo(124.343f, 215.893f)
      curveTo(132.363f, 213.975f, 137.309f, 205.919f, 135.391f, 197.899f)
      lineTo(116.447f, 118.684f)
      curveTo(114.529f, 110.664f, 106.473f, 105.718f, 98.4527f, 107.636f)
      close()
    }
    // Same commands as the outer card's lightestColor fill, stroked only, for the same reason as
    // the inner card's outline just above.
    path(
        fillAlpha = 1.0f,
        stroke = SolidColor(borderColor),
        strokeAlpha = 1.0f,
        strokeLineWidth = 1.6f,
        strokeLineCap = StrokeCap.Round,
        strokeLineJoin = StrokeJoin.Round,
        strokeLineMiter = 4.0f,
        pathFillType = DefaultFillType,
    ) {
      moveTo(100.685f, 95.595f)
      lineTo(36.5934f, 111.432f)
      curveTo(26.3246f, 113.97f, 20.057f, 124.351f, 22.5945f, 134.62f)
      lineTo(46.7581f, 232.407f)
      curveTo(49.2956f, 242.676f, 59.6771f, 248.943f, 69.946f, 246.406f)
      lineTo(134.038f, 230.569f)
      curveTo(144.307f, 228.031f, 150.574f, 217.649f, 148.037f, 207.381f)
      lineTo(123.873f, 109.594f)
      curveTo(121.336f, 99.325f, 110.954f, 93.0575f, 100.685f, 95.595f)
      close()
    }
    path(
        fillAlpha = 1.0f,
        stroke = SolidColor(borderColor),
        strokeAlpha = 1.0f,
        strokeLineWidth = 1.6f,
        strokeLineCap = StrokeCap.Round,
        strokeLineJoin = StrokeJoin.Round,
        strokeLineMiter = 4.0f,
        pathFillType = DefaultFillType,
    ) {
      // The next six open strokes come in pairs. In each pair the second line repeats the first,
      // shifted by about (2.4, 8.36). For example, the second stroke starts at (52.7593, 144.701),
      // which is 2.4004 right of and 8.361 below the first stroke's start at (50.3589, 136.34). The
      // fourth and sixth lines are shorter than the others.
      moveTo(50.3589f, 136.34f)
      // Lines one, three and five are the same two curves translated. Every point of the third is
      // the first's plus (8.5786, 33.385), and every point of the fifth is the first's plus
      // (15.3828, 61.208). Those steps have ratios 0.257 and 0.251, close to the card's 0.247
      // tilt, so the lines move down the card. Within the first line, the run from (50.3589,
      // 136.34) to (99.2824, 123.855) rises 12.485 over 48.9235, a slope of 0.255.
      curveTo(58.6215f, 133.559f, 67.6271f, 130.877f, 77.3393f, 128.485f)
      curveTo(84.9858f, 126.601f, 92.3244f, 125.079f, 99.2824f, 123.855f)
    }
    path(
        fillAlpha = 1.0f,
        stroke = SolidColor(borderColor),
        strokeAlpha = 1.0f,
        strokeLineWidth = 1.6f,
        strokeLineCap = StrokeCap.Round,
        strokeLineJoin = StrokeJoin.Round,
        strokeLineMiter = 4.0f,
        pathFillType = DefaultFillType,
    ) {
      moveTo(52.7593f, 144.701f)
      curveTo(61.0219f, 141.92f, 70.0275f, 139.238f, 79.7397f, 136.846f)
      curveTo(87.3862f, 134.962f, 94.7248f, 133.44f, 101.683f, 132.217f)
    }
    path(
        fillAlpha = 1.0f,
        stroke = SolidColor(borderColor),
        strokeAlpha = 1.0f,
        strokeLineWidth = 1.6f,
        strokeLineCap = StrokeCap.Round,
        strokeLineJoin = StrokeJoin.Round,
        strokeLineMiter = 4.0f,
        pathFillType = DefaultFillType,
    ) {
      moveTo(58.9375f, 169.725f)
      curveTo(67.2001f, 166.944f, 76.2057f, 164.262f, 85.9179f, 161.87f)
      curveTo(93.5645f, 159.986f, 100.903f, 158.464f, 107.861f, 157.241f)
    }
    path(
        fillAlpha = 1.0f,
        stroke = SolidColor(borderColor),
        strokeAlpha = 1.0f,
        strokeLineWidth = 1.6f,
        strokeLineCap = StrokeCap.Round,
        strokeLineJoin = StrokeJoin.Round,
        strokeLineMiter = 4.0f,
        pathFillType = DefaultFillType,
    ) {
      moveTo(61.5283f, 178.413f)
      // This fourth line is the third's start shifted by (2.5908, 8.688), and the sixth is the
      // fifth's shifted by (2.5923, 8.687), slightly more than the first pair's shift. The sixth
      // is also the fourth plus (6.8057, 27.822). Both short lines end about 23.47 units right of
      // their starts, against about 48.92 for the long lines.
      curveTo(65.4966f, 177.018f, 69.8091f, 175.686f, 74.4659f, 174.49f)
      curveTo(78.1351f, 173.548f, 81.6504f, 172.787f, 84.9935f, 172.171f)
    }
    path(
        fillAlpha = 1.0f,
        stroke = SolidColor(borderColor),
        strokeAlpha = 1.0f,
        strokeLineWidth = 1.6f,
        strokeLineCap = StrokeCap.Round,
        strokeLineJoin = StrokeJoin.Round,
        strokeLineMiter = 4.0f,
        pathFillType = DefaultFillType,
    ) {
      moveTo(65.7417f, 197.548f)
      curveTo(74.0043f, 194.767f, 83.0099f, 192.085f, 92.7221f, 189.693f)
      curveTo(100.369f, 187.809f, 107.707f, 186.287f, 114.665f, 185.063f)
    }
    path(
        fillAlpha = 1.0f,
        stroke = SolidColor(borderColor),
        strokeAlpha = 1.0f,
        strokeLineWidth = 1.6f,
        strokeLineCap = StrokeCap.Round,
        strokeLineJoin = StrokeJoin.Round,
        strokeLineMiter = 4.0f,
        pathFillType = DefaultFillType,
    ) {
      moveTo(68.334f, 206.235f)
      curveTo(72.3022f, 204.84f, 76.6147f, 203.508f, 81.2715f, 202.312f)
      curveTo(84.9408f, 201.37f, 88.456f, 200.609f, 91.7991f, 199.993f)
    }
    // Filled only. The identical commands are stroked directly afterwards.
    path(
        fill = SolidColor(darkCyanColor),
        fillAlpha = 1.0f,
        strokeAlpha = 1.0f,
        strokeLineCap = DefaultStrokeLineCap,
        strokeLineJoin = DefaultStrokeLineJoin,
        strokeLineMiter = 4.0f,
        pathFillType = DefaultFillType,
    ) {
      // A darkCyanColor shape across the outer card's top edge. At x 83.59 its top is at y 92.75,
      // while the card edge there is at 95.595 + (100.685 − 83.59) × 0.2471 ≈ 99.82, so it rises
      // about 7 units above the card. It is added after both cards' outlines, so it covers them
      // where they overlap.
      moveTo(86.8333f, 94.7455f)
      lineTo(87.0417f, 95.579f)
      curveTo(87.395f, 97.0286f, 86.5162f, 98.4873f, 85.0666f, 98.8406f)
      lineTo(83.3f, 99.2755f)
      curveTo(81.8413f, 99.6379f, 80.9534f, 101.124f, 81.3339f, 102.573f)
      lineTo(81.3521f, 102.628f)
      curveTo(81.7235f, 104.05f, 83.164f, 104.911f, 84.5955f, 104.566f)
      lineTo(86.5706f, 104.086f)
      curveTo(89.9137f, 103.28f, 93.2839f, 105.328f, 94.0903f, 108.671f)
      lineTo(94.3258f, 109.649f)
      curveTo(94.6792f, 111.09f, 93.8004f, 112.539f, 92.3599f, 112.902f)
      // This curve is the shape's straight bottom edge. The x values 92.3599, 80.7088, 69.0487,
      // 57.3977 step by about 11.65. Its slope is 8.724 / 34.962 ≈ 0.2495, within 0.003 of the
      // card's 0.247 tilt, so the edge runs parallel to the card's top.
      curveTo(80.7088f, 115.81f, 69.0487f, 118.718f, 57.3977f, 121.626f)
      curveTo(55.9662f, 121.98f, 54.5166f, 121.128f, 54.1361f, 119.697f)
      curveTo(54.0546f, 119.398f, 53.9821f, 119.108f, 53.9006f, 118.809f)
      curveTo(53.0036f, 115.42f, 55.0693f, 111.959f, 58.4849f, 111.153f)
      curveTo(59.264f, 110.972f, 60.0432f, 110.782f, 60.8314f, 110.6f)
      curveTo(62.2991f, 110.247f, 63.196f, 108.77f, 62.8246f, 107.303f)
      lineTo(62.734f, 106.931f)
      curveTo(62.3716f, 105.509f, 60.931f, 104.639f, 59.4996f, 104.974f)
      lineTo(57.2708f, 105.5f)
      curveTo(55.8303f, 105.835f, 54.3898f, 104.956f, 54.0364f, 103.525f)
      lineTo(53.8553f, 102.791f)
      curveTo(53.4929f, 101.341f, 54.3807f, 99.8734f, 55.8303f, 99.5201f)
      // Another straight edge written as a curve. The x values step by about 9.25 from 55.8303 to
      // 83.5898, and the slope is 6.7677 / 27.7595 ≈ 0.244, again close to the card's tilt.
      curveTo(65.0805f, 97.2642f, 74.3306f, 95.0083f, 83.5898f, 92.7524f)
      curveTo(85.0304f, 92.399f, 86.489f, 93.2869f, 86.8514f, 94.7274f)
      // The last curve ends at (86.8514, 94.7274), and this lineTo moves 0.018 left and 0.018 down
      // to the start before close().
      lineTo(86.8333f, 94.7455f)
      close()
    }
    // Same commands as the darkCyanColor fill just above, added as a stroke-only path.
    path(
        fillAlpha = 1.0f,
        stroke = SolidColor(borderColor),
        strokeAlpha = 1.0f,
        strokeLineWidth = 1.6f,
        strokeLineCap = StrokeCap.Round,
        strokeLineJoin = StrokeJoin.Round,
        strokeLineMiter = 4.0f,
        pathFillType = DefaultFillType,
    ) {
      moveTo(86.8333f, 94.7455f)
      lineTo(87.0417f, 95.579f)
      curveTo(87.395f, 97.0286f, 86.5162f, 98.4873f, 85.0666f, 98.8406f)
      lineTo(83.3f, 99.2755f)
      curveTo(81.8413f, 99.6379f, 80.9534f, 101.124f, 81.3339f, 102.573f)
      lineTo(81.3521f, 102.628f)
      curveTo(81.7235f, 104.05f, 83.164f, 104.911f, 84.5955f, 104.566f)
      lineTo(86.5706f, 104.086f)
      curveTo(89.9137f, 103.28f, 93.2839f, 105.328f, 94.0903f, 108.671f)
      lineTo(94.3258f, 109.649f)
      curveTo(94.6792f, 111.09f, 93.8004f, 112.539f, 92.3599f, 112.902f)
      curveTo(80.7088f, 115.81f, 69.0487f, 118.718f, 57.3977f, 121.626f)
      curveTo(55.9662f, 121.98f, 54.5166f, 121.128f, 54.1361f, 119.697f)
      curveTo(54.0546f, 119.398f, 53.9821f, 119.108f, 53.9006f, 118.809f)
      curveTo(53.0036f, 115.42f, 55.0693f, 111.959f, 58.4849f, 111.153f)
      curveTo(59.264f, 110.972f, 60.0432f, 110.782f, 60.8314f, 110.6f)
      curveTo(62.2991f, 110.247f, 63.196f, 108.77f, 62.8246f, 107.303f)
      lineTo(62.734f, 106.931f)
      curveTo(62.3716f, 105.509f, 60.931f, 104.639f, 59.4996f, 104.974f)
      lineTo(57.2708f, 105.5f)
      curveTo(55.8303f, 105.835f, 54.3898f, 104.956f, 54.0364f, 103.525f)
      lineTo(53.8553f, 102.791f)
      curveTo(53.4929f, 101.341f, 54.3807f, 99.8734f, 55.8303f, 99.5201f)
      curveTo(65.0805f, 97.2642f, 74.3306f, 95.0083f, 83.5898f, 92.7524f)
      curveTo(85.0304f, 92.399f, 86.489f, 93.2869f, 86.8514f, 94.7274f)
      lineTo(86.8333f, 94.7455f)
      close()
    }
    path(
        fillAlpha = 1.0f,
        stroke = SolidColor(borderColor),
        strokeAlpha = 1.0f,
        strokeLineWidth = 1.6f,
        strokeLineCap = StrokeCap.Round,
        strokeLineJoin = StrokeJoin.Round,
        strokeLineMiter = 4.0f,
        pathFillType = DefaultFillType,
    ) {
      // An open line across the darkCyanColor shape, from (60.5405, 114.18) to (85.9898, 107.774).
      // Its slope is 6.406 / 25.449 ≈ 0.252, close to the card's tilt. It is added after both the
      // shape's fill and its outline, so it shows over them.
      moveTo(60.5405f, 114.18f)
      curveTo(64.237f, 112.703f, 68.5586f, 111.235f, 73.4419f, 110.03f)
      curveTo(78.008f, 108.898f, 82.239f, 108.2f, 85.9898f, 107.774f)
    }
    path(
        fill = SolidColor(lightestColor),
        fillAlpha = 1.0f,
        strokeAlpha = 1.0f,
        strokeLineCap = DefaultStrokeLineCap,
        strokeLineJoin = DefaultStrokeLineJoin,
        strokeLineMiter = 4.0f,
        pathFillType = DefaultFillType,
    ) {
      // A lightestColor blob with no stroke. Its endpoints span x 32.66 to 44.22 and y 75.18 to
      // 88.22, about 23 units above the outer card's top left corner at (36.5934, 111.432), so it
      // is clear of both cards. The last curve ends at x 32.6585, and the horizontalLineTo steps
      // 0.01 right to the start.
      moveTo(32.6685f, 88.2152f)
      curveTo(30.0485f, 84.7452f, 35.6985f, 74.7852f, 39.7785f, 75.1752f)
      curveTo(42.9085f, 75.4752f, 47.2085f, 82.0752f, 44.2185f, 86.7352f)
      curveTo(41.4885f, 90.9952f, 34.5385f, 90.6952f, 32.6585f, 88.2152f)
      horizontalLineTo(32.6685f)
      close()
    }
    path(
        fill = SolidColor(lightestColor),
        fillAlpha = 1.0f,
        strokeAlpha = 1.0f,
        strokeLineCap = DefaultStrokeLineCap,
        strokeLineJoin = DefaultStrokeLineJoin,
        strokeLineMiter = 4.0f,
        pathFillType = DefaultFillType,
    ) {
      // A small lightestColor spot whose endpoints span x 45.239 to 49.979 and y 71.195 to 74.755,
      // up and to the right of the blob above. Its last curve ends exactly at the start.
      moveTo(45.239f, 73.565f)
      curveTo(45.049f, 72.485f, 47.489f, 70.345f, 49.089f, 71.195f)
      curveTo(50.189f, 71.775f, 50.619f, 73.615f, 49.979f, 74.455f)
      curveTo(48.999f, 75.735f, 45.449f, 74.755f, 45.239f, 73.565f)
      close()
    }
  }
  .build()
  // Reads back the vector stored earlier in this call instead of keeping it in a local, so the
  // caller receives exactly the object now held in the cache. The !! relies on that assignment
  // having run in this call.
  return imageCache[primaryColor]!!
}
