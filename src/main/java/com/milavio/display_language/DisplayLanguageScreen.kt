/*
 * Renders the display-language settings page: the view model's state supplies the language list,
 * and a tap on a row is sent back to the view model as OnSetLanguage. Side effects emitted by the
 * view model are collected while the screen is composed and handed to LocaleSideEffectCollector,
 * which applies the chosen locale through the hosting activity.
 */
package com.milavio.display_language

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.milavio.core.design_system.component.EditModeAppBar
import com.milavio.display_language.contract.DisplayLanguageEvent
import com.milavio.display_language.ui.viewmodel.DisplayLanguageViewModel
import com.milavio.display_language.ui.widgets.LanguageList
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun DisplayLanguageScreen(
    onBack: () -> Unit = {},
    viewModel: DisplayLanguageViewModel = koinViewModel(),
) {
    // Collection pauses while the lifecycle is below STARTED, so the list updates only while the
    // screen is visible.
    val viewState by viewModel.viewState.collectAsStateWithLifecycle()
    // The as? cast gives null when the context is not an AppCompatActivity, and the collector then
    // ignores language changes instead of throwing.
    val activity = LocalContext.current as? AppCompatActivity

    Scaffold(
        modifier = Modifier
            .statusBarsPadding()
            .fillMaxSize()
            .border(2.dp, Color.Transparent),
        topBar = {
            EditModeAppBar(
                modifier = Modifier.padding(start = 4.dp, top = 20.dp, bottom = 16.dp),
                title = stringResource(R.string.CoreResStringsSettingsDisplayLanguage),
                onClose = onBack,
            )
        },
        containerColor = Color.Transparent
    ) { paddingValues ->
        LanguageList(
            items = viewState.screenState.languages,
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .padding(horizontal = 16.dp),
            onItemClick = { languageUi ->
                viewModel.obtainEvent(DisplayLanguageEvent.OnSetLanguage(languageUi))
            }
        )
    }

    // Keyed on the view model, so collection starts on entering composition, restarts only if the
    // view model instance changes, and is cancelled when the screen leaves composition.
    LaunchedEffect(viewModel) {
        viewModel.viewSideEffects.collect(LocaleSideEffectCollector(activity))
    }
}
