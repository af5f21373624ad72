/*
 * Shows the what's-new carousel in a modal bottom sheet, painted with a vertical gradient from the
 * theme's primary color to a darkened shade, with a drag handle and a close button on top. Callers
 * may pass their own sheet state to control when it shows. A swipe or outside tap reports
 * dismissal through onDismiss right away, while the close button calls it only after the hide
 * animation finishes.
 */
package com.milavio.main_app.ui.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import com.milavio.core.design_system.icon.AppIcons
import com.milavio.utils.darken
import com.milavio.whats_new.ui.widgets.WhatsNewCarouselContent
import kotlinx.coroutines.launch

/**
 * Default no-op, so the sheet can be shown without a dismissal handler.
 */
private fun doNothing() {}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WhatsNew(
    state: SheetState = rememberModalBottomSheetState(),
    onDismiss: () -> Unit = ::doNothing,
) {
    val scope = rememberCoroutineScope()

    // One shape shared by the sheet, the gradient background and the clip, so all three sets of
    // corners line up.
    val contentShape = BottomSheetDefaults.ExpandedShape

    // Used as both the sheet's container color and the gradient's bottom stop, so the two colors
    // match where the gradient ends.
    val darkPrimary = MaterialTheme.colorScheme.primary.darken(0.2f)

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = state,
        shape = contentShape,
        containerColor = darkPrimary,
    ) {
        val gradientBrush =
            Brush.verticalGradient(
                0.0f to MaterialTheme.colorScheme.primary,
                1.0f to darkPrimary,
            )
        val color = MaterialTheme.colorScheme.onPrimary

        // Box stacks its children in order, so the handle and close button are drawn over the
        // carousel.
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .heightIn(min = 500.dp)
                    .background(gradientBrush, contentShape)
                    .clip(contentShape),
        ) {
            WhatsNewCarouselContent(Modifier.fillMaxWidth())

            BottomSheetDefaults.DragHandle(
                modifier = Modifier.align(Alignment.TopCenter),
                color = color,
            )

            IconButton(
                onClick = {
                    // Animate the sheet away before notifying the caller
                    scope.launch {
                        // If the scope is cancelled mid-animation, hide throws and onDismiss is
                        // not reached.
                        state.hide()
                        onDismiss()
                    }
                },
                modifier =
                    Modifier
                        .align(Alignment.TopEnd)
                        .padding(8.dp),
            ) {
                Icon(
                    imageVector = AppIcons.close,
                    contentDescription = null,
                    tint = color,
                )
            }
        }
    }
}
