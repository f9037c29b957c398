/*
 * List adapter for a shop feed in which position 0 is a fixed header layout and each later
 * position shows one shop. A shop row shows the name, the distance and up to two goods, which
 * fillGoods inflates into the row's container on every bind. Taps on the shop name and on each
 * goods item go through ShopClickListener and GoodsClickListener to the ShopActionListener.
 * setShops replaces the list and appendShops extends it, and both refresh.
 */
package com.fenvatro.quavifen.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvatro.quavifen.R;
import com.fenvatro.quavifen.model.homepage.Shop;
import com.fenvatro.quavifen.model.homepage.ShopGoodsDetail;

import quavifen.lib.callback.ImageLoaderHelper;
import quavifen.lib.widget.LineView;

import java.util.ArrayList;

public final class ShopAdapter extends BaseAdapter {
	/**
	 * Starts empty, so the list shows only the header until shops are set.
	 */
	private ArrayList<Shop> shops = new ArrayList<Shop>();
	private Context context;
	private LinearLayout headerLayout;
	ShopActionListener listener;
	
	public ShopAdapter(Context context, LinearLayout headerLayout,ShopActionListener listener) {
		super();
		this.context = context;
		this.headerLayout = headerLayout;
		this.listener = listener;
	}
	
	public final void setShops(ArrayList<Shop> shops) {
		// The field is set once at declaration and never reassigned, so this check always passes;
		// ArrayList.addAll throws on a null argument.
		if (this.shops != null) {
			this.shops.clear();
			this.shops.addAll(shops);
			notifyDataSetChanged();
		}
	}

	public final void appendShops(ArrayList<Shop> shops) {
		if (this.shops != null) {
			this.shops.addAll(shops);
			notifyDataSetChanged();
		}
	}
	
	/** 填充商品中的基本信息 */
	private void fillGoods(ArrayList<ShopGoodsDetail> goods,LinearLayout content) {
		if (goods != null && goods.size() > 0) {
			content.setVisibility(View.VISIBLE);
			// Cleared first because the container belongs to a recycled row that may still hold
			// another shop's goods.
			content.removeAllViews();
			for (int i = 0; i < goods.size(); i++) {
				final ShopGoodsDetail goodsDetail = goods.get(i);
				//只填充两个商品的信息
				if (i <= 1) {
			        RelativeLayout layout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.item_shop_goods, null);
			        //商品图片
			        ImageView icon = layout.findViewById(R.id.image_good_icon);
			        //商品名称
			        TextView nameText = layout.findViewById(R.id.text_good_name);
			        //商品价格
			        TextView priceText = layout.findViewById(R.id.text_good_price);
			        //商品购买数量
			        TextView countText = layout.findViewById(R.id.text_buy_count);
			        LineView lineV = layout.findViewById(R.id.line_good);
			        
			        // Shows the first image URL, so each goods item needs at least one.
			        ImageLoaderHelper.displayImage(goodsDetail.getGoodImgUrl().get(0), icon);
			        nameText.setText(goodsDetail.getGoodName());
			        priceText.setText("￥" + goodsDetail.getGoodPrice());
			        countText.setText(String.format(context.getString(R.string.format_qty_month),goodsDetail.getGoodBuyCount()));
			        // The divider shows only under the first of two or more items: one goods item
			        // hides it, and three show it under the first item only.
			        if (i == 1) {
			            lineV.setVisibility(View.INVISIBLE);
					} else {
						lineV.setVisibility(View.VISIBLE);
						if (goods.size() == 1) {
							lineV.setVisibility(View.INVISIBLE);
						}
					}
			        layout.setOnClickListener(new GoodsClickListener(this, goodsDetail));
			        content.addView(layout);
				}
			}
		} else {
			content.setVisibility(View.GONE);
		}
	}

	@Override
	public int getCount() {
		// One extra position for the header, so with no shops the count is 1.
		return shops.size() + 1;
	}

	@Override
	public Object getItem(int position) {
		return position > 0 ? shops.get(position - 1) : null;
	}

	@Override
	public long getItemId(int position) {
		// Every item shares id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (position > 0) {
			ShopViewHolder viewHolder;
			Shop shop = shops.get(position - 1);
			// The header has no tag, so a header passed back as convertView is replaced by a
			// freshly inflated shop row instead of being cast.
			if (convertView == null || convertView.getTag() == null) {
	            viewHolder = new ShopViewHolder(this);
				convertView = LayoutInflater.from(context).inflate(R.layout.item_store_list, null);
				viewHolder.shopName = convertView.findViewById(R.id.text_store_name);
				viewHolder.distance = convertView.findViewById(R.id.text_distance);
				viewHolder.goodsContainer = convertView.findViewById(R.id.shop_goods_container);
				
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ShopViewHolder) convertView.getTag();
			}
			viewHolder.shopName.setText(shop.getShopName());
			viewHolder.shopName.setOnClickListener(new ShopClickListener(this, shop));
			viewHolder.distance.setText("距离：" + shop.getShopDistance());
			fillGoods(shop.getShopGoodsList(),viewHolder.goodsContainer);
		} else {
			// Always returns the same header instance and ignores convertView.
			convertView = headerLayout;
		}
		return convertView;
	}
}
