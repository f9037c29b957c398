/*
 * Lists cities for a chooser. When a current city is given, it stays row 0 across every
 * replaceCities call. Rows whose city id matches the current city hide their icon. The row whose
 * city id equals the inherited selected id is drawn disabled.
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

public final class CityAdapter extends SelectableBaseAdapter {

	private Context context;
	private ArrayList<CityBean> cities;
	private CityBean currentCity;

	public CityAdapter(Context context, CityBean currentCity) {
		this.context = context;
		// A null current city leaves the list empty and currentCity null, so later replacements
		// add nothing ahead of the new cities.
		cities = new ArrayList<CityBean>();
		if (currentCity != null) {
			this.currentCity = currentCity;
			cities.add(currentCity);
		}
	}

	public CityBean getCity(int position) {
		return cities.get(position);
	}

	/**
	 * The current city, if there is one, is put back at the top before the new list, so row 0
	 * stays the current city.
	 */
	public void replaceCities(ArrayList<CityBean> cities) {
		this.cities.clear();
		if (currentCity != null) {
			this.cities.add(currentCity);
		}
		// Passing null here throws NullPointerException after the list has already been cleared.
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
		CityViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.choose_city_item, null);
			holder = new CityViewHolder();
			holder.nameView = convertView
					.findViewById(R.id.choosecity_item_name);
			holder.iconView = convertView
					.findViewById(R.id.choosecity_item_image);
			convertView.setTag(holder);
		} else {
			holder = (CityViewHolder) convertView.getTag();
		}
		holder.nameView.setText(getCity(position).getCityName());
		// The icon is reset to visible first because a recycled row may still have it hidden from
		// the current-city row.
		holder.iconView.setVisibility(View.VISIBLE);
		if (currentCity != null && currentCity.getCityid() == getCity(position).getCityid()) {
			holder.iconView.setVisibility(View.GONE);
		}
		// With the default selected id of -1, no row is disabled unless a city id is -1. After
		// setSelectedIds(g, 5), the row with city id 5 is disabled.
		convertView
				.setEnabled(getSelectedId() != getCity(position).getCityid());
		return convertView;
	}

}
