/*
 * Builds the rows of a shop list: for each shop, its name, distance, star rating, active count,
 * landmark, second-level category and first picture. The list can be grown page by page with
 * addShops, trimmed with removeShops, or replaced with setShops. Every change that touches the
 * list calls notifyDataSetChanged. Views are reused through a ShopViewHolder kept in each row's
 * tag.
 */
package com.fenvatro.quavifen.ui.adapter3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.model.homepage.Shop;
import com.fenvatro.quavifen.widget.MyRatingBar;

import java.util.ArrayList;

import quavifen.lib.callback.ImageLoaderHelper;

/**
 * 商铺列表
 * 
 */
public final class ShopAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private ArrayList<Shop> shops;

	public ShopAdapter(Context context) {
		inflater = LayoutInflater.from(context);
		shops = new ArrayList<Shop>();
	}

	public Shop getShop(int position) {
		return shops.get(position);
	}

	public void addShops(ArrayList<Shop> shops) {
		// Null or empty input is ignored, and the list is not redrawn.
		if (shops != null && shops.size() > 0) {
			this.shops.addAll(shops);
			notifyDataSetChanged();
		}
	}

	/**
	 * Takes out the shops of a page that a later answer replaces.
	 */
	public void removeShops(ArrayList<Shop> shops) {
		// removeAll matches by Shop equals, so the equality that Shop defines decides which rows
		// go. A null argument throws NullPointerException.
		this.shops.removeAll(shops);
		notifyDataSetChanged();
	}

	public void setShops(ArrayList<Shop> shops) {
		this.shops.clear();
		// A null list empties the adapter rather than throwing.
		if (shops != null) {
			this.shops.addAll(shops);
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return shops.size();
	}

	@Override
	public Object getItem(int position) {
		return getShop(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Shop shop = shops.get(position);
		ShopViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.nearbyshop_item, null);
			holder = new ShopViewHolder();
			holder.picView = convertView
					.findViewById(R.id.nearby_shop_item_image);
			// The scale type is set once at inflation, and recycled views keep it.
			holder.picView.setScaleType(ImageView.ScaleType.FIT_XY);
			holder.nameView = convertView
					.findViewById(R.id.nearby_shop_item_name);
			holder.ratingBar = convertView
					.findViewById(R.id.nearby_shop_item_star);
			holder.activeNumView = convertView
					.findViewById(R.id.nearby_shop_item_people);
			holder.landmarkView = convertView
					.findViewById(R.id.nearby_shop_item_price);
			holder.categoryView = convertView
					.findViewById(R.id.nearby_shop_item_category);
			holder.distanceView = convertView
					.findViewById(R.id.nearby_shop_item_distance);
			convertView.setTag(holder);
		} else {
			holder = (ShopViewHolder) convertView.getTag();
		}
		holder.nameView.setText(shop.getShopName());
		// The distance is shown after a fixed label, with no unit added here.
		holder.distanceView.setText("距离："
				+ shop.getShopDistance());
		// Rating, active count, landmark and category are set on every bind, so a recycled row
		// never keeps the previous shop's values.
		holder.ratingBar.setRatingFloat(shop.getShopStarlevel());
		holder.activeNumView.setText(String.valueOf(shop.getShopActiveNum()));
		holder.landmarkView.setText(shop.getShopLandmark());
		holder.categoryView.setText(shop.getShopSecondClassifyName());
		ArrayList<String> pics = shop.getShopPicsList();
		// Only the first picture is loaded. A null or empty list clears the picture.
		if (pics != null && pics.size() > 0) {
			ImageLoaderHelper.displayImage(shop.getShopPicsList().get(0),
					holder.picView);
		} else {
			ImageLoaderHelper.displayImage(null, holder.picView);
		}
		return convertView;
	}
}
