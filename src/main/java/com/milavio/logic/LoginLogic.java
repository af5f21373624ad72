package com.milavio.logic;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Base64;

import androidx.fragment.app.Fragment;

import com.facebook.CallbackManager;
import com.orhanobut.logger.Logger;
import com.milavio.R;
import com.milavio.data.SimplerError;
import com.milavio.data.SimplerUser;
import com.milavio.domain.features.user.models.RegistrationType;
import com.milavio.domain.features.user.models.User;
import com.milavio.model.responds.LoginResponse;
import com.milavio.utils.StringsUtils;
import com.milavio.utils.UrlUtilsBase;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;


/**
 * The signed-in user as the older screens see it (a SimplerUser with its avatar). The user itself
 * is kept by UserManager; logins go to the backend's user/login like the current sign-in.
 * The network calls block: call them off the main thread.
 */
public class LoginLogic extends BaseLogic {

    /** Outcome of startFacebookLogin. */
    public interface FacebookLoginListener {
        void onSuccess();

        void onCancel();

        void onError(String error);
    }

    private static LoginLogic instance;

    /** The user with the avatar the screens set; null until first read. */
    private SimplerUser user;

    private LoginLogic() {
    }

    public static LoginLogic getInstance() {
        if (instance == null) {
            instance = new LoginLogic();
        }
        return instance;
    }

    @Override
    public void killLogic() {
        instance = null;
    }

    /** Signed in with an account (Google or Facebook), not only registered anonymously. */
    public boolean isUserLoggedIn() {
        return UserManager.Companion.getInstance().isSocialUser();
    }

    public String getToken() {
        return UserManager.Companion.getInstance().getToken();
    }

    /** The stored user, or null when there is none. */
    public SimplerUser getUser() {
        User stored = UserManager.Companion.getInstance().getUser();
        if (stored == null) {
            user = null;
        } else if (user == null || !java.util.Objects.equals(user.getToken(), stored.getToken())) {
            user = new SimplerUser(null, stored.getFullName(), stored.getEmail(),
                    stored.getRegistrationType().getValue(), stored.getUsername());
            if (stored.getFirstName() != null) user.setFirstName(stored.getFirstName());
            if (stored.getLastName() != null) user.setLastName(stored.getLastName());
            user.setImageUrl(stored.getImageUrl());
            user.setToken(stored.getToken());
        }
        return user;
    }

    /** Stores the user (its avatar stays with this logic). */
    public void saveUser(SimplerUser simplerUser) {
        user = simplerUser;
        UserManager.Companion.getInstance().saveUser(toUser(simplerUser, simplerUser.getToken()));
    }

    public String getUserInitials() {
        SimplerUser current = getUser();
        if (current == null) return "";
        String name = current.getFullName();
        if (StringsUtils.isNullOrEmpty(name)) {
            name = (current.getFirstName() == null ? "" : current.getFirstName()) + " "
                    + (current.getLastName() == null ? "" : current.getLastName());
        }
        return StringsUtils.getNameInitials(name.trim());
    }

    public void signOut() {
        UserManager.Companion.getInstance().signOut();
        user = null;
    }

    /**
     * Registers the user on the backend with the credential of its registration type (the
     * account's ID token for Google). Null on success, then the user is stored with its jwt.
     */
    public SimplerError registerUser(Context context, SimplerUser newUser, String credential) {
        SimplerError error = login(context, toUser(newUser, credential));
        if (error == null) {
            Bitmap avatar = newUser.getAvatar();
            user = null;
            SimplerUser registered = getUser();
            if (registered != null) registered.setAvatar(avatar);
        }
        return error;
    }

    /** Signs in an existing account; null on success. */
    public SimplerError signInUser(Context context, int loginType, String email, String password, String idToken) {
        SimplerUser account = new SimplerUser(context, null, email, loginType, email);
        return registerUser(context, account, idToken != null ? idToken : password);
    }

    /** The backend's user/login with the same request the current sign-in sends. */
    private SimplerError login(Context context, User newUser) {
        if (StringsUtils.isNullOrEmpty(newUser.getToken())) {
            return new SimplerError(401, R.string.Something_went_wrong);
        }
        try {
            retrofit2.Response<LoginResponse> response = UserManager.Companion.getInstance().loginCall(context, newUser).execute();
            LoginResponse body = response.body();
            if (!response.isSuccessful() || body == null || StringsUtils.isNullOrEmpty(body.getJwt())) {
                String message = body != null ? body.getErrorMessage() : null;
                if (message == null && response.errorBody() != null) {
                    try {
                        message = new JSONObject(response.errorBody().string()).optString("error_message", null);
                    } catch (JSONException ignored) {
                    }
                }
                return new SimplerError(body != null ? body.getResultCode() : response.code(), -1, message);
            }
            UserManager.Companion.getInstance().onLoginCompleted(newUser, body.getJwt(), body.isDataExist(), context);
            return null;
        } catch (IOException e) {
            Logger.e("login failed: " + e.getMessage());
            return new SimplerError(-1, R.string.Failed_to_connect_to_server, e.getMessage());
        }
    }

    /** Asks the backend to mail a password reset link to the email; null on success. */
    public SimplerError forgotPassword(String email) {
        try {
            JSONObject json = new JSONObject();
            json.put("email", email);
            JSONObject answer = ServerLogic.getInstance().post(UrlUtilsBase.getBaseUrl() + "/user/forgot_password", json, null);
            return answer.optBoolean("success") ? null : ServerLogic.getInstance().createSimplerError(answer);
        } catch (JSONException | IOException e) {
            return new SimplerError(-1, R.string.Failed_to_connect_to_server, e.getMessage());
        }
    }

    /**
     * Sends one field of the stored user to the backend: 0 the name, 1 the avatar (as base64 PNG).
     * True when the backend took it.
     */
    public boolean updateUserInfoInServer(int field, Bitmap avatar) {
        SimplerUser current = getUser();
        String token = getToken();
        if (current == null || token == null) return false;
        try {
            JSONObject json = new JSONObject();
            if (field == 0) {
                json.put("first_name", current.getFirstName());
                json.put("last_name", current.getLastName());
            } else if (field == 1 && avatar != null) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                avatar.compress(Bitmap.CompressFormat.PNG, 100, out);
                json.put("image", Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP));
            }
            JSONObject answer = ServerLogic.getInstance().post(UrlUtilsBase.getBaseUrl() + "/user/authenticated/update_user_info", json, token);
            boolean success = answer.optBoolean("success");
            if (success && !answer.isNull("image_url")) {
                current.setImageUrl(answer.getString("image_url"));
                saveUser(current);
            }
            return success;
        } catch (JSONException | IOException e) {
            Logger.e("update user info failed: " + e.getMessage());
            return false;
        }
    }

    /** Facebook login through the current flow; the listener hears the backend's answer. */
    public void startFacebookLogin(Context context, Fragment fragment, CallbackManager callbackManager,
                                   FacebookLoginListener listener) {
        UserManager.Companion.getInstance().loginWithFacebook(context, fragment.requireActivity(), callbackManager)
                .observe(fragment, response -> {
                    if (response.getData() != null && response.getData().getResultCode() == 0) {
                        user = null;
                        listener.onSuccess();
                    } else if (response.getData() != null) {
                        listener.onError(response.getData().getErrorMessage());
                    } else if (response.getThrowable() != null) {
                        listener.onError(response.getThrowable().getMessage());
                    } else {
                        listener.onCancel();
                    }
                });
    }

    private User toUser(SimplerUser simplerUser, String token) {
        RegistrationType type = RegistrationType.ANONYMOUS;
        for (RegistrationType t : RegistrationType.values()) {
            if (t.getValue() == simplerUser.getRegistrationType()) type = t;
        }
        return new User(2, type, token, simplerUser.getUsername(), simplerUser.getFullName(),
                simplerUser.getEmail(), simplerUser.getFirstName(), simplerUser.getLastName(),
                simplerUser.getImageUrl());
    }
}
