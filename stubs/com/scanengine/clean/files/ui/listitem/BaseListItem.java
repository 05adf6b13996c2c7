// Stand-in for the scan engine module's list bean base (com.scanengine), which no registry serves:
// the common parent of the rows the cleaner lists show; its view type picks the row's holder.
package com.scanengine.clean.files.ui.listitem;

import clean.HomeCard;

public class BaseListItem implements HomeCard {
    public int viewType;

    @Override
    public int getType() {
        return viewType;
    }
}
