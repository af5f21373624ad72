/*
 * Runs launch-time work for launcher screens. On create, once past first run with permissions
 * granted, it indexes contacts in the background. When no user exists, it fetches an FCM token and
 * hands it to the anonymous-login service. It then decides from stored and remote versions whether
 * to schedule a silent backup. Subclasses get helpers for onboarding, a blocking terms dialog, and
 * opening the native dialer followed by this screen's call-log view. On destroy it releases the
 * settings, filters and merge logic singletons.
 */
package com.milavio.ui.activities;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.orhanobut.logger.Logger;
import com.milavio.domain.features.user.models.User;
import com.milavio.logic.BackupLogic;
import com.milavio.logic.CallLogLogic;
import com.milavio.logic.FiltersLogic;
import com.milavio.logic.MergeLogic;
import com.milavio.logic.OptOutLogic;
import com.milavio.logic.PackageLogic;
import com.milavio.logic.RemoteConfigLogic;
import com.milavio.logic.SettingsLogic;
import com.milavio.logic.TermsLogic;
import com.milavio.logic.UserManager;
import com.milavio.model.local.repositories.FtsContactsRepository;
import com.milavio.receivers.MissedCallsNotificationClickReceiver;
import com.milavio.services.RegisterAnonymousLoginService;
import com.milavio.ui.views.NewTermsView;
import com.milavio.utils.AnalyticsUtils;
import com.milavio.utils.DeviceUtils;
import com.milavio.utils.FCMUtils;
import com.milavio.utils.FilesUtils;
import com.milavio.utils.PermissionUtils;
import com.milavio.utils.StringsUtils;

public class BaseAppLauncherActivity extends BaseActivity implements FtsContactsRepository.OnActionCompletedListener {

    public static final String TAG = "BaseAppLauncherActivity";
    private FtsContactsRepository contactsRepository = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate");

        contactsRepository = new FtsContactsRepository(this);
        final User user = UserManager.Companion.getInstance().getUser();

        // Indexing and anonymous login both wait until after first run and until app permissions
        // are granted; the backup check below runs regardless.
        if (!PackageLogic.getInstance().isFirstRun() && PermissionUtils.hasAppPermission(BaseAppLauncherActivity.this)) {

            // Anonymous login needs all three conditions: no signed-in user, the remote flag on,
            // and the user's stored opt-in.
            if (user == null && RemoteConfigLogic.getInstance().useAnonLogin() && OptOutLogic.getInstance().readOptInPref()) {
                checkFcmRegistration();
            }

            startContactsIndexing(this);
        }
        checkInitialBackup();
    }

    @Override
    public void onActionCompleted(boolean isSuccess, @NonNull FtsContactsRepository.ACTION_TYPE actionType) {
    }

    private void checkInitialBackup() {
        if (UserManager.Companion.getInstance().hasToken()) {

            // A version below 1 means the initial backup has not completed. A retry is scheduled
            // only after one to three failures, so zero failures or more than three schedule
            // nothing.
            if (BackupLogic.getInstance().getCurrentInitialBackupVersion() < 1) {

                final int failsCount = BackupLogic.getInstance().getCurrentInitialBackupFailsCount();
                if (failsCount > 0 && failsCount <= 3) {
                    BackupLogic.getInstance().scheduleSilentBackupJob(this, true);
                }

            } else {

                checkSilentBackupVersion();

            }
        }
    }

    private void checkSilentBackupVersion() {
        if (UserManager.Companion.getInstance().hasToken()) {

            int currentVersion = BackupLogic.getInstance().getLastSilentBackupVersion();
            int versionFromRemote = (int) RemoteConfigLogic.getInstance().getSilentBackupVersion();

            // A negative stored version means none has been recorded yet, so the remote version is
            // adopted without scheduling a backup. Otherwise a higher remote version, e.g. stored
            // 2 and remote 3, stores 3 and schedules the job.
            if (currentVersion < 0) {

                if (versionFromRemote > 0) {
                    BackupLogic.getInstance().setLastSilentBackupVersion(versionFromRemote);
                }

            } else {

                if (versionFromRemote > currentVersion) {
                    BackupLogic.getInstance().setLastSilentBackupVersion(versionFromRemote);
                    BackupLogic.getInstance().scheduleSilentBackupJob(this, true);
                }

            }
        }
    }

    private void checkFcmRegistration() {
        Logger.d("fcmCheckRegistration");
        final String fcmToken = getStoredFcmToken();

        // No stored token yet: fetch one from FCM and start the anonymous login with it.
        if (fcmToken == null) {
            fetchFcmToken();
        }
    }

    private void fetchFcmToken() {
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(this::onFcmTokenComplete);
    }

    private String getStoredFcmToken() {
        return FilesUtils.getStringFromPreferences("fcmToken", null);
    }

    private void startContactsIndexing(FtsContactsRepository.OnActionCompletedListener onActionCompletedListener) {
        if (contactsRepository == null) {
            contactsRepository = new FtsContactsRepository(this);
        }

        // Indexing runs on AsyncTask's shared background executor, off the main thread. Results go
        // to the listener, which from onCreate is this activity, and its onActionCompleted ignores
        // them.
        Runnable runnable = () -> indexContacts(onActionCompletedListener);
        AsyncTask.execute(runnable);
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each killLogic call runs whenever this activity is destroyed, including on a
        // configuration change.
        SettingsLogic.getInstance().killLogic();
        FiltersLogic.getInstance().killLogic();
        MergeLogic.getInstance().killLogic();

    }

    protected void startBoardingFlow() {
        final Intent onBoardingActivityIntent = new Intent(this, OnBoardingActivity.class);
        startActivity(onBoardingActivityIntent);
    }

    protected void checkTerms() {
        if (TermsLogic.INSTANCE.isNeedNewTermsPopup(this)) {

            // The dialog is made non-cancelable below, so it closes only through the terms view's
            // accept callback.
            final AlertDialog termsDialog = new AlertDialog.Builder(this).create();
            final NewTermsView newTermsView = new NewTermsView(this);
            newTermsView.setOnAcceptListener(new NewTermsView.OnAcceptListener() {
                @Override
                public void onSuccess() {
                    termsDialog.dismiss();
                }
            });
            termsDialog.setView(newTermsView);
            termsDialog.setCancelable(false);
            termsDialog.show();
        }
    }

    protected void checkAndShowMailBookPromo() {
    }


    private void onFcmTokenComplete(@NonNull final Task<String> task) {
        Log.d(TAG, "onComplete");

        String token = null;

        if (task.isSuccessful()) {

            if (task.getResult() != null) {
                token = task.getResult();
            }

            // On an emulator, the real token is replaced by a generated one of the same length, or
            // of 150 characters when the real one is null or empty.
            if (DeviceUtils.isEmulator(this)) {
                token = FCMUtils.fakedTokenGenerator(!StringsUtils.isNullOrEmpty(token) ? token.length() : 150);
            }

        } else {

            // A failed fetch still proceeds with a generated token of 150 to 170 characters, since
            // random times 21 truncates to 0 through 20.
            token = FCMUtils.fakedTokenGenerator((int) (Math.random() * 21) + 150);

        }

        Logger.d("fcmCheckRegistration $token");
        AnalyticsUtils.anonymousLoginStarted(this);
        startAnonymousLogin(token);
    }

    private void indexContacts(FtsContactsRepository.OnActionCompletedListener onActionCompletedListener) {
        contactsRepository.index(onActionCompletedListener);
    }

    protected void openNativeDialerApp() {
        // Opens the native call-log app, then 300 ms later relaunches this activity's own intent
        // with the call-log-history action.
        CallLogLogic.getInstance().openNativeCallLogApp(this);
        openCallLogHistoryDelayed();
    }

    private void openCallLogHistory() {
        Intent intent = getIntent();
        // This mutates the intent the activity was started with, so later getIntent calls see the
        // new action and flags.
        intent.setAction(MissedCallsNotificationClickReceiver.ACTION_OPEN_CALL_LOG_HISTORY);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
    }

    private void openCallLogHistoryDelayed() {
        new Handler().postDelayed(this::openCallLogHistory, 300);
    }


    private void startAnonymousLogin(String token) {
        Intent registerAnonymousIntent = new Intent(this, RegisterAnonymousLoginService.class);
        registerAnonymousIntent.putExtra("fcmToken", token);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android O the service is started as a foreground service, which must call
            // startForeground shortly after starting.
            startForegroundService(registerAnonymousIntent);
        } else {
            startService(registerAnonymousIntent);
        }
    }

    /**
     * Writes the token, a timestamp and a false scoreSent flag only when no token is stored yet,
     * so an existing token is never replaced here. checkFcmRegistration reads the same fcmToken
     * key.
     */
    public static void storeAndUpdateToken(String fcmRegistrationToken) {
        String storedToken = FilesUtils.getStringFromPreferences("fcmToken", null);

        if (StringsUtils.isNullOrEmpty(storedToken)) {
            FilesUtils.saveToPreferences("fcmToken", fcmRegistrationToken);
            FilesUtils.saveToPreferences("timeStamp", System.currentTimeMillis());
            FilesUtils.saveToPreferences("scoreSent", false);
        }
    }


}
