/*
 * Custom LinearLayout that inflates a terms-notice layout, shows a fixed message in which the
 * phrases "Terms of Use" and "Privacy Policy" open their pages when tapped, and handles an accept
 * button. Tapping the button saves terms version 1 to preferences. With no stored user token it
 * then reports success at once; otherwise it posts the acceptance to the server and shows a
 * progress spinner in place of the button. Interactors come lazily from Koin, and callers learn of
 * acceptance only through the listener given to setOnAcceptListener.
 */
package com.milavio.ui.views

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.milavio.R
import com.milavio.domain.features.backups.BackupsInteractor
import com.milavio.domain.features.user.UserInteractor
import com.milavio.logic.SettingsLogic
import com.milavio.logic.UserManager
import com.milavio.model.remote.ApiController
import com.milavio.model.remote.RemoteUserApi
import com.milavio.model.requests.AcceptTermsRequest
import com.milavio.model.responds.AcceptTermsResponse
import com.milavio.utils.FilesUtils
import com.milavio.utils.StringsUtils
import com.milavio.utils.ThemeUtils
import org.koin.java.KoinJavaComponent
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NewTermsView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attributeSet, defStyle) {
    private var onAcceptListener: OnAcceptListener? = null
    /**
     * Koin injection is lazy, so the interactor is resolved on first access through the getter
     * below, not when the view is built.
     */
    private val lazyUserInteractor: Lazy<UserInteractor> = KoinJavaComponent.inject<UserInteractor>(UserInteractor::class.java)
    private val userInteractor: UserInteractor
        get() = lazyUserInteractor.value
    private val lazyBackupsInteractor: Lazy<BackupsInteractor> = KoinJavaComponent.inject<BackupsInteractor>(BackupsInteractor::class.java)
    private val backupsInteractor: BackupsInteractor
        get() = lazyBackupsInteractor.value

    private val acceptButton: TextView
    private val termsTextView: TextView
    private val progressBar: CircularProgressIndicator

    init {
        // Inflates into this view with attachToRoot true, using the app's current theme; the three
        // findViewById calls below need these ids in that layout.
        LayoutInflater.from(ContextThemeWrapper(context, ThemeUtils.getThemeResId())).inflate(R.layout.accept_new_terms_layout, this, true)

        acceptButton = findViewById(R.id.button_ok)
        termsTextView = findViewById(R.id.accept_textView)
        progressBar = findViewById(R.id.progress_bar)

        progressBar.setIndicatorColor(SettingsLogic.getPrimaryColor())
        setupTermsText()
        bindAcceptClick()
    }

    private fun acceptTerms() {
        // Saved before any network call, so the version stays stored even if the request below
        // fails.
        FilesUtils.saveToPreferences("terms_version", 1)
        // A null or empty token means acceptance is only local: the listener fires at once and no
        // backup is scheduled.
        if (UserManager.getInstance().token.isNullOrEmpty()) {
            onAcceptListener?.onSuccess()
            return
        }

        // The button stays hidden while the request runs, so the user cannot send a second
        // acceptance.
        acceptButton.visibility = View.GONE
        progressBar.visibility = View.VISIBLE
        ApiController.createService(RemoteUserApi::class.java).acceptTerms("bearer ${UserManager.getInstance().token}", AcceptTermsRequest(1)).enqueue(
            object : Callback<AcceptTermsResponse> {
                // On a network failure the button comes back so the user can retry, and the
                // listener is not called.
                override fun onFailure(call: Call<AcceptTermsResponse>, t: Throwable) {
                    Toast.makeText(context, "Api error: ${t.message}", Toast.LENGTH_SHORT).show()
                    acceptButton.visibility = View.VISIBLE
                    progressBar.visibility = View.GONE
                }

                override fun onResponse(call: Call<AcceptTermsResponse>, response: Response<AcceptTermsResponse>) {
                    onAcceptListener?.onSuccess()
                    acceptButton.visibility = View.VISIBLE
                    progressBar.visibility = View.GONE
                }
            }
        )
        // Runs right after enqueue, without waiting for the server's reply.
        backupsInteractor.scheduleSilentBackup()
    }

    private fun bindAcceptClick() {
        acceptButton.setOnClickListener {
            acceptTerms()
        }
    }

    private fun setupTermsText() {
        val serviceTermClick = object : ClickableSpan() {
            override fun onClick(textView: View) {
                StringsUtils.onTermsOfServiceClick(context)
            }
        }
        val privacyPolicyClick = object : ClickableSpan() {
            override fun onClick(textView: View) {
                StringsUtils.onPrivacyPolicyClick(context)
            }
        }

        val fullText = "Hi there!\n" +
                "We want to let you know about our new owner (Acme Software Group), and that we have also updated our Privacy Policy and Terms of Use.\n\n" +
                "Changes will go into effect on 08 August 2022. By continuing to use the app following 08 August 2022 you accept these updates.\n\n" +
                "For more info: privacy@acme.example"

        val spannedBuilder = SpannableStringBuilder()
        spannedBuilder.append(fullText)
        // Each call marks one phrase of fullText with its ClickableSpan.
        StringsUtils.setSubtextSpan(spannedBuilder, fullText, "Terms of Use", serviceTermClick)
        StringsUtils.setSubtextSpan(spannedBuilder, fullText, "Privacy Policy", privacyPolicyClick)

        val finalSpannedString = SpannedString(spannedBuilder)
        termsTextView.text = finalSpannedString
        // LinkMovementMethod passes taps on to the ClickableSpans, and without it the links would
        // not respond; the transparent highlight hides the tap highlight.
        termsTextView.movementMethod = LinkMovementMethod.getInstance()
        termsTextView.highlightColor = Color.TRANSPARENT
    }

    interface OnAcceptListener {
        /**
         * The body is empty by default, so implementers may leave onSuccess out.
         */
        fun onSuccess() {}
    }

    fun setOnAcceptListener(listener: OnAcceptListener) {
        onAcceptListener = listener
    }
}
