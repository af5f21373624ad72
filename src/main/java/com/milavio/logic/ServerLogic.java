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
            JSONObject answer = post(UrlUtilsBase.getFollowGroupUrl(), json, token);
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
            JSONObject answer = post(UrlUtilsBase.getGroupFollowersUrl(), json, token);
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

    /** Posts JSON to one of the older endpoints (signed in with token, when there is one) and reads its JSON answer. Blocks. */
    JSONObject post(String url, JSONObject json, String token) throws IOException, JSONException {
        Request.Builder builder = new Request.Builder()
                .url(url)
                .addHeader("ClientAppKey", "ANDROID_TESTS")
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString()));
        if (token != null) builder.addHeader("Authorization", "bearer " + token);
        return new JSONObject(FirebasePerfOkHttpClient.execute(new OkHttpClient().newCall(builder.build())).body().string());
    }
}
