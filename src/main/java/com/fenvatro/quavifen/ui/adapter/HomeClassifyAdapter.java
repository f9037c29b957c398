/*
 * Feeds a list or grid of shop categories. Each new row inflates sup_item_container once, caches
 * its icon and name views in a HomeClassifyViewHolder kept as the view tag, and every bind writes
 * the category's name and local icon resource. Every bind also attaches a new
 * ShopClassifyClickListener, which reads the listener field below and forwards the category's id
 * and name.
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

import java.util.ArrayList;

public final class HomeClassifyAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Package-visible so that ShopClassifyClickListener can reach it; the adapter itself never
	 * calls it.
	 */
	ShopClassifyListener listener;

	private ArrayList<ShopClassify> classifies;

	public HomeClassifyAdapter(Context context, ArrayList<ShopClassify> shopClassifies, ShopClassifyListener listener) {
		this.context = context;
		classifies = shopClassifies;
		this.listener = listener;
	}

	@Override
	public int getCount() {
		return classifies.size();
	}

	@Override
	public Object getItem(int position) {
		return classifies.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The category id serves as the row id.
		return classifies.get(position).getShopClassId();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HomeClassifyViewHolder holder;
		ShopClassify classify = classifies.get(position);

		if (convertView == null) {
			holder = new HomeClassifyViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.sup_item_container, null);
			holder.icon = convertView.findViewById(R.id.iv_classifyIcon);
			holder.name = convertView.findViewById(R.id.tv_classifyName);
			convertView.setTag(holder);
		} else {
			holder = (HomeClassifyViewHolder) convertView.getTag();
		}

		holder.name.setText(classify.getShopClassName());
		// getShopLocalIconId is passed straight to setImageResource, so it must be a drawable
		// resource id of this app.
		holder.icon.setImageResource(classify.getShopLocalIconId());
		convertView.setOnClickListener(new ShopClassifyClickListener(this, classify));
		return convertView;
	}

}
