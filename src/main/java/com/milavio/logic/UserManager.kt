/*
 * Keeps the app's signed-in user and its backend session: it signs in through Google or Facebook
 * helpers, swaps the provider credential for a backend JWT, stores the user and signs out again.
 * Each login method returns a LiveData, and the callback that ends the attempt fills it with a
 * DataWrapper holding the response or a throwable. On success, onLoginCompleted stores the user
 * with the JWT as its token, posts LoginEvent(true) and schedules the silent backup. Any failure
 * goes through signOutWithType, which clears the session at once for Facebook and anonymous users,
 * and for Google only after the helper's sign-out callback. The user getter moves a legacy
 * SimplerUser from Paper or a file into UserInteractor, and token and the session flags all read
 * through that getter.
 */
package com.milavio.logic

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.AsyncTask
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bumptech.glide.Glide
import com.facebook.CallbackManager
import com.facebook.Profile
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.tasks.Task
import com.orhanobut.logger.Logger
import com.milavio.R
import com.milavio.application.SimplerApplication
import com.milavio.data.SimplerUser
import com.milavio.domain.features.user.UserInteractor
import com.milavio.domain.features.user.models.RegistrationType
import com.milavio.domain.features.user.models.User
import com.milavio.domain.features.user.models.getRegistrationTypeByValue
import com.milavio.events.LoginEvent
import com.milavio.interfaces.FacebookLoginListener
import com.milavio.logic.social.FacebookLoginHelper
import com.milavio.logic.social.GoogleLoginHelper
import com.milavio.model.DataWrapper
import com.milavio.model.common.DeviceModel
import com.milavio.model.remote.ApiController
import com.milavio.model.remote.RemoteUserApi
import com.milavio.model.requests.LoginRequest
import com.milavio.model.responds.LoginResponse
import com.milavio.utils.AnalyticsUtils
import com.milavio.utils.AppUtils
import com.milavio.utils.DeviceUtils
import com.milavio.utils.FilesUtils
import com.milavio.utils.RetrofitUtils
import io.paperdb.Paper
import org.greenrobot.eventbus.EventBus
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Locale

/**
 * Callers reach the shared instance through getInstance, and UserInteractor is resolved lazily
 * through Koin on first use.
 */
class UserManager : KoinComponent {
    private val userInteractor: UserInteractor by inject()
    /**
     * Read once, when the instance is built, so a later change of device country or locale does
     * not show up in this field.
     */
    private val countryCode = DeviceUtils.getCountryCode(SimplerApplication.getContext())
    private val language = Locale.getDefault().language
    private val defaultRequestCode = 1000
    /**
     * Derived from the default code: 1000 + 2 = 1002, while the Facebook code below is 1000 + 1 =
     * 1001.
     */
    private val googleRequestCode = defaultRequestCode + 2
    private val facebookRequestCode = defaultRequestCode + 1

    /**
     * Finishes a login for which a JWT is known. The token is set before saveUser so that the
     * stored user carries the JWT. LoginEvent(true) is posted after the save, so subscribers that
     * read the user see the new one. The backup job gets !isDataExist, which is true when the
     * server reports no existing data for this account.
     */
    @SuppressLint("CheckResult")
    fun onLoginCompleted(user: User, jwt: String, isDataExist: Boolean, context: Context) {
        Logger.e("UserManager onLoginCompleted")
        // The caller's User also receives the jwt as its token.
        user.token = jwt
        saveUser(user)
        EventBus.getDefault().post(LoginEvent(true))
        BackupLogic.getInstance().scheduleSilentBackupJob(context, !isDataExist)

        // Preloads the profile image into Glide's cache so it is already loaded when later screens
        // show it; users without an image skip this.
        if (user.imageUrl != null) {
            Glide.with(SimplerApplication.getContext()).load(user.imageUrl).preload()
        }

        // Runs on every completed login, whether or not the flag was already set.
        FilesUtils.saveToPreferences("scoreSent", true)
    }

    fun saveUser(user: User) = userInteractor.setUser(user)

    /**
     * A null or empty JWT counts as a failure: nothing is stored and only a toast is shown. The
     * toast is posted to the main looper so that it shows on the main thread whatever thread calls
     * this.
     */
    fun onLoginCompleted(user: User, loginResponse: LoginResponse, context: Context) {
        if (loginResponse.jwt.isNullOrEmpty()) {
            Handler(Looper.getMainLooper()).post { showLoginError(context, loginResponse) }
        } else {
            onLoginCompleted(user, loginResponse.jwt, loginResponse.isDataExist(), context)
        }
    }

    /**
     * Does nothing when no user is stored; reading this.user here may itself first run the legacy
     * migration.
     */
    fun signOut() {
        val user = this.user
        if (user != null) {
            signOutWithType(user.registrationType)
        }
    }

    /**
     * For Google, the session is cleared only inside the helper's sign-out callback, so local
     * state stays until that task completes. For Facebook, the helper's sign-out and the clearing
     * happen one after the other, at once.
     */
    private fun signOutWithType(regType: RegistrationType) {
        when (regType) {
            RegistrationType.GOOGLE -> GoogleLoginHelper().signOut { resultTask ->
                    onGoogleSignOutComplete(this, resultTask)
                }
            RegistrationType.FACEBOOK -> {
                FacebookLoginHelper().signOut()
                clearUserSession()
            }
            RegistrationType.ANONYMOUS -> clearUserSession()
        }
    }

    /**
     * Clears local state in order: interactor cleanup, then LoginEvent(false) for subscribers,
     * then the silent backup job is cancelled and backup counters are reset. Deleting the group
     * map and resetting server counters run on a background thread, so they may finish after this
     * method returns.
     */
    private fun clearUserSession() {
        userInteractor.logoutCleanup()
        EventBus.getDefault().post(LoginEvent(false))
        BackupLogic.getInstance().cancelSilentBackupJob(SimplerApplication.getContext())
        BackupLogic.getInstance().resetCounters()
        object : AsyncTask<Void, Void, Void>() {

            override fun doInBackground(vararg voids: Void?): Void? {
                GroupsLogic.getInstance().deleteAllGroupsFromMap()
                UploadLogic.getInstance().resetServerCounters()
                return null
            }

        }.execute()
    }

    fun getGoogleSignInClient(context: Context): GoogleSignInClient =
        GoogleLoginHelper().getGoogleSignInClient(context)

    /**
     * Builds a user from a Google ID token and logs in to the backend. When the helper returns
     * null, the LiveData is filled at once with a generic error through setValue, which requires
     * the caller to be on the main thread.
     */
    fun loginWithGoogle(context: Context, googleIDToken: String): LiveData<DataWrapper<LoginResponse>> {
        val googleLoginHelper = GoogleLoginHelper()
        val requestResult = MutableLiveData<DataWrapper<LoginResponse>>()
        val result = DataWrapper<LoginResponse>()
        val simplerUser = googleLoginHelper.createUser(context, googleIDToken)
        if (simplerUser == null) {
            result.throwable = Throwable(context.getString(R.string.Something_went_wrong))
            requestResult.value = result
        } else {
            // Copies the SimplerUser fields into a User, mapping its stored registration type
            // value through getRegistrationTypeByValue.
            loginWithSimpler(context, requestResult, result, User(
                id = 2,
                registrationType = simplerUser.registrationType.getRegistrationTypeByValue(),
                token = simplerUser.token,
                username = simplerUser.username,
                fullName = simplerUser.fullName,
                email = simplerUser.email,
                firstName = simplerUser.firstName,
                lastName = simplerUser.lastName,
                imageUrl = simplerUser.imageUrl
            ))
        }
        return requestResult
    }

    /**
     * Same flow as the ID-token overload, but the user is built from an already signed-in Google
     * account.
     */
    fun loginWithGoogle(context: Context, account: GoogleSignInAccount): LiveData<DataWrapper<LoginResponse>> {
        val googleLoginHelper = GoogleLoginHelper()
        val requestResult = MutableLiveData<DataWrapper<LoginResponse>>()
        val result = DataWrapper<LoginResponse>()
        val simplerUser = googleLoginHelper.createUser(context, account)
        if (simplerUser == null) {
            result.throwable = Throwable(context.getString(R.string.Something_went_wrong))
            requestResult.value = result
        } else {
            loginWithSimpler(context, requestResult, result, User(
                id = 2,
                registrationType = simplerUser.registrationType.getRegistrationTypeByValue(),
                token = simplerUser.token,
                username = simplerUser.username,
                fullName = simplerUser.fullName,
                email = simplerUser.email,
                firstName = simplerUser.firstName,
                lastName = simplerUser.lastName,
                imageUrl = simplerUser.imageUrl
            ))
        }
        return requestResult
    }

    fun loginWithFacebook(context: Context, activity: Activity, callbackManager: CallbackManager):
            LiveData<DataWrapper<LoginResponse>> {
        val facebookLoginHelper = FacebookLoginHelper()
        val requestResult = MutableLiveData<DataWrapper<LoginResponse>>()
        // One DataWrapper is shared by all three listener callbacks, and each of them fills the
        // same LiveData with it.
        var result = DataWrapper<LoginResponse>()
        facebookLoginHelper.login(context, activity, callbackManager, object : FacebookLoginListener {
            // A successful Facebook login starts the backend exchange; the LiveData is filled only
            // when that call returns.
            override fun onSuccess(user: User) = loginWithSimpler(context, requestResult, result, user)

            override fun onError(message: String) {
                result.throwable = Throwable(message)
                requestResult.value = result
            }

            // A cancelled Facebook login is reported with the same generic error text as a failed
            // user build.
            override fun onCancel() {
                result.throwable = Throwable(context.getString(R.string.Something_went_wrong))
                requestResult.value = result
            }

        })
        return requestResult
    }

    /** The backend's user/login call for [user]: its credential with the device's details, and the stored session's bearer token when there is one. */
    fun loginCall(context: Context, user: User): Call<LoginResponse?> {
        val deviceId = DeviceUtils.getDeviceUniqueID(context)
        val manufacturer = DeviceUtils.getDeviceManufacturer()
        val model = DeviceUtils.getDeviceModel()
        val osVersion = DeviceUtils.getOsVersion()
        val versionName = AppUtils.getVersionName(context)
        val countryId = DeviceUtils.getCountryCode(context)
        val language = Locale.getDefault().language
        val applicationId = PackageLogic.getApplicationId()
        // Logs only whether a token is present, never its value.
        Logger.d("user's Token present: ${!user.token.isNullOrEmpty()}")
        val userApi: RemoteUserApi =
            ApiController.createService(RemoteUserApi::class.java)
        // The request carries the registration type value, app version, OS version, the user's
        // provider token, application id, country, language and a device model tagged "Android".
        val loginRequest = LoginRequest(user.registrationType.value,
                versionName,
                osVersion,
                user.token,
                applicationId,
                countryId,
                language,
                DeviceModel("Android", deviceId, manufacturer, model))
        val headers = HashMap<String, String>()
        headers["ClientAppKey"] = "ANDROID_TESTS"
        // Reads the already stored session user through the getter, not the user parameter, so the
        // Authorization header reflects the previous session, if any; it is left out when that
        // token is null or empty.
        val token = this.token
        if (token != null && token.isNotEmpty()) {
            headers["Authorization"] = "bearer $token"
        }

        return userApi.login(headers, loginRequest)
    }

    /**
     * Sends loginCall and fills the LiveData with the result. A network failure, an unsuccessful
     * HTTP status or a body without a JWT all sign the user out of the provider, report a login
     * error to analytics and put a throwable in the result. Otherwise the response is stored
     * through onLoginCompleted before the LiveData is set, so observers find the user already
     * saved.
     */
    private fun loginWithSimpler(context: Context, requestResult: MutableLiveData<DataWrapper<LoginResponse>>,
                                 result: DataWrapper<LoginResponse>,
                                 user: User) {
        loginCall(context, user).enqueue(object : Callback<LoginResponse?> {

            override fun onFailure(call: Call<LoginResponse?>, t: Throwable) {
                signOutWithType(user.registrationType)
                result.throwable = t
                AnalyticsUtils.loginError(context, -1, t.message, user.registrationType.value, null)
                requestResult.value = result
            }

            override fun onResponse(call: Call<LoginResponse?>, response: Response<LoginResponse?>) {
                if (response == null || !response.isSuccessful
                        || response.body()?.jwt.isNullOrEmpty()) {
                    signOutWithType(user.registrationType)
                    result.throwable = Throwable(RetrofitUtils.handleErrorResponse(response))
                    // Falls back to -1 when there is no body or no result code; an HTTP 500 with
                    // an empty body, for example, is reported as code -1 with a null error
                    // message.
                    val resultCode = response?.body()?.resultCode ?: -1
                    val errorMessage = response?.body()?.errorMessage
                    val registrationType = user.registrationType.value
                    // The server's transaction-id header, if any, goes into the analytics report
                    // alongside the error.
                    val transactionId = response?.headers()?.get("transaction-id")
                    AnalyticsUtils.loginError(context, resultCode, errorMessage, registrationType,
                            transactionId)
                    requestResult.value = result
                } else {
                    result.data = response.body()
                    // The JWT was checked non-empty above, so this call takes the storing branch
                    // of onLoginCompleted, not the toast.
                    onLoginCompleted(user, result.data, context)
                    requestResult.value = result
                }
            }
        })
    }

    companion object {

        private var instance: UserManager? = null

        /**
         * Creates the instance on first call and returns the same one afterwards.
         */
        fun getInstance(): UserManager {
            if (instance == null) {
                instance =
                        UserManager()
            }
            return instance!!
        }

        private fun showLoginError(context: Context, response: LoginResponse) {
            Toast.makeText(context, "Login failed: " + response.errorMessage,
                    Toast.LENGTH_SHORT).show()
        }

        /**
         * The sign-out task's outcome is not checked; the session is cleared either way.
         */
        private fun onGoogleSignOutComplete(userManager: UserManager, task: Task<Void>) {
            userManager.clearUserSession()
        }
    }

    /**
     * Every read goes through the user getter, so it repeats the storage lookups each time.
     */
    val token: String? get() = user?.token

    /**
     * Returns the stored user, first moving any legacy SimplerUser into UserInteractor. The Paper
     * key "simplerUser" is checked first, then the legacy file. A user found only in the file also
     * starts the backend conversion, is saved, and the file is cleared. A legacy user from either
     * source is then saved again and the Paper key deleted, so later calls find neither source and
     * return userInteractor.getUser().
     */
    val user: User? get() {
        var oldUser = Paper.book().read<Any>("simplerUser") as? SimplerUser
        if (oldUser == null) {
            oldUser = FilesUtils.loadSimplerUserFromFile() as? SimplerUser
            if (oldUser != null) {
                convertToNewUser(SimplerApplication.getContext(), oldUser)
                saveUser(User(
                    id = 2,
                    registrationType = oldUser.registrationType.getRegistrationTypeByValue(),
                    token = oldUser.token,
                    username = oldUser.username,
                    fullName = oldUser.fullName,
                    email = oldUser.email,
                    firstName = oldUser.firstName,
                    lastName = oldUser.lastName,
                    imageUrl = oldUser.imageUrl
                ))
                FilesUtils.saveSimplerUser(null)
            }
        }
        return if (oldUser != null) {
            val user = User(
                id = 2,
                registrationType = oldUser.registrationType.getRegistrationTypeByValue(),
                token = oldUser.token,
                username = oldUser.username,
                fullName = oldUser.fullName,
                email = oldUser.email,
                firstName = oldUser.firstName,
                lastName = oldUser.lastName,
                imageUrl = oldUser.imageUrl
            )
            userInteractor.setUser(user)
            Paper.book().delete("simplerUser")
            user
        } else {
            userInteractor.getUser()
        }
    }

    /**
     * Exchanges the legacy token for a backend session through convertAuthentication with a bearer
     * header. On success, a missing image is filled from the last Google account or else the
     * current Facebook profile, and onLoginCompleted stores the user with the new JWT as its
     * token. On failure or an empty JWT, the old token is saved under the "fcmToken" preference
     * and the provider is signed out.
     */
    private fun convertToNewUser(context: Context, oldUser: SimplerUser): LiveData<DataWrapper<LoginResponse>> {
        val requestResult = MutableLiveData<DataWrapper<LoginResponse>>()
        val result = DataWrapper<LoginResponse>()
        ApiController.createService(RemoteUserApi::class.java)
                .convertAuthentication("bearer ${oldUser.token}").enqueue(object : Callback<LoginResponse?> {

                    override fun onResponse(call: Call<LoginResponse?>,
                                            response: Response<LoginResponse?>) {
                        if (response.isSuccessful && !response.body()?.jwt.isNullOrEmpty()) {
                            result.data = response.body()
                            if (oldUser.imageUrl == null) {
                                val googleAcct = GoogleSignIn.getLastSignedInAccount(context)
                                val facebookProfile = Profile.getCurrentProfile()
                                val googleImageUri = googleAcct?.photoUrl
                                // Asks for an 80 by 80 profile picture; the Google photo wins
                                // whenever both are present.
                                val facebookImageUrl = facebookProfile?.getProfilePictureUri(80, 80)
                                if (googleImageUri != null) {
                                    oldUser.imageUrl = googleImageUri.toString()
                                } else if (facebookImageUrl != null) {
                                    oldUser.imageUrl = facebookImageUrl.toString()
                                }
                            }
                            onLoginCompleted(User(
                                id = 2,
                                registrationType = oldUser.registrationType.getRegistrationTypeByValue(),
                                token = oldUser.token,
                                username = oldUser.username,
                                fullName = oldUser.fullName,
                                email = oldUser.email,
                                firstName = oldUser.firstName,
                                lastName = oldUser.lastName,
                                imageUrl = oldUser.imageUrl
                            ), result.data, context)
                            requestResult.value = result
                        } else {
                            FilesUtils.saveToPreferences("fcmToken", oldUser.token)
                            signOutWithType(oldUser.registrationType.getRegistrationTypeByValue())
                            result.throwable = Throwable(RetrofitUtils.handleErrorResponse(response))
                            requestResult.value = result
                        }
                    }

                    override fun onFailure(call: Call<LoginResponse?>, t: Throwable) {
                        FilesUtils.saveToPreferences("fcmToken", oldUser.token)
                        signOutWithType(oldUser.registrationType.getRegistrationTypeByValue())
                        result.throwable = t
                        requestResult.value = result
                    }

                })
        return requestResult
    }

    /**
     * True only when the stored user's registration type is FACEBOOK; with no stored user it is
     * false.
     */
    fun isFacebookSession() = user?.registrationType == RegistrationType.FACEBOOK

    /**
     * Reads the user getter up to twice, and both reads may touch storage.
     */
    val isSocialUser: Boolean get() {
        return user?.registrationType == RegistrationType.FACEBOOK
                || user?.registrationType == RegistrationType.GOOGLE
    }

    /**
     * False when there is no user, or when its token is null or empty.
     */
    fun hasToken(): Boolean {
        val token = user?.token
        return !token.isNullOrEmpty()
    }


}
