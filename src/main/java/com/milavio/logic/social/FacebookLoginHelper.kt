package com.milavio.logic.social

import android.app.Activity
import android.content.Context
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.Profile
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.milavio.domain.features.user.models.RegistrationType
import com.milavio.domain.features.user.models.User
import com.milavio.interfaces.FacebookLoginListener

/**
 * Facebook login through the Facebook SDK; the user carries the Facebook access token.
 */
class FacebookLoginHelper {
    fun login(context: Context, activity: Activity, callbackManager: CallbackManager, listener: FacebookLoginListener) {
        val loginManager = LoginManager.getInstance()
        loginManager.registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {
                val profile = Profile.getCurrentProfile()
                listener.onSuccess(
                    User(
                        id = 2,
                        registrationType = RegistrationType.FACEBOOK,
                        token = result.accessToken.token,
                        username = profile?.id ?: result.accessToken.userId,
                        fullName = profile?.name,
                        email = null,
                        firstName = profile?.firstName,
                        lastName = profile?.lastName,
                        imageUrl = profile?.getProfilePictureUri(80, 80)?.toString()
                    )
                )
            }

            override fun onCancel() = listener.onCancel()

            override fun onError(error: FacebookException) = listener.onError(error.message ?: "")
        })
        loginManager.logInWithReadPermissions(activity, listOf("public_profile", "email"))
    }

    fun signOut() = LoginManager.getInstance().logOut()
}
