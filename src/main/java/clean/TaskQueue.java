package clean;

/**
 * State of the scan engine's task queue: whether it runs, starts by itself, and whether the
 * primary (home) and secondary scans are wanted.
 */
public final class TaskQueue {
    private static final TaskQueue INSTANCE = new TaskQueue();
    private volatile boolean enabled;
    private volatile boolean autoStart;
    private volatile boolean primaryState;
    private volatile boolean secondaryState;

    private TaskQueue() {
    }

    public static TaskQueue getInstance() {
        return INSTANCE;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setAutoStart(boolean autoStart) {
        this.autoStart = autoStart;
    }

    public boolean isAutoStart() {
        return autoStart;
    }

    public void setPrimaryState(boolean state) {
        this.primaryState = state;
    }

    public void setSecondaryState(boolean state) {
        this.secondaryState = state;
    }
}
