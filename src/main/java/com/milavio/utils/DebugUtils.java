package com.milavio.utils;

/**
 * Debug helpers of the older screens.
 */
public class DebugUtils {

    /** The current thread as "name (id N)", for log lines. */
    public static String getThreadSignature() {
        Thread thread = Thread.currentThread();
        return thread.getName() + " (id " + thread.getId() + ")";
    }
}
