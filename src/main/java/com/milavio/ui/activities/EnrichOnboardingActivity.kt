/*
 * Shows a Compose consent screen that asks the user to agree to sharing contact data for
 * enrichment, then moves on to the app's main screen. onCreate sets the themed content and logs a
 * visibility event. The UI reads the injected interactors through the activity reference passed
 * into OnboardingContent. Accepting stores an opt-in value of 1 and logs an accept event before
 * navigating, while declining navigates without storing anything. Both paths end in
 * openAppActivity, which checks the package flavour flags and passes each match to openActivity,
 * which clears the first-run flag, finishes this screen and starts the target with a slide
 * transition.
 */
package com.milavio.ui.activities

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.milavio.R
import com.milavio.analytics.AnalyticsRepository
import com.milavio.design_system.widgets.buttons.PrimaryButton
import com.milavio.domain.features.opt_in.OptInInteractor
import com.milavio.domain.features.settings.LegacySettingsInteractor
import com.milavio.domain.features.theme.ThemeInteractor
import com.milavio.enrichment.description.common.EnrichmentTheme
import com.milavio.logic.PackageLogic
import com.milavio.logic.SettingsLogic
import org.koin.android.ext.android.inject

class EnrichOnboardingActivity : ComponentActivity() {

    /**
     * Koin resolves these lazily on first access, so themeInteractor is resolved when the content
     * first composes, and the others only when the UI or a button handler reads them.
     */
    private val optInInteractor: OptInInteractor by inject()
    private val legacySettingsInteractor: LegacySettingsInteractor by inject()
    private val themeInteractor: ThemeInteractor by inject()
    private val analyticsRepository: AnalyticsRepository by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            EnrichmentTheme(themeInteractor = themeInteractor) {
                OnboardingContent(activity = this@EnrichOnboardingActivity)
            }
        }
        // There is no savedInstanceState check, so this event is sent again each time the activity
        // is recreated, for example after a configuration change.
        analyticsRepository.sendEvent("lusha_tos_onboarding_visible")
    }

    @Composable
    private fun OnboardingContent(activity: EnrichOnboardingActivity) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // weight(1f) gives this column all the height left over after the buttons, which keeps
            // Accept and Decline pinned to the bottom. SpaceAround spreads the header, icon and
            // consent text over that space.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f),
                verticalArrangement = Arrangement.SpaceAround,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {

                Spacer(modifier = Modifier.height(32.dp))

                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = stringResource(R.string.CoreResStringsContactsEnrichmentEx),
                        fontSize = 22.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    Text(
                        text = stringResource(R.string.CoreResStringsEnrichText),
                        modifier = Modifier.padding(horizontal = 32.dp),
                        color = colorResource(activity.legacySettingsInteractor.getSubtitleColor()),
                        fontSize = 18.sp,
                        textAlign = TextAlign.Center
                    )
                }
                Spacer(modifier = Modifier.height(32.dp))
                Image(
                    painter = painterResource(id = R.drawable.ic_enrich_onboarding),
                    contentDescription = null,
                    modifier = Modifier
                        .size(120.dp),
                    colorFilter = ColorFilter.tint(MaterialTheme.colors.primary),
                )
                Spacer(modifier = Modifier.height(32.dp))
                // The annotation is pushed before the styled span and popped right after it, so
                // only the underlined phrase carries the tag. The leading and trailing sentences
                // have no annotation, and taps on them do nothing.
                val text = buildAnnotatedString {
                    append("To enjoy the enrichment feature, we need to transmit and share your contacts name, email address and mobile phone number with ")
                    pushStringAnnotation(tag = "lushaPrivacy", annotation = "lushaPrivacy")
                    withStyle(
                        style = SpanStyle(
                            color = Color(SettingsLogic.getDefaultPrimaryColor()),
                            textDecoration = TextDecoration.Underline
                        )
                    ) {
                        append("Lusha Systems.")
                    }
                    pop()
                    append(", which will enrich your contacts with professional information")
                }
                // ClickableText passes the character offset of the tap to onClick, and
                // openPrivacyNotice uses it to look up the annotation.
                ClickableText(text = text,
                    modifier = Modifier.padding(horizontal = 32.dp),
                    style = TextStyle.Default.copy(
                        color = colorResource(activity.legacySettingsInteractor.getSubtitleColor()),
                        fontSize = 18.sp,
                        textAlign = TextAlign.Center
                    ),
                    onClick = { offset ->
                        openPrivacyNotice(text, activity, offset)
                    })

                Spacer(modifier = Modifier.height(32.dp))
            }
            PrimaryButton(
                Modifier
                    .padding(horizontal = 32.dp)
                    .fillMaxWidth(),
                onClick = {
                    acceptOptIn(activity)
                },
                text = stringResource(com.milavio.R.string.CoreResStringsAccept)
            )
            Spacer(modifier = Modifier.height(10.dp))
            TextButton(onClick = { declineOnboarding(activity) },
                modifier = Modifier
                    .padding(horizontal = 32.dp)
                    .fillMaxWidth()) {
                Text(text = stringResource(R.string.CoreResStringsDecline),
                    color = colorResource(activity.legacySettingsInteractor.getSubtitleColor()),
                    textDecoration = TextDecoration.Underline)
            }
            Spacer(modifier = Modifier.height(16.dp))
        }
    }

    /**
     * Declining leaves the opt-in state untouched and only navigates away. Because that still goes
     * through openActivity, the first-run flag is cleared as well.
     */
    private fun declineOnboarding(activity: EnrichOnboardingActivity) {
        activity.openAppActivity()
    }

    private fun openPrivacyNotice(
        text: AnnotatedString,
        activity: EnrichOnboardingActivity,
        offset: Int,
    ) {
        // A range of offset..offset returns only the annotations that cover that single character.
        // A tap on offset 0, the first letter of the leading sentence, matches nothing, so
        // firstOrNull yields null and no screen opens.
        text.getStringAnnotations(tag = "lushaPrivacy", start = offset, end = offset).firstOrNull()
            ?.let {
                val intent = Intent(activity, WebActivity::class.java)
                intent.run {
                    // WebActivity reads the address and the title from these two extras.
                    putExtra(WebActivity.URL_KEY, "https://www.lusha.com/legal/privacy_notice")
                    putExtra(WebActivity.TITLE_KEY, "Privacy Notice")
                }
                activity.startActivity(intent)
            }
    }

    private fun acceptOptIn(activity: EnrichOnboardingActivity) {
        // The opt-in is stored before the accept event is logged and before the activity finishes.
        activity.optInInteractor.setLushaOptIn(1)
        activity.analyticsRepository.sendEvent("lusha_tos_onboarding_accept")
        activity.openAppActivity()
    }

    // Opens the main screen matching the installed app flavour.
    private fun openAppActivity() {
        // The flavour checks are separate ifs, not an else chain, so every flag that is true makes
        // its own openActivity call. The dialer and contacts flavours both go to
        // ContactsAppActivity. If no flag is true, nothing starts and this screen stays open.
        val isDialer = PackageLogic.getInstance().isDialerApp()
        if (isDialer) {
            openActivity(ContactsAppActivity::class.java)
        }
        val isContacts = PackageLogic.getInstance().isContactsApp()
        if (isContacts) {
            openActivity(ContactsAppActivity::class.java)
        }
        val isBackup = PackageLogic.getInstance().isBackupApp()
        if (isBackup) {
            openActivity(BackupAppActivity::class.java)
        }
        val isMerge = PackageLogic.getInstance().isMergeApp()
        if (isMerge) {
        openActivity(MergeAppActivity::class.java)
        }
    }

    private fun openActivity(className: Class<*>) {
        // This clears the first-run flag on both the accept path and the decline path.
        if ((PackageLogic.getInstance().isFirstRun())) {
            PackageLogic.getInstance().setFirstRun(false)
        }
        val intent = Intent(this, className)
        // finish only schedules this activity's destruction, so the startActivity call below still
        // runs from a valid context. Finishing first removes the onboarding screen from the back
        // stack.
        finish()
        startActivity(intent)
        // overridePendingTransition has to come right after startActivity so the slide animation
        // applies to that transition.
        overridePendingTransition(R.anim.activity_slide_from_right, R.anim.activity_slide_to_left)
    }

}
