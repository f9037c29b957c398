/*
 * Adapter that lists collected shops, one ShopCollection per row in the item_shop_collection
 * layout, showing name, address and image. It reads straight from the list passed to its
 * constructor, without copying it. Row views are reused through a ChooseStoreHolder kept in each
 * view's tag.
 */
package com.fenvatro.quavifen.ui.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.model.mine.ShopCollection;

import quavifen.lib.callback.ImageLoaderHelper;

import java.util.ArrayList;

/**************************************店铺收藏**************************************/
public final class ChooseStoreAdapter extends BaseAdapter {
    public ChooseStoreAdapter(Context context, ArrayList<ShopCollection> items) {
        this.context = context;
        this.items = items;
    }

    public final int getCount() {
        return this.items.size();
    }

    public final Object getItem(int position) {
        return this.items.get(position);
    }

    /**
     * The row id is the shop id rather than the position, so it stays with the shop when positions
     * shift.
     */
    public final long getItemId(int position) {
        ShopCollection collection = this.items.get(position);
        return (long) collection.getShopId();
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        ChooseStoreHolder holder;
        // With no recycled row, inflate one and cache its image, name, address, id and layout
        // views in a holder on the tag.
        if (convertView == null) {
            holder = new ChooseStoreHolder(this);
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_shop_collection, (ViewGroup) null);
            holder.itemLayout = convertView.findViewById(R.id.sc_item_layout);
            holder.imageView = convertView.findViewById(R.id.sc_store_img);
            holder.nameView = convertView.findViewById(R.id.sc_store_name);
            holder.addressView = convertView.findViewById(R.id.sc_store_address);
            holder.hiddenView = convertView.findViewById(R.id.sc_store_id);
            convertView.setTag(holder);
        } else {
            holder = (ChooseStoreHolder) convertView.getTag();
        }

        ShopCollection collection = this.items.get(position);
        holder.nameView.setText(collection.getShopName());
        holder.addressView.setText(collection.getAddress());
        // The id view is looked up but set GONE on every bind, so it never takes space in a row,
        // recycled or new.
        holder.hiddenView.setVisibility(View.GONE);
        // The image loader clears the image view for an empty URL.
        ImageLoaderHelper.displayImage(collection.getImageurl(), holder.imageView);

        return convertView;
    }

    private Context context;
    private ArrayList<ShopCollection> items;
}
