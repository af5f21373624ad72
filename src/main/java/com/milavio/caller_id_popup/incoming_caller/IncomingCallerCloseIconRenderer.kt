/*
 * Draws the rounded close icon from a vector drawable for the incoming-caller view, tinted with
 * the theme's onSurfaceVariant colour.
 */
package com.milavio.caller_id_popup.incoming_caller

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource

import com.milavio.caller_id_popup.R

object IncomingCallerCloseIconRenderer {

    @Composable
    fun renderCloseIcon() {
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.ic_close_rounded),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }
}
