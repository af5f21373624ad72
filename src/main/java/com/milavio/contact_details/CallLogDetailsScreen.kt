package com.milavio.contact_details

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.milavio.contact_details.contract.calllogmoredetail.CallLogMoreDetailsEvent
import com.milavio.contact_details.ui.viewmodel.CallLogMoreDetailsViewModel
import com.milavio.contact_details.ui.widgets.CallLogDetailsList
import com.milavio.core.design_system.component.AppHeadlineMedium
import com.milavio.core.design_system.component.AppLabelLarge
import com.milavio.core.design_system.component.AppTextButton

/**
 * Builds a call log details screen.
 *
 * Creates a full-screen content for displaying call log details with an app bar that contains a
 * back button, a title and a clear history action. It supports an optional [onBack] callback,
 * which defaults to a no-op lambda, to handle when the user taps the back button.
 *
 * @param onBack callback that will be triggered when the user taps the back button.
 * @param viewModel the [CallLogMoreDetailsViewModel] providing the state and receiving the events.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CallLogDetailsScreen(
    onBack: () -> Unit = { },
    viewModel: CallLogMoreDetailsViewModel,
) {
    // Collection runs only while the lifecycle is at least STARTED, so no updates arrive while the
    // screen is in the background. Reading .value here makes the screen recompose on each new view
    // state, and only screenState is passed on.
    val screenState = viewModel.viewState.collectAsStateWithLifecycle().value.screenState

    // The container, the top bar and the border are all transparent, so whatever is drawn behind
    // this screen shows through. statusBarsPadding comes first so the whole Scaffold, top bar
    // included, sits below the status bar.
    Scaffold(
        modifier = Modifier
            .statusBarsPadding()
            .fillMaxSize()
            .border(2.dp, Color.Transparent),
        topBar = {
            TopAppBar(
                modifier = Modifier.fillMaxWidth(),
                title = { AppHeadlineMedium(text = screenState.title) },
                navigationIcon = {
                    IconButton(
                        onClick = { onBack() },
                        content = {
                            Icon(
                                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                                contentDescription = stringResource(R.string.back),
                            )
                        },
                    )
                },
                actions = {
                    // Sends the event that wipes all call history entries.
                    AppTextButton(
                        onClick = {
                            viewModel.obtainEvent(CallLogMoreDetailsEvent.OnCleanAllHistory)
                        },
                        modifier = Modifier.padding(top = 20.dp, end = 8.dp),
                        text = {
                            AppLabelLarge(text = stringResource(R.string.action_clear_history))
                        },
                    )
                },
                colors = TopAppBarDefaults.topAppBarColors().copy(
                    containerColor = Color.Transparent,
                ),
            )
        },
        containerColor = Color.Transparent,
    ) { padding ->
        val modifier = Modifier
            .padding(padding)

        // The Scaffold's inner padding goes to the list so its rows start below the top bar.
        // Passing obtainEvent as a method reference lets the list send its events straight to the
        // view model without this screen handling them.
        CallLogDetailsList(
            modifier,
            screenState,
            viewModel::obtainEvent,
        )
    }
}
