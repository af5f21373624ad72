package com.milavio.profile.contract

/** Dialog poziomu ekranu — niezależny od rzutu stanu. */
sealed interface ProfileDialogState {
    /**
     * Default dialog in ProfileState, so a fresh state shows no dialog.
     */
    data object None : ProfileDialogState
    data object ConfirmLogout : ProfileDialogState
}
