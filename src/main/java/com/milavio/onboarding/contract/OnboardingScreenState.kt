/*
 * Models every screen the onboarding flow can show as a sealed set, so a `when` over it can be
 * exhaustive. Several states carry the app name to display. InfoScreen carries an ordered list of
 * steps, and each step pairs string resource IDs with a composable picture.
 */
package com.milavio.onboarding.contract

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import com.milavio.onboarding.R

sealed interface OnboardingScreenState {
    data object LoadingScreen : OnboardingScreenState
    /**
     * appIcon holds a drawable resource ID, not a bitmap.
     */
    data class InitialScreen(val appName: String, @DrawableRes val appIcon: Int) : OnboardingScreenState
    data object EmptyScreen : OnboardingScreenState
    data object Personalization : OnboardingScreenState
    data class DefaultAppAndPermissionsScreenState(val appName: String) : OnboardingScreenState
    data class EnrichmentScreenState(val appName: String) : OnboardingScreenState
    /**
     * The default list has three steps: lookup, spam blocking and enrichment. Only the first sets
     * isDefault; the third relies on the false default.
     */
    data class InfoScreen(
        val screens: List<InfoScreenInfo> = listOf(
            InfoScreenInfo(
                isDefault = true,
                headerText = R.string.CoreResStringsInfoHeaderStep1,
                descriptionText = R.string.CoreResStringsInfoDescriptionStep1,
                image = LookupContactImageLambda
            ),
            InfoScreenInfo(
                isDefault = false,
                headerText = R.string.CoreResStringsInfoHeaderStep2,
                descriptionText = R.string.CoreResStringsInfoDescriptionStep2,
                image = BlockSpamImageLambda
            ),
            InfoScreenInfo(
                headerText = R.string.CoreResStringsInfoHeaderStep3,
                descriptionText = R.string.CoreResStringsInfoDescriptionStep3,
                image = EnrichContactImageLambda
            )
        )
    ) : OnboardingScreenState

    /**
     * When no image is given, the step falls back to PlaceholderLambda, which draws nothing.
     */
    data class InfoScreenInfo(
        val isDefault: Boolean = false,
        @get:StringRes val headerText: Int,
        @get:StringRes val descriptionText: Int,
        val image: @Composable () -> Unit = PlaceholderLambda,
    )
}
