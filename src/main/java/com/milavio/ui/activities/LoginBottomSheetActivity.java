/*
 * Shows login as a bottom sheet over the calling screen and returns RESULT_OK once both login and
 * terms acceptance succeed. Google login goes through the Credential Manager with a Sign in with
 * Google option, first opening the system add-account flow when the device has no Google account.
 * Facebook login goes through UserManager, with a CallbackManager fed by onActivityResult. Both
 * results reach handleLoginResult, which either posts terms acceptance or restores the sheet's
 * content and lets it be dismissed again. Any dismissal of the sheet, by the user or after
 * success, calls onBackPressed, which then closes the activity.
 */
package com.milavio.ui.activities;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.credentials.CredentialManager;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.GetCredentialRequest;
import androidx.credentials.GetCredentialResponse;
import androidx.credentials.GetCustomCredentialOption;
import androidx.credentials.exceptions.GetCredentialException;
import androidx.credentials.exceptions.NoCredentialException;

import com.facebook.CallbackManager;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.flipboard.bottomsheet.OnSheetDismissedListener;
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption;
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;
import com.orhanobut.logger.Logger;
import com.milavio.R;
import com.milavio.interfaces.OnLoginInteractionListener;
import com.milavio.logic.PackageLogic;
import com.milavio.logic.UserManager;
import com.milavio.model.DataWrapper;
import com.milavio.model.remote.ApiController;
import com.milavio.model.remote.RemoteUserApi;
import com.milavio.model.requests.AcceptTermsRequest;
import com.milavio.model.responds.LoginResponse;
import com.milavio.ui.views.LoginBottomSheetView;
import com.milavio.ui.views.SimplerBottomSheet;
import com.milavio.utils.AnalyticsUtils;
import com.milavio.utils.FilesUtils;
import com.milavio.utils.StringsUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginBottomSheetActivity extends BaseActivity
        implements LoginBottomSheetView.LoginBottomSheetViewClickListener, OnLoginInteractionListener {
    /**
     * Made non-cancelable when a login starts and cancelable again by restoreContentLayout on
     * every failure path.
     */
    private SimplerBottomSheet bottomSheet;
    private LoginBottomSheetView bottomSheetView;
    private CredentialManager credentialManager;
    private CallbackManager callbackManager;

    /**
     * Extra holding a string resource id, used for the subtitle only when no screen_subtitle text
     * extra is present.
     */
    public static final String EXTRA_SUBTITLE_TEXT_RES_ID = "extra_subtitle_text_res_id";
    public static final String EXTRA_CAME_FROM = "extra_came_from";
    public static final int RESULT_REQUEST_CODE = 100;
    public static final int LOGIN_TO_REVEAL_ID_REF_CODE = 607;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_bottom_sheet);
        setActivityColors();
        callbackManager = CallbackManager.Factory.create();
        bottomSheet = findViewById(R.id.bottomsheet);
        credentialManager = CredentialManager.create(this);
        String subtitle = null;
        // Any error while reading the text extra is treated the same as having no subtitle.
        try {
            subtitle = getIntent().getStringExtra("screen_subtitle");
        } catch (Throwable t) {
            // do nothing
        }
        // Fallback subtitle: the resource id from the extras, or the default string, formatted
        // with the app name as its argument.
        if (StringsUtils.isNullOrEmpty(subtitle)) {
            int subtitleTxtResId = getIntent().
                    getIntExtra(EXTRA_SUBTITLE_TEXT_RES_ID,
                            R.string.Your_phone_just_got_Simpler);

            subtitle = getResources().getString(
                    subtitleTxtResId,
                    PackageLogic.getInstance().getAppName(LoginBottomSheetActivity.this));
        }
        bottomSheetView = new LoginBottomSheetView(
                this,
                subtitle,
                bottomSheet,
                this);
        // The sheet is shown before the reveal is logged; the log is written only for a non-empty
        // came-from extra.
        showBottomSheet();

        Bundle intent = getIntent().getExtras();

        if (intent != null) {
            String cameFrom = intent.getString(EXTRA_CAME_FROM, null);
            if (cameFrom != null && !cameFrom.isEmpty()) {
                AnalyticsUtils.loginRevealed(this, cameFrom, "bottom_panel");
            }
        }
    }

    /**
     * Completion in this activity goes through finishWithLogin, so this listener callback and the
     * two below do nothing.
     */
    @Override
    public void onEmailLoginFinished(String loginMethod) {

    }

    @Override
    public void onFacebookLoginClick() {
        // Locks the sheet so it cannot be dismissed while the Facebook request runs; the result is
        // observed with this activity's lifecycle.
        bottomSheet.setCancelable(false);
        UserManager.Companion.getInstance().loginWithFacebook(this, this, callbackManager).observe(
                this, response -> onFacebookResult(response));
    }

    @Override
    public void onGetStartedClick() {

    }

    @Override
    public void onGoogleLoginClick() {
        // Locks the sheet before asking for a credential, so the user cannot dismiss it halfway
        // through.
        bottomSheet.setCancelable(false);
        requestGoogleCredential();
    }

    @Override
    public void onLoginFinished(String loginMethod) {

    }

    /**
     * Opens the system add-account flow for Google accounts. The activity is passed so
     * AccountManager can launch its own screen, and the callback runs on the main looper, so
     * handleAccountResult can show toasts and change views.
     */
    private void addGoogleAccount() {
        AccountManagerCallback<Bundle> callback = future -> {
            handleAccountResult(future);
        };

        AccountManager.get(this)
                .addAccount(
                        "com.google",
                        null,   // authTokenType
                        null,   // requiredFeatures
                        null,   // options
                        this,    // Activity context (needed to show system UI)
                        callback,       // callback future
                        new Handler(Looper.getMainLooper())  // handler
                );
    }

    /**
     * Sets RESULT_OK before dismissing, so the caller sees success. It logs the login only when
     * the came-from extra is non-empty, then posts the dismissal to a later turn of the current
     * looper. The dismissal listener then calls onBackPressed, which closes the activity.
     */
    private void finishWithLogin(String loginMethod) {
        setResult(RESULT_OK);
        Logger.e( "LoginBottomSheetActivity onLoginFinished");
        Bundle intent = getIntent().getExtras();

        if (intent != null) {
            String cameFrom = intent.getString(EXTRA_CAME_FROM, null);
            if (cameFrom != null && !cameFrom.isEmpty()) {
                AnalyticsUtils.login(this, cameFrom, loginMethod, "bottom_panel");
            }
        }

        new Handler().post(
                new Runnable() {
                    @Override
                    public void run() {
                        bottomSheet.dismissSheet();
                    }
                });
    }

    /**
     * The web client id names the server client the Google ID token is issued for.
     */
    private GetCustomCredentialOption buildGoogleOption(String webClientId) {
        return new GetSignInWithGoogleOption.Builder(webClientId).build();
    }

    /**
     * Every credential error restores the sheet, but only NoCredentialException also shows a
     * toast; other errors, such as a user cancel, are only logged.
     */
    private void onCredentialError(GetCredentialException e) {
        // Handle sign-in error
        Logger.e("Credential Manager Sign-In failed: " + e.getMessage());
        // Handle different types of errors (e.g., user cancellation, no credentials available)
        restoreContentLayout();
        if (e instanceof NoCredentialException) {
            // No credentials available
            Toast.makeText(this, "No credentials available", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Only data with result code 0 leads on to terms acceptance. A server refusal, a throwable, or
     * an empty wrapper all just restore the sheet, with no message shown.
     */
    private void handleLoginResult(DataWrapper<LoginResponse> response, String loginMethod) {
        if (response.getData() != null && response.getData().getResultCode() != 0) {
            // Once the activity is destroyed, the views are left untouched.
            if (isDestroyed()) return;
            restoreContentLayout();
        } else if (response.getData() != null && response.getData().getResultCode() == 0) {
            acceptTermsAndFinish(loginMethod);
        } else if (response.getThrowable() != null) {
            restoreContentLayout();
        } else {
            // Unknown error occurs
            restoreContentLayout();
        }
    }

    private void loginWithCredential(GetCredentialResponse response) {
        // The request held only the Sign in with Google option, so the returned data is parsed as
        // a Google ID token credential, and only its ID token string is sent to UserManager.
        GoogleIdTokenCredential googleCredential = GoogleIdTokenCredential.createFrom(response.getCredential().getData());
        UserManager.Companion.getInstance().loginWithGoogle(this, googleCredential.getIdToken())
                .observe(this, dataWrapper -> onGoogleResult(dataWrapper));
    }

    private void requestGoogleCredential() {
        AccountManager accountManager = AccountManager.get(this);
        Account[] accounts = accountManager.getAccountsByType("com.google");
        // With no Google account, the request is not made here; handleAccountResult re-enters this
        // method after an account is added.
        if (accounts.length == 0) {
            addGoogleAccount();
            return;
        }

        String webClientId = PackageLogic.getInstance().getGoogleClientId(this);

        GetCustomCredentialOption googleOption = buildGoogleOption(webClientId);

        GetCredentialRequest request = new GetCredentialRequest.Builder()
                .addCredentialOption(googleOption)
                .build();

        CredentialManagerCallback<GetCredentialResponse, GetCredentialException> callback =
                new CredentialManagerCallback<GetCredentialResponse, GetCredentialException>() {
                    @Override
                    public void onResult(GetCredentialResponse response) {
                        loginWithCredential(response);
                    }

                    @Override
                    public void onError(GetCredentialException e) {
                        onCredentialError(e);
                    }
                };

        // No cancellation signal is given, so the request runs until the system UI returns. The
        // main executor delivers the callbacks on the UI thread, where they touch views.
        credentialManager.getCredentialAsync(
                this,    // Context
                request,            // Request
                null,      // CancellationSignal (can be null)
                ContextCompat.getMainExecutor(this), // Executor
                callback            // Callback
        );
    }

    private void handleAccountResult(AccountManagerFuture<Bundle> future) {
        try {
            Bundle result = future.getResult();

            // Only a result naming the added account leads on to the credential request.
            if (result.containsKey(AccountManager.KEY_ACCOUNT_NAME)) {
                Toast.makeText(this, "Account added: " + result.getString(AccountManager.KEY_ACCOUNT_NAME), Toast.LENGTH_SHORT).show();
                requestGoogleCredential();
            }
        } catch (Exception e) {
            Toast.makeText(this, "Account addition failed", Toast.LENGTH_SHORT).show();
            restoreContentLayout();
        }
    }

    private void onGoogleResult(DataWrapper<LoginResponse> response) {
        handleLoginResult(response, "google");
    }

    private void onFacebookResult(DataWrapper<LoginResponse> response) {
        handleLoginResult(response, "facebook");
    }

    /**
     * Shows the sheet's login content again and allows dismissal; every failure path ends here.
     */
    private void restoreContentLayout() {
        bottomSheetView.showContentLayout();
        bottomSheet.setCancelable(true);
    }

    /**
     * Posts terms version 1 with the just-issued token as a bearer header. A successful reply
     * stores the version and finishes. An HTTP error or a network failure restores the sheet so
     * the user can try again.
     */
    private void acceptTermsAndFinish(String loginMethod) {
        RemoteUserApi remoteUserApi = ApiController.createService(RemoteUserApi.class);
        final String authorization = "bearer " + UserManager.Companion.getInstance().getToken();

        remoteUserApi.acceptTerms(authorization, new AcceptTermsRequest(1))
                .enqueue(new Callback() {
                    @Override
                    public void onResponse(Call call, Response response) {
                        if (!response.isSuccessful()) {
                            restoreContentLayout();
                            return;
                        }
                        FilesUtils.saveToPreferences("terms_version", 1);
                        LoginBottomSheetActivity.this.finishWithLogin(loginMethod);

                    }

                    @Override
                    public void onFailure(Call call, Throwable t) {
                        Toast.makeText(LoginBottomSheetActivity.this, "Api error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
                        restoreContentLayout();

                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the Facebook login started from this activity receives its result.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // While the sheet is visible, back only dismisses it. The dismissal listener then calls
        // back in with the sheet hidden, and that second call closes the activity with no
        // transition.
        if (bottomSheet.getState() != BottomSheetLayout.State.HIDDEN) {
            bottomSheet.dismissSheet();
        } else {
            try {
                super.onBackPressed();
            } catch (Exception e) {
                finish();
            }
            overridePendingTransition(0, 0);
        }
    }

    public void showBottomSheet() {
        // The listener is registered before the sheet is shown, so every dismissal path leads to
        // onBackPressed.
        bottomSheet.addOnSheetDismissedListener(new OnSheetDismissedListener() {
            @Override
            public void onDismissed(BottomSheetLayout bottomSheetLayout) {
                onBackPressed();
            }
        });
        // Posted to the current looper, so the sheet appears only after onCreate has returned and
        // the layout is attached.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                bottomSheet.showWithSheetView(bottomSheetView);
            }
        });
    }
}
