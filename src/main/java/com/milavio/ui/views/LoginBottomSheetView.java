/*
 * A login panel for a bottom sheet. It inflates its own layout, tints the provider buttons and
 * shows a subtitle message. A tap on the Google or Facebook row puts the panel into a loading
 * state, then notifies the LoginBottomSheetViewClickListener. The host calls showContentLayout to
 * bring the buttons back. Email login results arrive through onLoginFinished and are passed on as
 * onEmailLoginFinished. The loading and content states both change the subtitle, contentLayout and
 * progressBar, so showLoadingState and showContentLayout must be kept in step.
 */
package com.milavio.ui.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.PorterDuff;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.milavio.R;
import com.milavio.interfaces.OnLoginInteractionListener;
import com.milavio.logic.FacebookLogic;

public class LoginBottomSheetView extends RelativeLayout implements View.OnClickListener, OnLoginInteractionListener {

    /**
     * May be null. When it is, onClick ignores taps and onLoginFinished forwards nothing.
     */
    private LoginBottomSheetViewClickListener clickListener;
    private LinearLayout contentLayout;
    private ProgressBar progressBar;
    private TextView subtitle;
    /**
     * The subtitle text passed in, kept so that showContentLayout can restore it after the loading
     * state has replaced it with the please-wait string.
     */
    private String message;
    private RelativeLayout buttonsLayout;
    private SimplerBottomSheet bottomSheet;

    public LoginBottomSheetView(Context context, String message, SimplerBottomSheet bottomSheet, LoginBottomSheetViewClickListener clickListener) {
        super(context);

        // The layout is inflated through a light-theme wrapper, so it is styled by that theme
        // whatever the host context's theme is, and its views are attached to this view itself.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(getContext(), R.style.AppLightTheme));
        inflater.inflate(R.layout.login_bottom_sheet_view_layout, this, true);

        this.bottomSheet = bottomSheet;
        this.contentLayout = findViewById(R.id.content_layout);
        this.progressBar = findViewById(R.id.progress_bar);
        this.subtitle = findViewById(R.id.subtitle);
        this.clickListener = clickListener;
        this.message = message;
        this.buttonsLayout = findViewById(R.id.buttons_layout);
        // When Facebook login is disabled, the Facebook row is hidden and gets no click listener.
        if(FacebookLogic.INSTANCE.isFacebookEnable()) {
            findViewById(R.id.facebook_button_layout).setOnClickListener(this);
        } else {
            findViewById(R.id.facebook_button_layout).setVisibility(GONE);
        }
        findViewById(R.id.google_button_layout).setOnClickListener(this);
        findViewById(R.id.email_button_layout).setOnClickListener(this);
        // The email and sign-in rows receive this listener but are hidden below, and onClick has
        // no branch for their ids.
        findViewById(R.id.sign_in_layout).setOnClickListener(this);

        setupLoginButton(findViewById(R.id.google_login_button), R.drawable.login_google_logo, R.color.google_color);
        setupLoginButton(findViewById(R.id.facebook_login_button), R.drawable.login_facebook_logo, R.color.facebook_color);
        // The Facebook button is tinted even when its row was hidden above.
        setupLoginButton(findViewById(R.id.sign_up), R.drawable.login_email_log, R.color.color_primary);

        subtitle.setText(message);

        int primaryColor = ContextCompat.getColor(getContext(), R.color.color_primary);
        // SRC_IN keeps the spinner drawable's shape and replaces its color with the primary color.
        progressBar.getIndeterminateDrawable().setColorFilter(primaryColor, PorterDuff.Mode.SRC_IN);

        findViewById(R.id.email_button_layout).setVisibility(GONE);
        findViewById(R.id.sign_in_layout).setVisibility(GONE);
    }

    @Override
    public void onClick(View v) {
        // Only the Facebook and Google rows are handled; a click on any other id has no effect.
        if (clickListener != null) {
            int id = v.getId();
            if (id == R.id.facebook_button_layout) {
                onFacebookButtonClick();
            } else if (id == R.id.google_button_layout) {
                onGoogleButtonClick();
            }
        }
    }

    /**
     * Expects layout to contain an ImageView with id background, which is tinted with the given
     * color, and an ImageView with id logo, which receives the drawable.
     */
    private void setupLoginButton(ViewGroup layout, int logoRes, int backgroundColorRes) {
        ImageView backgroundCircle = layout.findViewById(R.id.background);
        int color = ContextCompat.getColor(getContext(), backgroundColorRes);
        backgroundCircle.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        ImageView logo = layout.findViewById(R.id.logo);
        logo.setImageResource(logoRes);
    }

    private void onFacebookButtonClick() {
        facebookLogin();
    }

    private void onGoogleButtonClick() {
        googleLogin();
    }

    /**
     * The loading animation starts before the listener is told, so the panel is already fading out
     * when the login flow begins.
     */
    private void facebookLogin() {
        showLoadingState();
        clickListener.onFacebookLoginClick();
    }

    private void googleLogin() {
        showLoadingState();
        clickListener.onGoogleLoginClick();
    }

    @Override
    public void onGetStartedClick() {

    }

    @Override
    public void onLoginFinished(String displayName) {
        // Email login results are forwarded as onEmailLoginFinished, and nothing happens when no
        // listener is set.
        if(clickListener!=null) {
            clickListener.onEmailLoginFinished(displayName);
        }
    }

    /**
     * Fades contentLayout to 0 at the default duration, then in onAnimationEnd fades progressBar
     * to 1 over 500 ms. The bar's alpha is set to 0 first so that each fade-in starts from
     * invisible.
     */
    private void showLoadingState() {
        subtitle.setText(R.string.Please_wait);
        progressBar.setAlpha(0);
        contentLayout.animate().alpha(0)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        progressBar.animate().alpha(1)
                                .setDuration(500)
                                .setListener(null)
                                .start();
                    }
                }).start();
    }

    /**
     * Returns to the button state at once, with no animation.
     */
    public void showContentLayout() {
        subtitle.setText(message);
        // The listener is removed before cancel because cancelling still ends the animation. The
        // end callback would otherwise start the progress bar fade-in after the content had been
        // restored.
        contentLayout.animate().setListener(null).cancel();
        progressBar.animate().cancel();
        contentLayout.setAlpha(1);
        progressBar.setAlpha(0);
    }

    /**
     * Implemented by the host. The Google and Facebook calls arrive after the loading state has
     * already started.
     */
    public interface LoginBottomSheetViewClickListener {
        void onGoogleLoginClick();

        void onFacebookLoginClick();

        void onEmailLoginFinished(String displayName);
    }

}
