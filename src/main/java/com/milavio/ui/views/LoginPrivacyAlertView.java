package com.milavio.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The privacy alert shown before a login: its host hears "continue" (with the login type the
 * alert was shown for) and taps on its option.
 */
public class LoginPrivacyAlertView extends LinearLayout {

    public interface LoginPrivacyAlertViewListener {
        void onContinueClick(int loginType);

        void onOptionClick();
    }

    public LoginPrivacyAlertView(Context context) {
        super(context);
    }

    public LoginPrivacyAlertView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
