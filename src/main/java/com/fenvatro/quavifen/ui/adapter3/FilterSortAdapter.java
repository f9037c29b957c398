/*
 * Shows a list of filter or sort choices by name in the large chooser row layout. The row whose id
 * matches the selected id kept by SelectableBaseAdapter is drawn disabled.
 */
package com.fenvatro.quavifen.ui.adapter3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.model.nearby.FilterSortBean;

import java.util.ArrayList;

public final class FilterSortAdapter extends SelectableBaseAdapter {

	private Context context;
	private ArrayList<FilterSortBean> filters;

	public FilterSortAdapter(Context context, ArrayList<FilterSortBean> filters) {
		this.context = context;
		// The caller's list is held itself, not copied. It must be non-null, and changes to it
		// appear after notifyDataSetChanged.
		this.filters = filters;
	}

	public FilterSortBean getFilter(int position) {
		return filters.get(position);
	}

	@Override
	public int getCount() {
		return filters.size();
	}

	@Override
	public Object getItem(int position) {
		return getFilter(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FilterSortViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.choose_city_item_big, null);
			holder = new FilterSortViewHolder();
			holder.nameView = convertView
					.findViewById(R.id.choosecity_item_name_big);
			convertView.setTag(holder);
		} else {
			holder = (FilterSortViewHolder) convertView.getTag();
		}
		holder.nameView.setText(getFilter(position).name);
		// A selected id of 2 disables the row whose filter id is 2 and leaves the others enabled.
		convertView.setEnabled(getSelectedId() != getFilter(position).id);
		return convertView;
	}

}
