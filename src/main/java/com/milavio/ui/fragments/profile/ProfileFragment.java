/*
 * Shows the signed-in user's profile: avatar, name, email, a registration-type badge, and buttons
 * to change the photo, reset the password or sign out. The user object is fetched once in
 * onCreate, and most later steps use it without a null check. Picking a photo is left to the host
 * activity through OnUpdateProfilePhotoListener, and a chosen image comes back in through
 * updateProfilePhoto. Photo changes are saved locally through LoginLogic and announced with a
 * LoginEvent on the default EventBus. Network work, the reset email and the server-side photo
 * removal, runs in AsyncTasks off the main thread.
 */
package com.milavio.ui.fragments.profile;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.milavio.R;
import com.milavio.data.SimplerError;
import com.milavio.data.SimplerUser;
import com.milavio.events.LoginEvent;
import com.milavio.logic.LoginLogic;
import com.milavio.ui.fragments.BaseFragment;
import com.milavio.ui.views.ContactAvatar;
import com.milavio.utils.DialogUtils;
import com.milavio.utils.ThemeUtils;

import org.greenrobot.eventbus.EventBus;

public class ProfileFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Index of the third entry in the photo options list; that entry exists only when the user
     * already has an avatar, so this case can be reached only then.
     */
    private final static int REMOVE_PHOTO_ID = 2;

    private ContactAvatar avatarView;
    private SimplerUser user;
    /**
     * Host activity cast in onAttach; it stays null when the context is not an Activity, which is
     * why the photo-option handler checks it before each call.
     */
    private OnUpdateProfilePhotoListener listener;

    public ProfileFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once per fragment instance; later photo changes mutate this same object and save it
        // back rather than reading it again.
        this.user = LoginLogic.getInstance().getUser();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            try {
                // A host that is an Activity but lacks the interface fails here, with a message
                // naming the activity, instead of on the first photo-option tap.
                this.listener = (OnUpdateProfilePhotoListener) activity;
            } catch (ClassCastException e) {
                throw new ClassCastException(activity.toString() + " must implement OnUpdateProfilePhotoListener");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return layoutInflater.inflate(R.layout.fragment_profile, viewGroup, false);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        int titleColor = getResources().getColor(ThemeUtils.getTitleColor());
        int clickableBackgroundSelector = ThemeUtils.getClickableBackgroundSelector();
        int redColor = getResources().getColor(ThemeUtils.getRedColor());
        int dividerColor = ThemeUtils.getDividerColor();

        this.avatarView = (ContactAvatar) view.findViewById(R.id.avatar_view);
        // The stored avatar is the uncropped image; it is cropped to a circle each time it is
        // shown.
        Bitmap avatar = this.user.getAvatar();
        if (avatar != null) {
            this.avatarView.showBitmapOnUI(createCircularBitmap(avatar));
        } else {
            // With no photo, a lettered placeholder is shown with its initials set explicitly from
            // LoginLogic; removeProfilePhoto repeats these same three calls.
            this.avatarView.showContactAvatar(this.user.getFullName(), 0, false);
            this.avatarView.setExtremeLargeLetter();
            this.avatarView.setInitialsManually(LoginLogic.getInstance().getUserInitials());
        }

        Button changePhotoButton = (Button) view.findViewById(R.id.change_photo);
        changePhotoButton.setBackgroundResource(clickableBackgroundSelector);
        changePhotoButton.setTextColor(titleColor);
        changePhotoButton.setOnClickListener(this);
        Button resetPasswordButton = (Button) view.findViewById(R.id.reset_password);
        resetPasswordButton.setBackgroundResource(clickableBackgroundSelector);
        resetPasswordButton.setTextColor(titleColor);
        resetPasswordButton.setOnClickListener(this);
        Button signOutButton = (Button) view.findViewById(R.id.sign_out);
        signOutButton.setBackgroundResource(clickableBackgroundSelector);
        signOutButton.setTextColor(redColor);
        signOutButton.setOnClickListener(this);

        TextView usernameTextView = (TextView) view.findViewById(R.id.username);
        usernameTextView.setTextColor(titleColor);
        usernameTextView.setText(this.user.getFullName());
        TextView emailTextView = (TextView) view.findViewById(R.id.email);
        emailTextView.setTextColor(titleColor);
        emailTextView.setText(this.user.getEmail());

        view.findViewById(R.id.dividerTop).setBackgroundResource(dividerColor);
        view.findViewById(R.id.dividerBottom).setBackgroundResource(dividerColor);

        ImageView userTypeIconImageView = (ImageView) view.findViewById(R.id.user_type_logo);
        int userTypeIconResId;
        // Registration type: 1 = Facebook, 2 = Google+
        switch (this.user.getRegistrationType()) {
            case 1:
                userTypeIconResId = R.drawable.facebook_round;
                break;
            case 2:
                userTypeIconResId = R.drawable.google_plus_round;
                break;
            // Any other registration type gets the app's own logo as the badge.
            default:
                userTypeIconResId = R.drawable.about_logo_contacts;
        }
        userTypeIconImageView.setImageResource(userTypeIconResId);
        ImageView userTypeIconBackgroundImageView = (ImageView) view.findViewById(R.id.user_type_logo_background);
        // SRC_IN keeps the badge backing's shape but replaces its colour with the screen
        // background colour, so it follows the current theme.
        userTypeIconBackgroundImageView.setColorFilter(getResources().getColor(ThemeUtils.getScreenBackgroundColor()), PorterDuff.Mode.SRC_IN);
    }

    @Override
    public void onClick(View view) {
        // Only the three buttons wired above register this listener, so other ids fall through and
        // do nothing.
        switch (view.getId()) {
            case R.id.change_photo:
                showPhotoOptionsDialog();
                break;

            case R.id.reset_password:
                showResetPasswordDialog();
                break;

            case R.id.sign_out:
                showSignOutDialog();
                break;
        }
    }

    @Override
    protected void setThemeValues(View view) {
        view.setBackgroundResource(ThemeUtils.getScreenBackgroundColor());
    }

    private void showResetPasswordDialog() {
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only the positive (Reset) button sends the email; Cancel does nothing.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    sendPasswordResetEmail();
                }
            }
        };
        DialogUtils.createTwoButtonsDialog(getContext(),
                getString(R.string.Reset_password_question),
                getString(R.string.Reset),
                getString(R.string.Cancel),
                listener).show();
    }

    private void sendPasswordResetEmail() {
        // No request is made when there is no email to send to, and nothing is shown to the user
        // in that case.
        if (this.user == null || this.user.getEmail() == null || this.user.getEmail().isEmpty()) {
            return;
        }

        new AsyncTask<Void, Void, SimplerError>() {
            @Override
            protected SimplerError doInBackground(Void... params) {
                // The LoginLogic call runs on a background thread; a null result means success.
                return sendResetEmail(params);
            }

            @Override
            protected void onPostExecute(SimplerError error) {
                showResetResult(error);
            }

            protected SimplerError sendResetEmail(Void... params) {
                return LoginLogic.getInstance().forgotPassword(user.getEmail());
            }

            protected void showResetResult(SimplerError error) {
                super.onPostExecute(error);
                // The user may have left the screen while the request ran: no context to show it in.
                if (!isAdded()) {
                    return;
                }

                // Success shows two localised strings joined by a newline; failure shows the
                // error's own user message for the current context.
                String message = error == null ?
                        String.format("%s\n%s", getString(R.string.Email_sent), getString(R.string.Please_check_your_email_and_follow_the_instructions)) :
                        error.getUserMessage(getContext());
                Toast toast = Toast.makeText(getContext(), message, Toast.LENGTH_LONG);
                // Text toasts have no view from Android 11 on, and the message view looked up by id
                // may be absent, so centring is skipped rather than failing.
                TextView toastTextView = toast.getView() == null ? null
                        : (TextView) toast.getView().findViewById(android.R.id.message);
                if (toastTextView != null) {
                    toastTextView.setGravity(Gravity.CENTER);
                }
                toast.show();
            }

        }.execute();
    }

    /**
     * Returns a square, circle-masked copy of the bitmap for the avatar view. The side is the
     * shorter dimension and the source rect starts at the top-left, so a 200x300 image yields a
     * 200x200 circle cut from its top 200 rows, not its centre. Null input returns null, and any
     * exception while drawing returns the original bitmap unchanged.
     */
    private Bitmap createCircularBitmap(Bitmap bitmap) {
        Bitmap circularBitmap;

        if (bitmap == null) {
            return null;
        }

        try {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            if(width != height) {
                if (width < height) {
                    height = width;
                } else {
                    width = height;
                }
            }

            //Build the circular canvas that will be used for the picture
            circularBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(circularBitmap);
            Paint paint = new Paint();
            Rect rect = new Rect(0, 0, width, height);
            RectF rectF = new RectF(rect);

            //Draw the picture on the circular canvas
            paint.setAntiAlias(true);
            // Clears to fully transparent so that pixels outside the oval stay see-through.
            canvas.drawARGB(0, 0, 0, 0);
            paint.setColor(Color.BLACK);
            canvas.drawOval(rectF, paint);
            // SRC_IN keeps the photo's pixels only where the black oval was drawn, which clips the
            // photo to a circle; the oval's colour itself never shows.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(bitmap, rect, rect, paint);

        } catch (Exception e) {
            circularBitmap = null;
        }

        return (circularBitmap == null) ? bitmap : circularBitmap;
    }

    private void showSignOutDialog() {
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    // Signs out first, then leaves the screen through the host's normal back
                    // handling.
                    LoginLogic.getInstance().signOut();
                    getActivity().onBackPressed();
                }
            }
        };
        DialogUtils.createTwoButtonsDialog(getActivity(),
                getString(R.string.Are_you_sure),
                getString(R.string.Sign_Out),
                getString(R.string.Cancel),
                listener).show();
    }

    private void showPhotoOptionsDialog() {
        String[] options;
        // With no avatar the list has two entries, so index 2, REMOVE_PHOTO_ID, can never be
        // chosen.
        if (this.user.getAvatar() == null) {
            options = new String[]{
                    getString(R.string.Choose_from_gallery),
                    getString(R.string.Use_camera),
            };
        } else {
            options = new String[]{
                    getString(R.string.Choose_from_gallery),
                    getString(R.string.Use_camera),
                    getString(R.string.Remove_photo)
            };
        }

        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        // Gallery and camera picking are left to the host activity; nothing
                        // happens if no listener was attached.
                        if (ProfileFragment.this.listener != null) {
                            ProfileFragment.this.listener.onChooseFromGallery();
                        }
                        break;
                    case 1:
                        if (ProfileFragment.this.listener != null) {
                            ProfileFragment.this.listener.onUseCamera();
                        }
                        break;
                    case REMOVE_PHOTO_ID:
                        removeProfilePhoto();
                        break;
                }
            }
        };
        DialogUtils.createTraditionalListDialog(getActivity(), null, options, listener).show();
    }

    /**
     * Clears the photo locally first so the screen changes at once: the user is saved without an
     * avatar, the lettered placeholder is restored and a LoginEvent(true) is posted for other
     * subscribers. Only then does the server update start in the background.
     */
    private void removeProfilePhoto() {
        //Remove the photo locally
        this.user.setAvatar(null);
        LoginLogic.getInstance().saveUser(this.user);
        this.avatarView.showContactAvatar(this.user.getFullName(), 0, false);
        this.avatarView.setExtremeLargeLetter();
        this.avatarView.setInitialsManually(LoginLogic.getInstance().getUserInitials());
        EventBus.getDefault().post(new LoginEvent(true));

        //Remove the photo from the server
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                return updateServerInfo(params);
            }

            protected Void updateServerInfo(Void... params) {
                // Called with 0 and null; the return value is discarded and the task has no
                // onPostExecute, so nothing from the server reaches the UI.
                LoginLogic.getInstance().updateUserInfoInServer(0, null);

                return null;
            }

        }.execute();
    }

    /**
     * Ignores null. The uncropped bitmap is stored on the user and saved, while only the circular
     * copy is displayed; if cropping fails, createCircularBitmap returns the original, which is
     * shown as it is. Uses avatarView, so it must run after onViewCreated.
     */
    public void updateProfilePhoto(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }

        //Save the photo locally
        this.user.setAvatar(bitmap);
        LoginLogic.getInstance().saveUser(this.user);
        Bitmap newAvatar = createCircularBitmap(bitmap);
        this.avatarView.showBitmapOnUI(newAvatar);
        EventBus.getDefault().post(new LoginEvent(true));
    }

    /**
     * Must be implemented by the host activity; onAttach enforces this.
     */
    public interface OnUpdateProfilePhotoListener {

        void onChooseFromGallery();

        void onUseCamera();

    }

}
