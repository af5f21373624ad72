package com.milavio.interfaces;

/**
 * Host of a login screen: told when the user skips login or finishes it with a login method.
 */
public interface OnLoginInteractionListener {
    void onGetStartedClick();

    void onLoginFinished(String loginMethod);
}
