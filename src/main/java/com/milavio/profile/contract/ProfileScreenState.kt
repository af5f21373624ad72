package com.milavio.profile.contract

/**
 * Stan ekranu profilu: ładowanie, zalogowany (z danymi w `Logged`) albo niezalogowany.
 */
sealed interface ProfileScreenState {
    data object Loading : ProfileScreenState
    /**
     * Only this variant carries ProfileData; Loading, the default, has none.
     */
    data class Logged(val profile: ProfileData) : ProfileScreenState
    data object Unlogged : ProfileScreenState
}
