/*
 * Lists the user's favourite shops. Each row shows the shop's name, address and image, and its
 * favourite button opens that shop's wish screen through a ShopCollectionClickListener. Row views
 * are cached in a ShopCollectionViewHolder kept as the tag. They are rebound on every call, so a
 * recycled row never keeps data from its previous shop.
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

public final class ShopCollectionAdapter extends BaseAdapter {
  /**
   * Package-visible so that ShopCollectionClickListener can read the shop at a position and start
   * the wish screen from this context.
   */
  ArrayList<ShopCollection> collections;
  Context context;

	public ShopCollectionAdapter(Context context, ArrayList<ShopCollection> myShopCollects) {
		this.context = context;
		collections = myShopCollects;
	}

	@Override
	public int getCount() {
		return collections.size();
	}

	@Override
	public Object getItem(int position) {
		return collections.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The shop id serves as the row id.
		return collections.get(position).getShopId();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ShopCollectionViewHolder holder = null;
		ShopCollection collection = collections.get(position);

		if (convertView == null) {
			holder = new ShopCollectionViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.acc_shopcollect_item, null);

			holder.container = convertView.findViewById(R.id.layout_itemContainer);
			holder.image = convertView.findViewById(R.id.img_shop);
			holder.favoriteButton = convertView.findViewById(R.id.txt_favorite);
			holder.nameView = convertView.findViewById(R.id.txt_shopName);
			holder.addressView = convertView.findViewById(R.id.txt_shopAddress);

			convertView.setTag(holder);

		} else {
			holder = (ShopCollectionViewHolder) convertView.getTag();
		}

		/********** 设置店铺数据 **********/
		holder.nameView.setText(collection.getShopName());
		holder.addressView.setText(collection.getAddress());

		// The image loader clears the image view for an empty URL.
		ImageLoaderHelper.displayImage(collection.getImageurl(), holder.image);

		// The tag and listener are set again on every bind because a recycled row may have
		// belonged to another position.
		holder.favoriteButton.setTag(position);
		holder.favoriteButton.setOnClickListener(new ShopCollectionClickListener(this, position));

		return convertView;
	}
}
