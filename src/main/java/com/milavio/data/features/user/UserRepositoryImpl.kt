/*
 * Delegates user account calls to the REST source and runs each one inside
 * withContext(Dispatchers.IO), so the request is made on the IO dispatcher and the caller resumes
 * with the response.
 */
package com.milavio.data.features.user

import com.milavio.domain.features.common.BaseResponse
import com.milavio.domain.features.user.UserRepository
import com.milavio.domain.features.user.models.UserPreferencesRequest
import com.milavio.domain.features.user.models.UserTermsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UserRepositoryImpl(
    private val userRestSource: UserRestSource
) : UserRepository {

    override suspend fun deleteUser(): BaseResponse = withContext(Dispatchers.IO) {
        userRestSource.deleteUser()
    }

    override suspend fun updatePreferences(request: UserPreferencesRequest): UserTermsResponse {
        return  withContext(Dispatchers.IO) {
            userRestSource.updatePreferences(request)
        }
    }
}
