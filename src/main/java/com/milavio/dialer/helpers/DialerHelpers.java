/*
 * Provides an abstract holder whose static initialize method does nothing when called.
 */
package com.milavio.dialer.helpers;

public abstract class DialerHelpers {
    public static void initialize() {
    }
}
