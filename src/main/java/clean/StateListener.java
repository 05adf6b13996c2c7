/*
 * Pair of no-argument callbacks, onStart and onStop, for starting and stopping.
 */
package clean;

public interface StateListener {

    void onStart();

    void onStop();
}
