/*
 * Suspend data-access contract for user preferences and account deletion. UserInteractor reads the
 * message and resultCode of deleteUser's response.
 */
package com.milavio.domain.features.user

import com.milavio.domain.features.common.BaseResponse
import com.milavio.domain.features.user.models.UserPreferencesRequest
import com.milavio.domain.features.user.models.UserTermsResponse

interface UserRepository {
    suspend fun updatePreferences(request: UserPreferencesRequest): UserTermsResponse
    suspend fun deleteUser(): BaseResponse
}
