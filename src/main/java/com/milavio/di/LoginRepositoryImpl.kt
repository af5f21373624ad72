/*
 * Builds the Credential Manager request for Google sign-in from the Google client ID that
 * PackageLogic returns for the given context.
 */
package com.milavio.di

import android.content.Context

import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCustomCredentialOption

import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import com.milavio.domain.features.login.LoginRepository
import com.milavio.logic.PackageLogic

class LoginRepositoryImpl : LoginRepository {

    // Setup Sign in with google
    private fun buildSignInWithGoogleOption(googleClientId: String): GetCustomCredentialOption {
        // Built from the client ID alone, with the builder's defaults for everything else.
        return GetSignInWithGoogleOption
            .Builder(googleClientId)
            .build()
    }

    /**
     * Offers every Google account on the device, not only previously authorized ones, and never
     * signs in without the user choosing an account.
     */
    private fun buildGoogleIdOption(googleClientId: String): GetCustomCredentialOption {

        // Setup GetGoogle request
        return GetGoogleIdOption.Builder()
            .setFilterByAuthorizedAccounts(false)
            .setServerClientId(googleClientId)
            .setAutoSelectEnabled(false)
            .build()
    }

    /**
     * The returned request carries only the Sign in with Google option.
     */
    override fun getLoginRequest(context: Context): GetCredentialRequest {

        // The !! throws NullPointerException when no client ID is found.
        val googleClientId = PackageLogic.getInstance().getGoogleClientId(context)!!

        // GetGoogleIdOption
        val getGoogleIdOption: GetCustomCredentialOption = buildGoogleIdOption(googleClientId)

        // GetSignInWithGoogleOption
        val signInGoogleOption: GetCustomCredentialOption = buildSignInWithGoogleOption(googleClientId)

        // Credentials request
        return GetCredentialRequest.Builder()
            .addCredentialOption(signInGoogleOption)
            .build()
    }

}
