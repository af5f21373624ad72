package com.milavio.profile.contract

/**
 * Pełny stan ekranu profilu: stan ekranu ([screenState]) + dialog poziomu
 * ekranu ([dialogState]).
 */
data class ProfileState(
    val screenState: ProfileScreenState = ProfileScreenState.Loading,
    val dialogState: ProfileDialogState = ProfileDialogState.None,
)
