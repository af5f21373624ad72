/*
 * Shows a modal bottom sheet, opened half-expanded, that holds a grey drag handle above a bordered
 * text field showing logText. DebuggerSettingsBottomSheet owns the sheet state and calls onClose
 * when a move to Hidden is requested, while BottomSheetSettingsContent draws only what is inside
 * the sheet. Nothing is drawn behind the sheet, and its scrim is transparent.
 */
package com.milavio.feature.debugger.ui.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.TextField
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.milavio.feature.debugger.extension.logText

@Composable
internal fun DebuggerSettingsBottomSheet(onClose: () -> Unit) {
    val modalBottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.HalfExpanded,
        confirmValueChange = {
            val isHidden = it == ModalBottomSheetValue.Hidden
            if (isHidden) {
                onClose()
            }
            true
        },
        skipHalfExpanded = false
    )

    // The empty content lambda and transparent scrim leave nothing but the sheet itself visible.
    ModalBottomSheetLayout(
        sheetState = modalBottomSheetState,
        sheetContent = {
            BottomSheetSettingsContent()
        },
        scrimColor = Color.Transparent,
        content = {}
    )
}

@Composable
internal fun BottomSheetSettingsContent() {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(8.dp))
        // A 4 by 50 dp grey pill, centered across the column, serves as the drag handle.
        Box(
            modifier = Modifier
                .height(4.dp)
                .width(50.dp)
                .clip(CircleShape)
                .background(color = Color.Gray)
                .align(Alignment.CenterHorizontally),
            contentAlignment = Alignment.TopStart
        ) {
        }

        Spacer(modifier = Modifier.height(8.dp))
        // onValueChange ignores its input, so typed edits are dropped and the field keeps showing
        // logText on every recomposition.
        TextField(
            value = logText,
            onValueChange = {
            },
            modifier = Modifier
                .fillMaxSize()
                .border(1.dp, Color.Red)
        )
    }
}
