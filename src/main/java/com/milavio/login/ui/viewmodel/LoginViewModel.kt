/*
 * Runs a login bottom sheet: processEvent records where the sheet was opened from, closes it, or
 * starts a sign-in flow. Starting sign-in closes the sheet first, then collects the interactor's
 * results through an inner collector. That collector turns each result back into an OnLogIn event,
 * so success and failure both pass through the same analytics call and a final dismissLogin
 * carrying the outcome. The recorded source is the only mutable state, written on open and read
 * when logging.
 */
package com.milavio.login.ui.viewmodel

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewModelScope
import com.milavio.analytics.AnalyticsProvider
import com.milavio.analytics.features.login.login
import com.milavio.core.design_system.model.BaseViewModel
import com.milavio.domain.features.login.LoginInteractor
import com.milavio.domain.features.login.models.SignInResult
import com.milavio.domain.features.shared.LoginCommander
import com.milavio.domain.features.snackbar.SnackBarCommander
import com.milavio.login.contract.LoginEvent
import com.milavio.login.contract.LoginScreenState
import com.milavio.login.contract.LoginSideEffect
import com.milavio.login.contract.LoginState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class LoginViewModel(
    private val loginCommander: LoginCommander,
    private val loginInteractor: LoginInteractor,
    private val analyticsProvider: AnalyticsProvider,
    private val snackBarCommander: SnackBarCommander
) : BaseViewModel<LoginState, LoginEvent, LoginSideEffect>(LoginState(LoginScreenState.Checking)) {

    /**
     * Set by OnOpen; if OnOpen never arrived, analytics receives an empty string instead.
     */
    private var source: String? = null

    override fun processEvent(event: LoginEvent) {
        when (event) {
            is LoginEvent.OnLogIn -> {
                viewModelScope.launch {
                    // Logged for failed attempts too, since the collector sends OnLogIn(false) on
                    // every non-success result.
                    analyticsProvider.login(
                        source.orEmpty(),
                        "google",
                        "login_bottom_sheet"
                    )
                    loginCommander.dismissLogin(event.success)
                }
            }
            LoginEvent.OnHideLogin -> {
                loginCommander.dismissLogin(null)
            }
            is LoginEvent.OnOpen -> {
                source = event.from
            }
            is LoginEvent.OnStartToLogin -> {
                // Any context that is not an AppCompatActivity makes this event a no-op, and the
                // sheet stays open.
                val activity = event.context as? AppCompatActivity ?: return
                viewModelScope.launch {
                    // The sheet is dismissed with null before sign-in runs, so each attempt calls
                    // dismissLogin twice: null here, then the outcome from OnLogIn.
                    loginCommander.dismissLogin(null)
                    loginInteractor.signIn(
                        activity
                    ).collect(SignInResultCollector(this@LoginViewModel))
                }
            }
        }
    }

    // Reports a successful sign-in, or shows the failure reason and reports a failed one.
    private inner class SignInResultCollector(private val viewModel: LoginViewModel) :
        FlowCollector<SignInResult> {

        override suspend fun emit(value: SignInResult) {
            // For NoCredential, the snackbar shows "No Credentials", then OnLogIn(false) follows.
            // Success returns early, so it skips the snackbar.
            val reason = when (value) {
                SignInResult.Canceled -> "Cancelled"
                is SignInResult.Error -> value.reason
                SignInResult.NoCredential -> "No Credentials"
                is SignInResult.Success -> {
                    viewModel.obtainEvent(LoginEvent.OnLogIn(true))
                    return
                }
            }
            viewModel.snackBarCommander.postMessage(reason, null, null)
            viewModel.obtainEvent(LoginEvent.OnLogIn(false))
        }
    }
}
