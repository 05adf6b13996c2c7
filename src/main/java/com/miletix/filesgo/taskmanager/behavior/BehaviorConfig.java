package com.miletix.filesgo.taskmanager.behavior;

/**
 * Set by App when the base context is attached; the process scanner leaves this package out.
 */
public class BehaviorConfig {
    public static String packageName;
}
