/*
 * Runs an onboarding screen that asks for runtime permissions in groups chosen by
 * PermissionInteractor and describes the current group in a title and subtitle. The continue
 * button starts a system request for the next group. onRequestPermissionsResult then advances,
 * redraws the text for the following group, or offers to open app settings. onResume checks
 * PermissionUtils.hasBackupsMergePermissions, so coming back with access already granted skips
 * ahead. Leaving always finishes this activity before starting enrich onboarding or the app's main
 * screen.
 */
package com.milavio.ui.activities

import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.milavio.R
import com.milavio.features.onboarding_permissions.Permission
import com.milavio.features.onboarding_permissions.PermissionInteractor
import com.milavio.logic.PackageLogic
import com.milavio.logic.RemoteConfigLogic
import com.milavio.logic.SettingsLogic
import com.milavio.utils.PermissionUtils
import com.milavio.utils.StringsUtils
import com.milavio.utils.ThemeUtils
import com.milavio.utils.UiUtils

class OnBoardingPermissionsActivity : BaseActivity() {

    private val logTag = "OnBoardingPermissions"
    private val permissionInteractor = PermissionInteractor()
    /**
     * Null until the first request, then holds whether the platform advised a rationale for the
     * most recently requested list; it is overwritten on each request.
     */
    private var rationaleShown: Boolean? = null

    private fun requestNextPermissions() {
        // Guard so tapping continue after every permission is granted starts no request.
        if (!permissionInteractor.isAllPermissionsGranted()) {
            requestPermissions(permissionInteractor.getNextPermissionsRequest().permissionsList)
        }
    }

    private fun requestPermissions(list: List<String>) {
        rationaleShown = PermissionUtils.shouldShowRequestPermissionRationale(this, list.toTypedArray())
        // Request code REQUEST_PERMISSION_ACTIVITY must match the branch in
        // onRequestPermissionsResult; results with any other code are ignored there.
        ActivityCompat.requestPermissions(this, list.toTypedArray(), PermissionUtils.REQUEST_PERMISSION_ACTIVITY)
    }

    /**
     * The dialer build gets a fixed consent text, other builds a generic one with the app name
     * inserted; click spans are then attached by phrase, so they depend on "Privacy Policy" and
     * "CCPA Notice" appearing in the chosen message.
     */
    private fun buildConsentText(): SpannedString {
        val message = if (PackageLogic.getInstance().isDialerApp) {
            """
            Easy Dialer needs to access your contacts and to collect and transmit your contact’s name, email address and mobile phone number to our servers to enable identity verification and fraud prevention features, the contacts including the contacts name, email address and mobile phone number will be shared with our service providers, for more information please see our Privacy Policy and our CCPA Notice.
            """.trimIndent()
        } else {
            "To enable the backup, filtering and cleaning features, ${PackageLogic.getInstance().getAppName(this)} needs access to your social accounts and contacts in order to transmit their name, email address, and mobile phone number to our servers."
        }

        val privacyPolicyClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                StringsUtils.onPrivacyPolicyClick(this@OnBoardingPermissionsActivity)
            }
        }
        val ccpaClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                StringsUtils.onCCPAClick(this@OnBoardingPermissionsActivity)
            }
        }

        // The spans only respond to taps because onCreate sets LinkMovementMethod on the subtitle
        // view.
        return SpannedString(
            SpannableStringBuilder().apply {
                append(message)
                StringsUtils.setSubtextSpan(this, message, "Privacy Policy", privacyPolicyClickableSpan)
                StringsUtils.setSubtextSpan(this, message, "CCPA Notice", ccpaClickableSpan)
            }
        )
    }

    private fun refreshPermissionUi() {
        val nextPermissionsRequest = permissionInteractor.getNextPermissionsRequest()

        val title = findViewById<TextView>(R.id.title)
        val subTitle = findViewById<TextView>(R.id.subTitle)
        val appName = PackageLogic.getInstance().getAppName(this)

        // Only the Contacts and PhoneCalls groups change the text; any other result leaves the
        // title and subtitle as they were.
        when (nextPermissionsRequest) {
            is Permission.Contacts -> {
                title.text = "Contacts Permission"
                subTitle.text = buildConsentText()
            }
            is Permission.PhoneCalls -> {
                title.text = "Phone Calls Permission"
                subTitle.text = "$appName manage your calls and view your call log to enable identity verification and fraud prevention"
            }
        }
    }

    /**
     * finish comes before startActivity on both paths, so Back from the next screen does not
     * return to this one.
     */
    private fun navigateToNextScreen() {
        if (RemoteConfigLogic.getInstance().isEnrichEnabled()) {
            finish()
            startActivity(Intent(this, EnrichOnboardingActivity::class.java))
            overridePendingTransition(R.anim.activity_slide_from_right, R.anim.activity_slide_to_left)
        } else {
            finish()
            launchAppActivity()
        }
    }

    /**
     * The flags are checked independently, so every true flag launches its activity. For example,
     * isDialerApp and isContactsApp both true would start ContactsAppActivity twice.
     */
    private fun launchAppActivity() {
        val packageLogic = PackageLogic.getInstance()
        if (packageLogic.isDialerApp) {
            launchActivity(ContactsAppActivity::class.java)
        }
        if (packageLogic.isContactsApp) {
            launchActivity(ContactsAppActivity::class.java)
        }
        if (packageLogic.isBackupApp) {
            launchActivity(BackupAppActivity::class.java)
        }
        if (packageLogic.isMergeApp) {
            launchActivity(MergeAppActivity::class.java)
        }
    }

    private fun launchActivity(activityClass: Class<*>) {
        // Clears the first-run flag once the user reaches a main screen, whichever activity that
        // is.
        if (PackageLogic.getInstance().isFirstRun) {
            PackageLogic.getInstance().setFirstRun(false)
        }
        startActivity(Intent(this, activityClass))
        overridePendingTransition(R.anim.activity_slide_from_right, R.anim.activity_slide_to_left)
    }

    /**
     * Opened after a refused request; the positive button goes to system app settings, and
     * onResume notices the access when the user returns.
     */
    private fun showAppSettingsDialog() {
        val message = String.format(
            getString(R.string.Sadly_s_wont_work_without_access_to_your_s),
            PackageLogic.getInstance().getAppName(this),
            PermissionUtils.getAppPermissionName(this)
        )

        val dialog = AlertDialog.Builder(this)
            .setTitle(getString(R.string.Permission_needed))
            .setMessage(message)
            .setPositiveButton(getString(R.string.Lets_do_this)) { _, _ ->
                PermissionUtils.startAppSettingsActivity(this)
            }
            .create()
        dialog.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onboarding_permissions)

        val nextButton = findViewById<Button>(R.id.continueButton)
        UiUtils.styleEnabledButton(nextButton, SettingsLogic.getPrimaryColor())
        nextButton.setOnClickListener { requestNextPermissions() }

        findViewById<ImageView>(R.id.image).setImageResource(
            PackageLogic.getInstance().getAppAboutIconResId())

        // The status bar takes the default primary color, while the button above uses the current
        // primary color.
        window.statusBarColor = SettingsLogic.getDefaultPrimaryColor()

        findViewById<TextView>(R.id.subTitle).apply {
            setTextColor(ContextCompat.getColor(this@OnBoardingPermissionsActivity, ThemeUtils.getSubtitleColor()))
            movementMethod = LinkMovementMethod.getInstance()
            // A transparent highlight stops a tapped link from flashing a background colour.
            setHighlightColor(0)
        }

        refreshPermissionUi()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only REQUEST_PERMISSION_ACTIVITY is handled, the code requestPermissions sends; results
        // with other codes are ignored.
        when (requestCode) {
            PermissionUtils.REQUEST_PERMISSION_ACTIVITY -> {
                // Example: contacts granted while phone calls are still pending gives success
                // without all granted, so refreshPermissionUi switches the title to "Phone Calls
                // Permission" for the next tap. A failed request shows the settings dialog
                // whatever was granted before.
                if (permissionInteractor.isRequestSuccess(grantResults)) {
                    if (permissionInteractor.isAllPermissionsGranted()) {
                        navigateToNextScreen()
                    } else {
                        refreshPermissionUi()
                    }
                } else {
                    showAppSettingsDialog()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // onResume also runs after the system permission dialog closes and after returning from
        // settings, so this check can leave the screen even before onRequestPermissionsResult is
        // handled.
        if (PermissionUtils.hasBackupsMergePermissions(this)) {
            navigateToNextScreen()
        }
    }
}
