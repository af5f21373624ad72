/*
 * Declares what a text row shows: a title resource, a subtitle, an icon as a drawable id or a
 * vector, and a value; each may be null.
 */
package com.milavio.contact_details.contactitem

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.ui.graphics.vector.ImageVector

interface TextItem {
    @get:StringRes val titleId: Int?
    val subtitle: String?
    @get:DrawableRes val iconId: Int?
    val iconVector: ImageVector?
    val value: String?
}
