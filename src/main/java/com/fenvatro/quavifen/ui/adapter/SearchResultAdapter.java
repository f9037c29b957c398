/*
 * List adapter for goods search results. setResults replaces the adapter's own list with the given
 * results, or leaves it empty on null, and then refreshes. getView reuses rows through
 * SearchResultViewHolder tags and shows the title, sold count, price and image. It then rebinds
 * the row's action button to a SearchItemClickListener for the current position.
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
import com.fenvatro.quavifen.model.homepage.SearchGood;

import quavifen.lib.callback.ImageLoaderHelper;

import java.util.ArrayList;

public final class SearchResultAdapter extends BaseAdapter {
	private ArrayList<SearchGood> results;
	private LayoutInflater inflater;
	
	/**
	 * Package-private so that SearchItemClickListener can call it.
	 */
	SearchItemListener listener;
	
	public SearchResultAdapter(Context context,SearchItemListener listener) {
		super();
		inflater = LayoutInflater.from(context);
		results = new ArrayList<SearchGood>();
		this.listener = listener;
	}

	public final void setResults(ArrayList<SearchGood> results) {
		// Copies into the adapter's own list, so later changes to the caller's list do not show
		// until the next setResults.
		this.results.clear();
		if (results != null) {
			this.results.addAll(results);
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return results.size();
	}

	@Override
	public Object getItem(int position) {
		return results.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so the same id may refer to a different result after setResults.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SearchResultViewHolder viewHolder;
		SearchGood searchGoodResultItem = results.get(position);
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_search_result, null);
			
			viewHolder = new SearchResultViewHolder(this,(byte)0);
			viewHolder.image = convertView.findViewById(R.id.image_item_search_result);
			viewHolder.image.setScaleType(ImageView.ScaleType.FIT_XY);
			viewHolder.title = convertView.findViewById(R.id.text_item_result_title);
			viewHolder.price = convertView.findViewById(R.id.text_item_result_price);
			viewHolder.sales = convertView.findViewById(R.id.text_search_result_sales);
			viewHolder.actionButton = convertView.findViewById(R.id.button_found_same_item);
			
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (SearchResultViewHolder) convertView.getTag();
		}
		viewHolder.title.setText(searchGoodResultItem.getGoodTitle());
		viewHolder.sales.setText("已售出: " + searchGoodResultItem.getSaleCount() + "份");
		viewHolder.price.setText("￥: " + searchGoodResultItem.getGoodSalePrice());
		ImageLoaderHelper.displayImage(searchGoodResultItem.getGoodImgUrl(),viewHolder.image);
		// A new listener is set on every bind because a recycled row may still carry the listener
		// for a different position.
		viewHolder.actionButton.setOnClickListener(new SearchItemClickListener(this, position));
		return convertView;
	}
}
