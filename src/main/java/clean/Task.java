/*
 * Namespace holding TaskBody, a callback whose execute takes no arguments.
 */
package clean;

public interface Task {

    interface TaskBody {
        void execute();
    }
}
