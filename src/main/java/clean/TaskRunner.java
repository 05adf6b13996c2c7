package clean;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs startup tasks, one after the other, on a background thread.
 */
public final class TaskRunner {
    public interface Task {
        void run(Context context);
    }

    public static final class Builder {
        private final List<Class<? extends Task>> tasks = new ArrayList<>();
        private Context context;

        public static Builder newInstance() {
            return new Builder();
        }

        public Builder withContext(Context context) {
            this.context = context.getApplicationContext();
            return this;
        }

        public Builder addTask(Class<? extends Task> task) {
            tasks.add(task);
            return this;
        }

        public void start(Context context) {
            final Context ctx = this.context != null ? this.context : context.getApplicationContext();
            final List<Class<? extends Task>> list = new ArrayList<>(tasks);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    for (Class<? extends Task> cls : list) {
                        try {
                            cls.newInstance().run(ctx);
                        } catch (InstantiationException | IllegalAccessException e) {
                            throw new IllegalStateException(e);
                        }
                    }
                }
            }, "TaskRunner").start();
        }
    }

    private TaskRunner() {
    }
}
