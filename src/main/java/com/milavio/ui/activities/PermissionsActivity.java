package com.milavio.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.milavio.R;
import com.milavio.logic.PackageLogic;
import com.milavio.logic.SettingsLogic;
import com.milavio.utils.PermissionUtils;
import com.milavio.utils.StringsUtils;
import com.milavio.utils.UiUtils;

/**
 * Screen that asks for one permission group, chosen by the permissionCode extra
 * (PermissionUtils.REQUEST_CONTACTS or REQUEST_PHONE). It sets RESULT_OK once that group is
 * granted.
 */
public class PermissionsActivity extends BaseActivity
{
    public static final String PERMISSION_CODE_KEY = "permission_code_key";
    /**
     * Request code for callers that start this screen and read its result.
     */
    public static final int PERMISSIONS_ACTIVITY_REQUEST_CODE = 989;

    private int permissionCode;
    private boolean shouldShowRationale;

    final void requestRequiredPermissions()
    {
        String[] permissions = getRequiredPermissions();
        // Captured before the request so the result handler can compare it with the value
        // afterwards. The settings dialog appears only when both values are false.
        shouldShowRationale = PermissionUtils.shouldShowRequestPermissionRationale(this, permissions);
        // permissionCode doubles as the request code, which is why onRequestPermissionsResult
        // switches on REQUEST_CONTACTS and REQUEST_PHONE.
        ActivityCompat.requestPermissions(this, permissions, permissionCode);
    }

    private String getDetailsMessage()
    {
        String permissionName = getPermissionName();
        String permissionDescription = "";
        // For a code other than REQUEST_CONTACTS or REQUEST_PHONE, the name and description are both
        // empty and only the formatted lead sentence remains.
        String permissionMessage = String.format(getString(R.string.s_permission_is_needed_to_continue), StringsUtils.capitalizeString(permissionName));
        switch (permissionCode)
        {
            case PermissionUtils.REQUEST_CONTACTS: // contacts
                permissionDescription = getString(R.string.Without_this_permission_you_wont_be_able_to_view_backup_and_manage_your_contacts);
                break;
            case PermissionUtils.REQUEST_PHONE: // phone
                permissionDescription = getString(R.string.Without_this_permission_you_wont_be_able_to_view_call_log_and_dial);
                break;
        }
        return permissionMessage + " " + permissionDescription;
    }

    private String getPermissionName()
    {
        String permissionName = "";
        switch (permissionCode)
        {
            case PermissionUtils.REQUEST_CONTACTS:
                permissionName = getString(R.string.Contacts).toLowerCase();
                break;
            case PermissionUtils.REQUEST_PHONE:
                permissionName = getString(R.string.Phone).toLowerCase();
                break;
        }
        return permissionName;
    }

    private String[] getRequiredPermissions()
    {
        // An unknown code yields an empty array rather than null.
        String[] permissions = new String[0];
        switch (permissionCode)
        {
            case PermissionUtils.REQUEST_CONTACTS:
                permissions = PermissionUtils.PERMISSIONS_CONTACTS;
                break;

            case PermissionUtils.REQUEST_PHONE:
                permissions = PermissionUtils.PERMISSIONS_PHONE;
                break;
        }
        return permissions;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // On return for request code REQUEST_APP_SETTINGS_PERMISSIONS, the permission is checked
        // directly. If it is still missing, the screen stays open.
        if (requestCode == PermissionUtils.REQUEST_APP_SETTINGS_PERMISSIONS)
        {
            switch (permissionCode)
            {
                case PermissionUtils.REQUEST_CONTACTS:
                    if (PermissionUtils.hasContactsPermissions(this))
                    {
                        // The result is set before leaving so the caller receives RESULT_OK.
                        setResult(Activity.RESULT_OK);
                        onBackPressed();
                    }
                    break;

                case PermissionUtils.REQUEST_PHONE:
                    if (PermissionUtils.hasPhonePermissions(this))
                    {
                        setResult(Activity.RESULT_OK);
                        onBackPressed();
                    }
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permissions);
        // Defaults to contacts (REQUEST_CONTACTS) when the extra is absent.
        permissionCode = getIntent().getIntExtra(PERMISSION_CODE_KEY, PermissionUtils.REQUEST_CONTACTS);

        Button proceedButton = (Button) findViewById(R.id.button);
        UiUtils.styleEnabledButton(proceedButton, SettingsLogic.getPrimaryColor());

        proceedButton.setOnClickListener(new PermissionButtonClickListener(this));

        String permissionName = getPermissionName();

        TextView proceedTitleTV = (TextView) findViewById(R.id.title);
        proceedTitleTV.setText(String.format(getString(R.string.Allow_s_permission), permissionName));

        TextView proceedDetailsTV = (TextView) findViewById(R.id.details);
        proceedDetailsTV.setText(getDetailsMessage());

        ImageView img = (ImageView) findViewById(R.id.image);
        img.setImageResource(PackageLogic.getInstance().getAppAboutIconResId());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode)
        {
            // Both codes share handling because the request code is the permission code itself.
            case PermissionUtils.REQUEST_CONTACTS:
            case PermissionUtils.REQUEST_PHONE:
                if (PermissionUtils.verifyPermissions(grantResults))
                {
                    setResult(Activity.RESULT_OK);
                    finish();
                }
                else if (!shouldShowRationale && !PermissionUtils.shouldShowRequestPermissionRationale(this, permissions))
                {
                    // the permission can no longer be requested in-app, so point the user to the app settings
                    showAppSettingsDialog();
                }
                break;
        }
    }

    public void showAppSettingsDialog()
    {
        String appName = PackageLogic.getInstance().getAppName(this);
        String permissionName = getPermissionName();
        // Format arguments are in order: app name, then permission name.
        PermissionUtils.showOpenAppSettingsDialog(this, String.format(getString(R.string.Sadly_s_wont_work_without_access_to_your_s), appName, permissionName), null);
    }
}
