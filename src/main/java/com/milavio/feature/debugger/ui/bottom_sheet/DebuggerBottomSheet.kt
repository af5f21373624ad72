package com.milavio.feature.debugger.ui.bottom_sheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.milavio.feature.debugger.extension.getAllPlugins

/** The debug panel: one tab per registered plugin, showing the selected plugin's screen. */
@Composable
internal fun DebuggerBottomSheet(onClose: () -> Unit) {
    // Hiding the sheet closes the panel, as in the settings sheet.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.HalfExpanded,
        confirmValueChange = {
            if (it == ModalBottomSheetValue.Hidden) onClose()
            true
        },
        skipHalfExpanded = false
    )
    val plugins = remember { getAllPlugins() }
    var selected by rememberSaveable { mutableIntStateOf(0) }

    ModalBottomSheetLayout(
        sheetState = sheetState,
        sheetContent = {
            Column(modifier = Modifier.fillMaxSize()) {
                Spacer(modifier = Modifier.height(8.dp))
                Box(
                    modifier = Modifier
                        .height(4.dp)
                        .width(50.dp)
                        .clip(CircleShape)
                        .background(color = Color.Gray)
                        .align(Alignment.CenterHorizontally)
                )
                Spacer(modifier = Modifier.height(8.dp))
                if (plugins.isNotEmpty()) {
                    ScrollableTabRow(selectedTabIndex = selected) {
                        plugins.forEachIndexed { index, plugin ->
                            Tab(
                                selected = index == selected,
                                onClick = { selected = index },
                                text = { Text(plugin.name) }
                            )
                        }
                    }
                    plugins[selected].content()
                }
            }
        },
        scrimColor = Color.Transparent,
        content = {}
    )
}
