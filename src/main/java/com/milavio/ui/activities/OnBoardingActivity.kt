/*
 * Shows an intro pager whose pages depend on which app variant PackageLogic reports, fades the
 * screen in, then moves the user through permissions to the next activity. onCreate hides the main
 * views at alpha 0, builds the page list with getItemTypesForApp and hands it to
 * SectionsPagerAdapter, whose BoardingFragment pages turn each type into a title, subtitle and
 * image. After 700 ms startIntroAnimations fades the views in, and only then does the get-started
 * button become clickable. For dialer variants the button asks for permissions in place and routes
 * the result through onPermissionsResult; every other variant goes to
 * OnBoardingPermissionsActivity.
 */
package com.milavio.ui.activities

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.milavio.R
import com.milavio.features.onboarding_permissions.Permission
import com.milavio.logic.PackageLogic
import com.milavio.logic.RemoteConfigLogic
import com.milavio.ui.fragments.PermissionsDialogFragment
import com.milavio.utils.AnalyticsUtils
import com.milavio.utils.OnboardingUtils
import com.milavio.utils.PermissionUtils
import com.milavio.utils.StringsUtils
import com.milavio.utils.ThemeUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.relex.circleindicator.CircleIndicator

class OnBoardingActivity : BaseActivity() {

    private lateinit var viewPager: ViewPager
    private lateinit var indicator: CircleIndicator
    private lateinit var headlineLayout: LinearLayout
    private lateinit var termsTextView: TextView
    private lateinit var getStartedButton: Button
    private lateinit var getStartedDescription: TextView
    private lateinit var getStartedContainer: LinearLayout
    /**
     * Ordered page types for the pager, read by position in SectionsPagerAdapter, so it must be
     * filled before the adapter is attached; it stays empty, giving zero pages, when no variant
     * check matches.
     */
    private var itemTypes = ArrayList<Int>()
    private val logTag = "OnBoardingActivity"

    /**
     * Page type keys stored in each BoardingFragment's arguments and matched in prepareView; their
     * values only need to be distinct.
     */
    companion object {
        const val ITEM_TYPE_DUPLICATES = 0
        const val ITEM_TYPE_BACKUP = 1
        const val ITEM_TYPE_CALLER_ID = 2
        const val ITEM_TYPE_CALLER_ID_SPAM = 3
        const val ITEM_TYPE_CALLER_ID_CALL_LOG = 4
        const val ITEM_TYPE_BACKUP_APP_BACKUP = 5
        const val ITEM_TYPE_BACKUP_APP_MERGE = 6
        const val ITEM_TYPE_BACKUP_APP_CLEANUP = 7
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_boarding)
        setActivityColors()
        window.statusBarColor = ContextCompat.getColor(this, R.color.color_primary)

        viewPager = findViewById(R.id.viewpager)
        indicator = findViewById(R.id.indicator)
        headlineLayout = findViewById(R.id.headline_layout)
        termsTextView = findViewById(R.id.terms_textView)
        getStartedButton = findViewById(R.id.button)
        getStartedDescription = findViewById(R.id.get_started_description)
        getStartedContainer = findViewById(R.id.get_started_container)

        // Everything starts fully transparent so startIntroAnimations can fade it in; the
        // get-started button sits inside getStartedContainer and fades with it.
        viewPager.alpha = 0F
        indicator.alpha = 0F
        headlineLayout.alpha = 0F
        termsTextView.alpha = 0F
        getStartedContainer.alpha = 0F

        getStartedDescription.setTextColor(ContextCompat.getColor(this, ThemeUtils.getSubtitleColor()))
        OnboardingUtils.setPrivacyPolicySpan(getStartedDescription, this)

        val text = getString(R.string.by_clicking_get_started_you_agree_to_our_terms_of_use_and_privacy_policy)
        StringsUtils.setPrivacyPolicySpan(this, termsTextView, text,true)

        // Backup and merge variants show a headline with the app name; Welcome_to_s is filled with
        // an empty string because the name goes into its own TextView.
        if (PackageLogic.getInstance().isBackupApp() || PackageLogic.getInstance().isMergeApp()) {
            headlineLayout.visibility = View.VISIBLE

            val welcomeTextView = findViewById<TextView>(R.id.welcome_text_view)
            welcomeTextView.text = String.format(getString(R.string.Welcome_to_s), "")

            val appNameTextView = findViewById<TextView>(R.id.app_name_text_view)
            appNameTextView.text = PackageLogic.getInstance().getAppName(this)

        } else {
            headlineLayout.visibility = View.GONE
        }

        // Must run before the adapter is set, since getCount reads itemTypes.size.
        itemTypes = getItemTypesForApp()
        viewPager.adapter = SectionsPagerAdapter(supportFragmentManager)
        indicator.setViewPager(viewPager)

        getStartedButton.setOnClickListener { onGetStartedButtonClick(it) }
        // setOnClickListener makes the view clickable, so this has to come after it; the fade-in
        // listener sets it back to true.
        getStartedButton.isClickable = false

        Handler(mainLooper).postDelayed({ startIntroAnimationsDelayed() }, 700)

        AnalyticsUtils.onboardingStarted(this)
    }

    /**
     * One page per entry in itemTypes; with BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible
     * page is resumed.
     */
    inner class SectionsPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getItem(position: Int): Fragment {
            return BoardingFragment.newInstance(itemTypes[position])
        }

        override fun getCount(): Int = itemTypes.size
    }

    /**
     * Picks its layout with the same backup/merge check as the headline, so both layouts must
     * contain the title, subtitle and image views looked up in prepareView.
     */
    class BoardingFragment : Fragment() {

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) : View {
            return if (PackageLogic.getInstance().isBackupApp() || PackageLogic.getInstance().isMergeApp()) {
                inflater.inflate(R.layout.fragment_boarding_backup_app, container, false)
            }
            else {
                inflater.inflate(R.layout.fragment_boarding, container, false)
            }
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)

            // A missing or non-Int argument gives null, which prepareView sends to its fallback
            // page.
            val itemType = arguments?.get(ARG_ITEM_TYPE) as? Int
            prepareView(itemType, view)
        }

        companion object Factory {
            const val ARG_ITEM_TYPE = "item_type"

            /**
             * The type travels in the arguments bundle rather than a constructor, so it is still
             * there when the FragmentManager recreates the fragment.
             */
            fun newInstance(itemType: Int): BoardingFragment {
                val fragment = BoardingFragment()
                val args = Bundle()
                args.putInt(ARG_ITEM_TYPE, itemType)
                fragment.arguments = args

                return fragment
            }
        }

        /**
         * Maps a page type to title, subtitle and image resources and applies them to the inflated
         * views.
         */
        private fun prepareView(itemType: Int?, containerView: View) {
            var titleRes: Int
            // Default subtitle, kept by the merge app's merge page
            var subtitleRes = R.string.Merge_all_duplicates_in_one_tap
            var imageRes: Int

            when (itemType) {
                ITEM_TYPE_DUPLICATES -> {
                    titleRes = R.string.Duplicates
                    subtitleRes = R.string.Merge_all_duplicates_in_one_tap
                    imageRes = R.drawable.boarding_merge
                }

                ITEM_TYPE_BACKUP -> {
                    titleRes = R.string.Backups
                    subtitleRes = R.string.Never_lose_your_contacts_again
                    imageRes = R.drawable.boarding_backup
                }

                ITEM_TYPE_CALLER_ID -> {
                    titleRes = R.string.identify_unknown_callers
                    subtitleRes = R.string.know_who_calls_you_in_real_time
                    imageRes = R.drawable.boarding_caller_id
                }

                ITEM_TYPE_CALLER_ID_SPAM -> {
                    titleRes = R.string.Detect_spam_calls
                    subtitleRes = R.string.Dont_waste_your_time_on_unwanted_calls
                    imageRes = R.drawable.boarding_spam
                }

                ITEM_TYPE_CALLER_ID_CALL_LOG -> {
                    titleRes = R.string.Smarter_call_history
                    subtitleRes = R.string.See_who_recently_called_you
                    imageRes = R.drawable.boarding_call_log
                }

                ITEM_TYPE_BACKUP_APP_BACKUP -> {
                    titleRes = R.string.Backup
                    subtitleRes = R.string.Backup_all_address_book_to_keep_your_contacts_in_a_safe_place
                    imageRes = R.drawable.tutorial_backup
                }

                ITEM_TYPE_BACKUP_APP_MERGE -> {
                    titleRes = R.string.Merge
                    // In the merge app the merge page keeps the default subtitle,
                    // Merge_all_duplicates_in_one_tap; in the backup app it becomes
                    // Merge_duplicate_contacts.
                    if(!PackageLogic.getInstance().isMergeApp()) {
                        subtitleRes = R.string.Merge_duplicate_contacts
                    }
                    imageRes = R.drawable.tutorial_duplicates
                }

                ITEM_TYPE_BACKUP_APP_CLEANUP -> {
                    titleRes = R.string.Cleanup
                    subtitleRes = R.string.Simply_remove__unnecessary_contacts
                    imageRes = R.drawable.tutorial_cleanup
                }

                else -> {
                    // Reached for a null type or any value outside 0 to 7.
                    titleRes = R.string.Simpler
                    subtitleRes = R.string.Your_phone_just_got_Simpler
                    imageRes = R.drawable.contact_photo_outline
                }
            }

            val titleTextView = containerView.findViewById<TextView>(R.id.title)
            val subtitleTextView = containerView.findViewById<TextView>(R.id.subtitle)
            val imageView = containerView.findViewById<ImageView>(R.id.image)

            titleTextView.setText(titleRes)
            subtitleTextView.setText(subtitleRes)
            imageView.setImageResource(imageRes)
        }
    }

    /**
     * The first matching check wins, so a package reporting both contacts and dialer gets the
     * five-page contacts list; no match gives an empty list.
     */
    private fun getItemTypesForApp() : ArrayList<Int> {
        return when {
            PackageLogic.getInstance().isContactsApp()  -> getContactsItemTypes()
            PackageLogic.getInstance().isDialerApp()    -> getDialerItemTypes()
            PackageLogic.getInstance().isMergeApp()     -> getMergeItemTypes()
            PackageLogic.getInstance().isBackupApp()    -> getBackupItemTypes()
            else                                        -> ArrayList()
        }
    }

    /**
     * Same three pages as the backup list, but with merge first.
     */
    private fun getMergeItemTypes(): ArrayList<Int> {
        val itemTypes = ArrayList<Int>()
        itemTypes.add(ITEM_TYPE_BACKUP_APP_MERGE)
        itemTypes.add(ITEM_TYPE_BACKUP_APP_BACKUP)
        itemTypes.add(ITEM_TYPE_BACKUP_APP_CLEANUP)
        return itemTypes
    }

    private fun getBackupItemTypes(): ArrayList<Int> {
        val itemTypes = ArrayList<Int>()
        itemTypes.add(ITEM_TYPE_BACKUP_APP_BACKUP)
        itemTypes.add(ITEM_TYPE_BACKUP_APP_MERGE)
        itemTypes.add(ITEM_TYPE_BACKUP_APP_CLEANUP)
        return itemTypes
    }

    /**
     * The dialer's three caller ID pages followed by duplicates and backup, five pages in all.
     */
    private fun getContactsItemTypes(): ArrayList<Int> {
        val itemTypes = ArrayList<Int>()
        itemTypes.add(ITEM_TYPE_CALLER_ID)
        itemTypes.add(ITEM_TYPE_CALLER_ID_SPAM)
        itemTypes.add(ITEM_TYPE_CALLER_ID_CALL_LOG)
        itemTypes.add(ITEM_TYPE_DUPLICATES)
        itemTypes.add(ITEM_TYPE_BACKUP)
        return itemTypes
    }

    private fun getDialerItemTypes(): ArrayList<Int> {
        val itemTypes = ArrayList<Int>()
        itemTypes.add(ITEM_TYPE_CALLER_ID)
        itemTypes.add(ITEM_TYPE_CALLER_ID_SPAM)
        itemTypes.add(ITEM_TYPE_CALLER_ID_CALL_LOG)
        return itemTypes
    }

    private fun onGetStartedButtonClick(view: View) {
        onGetStartedRequested()
    }

    /**
     * The pager and indicator fade in over 900 ms; the terms text and button container start 800
     * ms later, so they overlap the last 100 ms of that fade.
     */
    private fun startIntroAnimations() {
        if (PackageLogic.getInstance().isBackupApp() || PackageLogic.getInstance().isMergeApp()) {
            // The headline is faded in only where onCreate made it visible.
            headlineLayout.animate().alpha(1F).setDuration(900L).start()
        }

        viewPager.animate().alpha(1F).setDuration(900L).start()
        indicator.animate().alpha(1F).setDuration(900L).start()

        // Shared by both delayed animations, so the button becomes clickable as soon as either of
        // them ends.
        val listener = object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                getStartedButton.isClickable = true
            }
        }

        // ViewPropertyAnimator starts on its own without start(); the terms text stops at 0.75
        // alpha rather than fully opaque.
        termsTextView.animate().alpha(0.75F).setStartDelay(900L - 100).setDuration(900L).setListener(listener)
        getStartedContainer.animate().alpha(1F).setStartDelay(900L - 100).setDuration(900L).setListener(listener)
    }

    private fun startIntroAnimationsDelayed() {
        startIntroAnimations()
    }

    /**
     * Continues only if every requested permission was granted; one denial shows the settings
     * dialog, and an empty result map leaves isGranted true and continues.
     */
    private fun onPermissionsResult(result: Map<String, Boolean>) {
        var isGranted = true
        result.values.forEach { isUserGranted ->
            if (!isUserGranted) {
                isGranted = false
            }
        }

        if (isGranted) {
            // lifecycleScope cancels this coroutine if the activity is destroyed during the 300 ms
            // wait.
            lifecycleScope.launch {
                delay(300L)
                proceedAfterPermissionsGranted()
            }
        } else {
            showAppSettingsDialog()
        }
    }

    /**
     * With the remote enrich flag on, the user goes to EnrichOnboardingActivity; otherwise to the
     * variant's main activity. Both branches finish this activity.
     */
    private fun proceedAfterPermissionsGranted() {
        if (RemoteConfigLogic.getInstance().isEnrichEnabled()) {
            finish()
            startActivity(Intent(this, EnrichOnboardingActivity::class.java))
            overridePendingTransition(R.anim.activity_slide_from_right, R.anim.activity_slide_to_left)
        }
        else {
            finish()
            openMainActivity()
        }
    }

    /**
     * Only the dialer variant requests permissions here; if it already has them it skips the
     * dialog and proceeds after 300 ms.
     */
    private fun onGetStartedRequested() {
         if (PackageLogic.getInstance().isDialerApp()) {
            if (PermissionUtils.hasDialerAppPermissions(this)) {
                lifecycleScope.launch {
                    delay(300L)
                    proceedAfterPermissionsGranted()
                }
            } else {
                // Accepting the dialog dismisses it and, 300 ms later, requests the Contacts and
                // PhoneCalls permissions together; the answer arrives in onPermissionsResult.
                val permissionsDialogFragment = PermissionsDialogFragment()
                permissionsDialogFragment.show(supportFragmentManager, null)
                permissionsDialogFragment.setListener(object : PermissionsDialogFragment.OnAcceptClickListener {

                    override fun onAcceptClick() {
                        permissionsDialogFragment.dismiss()

                        lifecycleScope.launch {
                            delay(300L)
                            permissionsLauncher.launch((Permission.Contacts().permissionsList + Permission.PhoneCalls().permissionsList).toTypedArray())
                        }
                    }
                })
            }
        } else {
            openPermissionsScreen()
        }
    }

    /**
     * The checks are independent ifs rather than else branches, so each variant check that returns
     * true launches its own activity; dialer and contacts both use ContactsAppActivity.
     */
    private fun openMainActivity() {
        if (PackageLogic.getInstance().isDialerApp()) {
            launchTargetActivity(ContactsAppActivity::class.java)
        }
        if (PackageLogic.getInstance().isContactsApp()) {
            launchTargetActivity(ContactsAppActivity::class.java)
        }
        if (PackageLogic.getInstance().isBackupApp()) {
            launchTargetActivity(BackupAppActivity::class.java)
        }
        if (PackageLogic.getInstance().isMergeApp()) {
            launchTargetActivity(MergeAppActivity::class.java)
        }
    }

    /**
     * Clears the first-run flag when it is set, then opens the target with the same slide
     * transition as the enrich screen.
     */
    private fun launchTargetActivity(activityClass: Class<*>) {
        if (PackageLogic.getInstance().isFirstRun()) {
            PackageLogic.getInstance().setFirstRun(false)
        }

        startActivity(Intent(this, activityClass))
        overridePendingTransition(R.anim.activity_slide_from_right, R.anim.activity_slide_to_left)
    }

    /**
     * Internal so PrivacyAlertListener can call it; starts the permissions activity, then finishes
     * this one so back does not return here.
     */
    internal fun openPermissionsScreen() {
        startActivity(Intent(this, OnBoardingPermissionsActivity::class.java))
        finish()
    }

    /**
     * The message names the app and the permission it needs, and its only button opens the system
     * app settings.
     */
    private fun showAppSettingsDialog() {
        val appName = PackageLogic.getInstance().getAppName(this)
        val permissionName = PermissionUtils.getAppPermissionName(this)
        val text = String.format(getString(R.string.Sadly_s_wont_work_without_access_to_your_s), appName, permissionName)

        val appSettingsDialog = AlertDialog.Builder(this)
                .setTitle(getString(R.string.Permission_needed))
                .setMessage(text)
                .setPositiveButton(getString(R.string.Lets_do_this)) { dialog, which -> openAppSettingsFromDialog(dialog, which) }
                .create()

        appSettingsDialog.show()
    }

    private fun openAppSettingsFromDialog(dialog : DialogInterface, which: Int) {
        PermissionUtils.startAppSettingsActivity(this)
    }

    /**
     * Registered as a property initializer, so the launcher exists before the activity reaches
     * STARTED, as registerForActivityResult requires.
     */
    private val permissionsLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            onPermissionsResult(it)
    }
}
