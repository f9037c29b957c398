/*
 * Lists shop categories by name in the chooser row layout. The icon is shown except on rows whose
 * name contains the str_hot_class string or whose id is 0. The row whose class id equals the
 * selected id is drawn disabled.
 */
package com.fenvatro.quavifen.ui.adapter3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.model.homepage.ShopClassify;

import java.util.ArrayList;

public final class ShopClassAdapter extends SelectableBaseAdapter {

	private Context context;
	private ArrayList<ShopClassify> classifies;

	public ShopClassAdapter(Context context) {
		this.context = context;
		classifies = new ArrayList<ShopClassify>();
	}

	public ShopClassify getClassify(int position) {
		return classifies.get(position);
	}

	public void replaceClassifies(ArrayList<ShopClassify> classifies) {
		this.classifies.clear();
		// A null argument throws NullPointerException after the list has already been cleared.
		this.classifies.addAll(classifies);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return classifies.size();
	}

	@Override
	public Object getItem(int position) {
		return getClassify(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ShopClassify classify = getClassify(position);
		ShopClassViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.choose_city_item, null);
			holder = new ShopClassViewHolder();
			holder.nameView = convertView
					.findViewById(R.id.choosecity_item_name);
			holder.iconView = convertView
					.findViewById(R.id.choosecity_item_image);
			convertView.setTag(holder);
		} else {
			holder = (ShopClassViewHolder) convertView.getTag();
		}
		holder.nameView.setText(classify.getShopClassName());
		// For example, a class with id 0 hides the icon whatever its name, while a class with id 4
		// hides it only if its name contains the str_hot_class text.
		boolean noShow = classify.getShopClassName().contains(
				context.getString(R.string.str_hot_class))
				|| classify.getShopClassId() == 0;
		// Both branches set visibility, because a recycled row may carry the previous category's
		// state.
		if (noShow) {
			holder.iconView.setVisibility(View.GONE);
		} else {
			holder.iconView.setVisibility(View.VISIBLE);
		}
		convertView.setEnabled(getSelectedId() != classify.getShopClassId());
		return convertView;
	}

}
