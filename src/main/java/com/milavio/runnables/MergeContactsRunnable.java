package com.milavio.runnables;

import android.content.Context;

import com.milavio.application.SimplerApplication;
import com.milavio.logic.BackupLogic;
import com.milavio.logic.MergeLogic;

/**
 * Backs up the contacts of the checked merge groups, then merges them (MergeLogic reports the
 * progress to its UI handlers).
 */
public class MergeContactsRunnable implements Runnable {

    private final boolean isMergeBetweenAccounts;

    public MergeContactsRunnable(boolean isMergeBetweenAccounts) {
        this.isMergeBetweenAccounts = isMergeBetweenAccounts;
    }

    @Override
    public void run() {
        Context context = SimplerApplication.getContext();
        MergeLogic mergeLogic = MergeLogic.getInstance();
        BackupLogic.getInstance().backThreadBackupContacts(context, 2, mergeLogic.getIdsForBackup());
        mergeLogic.backThreadMergeContacts(context);
    }
}
