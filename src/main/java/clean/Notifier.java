/*
 * Single-method callback interface; notifyReady takes no arguments and returns nothing.
 */
package clean;

public interface Notifier {

    void notifyReady();

}
