/*
 * Maps overflow popup item ids to actions. Settings opens through the click listener, and theme
 * color and enrich description call package-private methods on the activity. Blocked numbers
 * starts its own screen with a slide-up transition. The activity is reached only through the click
 * listener's activity field.
 */
package com.milavio.ui.activities;

import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.milavio.R;

class OverflowMenuItemListener implements PopupMenu.OnMenuItemClickListener {

    final OverflowMenuClickListener clickListener;

    OverflowMenuItemListener(OverflowMenuClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Every click, known id or not, returns true and so counts as handled.
        switch (menuItem.getItemId()) {
            case R.id.menu_settings:
                clickListener.openGeneralSettings();
                break;
            case R.id.menu_theme_color:
                clickListener.activity.pickThemeColor();
                break;
            case R.id.menu_enrich:
                clickListener.activity.launchEnrichDescription();
                break;
            case R.id.menu_blocked_numbers:
                openBlockedNumbers();
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Opens the blocked numbers screen from the activity, sliding it up over the current one.
     */
    private void openBlockedNumbers() {
        Intent intent = new Intent(clickListener.activity, BlockedNumbersActivity.class);
        clickListener.activity.startActivity(intent);
        clickListener.activity.overridePendingTransition(R.anim.activity_slide_up, R.anim.no_animation);
    }
}
