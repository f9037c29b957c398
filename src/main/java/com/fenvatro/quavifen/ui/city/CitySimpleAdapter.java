/*
 * Works like CityNameAdapter, but over an ArrayList and with no empty-name check. Each call
 * inflates a new gw_unit_classify view and sets the city name, so a null name shows as empty text.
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

public final class CitySimpleAdapter extends BaseAdapter {
  private ArrayList<CityBean> cities;
  private Context context;
	private LayoutInflater inflater = null;

	public CitySimpleAdapter(Context context, ArrayList<CityBean> items) {
		this.context = context;
		cities = items;
	}

	@Override
	public int getCount() {
		return cities.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the city.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// The inflater is created on first use and reused after that.
		if (inflater == null) {
			inflater = LayoutInflater.from(context);
		}

		View view = inflater.inflate(R.layout.gw_unit_classify, null);
		TextView tabName = view.findViewById(R.id.txt_name);
		tabName.setText(cities.get(position).getCityName());

		return view;

	}
}
