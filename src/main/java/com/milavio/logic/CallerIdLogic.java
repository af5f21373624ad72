/*
 * Holds caller-ID state: a map from phone number to Caller that is filled asynchronously from
 * CallerIdInteractor, plus the incoming-call and call-summary overlay views. Each cache read
 * starts a new asynchronous reload and then reads whatever map is current, so a lookup can see the
 * previous snapshot or an empty map. Showing one overlay dismisses the other. Rating-dialog
 * prompts are driven through RateLogic and a counter kept in preferences.
 */
package com.milavio.logic;

import android.content.Context;
import android.os.Handler;

import com.milavio.R;
import com.milavio.caller_id_popup.call_summary.CallSummaryView;
import com.milavio.caller_id_popup.incoming_caller.IncomingCallerView;
import com.milavio.domain.features.caller_id.CallerIdInteractor;
import com.milavio.domain.features.caller_id.models.Caller;
import com.milavio.utils.FilesUtils;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import timber.log.Timber;

public class CallerIdLogic extends BaseLogic {

    private static CallerIdLogic instance;

    private IncomingCallerView incomingCallerView;
    private CallSummaryView callSummaryView;

    /**
     * Resolved through Koin on the first getValue; every call site casts it to CallerIdInteractor.
     */
    private final Lazy callerInteractor = KoinJavaComponent.inject(CallerIdInteractor.class);

    /**
     * Replaced as a whole by each completed refresh and stays empty until the first one arrives.
     */
    private HashMap callersCache = new HashMap<>();

    private Boolean callSummaryViewEnabled;
    /**
     * Maximum age in days for a cached caller, read from remote config once at construction.
     */
    private final int callerIdCacheLifetime;

    private CallerIdLogic() {
        super();
        callerIdCacheLifetime = (int) RemoteConfigLogic.getInstance().getCallerIdCacheLifetime();
        refreshCallersCache();
    }

    private void setCallersCache(HashMap cache) {
        this.callersCache = cache;
    }

    /**
     * The result replaces the map whenever it arrives; a failure is logged and the previous map
     * stays.
     */
    private void refreshCallersCache() {
        ((CallerIdInteractor) callerInteractor.getValue()).getAllCallersAsync()
                .thenAccept(this::setCallersCache)
                .exceptionally(e -> {
                    Timber.e(e);
                    return null;
                });
    }

    public static CallerIdLogic getInstance() {
        if (instance == null) {
            instance = new CallerIdLogic();
        }
        return instance;
    }

    @Override
    public void killLogic() {
        instance = null;
    }

    public void dismissCallSummaryView() {
        if (callSummaryView != null) {
            callSummaryView.dismiss();
        }
    }

    public void dismissIncomingCallerView() {
        if (incomingCallerView != null) {
            incomingCallerView.dismiss();
        }
    }

    /**
     * The view is created once and reused. A positive delay also arms the auto-dismiss timer after
     * showing.
     */
    public void showCallSummaryView(final Context context, String name, String number, Boolean spam, int duration, long autoDismissDelay) {
        if (!isCallerIdEnabled()) {
            return;
        }
        dismissIncomingCallerView();
        if (callSummaryView == null) {
            callSummaryView = new CallSummaryView(context);
        }
        callSummaryView.show(name, number, spam, duration, autoDismissDelay);
        if (autoDismissDelay > 0) {
            callSummaryView.setAutoDismissTimer(autoDismissDelay);
        }
    }

    /**
     * The get argument is passed to the view between the caller's name and spam flag; the view is
     * created once and reused.
     */
    public void showIncomingCallerView(Context context, Caller caller, String get, boolean setUnknownName) {
        dismissCallSummaryView();
        refreshCallersCache();
        if (incomingCallerView == null) {
            incomingCallerView = new IncomingCallerView(context);
        }
        incomingCallerView.show(caller.getName(), get, caller.isSpam());
    }

    /**
     * Returns the caller only if it is younger than callerIdCacheLifetime whole days at callTime.
     * Example: with a lifetime of 7, a caller dated 3.5 days earlier truncates to 3 and is
     * returned, while 7.2 days truncates to 7 and gives null.
     */
    public Caller getCallerFromCache(String phoneNumber, long callTime) {
        if (!isCallerIdEnabled()) {
            return null;
        }
        refreshCallersCache();
        Caller caller = (Caller)callersCache.get(phoneNumber);
        if (caller == null) {
            return null;
        }

        long timeDiff = callTime - caller.getDate();
        long timeDiffInDays = TimeUnit.MILLISECONDS.toDays(timeDiff);
        return callerIdCacheLifetime > timeDiffInDays ? caller : null;
    }

    /**
     * Ignores the caller's age but requires isExistOnServer; lookup is by the exact string key.
     */
    public String getCallerNameFromCache(String phoneNumber) {
        if (!isCallerIdEnabled()) {
            return null;
        }
        refreshCallersCache();
        Caller caller = (Caller)callersCache.get(phoneNumber);
        return (caller == null || !caller.isExistOnServer()) ? null : caller.getName();
    }

    public Boolean isCallerIdEnabled() {
        return ((CallerIdInteractor) callerInteractor.getValue()).getEnabled();
    }

    public void showLoveDialogOnSaveCallerId(final Context context) {
        if (!RateLogic.getInstance().canShowLoveDialog()) {
            return;
        }
        final String title = String.format(context.getString(R.string.s_just_identified_the_caller_for_you),
                context.getString(R.string.Simpler_dialer));
        // new Handler() binds to the calling thread's looper; the dialog appears 2 seconds later
        // and failures are only logged.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    RateLogic.getInstance().showLoveDialog(context, title, "save_caller_id");
                } catch (Exception e) {
                    Timber.e(e.getLocalizedMessage());
                }
            }
        } , 2000);
    }

    /**
     * Counts calls in preferences only while RateLogic allows the dialog, and returns true on
     * every fifth, resetting the counter. Example: a stored 4 becomes 5, returns true and saves 0.
     */
    public boolean shouldShowCallerIdRate() {
        RateLogic logic = RateLogic.getInstance();
        if(!logic.canShowLoveDialog()) {
            return false;
        }
        int counter = FilesUtils.getIntFromPreferences("caller_id_rate_counter", 0);
        counter++;
        boolean shouldShow = counter == 5;
        if(shouldShow) {
            logic.saveValuesOnLoveDialogAppear();
            counter = 0;
        }
        FilesUtils.saveToPreferences("caller_id_rate_counter", counter);
        return shouldShow;
    }

    public void setCallSummaryViewEnabled(Boolean enabled) {
        this.callSummaryViewEnabled = enabled;
    }

    /**
     * Falls back to the settings value on first read; after that the cached or explicitly set
     * value wins.
     */
    public Boolean isCallSummaryViewEnabled() {
        if (this.callSummaryViewEnabled == null) {
            this.callSummaryViewEnabled = SettingsLogic.getInstance().getShowCallerDetailsWhenFinish();
        }
        return this.callSummaryViewEnabled;
    }

    public void setCallerIdOnCopyEnabled(Boolean aBoolean) {
    }
}
