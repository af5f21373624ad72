package com.milavio.onboarding.ui.widgets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.milavio.core.design_system.component.PrimaryButton
import com.milavio.onboarding.R

/**
 * Frame of one onboarding step: the step fills the screen, and steps without buttons of their own
 * ([isWithProgress] true) get a Continue button below that moves on through [onNextStep].
 */
@Composable
fun OnboardingStepScreen(
    isWithProgress: () -> Boolean,
    onNextStep: () -> Unit,
    content: @Composable () -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        Box(modifier = Modifier.fillMaxWidth().weight(1f)) { content() }
        if (isWithProgress()) {
            PrimaryButton(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                text = { Text(text = stringResource(R.string.onboarding_continue)) },
                contentPadding = PaddingValues(horizontal = 12.dp, vertical = 0.dp),
                onClick = onNextStep,
            )
        }
    }
}
