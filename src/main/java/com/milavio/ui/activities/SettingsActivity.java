/*
 * Hosts the settings screens in one fragment container. The launching intent picks the first
 * fragment, and fragments later call onReplaceFragment to push new screens onto the back stack.
 * The back key and the toolbar arrow both go through the superclass's back handling and then play
 * a slide-to-right exit. The activity also passes a settings-changed result from a child settings
 * activity on to its own caller. A profile tap leads to the profile screen for a social user and
 * to login for anyone else.
 */
package com.milavio.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.milavio.R;
import com.milavio.interfaces.OnSettingsInteractionListener;
import com.milavio.logic.PackageLogic;
import com.milavio.logic.UserManager;
import com.milavio.ui.fragments.BaseFragment;
import com.milavio.ui.fragments.settings.MoreFragment;
import com.milavio.ui.fragments.settings.SettingsFragment;

public class SettingsActivity extends BaseActivity implements FragmentManager.OnBackStackChangedListener, OnSettingsInteractionListener {

    /****************************************************************************************************
     *------------------------------------------CONSTANTS---------------------------------------------*
     ****************************************************************************************************/

    public static final String ARG_SHOW_GENERAL_SETTINGS = "arg_show_general_settings";
    /**
     * A child started with request code 679 that finishes with result 680 makes this activity pass
     * 680 to its own caller and close, so a change made deeper in the settings reaches each caller
     * in turn.
     */
    public static final int SETTINGS_ACTIVITY_REQUEST_CODE = 679;
    public static final int SETTINGS_CHANGED_RESULT_CODE = 680;

    /****************************************************************************************************
     *---------------------------------------ACTIVITY_OVERRIDES---------------------------------------*
     ****************************************************************************************************/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialer_settings);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        setActivityColors();

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.Settings);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
        }

        // A missing extra defaults to false, which opens SettingsFragment; true opens
        // MoreFragment.
        boolean showGeneralSettings = getIntent().getBooleanExtra(ARG_SHOW_GENERAL_SETTINGS, false);
        // If the layout has no container, no fragment is set up at all.
        if (findViewById(R.id.fragment_container) != null) {
            BaseFragment fragment;
            if (showGeneralSettings) {
                fragment = new MoreFragment();
            } else {
                fragment = new SettingsFragment();
            }
            String tag = fragment.getClass().getSimpleName();
            // After recreation the fragment manager restores the fragment already in the
            // container, so adding it again would stack a second copy on top.
            if (savedInstanceState == null) {
                getSupportFragmentManager().beginTransaction().
                        add(R.id.fragment_container, fragment, tag)
                        .commit();
            }
            getSupportFragmentManager().addOnBackStackChangedListener(this);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // This screen slides out to the right while the one beneath stays still.
        overridePendingTransition(R.anim.no_animation, R.anim.activity_slide_to_right);
    }

    @Override
    public void onBackStackChanged() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match; any other request or result code is left alone here.
        if (requestCode == SETTINGS_ACTIVITY_REQUEST_CODE && resultCode == SETTINGS_CHANGED_RESULT_CODE) {
            setResult(SETTINGS_CHANGED_RESULT_CODE);
            onBackPressed();
        }
    }

    /****************************************************************************************************
     *------------------------------------INTERFACE_OVERRIDES-----------------------------------------*
     ****************************************************************************************************/

    @Override
    public void onReplaceFragment(Class<? extends BaseFragment> fragmentClass, String tag, Bundle args) {
        // newInstance needs an accessible no-argument constructor. If creating or committing
        // fails, the exception is only printed and the current screen stays.
        try {
            BaseFragment fragment = fragmentClass.newInstance();
            fragment.setArguments(args);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // The arguments are enter, exit, pop-enter and pop-exit: the new screen slides in from
            // the right while the old one fades out, and popping reverses this.
            transaction.setCustomAnimations(
                    R.anim.fragment_slide_from_right,
                    R.anim.fragment_fade_out,
                    R.anim.fragment_fade_in,
                    R.anim.fragment_slide_to_right
            );
            transaction.replace(R.id.fragment_container, fragment);
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            // Adding to the back stack lets back restore the replaced fragment instead of leaving
            // the activity.
            transaction.addToBackStack(null);
            transaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFragmentScrollUp() {
    }

    @Override
    public void onFragmentScrollStateChanged(boolean isIdle) {

    }

    @Override
    public void onFragmentScrollDown() {
    }

    @Override
    public void onProfileViewClick() {
        // A social user already has a profile to show. Anyone else is sent to login with a title,
        // a subtitle that names the app, and a tag for where the request came from.
        if (UserManager.Companion.getInstance().isSocialUser()) {
            startActivity(new Intent(SettingsActivity.this, ProfileActivity.class));
            overridePendingTransition(R.anim.activity_slide_up, R.anim.no_animation);
        } else {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("screen_title", getString(R.string.Login));
            // Formats the app's display name into the localized subtitle template.
            intent.putExtra("screen_subtitle", String.format(getString(R.string.Get_the_most_out_of),
                    PackageLogic.getInstance().getAppName(this)));
            intent.putExtra("came_from", "settings_user_manual_click");
            startActivity(intent);
            overridePendingTransition(R.anim.activity_slide_up, R.anim.no_animation);
        }
    }
}
