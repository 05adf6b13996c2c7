/*
 * Declares a start callback and a finish callback that carries a success flag.
 */
package clean;

public interface CleanListener {

    void onStart();

    void onFinished(boolean success);
}
