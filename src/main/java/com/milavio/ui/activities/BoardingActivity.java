/*
 * Runs a first-launch onboarding pager whose pages depend on which app variant PackageLogic
 * reports, then asks for the app's permissions and routes the user onward. onCreate hides the
 * pager, indicator, button and headline, builds the item list, and fades everything in 700 ms
 * later; the continue button stays unclickable until its own fade ends. A continue click, or a
 * back press when configuration allows it, checks permissions; once they are granted,
 * finishBoarding opens either the login screen or the variant's main activity. The nested
 * SectionsPagerAdapter reads the shared items list, and each BoardingFragment maps its item type
 * to a title, subtitle and image.
 */
package com.milavio.ui.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.milavio.R;
import com.milavio.logic.ConfigurationLogic;
import com.milavio.logic.PackageLogic;
import com.milavio.utils.AnalyticsUtils;
import com.milavio.utils.PermissionUtils;

import java.util.ArrayList;

import me.relex.circleindicator.CircleIndicator;

public class BoardingActivity extends BaseActivity {

    /**
     * Item types taken from BoardingFragment's constants, one per page, in page order; the adapter
     * reads this list for both the page count and each page's type.
     */
    private ArrayList<Integer> items;
    private ViewPager viewPager;
    private CircleIndicator indicator;
    private Button button;
    private LinearLayout headlineLayout;

    /**
     * Set to true only by onBackPressed; it makes finishBoarding skip the login screen and makes
     * enterApp log the back-completion event.
     */
    private boolean exitedViaBack;
    /**
     * Whether PermissionUtils reported that a rationale was due just before the latest permission
     * request; onRequestPermissionsResult compares it with the value after the request to decide
     * on the settings dialog.
     */
    private boolean rationaleRequested;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_boarding);

        setActivityColors();

        //set status bar color on lollipop
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int color = ContextCompat.getColor(this, R.color.color_primary);
            getWindow().setStatusBarColor(color);
        }

        // initialize stuff
        SectionsPagerAdapter sectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        indicator = (CircleIndicator) findViewById(R.id.indicator);
        button = (Button) findViewById(R.id.button);
        headlineLayout = (LinearLayout) findViewById(R.id.headline_layout);

        // hide the views until they are animated in
        viewPager.setAlpha(0);
        indicator.setAlpha(0);
        button.setAlpha(0);
        headlineLayout.setAlpha(0);

        // Only backup and merge variants show the headline; the welcome string is formatted with
        // an empty argument, so no name is inserted into it.
        if (PackageLogic.getInstance().isBackupApp() || PackageLogic.getInstance().isMergeApp()){
            headlineLayout.setVisibility(View.VISIBLE);
            TextView welcomeTextView = (TextView) findViewById(R.id.welcome_text_view);
            String businessText = String.format(getString(R.string.Welcome_to_s), "");
            welcomeTextView.setText(businessText);
        } else {
            headlineLayout.setVisibility(View.GONE);
        }

        // Must be filled before the adapter is attached below, because getCount reads it; if it
        // stayed null the pager would report zero pages.
        items = buildItemsForApp();

        // bind adapters
        viewPager.setAdapter(sectionsPagerAdapter);
        // The indicator is bound after the pager has its adapter so it can take the page count
        // from it.
        indicator.setViewPager(viewPager);

        // bind listeners
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onContinueClicked();
            }
        });

        // disable the button to prevent the user from
        // clicking on it before the animation completes
        button.setClickable(false);

        // animate views in after a small delay
        Handler handler = new Handler();
        // The Handler is created on the main thread in onCreate, so animateViewsIn runs there 700
        // ms later.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                animateViewsIn();
            }
        }, 700);

        exitedViaBack = false;

        AnalyticsUtils.startingBoardingFlow();
    }

    /**
     * Fades each hidden view to full opacity over 900 ms; the headline is animated only for the
     * variants where onCreate made it visible. The button starts 800 ms after the others, so it
     * reaches full opacity at 1700 ms, and only then does its end listener make it clickable
     * again.
     */
    private void animateViewsIn() {
        if (PackageLogic.getInstance().isBackupApp() || PackageLogic.getInstance().isMergeApp()){
            headlineLayout.animate().alpha(1).setDuration(900).start();
        }
        viewPager.animate().alpha(1).setDuration(900).start();

        indicator.animate().alpha(1).setDuration(900).start();

        button.animate().alpha(1).setStartDelay(800).setDuration(900)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animator) {
                        super.onAnimationEnd(animator);

                        // re-enable the button click
                        button.setClickable(true);
                    }
                }).start();
    }

    /**
     * Checks variants in a fixed order (contacts, dialer, merge, backup) and returns the first
     * match's list. For example, a dialer variant gets CALLER_ID, SPAM and CALL_LOG, giving three
     * pages. When no variant matches, the list is empty and the pager shows no pages.
     */
    private ArrayList<Integer> buildItemsForApp(){
        PackageLogic packageLogic = PackageLogic.getInstance();

        if (packageLogic.isContactsApp()){
            return contactsItems();
        }

        if (packageLogic.isDialerApp()){
            return dialerItems();
        }

        if (packageLogic.isMergeApp()) {
            return mergeItems();
        }

        if (packageLogic.isBackupApp()) {
            return backupItems();
        }
        return new ArrayList<>();
    }

    /**
     * Holds the same three pages as mergeItems, with BACKUP shown first.
     */
    private ArrayList<Integer> backupItems(){
        ArrayList<Integer> items = new ArrayList<>();
        //backup app
        items.add(BoardingFragment.BACKUP);
        items.add(BoardingFragment.MERGE);
        items.add(BoardingFragment.CLEANUP);
        return items;
    }

    /**
     * Holds the same three pages as backupItems, with MERGE shown first.
     */
    private ArrayList<Integer> mergeItems(){
        ArrayList<Integer> items = new ArrayList<>();
        //merge app
        items.add(BoardingFragment.MERGE);
        items.add(BoardingFragment.BACKUP);
        items.add(BoardingFragment.CLEANUP);
        return items;
    }

    private ArrayList<Integer> dialerItems(){
        ArrayList<Integer> items = new ArrayList<>();
        //dialer
        items.add(BoardingFragment.CALLER_ID);
        items.add(BoardingFragment.SPAM);
        items.add(BoardingFragment.CALL_LOG);
        return items;
    }

    /**
     * Gives the contacts variant the longest flow, five pages.
     */
    private ArrayList<Integer> contactsItems(){
        ArrayList<Integer> items = new ArrayList<>();
        //contacts
        items.add(BoardingFragment.CALLER_ID);
        items.add(BoardingFragment.SPAM);
        items.add(BoardingFragment.DUPLICATES);
        items.add(BoardingFragment.BACKUPS);
        items.add(BoardingFragment.PHOTOS);
        return items;
    }

    /**
     * Passes the title, subtitle and a came_from tag as string extras, and starts LoginActivity
     * without clearing the task.
     */
    private void openLoginScreen() {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("screen_title", getString(R.string.Welcome));
        intent.putExtra("screen_subtitle", getString(R.string.Your_phone_just_got_Simpler));
        intent.putExtra("came_from", "boarding flow");
        startActivity(intent);
        overridePendingTransition(R.anim.activity_slide_from_right, R.anim.activity_slide_to_left);
    }

    /**
     * Shared entry for the button and for back presses. If permissions are already held, boarding
     * ends at once; otherwise the outcome arrives later in onRequestPermissionsResult.
     */
    private void onContinueClicked() {
        if (PermissionUtils.hasAppPermission(this)) {
            finishBoarding();
        } else {
            requestAppPermissions();
        }
    }

    /**
     * finish only requests this activity's end, so the next screen is still started from this
     * context. Login is shown only when configuration asks for it and the user did not leave by
     * back; in every other case the variant's main screen opens.
     */
    private void finishBoarding() {
        finish();

        if (!exitedViaBack && ConfigurationLogic.getInstance().showLoginInWelcome()) {
            openLoginScreen();
        } else {
            enterApp();
        }
    }

    /**
     * Dialer and contacts variants both open ContactsAppActivity. The back-completion event is
     * logged after the activity has been started.
     */
    private void enterApp() {
        PackageLogic packageLogic = PackageLogic.getInstance();

        if (packageLogic.isDialerApp()){
            openActivity(ContactsAppActivity.class);
        } else if (packageLogic.isContactsApp()){
            openActivity(ContactsAppActivity.class);
        } else if (packageLogic.isBackupApp()){
            openActivity(BackupAppActivity.class);
        } else if (packageLogic.isMergeApp()){
            openActivity(MergeAppActivity.class);
        }

        if (exitedViaBack) {
            AnalyticsUtils.boardingFlowUserAction("completed with boarding back click");
        }
    }

    /**
     * Clears the first-run flag before starting the target. NEW_TASK combined with CLEAR_TASK
     * removes the existing activities of the task, so back from the main screen does not return to
     * onboarding.
     */
    private void openActivity(Class<?> intentClass){
        if(PackageLogic.getInstance().isFirstRun()){
            PackageLogic.getInstance().setFirstRun(false);
        }
        // Open the main activity
        Intent intent = new Intent(this, intentClass);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        overridePendingTransition(R.anim.activity_slide_from_right, R.anim.activity_slide_to_left);
    }

    /**
     * The rationale flag is sampled before the request so the result handler can compare it with
     * the value after the user answers.
     */
    private void requestAppPermissions() {
        String[] permissionList = PermissionUtils.getAppPermissionList(this);

        rationaleRequested = PermissionUtils.shouldShowRequestPermissionRationale(this, permissionList);

        // request the app permissions from the user
        ActivityCompat.requestPermissions(this, permissionList, PermissionUtils.REQUEST_PERMISSION_ACTIVITY);
    }

    /**
     * Ignores other request codes. On a grant, as judged by verifyPermissions, boarding ends. On a
     * denial, the settings dialog opens only when the rationale flag was false before and is false
     * after. For example, before false and after true shows no dialog, and any request where
     * before was true shows none either; only the false-then-false case opens it.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == PermissionUtils.REQUEST_PERMISSION_ACTIVITY) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                finishBoarding();
            } else {
                // don't show the settings dialog if the rationale was requested during this permission request.
                // just because the dialog wasn't displayed to the user it doesn't mean that we can't show
                // the dialog with the user's next request.
                if (!rationaleRequested) {
                    // since don't ask again was selected (if the user didn't select that the dialog would be displayed again),
                    // and since the app isn't usable without this permission, open a dialog allowing the user to
                    // open the settings page and manually grant the permission
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(this, permissions)) {
                        showAppSettingsDialog();
                    }
                }
            }
        }
    }

    /**
     * Fills the format string with the app name and the permission name, then has PermissionUtils
     * show a dialog that leads to the app's settings; null is passed as the third argument.
     */
    public void showAppSettingsDialog() {
        String businessName = PackageLogic.getInstance().getAppName(BoardingActivity.this);

        String permissionName = PermissionUtils.getAppPermissionName(this);
        String confirmationMessage = String.format(getString(R.string.Sadly_s_wont_work_without_access_to_your_s),
                businessName, permissionName);

        PermissionUtils.showOpenAppSettingsDialog(this, confirmationMessage, null);
    }

    /**
     * When configuration allows it, back acts like the continue button but marks exitedViaBack,
     * which skips login and logs the back event. This path works even while the button is still
     * unclickable. Otherwise back behaves as usual.
     */
    @Override
    public void onBackPressed() {
        if (ConfigurationLogic.getInstance().enterAppOnBackButtonClick()) {
            exitedViaBack = true;
            onContinueClicked();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Non-static inner class so it can read the activity's items field; it creates one
     * BoardingFragment per entry and gives every page a null title.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when a page's fragment is not already held by
            // the FragmentManager. The item type travels to the fragment through its arguments.
            return BoardingFragment.newInstance(items.get(position));
        }

        @Override
        public int getCount() {
            return items != null ? items.size() : 0;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return null;
        }
    }

    /**
     * Static, so the system can recreate it from its arguments alone; the int constants are the
     * item types stored under item_type.
     */
    public static class BoardingFragment extends Fragment {

        public static final int DUPLICATES = 0;
        public static final int PHOTOS = 1;
        public static final int BACKUPS = 2;
        public static final int CALLER_ID = 3;
        public static final int SPAM = 4;
        public static final int CALL_LOG = 5;
        public static final int BACKUP = 6;
        public static final int MERGE = 7;
        public static final int CLEANUP = 8;

        public static BoardingFragment newInstance(int itemType) {
            BoardingFragment fragment = new BoardingFragment();
            Bundle args = new Bundle();
            args.putInt("item_type", itemType);
            fragment.setArguments(args);
            return fragment;
        }

        /**
         * Backup and merge variants use their own page layout; both layouts must contain the
         * image, title and subtitle views that onViewCreated looks up.
         */
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            if (PackageLogic.getInstance().isBackupApp() || PackageLogic.getInstance().isMergeApp()) {
                return inflater.inflate(R.layout.fragment_boarding_backup_app, container, false);
            } else {
                return inflater.inflate(R.layout.fragment_boarding, container, false);
            }
        }

        @Override
        public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);

            // Arguments exist only for fragments built through newInstance.
            int itemType = getArguments().getInt("item_type");

            ImageView imageView = (ImageView) view.findViewById(R.id.image);
            TextView titleTextView = (TextView) view.findViewById(R.id.title);
            TextView subtitleTextView = (TextView) view.findViewById(R.id.subtitle);

            int titleStringRes;
            // Default subtitle. Every case overwrites it except DUPLICATES, and MERGE in the merge
            // variant, so those two keep this text.
            int subtitleStringRes = R.string.Merge_all_duplicates_in_one_tap;
            int imageDrawableRes;

            switch (itemType) {
                case DUPLICATES:
                    titleStringRes = R.string.Duplicates;
                    imageDrawableRes = R.drawable.boarding_merge;
                    break;
                case PHOTOS:
                    titleStringRes = R.string.Photos;
                    imageDrawableRes = R.drawable.boarding_photos;
                    subtitleStringRes = R.string.Update_your_contacts_with_their_latest_Facebook_profile_pictures;
                    break;
                case BACKUPS:
                    titleStringRes = R.string.Backups;
                    subtitleStringRes = R.string.Never_lose_your_contacts_again;
                    imageDrawableRes = R.drawable.boarding_backup;
                    break;
                case CALLER_ID:
                    titleStringRes = R.string.identify_unknown_callers;
                    subtitleStringRes = R.string.know_who_calls_you_in_real_time;
                    imageDrawableRes = R.drawable.boarding_caller_id;
                    break;
                case SPAM:
                    titleStringRes = R.string.Detect_spam_calls;
                    subtitleStringRes = R.string.Dont_waste_your_time_on_unwanted_calls;
                    imageDrawableRes = R.drawable.boarding_spam;
                    break;
                case CALL_LOG:
                    titleStringRes = R.string.Smarter_call_history;
                    subtitleStringRes = R.string.See_who_recently_called_you;
                    imageDrawableRes = R.drawable.boarding_call_log;
                    break;
                case BACKUP:
                    titleStringRes = R.string.Backup;
                    subtitleStringRes = R.string.Backup_all_address_book_to_keep_your_contacts_in_a_safe_place;
                    imageDrawableRes = R.drawable.tutorial_backup;
                    break;
                case MERGE:
                    titleStringRes = R.string.Merge;
                    if (!PackageLogic.getInstance().isMergeApp()){
                        subtitleStringRes = R.string.Merge_duplicate_contacts;
                    }
                    imageDrawableRes = R.drawable.tutorial_duplicates;
                    break;
                case CLEANUP:
                    titleStringRes = R.string.Cleanup;
                    subtitleStringRes = R.string.Simply_remove__unnecessary_contacts;
                    imageDrawableRes = R.drawable.tutorial_cleanup;
                    break;
                // Any unknown type, for example 9, gets the generic title, subtitle and
                // placeholder image.
                default:
                    titleStringRes = R.string.Simpler;
                    subtitleStringRes = R.string.Your_phone_just_got_Simpler;
                    imageDrawableRes = R.drawable.contact_photo_outline;
                    break;
            }

            titleTextView.setText(titleStringRes);
            subtitleTextView.setText(subtitleStringRes);
            imageView.setImageResource(imageDrawableRes);
        }
    }
}
