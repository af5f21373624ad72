/*
 * Gives the UI login and account deletion by turning their arguments into repository calls and
 * handing back the repository's LiveData. One repository is created per view model in the
 * constructor and is reused by both calls.
 */
package com.milavio.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.milavio.logic.UserManager;
import com.milavio.model.DataWrapper;
import com.milavio.model.common.DeviceModel;
import com.milavio.model.remote.repositories.UserRepository;
import com.milavio.model.requests.LoginRequest;
import com.milavio.domain.features.common.BaseResponse;
import com.milavio.model.responds.LoginResponse;

public class UserViewModel extends AndroidViewModel {

    private UserRepository userRepository;

    public UserViewModel(Application application) {
        super(application);
        this.userRepository = new UserRepository();
    }

    public LiveData<DataWrapper<LoginResponse>> login(int clientType, String email, String uid, String fcmToken, int platform, String osVersion, String appVersion, DeviceModel deviceModel) {
        LoginRequest loginRequest = new LoginRequest(clientType, email, uid, fcmToken, platform, osVersion, appVersion, deviceModel);
        // The fixed "ANDROID_TESTS" text is passed as the first argument alongside the built
        // request.
        return userRepository.login("ANDROID_TESTS", loginRequest);
    }

    public LiveData<DataWrapper<BaseResponse>> deleteUser() {
        // Reads the token from the UserManager singleton at call time and prefixes "bearer " to
        // it. A null token produces the text "bearer null".
        return userRepository.deleteUser("bearer " + UserManager.Companion.getInstance().getToken());
    }

}
