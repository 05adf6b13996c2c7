package clean;

/**
 * The memory card's boost button was tapped.
 */
public class BoostClickEvent {
}
