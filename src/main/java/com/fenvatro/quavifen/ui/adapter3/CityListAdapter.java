/*
 * Lists cities for a chooser from either an optional current city followed by other cities, or a
 * plain list. Every row shows only the name, with the icon hidden. The row whose city id equals
 * the inherited selected id is drawn disabled.
 */
package com.fenvatro.quavifen.ui.adapter3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.model.location.CityBean;

import java.util.ArrayList;

/**
 * 城市列表、当前城市列表、所有城市列表
 * 
 */
public final class CityListAdapter extends SelectableBaseAdapter {

	private Context context;
	private ArrayList<CityBean> cities;

	public CityListAdapter(Context context) {
		this.context = context;
		cities = new ArrayList<CityBean>();
	}

	public CityBean getCity(int position) {
		return cities.get(position);
	}

	public void setCitiesWithCurrent(CityBean current,
			ArrayList<CityBean> others) {
		cities.clear();
		// Either argument may be null. A null current means there is no leading row, and a null
		// others list yields at most one row.
		if (current != null) {
			cities.add(current);
		}
		if (others != null) {
			cities.addAll(others);
		}
		notifyDataSetChanged();
	}

	public void setCities(ArrayList<CityBean> cities) {
		this.cities.clear();
		// Unlike setCitiesWithCurrent, this has no null check, so null throws NullPointerException
		// once the list is cleared.
		this.cities.addAll(cities);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return cities.size();
	}

	@Override
	public Object getItem(int position) {
		return getCity(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CityListViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.choose_city_item, null);
			holder = new CityListViewHolder();
			holder.nameView = convertView
					.findViewById(R.id.choosecity_item_name);
			holder.iconView = convertView
					.findViewById(R.id.choosecity_item_image);
			convertView.setTag(holder);
		} else {
			holder = (CityListViewHolder) convertView.getTag();
		}
		holder.nameView.setText(getCity(position).getCityName());
		// The icon is hidden on every row, so recycled views never show it.
		holder.iconView.setVisibility(View.GONE);
		convertView
				.setEnabled(getSelectedId() != getCity(position).getCityid());
		return convertView;
	}
}
