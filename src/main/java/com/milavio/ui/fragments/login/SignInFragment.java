/*
 * Shows a no-title dialog that signs a user in with email and password, and can switch in place to
 * a password-reset form that asks only for the email. Each field edit runs ErrorClearingWatcher,
 * which fades out any shown error and re-evaluates isFormValid to enable or disable the button. A
 * click runs attemptSignIn, which validates locally and then starts SignInTask or
 * ForgotPasswordTask depending on signInMode. Each task shows a non-cancelable progress dialog and
 * calls LoginLogic off the main thread. Back on the main thread it either dismisses this fragment
 * or routes the error through showError.
 */
package com.milavio.ui.fragments.login;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.milavio.R;
import com.milavio.data.SimplerError;
import com.milavio.data.SimplerUser;
import com.milavio.interfaces.OnLoginInteractionListener;
import com.milavio.logic.DownloadLogic;
import com.milavio.logic.LoginLogic;
import com.milavio.utils.StringsUtils;
import com.milavio.utils.UiUtils;

public class SignInFragment extends DialogFragment {

  private EditText emailEditText;
  private EditText passwordEditText;
  private TextView errorTextView;
  private TextView titleTextView;
  private Button loginButton;

  /**
   * True while the form asks for email and password. switchToResetPassword sets it false once its
   * fade-out ends, which changes both the isFormValid rule and which task attemptSignIn starts.
   * Nothing in this class sets it back to true after onViewCreated.
   */
  private boolean signInMode;

  /**
   * Progress dialog of the most recently created task, kept so onDetach can dismiss it if it is
   * still showing when the fragment leaves its activity.
   */
  private ProgressDialog activeProgressDialog;

  /**
   * Host activity cast in onAttach. It is notified with "email" only after a successful sign-in,
   * not after a password reset.
   */
  private OnLoginInteractionListener loginListener;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Drops the dialog's title bar; the layout supplies its own title view, which
    // switchToResetPassword rewrites.
    setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A host that does not implement the listener fails here at attach time with a readable
    // message, rather than later at the first callback.
    try {
      loginListener = (OnLoginInteractionListener) activity;
    } catch (ClassCastException e) {
      throw new ClassCastException(activity.toString() + " must implement OnLoginInteractionListener");
    }
  }

  @Override
  public void onDetach() {
    // Closes a still-showing progress dialog so it does not outlive the fragment's attachment. A
    // task finishing later skips its UI work because isAdded() is then false.
    if (activeProgressDialog != null && activeProgressDialog.isShowing()) {
      activeProgressDialog.dismiss();
    }
    super.onDetach();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.fragment_sign_in, container, false);
    return v;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // signInMode is set to true only after setupLoginButton, so the first button-state check sees
    // its default false and evaluates the email-only rule. Later text changes use the two-field
    // rule.
    initViews(view);
    setupLoginButton(view);
    titleTextView = (TextView) view.findViewById(R.id.title_text_view);
    errorTextView = (TextView) view.findViewById(R.id.error_text_view);
    view.findViewById(R.id.signin_forgot_password).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        switchToResetPassword();
      }
    });
    signInMode = true;
  }

  /**
   * Finds both fields, gives them focus-dependent underline tints, focuses the email field,
   * requests the soft keyboard and attaches one ErrorClearingWatcher per field.
   */
  private void initViews(View view) {
    emailEditText = (EditText) view.findViewById(R.id.email_edit_text);
    passwordEditText = (EditText) view.findViewById(R.id.password_edit_text);

    // keep the default typeface for the password field
    passwordEditText.setTypeface(Typeface.DEFAULT);

    // colouring the inputs
    final int primaryColor = getResources().getColor(R.color.color_primary);
    final int neutralColor = Color.parseColor("#303030");

    // Shared by both fields: the focused field's background is tinted with the primary colour and
    // an unfocused one with the neutral colour. SRC_IN keeps the drawable's shape while replacing
    // its colour.
    View.OnFocusChangeListener onFocusChangeListener = new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        Drawable bgDrawable = v.getBackground();
        if (hasFocus) {
          bgDrawable.setColorFilter(primaryColor, PorterDuff.Mode.SRC_IN);
        } else {
          bgDrawable.setColorFilter(neutralColor, PorterDuff.Mode.SRC_IN);
        }
      }
    };
    emailEditText.setOnFocusChangeListener(onFocusChangeListener);
    passwordEditText.setOnFocusChangeListener(onFocusChangeListener);

    // Focus listeners fire only on focus changes, so the starting tint is set directly. The
    // requestFocus call that follows then triggers the listener and turns the email field primary.
    emailEditText.getBackground().setColorFilter(neutralColor, PorterDuff.Mode.SRC_IN);
    passwordEditText.getBackground().setColorFilter(neutralColor, PorterDuff.Mode.SRC_IN);

    emailEditText.requestFocus();

    // show keyboard
    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
    // Requests the soft keyboard with SHOW_FORCED so it opens for the focused email field without
    // a tap.
    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

    emailEditText.addTextChangedListener(new ErrorClearingWatcher(emailEditText));
    passwordEditText.addTextChangedListener(new ErrorClearingWatcher(passwordEditText));
  }

  /**
   * Binds the click to attemptSignIn and applies the initial enabled state and style.
   */
  private void setupLoginButton(View view) {
    loginButton = (Button) view.findViewById(R.id.button);
    loginButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        attemptSignIn();
      }
    });
    updateButtonState();
  }

  /**
   * Recomputes the enabled state from isFormValid and restyles the button through UiUtils. It is
   * called on setup, after every text change and after switching to reset mode.
   */
  private void updateButtonState() {

    int primaryColor = getResources().getColor(R.color.color_primary);
    boolean buttonEnabled = isFormValid();
    loginButton.setEnabled(buttonEnabled);

    if (buttonEnabled) {
      UiUtils.styleEnabledButton(loginButton, primaryColor);
    } else {
      UiUtils.styleDisabledButton(loginButton, primaryColor);
    }
  }

  /**
   * Only checks that fields are non-empty; format rules are applied later, on click, by
   * validateEmail and validatePassword. In reset mode the hidden password field is ignored. For
   * example, email "a" with an empty password enables the button in reset mode but not in sign-in
   * mode.
   */
  private boolean isFormValid() {
    if (signInMode) {
      return !StringsUtils.isEditTextEmpty(emailEditText) && !StringsUtils.isEditTextEmpty(passwordEditText);
    } else {
      return !StringsUtils.isEditTextEmpty(emailEditText);
    }
  }

  /**
   * Runs the local checks email first, so only the first failing field gets an error. It then
   * hides the keyboard and starts the background task for the current mode. Validation reads the
   * raw text, while the values sent are trimmed.
   */
  private void attemptSignIn() {

    if (!validateEmail()) {
      return;
    }

    if (signInMode && !validatePassword()) {
      return;
    }

    hideKeyboard();

    // Store values at the time of the login attempt.
    String email = emailEditText.getText().toString().trim();
    if (signInMode) {
      String password = passwordEditText.getText().toString().trim();

      // Show a progress spinner, and kick off a background task to
      // perform the user login attempt.
      SignInTask signInTask = new SignInTask(0, email, password);
      signInTask.execute();
    } else {
      ForgotPasswordTask forgotPasswordTask = new ForgotPasswordTask(email);
      forgotPasswordTask.execute();
    }
  }

  /**
   * Closes the keyboard opened in initViews before the progress dialog appears.
   */
  private void hideKeyboard() {
    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.hideSoftInputFromWindow(passwordEditText.getWindowToken(), 0);
  }

  /**
   * Length is checked before spaces. "ab c" therefore reports the length error, while "ab cdef" (7
   * characters) passes the length check and fails on the space.
   */
  private boolean validatePassword() {

    // Check for a valid password length
    String password = passwordEditText.getText().toString();
    if (password.length() < 6) {
      String errorMsg = getActivity().getString(R.string.Password_length_should_be_at_least_6_characters);
      showError(passwordEditText, errorMsg);
      return false;
    }

    // check for spaces
    if (password.contains(" ")) {
      String errorMsg = getActivity().getString(R.string.Password_cannot_contain_spaces);
      showError(passwordEditText, errorMsg);
      return false;
    }
    return true;
  }

  /**
   * Matches the untrimmed text against Android's Patterns.EMAIL_ADDRESS, so an address with
   * surrounding spaces fails here even though attemptSignIn would trim it.
   */
  private boolean validateEmail() {
    // Check for a valid email address.
    String email = emailEditText.getText().toString();
    if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
      String errorMsg = getActivity().getString(R.string.Please_enter_valid_email_address);
      showError(emailEditText, errorMsg);
      return false;
    }
    return true;
  }

  /**
   * Fades the error text in and marks the given field red, with the cursor at its end. A null
   * field turns nothing red and sends focus to the email field instead. ErrorClearingWatcher
   * undoes both on the next edit.
   */
  private void showError(EditText field, String error) {
    // animate error
    errorTextView.setAlpha(0);
    errorTextView.setVisibility(View.VISIBLE);
    errorTextView.setText(error);
    int shortAnimationDuration = getResources().getInteger(android.R.integer.config_shortAnimTime);
    ObjectAnimator anim = ObjectAnimator.ofFloat(errorTextView, "alpha", 0, 1);
    anim.setDuration(shortAnimationDuration);
    anim.start();

    // handle edit text and focus
    if (field != null) {
      field.setTextColor(getResources().getColor(R.color.red_text_color_light));
    } else {
      field = emailEditText;
    }
    field.requestFocus();
    field.setSelection(field.getText().length());
  }

  /**
   * Turns the dialog into the reset form by fading out the password field, its label and the
   * forgot link together, then hiding them and fading in the instructions. The mode flag, title,
   * button text and button state change only in the end callback, so a click during the fade still
   * runs as a sign-in.
   */
  private void switchToResetPassword() {
    // keep the password layout's current size during the transition
    LinearLayout passwordLayout = (LinearLayout) getView().findViewById(R.id.password_layout);
    int height = passwordLayout.getHeight();
    int width = passwordLayout.getWidth();
    // Pinning the minimum size stops the layout from shrinking when its children become GONE in
    // the end callback.
    passwordLayout.setMinimumHeight(height);
    passwordLayout.setMinimumWidth(width);

    final int shortAnimationDuration = getResources().getInteger(android.R.integer.config_shortAnimTime);
    final View hiddenView1 = getView().findViewById(R.id.signin_forgot_password);
    final View hiddenView2 = getView().findViewById(R.id.password_text_view);

    //Preparing instructions text view for animation
    final View instructionsView = getView().findViewById(R.id.instructions_text_view);
    // Starts transparent so it can fade in after it is made VISIBLE at the end of the first
    // animation.
    instructionsView.setAlpha(0);

    // Fading out all views and replacing with instructions view
    ObjectAnimator anim1 = ObjectAnimator.ofFloat(passwordEditText, "alpha", 1, 0);
    ObjectAnimator anim2 = ObjectAnimator.ofFloat(hiddenView1, "alpha", 1, 0);
    ObjectAnimator anim3 = ObjectAnimator.ofFloat(hiddenView2, "alpha", 1, 0);

    AnimatorSet set = new AnimatorSet();
    set.playTogether(anim1, anim2, anim3);
    set.setDuration(shortAnimationDuration);
    set.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);

        //setting visibility
        passwordEditText.setVisibility(View.GONE);
        hiddenView1.setVisibility(View.GONE);
        hiddenView2.setVisibility(View.GONE);
        instructionsView.setVisibility(View.VISIBLE);

        // animate showing instructions text view
        ObjectAnimator anim4 = ObjectAnimator.ofFloat(instructionsView, "alpha", 0, 1);
        anim4.setDuration(shortAnimationDuration);
        anim4.start();

        // Title and button share the same reset-password label.
        String newText = getString(R.string.Reset_password);
        loginButton.setText(newText);
        titleTextView.setText(newText);

        // The mode flips before updateButtonState, so the button is re-evaluated against the
        // email-only rule.
        signInMode = false;
        updateButtonState();

      }
    });
    set.start();
  }

  /**
   * One task is created per click. Its constructor must run on the main thread because it builds
   * the ProgressDialog and publishes it in activeProgressDialog for onDetach.
   */
  private class SignInTask extends AsyncTask<Void, Void, SimplerError> {

    private ProgressDialog progressDialog;
    private int loginType;
    private String email;
    private String password;

    public SignInTask(int loginType, String email, String password) {
      this.loginType = loginType;
      this.email = email;
      this.password = password;
      this.progressDialog = new ProgressDialog(getActivity());
      activeProgressDialog = this.progressDialog;
      this.progressDialog.setCancelable(false);
      this.progressDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onPreExecute() {
      super.onPreExecute();
      // Skips showing the dialog if the fragment is no longer attached, since getString needs a
      // context.
      if (isAdded() && getActivity() != null) {
        if (!progressDialog.isShowing()) {
          progressDialog.setMessage(getString(R.string.Please_wait));
          progressDialog.show();
        }
      }
    }

    @Override
    protected SimplerError doInBackground(Void... params) {
      // Blocking sign-in on the worker thread; a null result means success. The last argument is
      // passed as null.
      SimplerError error =
              LoginLogic.getInstance().signInUser(getActivity(), loginType, email, password, null);

      // download the profile image if the user has none yet
      if (error == null) {
        SimplerUser user = LoginLogic.getInstance().getUser();
        // The profile image download runs inside the same background call, so the progress dialog
        // stays up until it finishes. It is skipped when there is no user, the user already has an
        // avatar, or there is no image URL.
        if (user != null && user.getAvatar() == null && user.getImageUrl() != null) {
          DownloadLogic.getInstance().downloadUserProfileImage(user, user.getImageUrl());
        }
      }
      return error;
    }

    @Override
    protected void onPostExecute(final SimplerError error) {
      super.onPostExecute(error);
      // Results that arrive after the fragment is detached are dropped.
      if (isAdded() && getActivity() != null) {

        boolean success = error == null;

        if (success) {
          progressDialog.dismiss();
          // dismiss() closes this dialog fragment itself; the listener is told afterwards, with
          // "email" as the login type.
          dismiss();
          if (loginListener != null) {
            loginListener.onLoginFinished("email");
          }
        } else {
          // sign in failed
          String errorMsg = error.getUserMessage(getActivity());
          EditText errorField = null;
          // Error codes 1001 and 1002 point the error at the email field. Any other code passes
          // null, so showError moves focus to the email field without marking it red.
          if (error.getErrorCode() == 1001 || error.getErrorCode() == 1002) {
            errorField = emailEditText;
          }
          showError(errorField, errorMsg);
          progressDialog.dismiss();
        }
      }
    }
  }

  /**
   * Follows the same progress-dialog and attachment-guard pattern as SignInTask, but calls
   * LoginLogic.forgotPassword with only the email. On success the dialog closes without notifying
   * the listener.
   */
  private class ForgotPasswordTask extends AsyncTask<Void, Void, SimplerError> {

    private ProgressDialog progressDialog;
    private String email;

    public ForgotPasswordTask(String email) {
      this.email = email;
      this.progressDialog = new ProgressDialog(getActivity());
      activeProgressDialog = this.progressDialog;
      this.progressDialog.setCancelable(false);
      this.progressDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onPreExecute() {
      super.onPreExecute();
      if (isAdded() && getActivity() != null) {
        if (!progressDialog.isShowing()) {
          progressDialog.setMessage(getString(R.string.Please_wait));
          progressDialog.show();
        }
      }
    }

    @Override
    protected SimplerError doInBackground(Void... params) {
      return LoginLogic.getInstance().forgotPassword(email);
    }

    @Override
    protected void onPostExecute(SimplerError error) {
      super.onPostExecute(error);
      if (isAdded() && getActivity() != null) {

        boolean success = error == null;

        if (success) {
          progressDialog.dismiss();
          dismiss();

        } else {
          // password reset failed
          String errorMsg = error.getUserMessage(getActivity());
          EditText errorField = null;
          if (error.getErrorCode() == 1001 || error.getErrorCode() == 1002) {
            errorField = emailEditText;
          }
          showError(errorField, errorMsg);
          progressDialog.dismiss();
        }
      }
    }
  }

  /**
   * One instance per field. After each edit it fades out a visible error, resets its own field's
   * text colour and re-evaluates the button, so editing any field clears an error raised on
   * another.
   */
  private class ErrorClearingWatcher implements TextWatcher {

    private EditText editText;
    /**
     * Set while the fade-out runs, so quick keystrokes do not start overlapping fade animations on
     * the shared error view.
     */
    private boolean animating = false;

    public ErrorClearingWatcher(EditText editText) {
      this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      // do nothing
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
      // do nothing
    }

    @Override
    public void afterTextChanged(Editable s) {
      if (errorTextView.getVisibility() == View.VISIBLE && !animating) { // there is an error so we want to clear it

        int shortAnimationDuration = getResources().getInteger(android.R.integer.config_shortAnimTime);
        ObjectAnimator anim = ObjectAnimator.ofFloat(errorTextView, "alpha", 1, 0);
        anim.setDuration(shortAnimationDuration);
        anim.addListener(new AnimatorListenerAdapter() {

          @Override
          public void onAnimationStart(Animator animation) {
            super.onAnimationStart(animation);
            animating = true;
          }

          @Override
          public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            // INVISIBLE keeps the error line's space. The visibility check above then stays false
            // until showError runs again.
            errorTextView.setVisibility(View.INVISIBLE);
            errorTextView.setText("");
            animating = false;
          }

        });
        anim.start();
      }
      // Runs on every edit, not only when an error is shown, and restores the colour that
      // showError may have set.
      editText.setTextColor(Color.BLACK);
      // update button state
      updateButtonState();
    }
  }
}
