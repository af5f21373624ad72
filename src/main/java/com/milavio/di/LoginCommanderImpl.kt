/*
 * Coordinates the login sheet through a StateFlow of LoginInfo that observers read. requestLogin
 * logs an analytics event and publishes an opening state that carries the post-login callback.
 * dismissLogin publishes a closing state with the outcome. startLogin separately launches
 * LoginBottomSheetActivity with fixed extras.
 */
package com.milavio.di

import android.content.Context
import android.content.Intent
import com.milavio.analytics.AnalyticsProvider
import com.milavio.analytics.features.login.loginRevealed
import com.milavio.domain.features.shared.LoginCommander
import com.milavio.domain.features.shared.models.LoginInfo
import com.milavio.ui.activities.LoginBottomSheetActivity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class LoginCommanderImpl(private val context: Context,
                         private val analyticsProvider: AnalyticsProvider
) : LoginCommander {
    private val mutableLoginStateFlow = MutableStateFlow(LoginInfo())
    override val loginStateFlow: StateFlow<LoginInfo> = mutableLoginStateFlow

    override fun dismissLogin(loggedInSuccessfully: Boolean?) {
        // This reads the current value's postLoginAction before replacing it, so the callback from
        // the latest requestLogin carries over into the closing state.
        mutableLoginStateFlow.value = LoginInfo(isClosing = true,
                isLoggedSuccessfully = loggedInSuccessfully,
                postLoginAction = mutableLoginStateFlow.value.postLoginAction)
    }

    override fun requestLogin(cameFrom: String?, postLoginAction: (() -> Unit)?) {
        // A null cameFrom is reported as "main".
        analyticsProvider.loginRevealed(cameFrom ?: "main", "login_bottom_sheet")
        mutableLoginStateFlow.value = LoginInfo(isOpening = true, postLoginAction = postLoginAction)
    }

    override fun startLogin() {
        val loginScreenIntent = Intent(context, LoginBottomSheetActivity::class.java).also {
            it.putExtra("extra_came_from", "warning_label_backup_summary_fragment_click_on_label")
            it.putExtra("screen_subtitle", "Please log in to enrich your contacts")
            // Starting an activity from a Context that is not an Activity requires a new task, and
            // the stored Context is not known to be an Activity.
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(loginScreenIntent)
    }
}
