/*
 * Lists the subcategories of a shop category by name in the chooser row layout, with the icon
 * always hidden. The row whose sub id equals the selected id from SelectableBaseAdapter is drawn
 * disabled.
 */
package com.fenvatro.quavifen.ui.adapter3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.model.homepage.ShopClassify.SubShopClassify;

import java.util.ArrayList;

public final class SubClassAdapter extends SelectableBaseAdapter {

	private Context context;
	private ArrayList<SubShopClassify> subClasses;

	public SubClassAdapter(Context context) {
		this.context = context;
		subClasses = new ArrayList<SubShopClassify>();
	}

	public SubShopClassify getSubClass(int position) {
		// Throws IndexOutOfBoundsException for a position outside the current list.
		return subClasses.get(position);
	}

	public void setSubClasses(ArrayList<SubShopClassify> subClasses) {
		this.subClasses.clear();
		// Null or empty input leaves the list empty, and the list is still redrawn so earlier rows
		// disappear.
		if (subClasses != null && subClasses.size() > 0) {
			this.subClasses.addAll(subClasses);
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return subClasses.size();
	}

	@Override
	public Object getItem(int position) {
		return getSubClass(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SubClassViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.choose_city_item, null);
			holder = new SubClassViewHolder();
			holder.nameView = convertView
					.findViewById(R.id.choosecity_item_name);
			holder.iconView = convertView
					.findViewById(R.id.choosecity_item_image);
			convertView.setTag(holder);
		} else {
			holder = (SubClassViewHolder) convertView.getTag();
		}
		holder.nameView.setText(getSubClass(position).getSubName());
		// The icon is hidden on each bind, so rows never show it, even when recycled.
		holder.iconView.setVisibility(View.GONE);
		convertView
				.setEnabled(getSelectedId() != getSubClass(position).getSubId());
		return convertView;
	}

}
