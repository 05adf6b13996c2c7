// Stand-in for the scan engine module's list bean base (com.scanengine), which no registry serves:
// the common parent of the rows the cleaner lists show.
package com.scanengine.clean.files.ui.listitem;

public class BaseListItem {
}
