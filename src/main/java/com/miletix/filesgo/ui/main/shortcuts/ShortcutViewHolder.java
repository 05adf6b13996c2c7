/*
 * Shows one ShortcutItem's icon and label in a row and forwards taps to that item's listener. bind
 * stores the item that onClick later reads, so a tap before any ShortcutItem is bound, or on an
 * item without a listener, does nothing.
 */
package com.miletix.filesgo.ui.main.shortcuts;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.miletix.filesgo.R;

public class ShortcutViewHolder extends ShortcutBaseHolder implements View.OnClickListener {
    private ShortcutItem mItem;
    private ImageView mImgView;
    private TextView mTitleTv;

    public ShortcutViewHolder(View layoutView) {
        super(layoutView);

        layoutView.setOnClickListener(this);
        mImgView = (ImageView) layoutView.findViewById(R.id.id_common_shortcut_img);
        mTitleTv = (TextView) layoutView.findViewById(R.id.id_common_shortcut_title);
    }

    @Override
    public void bind(Object data) {

        // Data of any other type is ignored, which leaves the previous item and the views
        // unchanged.
        if (null != data && data instanceof ShortcutItem) {
            mItem = (ShortcutItem) data;

            // The views come from findViewById in the constructor and are null if the layout lacks
            // those ids.
            if (null != mImgView) {
                mImgView.setImageResource(mItem.iconRes);
            }

            if (null != mTitleTv) {
                mTitleTv.setText(mItem.label);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (null != mItem && mItem.clickListener != null) {
            // The item's type is passed, so one listener can tell the shortcuts apart.
            mItem.clickListener.onItemClick(mItem.getItemType());
        }
    }

    public interface ItemClickListener {

        void onItemClick(int type);

    }

}
