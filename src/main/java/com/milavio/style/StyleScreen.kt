/*
 * Draws the style settings screen from the view model's state. The screen collects viewState,
 * shows a color picker dialog when the dialog state asks for one, and lays out an app bar and item
 * list in a scaffold. Picking a color sends the color update and then closes the dialog. The list
 * sends its own events straight to the view model.
 */
package com.milavio.style

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.milavio.core.design_system.component.EditModeAppBar
import com.milavio.style.contract.StyleDialogState
import com.milavio.style.contract.StyleEvent
import com.milavio.style.ui.viewmodel.StyleViewMoel
import com.milavio.style.ui.widgets.ColorPickerDialog
import com.milavio.style.ui.widgets.StyleItemsList
import org.koin.androidx.compose.koinViewModel

@Composable
fun StyleScreen(
    onBack: () -> Unit = {},
    moel: StyleViewMoel = koinViewModel()
) {

    // Each new state recomposes the screen, and collection stops while the lifecycle is below
    // STARTED.
    val currentState by moel.viewState.collectAsStateWithLifecycle()

    when (val dialogState = currentState.dialogState) {
        is StyleDialogState.ChooseColor -> {
            with(dialogState) {
                // The update event is sent before the close event, so the color change is handled
                // before the dialog state is cleared.
                ColorPickerDialog(
                    variant = variant,
                    onColorChange = {
                        moel.obtainEvent(StyleEvent.OnUpdateVariantColor(it))
                        moel.obtainEvent(StyleEvent.OnCloseDialog)
                    }
                )
            }
        }
        // No dialog is shown in this case, but the when still names it so that every dialog state
        // is handled.
        StyleDialogState.None -> {}
    }

    // statusBarsPadding comes before fillMaxSize, so the scaffold fills only the space below the
    // status bar, and its transparent container lets the content behind it show through.
    Scaffold(
        modifier = Modifier
            .statusBarsPadding()
            .fillMaxSize(),
        topBar = {
            EditModeAppBar(
                modifier = Modifier.padding(start = 4.dp, top = 20.dp, end = 0.dp, bottom = 16.dp),
                title = stringResource(R.string.CoreResStringsSettingsStyle),
                onClose = onBack
            )
        },
        containerColor = Color.Transparent
    ) { innerPadding ->
        Box(modifier = Modifier.padding(innerPadding)) {
            // Passing obtainEvent as a function reference lets list items send StyleEvent values
            // to the view model without wrapping them.
            StyleItemsList(
                modifier = Modifier.padding(16.dp),
                state = currentState.screenState,
                onEvent = moel::obtainEvent
            )
        }

    }

}
