package clean;

/** A row of a CommonRecyclerView list; its item type picks the view holder. */
public interface ListItem {
    int getItemType();
}
