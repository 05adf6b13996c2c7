/*
 * Callback interface with one method, onFinish, signalled when a task completes.
 */
package clean;

public interface Finisher {
    /**
     * 任务完成
     */
    void onFinish();
}
