/*
 * Subclass of BaseListItem that adds no members of its own.
 */
package clean;

import com.scanengine.clean.files.ui.listitem.BaseListItem;

public class CleanListItem extends BaseListItem {
}
