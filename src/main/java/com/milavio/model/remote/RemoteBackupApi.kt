package com.milavio.model.remote

import com.milavio.model.responds.BackupResponse
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface RemoteBackupApi {

    /** parts: the "metadata" JSON part and one "vcard_<file>" part per vCard file. */
    @Multipart
    @POST("backups")
    fun uploadBackup(
        @Header("Authorization") authorization: String,
        @Header("ClientAppKey") clientAppKey: String,
        @Header("fcmToken") fcmToken: String,
        @Part parts: List<MultipartBody.Part>,
    ): Call<BackupResponse?>
}
