/*
 * List adapter for shop categories, where each row shows a category's icon and name plus a grid of
 * its sub-categories. Rows are reused through ClassifyViewHolder tags. Every bind builds a new
 * SubClassifyAdapter and SubClassifyClickListener from that category's sub-category list, so a tap
 * in the grid reports the sub-category's id and name to the SubClassifySelectListener.
 */
package com.fenvatro.quavifen.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.model.homepage.ShopClassify;
import com.fenvatro.quavifen.model.homepage.ShopClassify.SubShopClassify;
import com.fenvatro.quavifen.widget.MyGridView;

import quavifen.lib.callback.ImageLoaderHelper;

import java.util.ArrayList;

public final class ShopClassifyAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<ShopClassify> classifies;
	/**
	 * Package-private so that SubClassifyClickListener can call it.
	 */
	SubClassifySelectListener listener;
	private LayoutInflater inflater = null;

	public ShopClassifyAdapter(Context context,ArrayList<ShopClassify> classifies,SubClassifySelectListener listener) {
		super();
		this.context = context;
		this.classifies = classifies;
		this.listener = listener;
		this.inflater = LayoutInflater.from(this.context);
	}

	@Override
	public int getCount() {
		return classifies.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself rather than the category.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ClassifyViewHolder holder;
		ShopClassify shopClassify = classifies.get(position);
		if (convertView == null) {
			holder = new ClassifyViewHolder(this);
			convertView = inflater.inflate(R.layout.item_shop_classify, null);
			
			holder.icon = convertView
					.findViewById(R.id.image_classify);
			holder.name = convertView
					.findViewById(R.id.text_classify_name);
			holder.subGrid = convertView
					.findViewById(R.id.subclassify_grid);
			convertView.setTag(holder);
		} else {
			holder = (ClassifyViewHolder) convertView.getTag();
		}
		ImageLoaderHelper.displayImage(shopClassify.getShopClassIcon(),
				holder.icon);
		holder.name.setText(shopClassify.getShopClassName());
		ArrayList<SubShopClassify> list = shopClassify.getShopSubClassifyList();
		// A new adapter is built on each bind because a recycled row's grid must show the current
		// category's sub-categories.
		SubClassifyAdapter adapter = new SubClassifyAdapter(context, list);
		holder.subGrid.setAdapter(adapter);
		// The listener gets the same list as the grid adapter, so grid positions index into it
		// directly.
		holder.subGrid.setOnItemClickListener(new SubClassifyClickListener(this, list));
		return convertView;
	}
}
