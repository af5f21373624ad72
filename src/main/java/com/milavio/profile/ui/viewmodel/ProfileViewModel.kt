/*
 * Drives the profile sheet from the logged-in user and from UI events. At creation it starts
 * collecting the user stream: a Google-registered user becomes a Logged screen built from name,
 * photo and email, and anyone else makes the view hide the sheet. Events move the state through a
 * logout confirmation dialog, a Loading screen while signing out, or dialog dismissal followed by
 * hiding the sheet. Each update copies the current viewState, so fields that a step does not name
 * keep their values.
 */
package com.milavio.profile.ui.viewmodel

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewModelScope
import com.milavio.core.design_system.model.BaseViewModel
import com.milavio.domain.features.login.LoginInteractor
import com.milavio.domain.features.user.UserInteractor
import com.milavio.domain.features.user.models.RegistrationType
import com.milavio.profile.contract.ProfileData
import com.milavio.profile.contract.ProfileDialogState
import com.milavio.profile.contract.ProfileEvent
import com.milavio.profile.contract.ProfileScreenState
import com.milavio.profile.contract.ProfileSideEffect
import com.milavio.profile.contract.ProfileState
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ProfileViewModel(
    private val loginInteractor: LoginInteractor,
    private val userInteractor: UserInteractor,
) : BaseViewModel<ProfileState, ProfileEvent, ProfileSideEffect>(initialState = ProfileState()) {

    init {
        viewModelScope.launch {
            // A null user and any registration type other than GOOGLE both take the else branch.
            userInteractor.loggedUserState.collect { user ->
                if (user?.registrationType == RegistrationType.GOOGLE) {
                    val profileData =
                        ProfileData(
                            name = user.fullName ?: "",
                            photoUri = user.imageUrl,
                            subtitle = user.email,
                        )
                    updateViewState(
                        state =
                            viewState.value.copy(
                                screenState = ProfileScreenState.Logged(profile = profileData),
                            ),
                    )
                } else {
                    // Only Google-registered users get a profile screen, so hide the sheet
                    delay(200)
                    sendSideEffect(ProfileSideEffect.HideSheet)
                }
            }
        }
    }

    override fun processEvent(event: ProfileEvent) {
        when (event) {
            // Logout only opens the confirmation dialog, and signing out waits for
            // OnLogoutConfirmed.
            ProfileEvent.OnLogout -> {
                updateViewState(
                    state =
                        viewState.value.copy(
                            dialogState = ProfileDialogState.ConfirmLogout,
                        ),
                )
            }

            is ProfileEvent.OnLogoutConfirmed -> {
                viewModelScope.launch {
                    (event.context as? AppCompatActivity)?.let {
                        // If the context is not an AppCompatActivity, nothing changes: the dialog
                        // stays open and no sign-out runs.
                        updateViewState(
                            state =
                                viewState.value.copy(
                                    screenState = ProfileScreenState.Loading,
                                    dialogState = ProfileDialogState.None,
                                ),
                        )
                        // Nothing here leaves Loading after signOut. The only other place that
                        // sets screenState is the user collector in init.
                        loginInteractor.signOut(it)
                    }
                }
            }

            ProfileEvent.OnCloseDialog -> {
                viewModelScope.launch {
                    updateViewState(
                        state =
                            viewState.value.copy(
                                dialogState = ProfileDialogState.None,
                            ),
                    )
                    // The dialog is cleared first, and the sheet is hidden 300 ms later, so
                    // closing the dialog also closes the sheet.
                    delay(300)
                    sendSideEffect(ProfileSideEffect.HideSheet)
                }
            }
        }
    }
}
