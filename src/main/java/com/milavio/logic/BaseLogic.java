package com.milavio.logic;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.milavio.utils.UrlUtilsBase;

import java.util.ArrayList;

/**
 * Base of the singleton *Logic classes. killLogic drops the singleton, so the next getInstance
 * starts with empty caches.
 */
public abstract class BaseLogic {
    public abstract void killLogic();

    // UI handlers and server values used by the old tools logic (h-merge)
    private final ArrayList<Handler> uiHandlers = new ArrayList<>();

    public synchronized void registerUiHandler(Handler handler) {
        if (!uiHandlers.contains(handler)) {
            uiHandlers.add(handler);
        }
    }

    public synchronized void unregisterUiHandler(Handler handler) {
        uiHandlers.remove(handler);
    }

    /** Sends a message with this what and data to every registered UI handler. */
    protected synchronized void notifyDataDoneAllUiHandlers(Bundle data, int what) {
        for (Handler handler : uiHandlers) {
            Message message = handler.obtainMessage(what);
            message.setData(data);
            handler.sendMessage(message);
        }
    }

    /** The backend's address without the versioned service path. */
    protected String getServerBaseUrl() {
        String url = UrlUtilsBase.getBaseUrl();
        int service = url.indexOf("/service/");
        return service < 0 ? url : url.substring(0, service);
    }

    protected String getClientAppKey() {
        return "ANDROID_TESTS";
    }
}
