package clean;

/** An item of a card list; its type picks the view holder. */
public interface HomeCard {
    int getType();
}
