package clean;

/**
 * Posted by the home cards when they switch between the warning and the normal look.
 * type is 0 for the junk card and 1 for the memory card.
 */
public class StateChangeEvent {

    public boolean isRed;

    /**
     * The cards in this package post only 0 or 1 here.
     */
    public int type;

    public StateChangeEvent(boolean isRed, int type) {
        this.isRed = isRed;
        this.type = type;
    }
}
