package com.milavio.contact_details.contactitem

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.ui.graphics.vector.ImageVector

interface TextItem {
    /**
     * Resource ids stay nullable; null means no title or icon resource.
     */
    @StringRes val titleId: Int?
    val subtitle: String?
    @DrawableRes val iconId: Int?
    val iconVector: ImageVector?
    val value: String?
}
