package com.fenvatro.quavifen.ui.adapter2;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class ShopCollectionHolder {
    public ImageView imageView;
    public RelativeLayout itemLayout;
    public TextView addressView;
    public TextView hiddenView;
    public TextView nameView;
    public ShopCollectionHolder(ShopCollectionAdapter2 owner) {
        this.owner = owner;
    }

    final ShopCollectionAdapter2 owner;
}
