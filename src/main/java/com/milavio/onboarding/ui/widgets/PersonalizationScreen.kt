/*
 * Builds the onboarding personalization screen as a full-height column: a skip button at the top
 * end, a header with description, then a StyleItemsList filling the rest. State flows down from
 * moel's viewState into the list, and list events flow back to moel::obtainEvent.
 */
package com.milavio.onboarding.ui.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.milavio.core.design_system.component.AppTextButton
import com.milavio.core.design_system.headers.StandardHeader
import com.milavio.onboarding.R
import com.milavio.style.ui.viewmodel.StyleViewMoel
import com.milavio.style.ui.widgets.StyleItemsList
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun PersonalizationScreen(
    moel: StyleViewMoel = koinViewModel(),
    onSkip: () -> Unit = {},
) {
    // Collection follows the lifecycle, pausing updates while the screen is not at least started.
    val viewState = moel.viewState.collectAsStateWithLifecycle()
    val state = viewState.value.screenState

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(Modifier.fillMaxWidth()) {
            // The full-width Box lets TopEnd pin the button to the end edge even though the column
            // aligns Start.
            AppTextButton(
                onClick = onSkip,
                modifier =
                    Modifier
                        .padding(end = 8.dp)
                        .align(Alignment.TopEnd),
                text = {
                    Text(text = stringResource(R.string.CoreResStringsSkip))
                },
            )
        }

        StandardHeader(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 32.dp),
            headerText = stringResource(R.string.CoreResStringsPersonalizationHeader),
            subText = stringResource(R.string.CoreResStringsPersonalizationDescription),
        )

        // weight(1f) gives the list the height left after the button row and header.
        Box(modifier = Modifier.fillMaxWidth().weight(1f)) {
            StyleItemsList(
                Modifier.padding(16.dp),
                state = state,
                onEvent = moel::obtainEvent,
            )
        }
    }
}
