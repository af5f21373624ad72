/*
 * Shows a no-title dialog that registers a new account from name, email and password. Each edit
 * runs ErrorClearingWatcher, which fades out a shown error and enables the submit button only when
 * all three fields are non-empty. A click runs attemptRegister, which validates the email, then
 * the password, and starts RegisterTask. The task shows a non-cancelable progress dialog and calls
 * LoginLogic.registerUser off the main thread. It then either closes the dialog and tells the host
 * activity through OnLoginInteractionListener, or shows the error.
 */
package com.milavio.ui.fragments.login;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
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
import android.widget.TextView;

import com.milavio.R;
import com.milavio.data.SimplerError;
import com.milavio.data.SimplerUser;
import com.milavio.interfaces.OnLoginInteractionListener;
import com.milavio.logic.LoginLogic;
import com.milavio.utils.StringsUtils;
import com.milavio.utils.UiUtils;

public class SignUpFragment extends DialogFragment {

  private EditText nameEditText;
  private EditText emailEditText;
  private EditText passwordEditText;

  private TextView errorTextView;
  private Button submitButton;

  /**
   * Host activity cast in onAttach; it is told "email" after a successful registration.
   */
  private OnLoginInteractionListener loginListener;

  /**
   * Most recent task, held so onDestroyView can reach its progress dialog. It stays null until the
   * first submit, which onDestroyView checks.
   */
  private RegisterTask registerTask;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    try {
      // A host that does not implement the listener fails here at attach time.
      loginListener = (OnLoginInteractionListener) activity;
    } catch (ClassCastException e) {
      throw new ClassCastException(activity.toString() + " must implement OnLoginInteractionListener");
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.fragment_sign_up, container, false);
    return v;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    initViews(view);
    setupSubmitButton(view);
    // errorTextView is looked up after setup, so nothing in initViews or setupSubmitButton may
    // call showError.
    errorTextView = (TextView) view.findViewById(R.id.error_text_view);
  }

  @Override
  public void onDestroyView() {
    // Closes the task's progress dialog before the view goes away.
    if (registerTask != null && registerTask.progressDialog.isShowing()) {
      registerTask.progressDialog.dismiss();
    }
    super.onDestroyView();
  }

  /**
   * Finds the three fields, tints them by focus, focuses the name field, requests the keyboard and
   * attaches one ErrorClearingWatcher per field.
   */
  private void initViews(View view) {
    nameEditText = (EditText) view.findViewById(R.id.name_edit_text);
    emailEditText = (EditText) view.findViewById(R.id.email_edit_text);
    passwordEditText = (EditText) view.findViewById(R.id.password_edit_text);

    // keep the default typeface for the password field
    passwordEditText.setTypeface(Typeface.DEFAULT);

    // colouring the inputs
    final int primaryColor = getResources().getColor(R.color.color_primary);
    final int neutralColor = Color.parseColor("#303030");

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
    nameEditText.setOnFocusChangeListener(onFocusChangeListener);
    emailEditText.setOnFocusChangeListener(onFocusChangeListener);
    passwordEditText.setOnFocusChangeListener(onFocusChangeListener);

    // The name field is tinted primary up front because it is about to receive focus; the listener
    // moves the primary tint to whichever field holds focus after that.
    nameEditText.getBackground().setColorFilter(primaryColor, PorterDuff.Mode.SRC_IN);
    emailEditText.getBackground().setColorFilter(neutralColor, PorterDuff.Mode.SRC_IN);
    passwordEditText.getBackground().setColorFilter(neutralColor, PorterDuff.Mode.SRC_IN);

    nameEditText.requestFocus();

    // show keyboard
    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
    // Requests the soft keyboard with SHOW_FORCED so it opens for the focused name field without a
    // tap.
    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

    nameEditText.addTextChangedListener(new ErrorClearingWatcher(nameEditText));
    emailEditText.addTextChangedListener(new ErrorClearingWatcher(emailEditText));
    passwordEditText.addTextChangedListener(new ErrorClearingWatcher(passwordEditText));
  }

  private void setupSubmitButton(View view) {
    submitButton = (Button) view.findViewById(R.id.button);
    submitButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        attemptRegister();
      }
    });
    updateButtonState();
  }

  /**
   * Recomputes the enabled state and style; called at setup and after each edit in any field.
   */
  private void updateButtonState() {

    int primaryColor = getResources().getColor(R.color.color_primary);
    boolean buttonEnabled = isFormValid();
    submitButton.setEnabled(buttonEnabled);

    if (buttonEnabled) {
      UiUtils.styleEnabledButton(submitButton, primaryColor);
    } else {
      UiUtils.styleDisabledButton(submitButton, primaryColor);
    }
  }

  /**
   * Only checks presence; format checks happen on click. For example, name "x", email "y" and
   * password "z" enable the button, and the click then fails validateEmail.
   */
  private boolean isFormValid() {
    return !StringsUtils.isEditTextEmpty(nameEditText) &&
            !StringsUtils.isEditTextEmpty(emailEditText) &&
            !StringsUtils.isEditTextEmpty(passwordEditText);
  }

  /**
   * Checks the email before the password; the name is never checked beyond being non-empty. The
   * user object is built from trimmed values, with the email passed in two argument positions and
   * 0 in another.
   */
  private void attemptRegister() {

    if (!validateEmail()) {
      return;
    }

    if (!validatePassword()) {
      return;
    }

    hideKeyboard();

    // Store values at the time of the register attempt.
    String name = nameEditText.getText().toString().trim();
    String email = emailEditText.getText().toString().trim();
    SimplerUser user = new SimplerUser(getActivity(), name, email, 0, email);
    String password = passwordEditText.getText().toString().trim();

    // Show a progress spinner, and kick off a background task to perform the user register attempt.
    registerTask = new RegisterTask(user, password);
    registerTask.execute();
  }

  private void hideKeyboard() {
    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.hideSoftInputFromWindow(passwordEditText.getWindowToken(), 0);
  }

  /**
   * Length is checked before spaces, so "a b" reports the length error; at least 6 characters with
   * no space passes.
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
   * Matches the untrimmed text against Patterns.EMAIL_ADDRESS, so surrounding spaces fail the
   * check.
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
   * Fades in the error text from transparent. A non-null field turns red and takes focus with the
   * cursor at its end; a null field only sends focus to the email field.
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
   * Created on the main thread by attemptRegister, since it builds its ProgressDialog from the
   * activity. The fragment reaches that dialog through registerTask rather than a shared dialog
   * field.
   */
  private class RegisterTask extends AsyncTask<Void, Void, SimplerError> {

    private ProgressDialog progressDialog;
    private SimplerUser user;
    private String password;

    public RegisterTask(SimplerUser user, String password) {
      this.user = user;
      this.password = password;
      this.progressDialog = new ProgressDialog(getActivity());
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
      // A null result from registerUser means success.
      return LoginLogic.getInstance().registerUser(getActivity(), user, password);
    }

    @Override
    protected void onPostExecute(final SimplerError error) {
      super.onPostExecute(error);
      // Results that arrive once the fragment is no longer added are dropped.
      if (isAdded() && getActivity() != null) {

        boolean success = error == null;

        if (success) {
          progressDialog.dismiss();
          // Closes this dialog fragment, then reports a finished login to the host with "email".
          dismiss();
          if (loginListener != null) {
            loginListener.onLoginFinished("email");
          }
        } else {
          // registration failed
          String errorMsg = error.getUserMessage(getActivity());
          EditText errorField = null;
          // Codes 1001 and 1002 mark the email field; other codes pass null and only move focus to
          // the email field.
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
   * Per-field watcher: any edit fades out a visible error, resets that field's red text and
   * refreshes the submit button.
   */
  private class ErrorClearingWatcher implements TextWatcher {

    private EditText editText;
    /**
     * Set while the fade-out runs, so fast typing does not start overlapping animations on the
     * shared error view.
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
            // INVISIBLE keeps the error line's space; the visibility check above stays false until
            // showError runs again.
            errorTextView.setVisibility(View.INVISIBLE);
            errorTextView.setText("");
            animating = false;
          }

        });
        anim.start();
      }
      // Runs on every edit, even with no error shown, undoing the red colour that showError may
      // have set.
      editText.setTextColor(Color.BLACK);
      // update button state
      updateButtonState();
    }
  }
}
