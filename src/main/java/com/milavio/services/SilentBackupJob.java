/*
 * Runs a contacts backup as a Firebase JobDispatcher job. onStartJob hands the work to a new
 * thread, which starts the initial backup only with a signed-in user, an opt-in preference and
 * contacts permission. The running flag then decides whether jobFinished is reported.
 */
package com.milavio.services;

import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;
import com.orhanobut.logger.Logger;
import com.milavio.logic.BackupLogic;
import com.milavio.logic.OptOutLogic;
import com.milavio.logic.UserManager;
import com.milavio.utils.PermissionUtils;

public class SilentBackupJob extends JobService
{
    public static  final String TAG_SINGLE_RUN = "tag_single_run";
    public static  final String TAG_RECURRING_RUN = "tag_recurring_run";

    /**
     * Volatile because the worker thread and onStopJob write it from different threads.
     */
    private volatile boolean running = false;

    @Override
    public boolean onStartJob(final JobParameters jobParameters)
    {
        //Offload the execution to a background thread, as this runs on the main thread.
        new Thread(new Runnable()
        {
            @Override public void run()
            {
                running = true;
                uploadBackup(jobParameters);
            }
        }).start();

        // True tells the dispatcher that work continues after return, so jobFinished is expected
        // later.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters)
    {
        running = false;
        // False asks the dispatcher not to reschedule the stopped job.
        return false;
    }

    private void uploadBackup(JobParameters jobParameters)
    {
        Logger.i("SilentBackupJob uploadBackup");
        if (UserManager.Companion.getInstance().getUser() != null && OptOutLogic.getInstance().readOptInPref()
                && PermissionUtils.hasContactsPermissions(this))
        {
            Logger.d("SilentBackupJob uploadBackup  in start Initial Backup");
            BackupLogic.getInstance().scheduleSilentBackupJob(this, false);
            BackupLogic.getInstance().startInitialBackup(this);
            Logger.d("SilentBackupJob uploadBackup  in finish Initial Backup");
            BackupLogic.getInstance().scheduleSilentBackupJob(this, false);
        }

        // Skipped once onStopJob has cleared the flag; false means no retry.
        if (running && jobParameters != null)
            jobFinished(jobParameters, false);

        // at this point we reschedule for next iteration.
        if (TAG_RECURRING_RUN.equals(jobParameters.getTag()))
        {
            Logger.d("SilentBackupJob uploadBackup  in recurring");
            BackupLogic.getInstance().scheduleSilentBackupJob(this, false);
        }
    }
}
