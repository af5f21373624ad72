package com.milavio.ui.activities;

import android.view.View;

/**
 * The proceed button of PermissionsActivity: asks for the screen's permission group.
 */
class PermissionButtonClickListener implements View.OnClickListener {
    private final PermissionsActivity activity;

    PermissionButtonClickListener(PermissionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.requestRequiredPermissions();
    }
}
