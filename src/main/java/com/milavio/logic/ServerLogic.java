package com.milavio.logic;

import com.milavio.data.SimplerError;

import org.json.JSONObject;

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
}
