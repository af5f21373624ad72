/*
 * Builds the app's main tabbed screen: a TabLayout and a ViewPager whose tabs and pages are
 * created in the same order, with an Enrich tab inserted at position 3 only when remote config
 * enables it. Selecting a tab moves the pager, and the pager's listeners move the tab, update the
 * toolbar title and dim the other icons. Child fragments call back through the settings and backup
 * listener interfaces to open further screens or report backup state. While a backup runs, the
 * backupRunning field blocks swipes, tab taps and plain back, and a settings change reported back
 * from the settings screen recreates the activity so onCreate rebuilds colors and tabs.
 */
package com.milavio.ui.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.tabs.TabLayout;
import com.milavio.R;
import com.milavio.domain.features.user.UserInteractor;
import com.milavio.enrichment.description.EnrichmentDescriptionFragment;
import com.milavio.interfaces.OnBackupActivityInteractionListener;
import com.milavio.interfaces.OnSettingsInteractionListener;
import com.milavio.logic.BackupLogic;
import com.milavio.logic.PackageLogic;
import com.milavio.logic.RemoteConfigLogic;
import com.milavio.logic.SettingsLogic;
import com.milavio.logic.UserManager;
import com.milavio.ui.fragments.BaseFragment;
import com.milavio.ui.fragments.backup.BackupFragment;
import com.milavio.ui.fragments.filters.FiltersContainerFragment;
import com.milavio.ui.fragments.merge.MergeFragment;
import com.milavio.ui.fragments.settings.MoreFragment;
import com.milavio.ui.fragments.settings.SettingsFragment;
import com.milavio.utils.DialogUtils;
import com.milavio.utils.PermissionUtils;

import java.util.ArrayList;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class MergeAppActivity extends BaseAppLauncherActivity
    implements OnSettingsInteractionListener, OnBackupActivityInteractionListener {
    /**
     * Resolved through Koin only on the first getValue, which happens in onResume when the Enrich
     * badge is refreshed.
     */
    private Lazy userInteractorLazy = KoinJavaComponent.inject(UserInteractor.class);

    private MainPagerAdapter pagerAdapter;
    private TabLayout tabLayout;
    /**
     * Index of the selected page; set by the pager listener and read by it for the title and icon
     * alpha.
     */
    private int currentPage;
    /**
     * Set from onBackupProcessStatusChange; the touch listeners read it at touch time, so a change
     * takes effect without reinstalling them.
     */
    private boolean backupRunning;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_marge);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setActivityColors();

        // First run hands off to onboarding and returns before any view setup, leaving tabLayout
        // and pagerAdapter null; the tabLayout null check in onResume covers this case.
        if (PackageLogic.getInstance().isFirstRun()) {
            startBoardingFlow();
            finish();
            return;
        }

        backupRunning = false;
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager());

        // Tab bar color follows the current theme setting; a settings change recreates the
        // activity to reapply it.
        tabLayout.setBackgroundColor(SettingsLogic.getPrimaryColor());
        int whiteColor = Color.WHITE;
        // Each icon is tinted white with SRC_IN, which keeps its shape and replaces its color, so
        // it shows against the primary-colored tab bar.
        Drawable contactsIcon = getResources().getDrawable(R.drawable.ic_person_white_24dp);
        if (contactsIcon != null) {
            contactsIcon.setColorFilter(whiteColor, PorterDuff.Mode.SRC_IN);
        }

        Drawable mergeIcon = getResources().getDrawable(R.drawable.ic_sidemenu_merge_light);
        if (mergeIcon != null) {
            mergeIcon.setColorFilter(whiteColor, PorterDuff.Mode.SRC_IN);
        }

        Drawable backupIcon = getResources().getDrawable(R.drawable.ic_sidemenu_backup_light);
        if (backupIcon != null) {
            backupIcon.setColorFilter(whiteColor, PorterDuff.Mode.SRC_IN);
        }

        Drawable settingsIcon = getResources().getDrawable(R.drawable.ic_sidemenu_settings_light);
        if (settingsIcon != null) {
            settingsIcon.setColorFilter(whiteColor, PorterDuff.Mode.SRC_IN);
        }

        // Tab positions double as page indices, so this order must match initFragments: contacts,
        // merge, backup, the optional Enrich tab, then settings.
        tabLayout.addTab(tabLayout.newTab().setIcon(contactsIcon));
        tabLayout.addTab(tabLayout.newTab().setIcon(mergeIcon));
        tabLayout.addTab(tabLayout.newTab().setIcon(backupIcon));

        // This flag is read separately here, in initFragments and in getPageTitle; all three must
        // see the same value or tabs, pages and titles fall out of step.
        if (RemoteConfigLogic.getInstance().isEnrichEnabled()) {
            Drawable enrichIcon = getResources().getDrawable(R.drawable.ic_enrich_small);
            if (enrichIcon != null) {
                enrichIcon.setColorFilter(whiteColor, PorterDuff.Mode.SRC_IN);
            }

            TabLayout.Tab enrichTab = tabLayout.newTab().setIcon(enrichIcon);

            tabLayout.addTab(enrichTab);
        }

        tabLayout.addTab(tabLayout.newTab().setIcon(settingsIcon));

        tabLayout.addOnTabSelectedListener(
                new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        // Tab-to-pager half of the two-way sync; the TabLayoutOnPageChangeListener
                        // added below handles pager-to-tab.
                        viewPager.setCurrentItem(tab.getPosition());
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {
                    }
                });

        viewPager.setAdapter(pagerAdapter);
        // Keeps every page alive: with 5 pages the limit is 4, so no page's fragment view is torn
        // down when switching tabs.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount() - 1);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                toolbar.setTitle(pagerAdapter.getPageTitle(currentPage));

                for (int index = 0; index < pagerAdapter.getCount(); index++) {
                    TabLayout.Tab tab = tabLayout.getTabAt(index);
                    if (tab != null) {
                        // The selected icon is fully opaque (255); the others drop to 100 of 255,
                        // about 39 percent.
                        final int iconAlpha = (index == currentPage ? 255 : 100);

                        Drawable icon = tab.getIcon();
                        if (icon != null) {
                            icon.setAlpha(iconAlpha);
                        }
                    }
                }

                refreshTabs();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };

        viewPager.addOnPageChangeListener(pageChangeListener);

        viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent arg1) {
                // Returning true consumes the touch, so swiping between pages is blocked while a
                // backup runs.
                return backupRunning;
            }
        });

        currentPage = 0;
        viewPager.setCurrentItem(currentPage);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(pagerAdapter.getPageTitle(currentPage));
        }
        // Called directly so the initial title and icon alphas are applied without depending on
        // the pager firing a selection for page 0.
        pageChangeListener.onPageSelected(currentPage);

        // Without contacts permission the permission screen is opened and this activity finishes.
        if (!PermissionUtils.hasContactsPermissions(this)) {
            Intent intent = new Intent(this, AppPermissionsActivity.class);
            intent.putExtra("ARG_LAUNCH_MODE", 1);
            startActivity(intent);
            finish();
        }

        checkAndShowMailBookPromo();
        checkTerms();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // SETTINGS_ACTIVITY_REQUEST_CODE is the request code used only for opening Settings; result
        // SETTINGS_CHANGED_RESULT_CODE rebuilds the activity so onCreate reapplies colors and tabs.
        if (requestCode == SettingsActivity.SETTINGS_ACTIVITY_REQUEST_CODE
            && resultCode == SettingsActivity.SETTINGS_CHANGED_RESULT_CODE) {
            recreate();
        }
    }

    private void refreshTabs() {
    }

    @Override
    public void onBackPressed() {
        // Back during a backup asks whether to stop instead of leaving.
        if (backupRunning) {
            showStopBackupDialog();
            return;
        }

        super.onBackPressed();
    }

    private void showStopBackupDialog() {
        DialogUtils
            .createTwoButtonsDialog(
                this,
                getString(R.string.Stop_backup_process_),
                getString(R.string.Stop),
                getString(R.string.Continue),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            // Only requests a stop through BackupLogic; backupRunning stays true
                            // until the backup reports its status through
                            // onBackupProcessStatusChange.
                            BackupLogic.getInstance().setStopBackup(true);
                        }

                        // Dismissed on either button.
                        dialog.dismiss();
                    }
                })
            .show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.app_merge_menu, menu);
        return true;
    }

    @Override
    public void onFilterClick(Class<? extends BaseFragment> fragmentClazz, String title, Bundle options) {
        Intent intent = new Intent(this, FragmentParamActivity.class);
        intent.putExtra(FragmentParamActivity.FRAGMENT_EXTRA, fragmentClazz);
        intent.putExtra(FragmentParamActivity.TITLE_EXTRA, title);
        intent.putExtra(FragmentParamActivity.BUNDLE_EXTRA, options);
        // Android delivers no result for a negative request code, so onActivityResult is not
        // called for filter screens.
        startActivityForResult(intent, -1);
    }

    @Override
    public void onReplaceFragment(Class<? extends BaseFragment> fragmentClazz, String title, Bundle arguments) {
        String simpleClassName = fragmentClazz.getSimpleName();
        // Only Settings gets request code SETTINGS_ACTIVITY_REQUEST_CODE, so only it can trigger
        // the recreate in onActivityResult.
        int requestCode = SettingsFragment.class.getSimpleName().equals(simpleClassName) ? SettingsActivity.SETTINGS_ACTIVITY_REQUEST_CODE : -1;
        Intent intent = new Intent(this, FragmentParamActivity.class);
        intent.putExtra(FragmentParamActivity.FRAGMENT_EXTRA, fragmentClazz);
        intent.putExtra(FragmentParamActivity.TITLE_EXTRA, title);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onProfileViewClick() {
        // Non-social users are sent to login with a title, a subtitle built from the app name and
        // a source marker; the others go straight to their profile. Both slide the new screen up.
        if (!UserManager.Companion.getInstance().isSocialUser()) {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("screen_title", getString(R.string.Login));
            String message = String.format(getString(R.string.Get_the_most_out_of), PackageLogic.getInstance().getAppName(this));
            intent.putExtra("screen_subtitle", message);
            intent.putExtra("came_from", "settings_user_manual_click");
            startActivity(intent);
            overridePendingTransition(R.anim.activity_slide_up, R.anim.no_animation);
        } else {
            Intent intent = new Intent(this, ProfileActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.activity_slide_up, R.anim.no_animation);
        }
    }

    @Override
    public void onFragmentScrollUp() {
    }

    @Override
    public void onFragmentScrollDown() {
    }

    @Override
    public void onFragmentScrollStateChanged(boolean fling) {
    }

    @Override
    public void onBackupProcessStatusChange(boolean running) {
        this.backupRunning = running;
        // Child 0 of the TabLayout is the strip holding one view per tab. Each view gets a
        // listener that consumes touches while backupRunning is true, so tab taps cannot switch
        // pages during a backup. The listeners are reinstalled on every call.
        LinearLayout tabStrip = ((LinearLayout) tabLayout.getChildAt(0));
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            tabStrip.getChildAt(i).setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent arg1) {
                    return backupRunning;
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // show the Enrich badge on its tab when needed
        if (RemoteConfigLogic.getInstance().isEnrichEnabled() &&
                tabLayout != null &&
                tabLayout.getTabCount() == 5) {
            BadgeDrawable badge = tabLayout.getTabAt(3).getOrCreateBadge();
            if (badge != null) {
                badge.setVisible(((UserInteractor) userInteractorLazy.getValue()).isShowEnrichBadge());
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        refreshTabs();
    }

    /**
     * Holds all page fragments in a list that the constructor builds; getCount returns its size,
     * which must equal the number of tabs added in onCreate.
     */
    class MainPagerAdapter extends FragmentPagerAdapter {
        ArrayList<Fragment> fragments;

        public MainPagerAdapter(FragmentManager fm) {
            super(fm);
            initFragments();
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            // initFragments already ran in the constructor, so this branch only matters if the
            // list was never built.
            if (fragments == null) {
                initFragments();
            }

            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Position 3 is Enrich only when the flag is on; otherwise 3 is Settings. Any position
            // outside these cases falls back to the app name.
            if (RemoteConfigLogic.getInstance().isEnrichEnabled()) {
                switch (position) {
                    case 0:
                        return getString(R.string.Contacts);

                    case 1:
                        return getString(R.string.Automatic_Merge);

                    case 2:
                        return getString(R.string.Backups);

                    case 3:
                        return "Enrich";

                    case 4:
                        return getString(R.string.Settings);

                    default:
                        return getString(R.string.Cleaner_app_name);
                }
            } else {
                switch (position) {
                    case 0:
                        return getString(R.string.Contacts);

                    case 1:
                        return getString(R.string.Automatic_Merge);

                    case 2:
                        return getString(R.string.Backups);

                    case 3:
                        return getString(R.string.Settings);

                    default:
                        return getString(R.string.Cleaner_app_name);
                }
            }
        }

        /**
         * Each call creates new fragment instances; the same enrich flag decides whether the list
         * has 4 or 5 pages.
         */
        private void initFragments() {
            fragments = new ArrayList<>();
            fragments.add(new FiltersContainerFragment());
            fragments.add(new MergeFragment());
            fragments.add(new BackupFragment());

            if (RemoteConfigLogic.getInstance().isEnrichEnabled()) {
                fragments.add(new EnrichmentDescriptionFragment());
            }

            fragments.add(new MoreFragment());
        }
    }
}
