/*
 * Models sign-in outcomes: canceled, no credential, success with optional display name, or error.
 */
package com.milavio.domain.features.login.models

sealed interface SignInResult {
    data object Canceled : SignInResult
    data object NoCredential : SignInResult
    data class Success(val displayName: String?) : SignInResult
    data class Error(val reason: String) : SignInResult
}
