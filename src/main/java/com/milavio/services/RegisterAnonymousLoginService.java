/*
 * Registers the device for an anonymous login on the IntentService worker thread. It gathers
 * device, app, locale and account data, replaces each account name with its SHA-256 hash, and
 * sends everything with the FCM token taken from the intent. On Android O and later it first
 * enters the foreground with a notification on a silent channel. A reply with result code 0 builds
 * an anonymous User from the returned JWT, completes login through UserManager, notifies
 * MainActivity over the event bus, schedules the first caller-log worker and accepts terms version
 * 1. onHandleIntent then blocks on a latch until the reply callback has run, so the IntentService
 * does not finish before the result is handled.
 */
package com.milavio.services;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.graphics.Color;
import android.os.Build;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.milavio.MainActivity;
import com.milavio.MainActivityEvent;
import com.milavio.MainActivityNotificationBus;
import com.milavio.R;
import com.milavio.domain.features.caller_log.CallerLogInteractor;
import com.milavio.domain.features.user.models.RegistrationType;
import com.milavio.domain.features.user.models.User;
import com.milavio.logic.PackageLogic;
import com.milavio.logic.UserManager;
import com.milavio.model.common.DeviceModel;
import com.milavio.model.remote.ApiController;
import com.milavio.model.remote.RemoteUserApi;
import com.milavio.model.requests.AcceptTermsRequest;
import com.milavio.model.requests.SendFcmTokenRequest;
import com.milavio.model.responds.FccRespond;
import com.milavio.utils.AccountUtils;
import com.milavio.utils.AnalyticsUtils;
import com.milavio.utils.AppUtils;
import com.milavio.utils.DeviceUtils;
import com.milavio.utils.FilesUtils;
import com.milavio.utils.RetrofitUtils;
import com.milavio.utils.StringsUtils;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class RegisterAnonymousLoginService extends IntentService {

    /**
     * Refers to the service itself. The anonymous callback passes it to onLoginCompleted, where
     * this would mean the callback object.
     */
    private final Context serviceContext = this;

    public RegisterAnonymousLoginService() {
        super("RegisterNoLoginService");
    }
    /**
     * Resolved on the first getValue, which happens only after a successful login reply.
     */
    private final Lazy<CallerLogInteractor> callerLogInteractorLazy =
            KoinJavaComponent.inject(CallerLogInteractor.class);

    /**
     * IMPORTANCE_NONE keeps the notifications posted to this channel out of the shade, so the
     * required foreground notification stays quiet. Creating a channel with an existing ID is
     * accepted by NotificationManager, so this can run for every intent.
     */
    private String ensureNotificationChannel(String channelId) {
        String channelName = "My Background Service";
        NotificationChannel chan = new NotificationChannel(
                channelId,
                channelName,
                NotificationManager.IMPORTANCE_NONE);
        chan.setLightColor(Color.BLUE);
        chan.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.createNotificationChannel(chan);
        }
        return channelId;
    }


    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        // A null intent returns before the foreground setup, so nothing is shown and no request is
        // sent.
        if (intent == null)
            return;
        int platformSdk = Build.VERSION.SDK_INT;
        if (platformSdk >= Build.VERSION_CODES.O) {
            // The channel ID is the package name, a dot and the class's simple name, e.g.
            // "com.example.RegisterAnonymousLoginService" for a package named com.example.
            String channel = ensureNotificationChannel(getPackageName() + "." + RegisterAnonymousLoginService.class.getSimpleName());
            // From Android S a PendingIntent must state its mutability, so FLAG_IMMUTABLE is added
            // there. FLAG_UPDATE_CURRENT reuses request code 0 and refreshes its extras.
            PendingIntent pendingIntent =
                    PendingIntent.getActivity(this, 0, new Intent(this, MainActivity.class),
                            platformSdk >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT);

            Notification notification = NotificationBuilders.newNotificationBuilder(this, channel)
                    .setContentTitle(getText(R.string.app_name))
                    .setSmallIcon(R.drawable.ic_launcher_merge)
                    .setContentIntent(pendingIntent)
                    .build();
            // From Android 14 startForeground needs a service type. The short-service type used
            // here limits how long the service may run in the foreground, and the system calls
            // onTimeout when that limit is reached.
            if (platformSdk < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                startForeground(1, notification);
            } else {
                startForeground(1, notification,
                        ServiceInfo.FOREGROUND_SERVICE_TYPE_SHORT_SERVICE);
            }
        }

        // The anonymous callback reads this at OnAnonymousLogin, so it must stay effectively
        // final.
        String fcmToken = (String) intent.getStringExtra("fcmToken");

        String deviceID = DeviceUtils.getDeviceUniqueID(this);
        String manufacturer = DeviceUtils.getDeviceManufacturer();
        String deviceName = DeviceUtils.getDeviceModel();
        String osVersion = DeviceUtils.getOsVersion();
        String appVersion = AppUtils.Companion.getVersionName(this);
        ArrayList<String> userHash = AccountUtils.getAccounts(this);
        // A device without accounts is reported to analytics, but registration still goes ahead
        // with an empty hash list.
        if ((userHash).isEmpty()){
            AnalyticsUtils.deviceWithoutAccounts(this);
        }
        // The hashes keep the order of the accounts, so raw account names never go into the
        // request.
        ArrayList<String> sha256userHash = new ArrayList<>(userHash.size());
        for (String userEmail : userHash) {
            sha256userHash.add(StringsUtils.toSha256(userEmail));
        }
        String countryCodeISO = DeviceUtils.getCountryCode(this);
        String languageCode = Locale.getDefault().getLanguage();
        int simplerAppID = PackageLogic.getApplicationId();
        String osName = "Android";
        DeviceModel deviceModel = new DeviceModel(osName, deviceID, manufacturer, deviceName);
        // A missing or blank token skips the request entirely. The method then returns right after
        // the foreground setup.
        if (fcmToken != null) {
            if (!fcmToken.trim().isEmpty()) {
                SendFcmTokenRequest sendFcmTokenRequest = new SendFcmTokenRequest(appVersion, osVersion, fcmToken, simplerAppID, sha256userHash, countryCodeISO, languageCode, deviceModel);
                // The call is asynchronous, so onHandleIntent waits below until a callback has
                // run.
                final CountDownLatch replyLatch = new CountDownLatch(1);
                // The Callback is raw, so every use of response.body() casts it to FccRespond.
                ApiController.createService(RemoteUserApi.class).sendFcmToken(sendFcmTokenRequest).enqueue(new Callback() {

                    @Override
                    public void onFailure(Call call, Throwable t) {
                        Timber.tag("RegisterNoLoginService").e(t, "onFailure ");
                        MainActivityNotificationBus.INSTANCE.send(new MainActivityEvent.OnAnonymousLoginError(t.getMessage()));

                        AnalyticsUtils.anonymousLoginFailed(RegisterAnonymousLoginService.this,
                                -10,
                                t.getMessage());
                        replyLatch.countDown();
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        Timber.tag("RegisterNoLoginService").d("onResponse");

                        // There are three outcomes. An HTTP success with result code 0 logs the
                        // user in. An HTTP success with another code, or with no body, reports
                        // that code (or -1 for a null body). An HTTP error reports -1 with the
                        // parsed error text.
                        if (response.isSuccessful()) {
                            if (response.body() != null && ((FccRespond) response.body()).getResultCode() == 0) {
                                try {
                                    // The same JWT from the reply goes into the User and, as the
                                    // token argument, into onLoginCompleted.
                                    User user = new User(2,
                                            RegistrationType.ANONYMOUS,
                                            ((FccRespond) response.body()).getJwt(),
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null);

                                    UserManager.Companion.getInstance().onLoginCompleted(user, ((FccRespond) response.body()).getJwt(),
                                            false,
                                            serviceContext);

                                    AnalyticsUtils.anonymousLoginCompleted(RegisterAnonymousLoginService.this);
                                    MainActivityNotificationBus.INSTANCE.send(new MainActivityEvent.OnAnonymousLogin(fcmToken));

                                    callerLogInteractorLazy.getValue().schedulerFirstAppLogWorker();

                                    // accept terms on auto login Anonymous
                                    ApiController.createService(RemoteUserApi.class)
                                            .acceptTerms("bearer " + UserManager.Companion.getInstance().getToken(), new AcceptTermsRequest(1))
                                            .enqueue(new Callback() {
                                                @Override
                                                public void onFailure(Call call, Throwable t) {
                                                    // A failure only shows a short toast, and
                                                    // terms_version stays at its earlier value.
                                                    Toast.makeText(RegisterAnonymousLoginService.this, "Api error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
                                                }

                                                // onResponse fires for every HTTP reply whatever its
                                                // status, and version 1 is stored only on success.
                                                @Override
                                                public void onResponse(Call call, Response response) {
                                                    if (response.isSuccessful()) {
                                                        FilesUtils.saveToPreferences("terms_version", 1);
                                                    }
                                                }
                                            });


                                } catch (Exception e) {
                                    // Only reached with result code 0, so analytics receives 0
                                    // together with the exception message.
                                    Timber.tag("RegisterNoLoginService").e(e, "onResponse");
                                    MainActivityNotificationBus.INSTANCE.send(new MainActivityEvent.OnAnonymousLoginError(e.getMessage()));

                                    AnalyticsUtils.anonymousLoginFailed(RegisterAnonymousLoginService.this,
                                            ((FccRespond) response.body()).getResultCode(),
                                            "General Error: " + e.getMessage());
                                }
                            } else {
                                AnalyticsUtils.anonymousLoginFailed(RegisterAnonymousLoginService.this,
                                        response.body() != null ? ((FccRespond) response.body()).getResultCode() : -1,
                                        "General Error");
                            }
                        } else {
                            // RetrofitUtils builds the message from the error response. It is
                            // logged wrapped in an Exception so that Timber records a stack trace.
                            String errorMessage = RetrofitUtils.handleErrorResponse(response);
                            Timber.tag("RegisterNoLoginService").e(new Exception(errorMessage), "onResponse");
                            AnalyticsUtils.anonymousLoginFailed(RegisterAnonymousLoginService.this,
                                    -1,
                                    errorMessage);
                        }

                        // On Android 14 and later, where the short-service type is in use, the
                        // service requests its own stop as soon as the reply is handled.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                            stopSelf();
                        }
                        // Released after the branches above, so onHandleIntent resumes only once
                        // login state and analytics have been updated.
                        replyLatch.countDown();
                    }
                });
                try {
                    // The wait has no timeout. It ends when a callback counts down or the thread
                    // is interrupted.
                    replyLatch.await();
                } catch (InterruptedException e) {
                    // Restores the interrupt flag so the caller can still see it, and the method
                    // then returns without waiting further.
                    Thread.currentThread().interrupt();
                }

            }

        }
    }

    @Override
    public void onTimeout(int startId) {
        super.onTimeout(startId);
        stopSelf();
    }
}
