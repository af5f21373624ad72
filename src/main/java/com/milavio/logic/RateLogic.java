package com.milavio.logic;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import com.milavio.R;
import com.milavio.analytics.AnalyticsProvider;
import com.milavio.analytics.features.rate_dialog.RateDialogAnalyticsKt;
import com.milavio.utils.FilesUtils;

import org.koin.java.KoinJavaComponent;

/**
 * The "do you love the app" dialog and the thank-you dialog, and when to show them: after enough
 * user actions, at most love_dialog_show_limit times, never again once the user rated.
 */
public class RateLogic {
    private static final String USER_ACTIONS_KEY = "rate_user_actions";
    private static final String STOP_SHOWING_KEY = "rate_dialogs_stopped";
    private static final String LOVE_DIALOG_SHOWN_KEY = "love_dialog_shown_count";

    private static final RateLogic instance = new RateLogic();

    private RateLogic() {
    }

    public static RateLogic getInstance() {
        return instance;
    }

    public void increaseUserActions() {
        FilesUtils.saveToPreferences(USER_ACTIONS_KEY, FilesUtils.getIntFromPreferences(USER_ACTIONS_KEY, 0) + 1);
    }

    public void resetUserActionCount() {
        FilesUtils.saveToPreferences(USER_ACTIONS_KEY, 0);
    }

    public void stopShowingRateDialogs() {
        FilesUtils.saveToPreferences(STOP_SHOWING_KEY, true);
    }

    public boolean canShowLoveDialog() {
        return !FilesUtils.getBooleanFromPreferences(STOP_SHOWING_KEY, false)
                && FilesUtils.getIntFromPreferences(LOVE_DIALOG_SHOWN_KEY, 0) < RemoteConfigLogic.getInstance().getLoveDialogShowLimit();
    }

    public void saveValuesOnLoveDialogAppear() {
        FilesUtils.saveToPreferences(LOVE_DIALOG_SHOWN_KEY, FilesUtils.getIntFromPreferences(LOVE_DIALOG_SHOWN_KEY, 0) + 1);
        resetUserActionCount();
    }

    /**
     * Shows the love dialog once the user did rate_dialog_user_actions_trigger actions.
     */
    public void checkShowRateDialog(Activity activity) {
        if (FilesUtils.getIntFromPreferences(USER_ACTIONS_KEY, 0) < RemoteConfigLogic.getInstance().getRateDialogUserActionsTrigger()
                || !canShowLoveDialog()) {
            return;
        }
        saveValuesOnLoveDialogAppear();
        showLoveDialog(activity, PackageLogic.getInstance().getAppName(activity), "user_actions");
    }

    /**
     * "Yes" opens the store page to rate and stops further dialogs; "Not really" shows the
     * thank-you dialog.
     */
    public void showLoveDialog(final Context context, String title, final String toolCompleted) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(context.getString(R.string.rate_love_message, PackageLogic.getInstance().getAppName(context)))
                .setPositiveButton(R.string.Rate_us, (dialog, which) -> {
                    RateDialogAnalyticsKt.loveDialogClick(analytics(), "yes", toolCompleted);
                    stopShowingRateDialogs();
                    SettingsLogic.getInstance().openAppInGooglePlay(context, context.getPackageName());
                })
                .setNegativeButton(R.string.rate_not_really, (dialog, which) -> {
                    RateDialogAnalyticsKt.loveDialogClick(analytics(), "no", toolCompleted);
                    showFaceDialog(context);
                })
                .show();
    }

    public void showFaceDialog(Context context) {
        new AlertDialog.Builder(context)
                .setTitle(R.string.Thank_you)
                .setMessage(R.string.rate_feedback_thanks)
                .setPositiveButton(R.string.OK, (dialog, which) -> RateDialogAnalyticsKt.faceDialogClick(analytics(), "ok"))
                .show();
    }

    private static AnalyticsProvider analytics() {
        return KoinJavaComponent.get(AnalyticsProvider.class);
    }
}
