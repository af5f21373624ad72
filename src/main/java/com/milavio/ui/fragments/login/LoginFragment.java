/*
 * Shows the login screen and sends each tap either to the host activity's listener or to a Google
 * or Facebook sign-in flow. For Google, a tap shows the progress dialog and starts the sign-in
 * intent. The result comes back through onActivityResult to GoogleSignInTask, which builds a
 * SimplerUser off the main thread. SignUpTask then registers that user through LoginLogic and, on
 * success, uploads the avatar and reports "google". Facebook login is handed to LoginLogic with
 * the shared callbackManager. The progress dialog opened when a flow starts is dismissed on each
 * success, cancel or failure path, and firstRun, read once in onCreate, picks the cancel or skip
 * control and tags every analytics event.
 */
package com.milavio.ui.fragments.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.CallbackManager;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.milavio.R;
import com.milavio.application.SimplerApplication;
import com.milavio.data.SimplerError;
import com.milavio.data.SimplerUser;
import com.milavio.interfaces.OnLoginInteractionListener;
import com.milavio.logic.ConfigurationLogic;
import com.milavio.logic.LoginLogic;
import com.milavio.logic.PackageLogic;
import com.milavio.ui.activities.WebActivity;
import com.milavio.ui.fragments.BaseFragment;
import com.milavio.utils.AnalyticsUtils;
import com.milavio.utils.ThemeUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.TimeUnit;

public class LoginFragment extends BaseFragment implements View.OnClickListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Request code passed to startActivityForResult in onGoogleLoginClick and matched in
     * onActivityResult to pick out the Google result.
     */
    public static final int RC_SIGN_IN = 414;

    /**
     * Host activity, set in onAttach only when the context is an Activity, so it may stay null;
     * every use checks for null first.
     */
    private OnLoginInteractionListener  listener;
    /**
     * Created in onCreate, passed to startFacebookLogin and fed every activity result, so the
     * Facebook flow can complete.
     */
    private CallbackManager             callbackManager;
    /**
     * Auto-managed by the host activity; onStop disconnects it only if it is connected.
     */
    private GoogleApiClient             googleApiClient;
    /**
     * Read once in onCreate, before onViewCreated needs it to choose between the cancel and skip
     * controls.
     */
    private boolean                     firstRun;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // A host that does not implement the interface fails here with a message naming the
            // activity, rather than later at a click.
            try {
                listener = (OnLoginInteractionListener) activity;
            } catch (ClassCastException e) {
                throw new ClassCastException(activity.toString() + " must implement OnLoginInteractionListener");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        callbackManager = CallbackManager.Factory.create();

        // The client id lets the sign-in request an ID token, which buildUserFromAccount returns
        // and SignUpTask sends on to registerUser.
        String googleClientId = PackageLogic.getInstance().getGoogleClientId(getContext());

        // Email and the profile scope are requested because buildUserFromAccount reads the name,
        // email and photo fields.
        GoogleSignInOptions gso = new GoogleSignInOptions
                .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(googleClientId)
                .requestScopes(new Scope("profile"))
                .requestEmail()
                .build();

        // enableAutoManage ties connect and disconnect to the activity lifecycle, and connection
        // failures reach onConnectionFailed.
        googleApiClient = new GoogleApiClient.Builder(getContext())
                .enableAutoManage(getActivity(), this)
                .addOnConnectionFailedListener(this)
                .addConnectionCallbacks(this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso).build();

        firstRun = PackageLogic.getInstance().isFirstRun();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_login, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        FrameLayout layout = (FrameLayout) view.findViewById(R.id.google_login_button);
        styleLoginButton(layout, R.drawable.login_google_logo, R.color.google_color);

        layout = (FrameLayout) view.findViewById(R.id.facebook_login_button);
        styleLoginButton(layout, R.drawable.login_facebook_logo, R.color.facebook_color);

        layout = (FrameLayout) view.findViewById(R.id.sign_up);
        styleLoginButton(layout, R.drawable.login_email_log, R.color.color_primary);
        // Click ids must match the cases in onClick: Google listens on its styled container, while
        // Facebook and email listen on inner layouts with their own ids.
        view.findViewById(R.id.google_login_button).setOnClickListener(this);
        view.findViewById(R.id.facebook_button_layout).setOnClickListener(this);
        view.findViewById(R.id.email_button_layout).setOnClickListener(this);
        ((LinearLayout)view.findViewById(R.id.sign_in_layout)).setOnClickListener(this);
        ((TextView)view.findViewById(R.id.terms_textView)).setOnClickListener(this);

        // Outside the first run a cancel icon is shown, and the title and subtitle can be replaced
        // through the activity's extras.
        if (!firstRun) {
            ImageView ivCancel = ((ImageView) view.findViewById(R.id.cancel_imageView));
            ivCancel.setVisibility(View.VISIBLE);
            ivCancel.setOnClickListener(this);
            ivCancel.setBackgroundResource(ThemeUtils.getClickableBackgroundTransparentSelector());
            ivCancel.setColorFilter(ContextCompat.getColor(getContext(), R.color.welcome_skip_text_color), PorterDuff.Mode.SRC_IN);

            Bundle bundle = getActivity().getIntent().getExtras();
            // Bundle.EMPTY lets the getString calls below run without null checks when the
            // activity was started without extras.
            if (bundle == null) bundle = Bundle.EMPTY;

            String title = bundle.getString("screen_title", null);
            if (title != null) {
                ((TextView)view.findViewById(R.id.title)).setText(title);
            }

            String subtitle = bundle.getString("screen_subtitle", null);
            // The subtitle view is made visible only when an extra supplies its text.
            if (subtitle != null) {
                TextView tvSubtitle = (TextView)view.findViewById(R.id.subtitle);
                tvSubtitle.setText(subtitle);
                tvSubtitle.setVisibility(View.VISIBLE);
            }
        } else {
            ConfigurationLogic configurationLogic = ConfigurationLogic.getInstance();
            // On first run the skip link appears only when the configuration enables it, with its
            // text lowercased.
            if (configurationLogic.showSkipInWelcome()) {
                TextView tvSkip = ((TextView) view.findViewById(R.id.skip_textView));
                tvSkip.setOnClickListener(this);
                tvSkip.setVisibility(View.VISIBLE);
                tvSkip.setText(tvSkip.getText().toString().toLowerCase());
            }
        }
    }

    /**
     * SRC_IN tints the background image with the given color while keeping its shape; the
     * viewGroup must contain both the background and logo ids.
     */
    private void styleLoginButton(ViewGroup viewGroup, int logoResource, int backgroundColorResource) {
        ((ImageView) viewGroup.findViewById(R.id.background)).setColorFilter(ContextCompat.getColor(getContext(), backgroundColorResource), PorterDuff.Mode.SRC_IN);
        ((ImageView)viewGroup.findViewById(R.id.logo)).setImageResource(logoResource);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result goes to callbackManager first, whatever the request code, so a Facebook
        // login started in loginWithFacebook receives its result.
        callbackManager.onActivityResult(requestCode, resultCode, data);

        if (requestCode == RC_SIGN_IN) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            // A null or unsuccessful result only closes the progress dialog opened in
            // onGoogleLoginClick, without any message.
            if (result != null && result.isSuccess()) {
                new GoogleSignInTask(result).execute();
            } else {
                dismissProgressDialog();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        if (googleApiClient.isConnected()) {
            googleApiClient.disconnect();
        }
    }

    @Override
    public void onClick(View v) {

        // Each branch logs the tap with firstRun and a label before acting; clicks from ids
        // without a case do nothing.
        switch (v.getId()) {
            case R.id.google_login_button:
                AnalyticsUtils.loginScreenUserAction(firstRun, "Google");
                onGoogleLoginClick();
                break;
            case R.id.facebook_button_layout:
                AnalyticsUtils.loginScreenUserAction(firstRun, "Facebook");
                loginWithFacebook();
                break;
            case R.id.email_button_layout:
                AnalyticsUtils.loginScreenUserAction(firstRun, "Sign up");
                showSignUpDialog();
                break;
            case R.id.skip_textView:
                AnalyticsUtils.loginScreenUserAction(firstRun, "Skip");
                notifyGetStarted();
                break;
            case R.id.cancel_imageView:
                AnalyticsUtils.loginScreenUserAction(firstRun, "Cancel");
                getActivity().onBackPressed();
                break;
            case R.id.sign_in_layout:
                AnalyticsUtils.loginScreenUserAction(firstRun, "Sign in");
                showSignInDialog();
                break;
            case R.id.terms_textView:
                AnalyticsUtils.loginScreenUserAction(firstRun, "Terms of service");
                openTermsOfService();
                break;
        }
    }

    private void openTermsOfService() {
        // The slide-up transition is applied only after the web activity has been started.
        Intent intent = new Intent(SimplerApplication.getContext(), WebActivity.class);
        intent.putExtra(WebActivity.URL_KEY, "http://www.app-vendor.example/#!privacy-policy/c1m9j");
        intent.putExtra(WebActivity.TITLE_KEY, getString(R.string.Terms_of_service));
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.activity_slide_up, R.anim.no_animation);
    }

    private void showSignInDialog() {
        if (listener != null) listener.onShowSignInDialog();
    }

    private void showSignUpDialog() {
        if (listener != null) listener.onShowSignUpDialog();
    }

    /**
     * The progress dialog stays up until onActivityResult or a connection callback dismisses it.
     */
    public void onGoogleLoginClick() {
        showProgressDialog();
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(googleApiClient);
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    @Override
    public void onConnected(Bundle bundle) {
    }

    /**
     * A suspended connection closes any progress dialog that is open.
     */
    @Override
    public void onConnectionSuspended(int i) {
        dismissProgressDialog();
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // Failures of the auto-managed client show a toast and close the progress dialog.
        showConnectionError();
    }

    private void showConnectionError() {
        Toast.makeText(getActivity(), R.string.Failed_to_connect_to_server, Toast.LENGTH_SHORT).show();
        dismissProgressDialog();
    }

    private void notifyGetStarted() {
        if (listener != null) {
            listener.onGetStartedClick();
        }
    }

    private void loginWithFacebook() {
        // The dialog stays up until one of the three callbacks below runs.
        showProgressDialog();

        // This local named listener shadows the field, so the callbacks reach the host through
        // LoginFragment.this.listener.
        LoginLogic.FacebookLoginListener listener = new LoginLogic.FacebookLoginListener() {
            @Override
            public void onSuccess() {
                dismissProgressDialog();
                if (LoginFragment.this.listener != null) {
                    LoginFragment.this.listener.onLoginFinished("facebook");
                }
            }

            @Override
            public void onCancel() {
                dismissProgressDialog();
            }

            @Override
            public void onError(String error) {
                dismissProgressDialog();
                Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
            }
        };

        // The fragment and callbackManager are passed so that the login result comes back through
        // onActivityResult.
        LoginLogic.getInstance().startFacebookLogin(getContext(), this, callbackManager, listener);
    }

    @Override
    protected void setThemeValues(View view) {
        view.setBackgroundResource(ThemeUtils.getScreenBackgroundColor());
    }

    /**
     * Public entry to registration; GoogleSignInTask calls it once it has a user, and the progress
     * dialog stays open meanwhile.
     */
    public void runSignUpPostSocialLoginTask(SimplerUser user, String accountIdToken) {
        new SignUpTask(user, accountIdToken).execute();
    }

    /**
     * The user field is written in doInBackground and read in onPostExecute, so the two steps
     * share it through this task instance.
     */
    private class GoogleSignInTask extends AsyncTask<Void, Void, String> {

        private SimplerUser                 user;
        private GoogleSignInResult          signInResult;

        public GoogleSignInTask(GoogleSignInResult result) {
            signInResult = result;
        }

        //build user
        @Override
        protected String doInBackground(Void... params) {
            return buildUserFromAccount();
        }

        @Override
        protected void onPostExecute(String accountToken) {
            finishSocialLogin(accountToken);
        }


        /**
         * With no account, user stays null and null is returned, which finishSocialLogin treats as
         * a failure.
         */
        protected String buildUserFromAccount() {
            GoogleSignInAccount acct = signInResult.getSignInAccount();
            if (acct != null) {
                String firstName = acct.getGivenName();
                String lastName = acct.getFamilyName();
                String displayName = acct.getDisplayName();
                String email = acct.getEmail();
                Uri avatarUrl = acct.getPhotoUrl();
                String accountToken = acct.getIdToken();

                // login type 2 marks a Google account
                user = new SimplerUser(getContext(), displayName, email, 2, email);
                user.setFirstName(firstName);
                user.setLastName(lastName);

                // The photo is downloaded with a blocking read on the background thread; on
                // IOException the trace is printed and the user goes on without an avatar.
                if (avatarUrl != null) {
                    try (InputStream in = new URL(avatarUrl.toString()).openStream()) {
                        Bitmap bm = BitmapFactory.decodeStream(in);
                        user.setAvatar(bm);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                // The ID token is returned as is, even if it is null, and later passed to
                // registerUser.
                return accountToken;
            } else return null;
        }


        protected void finishSocialLogin(String accountToken) {
            // If the fragment is no longer visible, the result is dropped and the progress dialog
            // is left as it is.
            if (!isVisible()) return;

            if (user != null) {
                runSignUpPostSocialLoginTask(user, accountToken);
            } else {
                dismissProgressDialog();
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), R.string.Failed_to_connect_to_server, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }


    /**
     * Registers the social-login user with LoginLogic; a null SimplerError means success.
     */
    private class SignUpTask extends AsyncTask<Void, Void, SimplerError> {

        private SimplerUser user;
        private String      idToken;

        public SignUpTask(SimplerUser user, String idToken) {
            this.user = user;
            this.idToken = idToken;
        }

        @Override
        protected SimplerError doInBackground(Void... params) {
            return registerUser();
        }

        @Override
        protected void onPostExecute(SimplerError simplerError) {
            handleRegisterResult(simplerError);
        }

        protected SimplerError registerUser() {
            return LoginLogic.getInstance().registerUser(getActivity(), user, idToken);
        }

        protected void handleRegisterResult(SimplerError simplerError) {
            super.onPostExecute(simplerError);

            // If the fragment is detached, the result is dropped so that no UI of a missing
            // activity is touched.
            if(!isAdded() || getActivity() == null) {
                return;
            }

            boolean success = simplerError == null;

            if (success) {
                dismissProgressDialog();
                // uploadAvatar reads the user from LoginLogic.getInstance().getUser(), not the
                // user held by this task.
                uploadAvatar();

                if (listener != null) listener.onLoginFinished("google");
            } else {
                // On failure the error message replaces the progress text and stays for two
                // seconds (2000 ms) before the dialog closes.
                String errorMessage = simplerError.getUserMessage(getActivity());

                _progressDialog.setMessage(errorMessage);

                View view = getView();
                if (view != null) {
                    view.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dismissProgressDialog();
                        }
                    }, TimeUnit.SECONDS.toMillis(2));
                } else {
                    // Without a view there is nothing to post the delay to, so the dialog closes
                    // at once.
                    dismissProgressDialog();
                }
            }
        }
    }

    /**
     * Runs in the background without waiting for a reply, and its Boolean result is ignored; it is
     * skipped when there is no stored user or avatar.
     */
    private void uploadAvatar() {
        final SimplerUser user = LoginLogic.getInstance().getUser();
        if (user != null && user.getAvatar() != null) {
            new AsyncTask<Void, Void, Boolean>() {
                @Override
                protected Boolean doInBackground(Void... voids) {
                    // field 1 is the avatar
                    return LoginLogic.getInstance().updateUserInfoInServer(1, user.getAvatar());
                }
            }.execute();
        }
    }
}
