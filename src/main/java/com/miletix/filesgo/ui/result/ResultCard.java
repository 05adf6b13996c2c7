package com.miletix.filesgo.ui.result;

/**
 * A feature card of the result list: 1 antivirus, 2 notification cleaner, 4 junk files,
 * 5 memory boost, 6 CPU cooler, 7 power saver. Its type is also its view type.
 */
public class ResultCard extends ResultItem {

    public interface OnCardClickListener {
        void onCardClick(ResultCard card);
    }

    private final int type;
    public OnCardClickListener clickListener;

    public ResultCard(int type, OnCardClickListener clickListener) {
        this.type = type;
        this.clickListener = clickListener;
    }

    public int getType() {
        return type;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
