/*
 * Wraps one public, mutable boolean flag that is passed in at construction.
 */
package clean;

public class FlagEvent {
    public boolean isRed;

    public FlagEvent(boolean isRed) {
        this.isRed = isRed;
    }
}
