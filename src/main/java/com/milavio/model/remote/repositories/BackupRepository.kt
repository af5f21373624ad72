/*
 * Uploads a contacts backup, made of vCard files plus one JSON metadata part, to the backup server
 * and reports the outcome through LiveData. There are two paths: uploadBackup sends the parts as a
 * normal multipart request through a Retrofit service, with progress reported per file.
 * uploadGzipBackup renders the same multipart form to text with the private helpers, gzips it and
 * posts the bytes with its own OkHttpClient. Both paths write app version, OS version and
 * application id onto the caller's BackupMetaData before buildMetadataJson serialises it. Each
 * call returns a new LiveData that receives one DataWrapper holding a BackupResponse or a
 * throwable, plus any transaction id header.
 */
package com.milavio.model.remote.repositories

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.orhanobut.logger.Logger
import com.milavio.data.backup.BackupMetaData
import com.milavio.interfaces.OnNetworkProgressListener
import com.milavio.logic.OptOutLogic
import com.milavio.logic.PackageLogic
import com.milavio.logic.UserManager
import com.milavio.model.DataWrapper
import com.milavio.model.remote.ApiController
import com.milavio.model.remote.RemoteBackupApi
import com.milavio.model.remote.helpers.PRByteArrRequestBody
import com.milavio.model.remote.helpers.PRRequestBody
import com.milavio.model.responds.BackupResponse
import com.milavio.utils.AnalyticsUtils
import com.milavio.utils.AppUtils
import com.milavio.utils.DeviceUtils
import com.milavio.utils.FCMUtils
import com.milavio.utils.OkHttpUtils
import com.milavio.utils.RetrofitUtils
import com.milavio.utils.UrlUtilsBase
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.util.ArrayList
import java.util.HashMap
import java.util.zip.GZIPOutputStream
import okhttp3.Headers
import okhttp3.Headers.Companion.headersOf
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback

class BackupRepository {

    private val logTag = "BackupRepository"

    /**
     * Builds a form-type multipart body from the given parts with the caller's boundary,
     * serialises it to a UTF-8 string and gzips that string. The same boundary must be sent with
     * the request so the receiver can split the decompressed body.
     */
    private fun gzipMultipartBody(boundary: String, mpBodyParts: MutableList<MultipartBody.Part>): ByteArray? {

        val builder = MultipartBody.Builder(boundary)
        builder.setType(MultipartBody.FORM)

        for (mpBodyPart in mpBodyParts) {
            builder.addPart(mpBodyPart)
        }

        // This copies the whole body, including every vCard file's contents, into memory as one
        // string.
        val requestBodyString = bodyToString(builder.build())

        val byteArrayOutputStream = ByteArrayOutputStream()
        val gzipOutputStream = GZIPOutputStream(byteArrayOutputStream)
        gzipOutputStream.write(requestBodyString.toByteArray(StandardCharsets.UTF_8))
        gzipOutputStream.flush()
        // close() finishes the deflater and writes the gzip trailer, so it has to run before the
        // byte array is read; flush alone would leave an incomplete stream.
        gzipOutputStream.close()

        return byteArrayOutputStream.toByteArray()
    }

    /**
     * Produces the metadata part as JSON, with top-level app and OS fields, a nested device
     * object, and a vcards array holding one object per vCard. Each of those objects has a
     * filename and a nested account object. With org.json, a put with a null value removes the
     * key, so null fields are left out of the output.
     */
    private fun buildMetadataJson(backupMetaData: BackupMetaData): String {

        val json = JSONObject()
        json.put("app_id", backupMetaData.app_id)
        json.put("app_version", backupMetaData.app_version)
        json.put("backup_type", backupMetaData.backupType)
        json.put("os_version", backupMetaData.os_version)
        json.put("schedule_type", backupMetaData.scheduleType)

        val deviceData = backupMetaData.device
        val deviceJson = JSONObject()
        deviceJson.put("device_type", deviceData.deviceType)
        deviceJson.put("name", deviceData.name)
        deviceJson.put("os", deviceData.os)
        deviceJson.put("unique_id", deviceData.uniqueId)
        json.put("device", deviceJson)

        val arrayVcards = JSONArray()
        // Entries keep the order of backup.vcards, and an empty list gives an empty array rather
        // than no key.
        for (vcardData in backupMetaData.vcards) {

            val vcardJson = JSONObject()
            vcardJson.put("filename", vcardData.fileName)

            val accountData = vcardData.account
            val accountJson = JSONObject()
            accountJson.put("account_type", accountData.accountType)
            accountJson.put("email", accountData.email)
            accountJson.put("name", accountData.name)
            accountJson.put("unique_id", accountData.uniqueId)

            vcardJson.put("account", accountJson)
            arrayVcards.put(vcardJson)
        }

        json.put("vcards", arrayVcards)

        // Opt in/out
        json.put("lsm_opt_in", OptOutLogic.getInstance().readOptInPref())
        // Unlike the flag above, which is read from the stored preference, this opt-in is always
        // sent as true.
        json.put("lusha_opt_in", true)

        return json.toString()
    }

    /**
     * Writes the request body into an okio Buffer and reads it all back as UTF-8 text; used only
     * to feed the gzip step.
     */
    private fun bodyToString(request: RequestBody): String {
        val buffer = Buffer()
        request.writeTo(buffer)
        return buffer.readUtf8()
    }

    /**
     * Starts an asynchronous multipart upload and returns its LiveData at once; the value arrives
     * when the Retrofit callback runs, or immediately if building the request throws.
     */
    fun uploadBackup(context: Context, token: String, boundary: String, backup: BackupMetaData, listener: OnNetworkProgressListener?): LiveData<DataWrapper<BackupResponse?>?> {

        val resultLiveData = MutableLiveData<DataWrapper<BackupResponse?>?>()
        val dataWrapper = DataWrapper<BackupResponse?>()

        /**
         * Faked FCM token
         */
        val fakeFcmToken = FCMUtils.fakedTokenGenerator(10)

        try {

            val listOfParts: MutableList<MultipartBody.Part> = ArrayList()

            val vcardFileNameHmPath: HashMap<String?, String?> = HashMap()

            // Sum of the vCard file lengths in bytes; the metadata part is not counted.
            var totalSize: Long = 0
            /**
             * Adding the vcards
             */
            for (vcardAccount in backup.vcards) {

                vcardFileNameHmPath[vcardAccount.fileName] = vcardAccount.path

                val vcardFile = File(vcardAccount.path)

                totalSize += vcardFile.length()

                // Every file body shares the same listener, so the listener receives progress from
                // all parts against the single total set below.
                val fileBody: RequestBody = PRRequestBody(vcardFile, "text/vcard", listener)
                // For a fileName of "a.vcf" this yields name="vcard_a.vcf"; filename="a.vcf", so
                // each vCard gets its own form field.
                val headerPart: Headers? = headersOf("Content-Disposition", "form-data; name=\"vcard_" + vcardAccount.fileName + "\"; filename=\"" + vcardAccount.fileName + "\"")
                val part: MultipartBody.Part = MultipartBody.Part.create(headerPart, fileBody)

                listOfParts.add(part)
            }

            /**
             * Adding the metadata
             */
            backup.app_version = AppUtils.getVersionName(context)
            // Together with the line above and the next one, this overwrites fields on the
            // caller's BackupMetaData object itself, so the change outlives this call.
            backup.os_version = DeviceUtils.getOsVersion()
            backup.app_id = PackageLogic.getApplicationId()
            val metadata = buildMetadataJson(backup)
            Logger.json(metadata)
            val fileBody = metadata.toRequestBody("application/json".toMediaTypeOrNull())
            val headerPart: Headers? = headersOf("Content-Disposition", "form-data; name=\"metadata\"; filename=\"metadat.json\"")
            val part: MultipartBody.Part = MultipartBody.Part.create(headerPart, fileBody)

            listOfParts.add(part)

            Logger.e("Parts size: $totalSize")

            if (listener != null) {
                // Example: two vCards of 1000 and 500 bytes give setTotalSize(1500), before any
                // bytes are sent.
                listener.setTotalSize(totalSize)
            }

            /**
             * API part
             */
            val bearerToken = String.format("%s %s", "bearer", token)

            val api: RemoteBackupApi = ApiController.createService(RemoteBackupApi::class.java)

            // The header value has the form "bearer <token>" and is built from the token
            // parameter.
            val call = api.uploadBackup(bearerToken, "ANDROID_TESTS", fakeFcmToken, listOfParts)

            // Retrofit on Android delivers these callbacks on the main thread, which is why
            // setValue is used here instead of postValue.
            call.enqueue(object : Callback<BackupResponse?> {
                override fun onResponse(call: Call<BackupResponse?>, response: retrofit2.Response<BackupResponse?>) {

                    if (response.isSuccessful) {

                        dataWrapper.data = response.body()

                        val transId = response.headers().get("transaction-id")
                        // On success the transaction-id response header, when present, is copied
                        // onto the parsed body; a null body leaves nothing to copy onto.
                        dataWrapper.data?.transactionId = transId

                    } else {

                        val apiException = Exception(RetrofitUtils.handleErrorResponse(response))

                        dataWrapper.throwable = apiException

                        // No data is set on error responses
                        val transId = response.headers().get("transaction-id")
                        dataWrapper.data?.transactionId = transId
                    }

                    resultLiveData.value = dataWrapper
                }

                override fun onFailure(call: Call<BackupResponse?>, throwable: Throwable) {
                    dataWrapper.throwable = throwable
                    resultLiveData.value = dataWrapper
                }
            })

        } catch (t: Throwable) {

            // Catches any Throwable raised while the request is built, for example a file or
            // service creation failure. setValue here runs on the calling thread, so under
            // LiveData's rules this method must be called from the main thread.
            dataWrapper.throwable = t
            resultLiveData.value = dataWrapper
        }

        return resultLiveData
    }

    /**
     * Gzip variant. The multipart form is built without progress bodies, compressed as a whole,
     * then posted as one byte body whose progress is reported against the compressed size.
     */
    fun uploadGzipBackup(context: Context, token: String, boundary: String, backup: BackupMetaData, listener: OnNetworkProgressListener?): LiveData<DataWrapper<BackupResponse?>?> {

        val resultLiveData = MutableLiveData<DataWrapper<BackupResponse?>?>()
        val dataWrapper = DataWrapper<BackupResponse?>()

        // Only used as an argument to the failure analytics calls below.
        val isSocialUser = !UserManager.getInstance().isSocialUser

        try {
            val listOfParts: MutableList<MultipartBody.Part> = ArrayList()

            val vcardFileNameHmPath: HashMap<String?, String?> = HashMap()

            /**
             * Adding the vCards
             */
            for (vcardAccount in backup.vcards) {

                vcardFileNameHmPath[vcardAccount.fileName] = vcardAccount.path

                val vcardFile = File(vcardAccount.path)
                // Plain file bodies are enough here, because progress is tracked on the compressed
                // bytes rather than per file.
                val fileBody = vcardFile.asRequestBody("text/vcard".toMediaTypeOrNull())
                val headerPart: Headers? = headersOf("Content-Disposition", "form-data; name=\"vcard_" + vcardAccount.fileName + "\"; filename=\"" + vcardAccount.fileName + "\"")

                val part: MultipartBody.Part = MultipartBody.Part.create(headerPart, fileBody)

                listOfParts.add(part)
            }

            Logger.d("vCards in back: " + backup.vcards.size + " vCards in parts: " + listOfParts.size)

            /**
             * Adding the metadata
             */
            backup.app_version = AppUtils.getVersionName(context)
            backup.os_version = DeviceUtils.getOsVersion()
            backup.app_id = PackageLogic.getApplicationId()
            val metadata = buildMetadataJson(backup)
            Logger.json(metadata)
            val fileBody = metadata.toRequestBody("application/json".toMediaTypeOrNull())
            val headerPart: Headers? = headersOf("Content-Disposition", "form-data; name=\"metadata\"; filename=\"metadat.json\"")
            val part: MultipartBody.Part = MultipartBody.Part.create(headerPart, fileBody)
            listOfParts.add(part)

            Logger.e("Parts size: " + listOfParts.size)

            // All parts, metadata included, go into the compressed payload, and it is built in
            // full before any network call starts.
            val zippedMpBytes = gzipMultipartBody(boundary, listOfParts)

            if (zippedMpBytes != null) {

                Logger.d("zippedMpBytes size: " + zippedMpBytes.size)

                if (listener != null) {
                    // Example: a 40,000-byte compressed payload sets a total of 40000 no matter
                    // how large the original files are.
                    listener.setTotalSize(zippedMpBytes.size.toLong())
                }

                val url = UrlUtilsBase.getUploadBackupsUrl()
                // Wraps the compressed bytes in a body that reports upload progress to the
                // listener.
                val body = PRByteArrRequestBody(zippedMpBytes, "text/plain; charset=utf-8", listener)

                // OkHttp runs these callbacks on its own worker thread, so the result is handed
                // over with postValue.
                val callback = object : okhttp3.Callback {
                    override fun onFailure(call: okhttp3.Call, e: IOException) {
                        dataWrapper.throwable = e
                        resultLiveData.postValue(dataWrapper)
                    }

                    override fun onResponse(call: okhttp3.Call, response: okhttp3.Response) {

                        if (response.isSuccessful) {

                            // The response body is not read; a placeholder BackupResponse is
                            // created so a transaction id can be attached to it.
                            dataWrapper.data = BackupResponse(0, null, null)

                            if (response.headers.names().contains("Transaction-ID")) {

                                // Set trans id
                                dataWrapper.data!!.transactionId = response.headers.get("Transaction-ID")
                            }

                        } else {
                            val apiException = Exception(response.message)
                            dataWrapper.throwable = apiException

                            if (response.headers.names().contains("Transaction-ID")) {

                                // Set trans id, if data is there
                                dataWrapper.data?.transactionId = response.headers.get("Transaction-ID")
                            }
                        }

                        // Closing the response releases its connection; it happens on both
                        // branches before the result is posted.
                        response.close()
                        resultLiveData.postValue(dataWrapper)
                    }
                }

                // A new client is built for each upload, with the shared logging interceptor
                // added.
                val okHttpClient = OkHttpClient.Builder()
                        .addInterceptor(OkHttpUtils.getLoggingInterceptor())
                        .build()

                // The request carries the multipart boundary as its own header. Authorization
                // comes from UserManager's current token rather than the token parameter, and
                // url!! throws if no upload URL is set; the catch below handles that exception.
                val request: okhttp3.Request = okhttp3.Request.Builder()
                        .url(url!!)
                        .header("boundary", boundary)
                        .header("Authorization", "bearer " + UserManager.getInstance().token)
                        .header("ClientAppKey", "ANDROID_TESTS")
                        .post(body).build()

                val call = okHttpClient.newCall(request)
                // Enqueues through Firebase Performance's OkHttp wrapper so the call is recorded
                // as a traced network request.
                FirebasePerfOkHttpClient.enqueue(call, callback)

            } else {
                Log.e(logTag, "uploadBackup - Failed to GZip")
                Logger.e("Failed to GZip", "uploadBackup")
                AnalyticsUtils.errorUploadBackupFail(context, "stage 0", "Failed to GZip", isSocialUser, false, null)
                // This throw lands in the catch below, which logs and reports it again and sends
                // the error to the LiveData.
                throw Exception("Failed to GZip")
            }

        } catch (ex: Exception) {
            // Build-time failures are logged, sent to analytics as stage 0 and delivered
            // synchronously with setValue, so this method must also run on the main thread.
            Log.e(logTag, "uploadBackup", ex)
            Logger.e(ex, "uploadBackup")
            AnalyticsUtils.errorUploadBackupFail(context, "stage 0", ex.message, isSocialUser, false, null)
            dataWrapper.throwable = ex
            resultLiveData.value = dataWrapper
        }

        return resultLiveData
    }
}
