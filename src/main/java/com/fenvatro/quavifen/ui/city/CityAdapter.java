/*
 * Lists cities under alphabetical letter headers. The adapter keeps its own copy of the list. A
 * row shows its getAbc text as a header only when it is the first city whose abc starts with the
 * same letter, ignoring case.
 */
package com.fenvatro.quavifen.ui.city;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.model.location.CityBean;

import java.util.ArrayList;

/**
 * 包含字母筛选
 */
public final class CityAdapter extends BaseAdapter {

  private ArrayList<CityBean> cities;
	private Context context;

	public CityAdapter(Context context, ArrayList<CityBean> items) {
		this.context = context;
		// The list is copied, so later changes to the caller's list don't reach the adapter;
		// updateCities replaces the data.
		cities = new ArrayList<CityBean>();
		cities.addAll(items);
	}

	/**
	 * Scans in order and returns the index of the first city whose upper-cased abc begins with the
	 * given character code, or -1 if none does.
	 */
	public int getPositionForLetter(int section) {
		for (int i = 0; i < cities.size(); i++) {
			if (cities.get(i).getAbc().toUpperCase().charAt(0) == section) {
				return i;
			}
		}
		return -1;
	}

	public void updateCities(ArrayList<CityBean> newCities) {
		cities.clear();
		cities.addAll(newCities);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return cities.size();
	}

	@Override
	public Object getItem(int position) {
		return cities.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CityViewHolder viewHolder = null;
		CityBean city = cities.get(position);

		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.unit_city2, null);
			viewHolder = new CityViewHolder(this);
			viewHolder.letterView = convertView.findViewById(R.id.tv_letter);
			viewHolder.nameView = convertView.findViewById(R.id.tv_cityName);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (CityViewHolder) convertView.getTag();
		}

		// For example, with abc values b, B and c at positions 0 to 2, the lookup for position 1
		// returns 0, so only rows 0 and 2 show a header.
		int section = getPositionForLetter(cities.get(position).getAbc().toUpperCase().charAt(0));
		if (position == section) {
			viewHolder.letterView.setVisibility(View.VISIBLE);
			viewHolder.letterView.setText(city.getAbc());

		} else {
			viewHolder.letterView.setVisibility(View.GONE);
		}

		viewHolder.nameView.setText(city.getCityName());
		return convertView;
	}

}
