/*
 * Backs a shop's goods management list. Each row shows the image, name, price, discount, sales,
 * time and an edit button. replaceGoods swaps in a new list, appendGoods adds to the end, and both
 * redraw. Rows are reused through GoodsManageViewHolder.
 */
package com.fenvatro.quavifen.ui.adapter.goods;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.model.shore.StoreManageGoodsBean;

import quavifen.lib.callback.ImageLoaderHelper;

import java.util.ArrayList;

public final class GoodsManageAdapter extends BaseAdapter {

	private Context context;

	private ArrayList<StoreManageGoodsBean> goods;

	public GoodsManageAdapter(Context context) {
		this.context = context;
		// Starts empty and belongs to the adapter; incoming lists are copied into it.
		this.goods = new ArrayList<StoreManageGoodsBean>();
	}

	/**
	 * Clears the list and then copies in, so the caller can reuse or change its own list
	 * afterwards.
	 */
	public void replaceGoods(ArrayList<StoreManageGoodsBean> goods) {
		if (this.goods != null) {
			this.goods.clear();
			this.goods.addAll(goods);
			notifyDataSetChanged();
		}
	}

	/**
	 * Adds after the existing entries. Three items plus a page of 10 gives 13 rows.
	 */
	public void appendGoods(ArrayList<StoreManageGoodsBean> goods) {
		if (this.goods != null) {
			this.goods.addAll(goods);
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return goods.size();
	}

	@Override
	public Object getItem(int position) {
		return goods.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids come from each item's goods id rather than its position, so an id stays with its
		// item across appends.
		return goods.get(position).getGoodsId();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		StoreManageGoodsBean good = goods.get(position);
		GoodsManageViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.store_manage_goods_item, null);

			viewHolder = new GoodsManageViewHolder();
			viewHolder.image = convertView.findViewById(R.id.image);
			viewHolder.name = convertView.findViewById(R.id.name);
			viewHolder.price = convertView.findViewById(R.id.price);
			viewHolder.discount = convertView.findViewById(R.id.discount);
			viewHolder.sales = convertView.findViewById(R.id.sales);
			viewHolder.time = convertView.findViewById(R.id.time);
			viewHolder.editButton = convertView.findViewById(R.id.btn_edit);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (GoodsManageViewHolder) convertView.getTag();
		}

		ImageLoaderHelper.displayImage(good.getGoodsImg(), viewHolder.image);
		viewHolder.name.setText(good.getGoodsName());
		// Label prefixes and the currency sign are added in code, in front of each raw value.
		viewHolder.price.setText("￥" + good.getGoodsPrice());
		viewHolder.discount.setText("折扣：" + good.getGoodsDiscount());
		viewHolder.sales.setText("销量：" + good.getGoodsSale());
		viewHolder.time.setText("时间：" + good.getGoodsTime());
		// The edit button's text is set again on every bind.
		viewHolder.editButton.setText("编辑");
		return convertView;
	}

}
