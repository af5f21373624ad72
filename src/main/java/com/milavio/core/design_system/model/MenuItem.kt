/*
 * Describes a menu entry by its title resource, an optional value and an icon given as an
 * ImageVector or a drawable id. Composable extension getters resolve the icon into a vector,
 * bitmap or painter, returning null when it is unset, and format a BaseItem title with its
 * optional arguments.
 */
package com.milavio.core.design_system.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource

interface MenuItem {

    @get:StringRes
    val titleId: Int

    val value: String?

    @get:DrawableRes
    val iconId: Int?

    val iconVector: ImageVector?
}

val MenuItem.icon: ImageVector?
    @Composable
    @JvmName("getIcon")
    get() {

        // A supplied ImageVector wins, and the drawable id is loaded as a vector resource only
        // when none is set.
        var resultIcon = iconVector

        if (resultIcon == null) {
            resultIcon = iconId?.let { ImageVector.vectorResource(it) }
        }

        return resultIcon
    }

val MenuItem.iconImage: ImageBitmap?
    @Composable
    @JvmName("getIconImage")
    get() {

        var resultIcon: ImageBitmap? = null

        // The property is copied into a local because an interface property cannot be smart-cast
        // after a null check.
        val id = iconId
        if (id != null) {
            resultIcon = ImageBitmap.imageResource(id)
        }

        return resultIcon
    }

val MenuItem.iconPainter: Painter?
    @Composable
    @JvmName("getIconPainter")
    get() {

        var resultIcon: Painter? = null

        val id = iconId
        if (id != null) {
            resultIcon = painterResource(id)
        }

        return resultIcon
    }

val BaseItem.title: String
    @Composable
    @JvmName("getTitle")
    get() {

        val args = titleArgs
        // Null arguments give the plain string. Otherwise the arguments are spread as format
        // arguments, so listOf(3) fills a %1$d placeholder.
        val title = if (args == null) {
            stringResource(id = titleId)
        } else {
            stringResource(id = titleId, *args.toTypedArray())
        }

        return title
    }
