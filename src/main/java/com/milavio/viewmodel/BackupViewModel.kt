/*
 * Exposes two backup upload calls to the UI. Each forwards its arguments unchanged to a
 * BackupRepository created along with the view model and returns that repository's LiveData of
 * wrapped responses.
 */
package com.milavio.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import com.milavio.data.backup.BackupMetaData
import com.milavio.interfaces.OnNetworkProgressListener
import com.milavio.model.DataWrapper
import com.milavio.model.remote.repositories.BackupRepository
import com.milavio.model.responds.BackupResponse

class BackupViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Set at construction; the !! below turns a null repository or a null result into a
     * NullPointerException rather than a null LiveData.
     */
    private var repository: BackupRepository? = BackupRepository()

    fun uploadBackup(
        context: Context,
        token: String,
        boundary: String,
        backup: BackupMetaData,
        listener: OnNetworkProgressListener?
    ) : LiveData<DataWrapper<BackupResponse?>?> {
        return repository?.uploadBackup(context,token, boundary, backup, listener)!!
    }

    /**
     * Same arguments and return type as uploadBackup; the only difference is the repository method
     * called.
     */
    fun uploadGzipBackup(
        context: Context,
        token: String,
        boundary: String,
        backup: BackupMetaData,
        listener: OnNetworkProgressListener?
    ) : LiveData<DataWrapper<BackupResponse?>?> {
        return repository?.uploadGzipBackup(context, token, boundary, backup, listener)!!
    }
}
