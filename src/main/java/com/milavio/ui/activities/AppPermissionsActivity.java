package com.milavio.ui.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.milavio.R;
import com.milavio.logic.PackageLogic;
import com.milavio.logic.SettingsLogic;
import com.milavio.utils.MainActivityUtils;
import com.milavio.utils.PermissionUtils;
import com.milavio.utils.UiUtils;

/**
 * Asks for the permission the app cannot work without. Launch mode 1 (ARG_LAUNCH_MODE) means the
 * app's main screen closed for the lack of it, so that screen opens again once it is granted;
 * otherwise the caller gets RESULT_OK.
 */
public class AppPermissionsActivity extends BaseActivity {

    public static final String ARG_LAUNCH_MODE = "ARG_LAUNCH_MODE";
    private static final int REQUEST_APP_PERMISSIONS = 206;

    private int launchMode;
    private boolean shouldShowRationale;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permissions);
        launchMode = getIntent().getIntExtra(ARG_LAUNCH_MODE, 0);

        String permissionName = PermissionUtils.getAppPermissionName(this);
        ((TextView) findViewById(R.id.title)).setText(String.format(getString(R.string.Allow_s_permission), permissionName));
        ((TextView) findViewById(R.id.details)).setText(String.format(getString(R.string.Sadly_s_wont_work_without_access_to_your_s),
                PackageLogic.getInstance().getAppName(this), permissionName));
        ((ImageView) findViewById(R.id.image)).setImageResource(PackageLogic.getInstance().getAppAboutIconResId());

        Button button = findViewById(R.id.button);
        UiUtils.styleEnabledButton(button, SettingsLogic.getPrimaryColor());
        button.setOnClickListener(v -> {
            String[] permissions = PermissionUtils.getAppPermissionList(this);
            shouldShowRationale = PermissionUtils.shouldShowRequestPermissionRationale(this, permissions);
            ActivityCompat.requestPermissions(this, permissions, REQUEST_APP_PERMISSIONS);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Covers coming back from the system settings with the permission granted there.
        if (PermissionUtils.hasAppPermission(this)) {
            onPermissionGranted();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_APP_PERMISSIONS) return;
        if (PermissionUtils.verifyPermissions(grantResults)) {
            onPermissionGranted();
        } else if (!shouldShowRationale && !PermissionUtils.shouldShowRequestPermissionRationale(this, permissions)) {
            // the permission can no longer be requested in-app, so point the user to the app settings
            PermissionUtils.showOpenAppSettingsDialog(this, String.format(getString(R.string.Sadly_s_wont_work_without_access_to_your_s),
                    PackageLogic.getInstance().getAppName(this), PermissionUtils.getAppPermissionName(this)), null);
        }
    }

    private void onPermissionGranted() {
        if (launchMode == 1) {
            startActivity(MainActivityUtils.INSTANCE.getMainActivityIntent(this));
        } else {
            setResult(Activity.RESULT_OK);
        }
        finish();
    }
}
