/*
 * Declares sign-in as a flow of SignInResult values and sign-out as a Boolean, both needing an
 * activity.
 */
package com.milavio.domain.features.login

import androidx.appcompat.app.AppCompatActivity
import com.milavio.domain.features.login.models.SignInResult
import kotlinx.coroutines.flow.Flow

interface LoginInteractor {
    suspend fun signIn(activity: AppCompatActivity): Flow<SignInResult>
    suspend fun signOut(activity: AppCompatActivity): Boolean
}
