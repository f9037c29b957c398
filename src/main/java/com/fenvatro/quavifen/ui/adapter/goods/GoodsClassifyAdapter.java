/*
 * Feeds goods categories to a list view and reuses rows through ClassifyViewHolder. setClassifies
 * replaces the whole list and redraws it. Each row shows the category name and is disabled when
 * its class id equals the selected id that SelectableBaseAdapter keeps.
 */
package com.fenvatro.quavifen.ui.adapter.goods;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.model.shore.GoodsClassify;
import com.fenvatro.quavifen.ui.adapter3.SelectableBaseAdapter;

import java.util.ArrayList;

public final class GoodsClassifyAdapter extends SelectableBaseAdapter {

	private Context context;

	private ArrayList<GoodsClassify> classifies;

	public GoodsClassifyAdapter(Context context) {
		this.context = context;
		// The adapter owns this list; setClassifies copies entries in, so the caller's list is
		// never kept.
		classifies = new ArrayList<GoodsClassify>();
	}

	public GoodsClassify getClassify(int position) {
		return classifies.get(position);
	}

	public void setClassifies(ArrayList<GoodsClassify> goodsClassifies) {
		this.classifies.clear();
		this.classifies.addAll(goodsClassifies);
		this.notifyDataSetChanged();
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
		// Ids are positions, so an id points to a different category after the list is replaced.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GoodsClassify classify = this.classifies.get(position);

		ClassifyViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.goods_classify_item, null);

			viewHolder = new ClassifyViewHolder();
			viewHolder.label = convertView.findViewById(R.id.label);
			viewHolder.check = convertView.findViewById(R.id.check);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ClassifyViewHolder) convertView.getTag();
		}

		viewHolder.label.setText(classify.getName());
		// The check mark is hidden on every row, so selection shows only as the disabled state.
		viewHolder.check.setVisibility(View.GONE);

		// Both branches set the enabled state, so a recycled row never keeps the state of the row
		// it showed before.
		if (this.getSelectedId() == classify.getGoodsClassId()) {
			convertView.setEnabled(false);
		} else {
			convertView.setEnabled(true);
		}

		return convertView;
	}

}
