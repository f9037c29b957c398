/*
 * Grid adapter that shows each sub-category's name in its own cell. The inflater is created on the
 * first getView call, and convertView is never reused, so every bind inflates a new
 * item_subclassify view.
 */
package com.fenvatro.quavifen.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.model.homepage.ShopClassify.SubShopClassify;

import java.util.ArrayList;

public final class SubClassifyAdapter extends BaseAdapter {

	private LayoutInflater inflater = null;
	private Context context;
	private ArrayList<SubShopClassify> subClassifies;

	public SubClassifyAdapter(Context context,
			ArrayList<SubShopClassify> subClassifies) {
		super();
		this.context = context;
		this.subClassifies = subClassifies;
	}

	@Override
	public int getCount() {
		return subClassifies.size();
	}

	@Override
	public Object getItem(int position) {
		return subClassifies.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Item ids are the sub-category ids rather than positions.
		return subClassifies.get(position).getSubId();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (inflater == null) {
			inflater = LayoutInflater.from(context);
		}
		View view = inflater.inflate(R.layout.item_subclassify, null);
		TextView subClassifyName = view
				.findViewById(R.id.subclassify_name);
		subClassifyName.setText(subClassifies.get(position).getSubName());
		return view;
	}
}
