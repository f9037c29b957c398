/*
 * Holds the views of one collected-shop row so ChooseStoreAdapter can take them back from the row
 * tag instead of looking them up again.
 */
package com.fenvatro.quavifen.ui.adapter2;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class ChooseStoreHolder {
    public ImageView imageView;
    public RelativeLayout itemLayout;
    public TextView addressView;
    public TextView hiddenView;
    public TextView nameView;
    public ChooseStoreHolder(ChooseStoreAdapter owner) {
        this.owner = owner;
    }

    final ChooseStoreAdapter owner;
}
