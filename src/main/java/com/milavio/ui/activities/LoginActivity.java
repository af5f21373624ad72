/*
 * Runs a full-screen sign-in with Facebook or Google, then records acceptance of the terms before
 * leaving. A button click shows the progress dialog and starts either the Facebook flow or the
 * Google sign-in intent. The Google account comes back through onActivityResult and is handed to
 * UserManager, whose observed result, like the Facebook one, goes to handleLoginResult. A zero
 * result code sends the accept-terms request, and only its successful reply reaches
 * onLoginFinished. The firstRun flag, read once in onCreate, decides whether finishing opens the
 * app's main screen in a fresh task or returns RESULT_OK to the caller and closes.
 */
package com.milavio.ui.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.facebook.CallbackManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.orhanobut.logger.Logger;
import com.milavio.R;
import com.milavio.domain.features.user.UserInteractor;
import com.milavio.interfaces.OnLoginInteractionListener;
import com.milavio.logic.FacebookLogic;
import com.milavio.logic.PackageLogic;
import com.milavio.logic.RemoteConfigLogic;
import com.milavio.logic.SettingsLogic;
import com.milavio.logic.UserManager;
import com.milavio.model.DataWrapper;
import com.milavio.model.remote.ApiController;
import com.milavio.model.remote.RemoteUserApi;
import com.milavio.model.requests.AcceptTermsRequest;
import com.milavio.model.responds.LoginResponse;
import com.milavio.utils.AnalyticsUtils;
import com.milavio.utils.FilesUtils;
import com.milavio.utils.StringsUtils;
import com.milavio.utils.ThemeUtils;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends BaseActivity implements View.OnClickListener, OnLoginInteractionListener {
    /**
     * Intent extra naming where login was opened from; it is read for analytics both when the
     * screen is revealed and when login finishes.
     */
    public static final String CAME_FROM = "came_from";

    /**
     * Optional header texts taken from the extras, applied by configureHeader only when this is
     * not the first run.
     */
    public static final String SCREEN_TITLE = "screen_title";
    public static final String SCREEN_SUBTITLE = "screen_subtitle";
    /**
     * Request code: a result with this code and non-null data is treated in onActivityResult as a
     * back press.
     */
    public static final int ACTIVITY_REQ_CODE = 606;
    /**
     * Request code for the Google sign-in intent started in loginWithGoogle and matched in
     * onActivityResult.
     */
    public static final int RC_SIGN_IN = 414;
    private RelativeLayout rootLayout;
    /**
     * Snapshot of PackageLogic's first-run flag taken in onCreate; startScreen clears the stored
     * flag, but this field keeps its value for the life of the activity.
     */
    private boolean firstRun;
    /**
     * Built once in setupViews and reused for every attempt, so showProgressDialog and
     * dismissProgressDialog must not run before onCreate has reached setupViews.
     */
    protected ProgressDialog _progressDialog;
    /**
     * Created in initSignIn and given every activity result that carries data, so the Facebook
     * flow can deliver its outcome.
     */
    private CallbackManager callbackManager;
    private GoogleSignInClient googleSignInClient;
    private Lazy<UserInteractor> userInteractor = KoinJavaComponent.inject(UserInteractor.class);

    /**
     * Posts terms version 1 with the current token as a bearer header, so it must run only after
     * login has stored that token. A successful reply finishes login, while an HTTP error or a
     * network failure only hides the dialog, leaving the user on this screen to try again.
     */
    private void acceptTermsAndFinish(String loginMethod) {
        RemoteUserApi remoteUserApi = ApiController.createService(RemoteUserApi.class);
        final String authorization = "bearer " + UserManager.Companion.getInstance().getToken();

        remoteUserApi.acceptTerms(authorization, new AcceptTermsRequest(1))
                .enqueue(new Callback() {
                    @Override
                    public void onResponse(Call call, Response response) {
                        // Retrofit calls onResponse for any HTTP reply, so the status is checked
                        // before terms_version 1 is stored and login finishes.
                        if (!response.isSuccessful()) {
                            // The reply can arrive after the activity is gone, so the dialog is
                            // touched only while the activity is alive.
                            if (!isDestroyed())
                                dismissProgressDialog();
                            return;
                        }
                        FilesUtils.saveToPreferences("terms_version", 1);
                        LoginActivity.this.onLoginFinished(loginMethod);

                    }

                    @Override
                    public void onFailure(Call call, Throwable t) {
                    // onFailure covers the case of no HTTP reply at all, such as a network error,
                    // and shows the throwable's message.
                    Toast.makeText(LoginActivity.this, "Api error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
                    if (!isDestroyed())
                        dismissProgressDialog();

                    }
                });
    }


    /**
     * Does nothing when either the input service or rootLayout is null; it is called from onPause.
     */
    private void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null && rootLayout != null) {

            inputMethodManager.hideSoftInputFromWindow(rootLayout.getWindowToken(), 0);
        }
    }

    /**
     * Sorts the observed result into four cases. A non-zero result code is a refusal from the
     * server and shows its error message. Zero means login succeeded, and terms acceptance follows
     * with the dialog still showing. No data with a throwable shows the throwable's message, or a
     * generic string when that message is null or empty. Anything else shows a fixed message.
     * Every failure path hides the dialog.
     */
    private void handleLoginResult(DataWrapper<LoginResponse> response, String loginMethod) {
        if (response.getData() != null && response.getData().getResultCode() != 0) {
            // When the activity is already destroyed this returns with no toast and no dialog
            // change.
            if (isDestroyed()) return;
            Toast.makeText(this, response.getData().getErrorMessage(), Toast.LENGTH_SHORT).show();
            dismissProgressDialog();
        } else if (response.getData() != null && response.getData().getResultCode() == 0) {
            acceptTermsAndFinish(loginMethod);
        } else if (response.getThrowable() != null) {
            String message = response.getThrowable().getMessage();
            Toast.makeText(this, message == null || message.isEmpty() ? getString(R.string.Something_went_wrong) : message, Toast.LENGTH_SHORT).show();
            dismissProgressDialog();
        } else {
            Toast.makeText(this, "Unknown error occurs", Toast.LENGTH_SHORT).show();
            dismissProgressDialog();
        }
    }

    private void setupViews() {
        // With Facebook disabled, both its button and the separator text are hidden, so only the
        // Google button remains.
        if (FacebookLogic.INSTANCE.isFacebookEnable()) {
            findViewById(R.id.facebook_button_layout).setOnClickListener(this);
        } else {
            findViewById(R.id.facebook_button_layout).setVisibility(View.GONE);
            findViewById(R.id.text_or).setVisibility(View.GONE);
        }
        findViewById(R.id.google_login_button).setOnClickListener(this);

        ImageView appIconImageView = findViewById(R.id.app_icon_imageView);
        appIconImageView.setImageResource(PackageLogic.getInstance().getAppAboutIconResId());

        TextView privacyPolicyTextView = findViewById(R.id.activity_terms_textView);
        StringsUtils.setPrivacyPolicySpan(this, privacyPolicyTextView, getString(R.string.terms_of_use_and_privacy_policy), false);

        _progressDialog = new ProgressDialog(this);
        // Not cancelable, so neither back nor an outside touch can close the dialog while a
        // request is in flight; only dismissProgressDialog does.
        _progressDialog.setCancelable(false);
        _progressDialog.setCanceledOnTouchOutside(false);
        // The tint is applied each time the dialog shows, because the dialog's inner ProgressBar
        // is looked up only once it is on screen.
        _progressDialog.setOnShowListener(dialogInterface -> tintProgressIndicator(dialogInterface));
    }

    /**
     * Must run before any click or activity result, since onActivityResult calls callbackManager
     * and loginWithGoogle uses googleSignInClient.
     */
    private void initSignIn() {
        callbackManager = CallbackManager.Factory.create();
        googleSignInClient = UserManager.Companion.getInstance().getGoogleSignInClient(this);
    }

    /**
     * The parameter is the extras bundle. When this is not the first run, it shows a tinted cancel
     * button and any title or subtitle from the extras, and returns early when there are no
     * extras. On the first run it instead shows a lowercased skip link, but only when remote
     * config allows it.
     */
    private void configureHeader(@Nullable Bundle intent) {
        if (!firstRun) {
            ImageView cancelImageView = findViewById(R.id.cancel_imageView);
            cancelImageView.setVisibility(View.VISIBLE);
            cancelImageView.setOnClickListener(this);
            cancelImageView.setBackgroundResource(ThemeUtils.getClickableBackgroundTransparentSelector());
            cancelImageView.setColorFilter(ContextCompat.getColor(this, R.color.welcome_skip_text_color), android.graphics.PorterDuff.Mode.SRC_IN);

            if (intent == null) {
                return;
            }

            String title = intent.getString(SCREEN_TITLE, null);
            if (title != null) {
                TextView titleTextView = findViewById(R.id.title);
                titleTextView.setText(title);
            }

            String subtitle = intent.getString(SCREEN_SUBTITLE, null);
            if (subtitle != null) {
                TextView subtitleTextView = findViewById(R.id.subtitle);
                subtitleTextView.setText(subtitle);
                subtitleTextView.setVisibility(View.VISIBLE);
            }
        } else {
            if (RemoteConfigLogic.getInstance().showSkipLoginButton()) {
                TextView skipTextView = findViewById(R.id.skip_textView);
                skipTextView.setOnClickListener(this);
                skipTextView.setVisibility(View.VISIBLE);
                skipTextView.setText(skipTextView.getText().toString().toLowerCase());
            }
        }
    }

    private void tintProgressIndicator(DialogInterface dialogInterface) {
        // android.R.id.progress is the ProgressDialog's built-in bar; it is tinted with the app's
        // primary color.
        ProgressBar progressBar = (ProgressBar) _progressDialog.findViewById(android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(SettingsLogic.getPrimaryColor(), android.graphics.PorterDuff.Mode.SRC_IN);
    }

    /**
     * Shows the dialog first, then observes UserManager's LiveData with this activity as lifecycle
     * owner, so results are dropped once the activity is destroyed.
     */
    private void observeFacebookLogin() {
        showProgressDialog();

        UserManager.Companion.getInstance().loginWithFacebook(this, this, callbackManager).observe(
                this, response -> handleLoginResult(response, "facebook"));

    }

    private void startFacebookLogin() {
        observeFacebookLogin();
    }

    private void onGoogleButtonClick() {
        loginWithGoogle();
    }

    /**
     * No dialog is shown here because loginWithGoogle already showed it before launching the
     * picker.
     */
    private void observeGoogleLogin(GoogleSignInAccount account) {
        UserManager.Companion.getInstance().loginWithGoogle(this, account).observe(this,
                response -> handleLoginResult(response, "google"));

    }

    /**
     * Chooses the main screen by app flags, in this order. The dialer and contacts flags both lead
     * to ContactsAppActivity. When no flag matches, nothing is started.
     */
    private void openAppropriateScreen() {
        PackageLogic packageLogic = PackageLogic.getInstance();

        if (packageLogic.isDialerApp()) {
            startScreen(ContactsAppActivity.class);

        } else if (packageLogic.isContactsApp()) {
            startScreen(ContactsAppActivity.class);

        } else if (packageLogic.isBackupApp()) {
            startScreen(BackupAppActivity.class);

        } else if (packageLogic.isMergeApp()) {
            startScreen(MergeAppActivity.class);
        }
    }

    private void startScreen(Class clazz) {
        // Clears the persistent first-run flag only when this screen was reached during the first
        // run, so later launches read false.
        if (firstRun)
            PackageLogic.getInstance().setFirstRun(false);
             /*
            this activity (LoginActivity) should not be visible after finishing the log in flow.
            To clear the history of previous activities we use the intent flag:
            Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK.
            */

        Intent intent = new Intent(this, clazz);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        overridePendingTransition(R.anim.activity_slide_from_right, R.anim.activity_slide_to_left);

    }

    /**
     * Checks isShowing first, so it is harmless on the many error paths that may call it when the
     * dialog is already hidden.
     */
    protected void dismissProgressDialog() {
        if (_progressDialog.isShowing())
            _progressDialog.dismiss();
    }

    /**
     * Shows the dialog and then launches Google's account picker; its result returns to
     * onActivityResult under RC_SIGN_IN.
     */
    public void loginWithGoogle() {
        showProgressDialog();
        startActivityForResult(googleSignInClient.getSignInIntent(), RC_SIGN_IN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without a data intent are ignored entirely, so neither the Facebook nor the
        // Google handling runs for them.
        if (data != null) {
            if (requestCode == ACTIVITY_REQ_CODE) {
                onBackPressed();
            }
            callbackManager.onActivityResult(requestCode, resultCode, data);
            if (requestCode == RC_SIGN_IN) {
                Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
                try {
                    // getResult throws ApiException when sign-in fails; both that case and a null
                    // account only hide the dialog, with the status code logged for the first.
                    GoogleSignInAccount account = task.getResult(ApiException.class);
                    if (account != null) {
                        observeGoogleLogin(account);
                    } else {
                        if (!isDestroyed())
                            dismissProgressDialog();
                    }
                } catch (ApiException e) {
                    Logger.e("failed code = " + e.getStatusCode());
                    if (!isDestroyed())
                        dismissProgressDialog();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // On the first run, back closes this screen but also logs the onboarding action and opens
        // the main screen, so leaving login still lands the user in the app. Otherwise it is a
        // plain back with a slide-down transition.
        if (firstRun) {
            super.onBackPressed();
            AnalyticsUtils.onboardingUserAction(this ,"login_screen_back_click");
            openAppropriateScreen();
        } else {
            super.onBackPressed();
            if (!firstRun) {
                overridePendingTransition(R.anim.no_animation, R.anim.activity_slide_down_animation);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; the skip link takes the same path as onGetStartedClick.
        int id = v.getId();
        if (id == R.id.facebook_button_layout) {
            startFacebookLogin();
        } else if (id == R.id.google_login_button) {
            onGoogleButtonClick();
        } else if (id == R.id.cancel_imageView) {
            onBackPressed();
        } else if (id == R.id.skip_textView) {
            onGetStartedClick();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_socieal_only);
        getWindow().setBackgroundDrawableResource(ThemeUtils.getScreenBackgroundColor());
        setActivityColors();

        // Read before configureHeader and every finishing path, all of which branch on it.
        firstRun = PackageLogic.getInstance().isFirstRun();

        Bundle intent = getIntent().getExtras();

        if (intent != null) {
            String cameFrom = intent.getString(CAME_FROM, null);
            if (cameFrom != null && !cameFrom.isEmpty()) {
                AnalyticsUtils.loginRevealed(this, cameFrom, "full_screen");
            }
        }

        // The order matters: setupViews creates the dialog, initSignIn creates the Facebook and
        // Google clients, and configureHeader needs firstRun already set.
        setupViews();
        initSignIn();
        configureHeader(intent);
    }

    /**
     * Opens the main screen. On the first run it also logs completed_login when UserManager
     * reports a social user, or skip_click otherwise, because both a finished login and a skip end
     * here.
     */
    @Override
    public void onGetStartedClick() {
        openAppropriateScreen();

        if (firstRun) AnalyticsUtils.onboardingUserAction(this ,UserManager.Companion.getInstance().isSocialUser() ? "completed_login": "skip_click");
    }

    /**
     * Reached only after terms acceptance succeeds. The came_from extra may be null here. On the
     * first run it continues into the app; otherwise it returns RESULT_OK to the caller and slides
     * down.
     */
    @Override
    public void onLoginFinished(String loginMethod) {
        Logger.e( "LoginActivity onLoginFinished");
        AnalyticsUtils.login(this, getIntent().getStringExtra(CAME_FROM), loginMethod, "full_screen");

        if (firstRun) {
            onGetStartedClick();
        } else {
            setResult(RESULT_OK);
            finish();
            overridePendingTransition(R.anim.no_animation, R.anim.activity_slide_down_animation);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        hideKeyboard();
    }

    protected void showProgressDialog() {
        showProgressDialog(getString(R.string.Please_wait));
    }

    protected void showProgressDialog(String text) {
        // A second call while the dialog is already showing keeps the first message.
        if (!_progressDialog.isShowing()) {
            _progressDialog.setMessage(text);
            _progressDialog.show();
        }
    }
}
