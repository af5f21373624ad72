package com.milavio.logic;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.ContactsContract;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.orhanobut.logger.Logger;
import com.milavio.data.backup.BackupMetaData;
import com.milavio.data.backup.DeviceMetaData;
import com.milavio.data.backup.VcardMetaData;
import com.milavio.model.DataWrapper;
import com.milavio.model.remote.repositories.BackupRepository;
import com.milavio.model.responds.BackupResponse;
import com.milavio.services.SilentBackupCoroutineWorker;
import com.milavio.utils.DeviceUtils;
import com.milavio.utils.FilesUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * The silent contacts backup: its WorkManager jobs, its counters, and the upload itself.
 */
public class BackupLogic {
    private static final String LAST_SILENT_BACKUP_VERSION_KEY = "last_silent_backup_version";
    private static final String INITIAL_BACKUP_VERSION_KEY = "current_initial_backup_version";
    private static final String INITIAL_BACKUP_FAILS_KEY = "current_initial_fails_count";

    public static final BackupLogic instance = new BackupLogic();

    private BackupLogic() {
    }

    public static BackupLogic getInstance() {
        return instance;
    }

    /**
     * -1 until a silent backup version from remote config was recorded.
     */
    public int getLastSilentBackupVersion() {
        return FilesUtils.getIntFromPreferences(LAST_SILENT_BACKUP_VERSION_KEY, -1);
    }

    public void setLastSilentBackupVersion(int version) {
        FilesUtils.saveToPreferences(LAST_SILENT_BACKUP_VERSION_KEY, version);
    }

    /**
     * 0 until the first (initial) backup was uploaded.
     */
    public int getCurrentInitialBackupVersion() {
        return FilesUtils.getIntFromPreferences(INITIAL_BACKUP_VERSION_KEY, 0);
    }

    public int getCurrentInitialBackupFailsCount() {
        return FilesUtils.getIntFromPreferences(INITIAL_BACKUP_FAILS_KEY, 0);
    }

    public void resetCounters() {
        FilesUtils.removePreferences(LAST_SILENT_BACKUP_VERSION_KEY);
        FilesUtils.removePreferences(INITIAL_BACKUP_VERSION_KEY);
        FilesUtils.removePreferences(INITIAL_BACKUP_FAILS_KEY);
    }

    /**
     * runNow: one backup as soon as the network allows (replacing a pending one); otherwise the
     * recurring backup every silent_backup_days_interval days.
     */
    public void scheduleSilentBackupJob(Context context, boolean runNow) {
        if (UserManager.Companion.getInstance().getUser() == null) return;
        Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
        WorkManager workManager = WorkManager.getInstance(context);
        if (runNow) {
            OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(SilentBackupCoroutineWorker.class)
                    .setConstraints(constraints).build();
            workManager.enqueueUniqueWork(SilentBackupCoroutineWorker.TAG_SINGLE_RUN, ExistingWorkPolicy.REPLACE, request);
        } else {
            long days = Math.max(1L, (long) RemoteConfigLogic.getInstance().getSilentBackupDaysInterval());
            PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(SilentBackupCoroutineWorker.class, days, TimeUnit.DAYS)
                    .setConstraints(constraints).build();
            workManager.enqueueUniquePeriodicWork(SilentBackupCoroutineWorker.TAG_RECURRING_RUN, ExistingPeriodicWorkPolicy.KEEP, request);
        }
        Logger.i("silent backup scheduled, runNow=" + runNow);
    }

    /** Keeps the backup's metadata on the device (SimplerBackups/MetaData). */
    public void saveBackupMetaDataToSd(BackupMetaData backup) {
        FilesUtils.saveMetaData(backup);
    }

    public void cancelSilentBackupJob(Context context) {
        WorkManager workManager = WorkManager.getInstance(context);
        workManager.cancelUniqueWork(SilentBackupCoroutineWorker.TAG_SINGLE_RUN);
        workManager.cancelUniqueWork(SilentBackupCoroutineWorker.TAG_RECURRING_RUN);
    }

    /**
     * Writes the contacts of each account to a vCard file and uploads them as one backup. The
     * upload result sets the initial backup version, or counts a failure.
     */
    public void startInitialBackup(final Context context) {
        final String token = UserManager.Companion.getInstance().getToken();
        if (TextUtils.isEmpty(token)) return;
        final BackupMetaData backup = createBackup(context);
        if (backup == null) {
            onInitialBackupFailed();
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            final LiveData<DataWrapper<BackupResponse>> result = new BackupRepository()
                    .uploadBackup(context, token, UUID.randomUUID().toString(), backup, null);
            result.observeForever(new Observer<DataWrapper<BackupResponse>>() {
                @Override
                public void onChanged(DataWrapper<BackupResponse> wrapper) {
                    result.removeObserver(this);
                    if (wrapper != null && wrapper.getThrowable() == null) {
                        FilesUtils.saveToPreferences(INITIAL_BACKUP_VERSION_KEY, 1);
                        FilesUtils.saveToPreferences(INITIAL_BACKUP_FAILS_KEY, 0);
                    } else {
                        onInitialBackupFailed();
                    }
                }
            });
        });
    }

    private void onInitialBackupFailed() {
        FilesUtils.saveToPreferences(INITIAL_BACKUP_FAILS_KEY, getCurrentInitialBackupFailsCount() + 1);
    }

    /**
     * One vCard file per account (contacts of no account go under "device"). Null when there is
     * nothing to back up or writing fails.
     */
    private BackupMetaData createBackup(Context context) {
        LinkedHashMap<Long, String[]> accountByContact = new LinkedHashMap<>();
        try (Cursor cursor = context.getContentResolver().query(ContactsContract.RawContacts.CONTENT_URI,
                new String[]{ContactsContract.RawContacts.CONTACT_ID, ContactsContract.RawContacts.ACCOUNT_TYPE, ContactsContract.RawContacts.ACCOUNT_NAME},
                ContactsContract.RawContacts.DELETED + " = 0", null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                if (!accountByContact.containsKey(cursor.getLong(0))) {
                    accountByContact.put(cursor.getLong(0), new String[]{cursor.getString(1), cursor.getString(2)});
                }
            }
        } catch (Exception e) {
            Logger.e(e, "createBackup");
            return null;
        }
        LinkedHashMap<String, ArrayList<String>> lookupKeysByAccount = new LinkedHashMap<>();
        LinkedHashMap<String, String[]> accounts = new LinkedHashMap<>();
        try (Cursor cursor = context.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI,
                new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.LOOKUP_KEY}, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                String[] account = accountByContact.get(cursor.getLong(0));
                if (account == null || account[0] == null) account = new String[]{"device", Build.MODEL};
                String key = account[0] + "|" + account[1];
                accounts.put(key, account);
                if (!lookupKeysByAccount.containsKey(key)) lookupKeysByAccount.put(key, new ArrayList<>());
                lookupKeysByAccount.get(key).add(cursor.getString(1));
            }
        } catch (Exception e) {
            Logger.e(e, "createBackup");
            return null;
        }
        if (lookupKeysByAccount.isEmpty()) return null;

        long now = System.currentTimeMillis();
        File folder = new File(FilesUtils.getInitialBackupPath());
        if (!folder.exists() && !folder.mkdirs()) return null;
        String deviceId = DeviceUtils.getDeviceUniqueID(context);
        ArrayList<VcardMetaData> vcards = new ArrayList<>();
        int index = 0;
        for (Map.Entry<String, ArrayList<String>> entry : lookupKeysByAccount.entrySet()) {
            String fileName = now + "_" + (index++) + ".vcf";
            File file = new File(folder, fileName);
            Uri uri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_MULTI_VCARD_URI, Uri.encode(TextUtils.join(":", entry.getValue())));
            try (AssetFileDescriptor descriptor = context.getContentResolver().openAssetFileDescriptor(uri, "r");
                 InputStream in = descriptor.createInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) > 0) out.write(buffer, 0, read);
            } catch (Exception e) {
                Logger.e(e, "createBackup");
                return null;
            }
            String[] account = accounts.get(entry.getKey());
            String email = account[1] != null && account[1].contains("@") ? account[1] : "";
            vcards.add(new VcardMetaData(fileName, file.getPath(), new VcardMetaData.Account(account[0], email, account[1], deviceId)));
        }
        DeviceMetaData device = new DeviceMetaData(DeviceUtils.getDeviceManufacturer(), DeviceUtils.getDeviceModel(), "Android", deviceId);
        return new BackupMetaData(BackupMetaData.BACKUP_TYPE_FULL, BackupMetaData.SCHEDULE_TYPE_SILENT, device, vcards, now);
    }

    /** Auto backup on: the recurring backup job is scheduled; off: it is cancelled. */
    public void setAutoBackupAlarm(Context context, boolean enabled) {
        if (enabled) {
            scheduleSilentBackupJob(context, false);
        } else {
            cancelSilentBackupJob(context);
        }
    }

    // h-shell: the stop asked for from the old main screen's dialog, read before a manual backup starts.
    private volatile boolean stopBackup;

    public void setStopBackup(boolean stopBackup) {
        this.stopBackup = stopBackup;
    }

    public boolean isStopBackup() {
        return stopBackup;
    }

    // backup before a merge (h-merge)

    /**
     * Saves these contacts as one vCard file in the device's backups folder, named by time and
     * backup type (2: before merging), so they can be restored. False when nothing was written.
     */
    public boolean backThreadBackupContacts(Context context, int backupType, ArrayList<Long> contactIds) {
        if (contactIds == null || contactIds.isEmpty()) return false;
        ArrayList<String> lookupKeys = new ArrayList<>();
        String selection = ContactsContract.Contacts._ID + " IN (" + TextUtils.join(",", java.util.Collections.nCopies(contactIds.size(), "?")) + ")";
        String[] args = new String[contactIds.size()];
        for (int i = 0; i < args.length; i++) args[i] = String.valueOf(contactIds.get(i));
        try (Cursor cursor = context.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI,
                new String[]{ContactsContract.Contacts.LOOKUP_KEY}, selection, args, null)) {
            while (cursor != null && cursor.moveToNext()) lookupKeys.add(cursor.getString(0));
        } catch (Exception e) {
            Logger.e(e, "backThreadBackupContacts");
            return false;
        }
        if (lookupKeys.isEmpty()) return false;
        File folder = new File(FilesUtils.getInternalBackupPath());
        if (!folder.exists() && !folder.mkdirs()) return false;
        File file = new File(folder, System.currentTimeMillis() + "_" + backupType + ".vcf");
        Uri uri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_MULTI_VCARD_URI, Uri.encode(TextUtils.join(":", lookupKeys)));
        try (AssetFileDescriptor descriptor = context.getContentResolver().openAssetFileDescriptor(uri, "r");
             InputStream in = descriptor.createInputStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) out.write(buffer, 0, read);
            return true;
        } catch (Exception e) {
            Logger.e(e, "backThreadBackupContacts");
            return false;
        }
    }
}
