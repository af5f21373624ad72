package com.milavio.logic;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.milavio.R;
import com.milavio.data.SimplerError;
import com.milavio.data.groups.FollowerMetaData;
import com.milavio.utils.UrlUtilsBase;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Helpers for the answers of the older JSON endpoints.
 */
public class ServerLogic {
    private static final ServerLogic instance = new ServerLogic();

    private ServerLogic() {
    }

    public static ServerLogic getInstance() {
        return instance;
    }

    /**
     * The error of a "success": false answer: its error code and message, under the names the
     * server uses.
     */
    public SimplerError createSimplerError(JSONObject json) {
        int code = json.optInt("error_code", json.optInt("result_code", -1));
        String message = json.isNull("error_message") ? json.optString("message", null) : json.optString("error_message");
        return new SimplerError(code, -1, message);
    }

    /** Makes the signed-in user a follower of the group; null on success. Blocks. */
    public SimplerError followGroup(String groupId) {
        String token = UserManager.Companion.getInstance().getToken();
        if (token == null) return new SimplerError(-1, R.string.Please_login_to_view_your_groups);
        try {
            JSONObject json = new JSONObject();
            json.put("group_id", groupId);
            JSONObject answer = postGroupRequest(UrlUtilsBase.getFollowGroupUrl(), json, token);
            return answer.optBoolean("success") ? null : createSimplerError(answer);
        } catch (JSONException | IOException e) {
            return new SimplerError(-1, -1, e.getMessage());
        }
    }

    /** The group's followers, or null when the server can't be asked or refuses. Blocks. */
    public ArrayList<FollowerMetaData> getGroupFollowers(String groupId) {
        String token = UserManager.Companion.getInstance().getToken();
        if (token == null) return null;
        try {
            JSONObject json = new JSONObject();
            json.put("group_id", groupId);
            JSONObject answer = postGroupRequest(UrlUtilsBase.getGroupFollowersUrl(), json, token);
            if (!answer.optBoolean("success")) return null;
            JSONArray array = answer.getJSONArray("followers");
            ArrayList<FollowerMetaData> followers = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject follower = array.getJSONObject(i);
                followers.add(new FollowerMetaData(follower.optString("name", null),
                        follower.optString("email", null), follower.optString("image_url", null),
                        follower.optInt("is_admin") == 1));
            }
            return followers;
        } catch (JSONException | IOException e) {
            return null;
        }
    }

    private JSONObject postGroupRequest(String url, JSONObject json, String token) throws IOException, JSONException {
        Request request = new Request.Builder()
                .url(url)
                .addHeader("ClientAppKey", "ANDROID_TESTS")
                .addHeader("Authorization", "bearer " + token)
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString()))
                .build();
        return new JSONObject(FirebasePerfOkHttpClient.execute(new OkHttpClient().newCall(request)).body().string());
    }
}
