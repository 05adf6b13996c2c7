package clean;

import com.scanengine.clean.files.ui.listitem.RubbishItem;

/**
 * Posted by the app-clean list holders when a card is tapped.
 */
public class RubbishItemClickEvent {
    public RubbishItem item;

    public RubbishItemClickEvent(RubbishItem item) {
        this.item = item;
    }
}
