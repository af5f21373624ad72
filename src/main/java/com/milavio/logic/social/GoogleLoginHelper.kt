package com.milavio.logic.social

import android.content.Context
import android.util.Base64
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import androidx.core.content.ContextCompat
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CredentialManager
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.exceptions.ClearCredentialException
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.milavio.application.SimplerApplication
import com.milavio.data.SimplerUser
import com.milavio.domain.features.user.models.RegistrationType
import com.milavio.logic.PackageLogic
import org.json.JSONObject

/**
 * Google sign-in: the client, sign-out, and the user built from a Google ID token.
 */
class GoogleLoginHelper {
    fun getGoogleSignInClient(context: Context): GoogleSignInClient {
        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(PackageLogic.getInstance().getGoogleClientId(context))
            .requestEmail()
            .requestProfile()
            .build()
        return GoogleSignIn.getClient(context, options)
    }

    /** Signs out of Sign in with Google (Credential Manager, which the app signs in with) and reports the outcome as a task. */
    fun signOut(onComplete: (Task<Void>) -> Unit) {
        val context = SimplerApplication.getContext()
        val done = TaskCompletionSource<Void>().apply { task.addOnCompleteListener(onComplete) }
        CredentialManager.create(context).clearCredentialStateAsync(ClearCredentialStateRequest(), null, ContextCompat.getMainExecutor(context),
            object : CredentialManagerCallback<Void?, ClearCredentialException> {
                override fun onResult(result: Void?) = done.setResult(null)
                override fun onError(e: ClearCredentialException) = done.setException(e)
            })
    }

    /**
     * Reads name, e-mail and picture from the token's payload; null when the token is unreadable.
     */
    fun createUser(context: Context, googleIDToken: String): SimplerUser? {
        val payload = try {
            val part = googleIDToken.split(".")[1]
            JSONObject(String(Base64.decode(part, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP), Charsets.UTF_8))
        } catch (e: Exception) {
            return null
        }
        val email = payload.optString("email")
        return SimplerUser(context, payload.optString("name"), email, RegistrationType.GOOGLE.value, email).apply {
            token = googleIDToken
            payload.optString("given_name").takeIf { it.isNotEmpty() }?.let { firstName = it }
            payload.optString("family_name").takeIf { it.isNotEmpty() }?.let { lastName = it }
            imageUrl = payload.optString("picture").takeIf { it.isNotEmpty() }
        }
    }

    /**
     * Null when the account carries no ID token.
     */
    fun createUser(context: Context, account: GoogleSignInAccount): SimplerUser? {
        val idToken = account.idToken ?: return null
        return SimplerUser(context, account.displayName, account.email, RegistrationType.GOOGLE.value, account.email).apply {
            token = idToken
            account.givenName?.let { firstName = it }
            account.familyName?.let { lastName = it }
            imageUrl = account.photoUrl?.toString()
        }
    }
}
