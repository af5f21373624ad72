/*
 * Handles taps on the dialer layout's overflow icon by building a popup from the dialer menu,
 * anchored to that icon. The enrich item is removed when remote config disables enrich. Item
 * clicks go to OverflowMenuItemListener, which calls back into this class or the activity.
 * openGeneralSettings starts settings for a result so the activity can recreate itself after a
 * change.
 */
package com.milavio.ui.activities;

import android.content.Intent;
import android.view.MenuInflater;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.milavio.R;
import com.milavio.logic.RemoteConfigLogic;

class OverflowMenuClickListener implements View.OnClickListener {

    /**
     * Also read by OverflowMenuItemListener to reach the activity's package-private actions.
     */
    final ContactsAppActivity activity;

    OverflowMenuClickListener(ContactsAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Anchors to the overflow icon, which exists only in the dialer layout, the only layout
        // where setupOverflowMenu installs this listener.
        PopupMenu popup = new PopupMenu(activity, activity.getOverflowImageView());
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.dialer_app_menu, popup.getMenu());
        if (!RemoteConfigLogic.getInstance().isEnrichEnabled())
            popup.getMenu().removeItem(R.id.menu_enrich);
        popup.setOnMenuItemClickListener(new OverflowMenuItemListener(this));
        popup.show();
    }

    void openGeneralSettings() {
        Intent intent = new Intent(activity, SettingsActivity.class);
        intent.putExtra("arg_show_general_settings", true);
        // The request code routes the result to the activity's handleRecreateRequest.
        activity.startActivityForResult(intent, SettingsActivity.SETTINGS_ACTIVITY_REQUEST_CODE);
        activity.overridePendingTransition(R.anim.activity_slide_from_right, R.anim.no_animation);
    }
}
