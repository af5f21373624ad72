/*
 * Shows the signed-in user's profile: the avatar, full name and email, plus a logo that matches
 * how the account was registered, all colored from the current theme. onCreate reads the user once
 * from the user manager and closes the screen at once if there is none. The sign-out button opens
 * a confirmation dialog. Its positive button signs the user out and then leaves through
 * onBackPressed, so the back key, the toolbar close icon and sign-out all exit with the same
 * slide-down animation.
 */
package com.milavio.ui.activities;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.milavio.R;
import com.milavio.domain.features.user.models.User;
import com.milavio.logic.UserManager;
import com.milavio.ui.views.ContactAvatar;
import com.milavio.utils.DialogUtils;
import com.milavio.utils.StringsUtils;
import com.milavio.utils.ThemeUtils;

/**
 * Listens for clicks on its own views, and only the sign-out button is wired to it.
 */
public class ProfileActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Set once in onCreate; when it is null the activity finishes before any view reads it.
     */
    private User user;
    private ContactAvatar avatar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        setActivityColors();

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.My_Profile);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_close_white_24dp);
        }

        // The user is read once here; nothing on this screen reloads it while the screen is open.
        // With no one signed in there is no profile to show.
        user = UserManager.Companion.getInstance().getUser();
        if (user == null) {
            finish();
            return;
        }

        // Colors are resolved from theme resource ids up front so every view below uses the same
        // palette.
        int textColor = getResources().getColor(ThemeUtils.getTitleColor());
        int selectorResId = ThemeUtils.getClickableBackgroundSelector();
        int signOutColor = getResources().getColor(ThemeUtils.getRedColor());
        int dividerResId = ThemeUtils.getDividerColor();

        avatar = (ContactAvatar) findViewById(R.id.avatar);
        // A non-empty image URL lets the avatar load the user's picture; otherwise a bundled
        // placeholder bitmap is shown, so the avatar is never left blank.
        if (user != null && !StringsUtils.isNullOrEmpty(user.getImageUrl())) {
            avatar.showProfileAvatar(user);
        } else {
            Bitmap defaultBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.contact_photo_placeholder_light);
            avatar.showBitmapOnUI(defaultBitmap);
        }
        Button signOut = (Button) findViewById(R.id.sign_out);
        signOut.setBackgroundResource(selectorResId);
        signOut.setTextColor(signOutColor);
        signOut.setOnClickListener(this);

        TextView userName = (TextView) findViewById(R.id.username);
        userName.setTextColor(textColor);
        userName.setText(user.getFullName());

        TextView email = (TextView) findViewById(R.id.email);
        email.setTextColor(textColor);
        email.setText(user.getEmail());

        findViewById(R.id.dividerTop).setBackgroundResource(dividerResId);
        findViewById(R.id.dividerBottom).setBackgroundResource(dividerResId);

        ImageView userTypeLogo = (ImageView) findViewById(R.id.user_type_logo);
        int userLogoResId;

        // Facebook and Google accounts get that network's round logo; any other registration type
        // falls back to the app's own logo.
        switch (user.getRegistrationType()) {
            case FACEBOOK: {
                userLogoResId = R.drawable.facebook_round; break;
            }
            case GOOGLE: {
                userLogoResId = R.drawable.google_plus_round; break;
            }
            default: {
                userLogoResId = R.drawable.about_logo_contacts; break;
            }
        }
        userTypeLogo.setImageResource(userLogoResId);

        ImageView userTypeLogoBackground = (ImageView) findViewById(R.id.user_type_logo_background);
        // SRC_IN keeps the image's shape but paints it in the screen background color, so the
        // badge backing follows whichever theme is active.
        userTypeLogoBackground.setColorFilter(getResources().getColor(ThemeUtils.getScreenBackgroundColor()), PorterDuff.Mode.SRC_IN);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super so this transition replaces the default one: the profile slides down
        // while the screen beneath stays still, reversing the slide-up that SettingsActivity uses
        // to open it.
        overridePendingTransition(R.anim.no_animation, R.anim.activity_slide_down_animation);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's close icon acts like the back key, so it gets the same exit animation.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /****************************************************************************************************
     *-------------------------------------------ON_CLICK---------------------------------------------*
     ****************************************************************************************************/
    
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.sign_out) {
            showSignOutDialog();
        }
    }

    /****************************************************************************************************
     *------------------------------------------DIALOGS-----------------------------------------------*
     ****************************************************************************************************/

    private void showSignOutDialog() {
        DialogInterface.OnClickListener onSignOut = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only the positive button acts; any other button id falls through and leaves the
                // user signed in.
                switch (which){
                    case DialogInterface.BUTTON_POSITIVE:
                        // After sign-out the screen closes, since it has no profile left to show.
                        UserManager.Companion.getInstance().signOut();
                        onBackPressed();
                        break;
                }
            }
        };
        DialogUtils.createTwoButtonsDialog(this, getString(R.string.Are_you_sure),
                getString(R.string.Sign_Out), getString(R.string.Cancel), onSignOut).show();
    }
}
