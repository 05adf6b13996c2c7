/*
 * Keeps one static Trigger, returned by getCallback and null until assigned, for callers to fire.
 */
package com.miletix.filesgo.ui.main.shortcuts;

public class CallbackHolder {
    private static Trigger callback;

    public interface Trigger {
        void fire();
    }

    public static Trigger getCallback() {
        return callback;
    }
}
