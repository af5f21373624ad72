package com.milavio.data;

import android.content.Context;

import com.milavio.R;

/**
 * A failed server call of the older flows: the server's error code, a message resource (-1 for
 * none) and the server's own message.
 */
public class SimplerError {
    private final int errorCode;
    private final int userMessageResId;
    private final String developerErrorMessage;

    public SimplerError(int errorCode, int userMessageResId) {
        this(errorCode, userMessageResId, null);
    }

    public SimplerError(int errorCode, int userMessageResId, String developerErrorMessage) {
        this.errorCode = errorCode;
        this.userMessageResId = userMessageResId;
        this.developerErrorMessage = developerErrorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getDeveloperErrorMessage() {
        return developerErrorMessage;
    }

    /**
     * The message resource when there is one, else the server's message, else a generic text.
     */
    public String getUserMessage(Context context) {
        if (userMessageResId > 0) return context.getString(userMessageResId);
        if (developerErrorMessage != null && !developerErrorMessage.isEmpty()) return developerErrorMessage;
        return context.getString(R.string.Something_went_wrong);
    }
}
