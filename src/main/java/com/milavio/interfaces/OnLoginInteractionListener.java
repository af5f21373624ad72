package com.milavio.interfaces;

import androidx.fragment.app.FragmentActivity;

import com.milavio.ui.fragments.login.SignInFragment;
import com.milavio.ui.fragments.login.SignUpFragment;

/**
 * Host of a login screen: told when the user skips login or finishes it with a login method, and
 * asked to open the email sign-in or sign-up dialog (an activity host shows it over itself).
 */
public interface OnLoginInteractionListener {
    void onGetStartedClick();

    void onLoginFinished(String loginMethod);

    default void onShowSignInDialog() {
        if (this instanceof FragmentActivity) {
            new SignInFragment().show(((FragmentActivity) this).getSupportFragmentManager(), "sign_in");
        }
    }

    default void onShowSignUpDialog() {
        if (this instanceof FragmentActivity) {
            new SignUpFragment().show(((FragmentActivity) this).getSupportFragmentManager(), "sign_up");
        }
    }
}
