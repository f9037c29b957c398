/*
 * Feeds a list whose first position is a fixed header view and whose other positions are discount
 * goods, each row showing a picture, name, price and sales count. Goods indices are list positions
 * minus one throughout. Taps on a row or its cart button go through GoodClickListener to the
 * GoodActionListener with that goods index.
 */
package com.fenvatro.quavifen.ui.discountgoods;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.model.shore.ShopDetailsDiscountGood;

import quavifen.lib.callback.ImageLoaderHelper;

import java.util.ArrayList;

public final class DiscountGoodAdapter extends BaseAdapter {

	/**
	 * The adapter's own list; setGoods and addGoods copy elements into it instead of keeping the
	 * caller's list.
	 */
	private ArrayList<ShopDetailsDiscountGood> goods = new ArrayList<ShopDetailsDiscountGood>();

	private Context context;
	
	private LinearLayout headerView;

	/**
	 * Package-visible so GoodClickListener can pass taps to it.
	 */
	GoodActionListener listener;

	public DiscountGoodAdapter(Context context,LinearLayout headerView,
			GoodActionListener listener) {
		this.context = context;
		this.headerView = headerView;
		this.listener = listener;
	}

	/**
	 * Replaces all goods and refreshes, while addGoods below appends.
	 */
	public final void setGoods(ArrayList<ShopDetailsDiscountGood> goods) {
		if(this.goods != null){
			this.goods.clear();
			this.goods.addAll(goods);
			notifyDataSetChanged();
		}
	}
	
	public final void addGoods(ArrayList<ShopDetailsDiscountGood> goods){
		if(this.goods != null){
			this.goods.addAll(goods);
			notifyDataSetChanged();
		}
	}

	@Override
	public final int getCount() {
		// One extra position for the header at index 0.
		return goods.size() + 1;
	}

	@Override
	public final Object getItem(int i) {
		return i > 0 ? goods.get(i - 1) : headerView;
	}

	@Override
	public final long getItemId(int i) {
		return i;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		if(position > 0){
			ShopDetailsDiscountGood bean = goods.get(position - 1);
			GoodViewHolder holder = null;
			// A recycled view is reused only if it carries a tag. Otherwise a row is inflated and
			// its GoodViewHolder is stored as the tag.
			if (convertView == null || convertView.getTag() == null) {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.item_list_shop_details_discuss_goods, null);
				holder = new GoodViewHolder();
				holder.picture = convertView
						.findViewById(R.id.ivListShopDetailsDiscussGoods);
				holder.name = convertView
						.findViewById(R.id.tvHDiscountGoodsName);
				holder.price = convertView
						.findViewById(R.id.tvHDiscountGoodsPrice);
				holder.sales = convertView
						.findViewById(R.id.tvHDiscountGoodsSales);
				holder.cartButton = convertView
						.findViewById(R.id.tvDiscountGoodsToCart);
				convertView.setTag(holder);
			} else {
				holder = (GoodViewHolder) convertView.getTag();
			}
			ImageLoaderHelper.displayImage(bean.getDiscountGoodPics(),
					holder.picture);
			holder.name.setText(bean.getDiscountGoodName());
			holder.price.setText("￥"
					+ bean.getDiscountGoodSalePirce());
			holder.sales.setText("已售出: " + bean.getDiscountGoodSaleCount());
			// Listeners get the goods index, so list position 3 maps to goods entry 2.
			bindClickListener(convertView, position - 1, true);
			bindClickListener(holder.cartButton, position - 1, false);
			return convertView;
		}else{
			return headerView;
		}
	}

	private void bindClickListener(View view, final int position,
			final boolean isContainer) {
		view.setOnClickListener(new GoodClickListener(this, isContainer, view,
				position));
	}
}
