/*
 * Watches the system call log and, on each change, starts two pieces of background work: a
 * missed-call check that posts a notification and sets the launcher badge, and a reload pass that
 * broadcasts grouped call logs to receivers inside the app. onChange marks a reload as requested
 * and starts a pass only when no pass is running. It decides this under the object's lock using
 * reloading. loadCallLogs reads and clears the request under the same lock and runs again while
 * requests keep arriving. The newest call date is kept in preferences, so a pass can first send
 * only calls newer than the stored date (a diff) and then the full list. Missed calls are
 * de-duplicated against the last notified call ID held by NotificationsLogic.
 */
package com.milavio.services;

import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.provider.CallLog;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.orhanobut.logger.Logger;
import com.milavio.domain.features.call_log.CallLogInteractor;
import com.milavio.domain.features.call_log.models.CallLogData;
import com.milavio.domain.features.call_log.models.GroupedCallLogs;
import com.milavio.logic.CallLogLogic;
import com.milavio.logic.NotificationsLogic;
import com.milavio.logic.QueryLogic;
import com.milavio.utils.FilesUtils;
import com.milavio.utils.PermissionUtils;

import java.util.ArrayList;

import kotlin.Lazy;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.koin.java.KoinJavaComponent;

import timber.log.Timber;

public class CallLogObserver extends ContentObserver {
    public static final Uri CONTENT_URI = CallLog.Calls.CONTENT_URI;
    private final Context context;
    /**
     * Set by every onChange, including the ones that return early because a pass is already
     * running. loadCallLogs reads and clears it under the lock to decide whether to run another
     * pass.
     */
    private volatile boolean reloadRequested;
    /**
     * True from when onChange schedules loadCallLogs until the pass ends. onChange then skips
     * starting a second task and leaves the work to the running pass.
     */
    private volatile boolean reloading;
    /**
     * Resolved from Koin on the first getValue, which in this class happens only in
     * notifyMissedCalls on Android O and later.
     */
    private final Lazy<CallLogInteractor> callLogInteractorLazy =
            KoinJavaComponent.inject(CallLogInteractor.class);

    /**
     * The handler passed to super decides which thread onChange is delivered on. Both flags start
     * false, so the first change starts a pass.
     */
    public CallLogObserver(Handler handler, Context context) {
        super(handler);
        this.context = context;
        reloading = false;
        reloadRequested = false;
    }

    /**
     * Runs one loadCallLogs pass on a worker thread. onChange launches it on THREAD_POOL_EXECUTOR,
     * so it does not queue behind serial AsyncTasks such as the missed-call task.
     */
    private class CallLogReloadTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            loadCallLogs();
            return null;
        }
    }

    /**
     * The query runs on a worker thread and the results are handled in onPostExecute on the main
     * thread. A null or empty list means there are no new missed calls or the query failed, so
     * nothing is posted and the badge is left unchanged.
     */
    private void notifyMissedCalls() {
        new AsyncTask<Object, Object, ArrayList<CallLogData>>() {

            @Override
            protected ArrayList<CallLogData> doInBackground(Object... params) {
                return queryMissedCallsList();
            }

            @Override
            protected void onPostExecute(ArrayList<CallLogData> callLogDataList) {
                super.onPostExecute(callLogDataList);

                if (callLogDataList == null || callLogDataList.isEmpty()) {
                    return;
                }

                if (PermissionUtils.hasNotificationAccess(context)) {
                    NotificationsLogic.getInstance().postMissedCallNotification(context, callLogDataList);
                }

                try {
                    // The badge shows the number of rows the missed-calls cursor returned, e.g.
                    // three rows give a badge of 3. Exceptions from the badge or the interactor
                    // are caught and printed, so they cannot escape the main-thread callback.
                    ShortcutBadger.applyCount(context, callLogDataList.size());

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        callLogInteractorLazy.getValue().setMissedCalls(callLogDataList);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.execute();
    }

    /**
     * A newestCallDate of 0 asks getGroupedCallsFromDB for the full list and sends
     * receiver_arg_is_diff as false. A positive date is passed through as the lower bound and
     * marks the broadcast as a diff. LocalBroadcastManager delivers only to receivers registered
     * in this process. A null list sends nothing.
     */
    private void broadcastCallLogs(long newestCallDate) {
        ArrayList<GroupedCallLogs> callLogsList = CallLogLogic.getInstance().getGroupedCallsFromDB(context, newestCallDate);

        if (callLogsList != null) {
            Intent intent = new Intent("simpler_call_log_receiver");
            intent.putExtra("receiver_arg_call_log_change", true);
            intent.putExtra("receiver_arg_list", callLogsList);
            intent.putExtra("receiver_arg_is_diff", newestCallDate > 0);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }
    }

    /**
     * Column 0 of the cursor is read as the ID, column 1 as the number and column 2 as the date.
     * If the first row's ID equals the last notified ID, the batch was already handled and null is
     * returned. Otherwise that ID is stored before the rows are read, so the same batch is not
     * notified twice. Returns null when the cursor is empty or the query throws, and the cursor is
     * closed on every path.
     */
    private ArrayList<CallLogData> queryMissedCallsList() {
        ArrayList<CallLogData> callLogDataList = new ArrayList<>();
        Cursor missedCallsCursor = null;

        try {
            missedCallsCursor = QueryLogic.getInstance().getMissedCallsCursor(context);

            if (missedCallsCursor.getCount() > 0) {
                missedCallsCursor.moveToFirst();
                long callId = missedCallsCursor.getLong(0);

                if (callId == NotificationsLogic.getInstance().getLastMissedCallId()) {
                    return null;
                } else {
                    NotificationsLogic.getInstance().setLastMissedCallId(callId);
                }

                do {
                    CallLogData callLogData = new CallLogData();
                    callLogData.setId(missedCallsCursor.getString(0));
                    callLogData.setPhoneNumber(missedCallsCursor.getString(1));
                    callLogData.setCallDate(missedCallsCursor.getLong(2));
                    callLogDataList.add(callLogData);
                }
                while (missedCallsCursor.moveToNext());

                return callLogDataList;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (missedCallsCursor != null)
                missedCallsCursor.close();
        }

        return null;
    }

    /**
     * Returns the DATE of a single row: the sort order is DATE descending, with LIMIT 1 appended
     * to it. That is the newest call's timestamp, or 0 when the log is empty, the cursor is null
     * or the query throws.
     */
    private long queryNewestCallDate() {
        Cursor callCursor = null;
        long result = 0;

        try {
            callCursor = context.getContentResolver().query(
                    CallLog.Calls.CONTENT_URI,
                    new String[]{CallLog.Calls.DATE},
                    null,
                    null,
                    CallLog.Calls.DATE + " DESC LIMIT 1");

            if (callCursor != null && callCursor.getCount() != 0) {
                callCursor.moveToFirst();
                result = callCursor.getLong(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (callCursor != null)
                callCursor.close();
        }

        return result;
    }

    /**
     * Runs one reload pass and, while new requests keep arriving, further passes by recursion.
     * Example: stored 1000 and newest 1500 saves 1500, then calls broadcastCallLogs(1000) as a
     * diff. The onChange that started the pass has already set reloadRequested, so the first pass
     * sees again as true and runs a second pass. The full list is broadcast only by a pass that
     * finds no pending request.
     */
    private void loadCallLogs() {
        long startTime = System.currentTimeMillis();
        Timber.d("get call logs start = %s", startTime);

        // onChange has already set this. The pass keeps it true until the locked block below, so a
        // concurrent onChange only records a request.
        reloading = true;
        long newestCallDate = queryNewestCallDate();
        // On a first run nothing is stored, so this is 0. Any existing call is then newer, and
        // broadcastCallLogs(0) sends the full list, not a diff.
        long newestInPref = loadNewestInPrefs();

        // if there is newest call that we didn't load yet, it means we have new call that we didn't
        // load yet, so reload it
        if (newestCallDate > newestInPref) {
            Logger.d("-- createListAndBroadcastIt: diff");
            // The new date is saved before broadcasting, so a later pass measures its diff from
            // this point.
            saveNewestInPrefs(newestCallDate);
            broadcastCallLogs(newestInPref);
        }

        boolean again;
        // Reading and clearing the request and updating reloading are atomic with onChange's
        // locked block. A change arriving now is either seen here and causes another pass, or
        // finds reloading false and starts its own task.
        synchronized (this) {
            again = reloadRequested;
            reloadRequested = false;
            reloading = again;
        }

        // in some cases, while we are loading one batch of missed call(s), another batch(s) come in
        // and wont get loaded until another onChange event is triggered so onChange stores a flag
        // that we check here, and if it is set, we reload again.
        if (again) {
            loadCallLogs();
        } else {
            Logger.d("-- createListAndBroadcastIt: full");
            broadcastCallLogs(0);
        }

        Timber.d("get call logs end = %s", (System.currentTimeMillis() - startTime));
    }

    /**
     * loadCallLogs passes the newest call date here. The value overwrites whatever was stored
     * under the key that loadNewestInPrefs reads.
     */
    private void saveNewestInPrefs(long callId) {
        FilesUtils.saveToPreferences("newest_call_prefs_key", callId);
    }

    /**
     * Static, so it can be read without an observer instance. The default of 0 applies when
     * nothing has been saved yet.
     */
    public static long loadNewestInPrefs() {
        return FilesUtils.getLongFromPreferences("newest_call_prefs_key", 0);
    }

    /**
     * Phone permissions and the running flag are checked inside the lock after the request is
     * recorded. A change that arrives during a pass is therefore picked up by that pass, not
     * dropped.
     */
    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);

        Timber.d("on change selfChange");
        Logger.i("***********   call log onChange   ***********");

        synchronized (this) {
            reloadRequested = true;
            if (!PermissionUtils.hasPhonePermissions(context) || reloading) {
                return;
            }
            reloading = true;
        }

        // notifyMissedCalls only schedules its AsyncTask and returns, so this timing covers the
        // launch, not the query itself.
        long startTime = System.currentTimeMillis();
        Timber.d("Check missed call start = %s", startTime);

        notifyMissedCalls();

        Timber.d("Check missed call end = %s", (System.currentTimeMillis() - startTime));
        new CallLogReloadTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
