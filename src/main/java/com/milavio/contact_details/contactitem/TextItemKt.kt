/*
 * Composable getters that turn a BaseTextItem into a display icon and title, with the vector
 * taking precedence over the drawable id. They read resources, so they work only inside
 * composition.
 */
@file:JvmName("TextItemKt")

package com.milavio.contact_details.contactitem

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource

@get:Composable
val BaseTextItem.icon: ImageVector?
    get() = iconVector ?: iconId?.let { ImageVector.vectorResource(it) }

@get:Composable
val BaseTextItem.title: String?
    get() {
        val title = titleId?.let { stringResource(it) }
        // For example, title "Email" with subtitle "Work" gives "Email - Work"; a subtitle alone
        // gives "Work"; with neither, the result is null.
        return subtitle?.let {
            if (title != null) {
                "$title - $it"
            } else {
                it
            }
        } ?: title
    }
