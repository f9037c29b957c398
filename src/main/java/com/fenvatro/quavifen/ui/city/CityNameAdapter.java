/*
 * Feeds city-name tabs from a LinkedList. Each call inflates a fresh gw_unit_classify view without
 * recycling, which is why the ViewHolder lint warning is suppressed.
 */
package com.fenvatro.quavifen.ui.city;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.model.location.CityBean;

import java.util.LinkedList;

@SuppressLint("ViewHolder")
public final class CityNameAdapter extends BaseAdapter {
  private LinkedList<CityBean> cities;
	private LayoutInflater inflater = null;
  private Context context;

  public CityNameAdapter(Context context, LinkedList<CityBean> items) {
		this.context = context;
		cities = items;
	}

	@Override
	public int getCount() {
		return cities.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the CityBean, so callers must fetch the city themselves.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (inflater == null) {
			inflater = LayoutInflater.from(context);
		}

		View view = inflater.inflate(R.layout.gw_unit_classify, null);
		TextView tabName = view.findViewById(R.id.txt_name);
		String name = cities.get(position).getCityName();
		// A null or empty name hides the view instead of showing a blank tab, but that row still
		// counts in getCount.
		if (name != null && name.length() > 0) {
			tabName.setText(name);
		} else {
			view.setVisibility(View.GONE);
		}
		return view;

	}
}
