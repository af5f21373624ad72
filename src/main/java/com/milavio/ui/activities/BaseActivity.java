/*
 * Gives activities that extend it a shared start-up. After the platform's onCreate, it sets the
 * resource configuration's locale from the saved preference, then applies the theme and window
 * background from ThemeUtils. It also tracks whether the screen is between onStart and onStop. It
 * offers a call that paints the action bar, status bar and recents entry in the primary color from
 * SettingsLogic.
 */
package com.milavio.ui.activities;

import android.app.ActivityManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.milavio.domain.features.caller_log.CallerLogInteractor;
import com.milavio.domain.features.user.UserInteractor;
import com.milavio.logic.PackageLogic;
import com.milavio.logic.SettingsLogic;
import com.milavio.utils.ThemeUtils;

import java.util.Locale;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public abstract class BaseActivity extends AppCompatActivity {
    private Lazy<UserInteractor> userInteractor = KoinJavaComponent.inject(UserInteractor.class);
    private Lazy<CallerLogInteractor> callerLogInteractor = KoinJavaComponent.inject(CallerLogInteractor.class);

    protected boolean _isActivityVisible;

    private void applyLocalization() {
        // The override happens only when a preference is stored; with none, the system locale
        // stays.
        if (SettingsLogic.getInstance().getLocalizationPref() != null) {
            Resources res = getResources();
            DisplayMetrics dm = res.getDisplayMetrics();
            Configuration conf = res.getConfiguration();
            Locale locale = SettingsLogic.getInstance().getLocalization();
            conf.locale = locale;
            res.updateConfiguration(conf, dm);
        }
    }

    private void applyTheme() {
        // The match is on the exact class name, so only LoginBottomSheetActivity itself keeps its
        // own theme; its subclasses are still themed.
        if (this.getClass().getName().equals(LoginBottomSheetActivity.class.getName())) return;

        setTheme(ThemeUtils.getThemeResId());
        int color = ContextCompat.getColor(this, ThemeUtils.getScreenBackgroundColor());
        getWindow().getDecorView().setBackgroundColor(color);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These run after super.onCreate, so a subclass that calls super first gets the locale and
        // theme before its own setup.
        applyLocalization();
        applyTheme();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This is true only between onStart and onStop, which lets subclasses tell whether the
        // screen is visible.
        _isActivityVisible = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        _isActivityVisible = false;
    }

    public void setActivityColors() {
        int color = SettingsLogic.getPrimaryColor();

        if (getSupportActionBar() != null) {
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(color));
        }

        getWindow().setStatusBarColor(color);

        String appName = PackageLogic.getInstance().getAppName(this);
        int iconResId = PackageLogic.getInstance().getAppAboutIconResId();
        Bitmap icon = BitmapFactory.decodeResource(getResources(), iconResId);
        // The same color tints this task's entry in the recent-apps list, alongside the app name
        // and about icon.
        setTaskDescription(new ActivityManager.TaskDescription(appName, icon, color));
    }
}
