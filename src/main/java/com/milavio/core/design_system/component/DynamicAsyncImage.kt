/*
 * Shows a remote image through Coil, with a fallback painter when the real image isn't available.
 * The first overload loads through rememberAsyncImagePainter, and its onState callback writes a
 * remembered boolean through the private helpers below. The Image then draws the fallback painter
 * whenever that flag is set or the code runs in inspection mode. The second overload builds a
 * cached ImageRequest, optionally sized from dp, and draws the loaded image only once the state is
 * Success.
 */
package com.milavio.core.design_system.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import coil.compose.rememberAsyncImagePainter
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.milavio.core.design_system.R

@Composable
fun DynamicAsyncImage(
    imageUrl: String,
    placeholder: String?,
    modifier: Modifier = Modifier,
    painter: Painter = painterResource(id = R.drawable.ic_recent),
) {
    // Starts false, so imagePainter is drawn while the image is still loading; only an Error state
    // turns the fallback on.
    val showPlaceholder = remember { mutableStateOf(false) }
    val imagePainter = rememberAsyncImagePainter(
        model = imageUrl,
        onState = { state -> onImageStateChanged(showPlaceholder, state) }
    )
    // True in Compose previews, where the fallback painter is drawn whatever the load state is.
    val isPreview = LocalInspectionMode.current

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = if (isPlaceholderShowing(showPlaceholder) || isPreview) painter else imagePainter,
            contentDescription = placeholder,
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.FillWidth
        )
    }
}

@Composable
fun DynamicAsyncImage(
    imageUrl: String,
    modifier: Modifier = Modifier,
    painter: Painter = painterResource(id = R.drawable.ic_recent),
    dp: Dp? = null,
) {
    val context = LocalContext.current
    val density = LocalDensity.current
    // The request is rebuilt only when imageUrl, dp or density change; context is not a key.
    val imageRequest = remember(imageUrl, dp, density) {
        ImageRequest.Builder(context = context)
            .data(imageUrl)
            .apply {
                // The dp value is converted to pixels with the current density.
                dp?.let { size(with(density) { it.roundToPx() }) }
                allowHardware(true)
                // With all three cache policies enabled, a repeated imageUrl can be served from
                // memory or disk before the network is tried.
                diskCachePolicy(CachePolicy.ENABLED)
                memoryCachePolicy(CachePolicy.ENABLED)
                networkCachePolicy(CachePolicy.ENABLED)
                // Without crossfade, reaching Success replaces the fallback Image at once.
                crossfade(false)
            }
            .build()
    }
    // Loading, Error and Empty all draw the fallback with Image's default scaling, and only
    // Success draws the loaded image cropped to the modifier's bounds.
    SubcomposeAsyncImage(
        model = imageRequest,
        contentDescription = null,
        modifier = modifier,
        contentScale = ContentScale.Crop,
        content = {
            // The scope's painter, not the fallback painter parameter
            val state = this.painter.state
            when (state) {
                is AsyncImagePainter.State.Success -> SubcomposeAsyncImageContent()
                else -> Image(
                    painter = painter,
                    contentDescription = null
                )
            }
        }
    )
}

private fun isPlaceholderShowing(showPlaceholder: MutableState<Boolean>): Boolean =
    showPlaceholder.value

private fun setPlaceholderShowing(showPlaceholder: MutableState<Boolean>, value: Boolean) {
    showPlaceholder.value = value
}

/**
 * Runs on every painter state change, so a later Loading or Success after an Error clears the flag
 * and shows imagePainter again.
 */
private fun onImageStateChanged(
    showPlaceholder: MutableState<Boolean>,
    state: AsyncImagePainter.State,
) {
    setPlaceholderShowing(showPlaceholder, state is AsyncImagePainter.State.Error)
}
