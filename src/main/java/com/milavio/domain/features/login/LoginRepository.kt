/*
 * Declares how a credential request is built from a given Context.
 */
package com.milavio.domain.features.login

import android.content.Context
import androidx.credentials.GetCredentialRequest

interface LoginRepository {
    fun getLoginRequest(context: Context): GetCredentialRequest
}
