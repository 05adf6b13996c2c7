package clean;

import com.scanengine.clean.files.ui.listitem.RubbishItem;

import java.util.Set;

/**
 * Posted by a cleaner page when its selection changes: the size and count the delete button shows.
 */
public class BottomBarUpdateEvent {
    public long size;
    public int count;
    public Set<RubbishItem> items;
}
