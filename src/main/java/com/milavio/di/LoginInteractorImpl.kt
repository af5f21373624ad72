/*
 * Runs Google sign-in and sign-out through Credential Manager. signIn asks LoginRepository for a
 * credential request and gets a credential from the system. It passes the Google ID token to
 * UserManager and, on a zero result code, accepts terms through UserRepository before reporting
 * success. Each outcome reaches the caller as a SignInResult from a cold Flow, so nothing runs
 * until the flow is collected. Credential state is cleared after a failed credential fetch and
 * when a Google-registered user signs out; failures of that clearing are ignored.
 */
package com.milavio.di

import androidx.appcompat.app.AppCompatActivity
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.PasswordCredential
import androidx.credentials.PublicKeyCredential
import androidx.credentials.exceptions.GetCredentialException
import androidx.lifecycle.asFlow

import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.milavio.domain.features.login.LoginInteractor
import com.milavio.domain.features.login.LoginRepository
import com.milavio.domain.features.login.models.SignInResult
import com.milavio.domain.features.user.UserRepository
import com.milavio.domain.features.user.models.RegistrationType
import com.milavio.domain.features.user.models.UserPreferencesRequest
import com.milavio.logic.UserManager
import com.milavio.model.responds.LoginResponse

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.take

class LoginInteractorImpl(
    private val loginRepository: LoginRepository,
    private val userRepository: UserRepository
) : LoginInteractor {

    private val userManager = UserManager.getInstance()

    /**
     * A null success flag counts as failure, and exceptions from the repository propagate to
     * signIn's collector.
     */
    private suspend fun acceptTerms(): Boolean {
        val req = UserPreferencesRequest(1)
        val res = userRepository.updatePreferences(req)
        return res.success ?: false
    }

    private suspend fun clearCredentialStateSafely(activity: AppCompatActivity) {
        val credentialManager = CredentialManager.create(activity)
        // Failures while clearing the credential state are ignored
        runCatching {
            credentialManager.clearCredentialState(ClearCredentialStateRequest())
        }
    }

    private suspend fun forceLogout(activity: AppCompatActivity) {
        userManager.signOut()
        clearCredentialStateSafely(activity)
    }

    override suspend fun signIn(activity: AppCompatActivity): Flow<SignInResult> = flow {
        val credentialManager: CredentialManager = CredentialManager.create(activity)
        val request: GetCredentialRequest = loginRepository.getLoginRequest(activity)

        try {
            // getCredential suspends while the system UI is shown and throws
            // GetCredentialException when the user cancels or nothing matches; the catch below
            // handles that case.
            val result: GetCredentialResponse = credentialManager.getCredential(
                context = activity,
                request = request
            )

            val credential = result.credential
            when (credential) {
                is PasswordCredential, is PublicKeyCredential -> {
                    emit(SignInResult.NoCredential)
                    return@flow
                }
                is CustomCredential -> {
                    if (credential.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL) {
                        val googleIdTokenCredential = GoogleIdTokenCredential.createFrom(credential.data)
                        // Only the first value from the login LiveData yields a SignInResult;
                        // return@collect skips only the current value, not the collection.
                        UserManager.getInstance().loginWithGoogle(
                            context = activity,
                            googleIDToken = googleIdTokenCredential.idToken
                        ).asFlow().take(1).collect {

                            if (it.throwable != null) {
                                emit(SignInResult.Error(it.throwable!!.localizedMessage ?: "Login error"))
                                return@collect
                            }

                            // The cast to a nullable type lets null reach the check below; a value
                            // of any other type throws ClassCastException.
                            val loginResponse = it.data as LoginResponse?

                            if (loginResponse == null) {
                                emit(SignInResult.Error("Login Error"))
                                return@collect
                            }

                            // Any nonzero code becomes an error naming it, e.g. resultCode 3 gives
                            // "Login Code = 3".
                            if (loginResponse.resultCode != 0) {
                                emit(SignInResult.Error("Login Code = ${loginResponse.resultCode}"))
                                return@collect
                            }
                            // Terms are accepted only after a successful login, so Success also
                            // depends on the preferences update.
                            if (acceptTerms())
                                emit(SignInResult.Success("Logged in successfully"))
                            else
                                emit(SignInResult.Error("Can't accept terms"))
                        }

                        // Ends the flow after the single login value, so the fallthrough error
                        // below is not emitted.
                        return@flow
                    }
                    else {
                        emit(SignInResult.Error("Unsupported CustomCredential: ${credential.type}"))
                        return@flow
                    }
                }
            }
            // Reached only by credential types that none of the branches above match.
            emit(SignInResult.Error("google"))
        } catch (e: GetCredentialException) {
            // The error is emitted before the credential state is cleared, so the collector sees
            // it first.
            emit(SignInResult.Error(e.localizedMessage ?: "Login error"))
            clearCredentialStateSafely(activity)
        }
    }

    /**
     * Always returns true. The user is read before userManager.signOut, so a Google registration
     * clears the system credential state first.
     */
    override suspend fun signOut(activity: AppCompatActivity): Boolean {
        val user = userManager.user
        if (user != null) {
            if (user.registrationType == RegistrationType.GOOGLE) {
                clearCredentialStateSafely(activity)
            }
        }
        userManager.signOut()
        return true
    }

}
