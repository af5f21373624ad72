/*
 * Keeps the current user in preferences and mirrors it in a state flow, so observers see each
 * change made through setUser or logoutCleanup. Both methods write preferences first, then the
 * flow. Login status comes from the token provider, not from the stored user. deleteUser turns the
 * repository response into a success flag and an optional message.
 */
package com.milavio.domain.features.user

import com.milavio.domain.features.opt_in.OptInInteractor
import com.milavio.domain.features.preferences.PreferencesInteractor
import com.milavio.domain.features.user.models.User
import java.net.ConnectException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class UserInteractor(
    private val preferencesInteractor: PreferencesInteractor,
    private val optInInteractor: OptInInteractor,
    private val userRepository: UserRepository,
    private val tokenProvider: TokenProvider,
) {
    /**
     * Seeded once from preferences at construction, so later writes to preferences.user made
     * outside this class do not reach observers.
     */
    private val userStateFlow = MutableStateFlow(preferencesInteractor.user)
    private val loggedUserStateFlow = userStateFlow.asStateFlow()

    fun setUser(user: User) {
        preferencesInteractor.user = user
        // Preferences and the flow are both updated before this returns, in call order.
        userStateFlow.value = user
    }

    fun isShowEnrichBadge() = !optInInteractor.isAcceptLushaOptIn()

    fun getUser() = preferencesInteractor.user

    /**
     * A null or empty token counts as logged out.
     */
    fun isLogin() = !tokenProvider.getToken().isNullOrEmpty()

    fun logoutCleanup() {
        preferencesInteractor.setSpamBlocked(false)
        preferencesInteractor.setAnonymousCallBlocked(false)
        // Preferences are cleared before the flow, in the same order as setUser.
        preferencesInteractor.user = null
        userStateFlow.value = null
    }

    /**
     * A non-null server message wins even when resultCode is 0. Otherwise code 0 gives (true,
     * null), and any other code gives (false, "Can't delete account"). Only ConnectException is
     * caught, so other exceptions reach the caller.
     */
    suspend fun deleteUser(): Pair<Boolean, String?> {
        return try {
            val res = userRepository.deleteUser()
            if (res.message != null) {
                false to res.message
            } else {
                if (res.resultCode == 0) {
                    true to null
                } else {
                    false to "Can't delete account"
                }
            }

        } catch (e: ConnectException) {
            false to "No Internet Connection"
        }
    }

    fun enrichStarted() {
        preferencesInteractor.setEnrichStarted(true)
    }

    val loggedUserState: StateFlow<User?>
        get() = loggedUserStateFlow
}
