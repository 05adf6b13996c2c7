package com.miletix.filesgo.taskmanager.processclear;

/**
 * One running package: its processes' memory summed (KB).
 */
public class ProcessRunningInfo {
    public String packageName;
    /**
     * The user sees or hears it (foreground, visible or perceptible), so a clean leaves it alone.
     */
    public boolean ignored;
    public boolean system;
    public long memory;

    public ProcessRunningInfo(String packageName) {
        this.packageName = packageName;
    }

    public boolean isKillable() {
        return !system;
    }
}
