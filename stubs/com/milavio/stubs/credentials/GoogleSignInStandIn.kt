// Stand-in for Google's credential service (Sign in with Google through androidx.credentials' CredentialManager):
// an androidx.credentials CredentialProvider that answers a Google ID token request with the device's Google account.
package com.milavio.stubs.credentials

import android.content.Context
import android.net.Uri
import android.os.CancellationSignal
import android.util.Base64
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CreateCredentialRequest
import androidx.credentials.CreateCredentialResponse
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.CredentialProvider
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.ClearCredentialException
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.CreateCredentialUnsupportedException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.NoCredentialException
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import org.json.JSONObject
import java.util.concurrent.Executor

/**
 * Found by CredentialManager as a provider named in the app's package info (service meta-data
 * `androidx.credentials.CREDENTIAL_PROVIDER_KEY`, see [META_KEY]); the test host registers it there.
 * The ID token is JWT-shaped (unsigned): iss, aud (the requested server client id), sub, email, name, picture.
 */
class GoogleSignInStandIn(@Suppress("unused") private val context: Context) : CredentialProvider {

    override fun isAvailableOnDevice() = true

    override fun onGetCredential(
        context: Context, request: GetCredentialRequest, cancellationSignal: CancellationSignal?, executor: Executor,
        callback: CredentialManagerCallback<GetCredentialResponse, GetCredentialException>,
    ) {
        val option = request.credentialOptions.firstOrNull { it.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL }
        executor.execute {
            if (option == null) return@execute callback.onError(NoCredentialException("no Google account option asked"))
            val a = account
            val claims = JSONObject().put("iss", "https://accounts.google.com")
                .put("aud", option.requestData.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_SERVER_CLIENT_ID"))
                .put("sub", a.sub).put("email", a.email).put("name", a.name).put("picture", a.picture)
            val token = listOf("""{"alg":"none","typ":"JWT"}""", claims.toString()).joinToString(".") { b64(it) } + ".standin"
            callback.onResult(GetCredentialResponse(GoogleIdTokenCredential.Builder().setId(a.email).setIdToken(token)
                .setDisplayName(a.name).setProfilePictureUri(Uri.parse(a.picture)).build()))
        }
    }

    override fun onCreateCredential(
        context: Context, request: CreateCredentialRequest, cancellationSignal: CancellationSignal?, executor: Executor,
        callback: CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException>,
    ) = executor.execute { callback.onError(CreateCredentialUnsupportedException()) }

    override fun onClearCredential(
        request: ClearCredentialStateRequest, cancellationSignal: CancellationSignal?, executor: Executor,
        callback: CredentialManagerCallback<Void?, ClearCredentialException>,
    ) = executor.execute { callback.onResult(null) }

    data class Account(val sub: String, val email: String, val name: String, val picture: String)

    companion object {
        const val META_KEY = "androidx.credentials.CREDENTIAL_PROVIDER_KEY"

        /** The account the user picks. */
        var account = Account("104", "owner@gmail.com", "Alex Morgan", "https://lh3.example/alex.png")

        private fun b64(s: String) = Base64.encodeToString(s.toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
    }
}
